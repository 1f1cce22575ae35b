/*
 * Binds SelectQuyu3's three annotated view fields by finding each id in source and casting the
 * view to the field's type. The quoted field label names the field in ButterKnife's error if a
 * required view is missing. unbind nulls the same three fields so the activity stops holding the
 * views.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;

public class SelectQuyu3$$ViewBinder<T extends com.example.admin.dongdaoz_business.activitys.SelectQuyu3> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack'");
    target.ibBack = finder.castView(view, R.id.ibBack, "field 'ibBack'");
    view = finder.findRequiredView(source, R.id.leftLv, "field 'leftLv'");
    target.leftLv = finder.castView(view, R.id.leftLv, "field 'leftLv'");
    view = finder.findRequiredView(source, R.id.rightLv, "field 'rightLv'");
    target.rightLv = finder.castView(view, R.id.rightLv, "field 'rightLv'");
  }

  @Override public void unbind(T target) {
    target.ibBack = null;
    target.leftLv = null;
    target.rightLv = null;
  }
}
