/*
 * Shows the login screen, checks the entered account against a remote service and, on success,
 * saves the account in Const and opens MainActivity2. The overridden setMyContentView inflates the
 * layout and binds the views, and initView fills in the last saved user code. onClick routes the
 * four bound controls, and the login button leads to tryLogin. tryLogin runs the request on an io
 * thread and handles the AccountM on the main thread; on success it calls updateJpushId to report
 * the push registration id. loginSubscription is kept so onDestroy can cancel a pending login.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.example.admin.dongdaoz_business.MainActivity2;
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

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity2 extends BaseActivity {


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
    @Bind(R.id.imgLogo)
    ImageView imgLogo;
    @Bind(R.id.vvv)
    View vvv;
    @Bind(R.id.edtUserCode)
    EditText edtUserCode;
    @Bind(R.id.imgUserCode)
    ImageView imgUserCode;
    @Bind(R.id.lay1)
    RelativeLayout lay1;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.edtPassword)
    EditText edtPassword;
    @Bind(R.id.imgPassword)
    ImageView imgPassword;
    @Bind(R.id.lay2)
    RelativeLayout lay2;
    @Bind(R.id.btnLogin)
    Button btnLogin;
    @Bind(R.id.tvReg)
    Button tvReg;
    @Bind(R.id.tvForgotPwd)
    TextView tvForgotPwd;
    /**
     * Created in setMyContentView and shown while a login request is pending.
     */
    private MyWaitingDialog waitingDialog;
    private ApplicationEntry app;
    /**
     * Reassigned on each tryLogin call, so only the latest login is tracked for cancelling in
     * onDestroy.
     */
    private Subscription loginSubscription;

    @Override
    public void setMyContentView() {
        setContentView(R.layout.activity_login2);
        // Must come after setContentView, because the binder searches the inflated views. Until it
        // runs, fields such as edtUserCode used in initView are null.
        ButterKnife.bind(this);
        SystemBarUtil.setSystemBarColor2(this, ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        // requestUrl is read from this reference as the base of every request URL built here.
        app = super.app;
        ApplicationEntry.getInstance().addActivity(this);
        waitingDialog = new MyWaitingDialog(null, this);
    }

    @Override
    public void initView() {
        // The user code is saved by a successful login in tryLogin. When it is null or empty, the
        // field stays blank.
        if (!TextUtils.isEmpty(Const.getUserCode())) {
            edtUserCode.setText(Const.getUserCode());
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    @OnClick({R.id.ibBack, R.id.tvForgotPwd, R.id.btnLogin, R.id.tvReg})
    public void onClick(View v) {
        // Each case matches an id the binder attached a listener to. Any other id does nothing.
        switch (v.getId()) {
            case R.id.ibBack:
                LoginActivity2.this.finish();
                break;
            case R.id.tvForgotPwd:
                //找回密码
                Intent intent = new Intent(LoginActivity2.this, RegisterActivity.class);
                // Both the forgot-password and register paths open RegisterActivity, and only this
                // path adds the "key" extra.
                intent.putExtra("key", "找回密码");
                startActivity(intent);
                break;
            case R.id.btnLogin:
                // These texts are handed to tryLogin when the login button is tapped.
                String usercode = edtUserCode.getText().toString();
                String password = edtPassword.getText().toString();
                tryLogin(usercode, password);
                break;
            case R.id.tvReg:
                Intent intent1 = new Intent(LoginActivity2.this, RegisterActivity.class);
                startActivity(intent1);
                break;
        }
    }


    private void updateJpushId() {
        // memberguid comes from Const.getUserInfo, which onNext sets just before calling this
        // method. The whole string, for example parm=JpushID&memberguid=g1&regid=r1, is encoded by
        // StringUtil.encodeUrl and appended to requestUrl.
        String parm = "parm=JpushID" + "&memberguid=" + Const.getUserInfo() + "&" + "regid=" + JPushInterface.getRegistrationID(getApplicationContext());
        Log.i("===", app.requestUrl + StringUtil.encodeUrl(parm));
        String url = app.requestUrl + StringUtil.encodeUrl(parm);
        // Neither the response nor a failure changes the screen. The Subscription is not kept, so
        // onDestroy does not cancel this request.
        NetWorkUtils.getMyAPIService().getInfo(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseRes baseRes) {

                    }
                });
    }


    private void tryLogin(String usercode, String password) {
        // Connectivity is checked before the dialog is shown, so the offline case returns with no
        // dialog to dismiss.
        if (!MobileStateUtil.isNetworkAvailable(LoginActivity2.this)) {
            Toast.makeText(LoginActivity2.this, "当前网络不可用,请稍后再试!", Toast.LENGTH_SHORT).show();
            return;
        }

        waitingDialog.showWaitingDialog();

        // The query is built from the EditText contents read at this point. For example, name abc
        // and password 123 give parm=login&name=abc&pwd=123 before encoding.
        String parm = "parm=login&name=" + edtUserCode.getText().toString() + "&pwd=" + edtPassword.getText().toString();
        Log.i("ssssssss", "tryLogin: parm=login&name=" + edtUserCode.getText().toString());

        // Only the parameter string is encoded, then appended to the unencoded base requestUrl.
        String url = app.requestUrl + StringUtil.encodeUrl(parm);
        Log.i("ssssssss", "tryLogin: " + app.requestUrl);
        // subscribeOn(io) keeps the network call off the UI thread, and observeOn(mainThread) lets
        // the callbacks show toasts and touch views.
        loginSubscription = NetWorkUtils.getMyAPIService().logionInfo(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AccountM>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On any request failure, the dialog is dismissed and a short toast is
                        // shown, with no retry.
                        waitingDialog.dismissWaitingDialog();
                        Toast.makeText(LoginActivity2.this, "登录失败,请稍后再试!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(AccountM m) {
                        if (m != null) {
                            // State 2 is the only value treated as success. Any other state shows
                            // the server's info text in a long toast.
                            if (m.getState() == 2) {
                                waitingDialog.dismissWaitingDialog();
                                //utype 为 1 的账号不能登录企业版
                                if ("1".equals(m.getUtype())) {
                                    Toast.makeText(LoginActivity2.this, "企业版仅适用企业用户登录", Toast.LENGTH_SHORT).show();
                                    return;
                                }else{
                                    // These Const writes must come before updateJpushId, which
                                    // reads memberguid from Const.getUserInfo.
                                    Const.setIsRegist(false);
                                    Const.setUserInfo(m.getMemberguid());
                                    Const.setMobile(m.getMobile());
                                    Const.setUserCode(edtUserCode.getText().toString());
                                    Const.setUserPhoto(m.getTouxiang());
                                    updateJpushId();

                                    // MainActivity2 is started without finishing this activity
                                    // here.
                                    Intent intent = new Intent(LoginActivity2.this, MainActivity2.class);
                                    LoginActivity2.this.startActivity(intent);
                                    if (Const.getUserInfo() != null && !"".equals(Const.getUserInfo())) {

                                    }
                                }

                            } else {
                                Toast.makeText(LoginActivity2.this, m.getInfo(), Toast.LENGTH_LONG).show();
                            }
                        }
                        // Reached for a null m, for a non-success state and after a successful
                        // login. Only the utype "1" branch returns before this line.
                        waitingDialog.dismissWaitingDialog();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Unsubscribing drops the callbacks of a pending login, so they do not run against the
        // destroyed activity's views and dialog.
        if (loginSubscription != null && !loginSubscription.isUnsubscribed()) {
            loginSubscription.unsubscribe();
        }
        super.onDestroy();
    }

}
