/*
 * Binds the views of SearchActivity1's layout to its fields and clears them again. bind looks up
 * each id in the given source and casts it to the field's declared type, and unbind sets every one
 * of those fields back to null. The quoted text passed with each lookup names the field and is
 * used only in the error raised when a required view is missing or has the wrong type.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;

/**
 * The generic bound lets one binder serve SearchActivity1 or a subclass of it, writing straight
 * into its package-visible fields.
 */
public class SearchActivity1$$ViewBinder<T extends SearchActivity1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws rather than returning null, so a layout without any of these ids
        // fails here, inside ButterKnife.bind, instead of at first use.
        view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity'");
        target.tvCity = finder.castView(view, R.id.tvCity, "field 'tvCity'");
        view = finder.findRequiredView(source, R.id.ivdown, "field 'ivdown'");
        target.ivdown = finder.castView(view, R.id.ivdown, "field 'ivdown'");
        view = finder.findRequiredView(source, R.id.mycity, "field 'mycity'");
        target.mycity = finder.castView(view, R.id.mycity, "field 'mycity'");
        view = finder.findRequiredView(source, R.id.edtKey, "field 'edtKey'");
        target.edtKey = finder.castView(view, R.id.edtKey, "field 'edtKey'");
        view = finder.findRequiredView(source, R.id.lay1, "field 'lay1'");
        target.lay1 = finder.castView(view, R.id.lay1, "field 'lay1'");
        view = finder.findRequiredView(source, R.id.cancle, "field 'cancle'");
        target.cancle = finder.castView(view, R.id.cancle, "field 'cancle'");
        // The layout id rl_top is stored in the field rlTop, and the description names the field,
        // not the id, so error messages show the Java name.
        view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
        target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
        view = finder.findRequiredView(source, R.id.tv_lishijilu, "field 'tv_lishijilu'");
        target.tv_lishijilu = finder.castView(view, R.id.tv_lishijilu, "field 'tv_lishijilu'");
        view = finder.findRequiredView(source, R.id.lvHistory, "field 'lvHistory'");
        target.lvHistory = finder.castView(view, R.id.lvHistory, "field 'lvHistory'");
        view = finder.findRequiredView(source, R.id.tvNonHistory, "field 'tvNonHistory'");
        target.tvNonHistory = finder.castView(view, R.id.tvNonHistory, "field 'tvNonHistory'");
        view = finder.findRequiredView(source, R.id.llCleanHistory, "field 'llCleanHistory'");
        target.llCleanHistory = finder.castView(view, R.id.llCleanHistory, "field 'llCleanHistory'");
        view = finder.findRequiredView(source, R.id.ll_history, "field 'll_history'");
        target.ll_history = finder.castView(view, R.id.ll_history, "field 'll_history'");
        view = finder.findRequiredView(source, R.id.ll_jobsearch, "field 'll_jobsearch'");
        target.ll_jobsearch = finder.castView(view, R.id.ll_jobsearch, "field 'll_jobsearch'");
        view = finder.findRequiredView(source, R.id.lv_jobsearch, "field 'lv_jobsearch'");
        target.lv_jobsearch = finder.castView(view, R.id.lv_jobsearch, "field 'lv_jobsearch'");
    }

    @Override
    public void unbind(T target) {
        // The fields are cleared in the same order they were bound, which releases the view
        // references held by the activity; after this the activity's own null checks on these
        // fields become the guard.
        target.tvCity = null;
        target.ivdown = null;
        target.mycity = null;
        target.edtKey = null;
        target.lay1 = null;
        target.cancle = null;
        target.rlTop = null;
        target.tv_lishijilu = null;
        target.lvHistory = null;
        target.tvNonHistory = null;
        target.llCleanHistory = null;
        target.ll_history = null;
        target.ll_jobsearch = null;
        target.lv_jobsearch = null;
    }
}
