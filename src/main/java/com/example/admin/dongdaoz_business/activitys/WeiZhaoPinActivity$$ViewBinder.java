/*
 * Connects WeiZhaoPinActivity's view fields to the inflated layout. bind looks up six required
 * views by resource id in source, casts each to the type of its field and stores it on the target.
 * unbind sets the same six fields back to null so the target stops holding the views. The quoted
 * descriptions name the field in the failure message when a view is missing or has the wrong type.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;

public class WeiZhaoPinActivity$$ViewBinder<T extends WeiZhaoPinActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack'");
    target.ibBack = finder.castView(view, R.id.ibBack, "field 'ibBack'");
    view = finder.findRequiredView(source, R.id.tv_title_homepage, "field 'tv_title_homepage'");
    target.tv_title_homepage = finder.castView(view, R.id.tv_title_homepage, "field 'tv_title_homepage'");
    view = finder.findRequiredView(source, R.id.tvSave, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tvSave, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.imgShare, "field 'imgShare'");
    target.imgShare = finder.castView(view, R.id.imgShare, "field 'imgShare'");
    view = finder.findRequiredView(source, R.id.vInclude, "field 'vInclude'");
    target.vInclude = finder.castView(view, R.id.vInclude, "field 'vInclude'");
    // The field is named webview while its id is webView, and the description quotes the field
    // name.
    view = finder.findRequiredView(source, R.id.webView, "field 'webview'");
    target.webview = finder.castView(view, R.id.webView, "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.ibBack = null;
    target.tv_title_homepage = null;
    target.tvSave = null;
    target.imgShare = null;
    target.vInclude = null;
    target.webview = null;
  }
}
