/*
 * Copies five views from an inflated layout into the matching fields of a Fragment1New and clears
 * them again. bind must run before the fragment touches those fields, and unbind leaves them null,
 * which the fragment's network callbacks test before updating the screen.
 */
package com.example.admin.dongdaoz_business.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.view.LoadingView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class Fragment1New$$ViewBinder<T extends Fragment1New> implements ViewBinder<T> {
  /**
   * Each view is looked up by id in source and cast to its field's type; the quoted field name
   * goes into the error ButterKnife throws when a required id is missing from the layout.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loadingview, "field 'loadingview'");
    target.loadingview = finder.castView(view, R.id.loadingview, "field 'loadingview'");
    view = finder.findRequiredView(source, R.id.mListview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.mListview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.imageView_nodata, "field 'imageViewNodata'");
    target.imageViewNodata = finder.castView(view, R.id.imageView_nodata, "field 'imageViewNodata'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
    target.tv_nodata = finder.castView(view, R.id.tv_nodata, "field 'tv_nodata'");
  }

  /**
   * After this, mListview is null, and Fragment1New's onNext and onError stop before touching any
   * view.
   */
  @Override public void unbind(T target) {
    target.loadingview = null;
    target.mListview = null;
    target.imageViewNodata = null;
    target.ll = null;
    target.tv_nodata = null;
  }
}
