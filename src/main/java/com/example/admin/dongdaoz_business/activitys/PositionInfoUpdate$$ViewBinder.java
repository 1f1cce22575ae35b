/*
 * Wires the edit-posting screen's views into the activity. bind looks up each view by resource ID
 * in the given source and casts it into the matching field of the target. Rows and buttons that
 * take clicks also get a debounced listener that forwards to the target's single onClick, which
 * tells them apart by view ID. unbind clears the same fields, so bind must run before any field is
 * read, and unbind only once the views are no longer used.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.admin.dongdaoz_business.R;

/**
 * Works with PositionInfoUpdate or a subclass, so each assignment writes a package-visible field
 * declared there; renaming or hiding one of those fields means changing the matching lines here.
 */
public class PositionInfoUpdate$$ViewBinder<T extends PositionInfoUpdate> implements ButterKnife.ViewBinder<T> {
    /**
     * Each step pairs findRequiredView, which throws with the given description when the ID is not
     * found in source, with castView, which throws when the view is not the field's declared type.
     * A layout that drops or retypes one of these IDs therefore stops binding at that view rather
     * than leaving a null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack' and method 'onClick'");
        target.ibBack = finder.castView(view, R.id.ibBack, "field 'ibBack'");
        // DebouncingOnClickListener ignores a click that arrives while an earlier click from a
        // bound view is still pending, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views described only as a field, like this title, get no listener; only those described
        // with "method 'onClick'" are made clickable here.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.wintop, "field 'wintop'");
        target.wintop = finder.castView(view, R.id.wintop, "field 'wintop'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.positionName, "field 'positionName'");
        target.positionName = finder.castView(view, R.id.positionName, "field 'positionName'");
        view = finder.findRequiredView(source, R.id.tvWorkYear, "field 'tvWorkYear'");
        target.tvWorkYear = finder.castView(view, R.id.tvWorkYear, "field 'tvWorkYear'");
        view = finder.findRequiredView(source, R.id.etWorkYear, "field 'etWorkYear'");
        target.etWorkYear = finder.castView(view, R.id.etWorkYear, "field 'etWorkYear'");
        // The whole row takes the click, not just the text inside it, so a tap anywhere on the
        // work-year row reaches onClick.
        view = finder.findRequiredView(source, R.id.relaWorkYear, "field 'relaWorkYear' and method 'onClick'");
        target.relaWorkYear = finder.castView(view, R.id.relaWorkYear, "field 'relaWorkYear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvMonthlyPay, "field 'tvMonthlyPay'");
        target.tvMonthlyPay = finder.castView(view, R.id.tvMonthlyPay, "field 'tvMonthlyPay'");
        view = finder.findRequiredView(source, R.id.etMonthlyPay, "field 'etMonthlyPay'");
        target.etMonthlyPay = finder.castView(view, R.id.etMonthlyPay, "field 'etMonthlyPay'");
        view = finder.findRequiredView(source, R.id.relaMonthPay, "field 'relaMonthPay' and method 'onClick'");
        target.relaMonthPay = finder.castView(view, R.id.relaMonthPay, "field 'relaMonthPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvDegree, "field 'tvDegree'");
        target.tvDegree = finder.castView(view, R.id.tvDegree, "field 'tvDegree'");
        view = finder.findRequiredView(source, R.id.etDegree, "field 'etDegree'");
        target.etDegree = finder.castView(view, R.id.etDegree, "field 'etDegree'");
        view = finder.findRequiredView(source, R.id.relaDegree, "field 'relaDegree' and method 'onClick'");
        target.relaDegree = finder.castView(view, R.id.relaDegree, "field 'relaDegree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
        view = finder.findRequiredView(source, R.id.etCount, "field 'etCount'");
        target.etCount = finder.castView(view, R.id.etCount, "field 'etCount'");
        view = finder.findRequiredView(source, R.id.tvLightSpot, "field 'tvLightSpot'");
        target.tvLightSpot = finder.castView(view, R.id.tvLightSpot, "field 'tvLightSpot'");
        view = finder.findRequiredView(source, R.id.etlightSpot, "field 'etlightSpot'");
        target.etlightSpot = finder.castView(view, R.id.etlightSpot, "field 'etlightSpot'");
        view = finder.findRequiredView(source, R.id.relaLightSpot, "field 'relaLightSpot' and method 'onClick'");
        target.relaLightSpot = finder.castView(view, R.id.relaLightSpot, "field 'relaLightSpot'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.hangye, "field 'hangye'");
        target.hangye = finder.castView(view, R.id.hangye, "field 'hangye'");
        view = finder.findRequiredView(source, R.id.etHangye, "field 'etHangye'");
        target.etHangye = finder.castView(view, R.id.etHangye, "field 'etHangye'");
        view = finder.findRequiredView(source, R.id.relaHangye, "field 'relaHangye' and method 'onClick'");
        target.relaHangye = finder.castView(view, R.id.relaHangye, "field 'relaHangye'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvPositionInfo, "field 'tvPositionInfo'");
        target.tvPositionInfo = finder.castView(view, R.id.tvPositionInfo, "field 'tvPositionInfo'");
        // tvpositionInfo and tvPositionInfo differ only in case but are separate IDs and fields;
        // the lower-case one holds the description text that the activity loads, submits and
        // updates from the sub-screen.
        view = finder.findRequiredView(source, R.id.tvpositionInfo, "field 'tvpositionInfo'");
        target.tvpositionInfo = finder.castView(view, R.id.tvpositionInfo, "field 'tvpositionInfo'");
        view = finder.findRequiredView(source, R.id.relaMiaoshu, "field 'relaMiaoshu' and method 'onClick'");
        target.relaMiaoshu = finder.castView(view, R.id.relaMiaoshu, "field 'relaMiaoshu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // fabu's click runs the form checks and the edit request in onClick.
        view = finder.findRequiredView(source, R.id.fabu, "field 'fabu' and method 'onClick'");
        target.fabu = finder.castView(view, R.id.fabu, "field 'fabu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvzhuanye2 holds the major-requirement text, while its row relazhuanye is bound further
        // down for clicks only.
        view = finder.findRequiredView(source, R.id.tvzhuanye2, "field 'tvzhuanye2'");
        target.tvzhuanye2 = finder.castView(view, R.id.tvzhuanye2, "field 'tvzhuanye2'");
        // rl_dashang is the row that the toggle shows and hides; a click on it opens the
        // reward-level picker.
        view = finder.findRequiredView(source, R.id.rl_dashang, "field 'rl_dashang' and method 'onClick'");
        target.rl_dashang = finder.castView(view, R.id.rl_dashang, "field 'rl_dashang'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_dashang2, "field 'tv_dashang2'");
        target.tv_dashang2 = finder.castView(view, R.id.tv_dashang2, "field 'tv_dashang2'");
        // togglebutton uses the app's own ToggleButton type, so castView checks against that class
        // rather than a platform widget.
        view = finder.findRequiredView(source, R.id.togglebutton, "field 'togglebutton'");
        target.togglebutton = finder.castView(view, R.id.togglebutton, "field 'togglebutton'");
        view = finder.findRequiredView(source, R.id.tv_dahsngshengyu, "field 'tv_dahsngshengyu'");
        target.tv_dahsngshengyu = finder.castView(view, R.id.tv_dahsngshengyu, "field 'tv_dahsngshengyu'");
        // relazhuanye is looked up only for its click and has no field, so unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.relazhuanye, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Drops the target's references to the views; the listeners stay attached to the views
     * themselves, and after this any method call on these fields throws NullPointerException.
     */
    @Override public void unbind(T target) {
        target.ibBack = null;
        target.title = null;
        target.wintop = null;
        target.tvTitle = null;
        target.positionName = null;
        target.tvWorkYear = null;
        target.etWorkYear = null;
        target.relaWorkYear = null;
        target.tvMonthlyPay = null;
        target.etMonthlyPay = null;
        target.relaMonthPay = null;
        target.tvDegree = null;
        target.etDegree = null;
        target.relaDegree = null;
        target.tvCount = null;
        target.etCount = null;
        target.tvLightSpot = null;
        target.etlightSpot = null;
        target.relaLightSpot = null;
        target.hangye = null;
        target.etHangye = null;
        target.relaHangye = null;
        target.tvPositionInfo = null;
        target.tvpositionInfo = null;
        target.relaMiaoshu = null;
        target.fabu = null;
        target.tvzhuanye2 = null;
        target.rl_dashang = null;
        target.tv_dashang2 = null;
        target.togglebutton = null;
        target.tv_dahsngshengyu = null;
    }
}
