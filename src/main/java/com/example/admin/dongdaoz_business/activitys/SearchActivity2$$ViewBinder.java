/*
 * Looks up the six views of a SearchActivity2 in the given source and stores them in its fields,
 * and sets those fields back to null on unbind. ButterKnife.bind(this) in the activity runs bind,
 * and ButterKnife.unbind(this) in its onDestroy runs unbind.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.view.DropDownMenu;
import com.example.admin.dongdaoz_business.view.LoadingView;

public class SearchActivity2$$ViewBinder<T extends SearchActivity2> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id and then cast to the field's type. findRequiredView fails with the
   * quoted field name when the layout lacks that id, so a renamed id in the layout breaks binding
   * at startup. loadingView2 is not handled here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dropdownmenu, "field 'dropdownmenu'");
    target.dropdownmenu = finder.castView(view, R.id.dropdownmenu, "field 'dropdownmenu'");
    view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack'");
    target.ibBack = finder.castView(view, R.id.ibBack, "field 'ibBack'");
    view = finder.findRequiredView(source, R.id.tv_title_homepage, "field 'tvTitleHomepage'");
    target.tvTitleHomepage = finder.castView(view, R.id.tv_title_homepage, "field 'tvTitleHomepage'");
    view = finder.findRequiredView(source, R.id.tvSave, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tvSave, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.imgShare, "field 'imgShare'");
    target.imgShare = finder.castView(view, R.id.imgShare, "field 'imgShare'");
    view = finder.findRequiredView(source, R.id.loadingview, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingview, "field 'loadingView'");
  }

  /**
   * Drops the references to the six views so the destroyed activity no longer holds them.
   */
  @Override public void unbind(T target) {
    target.dropdownmenu = null;
    target.ibBack = null;
    target.tvTitleHomepage = null;
    target.tvSave = null;
    target.imgShare = null;
    target.loadingView = null;
  }
}
