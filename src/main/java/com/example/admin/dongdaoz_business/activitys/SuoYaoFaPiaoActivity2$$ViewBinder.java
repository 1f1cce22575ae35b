/*
 * Connects each bound view field of the invoice request activity to its view in a source
 * hierarchy, and later releases them. bind looks up every id through the finder, casts the found
 * view to the field's declared type and assigns it; unbind sets the same sixteen fields back to
 * null. bind has to run before the target reads any of these fields, and after unbind they are all
 * null again.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;

/**
 * T is bounded by the activity so the binder can assign its package-visible fields directly.
 */
public class SuoYaoFaPiaoActivity2$$ViewBinder<T extends com.example.admin.dongdaoz_business.activitys.SuoYaoFaPiaoActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack'");
    // castView's result type is taken from the field being assigned, so the same call yields
    // ImageButton, TextView, ImageView or RelativeLayout depending on the target field.
    target.ibBack = finder.castView(view, R.id.ibBack, "field 'ibBack'");
    view = finder.findRequiredView(source, R.id.tv_title_homepage, "field 'tvTitleHomepage'");
    target.tvTitleHomepage = finder.castView(view, R.id.tv_title_homepage, "field 'tvTitleHomepage'");
    view = finder.findRequiredView(source, R.id.tvSave, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tvSave, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.imgShare, "field 'imgShare'");
    target.imgShare = finder.castView(view, R.id.imgShare, "field 'imgShare'");
    // vInclude is cast to RelativeLayout here, so the view with this id must be that type or the
    // cast fails.
    view = finder.findRequiredView(source, R.id.vInclude, "field 'vInclude'");
    target.vInclude = finder.castView(view, R.id.vInclude, "field 'vInclude'");
    view = finder.findRequiredView(source, R.id.dingdanhao, "field 'dingdanhao'");
    target.dingdanhao = finder.castView(view, R.id.dingdanhao, "field 'dingdanhao'");
    view = finder.findRequiredView(source, R.id.suoyaotime, "field 'suoyaotime'");
    target.suoyaotime = finder.castView(view, R.id.suoyaotime, "field 'suoyaotime'");
    view = finder.findRequiredView(source, R.id.companyname, "field 'companyname'");
    target.companyname = finder.castView(view, R.id.companyname, "field 'companyname'");
    view = finder.findRequiredView(source, R.id.shoufeixiangmu, "field 'shoufeixiangmu'");
    target.shoufeixiangmu = finder.castView(view, R.id.shoufeixiangmu, "field 'shoufeixiangmu'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.tv_taitou, "field 'tv_taitou'");
    target.tv_taitou = finder.castView(view, R.id.tv_taitou, "field 'tv_taitou'");
    view = finder.findRequiredView(source, R.id.tv_peoplename, "field 'tv_peoplename'");
    target.tv_peoplename = finder.castView(view, R.id.tv_peoplename, "field 'tv_peoplename'");
    view = finder.findRequiredView(source, R.id.tv_peoplephone, "field 'tv_peoplephone'");
    target.tv_peoplephone = finder.castView(view, R.id.tv_peoplephone, "field 'tv_peoplephone'");
    view = finder.findRequiredView(source, R.id.tv_peopleyoubian, "field 'tv_peopleyoubian'");
    target.tv_peopleyoubian = finder.castView(view, R.id.tv_peopleyoubian, "field 'tv_peopleyoubian'");
    view = finder.findRequiredView(source, R.id.tv_peopleaddress, "field 'tv_peopleaddress'");
    target.tv_peopleaddress = finder.castView(view, R.id.tv_peopleaddress, "field 'tv_peopleaddress'");
    view = finder.findRequiredView(source, R.id.yitijiao, "field 'yitijiao'");
    target.yitijiao = finder.castView(view, R.id.yitijiao, "field 'yitijiao'");
  }

  /**
   * Clears exactly the fields that bind set, so the target stops referring to the views of the
   * hierarchy it was bound against.
   */
  @Override
  public void unbind(T target) {
    target.ibBack = null;
    target.tvTitleHomepage = null;
    target.tvSave = null;
    target.imgShare = null;
    target.vInclude = null;
    target.dingdanhao = null;
    target.suoyaotime = null;
    target.companyname = null;
    target.shoufeixiangmu = null;
    target.money = null;
    target.tv_taitou = null;
    target.tv_peoplename = null;
    target.tv_peoplephone = null;
    target.tv_peopleyoubian = null;
    target.tv_peopleaddress = null;
    target.yitijiao = null;
  }
}
