/*
 * Wraps a single xingji string, which is set by the only constructor and can later be replaced.
 */
package com.example.admin.dongdaoz_business.entity;

public class XingJiBean {
    private String xingji;

    public String getXingji() {
        return xingji;
    }

    public void setXingji(String xingji) {
        this.xingji = xingji;
    }

    public XingJiBean(String xingji) {
        this.xingji = xingji;
    }
}
