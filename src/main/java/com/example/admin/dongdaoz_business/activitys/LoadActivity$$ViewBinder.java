/*
 * Binds the loading screen's five view fields to views looked up by id in the given source, and
 * clears them again on unbind.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;

public class LoadActivity$$ViewBinder<T extends LoadActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field is found with findRequiredView, whose description string is used in the error
     * raised when the id is absent, then cast by castView to the field's declared type before it
     * is assigned.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image_net, "field 'image_net'");
        target.image_net = finder.castView(view, R.id.image_net, "field 'image_net'");
        view = finder.findRequiredView(source, R.id.tv, "field 'textView'");
        target.textView = finder.castView(view, R.id.tv, "field 'textView'");
        view = finder.findRequiredView(source, R.id.tiaoguo, "field 'tiaoguo'");
        target.tiaoguo = finder.castView(view, R.id.tiaoguo, "field 'tiaoguo'");
        view = finder.findRequiredView(source, R.id.rrr, "field 'rrr'");
        target.rrr = finder.castView(view, R.id.rrr, "field 'rrr'");
        view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
        target.fl = finder.castView(view, R.id.fl, "field 'fl'");
    }

    /**
     * Sets every field bound above back to null, so the activity stops holding the views until
     * bind runs again.
     */
    @Override public void unbind(T target) {
        target.image_net = null;
        target.textView = null;
        target.tiaoguo = null;
        target.rrr = null;
        target.fl = null;
    }
}
