/*
 * Binds the nine views of the nearby list screen into the matching fields of a
 * NearByListActivityNew target, and clears them again later. bind looks up each view by id in the
 * source and casts it to the field's type. unbind sets every field back to null, so it should only
 * run after bind and once the views are no longer used.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.view.LoadingView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class NearByListActivityNew$$ViewBinder<T extends NearByListActivityNew> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView fails with the quoted field name
    // when the id is missing. The following castView then checks the view against the field's
    // declared type before it is stored.
    View view;
    view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack'");
    target.ibBack = (ImageButton) finder.castView(view, R.id.ibBack, "field 'ibBack'");
    view = finder.findRequiredView(source, R.id.tv_title_homepage, "field 'tvTitleHomepage'");
    target.tvTitleHomepage = (TextView) finder.castView(view, R.id.tv_title_homepage, "field 'tvTitleHomepage'");
    view = finder.findRequiredView(source, R.id.tvSave, "field 'tvSave'");
    target.tvSave = (TextView) finder.castView(view, R.id.tvSave, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.imgShare, "field 'imgShare'");
    target.imgShare = (ImageView) finder.castView(view, R.id.imgShare, "field 'imgShare'");
    view = finder.findRequiredView(source, R.id.vInclude, "field 'vInclude'");
    target.vInclude = (RelativeLayout) finder.castView(view, R.id.vInclude, "field 'vInclude'");
    view = finder.findRequiredView(source, R.id.mListview, "field 'mListview'");
    target.mListview = (PullToRefreshListView) finder.castView(view, R.id.mListview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.nodata, "field 'nodata'");
    target.nodata = (ImageView) finder.castView(view, R.id.nodata, "field 'nodata'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.loadingview, "field 'loadingview'");
    target.loadingview = (LoadingView) finder.castView(view, R.id.loadingview, "field 'loadingview'");
  }

  /**
   * unbind nulls exactly the fields that bind sets, so the target stops holding the views. Any
   * field read after this will be null.
   */
  @Override
  public void unbind(T target) {
    target.ibBack = null;
    target.tvTitleHomepage = null;
    target.tvSave = null;
    target.imgShare = null;
    target.vInclude = null;
    target.mListview = null;
    target.nodata = null;
    target.ll = null;
    target.loadingview = null;
  }
}
