/*
 * Connects QyHuanJingActivity's eight view fields to its layout: bind finds each view by id in the
 * source and casts it to the field's declared type, and unbind sets the same eight fields back to
 * null.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;

public class QyHuanJingActivity$$ViewBinder<T extends QyHuanJingActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with an exception when the id is absent, and the description
		// string names the field in that message.
		view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack'");
		target.ibBack = finder.castView(view, R.id.ibBack, "field 'ibBack'");
		view = finder.findRequiredView(source, R.id.tv_title_homepage, "field 'tvTitleHomepage'");
		target.tvTitleHomepage = finder.castView(view, R.id.tv_title_homepage, "field 'tvTitleHomepage'");
		view = finder.findRequiredView(source, R.id.tvSave, "field 'tvSave'");
		target.tvSave = finder.castView(view, R.id.tvSave, "field 'tvSave'");
		view = finder.findRequiredView(source, R.id.imgShare, "field 'imgShare'");
		target.imgShare = finder.castView(view, R.id.imgShare, "field 'imgShare'");
		view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
		target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
		view = finder.findRequiredView(source, R.id.iv2, "field 'iv2'");
		target.iv2 = finder.castView(view, R.id.iv2, "field 'iv2'");
		view = finder.findRequiredView(source, R.id.iv3, "field 'iv3'");
		target.iv3 = finder.castView(view, R.id.iv3, "field 'iv3'");
		view = finder.findRequiredView(source, R.id.iv4, "field 'iv4'");
		target.iv4 = finder.castView(view, R.id.iv4, "field 'iv4'");
	}

	@Override public void unbind(T target) {
		// Reached through ButterKnife.unbind in the activity's onDestroy, so the activity stops
		// holding references to its views.
		target.ibBack = null;
		target.tvTitleHomepage = null;
		target.tvSave = null;
		target.imgShare = null;
		target.iv1 = null;
		target.iv2 = null;
		target.iv3 = null;
		target.iv4 = null;
	}
}
