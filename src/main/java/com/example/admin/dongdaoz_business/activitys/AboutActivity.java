/*
 * Shows a static about page with a fixed title and the app's version name, hides the share icon,
 * and closes on the back button. BaseActivity.onCreate drives it by calling setMyContentView,
 * initView, initData, image options setup and initListener, in that order. Views are bound in the
 * first step and are ready when initView runs.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.utils.MobileStateUtil;
import com.example.admin.dongdaoz_business.utils.SystemBarUtil;

public class AboutActivity extends BaseActivity {

    @Bind(R.id.ibBack)
    ImageButton ibBack;
    @Bind(R.id.tv_title_homepage)
    TextView tvTitleHomepage;
    @Bind(R.id.tvSave)
    TextView tvSave;
    @Bind(R.id.imgShare)
    ImageView imgShare;
    @Bind(R.id.vInclude)
    RelativeLayout vInclude;
    @Bind(R.id.tvVersion)
    TextView tvVersion;

    @Override
    public void setMyContentView() {
        setContentView(R.layout.activity_about);
        // Binding has to follow setContentView, because the generated binder searches the inflated
        // layout for each required id.
        ButterKnife.bind(this);
        SystemBarUtil.setSystemBarColor2(this,(ContextCompat.getColor(this,R.color.main_title)));
    }

    @Override
    public void initView() {
        tvTitleHomepage.setText("关于我们");
        // The label is the fixed prefix followed by whatever MobileStateUtil.getVersionName
        // returns for this application.
        tvVersion.setText("版本"+ MobileStateUtil.getVersionName(getApplicationContext()));
        imgShare.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }

    /**
     * The generated binder wires this handler to ibBack through a debouncing listener, so no
     * listener is set in initListener.
     */
    @OnClick(R.id.ibBack)
    public void onClick() {
        finish();
    }
}
