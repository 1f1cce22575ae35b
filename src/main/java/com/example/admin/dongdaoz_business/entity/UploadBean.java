/*
 * Upload reply with an int state that reads 0 when unset, and the returned touxiangUrl string.
 */
package com.example.admin.dongdaoz_business.entity;

/** Logo upload reply. */
public class UploadBean {

    private int state;
    private String touxiangUrl;

    public UploadBean() {
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTouxiangUrl() {
        return touxiangUrl;
    }

    public void setTouxiangUrl(String touxiangUrl) {
        this.touxiangUrl = touxiangUrl;
    }
}
