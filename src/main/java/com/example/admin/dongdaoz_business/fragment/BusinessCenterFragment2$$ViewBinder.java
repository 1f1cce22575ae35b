/*
 * Connects each view field of the company-center fragment to its view in an inflated layout, and
 * clears those fields again. In bind, every view is looked up by resource id with findRequiredView
 * and then cast to the field's declared type with castView. In unbind, every field is set back to
 * null. The fields are package-private in the same package, so this class assigns them directly.
 * bind must run before the fragment touches any field, and unbind must run only after the fragment
 * stops using them.
 */
package com.example.admin.dongdaoz_business.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The type parameter lets one binder serve the fragment and any subclass of it, because the fields
 * are reached through T.
 */
public class BusinessCenterFragment2$$ViewBinder<T extends com.example.admin.dongdaoz_business.fragment.BusinessCenterFragment2> implements ButterKnife.ViewBinder<T> {

  /**
   * The finder decides how ids are resolved against source; for the fragment, source is the
   * inflated layout root. Each lookup is required, so a layout without one of these ids fails
   * here, before the fragment can use a half-bound screen.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for each lookup; it holds the raw view only until
    // castView assigns it to a field.
    View view;
    // The quoted text is used only in the error message and names the field, not the id. That is
    // why the ll_bottom and scrollview ids report llBottom and scrollView.
    view = finder.findRequiredView(source, R.id.rl_img, "field \'rl_img\'");
    // castView converts the view to the field's declared type, such as ImageView here or
    // RoundedImageView for the next field. A layout element of another type fails at this point
    // instead of later in the fragment.
    target.rl_img = finder.castView(view, R.id.rl_img, "field \'rl_img\'");
    view = finder.findRequiredView(source, R.id.imgCompanyPic, "field \'imgCompanyPic\'");
    target.imgCompanyPic = finder.castView(view, R.id.imgCompanyPic, "field \'imgCompanyPic\'");
    view = finder.findRequiredView(source, R.id.Companyname, "field \'Companyname\'");
    target.Companyname = finder.castView(view, R.id.Companyname, "field \'Companyname\'");
    view = finder.findRequiredView(source, R.id.renzheng, "field \'renzheng\'");
    target.renzheng = finder.castView(view, R.id.renzheng, "field \'renzheng\'");
    view = finder.findRequiredView(source, R.id.ll1, "field \'ll1\'");
    target.ll1 = finder.castView(view, R.id.ll1, "field \'ll1\'");
    view = finder.findRequiredView(source, R.id.tvGrade, "field \'tvGrade\'");
    target.tvGrade = finder.castView(view, R.id.tvGrade, "field \'tvGrade\'");
    view = finder.findRequiredView(source, R.id.ll2, "field \'ll2\'");
    target.ll2 = finder.castView(view, R.id.ll2, "field \'ll2\'");
    view = finder.findRequiredView(source, R.id.hasLogin, "field \'hasLogin\'");
    target.hasLogin = finder.castView(view, R.id.hasLogin, "field \'hasLogin\'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field \'llBottom\'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field \'llBottom\'");
    view = finder.findRequiredView(source, R.id.ivFabuzhiwei, "field \'ivFabuzhiwei\'");
    target.ivFabuzhiwei = finder.castView(view, R.id.ivFabuzhiwei, "field \'ivFabuzhiwei\'");
    view = finder.findRequiredView(source, R.id.tvFabuzhiwei, "field \'tvFabuzhiwei\'");
    target.tvFabuzhiwei = finder.castView(view, R.id.tvFabuzhiwei, "field \'tvFabuzhiwei\'");
    view = finder.findRequiredView(source, R.id.fubuzhiwei, "field \'fubuzhiwei\'");
    target.fubuzhiwei = finder.castView(view, R.id.fubuzhiwei, "field \'fubuzhiwei\'");
    view = finder.findRequiredView(source, R.id.ivQiyeguanli, "field \'ivQiyeguanli\'");
    target.ivQiyeguanli = finder.castView(view, R.id.ivQiyeguanli, "field \'ivQiyeguanli\'");
    view = finder.findRequiredView(source, R.id.tvHiweiguamnli, "field \'tvHiweiguamnli\'");
    target.tvHiweiguamnli = finder.castView(view, R.id.tvHiweiguamnli, "field \'tvHiweiguamnli\'");
    view = finder.findRequiredView(source, R.id.guanlizhiwei, "field \'guanlizhiwei\'");
    target.guanlizhiwei = finder.castView(view, R.id.guanlizhiwei, "field \'guanlizhiwei\'");
    view = finder.findRequiredView(source, R.id.ivQiyeziliao, "field \'ivQiyeziliao\'");
    target.ivQiyeziliao = finder.castView(view, R.id.ivQiyeziliao, "field \'ivQiyeziliao\'");
    view = finder.findRequiredView(source, R.id.tvQiyeziliao, "field \'tvQiyeziliao\'");
    target.tvQiyeziliao = finder.castView(view, R.id.tvQiyeziliao, "field \'tvQiyeziliao\'");
    view = finder.findRequiredView(source, R.id.qiyeziliao, "field \'qiyeziliao\'");
    target.qiyeziliao = finder.castView(view, R.id.qiyeziliao, "field \'qiyeziliao\'");
    view = finder.findRequiredView(source, R.id.ivhuiyuan, "field \'ivhuiyuan\'");
    target.ivhuiyuan = finder.castView(view, R.id.ivhuiyuan, "field \'ivhuiyuan\'");
    view = finder.findRequiredView(source, R.id.huiyuan, "field \'huiyuan\'");
    target.huiyuan = finder.castView(view, R.id.huiyuan, "field \'huiyuan\'");
    view = finder.findRequiredView(source, R.id.goumaihuiyuan, "field \'goumaihuiyuan\'");
    target.goumaihuiyuan = finder.castView(view, R.id.goumaihuiyuan, "field \'goumaihuiyuan\'");
    view = finder.findRequiredView(source, R.id.ivSetting, "field \'ivSetting\'");
    target.ivSetting = finder.castView(view, R.id.ivSetting, "field \'ivSetting\'");
    view = finder.findRequiredView(source, R.id.tvSetting, "field \'tvSetting\'");
    target.tvSetting = finder.castView(view, R.id.tvSetting, "field \'tvSetting\'");
    view = finder.findRequiredView(source, R.id.setting, "field \'setting\'");
    target.setting = finder.castView(view, R.id.setting, "field \'setting\'");
    // The id is lower-case scrollview while the field is scrollView; the layout and the field must
    // keep these exact spellings.
    view = finder.findRequiredView(source, R.id.scrollview, "field \'scrollView\'");
    target.scrollView = finder.castView(view, R.id.scrollview, "field \'scrollView\'");
    view = finder.findRequiredView(source, R.id.tv_yidashang, "field \'tv_yidashang\'");
    target.tv_yidashang = finder.castView(view, R.id.tv_yidashang, "field \'tv_yidashang\'");
    view = finder.findRequiredView(source, R.id.tv_shengyudashang, "field \'tv_shengyudashang\'");
    target.tv_shengyudashang = finder.castView(view, R.id.tv_shengyudashang, "field \'tv_shengyudashang\'");
    view = finder.findRequiredView(source, R.id.tv_leijimianshi, "field \'tv_leijimianshi\'");
    target.tv_leijimianshi = finder.castView(view, R.id.tv_leijimianshi, "field \'tv_leijimianshi\'");
    view = finder.findRequiredView(source, R.id.tv_xinyongfen, "field \'tv_xinyongfen\'");
    target.tv_xinyongfen = finder.castView(view, R.id.tv_xinyongfen, "field \'tv_xinyongfen\'");
  }

  /**
   * Reverses bind field by field, so the fragment keeps no references to views after its layout is
   * torn down. After this call, any access to these fields in the fragment sees null.
   */
  @Override
  public void unbind(T target) {
    // The fields are cleared in the same order bind set them. Every field bind assigns has a
    // matching line here, and a field added to bind needs one too.
    target.rl_img = null;
    target.imgCompanyPic = null;
    target.Companyname = null;
    target.renzheng = null;
    target.ll1 = null;
    target.tvGrade = null;
    target.ll2 = null;
    target.hasLogin = null;
    target.llBottom = null;
    target.ivFabuzhiwei = null;
    target.tvFabuzhiwei = null;
    target.fubuzhiwei = null;
    target.ivQiyeguanli = null;
    target.tvHiweiguamnli = null;
    target.guanlizhiwei = null;
    target.ivQiyeziliao = null;
    target.tvQiyeziliao = null;
    target.qiyeziliao = null;
    target.ivhuiyuan = null;
    target.huiyuan = null;
    target.goumaihuiyuan = null;
    target.ivSetting = null;
    target.tvSetting = null;
    target.setting = null;
    target.scrollView = null;
    target.tv_yidashang = null;
    target.tv_shengyudashang = null;
    target.tv_leijimianshi = null;
    target.tv_xinyongfen = null;
  }
}
