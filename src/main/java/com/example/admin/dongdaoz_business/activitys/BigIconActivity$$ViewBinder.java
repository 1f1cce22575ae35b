/*
 * Butter Knife binder for BigIconActivity. bind finds the required iv and rootview views in source
 * and casts them into the target's fields, and unbind nulls both. No listener is attached here;
 * the activity sets rootview's click listener itself.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;

public class BigIconActivity$$ViewBinder<T extends BigIconActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.rootview, "field 'rootview'");
    target.rootview = finder.castView(view, R.id.rootview, "field 'rootview'");
  }

  @Override
  public void unbind(T target) {
    target.iv = null;
    target.rootview = null;
  }
}
