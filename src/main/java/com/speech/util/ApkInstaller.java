package com.speech.util;

import android.app.Activity;

/**
 * Holder for the activity that would install the iFlytek speech service APK. The app only creates
 * it; nothing is installed from here.
 */
public class ApkInstaller {
    private final Activity mActivity;

    public ApkInstaller(Activity activity) {
        this.mActivity = activity;
    }
}
