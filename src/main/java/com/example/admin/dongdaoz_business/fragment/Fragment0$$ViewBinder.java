/*
 * Connects the five @Bind fields of a Fragment0 to the views with the same ids in its inflated
 * layout, and clears them again on unbind. Each lookup is required, so a layout lacking any of
 * these ids fails at bind time instead of leaving a field null.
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

public class Fragment0$$ViewBinder<T extends Fragment0> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view given to ButterKnife.bind; castView turns each found view into the
   * field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
   * Nulling the fields drops the view references; code that runs later, such as Fragment0's
   * network callbacks, must check them for null.
   */
  @Override public void unbind(T target) {
    target.loadingview = null;
    target.mListview = null;
    target.imageViewNodata = null;
    target.ll = null;
    target.tv_nodata = null;
  }
}
