/*
 * Binds the fragment's list, no-data image, tip text, empty-state layout and loading view to their
 * fields from the inflated layout, and clears them again on unbind.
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

public class ChildFragment2New$$ViewBinder<T extends ChildFragment2New> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id and then cast to its field's type; a missing id or a wrong type fails
   * here, so the layout and the fields must stay in step.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mListview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.mListview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.imageView_nodata, "field 'imageViewNodata'");
    target.imageViewNodata = finder.castView(view, R.id.imageView_nodata, "field 'imageViewNodata'");
    view = finder.findRequiredView(source, R.id.text_tip, "field 'textTip'");
    target.textTip = finder.castView(view, R.id.text_tip, "field 'textTip'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.loadingview, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingview, "field 'loadingView'");
  }

  /**
   * After this, the fragment's view fields are null, and its callbacks must check for that before
   * touching them.
   */
  @Override public void unbind(T target) {
    target.mListview = null;
    target.imageViewNodata = null;
    target.textTip = null;
    target.ll = null;
    target.loadingView = null;
  }
}
