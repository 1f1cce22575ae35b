/*
 * Shows a job posting page in a WebView. onCreate binds the views, reads the serialized job item
 * from the intent and warns by toast when no network is available. It then sets up the page: it
 * opens a progress indicator, enables JavaScript, file access and zoom, and builds the page
 * address from the item's id. The inner WebViewClient keeps link navigation inside the same
 * WebView. It closes the indicator once a page finishes loading, through the hud field that show2
 * and disMiss2 share.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.entity.CompanyPositionNew;
import com.example.admin.dongdaoz_business.utils.MobileStateUtil;
import com.example.admin.dongdaoz_business.utils.SystemBarUtil;
import com.example.admin.dongdaoz_business.utils.VollayUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

public class WeiZhaoPinActivity extends Activity implements View.OnClickListener {

    @Bind(R.id.ibBack)
    ImageButton ibBack;
    @Bind(R.id.tv_title_homepage)
    TextView tv_title_homepage;
    @Bind(R.id.tvSave)
    TextView tvSave;
    @Bind(R.id.imgShare)
    ImageView imgShare;
    private KProgressHUD hud;

    /**
     * Creates and styles the indicator only when hud is null; otherwise it shows the one already
     * held.
     */
    public void show2(String label) {
        if (hud == null) {
            hud = new KProgressHUD(this);
            hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
        }
        hud.show();
    }

    /**
     * Dismisses the indicator and drops it, so the next show2 call builds a new one. Calling it
     * when hud is already null does nothing.
     */
    public void disMiss2() {
        if (hud != null) {
            hud.dismiss();
            hud = null;
        }
    }

    @Bind(R.id.vInclude)
    RelativeLayout vInclude;
    @Bind(R.id.webView)
    WebView webview;

    private String url;
    private CompanyPositionNew.DataBean item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weizhaopin);
        ButterKnife.bind(this);
        SystemBarUtil.setSystemBarColor2(this, ContextCompat.getColor(this, R.color.main_title));
        item = (CompanyPositionNew.DataBean) getIntent().getSerializableExtra("item");
        // The warning does not stop setup: the view and page load go ahead either way.
        boolean b = MobileStateUtil.isNetworkAvailable(this);
        if (!b) {
            Toast.makeText(this, "当前网络不可用,请稍后再试!", Toast.LENGTH_SHORT).show();
        }
        initView();
        initData();
        initListener();
    }

    private void initData() {

    }

    private void initListener() {
        ibBack.setOnClickListener(this);
        imgShare.setOnClickListener(this);
    }

    private void initView() {

        tv_title_homepage.setText("微招聘");
        imgShare.setVisibility(View.GONE);
        hud = new KProgressHUD(this);

        show2("");
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);

        if (item != null) {

            // The job id is sent as a query pair and encoded by VollayUtil before being appended
            // after act=. For id 12 the text before encoding is parm=zhuanfa&jobId=12.
            String parm = "parm=zhuanfa&jobId=" + item.getId();
            Log.d("WeiZhaoPinActivity", "parm=" + parm);
            url = "http://api.recruit.example/pink/Demo.aspx?act=" + VollayUtil.encodeUrl(parm);
            Log.d("WeiZhaoPinActivity", url);
        } else {
            // Without an item no address is built, so the indicator is closed here instead of
            // waiting for a page to finish.
            disMiss2();
        }
        webview.loadUrl(url);
        webview.setWebViewClient(new webViewClient());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibBack:
                finish();
                break;
            case R.id.imgShare:
                if (item == null) {
                    Log.d("WeiZhaoPinActivity", "item=null");
                }

                break;
            default:
                break;
        }
    }


    private class webViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Loading the requested address into the same view and returning true keeps navigation
            // in this WebView rather than handing the link to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            Log.d("webViewClient", url);
            // Closes the indicator when each page finishes; later calls do nothing because
            // disMiss2 clears hud.
            disMiss2();
        }
    }
}
