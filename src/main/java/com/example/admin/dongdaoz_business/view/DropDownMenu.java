/*
 * The constructor stacks three children: a 44 dp tab row, a 1 px line, and a FrameLayout
 * container. setDropDownMenu then fills the container in drawing order with the caller's content,
 * the mask, and a frame holding every popup. One index, currentTabPosition, ties a tab to its
 * popup and is shared by setTabText, isShowing, closeMenu and switchMenu. switchMenu always runs
 * closeMenu before opening another popup, so at most one popup and one highlighted tab are
 * visible. Before setDropDownMenu runs, the mask and popup frame are null; closeMenu checks for
 * that.
 */
package com.example.admin.dongdaoz_business.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Filter bar: a row of tabs, a line, and below them the content. Tapping a tab opens its popup
 * view over the content behind a dim mask; tapping the same tab or the mask closes it.
 */
public class DropDownMenu extends LinearLayout {
    private static final int TEXT_SELECTED = Color.parseColor("#ff7e00");
    private static final int TEXT_UNSELECTED = Color.parseColor("#333333");

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    /**
     * Null until setDropDownMenu runs. It then holds one child per tab, at the same index as the
     * tab.
     */
    private FrameLayout popupMenuViews;
    private View maskView;
    /**
     * Index of the open tab, -1 when closed.
     */
    private int currentTabPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));

        View underLine = new View(context);
        underLine.setBackgroundColor(Color.parseColor("#e5e5e5"));
        addView(underLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        containerView = new FrameLayout(context);
        // Takes the remaining height; the content, mask and popups are stacked inside it later.
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds one tab per text, paired by index with popupViews, and puts contentView under them.
     * Call once; the two lists must have the same size.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts.size() should be equal popupViews.size()");
        }
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i);
        }
        // Added first, so the mask and popup frame added after it draw above it.
        containerView.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        maskView = new View(getContext());
        // The half-transparent mask covers the content. Its click listener closes the menu, so a
        // tap on the dimmed area does not reach the content.
        maskView.setBackgroundColor(Color.parseColor("#88888888"));
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        maskView.setVisibility(GONE);
        containerView.addView(maskView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setBackgroundColor(Color.WHITE);
        popupMenuViews.setVisibility(GONE);
        for (View popup : popupViews) {
            // A popup still attached elsewhere is detached first, because a view can have only one
            // parent and addView would throw.
            if (popup.getParent() instanceof ViewGroup) {
                ((ViewGroup) popup.getParent()).removeView(popup);
            }
            // All popups start hidden; switchMenu shows only the one whose index matches the
            // tapped tab.
            popup.setVisibility(GONE);
            popupMenuViews.addView(popup, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The frame wraps its one visible popup's height, so it covers only the top of the content
        // and the mask shows below it.
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void addTab(String text, final int index) {
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(TEXT_UNSELECTED);
        tab.setPadding(dp(5), 0, dp(5), 0);
        tab.setText(text);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is captured per tab when it is created and matches the popup added at
                // the same position.
                switchMenu(index);
            }
        });
        // Equal weights split the row evenly; three tabs on a 360 dp row get 120 dp each.
        tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * Sets the text of the open tab; does nothing when the menu is closed.
     */
    public void setTabText(String text) {
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setText(text);
        }
    }

    public boolean isShowing() {
        return currentTabPosition != -1;
    }

    public void closeMenu() {
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setTextColor(TEXT_UNSELECTED);
            if (popupMenuViews != null) {
                popupMenuViews.getChildAt(currentTabPosition).setVisibility(GONE);
                popupMenuViews.setVisibility(GONE);
            }
            if (maskView != null) {
                maskView.setVisibility(GONE);
            }
            // Resetting to -1 last makes later closeMenu calls do nothing and makes isShowing
            // report false.
            currentTabPosition = -1;
        }
    }

    /**
     * Opens the popup of the tab at index, or closes the menu when that tab is already open.
     */
    private void switchMenu(int index) {
        if (currentTabPosition == index) {
            closeMenu();
            return;
        }
        // Closing first resets the old tab's colour and hides its popup. Moving from tab 0 to tab
        // 2 leaves only tab 2 highlighted.
        closeMenu();
        // Leaves the menu closed when no popup exists at this index.
        if (popupMenuViews == null || index >= popupMenuViews.getChildCount()) {
            return;
        }
        currentTabPosition = index;
        ((TextView) tabMenuView.getChildAt(index)).setTextColor(TEXT_SELECTED);
        popupMenuViews.getChildAt(index).setVisibility(VISIBLE);
        popupMenuViews.setVisibility(VISIBLE);
        // The mask is shown together with the popup, so a tap outside the popup closes the menu.
        maskView.setVisibility(VISIBLE);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
