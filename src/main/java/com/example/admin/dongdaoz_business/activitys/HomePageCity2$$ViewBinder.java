/*
 * Assigns HomePageCity2's eight annotated view fields by looking each id up in the inflated layout
 * and casting it to the field's type, and clears them all again in unbind. No click listeners are
 * attached here; HomePageCity2 registers its own in initListener.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;

public class HomePageCity2$$ViewBinder<T extends HomePageCity2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required: a missing id stops binding with the quoted field description in
        // the error, so all eight ids must exist in activity_homepagecity2.
        view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack'");
        // castView casts to the field's declared type, so changing a view's type in the layout
        // means changing the field in HomePageCity2 too.
        target.ibBack = finder.castView(view, R.id.ibBack, "field 'ibBack'");
        view = finder.findRequiredView(source, R.id.tv_title_homepage, "field 'tvTitleHomepage'");
        target.tvTitleHomepage = finder.castView(view, R.id.tv_title_homepage, "field 'tvTitleHomepage'");
        view = finder.findRequiredView(source, R.id.tvSave, "field 'tvSave'");
        target.tvSave = finder.castView(view, R.id.tvSave, "field 'tvSave'");
        view = finder.findRequiredView(source, R.id.imgShare, "field 'imgShare'");
        target.imgShare = finder.castView(view, R.id.imgShare, "field 'imgShare'");
        view = finder.findRequiredView(source, R.id.vInclude, "field 'vInclude'");
        target.vInclude = finder.castView(view, R.id.vInclude, "field 'vInclude'");
        view = finder.findRequiredView(source, R.id.cityname, "field 'cityname'");
        target.cityname = finder.castView(view, R.id.cityname, "field 'cityname'");
        view = finder.findRequiredView(source, R.id.llcitiname, "field 'llcitiname'");
        target.llcitiname = finder.castView(view, R.id.llcitiname, "field 'llcitiname'");
        view = finder.findRequiredView(source, R.id.mListview, "field 'mListview'");
        target.mListview = finder.castView(view, R.id.mListview, "field 'mListview'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field releases the views, and any field added to bind needs a matching
        // line here.
        target.ibBack = null;
        target.tvTitleHomepage = null;
        target.tvSave = null;
        target.imgShare = null;
        target.vInclude = null;
        target.cityname = null;
        target.llcitiname = null;
        target.mListview = null;
    }
}
