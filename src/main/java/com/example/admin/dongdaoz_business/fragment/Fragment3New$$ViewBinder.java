/*
 * Finds five views of a Fragment3New by id in the given source, casts each to its field's type and
 * stores it in that field, with the quoted field name used in the error when a required view is
 * absent; unbind sets the same five fields back to null.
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

public class Fragment3New$$ViewBinder<T extends Fragment3New> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView looks up the id and fails if it is missing, then
   * castView converts the result to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.loadingview, "field 'loadingview'");
    target.loadingview = (LoadingView) finder.castView(view, R.id.loadingview, "field 'loadingview'");
    view = (View) finder.findRequiredView(source, R.id.mListview, "field 'mListview'");
    target.mListview = (PullToRefreshListView) finder.castView(view, R.id.mListview, "field 'mListview'");
    view = (View) finder.findRequiredView(source, R.id.imageView_nodata, "field 'imageViewNodata'");
    target.imageViewNodata = (ImageView) finder.castView(view, R.id.imageView_nodata, "field 'imageViewNodata'");
    view = (View) finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (RelativeLayout) finder.castView(view, R.id.ll, "field 'll'");
    view = (View) finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
    target.tv_nodata = (TextView) finder.castView(view, R.id.tv_nodata, "field 'tv_nodata'");
  }

  /**
   * Once these fields are null, Fragment3New's network callbacks see a null mListview and return
   * without touching any views.
   */
  @Override public void unbind(T target) {
    target.loadingview = null;
    target.mListview = null;
    target.imageViewNodata = null;
    target.ll = null;
    target.tv_nodata = null;
  }
}
