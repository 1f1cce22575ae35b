/*
 * Binds ChildFragment1New's five view fields to views looked up by id in a source view, and clears
 * them again on unbind. ButterKnife locates this binder by the fragment's class name, so bind runs
 * from ButterKnife.bind and unbind from ButterKnife.unbind.
 */
package com.example.admin.dongdaoz_business.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.view.LoadingView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ChildFragment1New$$ViewBinder<T extends com.example.admin.dongdaoz_business.fragment.ChildFragment1New> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up with findRequiredView, so a layout without one of these ids makes
   * binding fail with a message naming the field; castView then converts the found view to the
   * field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mListview, "field 'mListview'");
    target.mListview = (PullToRefreshListView) finder.castView(view, R.id.mListview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.imageView_nodata, "field 'imageViewNodata'");
    target.imageViewNodata = (ImageView) finder.castView(view, R.id.imageView_nodata, "field 'imageViewNodata'");
    view = finder.findRequiredView(source, R.id.text_tip, "field 'textTip'");
    target.textTip = (TextView) finder.castView(view, R.id.text_tip, "field 'textTip'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (RelativeLayout) finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.loadingview, "field 'loadingView'");
    target.loadingView = (LoadingView) finder.castView(view, R.id.loadingview, "field 'loadingView'");
  }

  /**
   * Nulling the fields after the view is destroyed lets the fragment's request callbacks detect a
   * gone view by checking mListview for null.
   */
  @Override public void unbind(T target) {
    target.mListview = null;
    target.imageViewNodata = null;
    target.textTip = null;
    target.ll = null;
    target.loadingView = null;
  }
}
