/*
 * Connects LoginActivity2's view fields to the views of its inflated layout and sends clicks on
 * four of them to its onClick method. bind looks up each id in source through the Finder, casts
 * the view to the field's type and stores it on target. findRequiredView fails when the id is
 * missing, so every listed id must exist in the layout. unbind clears the same seventeen fields so
 * the activity stops holding view references. bind must run after the content view is set, because
 * source is searched for each id.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.admin.dongdaoz_business.R;

public class LoginActivity2$$ViewBinder<T extends LoginActivity2> implements ButterKnife.ViewBinder<T> {
  /**
   * The local view is reused for each lookup. The description string names the field, and the
   * method where one is bound, so the failure for a missing id says which binding needs it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack' and method 'onClick'");
    target.ibBack = finder.castView(view, R.id.ibBack, "field 'ibBack'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // pending one, so a fast double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, because onClick dispatches on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_homepage, "field 'tvTitleHomepage'");
    target.tvTitleHomepage = finder.castView(view, R.id.tv_title_homepage, "field 'tvTitleHomepage'");
    view = finder.findRequiredView(source, R.id.tvSave, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tvSave, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.imgShare, "field 'imgShare'");
    target.imgShare = finder.castView(view, R.id.imgShare, "field 'imgShare'");
    view = finder.findRequiredView(source, R.id.vInclude, "field 'vInclude'");
    target.vInclude = finder.castView(view, R.id.vInclude, "field 'vInclude'");
    view = finder.findRequiredView(source, R.id.imgLogo, "field 'imgLogo'");
    target.imgLogo = finder.castView(view, R.id.imgLogo, "field 'imgLogo'");
    // vvv and line are declared as plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.vvv, "field 'vvv'");
    target.vvv = view;
    view = finder.findRequiredView(source, R.id.edtUserCode, "field 'edtUserCode'");
    target.edtUserCode = finder.castView(view, R.id.edtUserCode, "field 'edtUserCode'");
    view = finder.findRequiredView(source, R.id.imgUserCode, "field 'imgUserCode'");
    target.imgUserCode = finder.castView(view, R.id.imgUserCode, "field 'imgUserCode'");
    view = finder.findRequiredView(source, R.id.lay1, "field 'lay1'");
    target.lay1 = finder.castView(view, R.id.lay1, "field 'lay1'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.edtPassword, "field 'edtPassword'");
    target.edtPassword = finder.castView(view, R.id.edtPassword, "field 'edtPassword'");
    view = finder.findRequiredView(source, R.id.imgPassword, "field 'imgPassword'");
    target.imgPassword = finder.castView(view, R.id.imgPassword, "field 'imgPassword'");
    view = finder.findRequiredView(source, R.id.lay2, "field 'lay2'");
    target.lay2 = finder.castView(view, R.id.lay2, "field 'lay2'");
    // tvForgotPwd, btnLogin and tvReg get the same debounced forwarding as ibBack, so all four
    // share one onClick.
    view = finder.findRequiredView(source, R.id.tvForgotPwd, "field 'tvForgotPwd' and method 'onClick'");
    target.tvForgotPwd = finder.castView(view, R.id.tvForgotPwd, "field 'tvForgotPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btnLogin, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvReg, "field 'tvReg' and method 'onClick'");
    target.tvReg = finder.castView(view, R.id.tvReg, "field 'tvReg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled. The click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.ibBack = null;
    target.tvTitleHomepage = null;
    target.tvSave = null;
    target.imgShare = null;
    target.vInclude = null;
    target.imgLogo = null;
    target.vvv = null;
    target.edtUserCode = null;
    target.imgUserCode = null;
    target.lay1 = null;
    target.line = null;
    target.edtPassword = null;
    target.imgPassword = null;
    target.lay2 = null;
    target.tvForgotPwd = null;
    target.btnLogin = null;
    target.tvReg = null;
  }
}
