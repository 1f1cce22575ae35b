/*
 * Shows a paged, pull-to-refresh list of the user's orders, ten per page, with a button on each
 * row to request an invoice or to open one already requested. Pull gestures post message 1 or 2 to
 * the handler, which resets or advances the shared page counter and then calls getdata. onResume,
 * lazyLoad and a successful invoice request also load a page. getdata sends a Volley request whose
 * callbacks replace or extend list, refresh the adapter, and close the progress dialog and the
 * pull indicator. The callbacks can run after onDestroyView has nulled the bound views, so they
 * check mListview before touching the views.
 */
package com.example.admin.dongdaoz_business.fragment;

import android.content.Intent;
import android.graphics.Color;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.activitys.SuoYaoFaPiaoActivity;
import com.example.admin.dongdaoz_business.activitys.SuoYaoFaPiaoActivity2;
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

public class FaPiaoGuanliFragment extends BaseFragment {

    @Bind(R.id.mListview)
    PullToRefreshListView mListview;
    @Bind(R.id.nodata)
    ImageView nodata;
    @Bind(R.id.ll)
    LinearLayout ll;

    private View view;
    private CommonAdapter<OrderBean.ListBean> adapter;
    private ApplicationEntry app;
    /**
     * Next page to request, starting at 1. It is reset to 1 on each full reload, raised by a
     * pull-up, and stepped back by rollBackPage when that page fails.
     */
    private int page = 1;
    private List<OrderBean.ListBean> list = new ArrayList<>();
    /**
     * Created lazily by show2 and set back to null by disMiss2, so a show after a dismiss builds a
     * new dialog.
     */
    private KProgressHUD hud;

    /**
     * While a dialog exists, this only changes its label and shows it again, so repeated loads
     * reuse one dialog.
     */
    public void show2(String s) {
        if (hud == null) {
            hud = new KProgressHUD(getActivity());
            hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
        }
        hud.setLabel(s);
        hud.show();
    }

    /**
     * Undoes a pull-up's page++ after a failed request, but only while the counter still equals
     * the failed page. Example: the field is 3 and page 3 fails, so it becomes 2 and the next
     * pull-up asks for 3 again. If a refresh has since reset the field to 1, or the failed page
     * was 1, nothing changes.
     */
    private void rollBackPage(int failedPage) {
        if (failedPage > 1 && page == failedPage) {
            page--;
        }
    }

    /**
     * Does nothing when no dialog exists, so every completion and error path can call it
     * unconditionally.
     */
    public void disMiss2() {
        if (hud != null) {
            hud.dismiss();
            hud = null;
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 reloads from page 1, and message 2 loads the next page. Both show the
            // progress dialog before requesting.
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

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1, so the list is fetched again after returning from either
        // invoice screen. This path shows no progress dialog.
        page = 1;//刷新

        getdata(page);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the code used to open SuoYaoFaPiaoActivity from a row. Only a result
        // code of 200 from it triggers a reload with the dialog.
        if (requestCode == 2 && resultCode == 200) {
            page = 1;
            show2("加载中....");
            getdata(page);
        }
    }

    /**
     * isPrepared becomes true once the views are bound. mHasLoadedOnce becomes true after the
     * first response, whatever its state, and makes lazyLoad skip later calls.
     */
    private boolean isPrepared, mHasLoadedOnce;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_orderrecord, null);
        // Binding must come before initView, initData and initListener, which all use mListview.
        ButterKnife.bind(this, view);
        app = ApplicationEntry.getInstance();
        initView();
        initData();
        initListener();

        // Set before lazyLoad so the first load can start here if the fragment is already visible.
        isPrepared = true;
        lazyLoad();
        return view;
    }

    private void initView() {
        // BOTH enables pull-down, handled as a refresh, and pull-up, handled as the next page.
        mListview.setMode(PullToRefreshBase.Mode.BOTH);
    }

    private void initListener() {
        mListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                handler.sendEmptyMessage(2);
            }
        });
    }

    private void initData() {
        adapter = new CommonAdapter<OrderBean.ListBean>(getActivity(), list, R.layout.item_fapiaoguanli) {
            @Override
            public void convert(ViewHolder holder, final OrderBean.ListBean listBean) {
                if (listBean != null) {
                    holder.setText(R.id.orderno, listBean.getOrderno());
                    holder.setText(R.id.packname, listBean.getPackname());
                    holder.setText(R.id.fee, listBean.getFee());
                    holder.setText(R.id.paidstatuscn, listBean.getPaidstatuscn());

                    final TextView suoyaofapiao = (TextView) holder.getView(R.id.suoyaofapiao);
                    // An isinvoice of "0" turns the button grey and opens SuoYaoFaPiaoActivity2
                    // without waiting for a result. Any other value, null included, gives the
                    // orange request button.
                    if ("0".equals(listBean.getIsinvoice())) {
                        suoyaofapiao.setText("已索要");
                        suoyaofapiao.setBackgroundColor(Color.parseColor("#b2a1a1"));//灰色
                        suoyaofapiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it = new Intent(getActivity(), SuoYaoFaPiaoActivity2.class);
                                it.putExtra("item", listBean);
                                startActivity(it);
                            }
                        });
                    }
                    else {
                        suoyaofapiao.setText("索要发票");
                        suoyaofapiao.setBackgroundColor(Color.parseColor("#f36140"));//橘色
                        suoyaofapiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it = new Intent(getActivity(), SuoYaoFaPiaoActivity.class);
                                it.putExtra("item", listBean);
                                it.putExtra("from", "from FaPiaoGuanliFragment");
                                // Opened for a result with request code 2, so onActivityResult can
                                // reload the list after a request is made.
                                startActivityForResult(it, 2);

                            }
                        });

                    }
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
        // isVisible is inherited. A load runs only once the views are bound, the fragment is
        // visible and no response has yet arrived.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        getdata(page);

    }


    /**
     * The parameter page shadows the field. The callbacks below therefore see the page number this
     * request was made for, not the field's later value.
     */
    private void getdata(int page) {
        if (!MobileStateUtil.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), "当前网络不可用，请稍后再试", Toast.LENGTH_SHORT).show();
            // With no network, it undoes the page step, closes the dialog and stops the pull
            // animation. It checks mListview because the views may already be unbound.
            rollBackPage(page);
            disMiss2();
            if (mListview != null) {
                mListview.onRefreshComplete();
            }

        } else {
            String parm = "parm=SetOrder" + "&memberguid=" + Const.getUserInfo() + "&type=2" + "&pageSize=" + 10 + "&pageNum=" + page;

            Log.d("FaPiaoGuanliFragment", "发票管理：" + parm);
            // The whole query string is encoded by StringUtil.encodeUrl and then appended to the
            // base URL.
            String url = app.requestCompanyUrl + StringUtil.encodeUrl(parm);
            Log.d("FaPiaoGuanliFragment", url);
            GsonRequest<OrderBean> gsonRequest = new GsonRequest<OrderBean>(url, OrderBean.class, new Response.Listener<OrderBean>() {

                @Override
                public void onResponse(OrderBean response) {
                    mHasLoadedOnce = true;
                    // State 1 means success: page 1 replaces the list and any later page is
                    // appended. Any other state keeps the list and steps the page back.
                    if (response.getState() == 1) {
                        if (page == 1) {
                            list.clear();
                        }
                        list.addAll(response.getList());
                    } else {
                        rollBackPage(page);
                    }
                    // If the views were unbound before the response arrived, only the dialog is
                    // closed, though list has already been updated above.
                    if (mListview == null) {
                        disMiss2();
                        return;
                    }
                    // 无数据时显示空视图
                    if (list.size() == 0) {
                        // With nothing loaded, nodata shows its image and ll becomes the list's
                        // empty view.
                        nodata.setVisibility(View.VISIBLE);
                        nodata.setBackgroundResource(R.drawable.fapiaodingdan);
                        mListview.setEmptyView(ll);
                    }

                    adapter.notifyDataSetChanged();
                    disMiss2();
                    mListview.onRefreshComplete();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network or parsing error leaves list unchanged and steps the page back.
                    // getActivity is checked because the fragment may have been detached.
                    rollBackPage(page);
                    disMiss2();
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "加载失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                    if (mListview != null) {
                        mListview.onRefreshComplete();
                    }
                }
            });
            // Uses a 30-second timeout and zero retries, so a slow server produces one error
            // instead of repeated requests.
            gsonRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            app.requestQueue.add(gsonRequest);
        }
    }
}
