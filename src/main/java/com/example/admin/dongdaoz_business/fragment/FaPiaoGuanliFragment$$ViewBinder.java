/*
 * Copies the three views FaPiaoGuanliFragment uses into its fields. bind finds each by id in the
 * inflated layout, fails if one is absent, and casts it to the field's type.
 */
package com.example.admin.dongdaoz_business.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class FaPiaoGuanliFragment$$ViewBinder<T extends FaPiaoGuanliFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mListview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.mListview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.nodata, "field 'nodata'");
    target.nodata = finder.castView(view, R.id.nodata, "field 'nodata'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
  }

  /**
   * Clears the same three fields. The fragment calls this through ButterKnife.unbind in
   * onDestroyView, after which those fields are null.
   */
  @Override public void unbind(T target) {
    target.mListview = null;
    target.nodata = null;
    target.ll = null;
  }
}
