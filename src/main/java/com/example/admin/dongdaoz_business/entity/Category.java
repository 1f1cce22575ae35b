/*
 * Tree node: each entry has an id, a value and a list of child entries of the same type, so only
 * the data limits how deep it nests.
 */
package com.example.admin.dongdaoz_business.entity;

import java.util.List;

/** Id/value entry that nests a list of its own kind. */
public class Category {

    private String id;
    private String value;
    /**
     * Null on an entry whose data had no list, so recursive walks need a null check.
     */
    private List<Category> list;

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

    public List<Category> getList() {
        return list;
    }

    public void setList(List<Category> list) {
        this.list = list;
    }
}
