/*
 * Packs an event id, a string and an optional Bundle into one object; the four constants supply
 * the distinct id values 1 to 4.
 */
package com.example.admin.dongdaoz_business.entity;

import android.os.Bundle;

public class EventBean {
    public final static int FINISHACTIVITY = 1;
    public final static int REFRESHDATA = 2;
    public final static int POSTDATA = 3;
    public final static int NOTICE = 4;

    private int eventId;
    private String eventStr;
    private Bundle bundle;

    /**
     * Stores the arguments as given; eventId is not checked against the constants, and bundle may
     * be null.
     */
    public EventBean(int eventId, String eventStr, Bundle bundle) {
        this.bundle = bundle;
        this.eventId = eventId;
        this.eventStr = eventStr;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getEventStr() {
        return eventStr;
    }

    public void setEventStr(String eventStr) {
        this.eventStr = eventStr;
    }

}
