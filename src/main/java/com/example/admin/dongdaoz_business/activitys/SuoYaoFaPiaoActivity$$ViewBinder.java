/*
 * Looks up the views a SuoYaoFaPiaoActivity needs from its layout, stores them in the activity's
 * fields, and clears those fields again later. bind goes through 22 resource ids in a fixed order.
 * For each one it finds the view in source through the ButterKnife Finder, casts it to the field's
 * declared type and assigns it on target. unbind sets the same 22 fields back to null. The
 * activity calls setContentView before binding, because every lookup here is required.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;

public class SuoYaoFaPiaoActivity$$ViewBinder<T extends SuoYaoFaPiaoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup reuses the one local view and passes castView the same id and field description.
   * That way a failure message names both the resource id and the field. With findRequiredView, a
   * view missing from source fails during bind instead of leaving a null field for later code to
   * hit.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The cast target comes from the field's declared type in the activity, ImageButton here. If a
    // field's type changes there, the view under that id in the layout must still match it, or the
    // cast fails.
    view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack'");
    target.ibBack = finder.castView(view, R.id.ibBack, "field 'ibBack'");
    view = finder.findRequiredView(source, R.id.tv_title_homepage, "field 'tvTitleHomepage'");
    target.tvTitleHomepage = finder.castView(view, R.id.tv_title_homepage, "field 'tvTitleHomepage'");
    view = finder.findRequiredView(source, R.id.tvSave, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tvSave, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.imgShare, "field 'imgShare'");
    target.imgShare = finder.castView(view, R.id.imgShare, "field 'imgShare'");
    // vInclude is declared as a RelativeLayout, so the view with this id must be a RelativeLayout
    // or a subclass of it.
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
    view = finder.findRequiredView(source, R.id.tijiao, "field 'tijiao'");
    target.tijiao = finder.castView(view, R.id.tijiao, "field 'tijiao'");
    view = finder.findRequiredView(source, R.id.fapiaotaitou, "field 'fapiaotaitou'");
    target.fapiaotaitou = finder.castView(view, R.id.fapiaotaitou, "field 'fapiaotaitou'");
    view = finder.findRequiredView(source, R.id.peoplename, "field 'peoplename'");
    target.peoplename = finder.castView(view, R.id.peoplename, "field 'peoplename'");
    view = finder.findRequiredView(source, R.id.peoplephone, "field 'peoplephone'");
    target.peoplephone = finder.castView(view, R.id.peoplephone, "field 'peoplephone'");
    view = finder.findRequiredView(source, R.id.peopleyoubian, "field 'peopleyoubian'");
    target.peopleyoubian = finder.castView(view, R.id.peopleyoubian, "field 'peopleyoubian'");
    view = finder.findRequiredView(source, R.id.peopleaddress, "field 'peopleaddress'");
    target.peopleaddress = finder.castView(view, R.id.peopleaddress, "field 'peopleaddress'");
    view = finder.findRequiredView(source, R.id.yitijiao, "field 'yitijiao'");
    target.yitijiao = finder.castView(view, R.id.yitijiao, "field 'yitijiao'");
    // The tv_ fields are the text views the activity fills and shows once a submit succeeds. They
    // are looked up at bind time like every other field.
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
  }

  /**
   * Clears every reference bind stored, field by field in the same order. A field added to bind
   * needs a matching line here, or the activity keeps holding that view after unbinding.
   */
  @Override public void unbind(T target) {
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
    target.tijiao = null;
    target.fapiaotaitou = null;
    target.peoplename = null;
    target.peoplephone = null;
    target.peopleyoubian = null;
    target.peopleaddress = null;
    target.yitijiao = null;
    target.tv_taitou = null;
    target.tv_peoplename = null;
    target.tv_peoplephone = null;
    target.tv_peopleyoubian = null;
    target.tv_peopleaddress = null;
  }
}
