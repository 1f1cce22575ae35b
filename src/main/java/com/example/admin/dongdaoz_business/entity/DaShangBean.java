/*
 * Reply with a String code and msg and a list of DataBean entries, each holding one balancemoney
 * string.
 */
package com.example.admin.dongdaoz_business.entity;

import java.util.List;

/** Remaining reward balance reply. */
public class DaShangBean {

    private String code;
    private String msg;
    /**
     * A list even though each entry has one field. Check for null or empty before reading the
     * first entry.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stored as text, so parse it before any arithmetic or comparison.
         */
        private String balancemoney;

        public String getBalancemoney() {
            return balancemoney;
        }

        public void setBalancemoney(String balancemoney) {
            this.balancemoney = balancemoney;
        }
    }
}
