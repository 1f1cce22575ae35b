/*
 * Runs a login screen that pre-fills the last saved user code and sends the entered name and
 * password to the server as an encoded query appended to the app's request URL. On success it
 * stores the account details in Const, reports the device's JPush registration id and opens
 * MainActivity2. Requests go through NetWorkUtils' API service on an RxJava io thread, and results
 * come back on the main thread, where the waiting dialog and toasts are handled. A soft-keyboard
 * listener hides the logo while the keyboard is up. Back shuts the whole app down instead of
 * returning to an earlier screen.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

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
import com.example.admin.dongdaoz_business.utils.SoftKeyBoardListener;
import com.example.admin.dongdaoz_business.utils.StringUtil;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivityNew extends Activity implements View.OnClickListener{
	/**
	 * Set from getApplication() in onCreate; its requestUrl is the base that every encoded request
	 * string is appended to.
	 */
	private ApplicationEntry app;
	private static final String TAG = "LoginActivity";
	private MyWaitingDialog waitingDialog;
	/**
	 * These fields are filled by the generated ViewBinder during ButterKnife.bind, so they stay
	 * null until onCreate reaches that call.
	 */
	@Bind(R.id.imgLogo) ImageView imgLogo;
	@Bind(R.id.edtUserCode)EditText edtUserCode;
	@Bind(R.id.imgUserCode) ImageView imgUserCode;
	@Bind(R.id.lay1)RelativeLayout lay1;
	@Bind(R.id.line)	View line;
	@Bind(R.id.edtPassword)EditText edtPassword;
	@Bind(R.id.imgPassword)ImageView imgPassword;
	@Bind(R.id.lay2)RelativeLayout lay2;
	@Bind(R.id.tvForgotPwd)	TextView tvForgotPwd;
	@Bind(R.id.btnLogin) Button btnLogin;
	@Bind(R.id.tvReg) Button tvReg;
	@Bind(R.id.xx) ImageView xx;
	@Bind(R.id.vvv) View vvv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loginnew);
		// Must run after setContentView, because the binder looks the views up in that layout, and
		// before initView, which uses them.
		ButterKnife.bind(this);
		app = (ApplicationEntry) getApplication();
		ApplicationEntry.getInstance().addActivity(this);
		// FLAG_TRANSLUCENT_STATUS lets the window draw under the status bar; the flag only exists
		// from API 19, so it is applied conditionally.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//判断当前手机是否为4.4及4.4以上版本
			Window window = this.getWindow();
			window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		// Created once and reused by every login attempt; tryLogin shows it, and the response
		// callbacks dismiss it.
		waitingDialog = new MyWaitingDialog(null, this);
		initView();
		if (TextUtils.isEmpty(Const.getUserCode())) { // 用户名为空
			Log.d(TAG, "用户为空");
		}else {
			edtUserCode.setText(Const.getUserCode());
		}
		// Puts the cursor after any pre-filled user code; with nothing saved the length is 0 and
		// the cursor stays at the start.
		edtUserCode.setSelection(edtUserCode.getText().toString().length());
		//键盘显示隐藏监听事件
		SoftKeyBoardListener.setListener(LoginActivityNew.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
			@Override
			public void keyBoardShow(int height) {
				//键盘显示
				Animation animation = AnimationUtils.loadAnimation(LoginActivityNew.this, R.anim.imganim);
				imgLogo.setAnimation(animation);
				imgLogo.setVisibility(View.GONE);
				vvv.setVisibility(View.VISIBLE);
			}
			@Override
			public void keyBoardHide(int height) {
				imgLogo.setVisibility(View.VISIBLE);
				vvv.setVisibility(View.GONE);
			}
		});
	}
	/**
	 * Routes the four clickable views to onClick, which tells them apart by id.
	 */
	private void initView() {
		xx.setOnClickListener(this);
		btnLogin.setOnClickListener(this);
		tvReg.setOnClickListener(this);
		tvForgotPwd.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tvForgotPwd: //找回密码
				Intent intent1 = new Intent(this,RegisterActivity.class);
				// RegisterActivity is reused for password recovery, and this "key" extra marks
				// that mode; the plain register intent below carries no extra.
				intent1.putExtra("key","找回密码");
				startActivity(intent1);
				break;
			case R.id.btnLogin:
				String usercode = edtUserCode.getText().toString();
				String password = edtPassword.getText().toString();
				// Both fields must be non-empty. A value of only spaces still passes, since
				// TextUtils.isEmpty checks only for null or zero length.
				if (!(TextUtils.isEmpty(usercode)) && !(TextUtils.isEmpty(password))) {
					tryLogin(usercode, password);
				} else {
					Toast.makeText(this,"请输入用户名和密码", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.tvReg:
				Intent intent = new Intent(this,RegisterActivity.class);
				startActivity(intent);
				break;
			case R.id.xx:
				finish();
				break;
		}
	}

	/**
	 * Checks connectivity first, then shows the waiting dialog before the request, so each
	 * response path has to dismiss it.
	 */
	private void tryLogin(String usercode, String password) {
		if (!MobileStateUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "当前网络不可用,请稍后再试!", Toast.LENGTH_SHORT).show();
		} else{
			waitingDialog.showWaitingDialog();
			// Example: name a and pwd b give parm=login&name=a&pwd=b; this string goes through
			// StringUtil.encodeUrl and is then appended to app.requestUrl.
			String parm="parm=login&name="+edtUserCode.getText().toString()+"&pwd="+edtPassword.getText()
							.toString();
			String url = app. requestUrl+StringUtil.encodeUrl(parm);
			// subscribeOn runs the request on an io thread, and observeOn delivers onNext and
			// onError on the main thread, where the dialog and Toast calls run.
			NetWorkUtils.getMyAPIService().logionInfo(url)
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(new Observer<AccountM>() {
								@Override
								public void onCompleted() {

								}

								@Override
								public void onError(Throwable e) {
									// Any request or parsing failure lands here; the dialog is
									// closed and a generic failure toast is shown.
									waitingDialog.dismissWaitingDialog();
									Toast.makeText(LoginActivityNew.this, "登录失败,请稍后再试!", Toast.LENGTH_SHORT).show();
								}

								@Override
								public void onNext(final AccountM accountM) {
									if(accountM!=null){
										// State 2 is the only success path; any other state shows
										// the server's info text as a long toast.
										if(accountM.getState()==2){
											waitingDialog.dismissWaitingDialog();
											// A utype of "1" is refused with a toast, and the user
											// stays on this screen.
											if ("1".equals(accountM.getUtype())){
												Toast.makeText(LoginActivityNew.this,"企业版仅适用企业用户登录",
																Toast.LENGTH_SHORT).show();
												return;
											}else{
												// setUserInfo stores the member guid, which
												// updateJpushId reads back, so it has to run before
												// that call.
												Const.setIsRegist(false);
												Const.setUserInfo(accountM.getMemberguid());
												Const.setMobile(accountM.getMobile());
												// The user code is taken from the input field rather
												// than the response, so the next launch pre-fills
												// what was typed.
												Const.setUserCode(edtUserCode.getText().toString());
												Const.setUserPhoto(accountM.getTouxiang());
												updateJpushId();
												Intent intent = new Intent(LoginActivityNew.this,MainActivity2.class);
												startActivity(intent);
												LoginActivityNew.this.finish();

											}
										}else{
											Toast.makeText(LoginActivityNew.this, accountM.getInfo(), Toast.LENGTH_LONG).show();
										}
									}
										// Also reached when accountM is null, which would
										// otherwise leave the dialog showing.
										waitingDialog.dismissWaitingDialog();

								}
							});
		}
	}

	/**
	 * Sends the stored member guid and this device's JPush registration id with parm=JpushID. The
	 * response and any error are ignored, and login navigation does not wait for this call.
	 */
	private void updateJpushId() {
		String parm = "parm=JpushID&memberguid=" + Const.getUserInfo() +
						"&regid="+JPushInterface.getRegistrationID(getApplicationContext());
		Log.i("===", app.requestUrl+StringUtil.encodeUrl(parm));
		String url = app.requestUrl+StringUtil.encodeUrl(parm);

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

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only the key press, not the release, is handled. Returning true consumes Back, while
		// every other key falls through to the default handling.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (KeyEvent.KEYCODE_BACK == keyCode) {
				// Back leaves the app: the application's exit() runs first, then this activity
				// finishes and System.exit(0) ends the process.
				ApplicationEntry.getInstance().exit();
				finish();
				System.exit(0);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);

	}

}
