/*
 * Shows five interview lists as tabs over a view pager and keeps the chosen tab in the static
 * ApplicationEntry.myselectedposition, which outlives this fragment. getMyContentView inflates the
 * layout, binds the views and registers with EventBus. initData then builds the child fragments,
 * the adapter and the custom tabs, and restores the saved page. EventBus events with id 4 switch
 * tabs by name and post id 2 refresh requests for the lists involved, while an id 2 count event
 * updates the badge on the third tab. The subscription lasts until onDestroy, which outlives the
 * bound views.
 */
package com.example.admin.dongdaoz_business.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.adapter.FragmentAdapter2;
import com.example.admin.dongdaoz_business.adapter.FragmentViewPagerAdapter;
import com.example.admin.dongdaoz_business.application.ApplicationEntry;
import com.example.admin.dongdaoz_business.entity.EventBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InterviewManagerFragment2New extends BaseFragmentNew2 implements View.OnClickListener {




    @Bind(R.id.ibBack)
    ImageButton ibBack;
    @Bind(R.id.tv_title_homepage)
    TextView tvTitleHomepage;
    @Bind(R.id.tvSave)
    TextView tvSave;
    @Bind(R.id.imgShare)
    ImageView imgShare;
    @Bind(R.id.tablayout)
    TabLayout tabLayout;
    @Bind(R.id.managerViewpager)
    ViewPager viewPager;

    //vp集合
    private List<Fragment> fragmentList;

    //tab集合
    private List<String> titleList;

    /**
     * Badge on the third tab. It is assigned only when getMyView builds position 2, and the count
     * event reads it.
     */
    private TextView tv_countnum;


    //我的邀约
    Fragment0 fragment0;
    //收到预约
    Fragment1New fragment1;
    //待评价
    Fragment2New fragment2;
    //已面试
    Fragment3New fragmengt3;
    //未面试
    Fragment4New fragmengt4;

    private FragmentAdapter2 adapter2;

    /**
     * Receives every EventBean posted while registered, including the id 2 refresh events this
     * method posts itself. Among id 2 events, only the count string changes anything here.
     */
    @Subscribe
    public void onEventMainThread(EventBean eventBean) {


        if (eventBean.getEventId() == 4) {//界面间跳转
            switch (eventBean.getEventStr()) {
                case "跳转到我的邀请":
                    // The index is saved before the pager moves, so a pager that is recreated
                    // later still opens on this tab even when no view is bound now.
                    ApplicationEntry.myselectedposition = 0;
                    // viewPager is null between onDestroyView, where ButterKnife.unbind clears it,
                    // and onDestroy, while this subscriber is still registered.
                    if (viewPager != null) {
                        viewPager.setCurrentItem(0);
                    }
                    //刷新我的邀请列表
                    EventBus.getDefault().post(new EventBean(2, "刷新邀请列表", null));
                    break;
                // For example, this case stores 3, moves the pager to the fourth tab, then asks
                // both the 已面试 and 待评价 lists to refresh.
                case "跳转到已面试":
                    ApplicationEntry.myselectedposition = 3;
                    if (viewPager != null) {
                        viewPager.setCurrentItem(3);
                    }
                    //刷新已面试列表
                    EventBus.getDefault().post(new EventBean(2, "刷新已面试列表", null));
                    //刷新待评价列表
                    EventBus.getDefault().post(new EventBean(2, "刷新待评价列表", null));
                    break;
                case "跳转到未面试":
                    ApplicationEntry.myselectedposition = 4;
                    if (viewPager != null) {
                        viewPager.setCurrentItem(4);
                    }
                    //刷新未面试列表
                    EventBus.getDefault().post(new EventBean(2, "刷新未面试列表", null));
                    //刷新待评价列表
                    EventBus.getDefault().post(new EventBean(2, "刷新待评价列表", null));
                    break;
                case "跳转到面试管理，待评价":
                    Log.d("InterviewManagerFragmen", "跳转到面试管理，待评价");
                    ApplicationEntry.myselectedposition = 2;
                    if (viewPager != null) {
                        viewPager.setCurrentItem(2);
                    }

                    //刷新待评价列表
                    EventBus.getDefault().post(new EventBean(2, "刷新待评价列表", null));
                    break;
                case "跳转到面试管理，收到预约":
                    Log.d("InterviewManagerFragmen", "跳转到面试管理，收到预约");
                    ApplicationEntry.myselectedposition = 1;
                    if (viewPager != null) {
                        viewPager.setCurrentItem(1);
                    }
                    //刷新收到预约列表
                    EventBus.getDefault().post(new EventBean(2, "刷新收到预约列表", null));
                    break;
            }
        }


        // Count events: a count of 3 puts "3" on the badge and shows it, while a count of 0 hides
        // it. A bundle without "count" reads as 0.
        if (eventBean.getEventId() == 2) {
            switch (eventBean.getEventStr()) {
                case "待评价数":
                    Bundle bundle = eventBean.getBundle();
                    int count = bundle.getInt("count", 0);
                    tv_countnum.setText(count + "");
                    if (count == 0) {
                        tv_countnum.setVisibility(View.GONE);
                    } else {
                        tv_countnum.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering waits until here, so events still arrive after onDestroyView has cleared
        // the bound views.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected View getMyContentView(LayoutInflater inflater) {

        View view = inflater.inflate(R.layout.fragment_interview_manager2, null);
        ButterKnife.bind(this, view);
        // This runs each time the view is created, and EventBus rejects a second register of the
        // same subscriber, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initView() {
        ibBack.setVisibility(View.GONE);
        tvTitleHomepage.setText("面试管理");


    }


    /**
     * Needs the views bound in getMyContentView. The fragments, titles and tab views share indices
     * 0 to 4, the same numbers that the event handler and the tab listener pass to setCurrentItem.
     */
    @Override
    public void initData() {

        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();

        fragment0 = new Fragment0();
        fragment1 = new Fragment1New();
        fragment2 = new Fragment2New();
        fragmengt3 = new Fragment3New();
        fragmengt4 = new Fragment4New();


        fragmentList.add(fragment0);
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragmengt3);
        fragmentList.add(fragmengt4);


        titleList.add("我的邀约");
        titleList.add("收到预约");
        titleList.add("待评价");
        titleList.add("已评价");
        titleList.add("未面试");


        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getChildFragmentManager(), fragmentList, titleList);

        // With five pages, a limit of 4 keeps every other page alive, so switching tabs does not
        // recreate the lists.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(adapter);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager builds the tabs from the adapter, so the custom views are attached
        // after it. Each custom view is coloured from the saved index.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setCustomView(getMyView(0));
        tabLayout.getTabAt(1).setCustomView(getMyView(1));
        tabLayout.getTabAt(2).setCustomView(getMyView(2));
        tabLayout.getTabAt(3).setCustomView(getMyView(3));
        tabLayout.getTabAt(4).setCustomView(getMyView(4));

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The page is chosen by matching the custom view's text, so these strings must
                // stay equal to the entries in titleList. Text that matches none of them only
                // changes the colour.
                TextView title = (TextView) tab.getCustomView().findViewById(R.id.title);
                title.setTextColor(Color.RED);
                if ("我的邀约".equals(title.getText().toString())) {
                    viewPager.setCurrentItem(0);
                } else if ("收到预约".equals(title.getText().toString())) {
                    viewPager.setCurrentItem(1);
                } else if ("待评价".equals(title.getText().toString())) {
                    viewPager.setCurrentItem(2);
                } else if ("已评价".equals(title.getText().toString())) {
                    viewPager.setCurrentItem(3);
                } else if ("未面试".equals(title.getText().toString())) {
                    viewPager.setCurrentItem(4);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView title = (TextView) tab.getCustomView().findViewById(R.id.title);
                //tab文本默认样式
                title.setTextColor(Color.parseColor("#333333"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recording each page change is what lets initData and getMyView restore and
                // highlight the same tab on the next build.
                ApplicationEntry.myselectedposition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }


        });
        // Restores the last page, for example 3 if the user left on the fourth tab. That tab was
        // already coloured red by getMyView.
        viewPager.setCurrentItem(ApplicationEntry.myselectedposition);
        Log.d("InterviewManagerFragmen", "666666666666666666");
    }

    @Override
    public void initListener() {


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }

    }


    //tab设置自定义布局
    public View getMyView(int position) {
        // Inflates a new tab view on each call. The title comes from titleList, so titleList must
        // be filled first.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab2222, null);
        TextView txt_title = (TextView) view.findViewById(R.id.title);
        txt_title.setText(titleList.get(position));
        if (position == ApplicationEntry.myselectedposition) {
            //tab文本选中样式
            txt_title.setTextColor(Color.RED);
        } else {
            //tab文本默认样式
            txt_title.setTextColor(Color.parseColor("#333333"));
        }

        // The badge starts hidden and stays hidden until a count event with a non-zero count
        // arrives.
        if (position == 2) {
            tv_countnum = (TextView) view.findViewById(R.id.count);
            tv_countnum.setVisibility(View.GONE);
        }

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound fields are null, so code that runs later, such as a late event,
        // must check them.
        ButterKnife.unbind(this);
    }
}
