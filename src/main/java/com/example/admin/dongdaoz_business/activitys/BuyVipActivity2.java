/*
 * Shows the chosen package's name and price. On the pay button it first calls PayStandIn.pay, and
 * only if that returns true does it report the purchase with a BuyPack request. A reply with state
 * 1 opens ZhifuWanChengActivity with the package and the order number. This screen stays open
 * until a matching EventBus event or the back button closes it.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.application.ApplicationEntry;
import com.example.admin.dongdaoz_business.entity.BaseRes;
import com.example.admin.dongdaoz_business.entity.EventBean;
import com.example.admin.dongdaoz_business.entity.VipType;
import com.example.admin.dongdaoz_business.provider.Const;
import com.example.admin.dongdaoz_business.utils.NetWorkUtils;
import com.example.admin.dongdaoz_business.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import paystub.PayStandIn;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 开通会员: pays the chosen package ("item"), records the order, then opens ZhifuWanChengActivity.
 */
public class BuyVipActivity2 extends Activity implements View.OnClickListener {
    private VipType.ListBean item;
    private TextView tvPayState;

    @Subscribe
    public void onEventMainThread(EventBean eventBean) {
        if (eventBean.getEventId() == 1 && "finish BuyVipActivity and BuyVipActivity2".equals(eventBean.getEventStr())) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyvip2);
        // Paired with unregister in onDestroy; without that, the bus would keep this activity
        // after it is destroyed.
        EventBus.getDefault().register(this);
        // The caller must pass the package as a Serializable "item" extra; its name and price fill
        // the labels below, and the pay call and the order request both use it.
        item = (VipType.ListBean) getIntent().getSerializableExtra("item");
        ((TextView) findViewById(R.id.tvTitleHomepage)).setText("开通会员");
        ((TextView) findViewById(R.id.packname)).setText(item.getPackname() + "会员");
        ((TextView) findViewById(R.id.packprice)).setText(item.getPackprice() + "元");
        tvPayState = (TextView) findViewById(R.id.tvPayState);
        findViewById(R.id.ibBack).setOnClickListener(this);
        findViewById(R.id.btnPay).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibBack:
                finish();
                break;
            case R.id.btnPay:
                // A false result stops here with the unpaid text and sends nothing to the server.
                if (!PayStandIn.pay(this, item.getPackname(), item.getPackprice())) {
                    tvPayState.setText("未支付");
                    return;
                }
                // memberguid is the value from Const.getUserInfo, and the package is named only by
                // packname; the price is not sent.
                String parm = "parm=BuyPack&memberguid=" + Const.getUserInfo() + "&packname=" + item.getPackname();
                String url = ApplicationEntry.getInstance().requestCompanyUrl + StringUtil.encodeUrl(parm);
                // The request runs on the io scheduler and the answer is handled on the main
                // thread, where the toasts and startActivity belong.
                NetWorkUtils.getMyAPIService().getInfo(url)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseRes>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(BuyVipActivity2.this, "请求失败,请检查网络", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(BaseRes res) {
                                if (res.getState() == 1) {
                                    // The server answers the new order's number in info.
                                    Intent it = new Intent(BuyVipActivity2.this, ZhifuWanChengActivity.class);
                                    // The package and the order number travel on together; the
                                    // server's info is passed through unchanged.
                                    it.putExtra("item", item);
                                    it.putExtra("orderno", res.getInfo());
                                    startActivity(it);
                                } else {
                                    // For any other state, info carries the server's message and
                                    // is shown as it is.
                                    Toast.makeText(BuyVipActivity2.this, res.getInfo(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
        }
    }
}
