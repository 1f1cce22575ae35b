/*
 * Wires the views of NearbyMapJobActivity's layout into its fields. bind looks up each id in
 * source through the Finder and casts the view to the field's type. unbind sets the same nine
 * fields back to null. bind must run before the activity touches any of these fields.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.example.admin.dongdaoz_business.R;

public class NearbyMapJobActivity$$ViewBinder<T extends NearbyMapJobActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the Finder throws for an id missing from the layout; the quoted
   * field name only serves to describe that failure. The cast type comes from the field, so
   * R.id.map becomes a MapView.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack'");
    target.ibBack = finder.castView(view, R.id.ibBack, "field 'ibBack'");
    view = finder.findRequiredView(source, R.id.tv_title_homepage, "field 'tvTitleHomepage'");
    target.tvTitleHomepage = finder.castView(view, R.id.tv_title_homepage, "field 'tvTitleHomepage'");
    view = finder.findRequiredView(source, R.id.liebiao, "field 'liebiao'");
    target.liebiao = finder.castView(view, R.id.liebiao, "field 'liebiao'");
    view = finder.findRequiredView(source, R.id.vInclude, "field 'vInclude'");
    target.vInclude = finder.castView(view, R.id.vInclude, "field 'vInclude'");
    view = finder.findRequiredView(source, R.id.tvMsg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tvMsg, "field 'tvMsg'");
    view = finder.findRequiredView(source, R.id.map, "field 'map'");
    target.map = finder.castView(view, R.id.map, "field 'map'");
    view = finder.findRequiredView(source, R.id.ibLocation, "field 'ibLocation'");
    target.ibLocation = finder.castView(view, R.id.ibLocation, "field 'ibLocation'");
    view = finder.findRequiredView(source, R.id.ib_leftSlidingMenu, "field 'ib_leftSlidingMenu'");
    target.ib_leftSlidingMenu = finder.castView(view, R.id.ib_leftSlidingMenu, "field 'ib_leftSlidingMenu'");
    view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
    target.fl = finder.castView(view, R.id.fl, "field 'fl'");
  }

  /**
   * Clears exactly the fields that bind set, so the activity keeps no view references afterwards;
   * the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.ibBack = null;
    target.tvTitleHomepage = null;
    target.liebiao = null;
    target.vInclude = null;
    target.tvMsg = null;
    target.map = null;
    target.ibLocation = null;
    target.ib_leftSlidingMenu = null;
    target.fl = null;
  }
}
