/*
 * Binds the login screen's thirteen views from the layout into the fields of a LoginActivityNew
 * target, and clears them again. bind looks each id up with findRequiredView, which fails with the
 * quoted field description if the view is missing. It then casts the view to the field's declared
 * type. unbind nulls the same thirteen fields, so the target no longer holds the views.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;

public class LoginActivityNew$$ViewBinder<T extends com.example.admin.dongdaoz_business.activitys.LoginActivityNew> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the Finder searches; here it is the activity passed through
   * ButterKnife.bind(this). The string argument only feeds the error message when a lookup or cast
   * fails.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgLogo, "field 'imgLogo'");
    target.imgLogo = finder.castView(view, R.id.imgLogo, "field 'imgLogo'");
    view = finder.findRequiredView(source, R.id.edtUserCode, "field 'edtUserCode'");
    target.edtUserCode = finder.castView(view, R.id.edtUserCode, "field 'edtUserCode'");
    view = finder.findRequiredView(source, R.id.imgUserCode, "field 'imgUserCode'");
    target.imgUserCode = finder.castView(view, R.id.imgUserCode, "field 'imgUserCode'");
    view = finder.findRequiredView(source, R.id.lay1, "field 'lay1'");
    target.lay1 = finder.castView(view, R.id.lay1, "field 'lay1'");
    // line and vvv are declared as plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.edtPassword, "field 'edtPassword'");
    target.edtPassword = finder.castView(view, R.id.edtPassword, "field 'edtPassword'");
    view = finder.findRequiredView(source, R.id.imgPassword, "field 'imgPassword'");
    target.imgPassword = finder.castView(view, R.id.imgPassword, "field 'imgPassword'");
    view = finder.findRequiredView(source, R.id.lay2, "field 'lay2'");
    target.lay2 = finder.castView(view, R.id.lay2, "field 'lay2'");
    view = finder.findRequiredView(source, R.id.tvForgotPwd, "field 'tvForgotPwd'");
    target.tvForgotPwd = finder.castView(view, R.id.tvForgotPwd, "field 'tvForgotPwd'");
    view = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btnLogin, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.tvReg, "field 'tvReg'");
    target.tvReg = finder.castView(view, R.id.tvReg, "field 'tvReg'");
    view = finder.findRequiredView(source, R.id.xx, "field 'xx'");
    target.xx = finder.castView(view, R.id.xx, "field 'xx'");
    view = finder.findRequiredView(source, R.id.vvv, "field 'vvv'");
    target.vvv = view;
  }

  /**
   * Must list every field that bind sets; a field left out here would keep referencing its view
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.imgLogo = null;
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
    target.xx = null;
    target.vvv = null;
  }
}
