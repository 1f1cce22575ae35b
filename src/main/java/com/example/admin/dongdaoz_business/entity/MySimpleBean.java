/*
 * Two-field reply: an int state that reads 0 when unset, and an info string. It has the same shape
 * as BaseRes but no type relation to it.
 */
package com.example.admin.dongdaoz_business.entity;

public class MySimpleBean {

    private int state;
    private String info;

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
}
