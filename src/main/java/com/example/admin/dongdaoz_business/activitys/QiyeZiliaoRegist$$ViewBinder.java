/*
 * Connects the activity's layout to its fields. bind looks up each required view by id in the
 * source and casts it into the matching field of the target. For the thirteen clickable views, it
 * also attaches a debounced listener that forwards to the target's single onClick, where the view
 * id picks the action. unbind clears the same twenty-seven fields. bind must run after the content
 * view exists, because every lookup is required; the activity calls ButterKnife.bind right after
 * setContentView.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.example.admin.dongdaoz_business.R;

public class QiyeZiliaoRegist$$ViewBinder<T extends QiyeZiliaoRegist> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which throws with the quoted description when the id is
   * absent from the source. A layout missing any of these ids therefore stops binding at that
   * view, and fields bound before it stay set. One local view variable is reused for every
   * lookup-and-cast pair.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method because this view fills ibBack and also
    // routes clicks to onClick. castView reports its own shorter description if the view cannot be
    // cast to the field's type.
    view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack' and method 'onClick'");
    target.ibBack = finder.castView(view, R.id.ibBack, "field 'ibBack'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession and passes the first
    // to doClick. The anonymous class captures the final target, so clicks still reach the
    // activity after bind has returned.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onClick'");
    target.tvSave = finder.castView(view, R.id.tvSave, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views whose description names no method only fill a field. top, companyPic and the text and
    // edit fields get no listener here.
    view = finder.findRequiredView(source, R.id.top, "field 'top'");
    target.top = finder.castView(view, R.id.top, "field 'top'");
    view = finder.findRequiredView(source, R.id.companyPic, "field 'companyPic'");
    target.companyPic = finder.castView(view, R.id.companyPic, "field 'companyPic'");
    view = finder.findRequiredView(source, R.id.upPic, "field 'upPic' and method 'onClick'");
    target.upPic = finder.castView(view, R.id.upPic, "field 'upPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.companyName, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.companyName, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.dizhi, "field 'dizhi'");
    target.dizhi = finder.castView(view, R.id.dizhi, "field 'dizhi'");
    view = finder.findRequiredView(source, R.id.selectAddress, "field 'selectAddress' and method 'onClick'");
    target.selectAddress = finder.castView(view, R.id.selectAddress, "field 'selectAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.companySize, "field 'companySize'");
    target.companySize = finder.castView(view, R.id.companySize, "field 'companySize'");
    view = finder.findRequiredView(source, R.id.selectSize, "field 'selectSize' and method 'onClick'");
    target.selectSize = finder.castView(view, R.id.selectSize, "field 'selectSize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gonhsihangye, "field 'gonhsihangye'");
    target.gonhsihangye = finder.castView(view, R.id.gonhsihangye, "field 'gonhsihangye'");
    view = finder.findRequiredView(source, R.id.llhangye, "field 'llhangye' and method 'onClick'");
    target.llhangye = finder.castView(view, R.id.llhangye, "field 'llhangye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.companyIntoduction, "field 'companyIntoduction'");
    target.companyIntoduction = finder.castView(view, R.id.companyIntoduction, "field 'companyIntoduction'");
    view = finder.findRequiredView(source, R.id.llcompanyIntoduction, "field 'llcompanyIntoduction' and method 'onClick'");
    target.llcompanyIntoduction = finder.castView(view, R.id.llcompanyIntoduction, "field 'llcompanyIntoduction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contactName, "field 'contactName'");
    target.contactName = finder.castView(view, R.id.contactName, "field 'contactName'");
    view = finder.findRequiredView(source, R.id.contactNum, "field 'contactNum'");
    target.contactNum = finder.castView(view, R.id.contactNum, "field 'contactNum'");
    view = finder.findRequiredView(source, R.id.HRNum, "field 'HRNum'");
    target.HRNum = finder.castView(view, R.id.HRNum, "field 'HRNum'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    // The four environment slots, iv1 to iv4, each forward to onClick, where the id chooses which
    // slot index the upload uses.
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onClick'");
    target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onClick'");
    target.iv2 = finder.castView(view, R.id.iv2, "field 'iv2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv3, "field 'iv3' and method 'onClick'");
    target.iv3 = finder.castView(view, R.id.iv3, "field 'iv3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv4, "field 'iv4' and method 'onClick'");
    target.iv4 = finder.castView(view, R.id.iv4, "field 'iv4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.companyAddress, "field 'companyAddress'");
    target.companyAddress = finder.castView(view, R.id.companyAddress, "field 'companyAddress'");
    // selectQuyu is clickable, while companyAddress, bound just above, only shows the region that
    // was picked.
    view = finder.findRequiredView(source, R.id.selectQuyu, "field 'selectQuyu' and method 'onClick'");
    target.selectQuyu = finder.castView(view, R.id.selectQuyu, "field 'selectQuyu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llfazhanjieduan gets this debounced listener here. initListener in the activity later calls
    // setOnClickListener(this) on the same view, which replaces it, so that row reaches onClick
    // without debouncing.
    view = finder.findRequiredView(source, R.id.llfazhanjieduan, "field 'llfazhanjieduan' and method 'onClick'");
    target.llfazhanjieduan = finder.castView(view, R.id.llfazhanjieduan, "field 'llfazhanjieduan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fazhanjieduan, "field 'tv_fazhanjieduan'");
    target.tv_fazhanjieduan = finder.castView(view, R.id.tv_fazhanjieduan, "field 'tv_fazhanjieduan'");
  }

  /**
   * Sets each bound field back to null, so the activity stops referring to the views. Listeners
   * attached in bind remain on the views themselves; nothing here removes them.
   */
  @Override public void unbind(T target) {
    target.ibBack = null;
    target.tvSave = null;
    target.top = null;
    target.companyPic = null;
    target.upPic = null;
    target.companyName = null;
    target.dizhi = null;
    target.selectAddress = null;
    target.companySize = null;
    target.selectSize = null;
    target.gonhsihangye = null;
    target.llhangye = null;
    target.companyIntoduction = null;
    target.llcompanyIntoduction = null;
    target.contactName = null;
    target.contactNum = null;
    target.HRNum = null;
    target.iv = null;
    target.scrollview = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.companyAddress = null;
    target.selectQuyu = null;
    target.llfazhanjieduan = null;
    target.tv_fazhanjieduan = null;
  }
}
