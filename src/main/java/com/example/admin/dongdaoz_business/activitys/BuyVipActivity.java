/*
 * Screen that lists purchasable VIP packages and shows a web page below them. onCreate binds
 * views, registers with EventBus and the application, then runs initView, initData, initListener,
 * getData and initWebView in that order. initData creates the adapter over mList before getData
 * sends the request, so the response handler can refill mList and notify the adapter. Tapping 开通
 * on a row opens BuyVipActivity2 with that row's package. An EventBean with id 1 and the matching
 * text closes this screen.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.admin.dongdaoz_business.MyConfig.MyConfig;
import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.adapter.CommonAdapter;
import com.example.admin.dongdaoz_business.adapter.ViewHolder;
import com.example.admin.dongdaoz_business.application.ApplicationEntry;
import com.example.admin.dongdaoz_business.entity.EventBean;
import com.example.admin.dongdaoz_business.entity.VipType;
import com.example.admin.dongdaoz_business.utils.GsonRequest;
import com.example.admin.dongdaoz_business.utils.SPUtils;
import com.example.admin.dongdaoz_business.utils.StringUtil;
import com.example.admin.dongdaoz_business.utils.SystemBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BuyVipActivity extends Activity implements View.OnClickListener {


    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.yigoudingdan)
    TextView yigoudingdan;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.packname)
    TextView packname;
    /**
     * The adapter holds this same list object. The response handler clears and refills it in
     * place, and never replaces it.
     */
    private List<VipType.ListBean> mList = new ArrayList<>();//列表
    private CommonAdapter<VipType.ListBean> adapter;
    /**
     * Taken from ApplicationEntry.getInstance in onCreate. It supplies requestCompanyUrl and
     * requestQueue for getData.
     */
    private ApplicationEntry app;

    /**
     * No threadMode is given, so EventBus uses its default and calls this on the thread that posts
     * the event; the method name does not change that.
     */
    @Subscribe
    public void onEventMainThread(EventBean eventBean){
        // The screen closes only when the id is 1 and the text matches exactly. Any other event is
        // ignored.
        if(eventBean.getEventId()==1){
            if ("finish BuyVipActivity and BuyVipActivity2".equals(eventBean.getEventStr())) {
                Log.d("BuyVipActivity", "BuyVipActivity finish");
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a finished screen stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyvip);
        ButterKnife.bind(this);
        // Registration comes before any event can be delivered, so a finish event posted while
        // this screen is open is received.
        EventBus.getDefault().register(this);
        SystemBarUtil.setSystemBarColor2(this,ContextCompat.getColor(this,R.color.main_title));
        app=ApplicationEntry.getInstance();
        app.addActivity(this);
        initView();
        initData();
        initListener();
        // Runs after initData, so adapter already exists when the response callback calls
        // notifyDataSetChanged.
        getData();
        initWebView();

    }

    private void initWebView() {
        WebSettings webSettings=webview.getSettings();
        // JavaScript is enabled for the loaded page, and file-scheme access is turned off.
        webSettings.setJavaScriptEnabled(true);// 设置是否支持javascript
        webSettings.setAllowFileAccess(false);// 设置是否支持文件访问
        webSettings.setBuiltInZoomControls(true);// 设置是否支持缩放
        String url="http://api.vip-portal.example/mobile/3.aspx";
        webview.loadUrl(url);
        webview.setWebViewClient(new webViewClient());
    }

    private void getData() {
        String parm="parm=GetAllPack";
        // The query string is encoded by StringUtil.encodeUrl and appended to the company request
        // base URL.
        String url=app.requestCompanyUrl+ StringUtil.encodeUrl(parm);
        GsonRequest<VipType> gsonRequest = new GsonRequest<>(url, VipType.class, new Response.Listener<VipType>() {
            @Override
            public void onResponse(VipType response) {
                // A null response, or a state other than 1, leaves the current list as it is and
                // shows no message.
                if(response!=null){
                    if(1==response.getState()){
                        mList.clear();
                        mList.addAll(response.getList());
                        adapter.notifyDataSetChanged();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("BuyVipActivity", "GetAllPack error: " + error);
                Toast.makeText(BuyVipActivity.this, "获取会员套餐失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }
        });
        // 30-second timeout and zero retries. The 1.0 backoff multiplier has no effect because
        // there are no retries.
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));//设置超时阈值
        app.requestQueue.add(gsonRequest);
    }

    private void initListener() {
        back.setOnClickListener(this);
        yigoudingdan.setOnClickListener(this);
    }

    private void initData() {
        // The cast to String holds only if the value stored under VIPTYPE is a String.
        String s = (String) SPUtils.get(this, MyConfig.VIPTYPE, "");
        packname.setText(s);
        adapter = new CommonAdapter<VipType.ListBean>(this,mList,R.layout.item_viptype) {
            @Override
            public void convert(ViewHolder holder, final VipType.ListBean listBean) {
                // A null item gets no text and no click listener.
                if(listBean!=null){
                    // The row shows the package name with "会员" added and the price with "元" added.
                    // For example, name X and price 99 become "X会员" and "99元".
                    holder.setText(R.id.packname,listBean.getPackname()+"会员");
                    holder.setText(R.id.packprice, listBean.getPackprice() + "元");
                    TextView kaitong = (TextView) holder.getView(R.id.kaitong);
                    // A new listener is set on each convert call and captures that call's
                    // listBean, so the button opens the package currently shown in the row.
                    kaitong.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.d("BuyVipActivity","kaitong");
                            Intent it = new Intent(BuyVipActivity.this, BuyVipActivity2.class);
                            // putExtra accepts the bean only because ListBean is Serializable or
                            // Parcelable. BuyVipActivity2 reads it under the key "item".
                            it.putExtra("item", listBean);
                            startActivity(it);
                        }
                    });
                }
            }
        };
        listview.setAdapter(adapter);
    }

    private void initView() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.yigoudingdan:
                Intent it =new Intent(this,MyOrderActivity.class);
                startActivity(it);
                break;

        }

    }

    /**
     * Keeps navigation inside the WebView. Every link URL is loaded into the same view, and true
     * tells the WebView the load is already handled.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);// 使用当前WebView处理跳转
            return true;//true表示此事件在此处被处理
        }
        @Override
        public void onPageFinished(WebView view, String url) {//页面加载完成
            super.onPageFinished(view, url);
        }
    }
}
