/*
 * Reply with an int state and a list of id/zhiwei entries. PositionRightAdapter shows each entry's
 * zhiwei as one row.
 */
package com.example.admin.dongdaoz_business.entity;

import java.util.List;

/** Positions in a category reply (GetZhiweiMc). */
public class PositionRightBean {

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

    /**
     * The adapter reads only zhiwei, so id is left for callers.
     */
    public static class ListBean {

        private String id;
        private String zhiwei;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getZhiwei() {
            return zhiwei;
        }

        public void setZhiwei(String zhiwei) {
            this.zhiwei = zhiwei;
        }
    }
}
