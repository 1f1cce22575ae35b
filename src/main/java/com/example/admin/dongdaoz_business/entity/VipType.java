/*
 * Reply with an int state and a list of packname/packprice entries. Entries are Serializable, so
 * one can be passed whole between screens.
 */
package com.example.admin.dongdaoz_business.entity;

import java.io.Serializable;
import java.util.List;

/** Membership packages reply. */
public class VipType {

    /**
     * Reads 0 when unset.
     */
    private int state;
    private List<ListBean> list;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private String packname;
        /**
         * packprice is a String, so parse it before any arithmetic or comparison.
         */
        private String packprice;

        public String getPackname() {
            return packname;
        }

        public void setPackname(String packname) {
            this.packname = packname;
        }

        public String getPackprice() {
            return packprice;
        }

        public void setPackprice(String packprice) {
            this.packprice = packprice;
        }
    }
}
