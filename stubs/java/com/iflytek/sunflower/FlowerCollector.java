// Stand-in for the iFlytek usage statistics (can't be had here): records nothing.
package com.iflytek.sunflower;

import android.content.Context;

public class FlowerCollector {
    public static void onEvent(Context context, String eventId) { }
    public static void onResume(Context context) { }
    public static void onPause(Context context) { }
    public static void onPageStart(String page) { }
    public static void onPageEnd(String page) { }
}
