// Stand-in for the Baidu map SDK (can't be had here): initialisation has nothing to do.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
