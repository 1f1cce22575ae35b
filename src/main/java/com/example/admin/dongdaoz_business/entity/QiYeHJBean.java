/*
 * Upload reply carrying an int state and the returned qiyehuanjingUrl string.
 */
package com.example.admin.dongdaoz_business.entity;

/** Company environment photo upload reply. */
public class QiYeHJBean {

    private int state;
    private String qiyehuanjingUrl;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getQiyehuanjingUrl() {
        return qiyehuanjingUrl;
    }

    public void setQiyehuanjingUrl(String qiyehuanjingUrl) {
        this.qiyehuanjingUrl = qiyehuanjingUrl;
    }

    @Override
    public String toString() {
        // Formats a debug string with the URL inside single quotes. A null URL prints as 'null'
        // within the quotes.
        return "QiYeHJBean{state=" + state + ", qiyehuanjingUrl='" + qiyehuanjingUrl + "'}";
    }
}
