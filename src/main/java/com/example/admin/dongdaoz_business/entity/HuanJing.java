/*
 * Holds a status code, a message and a list of ListEntity entries, each carrying two key and value
 * pairs of Strings, with plain getters and setters and no logic.
 */
package com.example.admin.dongdaoz_business.entity;

import java.util.List;

public class HuanJing {

    private int state;
    private String info;
    /**
     * The list is null until setList is called; setList keeps the given reference without copying
     * it.
     */
    private List<ListEntity> list;

    public void setState(int state) {
        this.state = state;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public int getState() {
        return state;
    }

    public String getInfo() {
        return info;
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * Each entry holds two independent key and value pairs; nothing links a key to its value or
     * checks that both are present, so either may be null.
     */
    public static class ListEntity {
        private String environmentalkey;
        private String environmentalvalue;
        private String environmentalytkey;
        private String environmentalytvalue;

        public void setEnvironmentalkey(String environmentalkey) {
            this.environmentalkey = environmentalkey;
        }

        public void setEnvironmentalvalue(String environmentalvalue) {
            this.environmentalvalue = environmentalvalue;
        }

        public void setEnvironmentalytkey(String environmentalytkey) {
            this.environmentalytkey = environmentalytkey;
        }

        public void setEnvironmentalytvalue(String environmentalytvalue) {
            this.environmentalytvalue = environmentalytvalue;
        }

        public String getEnvironmentalkey() {
            return environmentalkey;
        }

        public String getEnvironmentalvalue() {
            return environmentalvalue;
        }

        public String getEnvironmentalytkey() {
            return environmentalytkey;
        }

        public String getEnvironmentalytvalue() {
            return environmentalytvalue;
        }
    }
}
