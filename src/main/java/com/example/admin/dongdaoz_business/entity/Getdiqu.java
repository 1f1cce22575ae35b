/*
 * Reply with String state and info and a list of id/value entries. QuyuLeftAdapter and
 * QuyuRightAdapter take these entries and pass them on to AreaLeftAdapter and AreaRightAdapter.
 */
package com.example.admin.dongdaoz_business.entity;

import java.io.Serializable;
import java.util.List;

/** Region list reply (getdiqu). */
public class Getdiqu {

    /**
     * A String here, unlike the int state of AccountM.
     */
    private String state;
    private String info;
    /**
     * Null when the reply has no list, so check it before handing it to an adapter.
     */
    private List<ListEntity> list;

    public Getdiqu() {
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    /**
     * Serializable, so a single entry can be put into an Intent or Bundle extra. Both of its
     * fields are Strings, so it needs no custom serialization.
     */
    public static class ListEntity implements Serializable {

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
