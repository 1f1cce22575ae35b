/*
 * Login reply with an int state, the member's memberguid, mobile and touxiang strings, a utype
 * string, and an info message. It is only fields with getters and setters, so callers do all
 * checks on state and all null checks.
 */
package com.example.admin.dongdaoz_business.entity;

/** Login reply. */
public class AccountM {

    /**
     * Because this is an int, it reads 0 when never set. Some other replies, such as Getdiqu, use
     * a String state instead.
     */
    private int state;
    private String utype;
    /**
     * A text value that callers carry forward; nothing here validates it.
     */
    private String memberguid;
    private String mobile;
    private String touxiang;
    private String info;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUtype() {
        return utype;
    }

    public void setUtype(String utype) {
        this.utype = utype;
    }

    public String getMemberguid() {
        return memberguid;
    }

    public void setMemberguid(String memberguid) {
        this.memberguid = memberguid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTouxiang() {
        return touxiang;
    }

    public void setTouxiang(String touxiang) {
        this.touxiang = touxiang;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
