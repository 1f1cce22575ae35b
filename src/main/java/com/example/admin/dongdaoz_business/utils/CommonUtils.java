package com.example.admin.dongdaoz_business.utils;

/**
 * Small shared helpers.
 */
public class CommonUtils {
    private static final long DOUBLE_CLICK_MS = 500;
    private static long lastClickTime;

    private CommonUtils() {
    }

    /**
     * True when the previous call was less than 500 ms ago; each call restarts the interval.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        long diff = now - lastClickTime;
        lastClickTime = now;
        return diff >= 0 && diff < DOUBLE_CLICK_MS;
    }
}
