/*
 * Connects ZhifuWanChengActivity's twelve view fields to its layout. bind finds each view by
 * resource id in source, casts it to the type of the field it fills and stores it on the target.
 * unbind nulls the same twelve fields, so the target no longer keeps the view tree once unbound.
 * If any view is missing or has an unexpected type, the quoted field description is used in the
 * failure message.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;

public class ZhifuWanChengActivity$$ViewBinder<T extends ZhifuWanChengActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack'");
    target.ibBack = finder.castView(view, R.id.ibBack, "field 'ibBack'");
    // The id tv_title_homepage fills the field tvTitleHomepage.
    view = finder.findRequiredView(source, R.id.tv_title_homepage, "field 'tvTitleHomepage'");
    target.tvTitleHomepage = finder.castView(view, R.id.tv_title_homepage, "field 'tvTitleHomepage'");
    view = finder.findRequiredView(source, R.id.tvSave, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tvSave, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.imgShare, "field 'imgShare'");
    target.imgShare = finder.castView(view, R.id.imgShare, "field 'imgShare'");
    view = finder.findRequiredView(source, R.id.vInclude, "field 'vInclude'");
    target.vInclude = finder.castView(view, R.id.vInclude, "field 'vInclude'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.miaoshu, "field 'miaoshu'");
    target.miaoshu = finder.castView(view, R.id.miaoshu, "field 'miaoshu'");
    // suoyaofapiao is bound like the others even though the activity declares it after its
    // methods; where a field sits in the class does not affect binding.
    view = finder.findRequiredView(source, R.id.suoyaofapiao, "field 'suoyaofapiao'");
    target.suoyaofapiao = finder.castView(view, R.id.suoyaofapiao, "field 'suoyaofapiao'");
    view = finder.findRequiredView(source, R.id.tv_orderno, "field 'tv_orderno'");
    target.tv_orderno = finder.castView(view, R.id.tv_orderno, "field 'tv_orderno'");
    view = finder.findRequiredView(source, R.id.tv_packname, "field 'tv_packname'");
    target.tv_packname = finder.castView(view, R.id.tv_packname, "field 'tv_packname'");
    view = finder.findRequiredView(source, R.id.tv_packprice, "field 'tv_packprice'");
    target.tv_packprice = finder.castView(view, R.id.tv_packprice, "field 'tv_packprice'");
    // The id tv_time fills the field tv_pime, and the description quotes the field name rather
    // than the id.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_pime'");
    target.tv_pime = finder.castView(view, R.id.tv_time, "field 'tv_pime'");
  }

  @Override public void unbind(T target) {
    target.ibBack = null;
    target.tvTitleHomepage = null;
    target.tvSave = null;
    target.imgShare = null;
    target.vInclude = null;
    target.money = null;
    target.miaoshu = null;
    target.suoyaofapiao = null;
    target.tv_orderno = null;
    target.tv_packname = null;
    target.tv_packprice = null;
    target.tv_pime = null;
  }
}
