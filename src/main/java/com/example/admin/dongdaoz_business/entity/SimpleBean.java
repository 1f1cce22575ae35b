/*
 * Two plain strings, code and msg, with no logic. NewSImpleBean has the same shape.
 */
package com.example.admin.dongdaoz_business.entity;

public class SimpleBean {

    private String code;
    private String msg;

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
}
