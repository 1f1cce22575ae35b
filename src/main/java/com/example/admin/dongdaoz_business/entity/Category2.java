/*
 * Reply with a String state and a flat list of id/value entries. Unlike Category, these entries
 * never nest.
 */
package com.example.admin.dongdaoz_business.entity;

import java.util.List;

public class Category2 {

    /**
     * A String here, so callers compare it as text, not with ==.
     */
    private String state;
    private List<ListEntity> list;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    /**
     * Static nested type, so entries can be built without an outer Category2 instance.
     */
    public static class ListEntity {

        private String id;
        private String value;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
