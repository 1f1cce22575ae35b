/*
 * Holds two header values, a count and a list of nested records, and each record exposes its
 * fields through plain getters and setters with no checks or conversion. Only the nested ListBean
 * implements Serializable, so serializing an OrderBean itself with ObjectOutputStream throws
 * NotSerializableException.
 */
package com.example.admin.dongdaoz_business.entity;

import java.io.Serializable;
import java.util.List;

public class OrderBean {

    private int state;
    private String info;
    /**
     * Set independently of list, and nothing keeps the two equal.
     */
    private int dataCount;
    /**
     * Null until setList runs, and getList returns this stored reference rather than a copy.
     */
    private List<ListBean> list;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getDataCount() {
        return dataCount;
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A different type from MyYaoQingBean.ListBean despite the same simple name, so code using
     * both must qualify them by their outer class.
     */
    public static class ListBean implements Serializable {

        private String orderno;
        private String memberguid;
        private String packname;
        /**
         * fee is a String, so arithmetic on it needs parsing first; for example, "12.50" must be
         * converted before it can be added to another amount.
         */
        private String fee;
        private String paiddate;
        /**
         * paidstatus (an int, default 0) and paidstatuscn (a String, default null) are separate
         * fields. setPaidstatus does not update paidstatuscn, so the two can disagree.
         */
        private int paidstatus;
        /**
         * isinvoice is a String rather than a boolean, so checks on it compare text.
         */
        private String isinvoice;

        public String getIsinvoice() {
            return isinvoice;
        }

        public void setIsinvoice(String isinvoice) {
            this.isinvoice = isinvoice;
        }

        public String getPaidstatuscn() {
            return paidstatuscn;
        }

        public void setPaidstatuscn(String paidstatuscn) {
            this.paidstatuscn = paidstatuscn;
        }

        /**
         * Declared after the accessors that use it. Java resolves field names inside methods
         * regardless of declaration order, so its position changes nothing.
         */
        private String paidstatuscn;

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getMemberguid() {
            return memberguid;
        }

        public void setMemberguid(String memberguid) {
            this.memberguid = memberguid;
        }

        public String getPackname() {
            return packname;
        }

        public void setPackname(String packname) {
            this.packname = packname;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getPaiddate() {
            return paiddate;
        }

        public void setPaiddate(String paiddate) {
            this.paiddate = paiddate;
        }

        public int getPaidstatus() {
            return paidstatus;
        }

        public void setPaidstatus(int paidstatus) {
            this.paidstatus = paidstatus;
        }
    }
}
