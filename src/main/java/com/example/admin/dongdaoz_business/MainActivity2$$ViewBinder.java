/*
 * Connects MainActivity2's view fields to its layout: bind looks up each of the five views by id,
 * reporting the quoted field description when one is missing, and casts it to the field's declared
 * type. unbind clears the same five fields, so the binder pairs one bind with one unbind per
 * activity lifetime.
 */
package com.example.admin.dongdaoz_business;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.widget.NoScrollViewPager;

public class MainActivity2$$ViewBinder<T extends com.example.admin.dongdaoz_business.MainActivity2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'mGroup'");
    target.mGroup = finder.castView(view, R.id.radiogroup, "field 'mGroup'");
    view = finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
    target.rb1 = finder.castView(view, R.id.rb1, "field 'rb1'");
    view = finder.findRequiredView(source, R.id.rb3, "field 'rb3'");
    target.rb3 = finder.castView(view, R.id.rb3, "field 'rb3'");
    view = finder.findRequiredView(source, R.id.rb4, "field 'rb4'");
    target.rb4 = finder.castView(view, R.id.rb4, "field 'rb4'");
  }

  /**
   * ButterKnife.unbind in MainActivity2.onDestroy leads here, so the destroyed activity no longer
   * holds references to its views.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.mGroup = null;
    target.rb1 = null;
    target.rb3 = null;
    target.rb4 = null;
  }
}
