package com.example.admin.dongdaoz_business.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * A small spinner dialog over an activity. The message may be null, which shows "请稍候...".
 */
public class MyWaitingDialog {
    private final Activity activity;
    private final String message;
    private ProgressDialog dialog;

    public MyWaitingDialog(String message, Activity activity) {
        this.message = message == null ? "请稍候..." : message;
        this.activity = activity;
    }

    /**
     * Shows the dialog unless it is already showing or the activity is finishing.
     */
    public void showWaitingDialog() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setMessage(message);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissWaitingDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The window is already gone with its activity.
                e.printStackTrace();
            }
        }
    }
}
