/*
 * Connects YaoQingPositionActivity's six view fields to its layout. bind finds each required view
 * by id in source, casts it to the type of its field and assigns it on the target. unbind clears
 * the same six fields to null. A view that is missing or of the wrong type fails with the quoted
 * field description.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;

public class YaoQingPositionActivity$$ViewBinder<T extends YaoQingPositionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.yuyuemianshi, "field 'yuyuemianshi'");
    target.yuyuemianshi = finder.castView(view, R.id.yuyuemianshi, "field 'yuyuemianshi'");
    view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack'");
    target.ibBack = finder.castView(view, R.id.ibBack, "field 'ibBack'");
    // The id tv_title_homepage fills the field tvTitleHomepage, so the id and the field name
    // differ here.
    view = finder.findRequiredView(source, R.id.tv_title_homepage, "field 'tvTitleHomepage'");
    target.tvTitleHomepage = finder.castView(view, R.id.tv_title_homepage, "field 'tvTitleHomepage'");
    view = finder.findRequiredView(source, R.id.llll, "field 'llll'");
    target.llll = finder.castView(view, R.id.llll, "field 'llll'");
    view = finder.findRequiredView(source, R.id.fabu, "field 'fabu'");
    target.fabu = finder.castView(view, R.id.fabu, "field 'fabu'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.yuyuemianshi = null;
    target.ibBack = null;
    target.tvTitleHomepage = null;
    target.llll = null;
    target.fabu = null;
  }
}
