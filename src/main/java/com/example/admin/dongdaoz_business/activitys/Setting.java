/*
 * A settings screen built on BaseActivity's setMyContentView, initView, initData and initListener
 * hooks; only the first two have bodies. initView sends every row to the shared onClick handler.
 * When no user info is stored, it hides the change-password row and the divider and keeps logout
 * visible. onClick dispatches on view id: back, change password, dial the support number, open the
 * About page, or confirm logout. Confirmed logout sends a JpushID request for the current user,
 * clears the stored user fields in Const, sets the registration flag, then closes this screen and
 * opens LoginActivityNew.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.provider.Const;
import com.example.admin.dongdaoz_business.utils.StringUtil;
import com.example.admin.dongdaoz_business.utils.SystemBarUtil;
import com.example.admin.dongdaoz_business.view.AlertDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 简述: 设置
 *
 */
public class Setting extends BaseActivity implements View.OnClickListener{
    private ImageView ibBack;
    private RelativeLayout cleanChche;
    private RelativeLayout updatePassword;
    private RelativeLayout aboutDongdaoz;

    private RelativeLayout kefudianhua;
    private TextView loginOut;

    private View line;

    @Override
    public void setMyContentView() {
        setContentView(R.layout.setting);
        SystemBarUtil.setSystemBarColor2(this, ContextCompat.getColor(this, R.color.main_title));
    }

    @Override
    public void initView() {
        line = findViewById(R.id.line);
        kefudianhua = (RelativeLayout) findViewById(R.id.kefudianhua);
        kefudianhua.setOnClickListener(this);
        cleanChche = (RelativeLayout) findViewById(R.id.cleanChche);
        cleanChche.setOnClickListener(this);
        ibBack = (ImageView) findViewById(R.id.ibBack);
        ibBack.setOnClickListener(this);
        loginOut = (TextView) findViewById(R.id.loginOut);
        loginOut.setOnClickListener(this);
        aboutDongdaoz = (RelativeLayout) findViewById(R.id.aboutDongdaoz);
        aboutDongdaoz.setOnClickListener(this);
        updatePassword = (RelativeLayout) findViewById(R.id.updatePassword);
        updatePassword.setOnClickListener(this);

        //如果是游客
        if (Const.getUserInfo() == null || "".equals(Const.getUserInfo())) {
            updatePassword.setVisibility(View.GONE);
            loginOut.setVisibility(View.VISIBLE);
            line.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    private void updateJpushId(){
        // memberguid is read from Const at call time. The logout handler must call this method
        // before Const.setUserInfo(""), or the request would carry the cleared value.
        String parm = "parm=JpushID&memberguid="+Const.getUserInfo()+"&regid=";
        Log.i("===", app.requestUrl + StringUtil.encodeUrl(parm));
        String url = app.requestUrl + StringUtil.encodeUrl(parm);
        // The request is sent asynchronously on a new OkHttpClient. Both callbacks are empty, so
        // neither success nor failure affects the logout.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibBack:
                finish();
                break;
            case R.id.updatePassword:
                Intent intent = new Intent(Setting.this,RegisterActivity.class);
                // The "key" extra carries the label that RegisterActivity receives for this entry
                // point.
                intent.putExtra("key","更改密码");
                startActivity(intent);
                break;
            case R.id.kefudianhua:
                // The DIAL action only opens the dialer with the number filled in; it does not
                // place the call.
                Intent phone_intent = new Intent("android.intent.action.DIAL",
                        Uri.parse("tel:000-0000-0000"));
                // This flag starts the dialer in a new task.
                phone_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(phone_intent);
                break;
            case R.id.aboutDongdaoz:
                Intent intent3 = new Intent(Setting.this, AboutActivity.class);
                startActivity(intent3);
                break;
            case R.id.loginOut:
                final AlertDialog dialog = new AlertDialog(Setting.this).builder();
                // In this dialog, the negative button is labeled "确定" and performs the logout, and
                // the positive button is labeled "取消" and only dismisses.
                dialog.setTitle("温馨提示").setMsg("确认退出本次登录吗？")
                        .setNegativeButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                updateJpushId();
                                Const.setUserInfo("");
                                Const.setUserPhoto("");
                                Const.setCompanyInfo("");
                                Const.setUserPhoto("");
                                Const.setMobile("");
                                Const.setIsRegist(true);
                                dialog.dismiss();
                                finish();
                                Intent intent = new Intent(Setting.this, LoginActivityNew.class);
                                startActivity(intent);
                            }
                        }).setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).show();
                break;
        }
    }

}
