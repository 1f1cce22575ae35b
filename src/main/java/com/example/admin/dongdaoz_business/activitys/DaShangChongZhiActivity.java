/*
 * Reads an amount and calls PayStandIn.pay with it; only if that returns true does it send a
 * DaShangChongZhi request to the requestCompanyUrlNew endpoint. A reply with code "0001" ends the
 * screen with result 200 and the same amount. Any other code shows the server's msg and keeps the
 * screen open.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.application.ApplicationEntry;
import com.example.admin.dongdaoz_business.entity.NewSImpleBean;
import com.example.admin.dongdaoz_business.provider.Const;
import com.example.admin.dongdaoz_business.utils.NetWorkUtils;
import com.example.admin.dongdaoz_business.utils.StringUtil;

import paystub.PayStandIn;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 打赏金充值: pays the amount, then adds it on the server. Returns result 200 with "money".
 */
public class DaShangChongZhiActivity extends Activity implements View.OnClickListener {
    private EditText etMoney;
    private TextView tvPayState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashangchongzhi);
        ((TextView) findViewById(R.id.tvTitleHomepage)).setText("打赏金充值");
        etMoney = (EditText) findViewById(R.id.etMoney);
        tvPayState = (TextView) findViewById(R.id.tvPayState);
        findViewById(R.id.ibBack).setOnClickListener(this);
        findViewById(R.id.btnPay).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibBack:
                finish();
                break;
            case R.id.btnPay:
                // Only emptiness is checked here; the trimmed text goes unchanged to the payment
                // call, the request and the result.
                final String money = etMoney.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    Toast.makeText(this, "请输入充值金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A false result stops with the unpaid text, before any server call.
                if (!PayStandIn.pay(this, "打赏金充值", money)) {
                    tvPayState.setText("未支付");
                    return;
                }
                // Here the user's guid is sent under memberGuid, with a capital G.
                String parm = "parm=DaShangChongZhi&memberGuid=" + Const.getUserInfo() + "&money=" + money;
                String url = ApplicationEntry.getInstance().requestCompanyUrlNew + StringUtil.encodeUrl(parm);
                NetWorkUtils.getMyAPIService().DaShangChongZhi(url)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<NewSImpleBean>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The screen stays open and sets no result.
                                Toast.makeText(DaShangChongZhiActivity.this, "请求失败,请检查网络", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(NewSImpleBean res) {
                                // Compared as a string, so the code must match "0001" exactly;
                                // "1", for example, does not count.
                                if ("0001".equals(res.getCode())) {
                                    Intent data = new Intent();
                                    data.putExtra("money", money);
                                    // Callers must check for code 200, not RESULT_OK, and read
                                    // from "money" the amount as the string that was typed.
                                    setResult(200, data);
                                    finish();
                                } else {
                                    Toast.makeText(DaShangChongZhiActivity.this, res.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
        }
    }
}
