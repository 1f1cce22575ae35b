/*
 * Shows an orders screen with two tabs, order records and invoice management. Each tab is a
 * fragment paged by a ViewPager, and the TabLayout mirrors that pager. onCreate binds the views
 * and colors the system bar, then runs initView, initData and initListener in that order; initData
 * needs the bound viewpager and tablayout. The back button only finishes the activity.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.adapter.FragmentAdapter2;
import com.example.admin.dongdaoz_business.application.ApplicationEntry;
import com.example.admin.dongdaoz_business.fragment.FaPiaoGuanliFragment;
import com.example.admin.dongdaoz_business.fragment.OrderRecordFragment;
import com.example.admin.dongdaoz_business.utils.SystemBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends FragmentActivity implements View.OnClickListener {
	@Bind(R.id.ibBack) ImageButton ibBack;
	@Bind(R.id.tv_title_homepage) TextView tvTitleHomepage;
	@Bind(R.id.tvSave) TextView tvSave;
	@Bind(R.id.imgShare) ImageView imgShare;
	@Bind(R.id.vInclude) RelativeLayout vInclude;
	@Bind(R.id.viewpager) ViewPager viewpager;
	@Bind(R.id.tablayout) TabLayout tablayout;
	/**
	 * fragmentList and titleList are matched by index: position 0 holds the order record fragment
	 * and its title, and position 1 holds the invoice fragment.
	 */
	private ArrayList<Fragment> fragmentList;
	private OrderRecordFragment orderRecordFragment;
	private FaPiaoGuanliFragment invoiceManageFragment;

	private List<String> titleList = new ArrayList<>();
	private FragmentAdapter2 mFragmentAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myorder);
		ButterKnife.bind(this);
		// Colors the system bar with the main_title color resource.
		SystemBarUtil.setSystemBarColor2(this,
						ContextCompat.getColor(this, R.color.main_title));
		ApplicationEntry.getInstance().addActivity(this);
		initView();
		initData();
		initListener();
	}

	private void initListener() {
		ibBack.setOnClickListener(this);
	}

	private void initData() {
		fragmentList = new ArrayList<>();
		orderRecordFragment = new OrderRecordFragment();
		invoiceManageFragment = new FaPiaoGuanliFragment();
		fragmentList.add(orderRecordFragment);
		fragmentList.add(invoiceManageFragment);

		titleList.add("订单记录");
		titleList.add("发票管理");
		// The support fragment manager is used because the fragments are support-library
		// Fragments, hosted here by a FragmentActivity.
		mFragmentAdapter = new FragmentAdapter2(getSupportFragmentManager(),fragmentList,titleList);
		// The pager opens on page 0, the order records tab.
		viewpager.setCurrentItem(0);
		viewpager.setAdapter(mFragmentAdapter);
		// setupWithViewPager builds one tab per adapter page and takes the tab text from the
		// adapter's page titles, so it has to follow setAdapter.
		tablayout.setupWithViewPager(viewpager);


	}

	private void initView() {
		tvTitleHomepage.setText("我的订单");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ibBack:
				finish();
				break;
		}
	}
}
