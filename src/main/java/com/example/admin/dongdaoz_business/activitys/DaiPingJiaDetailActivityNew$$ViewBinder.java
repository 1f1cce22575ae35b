/*
 * Connects every view field of the evaluation detail activity to its view in the inflated layout,
 * and clears those fields again. bind looks each id up through the supplied Finder, casts the view
 * to the field's declared type and writes it straight onto the target. unbind sets the same fields
 * back to null. The activity calls ButterKnife.bind right after setContentView and
 * ButterKnife.unbind in onDestroy, so the fields hold views only between those two calls.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;

/**
 * T is limited to DaiPingJiaDetailActivityNew or a subclass. The binder sits in the same package,
 * so it can assign the activity's package-private fields directly.
 */
public class DaiPingJiaDetailActivityNew$$ViewBinder<T extends DaiPingJiaDetailActivityNew> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views; the activity passes itself. Each pair of lines finds
   * a required view and then casts it. A missing id or a wrong type throws at the first failing
   * field in this order, so the remaining fields stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted "field '...'" text is used only to describe the field in the exception when the
    // view is absent or the cast fails.
    view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack'");
    target.ibBack = finder.castView(view, R.id.ibBack, "field 'ibBack'");
    view = finder.findRequiredView(source, R.id.tv_title_homepage, "field 'tv_title_homepage'");
    target.tv_title_homepage = finder.castView(view, R.id.tv_title_homepage, "field 'tv_title_homepage'");
    view = finder.findRequiredView(source, R.id.tvSave, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tvSave, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.imgShare, "field 'imgShare'");
    target.imgShare = finder.castView(view, R.id.imgShare, "field 'imgShare'");
    // The id zhiwei feeds the field tv_zhiwei. The description names the field rather than the id,
    // so error messages follow the Java name.
    view = finder.findRequiredView(source, R.id.zhiwei, "field 'tv_zhiwei'");
    target.tv_zhiwei = finder.castView(view, R.id.zhiwei, "field 'tv_zhiwei'");
    view = finder.findRequiredView(source, R.id.zhiwei2, "field 'zhiwei2'");
    target.zhiwei2 = finder.castView(view, R.id.zhiwei2, "field 'zhiwei2'");
    view = finder.findRequiredView(source, R.id.renzheng, "field 'renzheng'");
    target.renzheng = finder.castView(view, R.id.renzheng, "field 'renzheng'");
    view = finder.findRequiredView(source, R.id.mianshitime, "field 'mianshitime'");
    target.mianshitime = finder.castView(view, R.id.mianshitime, "field 'mianshitime'");
    view = finder.findRequiredView(source, R.id.mianshitime2, "field 'mianshitime2'");
    target.mianshitime2 = finder.castView(view, R.id.mianshitime2, "field 'mianshitime2'");
    view = finder.findRequiredView(source, R.id.mianshistste, "field 'mianshistste'");
    target.mianshistste = finder.castView(view, R.id.mianshistste, "field 'mianshistste'");
    view = finder.findRequiredView(source, R.id.mianshistste2, "field 'mianshistste2'");
    target.mianshistste2 = finder.castView(view, R.id.mianshistste2, "field 'mianshistste2'");
    view = finder.findRequiredView(source, R.id.mianshitimenew, "field 'mianshitimenew'");
    target.mianshitimenew = finder.castView(view, R.id.mianshitimenew, "field 'mianshitimenew'");
    view = finder.findRequiredView(source, R.id.mianshitimenew2, "field 'mianshitimenew2'");
    target.mianshitimenew2 = finder.castView(view, R.id.mianshitimenew2, "field 'mianshitimenew2'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.name2, "field 'name2'");
    target.name2 = finder.castView(view, R.id.name2, "field 'name2'");
    // The cast target is the field's declared type, here the hedgehog RatingBar. A layout that
    // used a different rating widget under this id would fail this cast.
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'iv_sex'");
    target.iv_sex = finder.castView(view, R.id.iv_sex, "field 'iv_sex'");
    view = finder.findRequiredView(source, R.id.age, "field 'age'");
    target.age = finder.castView(view, R.id.age, "field 'age'");
    view = finder.findRequiredView(source, R.id.age2, "field 'age2'");
    target.age2 = finder.castView(view, R.id.age2, "field 'age2'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.sex2, "field 'sex2'");
    target.sex2 = finder.castView(view, R.id.sex2, "field 'sex2'");
    view = finder.findRequiredView(source, R.id.xueli, "field 'xueli'");
    target.xueli = finder.castView(view, R.id.xueli, "field 'xueli'");
    view = finder.findRequiredView(source, R.id.xueli2, "field 'xueli2'");
    target.xueli2 = finder.castView(view, R.id.xueli2, "field 'xueli2'");
    view = finder.findRequiredView(source, R.id.jingyan, "field 'jingyan'");
    target.jingyan = finder.castView(view, R.id.jingyan, "field 'jingyan'");
    view = finder.findRequiredView(source, R.id.jingyan2, "field 'jingyan2'");
    target.jingyan2 = finder.castView(view, R.id.jingyan2, "field 'jingyan2'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.status2, "field 'status2'");
    target.status2 = finder.castView(view, R.id.status2, "field 'status2'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.phone2, "field 'phone2'");
    target.phone2 = finder.castView(view, R.id.phone2, "field 'phone2'");
    view = finder.findRequiredView(source, R.id.yan, "field 'yan'");
    target.yan = finder.castView(view, R.id.yan, "field 'yan'");
    view = finder.findRequiredView(source, R.id.dianjichakan, "field 'dianjichakan'");
    target.dianjichakan = finder.castView(view, R.id.dianjichakan, "field 'dianjichakan'");
    view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
    target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
    // view1 is declared as a plain View, so the found view is stored as is and no cast is needed.
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.seemore, "field 'seemore'");
    target.seemore = finder.castView(view, R.id.seemore, "field 'seemore'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    // The lower-case id loadingview is bound to the camel-case field loadingView. Renaming either
    // side must keep this pairing.
    view = finder.findRequiredView(source, R.id.loadingview, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingview, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.tv_rencaiweidao, "field 'tv_rencaiweidao'");
    target.tv_rencaiweidao = finder.castView(view, R.id.tv_rencaiweidao, "field 'tv_rencaiweidao'");
    view = finder.findRequiredView(source, R.id.tv_pingjiarencai, "field 'tv_pingjiarencai'");
    target.tv_pingjiarencai = finder.castView(view, R.id.tv_pingjiarencai, "field 'tv_pingjiarencai'");
    view = finder.findRequiredView(source, R.id.ll_pingjia, "field 'll_pingjia'");
    target.ll_pingjia = finder.castView(view, R.id.ll_pingjia, "field 'll_pingjia'");
  }

  /**
   * Nulls the same 40 fields that bind sets, releasing the target's references to the views. It
   * does not touch the views themselves. Any code in the activity that runs after this point and
   * reads these fields sees null.
   */
  @Override public void unbind(T target) {
    target.ibBack = null;
    target.tv_title_homepage = null;
    target.tvSave = null;
    target.imgShare = null;
    target.tv_zhiwei = null;
    target.zhiwei2 = null;
    target.renzheng = null;
    target.mianshitime = null;
    target.mianshitime2 = null;
    target.mianshistste = null;
    target.mianshistste2 = null;
    target.mianshitimenew = null;
    target.mianshitimenew2 = null;
    target.name = null;
    target.name2 = null;
    target.ratingbar = null;
    target.icon = null;
    target.iv_sex = null;
    target.age = null;
    target.age2 = null;
    target.sex = null;
    target.sex2 = null;
    target.xueli = null;
    target.xueli2 = null;
    target.jingyan = null;
    target.jingyan2 = null;
    target.status = null;
    target.status2 = null;
    target.phone = null;
    target.phone2 = null;
    target.yan = null;
    target.dianjichakan = null;
    target.rl1 = null;
    target.view1 = null;
    target.seemore = null;
    target.scrollview = null;
    target.loadingView = null;
    target.tv_rencaiweidao = null;
    target.tv_pingjiarencai = null;
    target.ll_pingjia = null;
  }
}
