/*
 * Binds the nine views of FabuZhiwei4 through ButterKnife: bind looks each one up by id and casts
 * it into the matching field, and unbind clears the same fields. The ids and view types here line
 * up with the @Bind fields of FabuZhiwei4, so a change to one has to be made in both.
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

/**
 * Generic in T so that subclasses of FabuZhiwei4 can be bound too.
 */
public class FabuZhiwei4$$ViewBinder<T extends FabuZhiwei4> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup goes through findRequiredView, which fails when the id is absent from the
     * source, and the quoted field name identifies the view in that error. castView then casts the
     * found view to the field's type.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.ibBack, "field \'ibBack\'");
        target.ibBack = (ImageButton)finder.castView(view, R.id.ibBack, "field \'ibBack\'");
        view = (View)finder.findRequiredView(source, R.id.tv_title_homepage, "field \'tvTitleHomepage\'");
        target.tvTitleHomepage = (TextView)finder.castView(view, R.id.tv_title_homepage, "field \'tvTitleHomepage\'");
        view = (View)finder.findRequiredView(source, R.id.tvSave, "field \'tvSave\'");
        target.tvSave = (TextView)finder.castView(view, R.id.tvSave, "field \'tvSave\'");
        view = (View)finder.findRequiredView(source, R.id.imgShare, "field \'imgShare\'");
        target.imgShare = (ImageView)finder.castView(view, R.id.imgShare, "field \'imgShare\'");
        view = (View)finder.findRequiredView(source, R.id.vInclude, "field \'vInclude\'");
        target.vInclude = (RelativeLayout)finder.castView(view, R.id.vInclude, "field \'vInclude\'");
        view = (View)finder.findRequiredView(source, R.id.lvLeft, "field \'lvLeft\'");
        target.lvLeft = (ListView)finder.castView(view, R.id.lvLeft, "field \'lvLeft\'");
        view = (View)finder.findRequiredView(source, R.id.lvRight, "field \'lvRight\'");
        target.lvRight = (ListView)finder.castView(view, R.id.lvRight, "field \'lvRight\'");
        view = (View)finder.findRequiredView(source, R.id.lay1, "field \'lay1\'");
        target.lay1 = (LinearLayout)finder.castView(view, R.id.lay1, "field \'lay1\'");
        view = (View)finder.findRequiredView(source, R.id.imgNoData, "field \'imgNoData\'");
        target.imgNoData = (ImageView)finder.castView(view, R.id.imgNoData, "field \'imgNoData\'");
    }

    /**
     * Drops every view reference that bind set, so the target no longer holds the views.
     */
    public void unbind(T target) {
        target.ibBack = null;
        target.tvTitleHomepage = null;
        target.tvSave = null;
        target.imgShare = null;
        target.vInclude = null;
        target.lvLeft = null;
        target.lvRight = null;
        target.lay1 = null;
        target.imgNoData = null;
    }
}
