/*
 * Reply with an int state and a list of id/zhiweilb entries. PositionLeftAdapter shows each
 * entry's zhiweilb as one row.
 */
package com.example.admin.dongdaoz_business.entity;

import java.util.List;

/** Position categories reply (GetZhiweiLb). */
public class PositionLeftBean {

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
     * The adapter reads only zhiweilb, so id is left for callers.
     */
    public static class ListBean {

        private String id;
        private String zhiweilb;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getZhiweilb() {
            return zhiweilb;
        }

        public void setZhiweilb(String zhiweilb) {
            this.zhiweilb = zhiweilb;
        }
    }
}
