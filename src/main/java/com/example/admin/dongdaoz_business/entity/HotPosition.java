/*
 * Pairs an int image value with a text label in a Serializable bean with plain getters and
 * setters.
 */
package com.example.admin.dongdaoz_business.entity;

import java.io.Serializable;

public class HotPosition implements Serializable{
    private int imgItem;
    private String tvItem;

    public int getImgItem() {
        return imgItem;
    }

    public void setImgItem(int imgItem) {
        this.imgItem = imgItem;
    }

    public String getTvItem() {
        return tvItem;
    }

    public void setTvItem(String tvItem) {
        this.tvItem = tvItem;
    }
}
