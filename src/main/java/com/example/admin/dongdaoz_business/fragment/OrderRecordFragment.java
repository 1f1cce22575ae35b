/*
 * Lists the user's order records in a pull-to-refresh list, fetched ten at a time over Volley as
 * OrderBean responses. The page field holds the last requested page. A pull down sends handler
 * message 1 to reload page 1, a pull up sends message 2 for the next page, and onResume also
 * reloads page 1. getdata builds the request, clears the list when page 1 succeeds, appends the
 * results, and closes the HUD and the pull indicator. On failure it steps the page back. lazyLoad
 * issues the first load once the views are ready.
 */
package com.example.admin.dongdaoz_business.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.adapter.CommonAdapter;
import com.example.admin.dongdaoz_business.adapter.ViewHolder;
import com.example.admin.dongdaoz_business.application.ApplicationEntry;
import com.example.admin.dongdaoz_business.entity.OrderBean;
import com.example.admin.dongdaoz_business.provider.Const;
import com.example.admin.dongdaoz_business.utils.GsonRequest;
import com.example.admin.dongdaoz_business.utils.MobileStateUtil;
import com.example.admin.dongdaoz_business.utils.StringUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

public class OrderRecordFragment extends BaseFragment {

    private View view;

    @Bind(R.id.mListview)
    PullToRefreshListView mListview;

    @Bind(R.id.ll)
    LinearLayout ll;

    private CommonAdapter<OrderBean.ListBean> adapter;

    /**
     * Pages count from 1. The value is raised before a next-page request and lowered again if that
     * request fails.
     */
    private int page = 1;

    /**
     * Backing list shared with the adapter. Responses change it and then notify the adapter.
     */
    private List<OrderBean.ListBean> list = new ArrayList<>();

    private ApplicationEntry app;
    private KProgressHUD hud;
    /**
     * isPrepared becomes true once onCreateView has bound the views and attached the adapter.
     * mHasLoadedOnce becomes true on the first response of any state, after which lazyLoad does
     * nothing.
     */
    private boolean isPrepared;
    private boolean mHasLoadedOnce;

    @Bind(R.id.nodata)
    ImageView nodata;
    //刷新
    private Handler handler = new Handler() {
        // what 1 reloads from page 1 and what 2 loads the next page. Both show the HUD, and
        // getdata dismisses it when the load ends.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    page = 1;
                    show2("加载中....");
                    getdata(page);
                    break;
                case 2:
                    page++;
                    show2("加载中....");
                    getdata(page);
                    break;
            }
        }
    };

    /**
     * Reuses the current HUD, or builds a new one if disMiss2 has cleared it, then updates the
     * label and shows it.
     */
    public void show2(String msg) {
        if (hud == null) {
            //设置进度对话框的属性
            hud = new KProgressHUD(getActivity());
            hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(true);
        }

        hud.setLabel(msg);
        hud.show();
    }

    //让进度条消失
    public void disMiss2() {
        if (hud != null) {
            hud.dismiss();
            // Dropping the reference makes the next show2 create a new HUD.
            hud = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //刷新数据
        page = 1;
        getdata(page);
    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_orderrecord, null);
        ButterKnife.bind(this, view);
        app = ApplicationEntry.getInstance();
        Log.d("OrderRecordFragment", "app:" + app);
        initView();
        initData();
        initListener();
        // Set only after the views and adapter exist, so lazyLoad never requests into an unbound
        // list.
        isPrepared = true;
        lazyLoad();

        return view;
    }

    private void initView() {
        // BOTH enables pull down and pull up, which map to handler messages 1 and 2.
        mListview.setMode(PullToRefreshBase.Mode.BOTH);
    }

    private void initListener() {
        mListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The last updated label shows the current date and time in abbreviated form.
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE |
                        DateUtils.FORMAT_ABBREV_ALL);
                // 更新显示的label
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE |
                        DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                handler.sendEmptyMessage(2);
            }
        });

    }

    private void initData() {
        hud = new KProgressHUD(getActivity());
        adapter = new CommonAdapter<OrderBean.ListBean>(getActivity(), list, R.layout.item_orderrecord) {
            @Override
            public void convert(ViewHolder holder, OrderBean.ListBean listBean) {

                // Null entries are skipped rather than bound.
                if (listBean != null) {
                    holder.setText(R.id.orderno, listBean.getOrderno());
                    holder.setText(R.id.packname,listBean.getPackname());
                    holder.setText(R.id.fee, listBean.getFee());
                    holder.setText(R.id.paidstatuscn, listBean.getPaidstatuscn());
                }

            }
        };


        mListview.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the views are bound, the base class's isVisible flag is set and no
        // response has arrived yet.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        getdata(page);

    }

    private void getdata(int page) {
        // Without a network, the HUD and the pull indicator are still closed, so the list does not
        // stay in its loading state.
        if (!MobileStateUtil.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), "当前网络不可用，请稍后再试", Toast.LENGTH_SHORT).show();
            disMiss2();
            mListview.onRefreshComplete();
        } else {
            // Asks for ten records of the given page, for example pageNum=2 after the first pull
            // up. The whole parameter string is encoded and appended to the company URL.
            String parm = "parm=SetOrder&memberguid=" + Const.getUserInfo() + "&type=1&pageSize=10&pageNum=" + page;
            Log.d("OrderRecordFragment", "订单记录：" + parm);
            String url = app.requestCompanyUrl + StringUtil.encodeUrl(parm);
            Log.d("OrderRecordFragment", url);
            GsonRequest<OrderBean> gsonRequest = new GsonRequest<OrderBean>(url, OrderBean.class, new Response.Listener<OrderBean>() {
                @Override
                public void onResponse(OrderBean response) {
                    // Set for any response, even one whose state is not 1, so lazyLoad will not
                    // request again.
                    mHasLoadedOnce = true;
                    if (response.getState() == 1) {
                        // This page is the captured parameter, not the field. A late page 1
                        // response therefore still clears the list even if a pull up has since
                        // raised the field.
                        if (page == 1) {
                            list.clear();
                        }
                        list.addAll(response.getList());

                    }
                    // The view may have been unbound while the request ran. In that case only the
                    // HUD is closed.
                    if (mListview == null) {
                        disMiss2();
                        return;
                    }
                    // When the list is still empty, the no data image inside ll is shown and ll
                    // becomes the list's empty view.
                    if (list.size() == 0) {
                        nodata.setVisibility(View.VISIBLE);
                        nodata.setBackgroundResource(R.drawable.wudingdanjil);
                        mListview.setEmptyView(ll);
                    }

                    adapter.notifyDataSetChanged();
                    // The HUD and the pull indicator are finished here and on the error path.
                    disMiss2();
                    mListview.onRefreshComplete();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    disMiss2();
                    // Stepping back undoes the increment from message 2. If page 3 fails, the
                    // field returns to 2 and the next pull up asks for 3 again.
                    if (page > 1) {
                        OrderRecordFragment.this.page = page - 1;
                    }
                    if (mListview != null) {
                        mListview.onRefreshComplete();
                    }
                }
            });
            //超时30秒，不重试
            gsonRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
            app.requestQueue.add(gsonRequest);
        }
    }
}
