/*
 * Connects the interview manager fragment's six view fields to a layout and releases them again.
 * bind finds each id in the source as a required view, casts it to the field's declared type and
 * stores it on the target. unbind sets the same six fields back to null, so the fragment holds no
 * views once its view is torn down.
 */
package com.example.admin.dongdaoz_business.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;

public class InterviewManagerFragment2New$$ViewBinder<T extends InterviewManagerFragment2New> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks any of these ids fails here. The quoted text
   * names the field in that failure's message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack'");
    target.ibBack = finder.castView(view, R.id.ibBack, "field 'ibBack'");
    view = finder.findRequiredView(source, R.id.tv_title_homepage, "field 'tvTitleHomepage'");
    target.tvTitleHomepage = finder.castView(view, R.id.tv_title_homepage, "field 'tvTitleHomepage'");
    view = finder.findRequiredView(source, R.id.tvSave, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tvSave, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.imgShare, "field 'imgShare'");
    target.imgShare = finder.castView(view, R.id.imgShare, "field 'imgShare'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tablayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.managerViewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.managerViewpager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.ibBack = null;
    target.tvTitleHomepage = null;
    target.tvSave = null;
    target.imgShare = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
