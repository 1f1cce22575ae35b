// Stand-in for the KProgressHUD library (no package served here): a small dialog with a spinner
// and an optional label.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {
    public enum Style { SPIN_INDETERMINATE, PIE_DETERMINATE, ANNULAR_DETERMINATE, BAR_DETERMINATE }

    private final Context context;
    private boolean cancellable;
    private String label;
    private Dialog dialog;
    private TextView labelView;

    public KProgressHUD(Context context) {
        this.context = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /**
     * This stub ignores the style, so every HUD shows the same indeterminate ProgressBar spinner,
     * while the KProgressHUD library swaps in a pie, annular or bar indicator for the determinate
     * styles.
     */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
        if (dialog != null) {
            dialog.setCancelable(cancellable);
        }
        return this;
    }

    public KProgressHUD setLabel(String label) {
        this.label = label;
        if (labelView != null) {
            showLabel();
        }
        return this;
    }

    public KProgressHUD show() {
        if (dialog == null) {
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setPadding(48, 48, 48, 48);
            box.addView(new ProgressBar(context));
            labelView = new TextView(context);
            box.addView(labelView);
            dialog = new Dialog(context);
            dialog.setContentView(box);
            dialog.setCancelable(cancellable);
        }
        showLabel();
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    private void showLabel() {
        labelView.setText(label);
        labelView.setVisibility(label == null || label.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
