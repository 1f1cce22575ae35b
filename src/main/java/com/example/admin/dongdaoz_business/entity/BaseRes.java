/*
 * Minimal reply of an int state and an info string. Subclasses inherit both fields and their
 * accessors.
 */
package com.example.admin.dongdaoz_business.entity;

/** Plain state/info reply; superclass of Jobs. */
public class BaseRes {

    /**
     * Reads 0 until set.
     */
    private int state;
    private String info;

    public BaseRes() {
    }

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
