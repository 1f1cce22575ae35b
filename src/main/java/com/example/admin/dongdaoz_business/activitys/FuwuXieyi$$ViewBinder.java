/*
 * Fills FuwuXieyi's three view fields from the inflated layout by id and routes back-button clicks
 * to target.onClick() through a debouncing listener. unbind clears the fields so the activity's
 * views are no longer referenced.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.admin.dongdaoz_business.R;

public class FuwuXieyi$$ViewBinder<T extends FuwuXieyi> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description text when the id is absent from source, so
        // the layout must contain every id looked up here.
        view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack' and method 'onClick'");
        target.ibBack = finder.castView(view, R.id.ibBack, "field 'ibBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    }

    @Override
    public void unbind(T target) {
        target.ibBack = null;
        target.tvTitle = null;
        target.webview = null;
    }
}
