/*
 * Connects a ZhiweiMiaoshuQy instance to its layout. bind finds thirteen views by id in the source
 * and casts each into the matching field of the target. On five of them (ibBack, tvSave,
 * voiceInput, cancle, voiceInput2) it installs a listener that forwards the click to
 * target.onClick. unbind clears all thirteen fields again.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.admin.dongdaoz_business.R;

/**
 * ButterKnife 为 ZhiweiMiaoshuQy 生成的视图绑定类, 负责绑定控件和点击事件.
 * @param <T>
 */
public class ZhiweiMiaoshuQy$$ViewBinder<T extends ZhiweiMiaoshuQy> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted strings only feed the error findRequiredView raises when an id is absent, so every
   * one of these ids must exist in the layout or binding stops at the first missing view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack' and method 'onClick'");
    //** 返回上一个页面 */
    target.ibBack = finder.castView(view, R.id.ibBack, "field 'ibBack'");
    // DebouncingOnClickListener filters rapid repeated clicks; p0 is the clicked view, and onClick
    // tells the five clickable views apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_homepage, "field 'tvTitleHomepage'");
    //* 标题展示 */
    target.tvTitleHomepage = finder.castView(view, R.id.tv_title_homepage, "field 'tvTitleHomepage'");
    view = finder.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onClick'");
    //* 保存 */
    target.tvSave = finder.castView(view, R.id.tvSave, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgShare, "field 'imgShare'");
    //* 分享 */
    target.imgShare = finder.castView(view, R.id.imgShare, "field 'imgShare'");
    view = finder.findRequiredView(source, R.id.editText, "field 'editText'");
    //** 编写信息的区域 */
    target.editText = finder.castView(view, R.id.editText, "field 'editText'");
    view = finder.findRequiredView(source, R.id.rela, "field 'rela'");
    //** 编写信息的区域bootom */
    target.rela = finder.castView(view, R.id.rela, "field 'rela'");
    // voiceInput forwards its clicks like the others, but the target's onClick switch has no case
    // for this id, so those clicks reach its default branch.
    view = finder.findRequiredView(source, R.id.voiceInput, "field 'voiceInput' and method 'onClick'");
    /**
     * 语音输入的入口
     */
    target.voiceInput = finder.castView(view, R.id.voiceInput, "field 'voiceInput'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A View holds one click listener, so the listener set on cancle in the activity's
    // initListener replaces this one.
    view = finder.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onClick'");
    //* 取消语音输入的 */
    target.cancle = finder.castView(view, R.id.cancle, "field 'cancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linearlayout, "field 'linearlayout'");
    //* 包括取消语音输入图按钮以及声音变换界面 */
    target.linearlayout = finder.castView(view, R.id.linearlayout, "field 'linearlayout'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    //* 语音说话的时候展示声音滚动效果的 */
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv_zishu, "field 'tv_zishu'");
    //* 监控文本输入文字个数 */
    target.tv_zishu = finder.castView(view, R.id.tv_zishu, "field 'tv_zishu'");
    view = finder.findRequiredView(source, R.id.iv_anim, "field 'iv_anim'");
    //* 动画图片 */
    target.iv_anim = finder.castView(view, R.id.iv_anim, "field 'iv_anim'");
    view = finder.findRequiredView(source, R.id.voiceInput2, "field 'voiceInput2' and method 'onClick'");
    /**
     * 下面的语音输入
     */
    target.voiceInput2 = finder.castView(view, R.id.voiceInput2, "field 'voiceInput2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the same thirteen fields bind filled; the click listeners attached in bind are not
   * removed here.
   */
  @Override public void unbind(T target) {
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
