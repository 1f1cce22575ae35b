/*
 * Connects each view field of CompanyInfoActivity to the view with the matching layout ID, and
 * clears those fields again. bind looks up each ID in the given source, casts the view to the
 * field's declared type and assigns it straight onto the activity's package-visible fields. unbind
 * sets the same fields back to null. Both methods must cover the same fields, so a view field
 * added to or removed from the activity needs a matching change in each.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;

public class CompanyInfoActivity$$ViewBinder<T extends com.example.admin.dongdaoz_business.activitys.CompanyInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs after the layout holding these IDs has been set; the activity passes itself as both
     * target and source. Every lookup is required, so the first ID absent from the layout stops
     * binding with an error that quotes the description string. Any fields after it stay unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single scratch holder that each lookup overwrites before the next line reads it, so
        // lines can only be moved as find-and-assign pairs.
        View view;
        // The third argument only names the field in error messages, so it is kept equal to the
        // field's name to make a failure point at the right member.
        view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack'");
        // castView converts the plain View to the field's declared type, here ImageButton. A
        // layout view of another class fails at this step rather than at first use.
        target.ibBack = finder.castView(view, R.id.ibBack, "field 'ibBack'");
        view = finder.findRequiredView(source, R.id.tv_title_homepage, "field 'tvTitleHomepage'");
        target.tvTitleHomepage = finder.castView(view, R.id.tv_title_homepage, "field 'tvTitleHomepage'");
        view = finder.findRequiredView(source, R.id.tvSave, "field 'tvSave'");
        target.tvSave = finder.castView(view, R.id.tvSave, "field 'tvSave'");
        view = finder.findRequiredView(source, R.id.imgShare, "field 'imgShare'");
        target.imgShare = finder.castView(view, R.id.imgShare, "field 'imgShare'");
        // logo is declared as a RoundedImageView, so the layout element with this ID must be one
        // for the cast to pass.
        view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
        target.logo = finder.castView(view, R.id.logo, "field 'logo'");
        view = finder.findRequiredView(source, R.id.next1, "field 'next1'");
        target.next1 = finder.castView(view, R.id.next1, "field 'next1'");
        view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
        target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
        view = finder.findRequiredView(source, R.id.tv_viptype, "field 'tvViptype'");
        target.tvViptype = finder.castView(view, R.id.tv_viptype, "field 'tvViptype'");
        view = finder.findRequiredView(source, R.id.next2, "field 'next2'");
        target.next2 = finder.castView(view, R.id.next2, "field 'next2'");
        view = finder.findRequiredView(source, R.id.rl2, "field 'rl2'");
        target.rl2 = finder.castView(view, R.id.rl2, "field 'rl2'");
        view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
        // Divider fields are declared as plain View, so the found view is assigned without a cast.
        // line3, line4, line6 and line7 are handled the same way.
        target.line2 = view;
        view = finder.findRequiredView(source, R.id.tv_gongsiname, "field 'tvGongsiname'");
        target.tvGongsiname = finder.castView(view, R.id.tv_gongsiname, "field 'tvGongsiname'");
        view = finder.findRequiredView(source, R.id.rl3, "field 'rl3'");
        target.rl3 = finder.castView(view, R.id.rl3, "field 'rl3'");
        view = finder.findRequiredView(source, R.id.tv_jiben, "field 'tvJiben'");
        target.tvJiben = finder.castView(view, R.id.tv_jiben, "field 'tvJiben'");
        view = finder.findRequiredView(source, R.id.tv_totalrenshu, "field 'tvTotalrenshu'");
        target.tvTotalrenshu = finder.castView(view, R.id.tv_totalrenshu, "field 'tvTotalrenshu'");
        view = finder.findRequiredView(source, R.id.rl4, "field 'rl4'");
        target.rl4 = finder.castView(view, R.id.rl4, "field 'rl4'");
        view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
        target.line3 = view;
        view = finder.findRequiredView(source, R.id.tv_yipaisongrenshu, "field 'tvYipaisongrenshu'");
        target.tvYipaisongrenshu = finder.castView(view, R.id.tv_yipaisongrenshu, "field 'tvYipaisongrenshu'");
        view = finder.findRequiredView(source, R.id.rl5, "field 'rl5'");
        target.rl5 = finder.castView(view, R.id.rl5, "field 'rl5'");
        view = finder.findRequiredView(source, R.id.line4, "field 'line4'");
        target.line4 = view;
        view = finder.findRequiredView(source, R.id.tv_shengyurenshu, "field 'tvShengyurenshu'");
        target.tvShengyurenshu = finder.castView(view, R.id.tv_shengyurenshu, "field 'tvShengyurenshu'");
        view = finder.findRequiredView(source, R.id.rl6, "field 'rl6'");
        target.rl6 = finder.castView(view, R.id.rl6, "field 'rl6'");
        view = finder.findRequiredView(source, R.id.tv_jianlicount, "field 'tvJianlicount'");
        target.tvJianlicount = finder.castView(view, R.id.tv_jianlicount, "field 'tvJianlicount'");
        view = finder.findRequiredView(source, R.id.rl7, "field 'rl7'");
        target.rl7 = finder.castView(view, R.id.rl7, "field 'rl7'");
        view = finder.findRequiredView(source, R.id.line6, "field 'line6'");
        target.line6 = view;
        view = finder.findRequiredView(source, R.id.tv_todaycount, "field 'tvTodaycount'");
        target.tvTodaycount = finder.castView(view, R.id.tv_todaycount, "field 'tvTodaycount'");
        view = finder.findRequiredView(source, R.id.rl8, "field 'rl8'");
        target.rl8 = finder.castView(view, R.id.rl8, "field 'rl8'");
        view = finder.findRequiredView(source, R.id.line7, "field 'line7'");
        target.line7 = view;
        view = finder.findRequiredView(source, R.id.tv_totalcount, "field 'tvTotalcount'");
        target.tvTotalcount = finder.castView(view, R.id.tv_totalcount, "field 'tvTotalcount'");
        view = finder.findRequiredView(source, R.id.rl9, "field 'rl9'");
        target.rl9 = finder.castView(view, R.id.rl9, "field 'rl9'");
        view = finder.findRequiredView(source, R.id.tv_shangjinxinxi, "field 'tvShangjinxinxi'");
        target.tvShangjinxinxi = finder.castView(view, R.id.tv_shangjinxinxi, "field 'tvShangjinxinxi'");
        view = finder.findRequiredView(source, R.id.tv_yidashangmoney, "field 'tvYidashangmoney'");
        target.tvYidashangmoney = finder.castView(view, R.id.tv_yidashangmoney, "field 'tvYidashangmoney'");
        view = finder.findRequiredView(source, R.id.rl10, "field 'rl10'");
        target.rl10 = finder.castView(view, R.id.rl10, "field 'rl10'");
        view = finder.findRequiredView(source, R.id.tv_shengyu, "field 'tvShengyu'");
        target.tvShengyu = finder.castView(view, R.id.tv_shengyu, "field 'tvShengyu'");
        view = finder.findRequiredView(source, R.id.tv_shengyudashangmoney, "field 'tvShengyudashangmoney'");
        target.tvShengyudashangmoney = finder.castView(view, R.id.tv_shengyudashangmoney, "field 'tvShengyudashangmoney'");
        view = finder.findRequiredView(source, R.id.next3, "field 'next3'");
        target.next3 = finder.castView(view, R.id.next3, "field 'next3'");
        view = finder.findRequiredView(source, R.id.rl11, "field 'rl11'");
        target.rl11 = finder.castView(view, R.id.rl11, "field 'rl11'");
        // The last three fields keep underscore names, and their description strings copy those
        // names exactly as written.
        view = finder.findRequiredView(source, R.id.tv_xingyongfen, "field 'tv_xingyongfen'");
        target.tv_xingyongfen = finder.castView(view, R.id.tv_xingyongfen, "field 'tv_xingyongfen'");
        view = finder.findRequiredView(source, R.id.tv_kechongzhi, "field 'tv_kechongzhi'");
        target.tv_kechongzhi = finder.castView(view, R.id.tv_kechongzhi, "field 'tv_kechongzhi'");
        view = finder.findRequiredView(source, R.id.tv_totalmoney, "field 'tv_totalmoney'");
        target.tv_totalmoney = finder.castView(view, R.id.tv_totalmoney, "field 'tv_totalmoney'");
    }

    /**
     * Drops every reference that bind set, so after this call any code reading these fields gets
     * null instead of a view from the layout.
     */
    @Override public void unbind(T target) {
        target.ibBack = null;
        target.tvTitleHomepage = null;
        target.tvSave = null;
        target.imgShare = null;
        target.logo = null;
        target.next1 = null;
        target.rl1 = null;
        target.tvViptype = null;
        target.next2 = null;
        target.rl2 = null;
        target.line2 = null;
        target.tvGongsiname = null;
        target.rl3 = null;
        target.tvJiben = null;
        target.tvTotalrenshu = null;
        target.rl4 = null;
        target.line3 = null;
        target.tvYipaisongrenshu = null;
        target.rl5 = null;
        target.line4 = null;
        target.tvShengyurenshu = null;
        target.rl6 = null;
        target.tvJianlicount = null;
        target.rl7 = null;
        target.line6 = null;
        target.tvTodaycount = null;
        target.rl8 = null;
        target.line7 = null;
        target.tvTotalcount = null;
        target.rl9 = null;
        target.tvShangjinxinxi = null;
        target.tvYidashangmoney = null;
        target.rl10 = null;
        target.tvShengyu = null;
        target.tvShengyudashangmoney = null;
        target.next3 = null;
        target.rl11 = null;
        target.tv_xingyongfen = null;
        target.tv_kechongzhi = null;
        target.tv_totalmoney = null;
    }
}
