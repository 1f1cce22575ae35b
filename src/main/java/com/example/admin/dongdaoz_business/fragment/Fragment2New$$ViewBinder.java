/*
 * Binds the fragment's five view fields from its inflated layout and clears them again. bind looks
 * up each required view by resource id through the finder and casts it to the field's type,
 * passing the field name so a missing or mistyped view is reported against that field. unbind
 * nulls the same five fields so the fragment stops holding views after they are torn down.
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

public class Fragment2New$$ViewBinder<T extends Fragment2New> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch reference is reused for every lookup, each followed by its cast.
        View view;
        view = (View) finder.findRequiredView(source, R.id.mListview, "field 'mListview'");
        target.mListview = (PullToRefreshListView) finder.castView(view, R.id.mListview, "field 'mListview'");
        view = (View) finder.findRequiredView(source, R.id.loadingview, "field 'loadingView'");
        target.loadingView = (LoadingView) finder.castView(view, R.id.loadingview, "field 'loadingView'");
        view = (View) finder.findRequiredView(source, R.id.ll, "field 'll'");
        target.ll = (RelativeLayout) finder.castView(view, R.id.ll, "field 'll'");
        view = (View) finder.findRequiredView(source, R.id.imageView_nodata, "field 'imageViewNodata'");
        target.imageViewNodata = (ImageView) finder.castView(view, R.id.imageView_nodata, "field 'imageViewNodata'");
        view = (View) finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
        target.tv_nodata = (TextView) finder.castView(view, R.id.tv_nodata, "field 'tv_nodata'");
    }

    @Override
    public void unbind(T target) {
        // These are the fields bind fills; a field added to bind needs a matching line here.
        target.mListview = null;
        target.loadingView = null;
        target.ll = null;
        target.imageViewNodata = null;
        target.tv_nodata = null;
    }
}
