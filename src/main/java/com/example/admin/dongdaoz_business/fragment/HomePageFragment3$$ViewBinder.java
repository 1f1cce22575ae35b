/*
 * Copies nine views from the fragment's view tree into its fields, then clears them again. bind
 * looks up each view by resource id in source, casts it to the type of its field and assigns it.
 * unbind sets every one of those fields to null, so the fragment keeps no view references
 * afterwards.
 */
package com.example.admin.dongdaoz_business.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;

public class HomePageFragment3$$ViewBinder<T extends com.example.admin.dongdaoz_business.fragment.HomePageFragment3> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent. The quoted field
    // name is used only in that error, so a layout that lacks any of these ids stops binding at
    // that view.
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.fragment_viewpager, "field 'fragment_viewpager'");
    target.fragment_viewpager = finder.castView(view, R.id.fragment_viewpager, "field 'fragment_viewpager'");
    view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tvCity, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.ivdown, "field 'ivdown'");
    target.ivdown = finder.castView(view, R.id.ivdown, "field 'ivdown'");
    view = finder.findRequiredView(source, R.id.mycity, "field 'mycity'");
    target.mycity = finder.castView(view, R.id.mycity, "field 'mycity'");
    view = finder.findRequiredView(source, R.id.lay1, "field 'lay1'");
    target.lay1 = finder.castView(view, R.id.lay1, "field 'lay1'");
    view = finder.findRequiredView(source, R.id.ib_xiaoxi, "field 'ibXiaoxi'");
    target.ibXiaoxi = finder.castView(view, R.id.ib_xiaoxi, "field 'ibXiaoxi'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.rl_xiaoxi, "field 'rlXiaoxi'");
    target.rlXiaoxi = finder.castView(view, R.id.rl_xiaoxi, "field 'rlXiaoxi'");
  }

  @Override
  public void unbind(T target) {
    // These are the same nine fields that bind assigns. ButterKnife.unbind, called from the
    // fragment's onDestroyView, ends up here.
    target.tablayout = null;
    target.fragment_viewpager = null;
    target.tvCity = null;
    target.ivdown = null;
    target.mycity = null;
    target.lay1 = null;
    target.ibXiaoxi = null;
    target.tvCount = null;
    target.rlXiaoxi = null;
  }
}
