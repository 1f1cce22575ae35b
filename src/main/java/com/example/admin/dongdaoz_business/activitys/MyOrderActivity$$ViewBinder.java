/*
 * Binds MyOrderActivity's title-bar views, ViewPager and TabLayout from the layout into the
 * target's fields, and clears them on unbind. Each id is found with findRequiredView, which fails
 * with the quoted field name when the view is missing. The view is then cast to the field's
 * declared type.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;

public class MyOrderActivity$$ViewBinder<T extends com.example.admin.dongdaoz_business.activitys.MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack'");
    target.ibBack = finder.castView(view, R.id.ibBack, "field 'ibBack'");
    // The layout id tv_title_homepage maps to the field tvTitleHomepage. The description uses the
    // Java field name, so an error points at the field rather than the id.
    view = finder.findRequiredView(source, R.id.tv_title_homepage, "field 'tvTitleHomepage'");
    target.tvTitleHomepage = finder.castView(view, R.id.tv_title_homepage, "field 'tvTitleHomepage'");
    view = finder.findRequiredView(source, R.id.tvSave, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tvSave, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.imgShare, "field 'imgShare'");
    target.imgShare = finder.castView(view, R.id.imgShare, "field 'imgShare'");
    view = finder.findRequiredView(source, R.id.vInclude, "field 'vInclude'");
    target.vInclude = finder.castView(view, R.id.vInclude, "field 'vInclude'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
  }

  /**
   * Clears the same seven fields that bind set, dropping the target's references to its views.
   */
  @Override public void unbind(T target) {
    target.ibBack = null;
    target.tvTitleHomepage = null;
    target.tvSave = null;
    target.imgShare = null;
    target.vInclude = null;
    target.viewpager = null;
    target.tablayout = null;
  }
}
