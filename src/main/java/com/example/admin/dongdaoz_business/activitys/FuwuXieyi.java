/*
 * Shows a fixed agreement page in a web view under a transparent system bar, and the back button
 * closes the screen.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.support.v4.content.ContextCompat;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.utils.SystemBarUtil;

public class FuwuXieyi extends BaseActivity {
    @Bind(R.id.ibBack)
    ImageButton ibBack;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.webview)
    WebView webview;

    @Override
    public void setMyContentView() {
        setContentView(R.layout.fuwuxieyi);
        SystemBarUtil.setSystemBarColor2(this, ContextCompat.getColor(this, android.R.color.transparent));
        // Binding must follow setContentView, because the annotated fields are looked up in the
        // layout that call inflates.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

        // Needs webview to have been bound already in setMyContentView.
        webview.loadUrl("http://api.recruit.example/protocol.aspx");
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.ibBack)
    public void onClick() {
        finish();
    }
}
