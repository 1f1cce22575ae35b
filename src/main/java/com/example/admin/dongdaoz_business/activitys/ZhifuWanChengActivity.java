/*
 * Shows a payment completion page for a purchased membership package. onCreate registers the
 * activity with ApplicationEntry and reads the package item and order number from the intent. When
 * an item is present, it fills in the order number, product name, price and payment date, and
 * initData then writes the headline and amount. Leaving by the back button or the back key posts
 * EventBus events of type 1 and type 2 before finishing. The suoyaofapiao button passes the item
 * and order number on to SuoYaoFaPiaoActivity.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.application.ApplicationEntry;
import com.example.admin.dongdaoz_business.entity.EventBean;
import com.example.admin.dongdaoz_business.entity.VipType;
import com.example.admin.dongdaoz_business.utils.SystemBarUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class ZhifuWanChengActivity extends Activity implements View.OnClickListener {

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
    @Bind(R.id.money)
    TextView money;
    @Bind(R.id.miaoshu)
    TextView miaoshu;

    @Bind(R.id.tv_orderno)
    TextView tv_orderno;
    @Bind(R.id.tv_packname)
    TextView tv_packname;
    @Bind(R.id.tv_packprice)
    TextView tv_packprice;
    @Bind(R.id.tv_time)
    TextView tv_pime;

    private VipType.ListBean item;

    private String orderno = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhifuwancheng);
        ButterKnife.bind(this);
        SystemBarUtil.setSystemBarColor2(this, ContextCompat.getColor(this, R.color.main_title));

        ApplicationEntry.getInstance().addActivity(this);
        item = (VipType.ListBean) getIntent().getSerializableExtra("item");

        orderno = getIntent().getStringExtra("orderno");

        // Without an item none of the order details are filled in, including the order number,
        // even though that was read separately.
        if (item != null) {
            Log.d("ZhifuWanChengActivity", "流水号:" + orderno);
            tv_orderno.setText(orderno);

            // For packname X the text is 购买东道主X会员.
            String s = "购买东道主" + item.getPackname() + "会员";
            tv_packname.setText(s);
            Log.d("ZhifuWanChengActivity", "产品名称" + s);


            tv_packprice.setText(item.getPackprice());
            Log.d("ZhifuWanChengActivity", "实付金额" + item.getPackprice());


            // The date shown is the device's current date when this screen opens, formatted as
            // year/month/day with slashes, not a time returned with the payment.
            Date now = new Date();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");//可以方便地修改日期格式
            String dangqianshijian = dateFormat.format(now);
            Log.d("ZhifuWanChengActivity", "支付时间" + dangqianshijian);
            tv_pime.setText(dangqianshijian);


        }
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        ibBack.setOnClickListener(this);
        suoyaofapiao.setOnClickListener(this);

    }

    private void initData() {

        // Uses the same null guard as onCreate. For packname X and packprice 98 the texts become
        // 恭喜您，成功购买东道主X会员 and 付款金额： ￥98元.
        if (item != null) {
            miaoshu.setText("恭喜您，成功购买东道主" + item.getPackname() + "会员");
            money.setText("付款金额： ￥" + item.getPackprice() + "元");
        }
    }

    private void initView() {
        tvTitleHomepage.setText("支付完成");
    }

    @Bind(R.id.suoyaofapiao)
    TextView suoyaofapiao;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibBack:
                // Posts event types 1 and 2 to the default EventBus, then closes this screen.
                EventBus.getDefault().post(new EventBean(1, "finish BuyVipActivity and BuyVipActivity2", null));
                EventBus.getDefault().post(new EventBean(2, "chongxinhuoqu packname", null));
                finish();
                break;

            case R.id.suoyaofapiao:
                //所要发票对应
                Intent it = new Intent(ZhifuWanChengActivity.this, SuoYaoFaPiaoActivity.class);
                // The item travels under the key zhifuwancheng and the order number under orderno,
                // while from carries a fixed text naming this screen.
                it.putExtra("zhifuwancheng", item);
                it.putExtra("from", "from ZhiFuWanChengActivity");
                it.putExtra("orderno", orderno);
                startActivity(it);
                break;

            default:

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here; other keys get the default handling. It posts the
        // same two events as the back button and finishes.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        EventBus.getDefault().post(new EventBean(1, "finish BuyVipActivity and BuyVipActivity2", null));
        EventBus.getDefault().post(new EventBean(2, "chongxinhuoqu packname", null));
        finish();
        // After finish, the back key still goes to the default handling, and its result is
        // returned.
        return super.onKeyDown(keyCode, event);
    }


}
