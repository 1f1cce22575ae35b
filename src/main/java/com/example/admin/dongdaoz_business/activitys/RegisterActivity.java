/*
 * Runs one screen that serves three flows picked by the "key" intent extra: company registration
 * when the key is null or empty, password change when it equals "更改密码", and password retrieval for
 * any other non-empty key. Three text watchers share filled flags and switch the submit button's
 * clickability and background as the fields empty or fill. On submit the password length and,
 * except in the change flow, the mobile format are checked before one request is sent. Retrieval
 * uses Volley directly, registration uses the RxJava logionInfo call, and code requests and
 * password change share doNet. A successful code request starts a 60-second TimeCount that locks
 * the get-code button and mobile field, and onDestroy cancels that timer.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.application.ApplicationEntry;
import com.example.admin.dongdaoz_business.entity.AccountM;
import com.example.admin.dongdaoz_business.entity.BaseRes;
import com.example.admin.dongdaoz_business.provider.Const;
import com.example.admin.dongdaoz_business.utils.MobileStateUtil;
import com.example.admin.dongdaoz_business.utils.MyWaitingDialog;
import com.example.admin.dongdaoz_business.utils.NetWorkUtils;
import com.example.admin.dongdaoz_business.utils.StringUtil;
import com.example.admin.dongdaoz_business.utils.SystemBarUtil;
import com.example.admin.dongdaoz_business.utils.VollayUtil;
import com.google.gson.Gson;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The same layout and views are reused for all three flows; initView relabels and hides views
 * depending on key, and onClick and doNet branch on key again.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "RegisterAc";
    private ImageButton ibBack;
    private TextView tvTitle;
    private EditText edtMobile;
    private EditText edtVerCode;
    private TextView btnNowReg;
    private ApplicationEntry app;
    /**
     * Each flag is written only by its own field's watcher and read by all three, so the submit
     * button state always reflects the last text change in any field.
     */
    private boolean mobileFilled = false;
    private boolean verCodeFilled = false;
    private boolean pwdFilled = false;
    //计时器
    private TimeCount time;
    private Button btnGetVerCode;
    //等待动画
    private MyWaitingDialog waitingDialog;
    private EditText edtPwd;
    //标记
    private String key;
    private TextView tv;
    private TextView fuwuxieyi;
    /**
     * 设置界面主布局
     */
    @Override
    public void setMyContentView() {
        setContentView(R.layout.activity_register);
        SystemBarUtil.setSystemBarColor2(this,ContextCompat.getColor(RegisterActivity.this,android.R.color.transparent));
        app = super.app;
        //添加当前Activity到栈
        ApplicationEntry.getInstance().addActivity(this);
        //等待动画
        waitingDialog = new MyWaitingDialog(null, RegisterActivity.this);
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        fuwuxieyi = (TextView) findViewById(R.id.fuwuxieyi);
        fuwuxieyi.setOnClickListener(this);
        tv = (TextView) findViewById(R.id.tv);
        ibBack = (ImageButton) findViewById(R.id.ibBack);
        tvTitle = (TextView) findViewById(R.id.tv_title_homepage);
        edtMobile = (EditText) findViewById(R.id.edtMobile);
        edtMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(edtMobile.getText())) {
                    mobileFilled = false;
                } else {
                    mobileFilled = true;
                }
                // For example, if mobile and code are filled but the password is empty, pwdFilled
                // is false, so the button becomes unclickable with the registbg background;
                // filling the password then switches it to registbg2.
                if (mobileFilled && verCodeFilled && pwdFilled) {
                    btnNowReg.setClickable(true);
                    btnNowReg.setBackground(getResources().getDrawable(R.drawable.registbg2));
                } else {
                    btnNowReg.setClickable(false);
                    btnNowReg.setBackground(getResources().getDrawable(R.drawable.registbg));
                }
            }
        });
        edtVerCode = (EditText) findViewById(R.id.edtVerCode);
        edtVerCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(edtVerCode.getText())) {
                    verCodeFilled = false;
                } else {
                    verCodeFilled = true;
                }
                if (mobileFilled && verCodeFilled && pwdFilled) {
                    btnNowReg.setClickable(true);
                    btnNowReg.setBackground(getResources().getDrawable(R.drawable.registbg2));
                } else {
                    btnNowReg.setClickable(false);
                    btnNowReg.setBackground(getResources().getDrawable(R.drawable.registbg));
                }
            }
        });
        edtPwd = (EditText) findViewById(R.id.edtPwd);
        edtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(edtPwd.getText())) {
                    pwdFilled = false;
                } else {
                    pwdFilled = true;
                }
                if (mobileFilled && verCodeFilled && pwdFilled) {
                    btnNowReg.setClickable(true);
                    btnNowReg.setBackground(getResources().getDrawable(R.drawable.registbg2));
                } else {
                    btnNowReg.setClickable(false);
                    btnNowReg.setBackground(getResources().getDrawable(R.drawable.registbg));
                }
            }
        });
        btnGetVerCode = (Button) findViewById(R.id.btnGetVerCode);
        btnNowReg = (TextView) findViewById(R.id.btnNowReg);
        // Read here, after btnNowReg is assigned, because the setText calls below fire the
        // watchers, which touch btnNowReg.
        key = getIntent().getStringExtra("key");
        if(key!=null&&!"".equals(key)){
            tvTitle.setText(key);
            // In change mode the code field is reused for the old password, and the mobile field
            // shows a username label, which also fires its watcher and sets mobileFilled to true.
            if ("更改密码".equals(key)) {
                btnGetVerCode.setVisibility(View.GONE);
                edtMobile.setText("用户名:" + Const.getUserCode());
                edtPwd.setHint("请输入新密码(6-20字符)");
                edtVerCode.setHint("请输入原密码");
                edtVerCode.setGravity(Gravity.CENTER);
                btnNowReg.setText("完成更改");
                tv.setVisibility(View.GONE);
                fuwuxieyi.setVisibility(View.GONE);
            }else{
                // Retrieval keeps the get-code button and only hides the agreement text and its
                // link.
                btnNowReg.setText("立即找回");
                tv.setVisibility(View.GONE);
                fuwuxieyi.setVisibility(View.GONE);
            }
        }else{
            tvTitle.setText("企业注册");
        }
        ibBack.setOnClickListener(this);
        btnGetVerCode.setOnClickListener(this);
        btnNowReg.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClick(View v) {
        String mobile;
        switch (v.getId()) {
            //返回点击
            case R.id.ibBack:
                this.finish();
                break;
            //获取验证码点击
            case R.id.btnGetVerCode:
                mobile = edtMobile.getText().toString();
                // The format check runs before the endpoint is chosen, so neither code request is
                // sent for a malformed number.
                if(!StringUtil.isMobileNO(mobile)){
                    Toast.makeText(this,"手机号码格式不正确!",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Any non-empty key here means retrieval, since the get-code button is hidden in
                // change mode.
                if(key!=null&&!"".equals(key)){
                    tryGetVerCodeBack(mobile);
                }else {
                    tryGetVerCode(mobile);
                }
                break;
            //网络请求-立即注册 点击
            case R.id.btnNowReg:
                mobile = edtMobile.getText().toString();
                String pwd1 = edtPwd.getText().toString();
                int length = pwd1.length();
                // Bounds are inclusive: 6 or 20 characters pass, while 5 or 21 show the toast and
                // stop before any request.
                if ( length < 6 || length > 20) {
                    Toast.makeText(this, "密码长度不正确!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The change flow skips the mobile check because that field holds the username
                // label, not a phone number.
                if(key!=null&&!"".equals(key)){
                    if ("更改密码".equals(key)) {
                        // The code field holds the old password in this mode.
                        tryEditPwd(edtVerCode.getText().toString(),pwd1);
                    }else{
                        if (!StringUtil.isMobileNO(mobile)) {
                            Toast.makeText(RegisterActivity.this, "手机号码格式不正确!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        tryGetBackPwd(mobile,edtVerCode.getText().toString(),pwd1);
                    }
                }else{
                    if (!StringUtil.isMobileNO(mobile)) {
                        Toast.makeText(RegisterActivity.this, "手机号码格式不正确!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    tryRegister(mobile,edtVerCode.getText().toString(),pwd1);
                }
                break;
            case R.id.fuwuxieyi:
                Intent intent = new Intent(this,FuwuXieyi.class);
                startActivity(intent);
                break;
        }
    }
    //网络请求-找回密码
    private void tryGetBackPwd(String mobile, String vercode, String pwd) {
        //判断网络状态
        if (!MobileStateUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "当前网络不可用,请稍后再试!", Toast.LENGTH_SHORT).show();
        } else {
            // The dialog opens before the request is queued; it is closed at the end of onResponse
            // and in onErrorResponse.
            waitingDialog.showWaitingDialog();
            String parm = "parm=chongzhipassword&mobile=" + mobile+"&validCode="+vercode+"&password="+pwd;
            StringRequest stringRequest = new StringRequest(app.requestUrl + VollayUtil.encodeUrl(parm), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Gson gs = new Gson();
                    BaseRes info;
                    try {
                        // A parse failure leaves info null, so only the parse-error toast shows
                        // and the dialog is still dismissed below.
                        info = gs.fromJson(response, BaseRes.class);
                    } catch (Exception e) {
                        info = null;
                        Log.e(TAG, "json parse error");
                        Toast.makeText(RegisterActivity.this, "数据解析失败,请稍后再试!", Toast.LENGTH_LONG).show();
                    }
                    if (info != null) {
                        // Prefixing with "" turns the state into a string, so the comparison works
                        // whatever type getState returns.
                        if ("1".equals("" + info.getState())) {
                            Toast.makeText(RegisterActivity.this,info.getInfo(),Toast.LENGTH_LONG).show();
                            // On success the server message is shown and the screen closes; on any
                            // other state it stays open for another try.
                            RegisterActivity.this.finish();
                        }else{
                            Toast.makeText(RegisterActivity.this,info.getInfo(),Toast.LENGTH_LONG).show();
                        }
                    }
                    waitingDialog.dismissWaitingDialog();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network error closes the dialog without a toast.
                    waitingDialog.dismissWaitingDialog();
                }
            });
            // 将该网络请求添加到请求队列中
            app.requestQueue.add(stringRequest);
        }
    }
    //网络请求-修改密码
    private void tryEditPwd(String oldpwd, String pwd) {
        //判断网络状态
        if (!MobileStateUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "当前网络不可用,请稍后再试!", Toast.LENGTH_SHORT).show();
        } else {
            waitingDialog.showWaitingDialog();
            // The account is taken from Const, not from the mobile field, which only shows it as a
            // label.
            String parm = "parm=updatepassword&account="+Const.getUserCode()+"&oldpwd="+oldpwd+"&newpwd="+pwd;
            String url = app.requestUrl + StringUtil.encodeUrl(parm);
            // In doNet, key equals "更改密码" here, so a successful change closes the screen instead
            // of starting the timer.
            doNet(url);
        }
    }

    //网络请求-注册
    private void tryRegister(String mobile,String vercode, String pwd) {
        //判断网络状态
        if (!MobileStateUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "当前网络不可用,请稍后再试!", Toast.LENGTH_SHORT).show();
        } else {
            waitingDialog.showWaitingDialog();
            // Registration goes to requestCompanyUrl, while the other requests use requestUrl.
            String parm = "parm=CompanyRegist&mobile=" + mobile+ "&pwd=" +pwd + "&code="+vercode+ "&comfrom=android";
            String url = app.requestCompanyUrl + VollayUtil.encodeUrl(parm);
            // The request runs on the io scheduler and the callbacks on the Android main thread,
            // so toasts and navigation happen on the UI thread.
            NetWorkUtils.getMyAPIService().logionInfo(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AccountM>() {
                        @Override
                        public void onNext(AccountM m) {
                            if(m!=null){
                                // On success the returned member guid is stored, the mobile number
                                // becomes both mobile and user code, and a flag string is set for
                                // the next screen.
                                if ("1".equals("" + m.getState())) {
                                    Const.setUserInfo(m.getMemberguid());
                                    Const.setMobile(mobile);
                                    Const.setUserCode(mobile);
                                    Const.setflag("我是从注册页面过来的");
                                    // Must follow setUserInfo, because updateJpushId reads the
                                    // member guid from Const when building its request.
                                    updateJpushId();
                                    Intent intent = new Intent(RegisterActivity.this, QiyeZiliaoRegist.class);
                                    startActivity(intent);
                                    RegisterActivity.this.finish();
                                } else {
                                    Toast.makeText(RegisterActivity.this, m.getInfo(), Toast.LENGTH_LONG).show();
                                }
                            }
                            waitingDialog.dismissWaitingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // onError closes the dialog and shows a generic failure toast.
                            waitingDialog.dismissWaitingDialog();
                            Toast.makeText(RegisterActivity.this, "网络请求失败,请稍后再试!", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }
    }

    /**
     * Sends this device's JPush registration id with the stored member guid; the reply is only
     * logged and errors are ignored.
     */
    private void updateJpushId() {
        String parm = "parm=JpushID&memberguid=" + Const.getUserInfo()+"&regid="+ JPushInterface.getRegistrationID(getApplicationContext());
        StringRequest stringRequest = new StringRequest(app.requestUrl + StringUtil.encodeUrl(parm),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG,response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // Without a request queue the report is simply dropped.
        if (app.requestQueue != null){
            app.requestQueue.add(stringRequest);
        }
    }

    /**
     * 请求获取验证码url
     */
    private void tryGetVerCode(String mobile) {
        //判断网络状态
        if (!MobileStateUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "当前网络不可用,请稍后再试!", Toast.LENGTH_SHORT).show();
        } else {
            // No waiting dialog is shown for code requests, though doNet still calls dismiss.
            String parm = "parm=sendmobilevcode&mobile=" + mobile;
            String url = app.requestUrl + VollayUtil.encodeUrl(parm);
            doNet(url);
        }
    }

    /**
     * Handles replies for both code requests and the password change; on success, key decides
     * whether the screen closes or the resend countdown starts.
     */
    private void doNet(String url) {
        NetWorkUtils.getMyAPIService().getInfo(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseRes>() {
            @Override
            public void onCompleted() {
                // onCompleted also dismisses, so after a normal reply dismiss is called from
                // onNext and again here.
                waitingDialog.dismissWaitingDialog();
            }
            @Override
            public void onError(Throwable e) {
                waitingDialog.dismissWaitingDialog();
                Toast.makeText(RegisterActivity.this, "网络请求失败,请稍后再试!", Toast.LENGTH_LONG).show();
            }
            @Override
            public void onNext(BaseRes info) {
                waitingDialog.dismissWaitingDialog();
                if (info != null) {
                    // A state of "1" counts as success; any other state only shows the server
                    // message.
                    if ("1".equals("" + info.getState())) {
                        Toast.makeText(RegisterActivity.this,info.getInfo(),Toast.LENGTH_LONG).show();
                        if ("更改密码".equals(key)) {
                            RegisterActivity.this.finish();
                        } else {
                            // 60000 ms total with a tick every 1000 ms; each success stores a new
                            // TimeCount in the field.
                            time = new TimeCount(60000, 1000);
                            time.start();
                        }
                    }else{
                        Toast.makeText(RegisterActivity.this,info.getInfo(),Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks, which would otherwise update views after the activity is
        // destroyed.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * Retrieval counterpart of tryGetVerCode: same network check and doNet handling, but with the
     * sendzhaohuipassword parameter and StringUtil.encodeUrl.
     */
    private void tryGetVerCodeBack(String mobile) {
        //判断网络状态
        if (!MobileStateUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "当前网络不可用,请稍后再试!", Toast.LENGTH_SHORT).show();
        } else {
            String parm = "parm=sendzhaohuipassword&mobile=" + mobile;
            String url = app.requestUrl + StringUtil.encodeUrl(parm);
            doNet(url);
        }
    }


    /**
     * Resend countdown; onTick keeps the button and mobile field locked, and onFinish unlocks
     * them.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        /**
         * 倒计时完
         */
        @Override
        public void onFinish() {
            // The label changes to the resend text and the mobile field becomes clickable and
            // focusable again, including by touch.
            btnGetVerCode.setText("重新验证");
            btnGetVerCode.setClickable(true);
            edtMobile.setClickable(true);
            edtMobile.setFocusable(true);
            edtMobile.setFocusableInTouchMode(true);
        }

        /**
         * 正在倒计时
         *
         * @param millisUntilFinished
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // Locking is reapplied on every tick rather than once at start.
            btnGetVerCode.setClickable(false);
            edtMobile.setClickable(false);
            edtMobile.setFocusable(false);
            // Integer division shows whole seconds left, e.g. 45500 ms displays as 重新验证(45).
            btnGetVerCode.setText("重新验证(" + millisUntilFinished / 1000 + ")");
        }
    }
}
