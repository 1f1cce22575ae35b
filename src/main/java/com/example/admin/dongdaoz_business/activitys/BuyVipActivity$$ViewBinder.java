/*
 * Butter Knife binder for BuyVipActivity. bind resolves the five required views by id, casts each
 * into the matching field of target, and unbind nulls them again. No listeners are set here;
 * BuyVipActivity.initListener attaches clicks to back and yigoudingdan itself.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;

public class BuyVipActivity$$ViewBinder<T extends BuyVipActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.yigoudingdan, "field 'yigoudingdan'");
    target.yigoudingdan = finder.castView(view, R.id.yigoudingdan, "field 'yigoudingdan'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // After binding, BuyVipActivity.initWebView configures this WebView and loads its page.
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.packname, "field 'packname'");
    target.packname = finder.castView(view, R.id.packname, "field 'packname'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.yigoudingdan = null;
    target.listview = null;
    target.webview = null;
    target.packname = null;
  }
}
