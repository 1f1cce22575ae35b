/*
 * Reply with a String state and a list of key/value string pairs.
 */
package com.example.admin.dongdaoz_business.entity;

import java.util.List;

/** Splash image reply. */
public class LoadImageBean {

    private String state;
    private List<ListBean> list;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * The fields match RewardlevelBean.DataBean, but this is a separate class, so entries of the
     * two replies are not interchangeable.
     */
    public static class ListBean {

        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
