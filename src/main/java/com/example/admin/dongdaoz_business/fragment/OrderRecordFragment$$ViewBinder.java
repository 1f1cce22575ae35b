/*
 * Connects the order record fragment's list, its no data image and its container layout to their
 * ids, and nulls them on unbind. Each view is required and is cast to the field's type. The
 * fragment's response callback checks mListview for null because unbind can run while a request is
 * still in flight.
 */
package com.example.admin.dongdaoz_business.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class OrderRecordFragment$$ViewBinder<T extends OrderRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mListview, "field 'mListview'");
    target.mListview = (PullToRefreshListView) finder.castView(view, R.id.mListview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.nodata, "field 'nodata'");
    target.nodata = (ImageView) finder.castView(view, R.id.nodata, "field 'nodata'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) finder.castView(view, R.id.ll, "field 'll'");
  }

  @Override public void unbind(T target) {
    target.mListview = null;
    target.nodata = null;
    target.ll = null;
  }
}
