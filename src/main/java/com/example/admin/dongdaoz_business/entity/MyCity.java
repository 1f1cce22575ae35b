/*
 * One class serves as both the reply and each entry in it, so list holds child MyCity objects that
 * may nest further.
 */
package com.example.admin.dongdaoz_business.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** City list cached in SP "mycity" (a getdiqu reply keyed id/value). */
public class MyCity {

    private List<MyCity> list;
    /**
     * Gson fills n from the JSON key "value" and i from "id". Renaming the fields is harmless, but
     * changing these annotations stops stored JSON from reading back.
     */
    @SerializedName("value")
    private String n;
    @SerializedName("id")
    private String i;

    public List<MyCity> getList() {
        return list;
    }

    public void setList(List<MyCity> list) {
        this.list = list;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }
}
