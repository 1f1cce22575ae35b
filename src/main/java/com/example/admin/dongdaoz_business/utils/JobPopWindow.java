/*
 * Shows a two-column job-category picker as a drop-down popup below a given view, and sends the
 * chosen job title back to the caller through a Handler. showWindow inflates the layout. It then
 * has initJobData bind the two ListViews and fill the category lists, and only then builds and
 * shows the popup. A left-list click stores its index in liftSelectId, and itemClick fills the
 * right list with the matching sub-list. A right-list click reads the title from that same
 * sub-list, posts it as message 10 and dismisses the popup. The caller's cover view is visible
 * only while the popup is open.
 */
package com.example.admin.dongdaoz_business.utils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.adapter.JobListAdapter;
import com.example.admin.dongdaoz_business.application.ApplicationEntry;
import com.example.admin.dongdaoz_business.entity.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Each showWindow call builds a new popup and new lists, so one instance can be shown again and
 * again; only positionCn keeps its value between showings.
 */
public class JobPopWindow {
    private LayoutInflater mInflater;
    private Activity activity;
    private View view;
    private TextView btnMsg;
    /**
     * Overlay view owned by the caller; it is made visible once the popup is shown and hidden
     * again when the popup closes.
     */
    private View cover;
    private PopupWindow popupWindow;

    /**
     * Receives the chosen title; the caller's handler has to check for what == 10 and read the
     * "position" bundle key.
     */
    private Handler mHandler;
    private ListView lvLeft;
    private ListView lvRight;
    /**
     * Left-column labels; index i selects the sub-list at the same position among
     * entities01..entities08, e.g. index 2 selects entities03.
     */
    private ArrayList<String> entities;
    /**
     * Backing list handed to adapter01, filled as a copy of entities.
     */
    private ArrayList<String> entities1;
    /**
     * Backing list handed to adapter02; holds a copy of whichever entitiesNN list is selected,
     * starting with entities01.
     */
    private ArrayList<String> entities2;
    /**
     * Sub-lists for the eight left entries, in the same order as entities; a title may appear in
     * several of them.
     */
    private ArrayList<String> entities01;
    private ArrayList<String> entities02;
    private ArrayList<String> entities03;
    private ArrayList<String> entities04;
    private ArrayList<String> entities05;
    private ArrayList<String> entities06;
    private ArrayList<String> entities07;
    private ArrayList<String> entities08;
    private JobListAdapter adapter01;
    private JobListAdapter adapter02;
    /**
     * Index of the last clicked left row; the right-list handler uses it to choose which sub-list
     * to read, so it must match the list currently copied into entities2.
     */
    private int liftSelectId;
    private ApplicationEntry app;
    private Object data;
    private List<Category> list;
    /**
     * Last chosen title; if no case matches in the right-list handler it keeps its previous value
     * (null before the first choice).
     */
    private String positionCn;

    /**
     * Only stores the collaborators; no views or lists exist until showWindow runs.
     */
    public JobPopWindow(Activity activity, TextView btnMsg, Handler mHandler, View cover) {
        this.activity = activity;
        this.app = (ApplicationEntry) activity.getApplication();
        this.btnMsg = btnMsg;
        this.mHandler = mHandler;
        this.cover = cover;
        list = new ArrayList<>();
    }

    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        cover.setAlpha(bgAlpha);
    }

    /**
     * Returns two thirds of the display height in pixels, truncated: a 1920-pixel-tall display
     * gives 1920 / 1.5 = 1280.
     */
    private int calHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float hh = dm.heightPixels / 1.5f;
        return (int) hh;
    }

    /**
     * The layout must be inflated into view before initJobData runs, because that method looks up
     * lvLeft and lvRight inside view.
     */
    public void showWindow(View parent) {

        mInflater = LayoutInflater.from(activity);
        view = mInflater
                .inflate(R.layout.activity_jobpark, null);
        RelativeLayout rl= (RelativeLayout) view.findViewById(R.id.vInclude);
        rl.setVisibility(View.GONE);
        // 加载数据

        initJobData();
        upLeftView();
        popupWindow = new PopupWindow(parent);

        // The listener hides cover on every dismissal, including touches outside the popup.
        popupWindow.setOnDismissListener(new poponDismissListener());

        // Focusable so the popup takes input such as the back key while it is open.
        popupWindow.setFocusable(true);

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full width, but only two thirds of the screen height, so the page below stays partly
        // visible.
        popupWindow.setHeight(calHeight());
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable so that a touch outside the
        // popup dismisses it; some platform versions ignore outside touches when no background is
        // set.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setContentView(view);
        // Anchored directly below parent; cover is shown only after the popup is on screen.
        popupWindow.showAsDropDown(parent);
        cover.setVisibility(View.VISIBLE);
        lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent,
                                    View view, int position, long id) {
                // The left list is redrawn, and liftSelectId is updated before itemClick so that
                // the right-list handler later reads the same sub-list that itemClick loads.
                adapter01.notifyDataSetInvalidated();
                liftSelectId = position;
                itemClick(position);
            }
        });
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {


                // position indexes the right list, which holds a copy of the sub-list picked by
                // liftSelectId, so reading the source list at the same position gives the
                // displayed title; e.g. left index 2 and right position 1 give entities03.get(1).
                switch (liftSelectId) {
                    case 0:
                        positionCn = entities01.get(position);
                        break;
                    case 1:
                        positionCn = entities02.get(position);
                        break;
                    case 2:
                        positionCn = entities03.get(position);
                        break;
                    case 3:
                        positionCn = entities04.get(position);
                        break;
                    case 4:
                        positionCn = entities05.get(position);
                        break;
                    case 5:
                        positionCn = entities06.get(position);
                        break;
                    case 6:
                        positionCn = entities07.get(position);
                        break;
                    case 7:
                        positionCn = entities08.get(position);
                        break;
                    default:
                        break;
                }

                // Message.obtain takes a message from the platform pool instead of allocating one;
                // the title travels in the bundle under "position".
                Message msg = Message.obtain();
                msg.what = 10;
                Bundle bundle = new Bundle();
                bundle.putString("position", positionCn);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
                // cover is hidden here directly as well as in the dismiss listener; both set the
                // same visibility, so the double call has no further effect.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    cover.setVisibility(View.GONE);
                }

            }
        });
    }

    private void upLeftView() {
        entities.add("全部");
        entities.add("销售总监/大客户");
        entities.add("汽车/医疗销售");
        entities.add("促销/导购/营业员");
        entities.add("顾问/理财/保险");
        entities.add("电商/微商");
        entities.add("销售/渠道");
        entities.add("运营/营销");
    }

    /**
     * Public, but it relies on showWindow having inflated view first. Every list is rebuilt from
     * scratch and the selection is reset to index 0, so each showing opens with entities01 on the
     * right.
     */
    public void initJobData() {
        lvLeft = (ListView) view.findViewById(R.id.lvLeft);
        lvRight = (ListView) view.findViewById(R.id.lvRight);
        entities = new ArrayList<String>();
        entities1 = new ArrayList<String>();
        entities2 = new ArrayList<String>();

        entities01 = new ArrayList<String>();
        entities02 = new ArrayList<String>();
        entities03 = new ArrayList<String>();
        entities04 = new ArrayList<String>();
        entities05 = new ArrayList<String>();
        entities06 = new ArrayList<String>();
        entities07 = new ArrayList<String>();
        entities08 = new ArrayList<String>();


        entities.add("全部");
        entities.add("销售总监/大客户");
        entities.add("汽车/医疗销售");
        entities.add("促销/导购/营业员");
        entities.add("顾问/理财/保险");
        entities.add("电商/微商");
        entities.add("销售/渠道");
        entities.add("运营/营销");

        entities01.add("大客户经理");
        entities01.add("会籍顾问");
        entities01.add("销售助理");
        entities01.add("保险客户经理");
        entities01.add("置业顾问");
        entities01.add("汽车销售");
        entities01.add("医药代表");
        entities01.add("招商专员");
        entities01.add("营业员");
        entities01.add("导购员");
        entities01.add("跨境电商专员");
        entities01.add("客户经理/主管");
        entities01.add("渠道经理/总监");
        entities01.add("运营专员");
        entities01.add("销售代表");
        entities01.add("企划宣传");
        entities01.add("活动专员");
        entities01.add("售前工程师");
        entities01.add("信用卡/银行卡业务");
        entities01.add("销售总监");
        entities01.add("网络营销");
        entities01.add("自媒体营销");
        entities01.add("在线营销/客服");
        entities01.add("课程顾问");
        entities01.add("地推专员");
        entities01.add("销售经理/主管");
        entities01.add("营销策划");
        entities01.add("媒体公关");
        entities01.add("渠道专员");
        entities01.add("淘宝客服");
        entities01.add("销售支持");
        entities01.add("区域销售");
        entities01.add("投资/理财顾问");
        entities01.add("市场专员");
        entities01.add("医疗器械销售");
        entities01.add("其他销售类职位");
        entities01.add("电话销售");
        entities01.add("微商");
        entities01.add("促销员");
        entities01.add("团购业务员/经理");

        entities02.add("销售总监");
        entities02.add("渠道经理/总监");
        entities02.add("销售经理/主管");
        entities02.add("大客户经理");
        entities02.add("客户经理/主管");
        entities03.add("汽车销售");
        entities03.add("医药代表");
        entities03.add("医疗器械销售");
        entities04.add("促销员");
        entities04.add("营业员");
        entities04.add("导购员");
        entities04.add("团购业务员/经理");
        entities04.add("地推专员");
        entities04.add("售前工程师");
        entities05.add("置业顾问");
        entities05.add("课程顾问");
        entities05.add("会籍顾问");
        entities05.add("投资/理财顾问");
        entities05.add("信用卡/银行卡业务");
        entities05.add("保险客户经理");
        entities05.add("招商专员");
        entities05.add("市场专员");
        entities05.add("在线营销/客服");
        entities05.add("跨境电商专员");
        entities06.add("微商");
        entities06.add("招商专员");
        entities06.add("跨境电商专员");
        entities06.add("市场专员");
        entities07.add("销售总监");
        entities07.add("渠道经理/总监");
        entities07.add("销售经理/主管");
        entities07.add("渠道专员");
        entities07.add("大客户经理");
        entities07.add("客户经理/主管");
        entities07.add("运营专员");
        entities07.add("销售代表");
        entities07.add("销售助理");
        entities07.add("销售支持");
        entities07.add("电话销售");
        entities07.add("区域销售");
        entities07.add("团购业务员/经理");
        entities07.add("汽车销售");
        entities07.add("医疗器械销售");
        entities07.add("营销策划");
        entities07.add("媒体公关");
        entities07.add("网络营销");
        entities08.add("企划宣传");
        entities08.add("运营专员");
        entities08.add("营销策划");
        entities08.add("媒体公关");
        entities08.add("网络营销");
        entities08.add("在线营销/客服");
        entities08.add("地推专员");
        entities08.add("自媒体营销");
        entities08.add("招商专员");
        entities08.add("市场专员");
        entities08.add("在线营销/客服");
        entities08.add("跨境电商专员");

        // The adapters get the separate lists entities1 and entities2, so the later clear and
        // addAll on entities2 never change entities01..entities08.
        entities1.addAll(entities);
        entities2.addAll(entities01);
        liftSelectId = 0;
        adapter01 = new JobListAdapter(activity, entities1, 1);
        adapter02 = new JobListAdapter(activity, entities2, 2);
        lvLeft.setAdapter(adapter01);
        lvRight.setAdapter(adapter02);

    }

    /**
     * Maps left index 0..7 to entities01..entities08 and copies that list into entities2 in place,
     * keeping the list object adapter02 was built with; any other index leaves the right list
     * unchanged. Both adapters are notified, so the left rows redraw as well.
     */
    public void itemClick(int position) {
        switch (position) {
            case 0:
                entities2.clear();
                entities2.addAll(entities01);
                adapter01.notifyDataSetChanged();
                adapter02.notifyDataSetChanged();
                break;
            case 1:
                entities2.clear();
                entities2.addAll(entities02);
                adapter01.notifyDataSetChanged();
                adapter02.notifyDataSetChanged();
                break;
            case 2:
                entities2.clear();
                entities2.addAll(entities03);
                adapter01.notifyDataSetChanged();
                adapter02.notifyDataSetChanged();
                break;
            case 3:
                entities2.clear();
                entities2.addAll(entities04);
                adapter01.notifyDataSetChanged();
                adapter02.notifyDataSetChanged();
                break;
            case 4:
                entities2.clear();
                entities2.addAll(entities05);
                adapter01.notifyDataSetChanged();
                adapter02.notifyDataSetChanged();
                break;
            case 5:
                entities2.clear();
                entities2.addAll(entities06);
                adapter01.notifyDataSetChanged();
                adapter02.notifyDataSetChanged();
                break;
            case 6:
                entities2.clear();
                entities2.addAll(entities07);
                adapter01.notifyDataSetChanged();
                adapter02.notifyDataSetChanged();
                break;
            case 7:
                entities2.clear();
                entities2.addAll(entities08);
                adapter01.notifyDataSetChanged();
                adapter02.notifyDataSetChanged();

                break;
            default:
                break;
        }

    }

    /**
     * Runs on every dismissal, both touches outside the popup and the explicit dismiss after a
     * choice, so cover does not stay visible once the popup has closed.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            cover.setVisibility(View.GONE);
        }
    }

}
