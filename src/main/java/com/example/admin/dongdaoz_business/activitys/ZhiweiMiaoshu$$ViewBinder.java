/*
 * Generated ButterKnife binder for ZhiweiMiaoshu. bind looks up each view by id in the source and
 * casts it into the target field of the same name. For the five clickable views (ibBack, tvSave,
 * voiceInput, cancle, voiceInput2) it also attaches a debouncing listener that forwards to
 * target.onClick. unbind sets the same thirteen fields back to null. bind must run before any of
 * those fields is read.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.admin.dongdaoz_business.R;

public class ZhiweiMiaoshu$$ViewBinder<T extends com.example.admin.dongdaoz_business.activitys.ZhiweiMiaoshu> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener captures target rather than view, so
    // reassigning view later does not change where a click goes.
    View view;
    // findRequiredView throws when the id is absent from the inflated layout, so every id bound
    // here must exist there; the description string is used only in that error message.
    view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack' and method 'onClick'");
    target.ibBack = finder.castView(view, R.id.ibBack, "field 'ibBack'");
    // DebouncingOnClickListener collapses clicks that arrive in quick succession, so a rapid
    // double tap on back reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // All five listeners funnel into the one onClick, which branches on the clicked view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_homepage, "field 'tvTitleHomepage'");
    target.tvTitleHomepage = finder.castView(view, R.id.tv_title_homepage, "field 'tvTitleHomepage'");
    view = finder.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onClick'");
    target.tvSave = finder.castView(view, R.id.tvSave, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgShare, "field 'imgShare'");
    target.imgShare = finder.castView(view, R.id.imgShare, "field 'imgShare'");
    view = finder.findRequiredView(source, R.id.editText, "field 'editText'");
    target.editText = finder.castView(view, R.id.editText, "field 'editText'");
    view = finder.findRequiredView(source, R.id.rela, "field 'rela'");
    target.rela = finder.castView(view, R.id.rela, "field 'rela'");
    view = finder.findRequiredView(source, R.id.voiceInput, "field 'voiceInput' and method 'onClick'");
    target.voiceInput = finder.castView(view, R.id.voiceInput, "field 'voiceInput'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onClick'");
    target.cancle = finder.castView(view, R.id.cancle, "field 'cancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linearlayout, "field 'linearlayout'");
    target.linearlayout = finder.castView(view, R.id.linearlayout, "field 'linearlayout'");
    // Views with no click handler, such as iv, are only stored; the activity drives them itself,
    // for example by loading an animation into iv when its handler receives message 101.
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv_zishu, "field 'tv_zishu'");
    target.tv_zishu = finder.castView(view, R.id.tv_zishu, "field 'tv_zishu'");
    view = finder.findRequiredView(source, R.id.iv_anim, "field 'iv_anim'");
    target.iv_anim = finder.castView(view, R.id.iv_anim, "field 'iv_anim'");
    view = finder.findRequiredView(source, R.id.voiceInput2, "field 'voiceInput2' and method 'onClick'");
    target.voiceInput2 = finder.castView(view, R.id.voiceInput2, "field 'voiceInput2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the target's references to the views, so the activity must not
    // touch them after unbind.
    target.ibBack = null;
    target.tvTitleHomepage = null;
    target.tvSave = null;
    target.imgShare = null;
    target.editText = null;
    target.rela = null;
    target.voiceInput = null;
    target.cancle = null;
    target.linearlayout = null;
    target.iv = null;
    target.tv_zishu = null;
    target.iv_anim = null;
    target.voiceInput2 = null;
  }
}
