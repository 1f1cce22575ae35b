/*
 * Holds a single info string and nothing else.
 */
package com.example.admin.dongdaoz_business.entity;

public class UpDateLocationBean {

    private String info;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
