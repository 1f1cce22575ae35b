/*
 * Shows an order's number, date, package name and price beside a form for the invoice title and
 * mailing address, then sends both to the server. onCreate binds the views and queues ChaXun,
 * which prefills the form from the stored address record. It then fills the order fields from one
 * of two intent sources, chosen by the "from" extra. onClick checks that all five form fields are
 * filled and calls TianJiaFaPiaoInfo. On success, that call swaps each edit field for a read-only
 * text view. ChaXun and the two init methods write the id and orderno fields that the submit
 * sends.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.application.ApplicationEntry;
import com.example.admin.dongdaoz_business.entity.ChaXunFaPiaoBean;
import com.example.admin.dongdaoz_business.entity.MySimpleBean;
import com.example.admin.dongdaoz_business.entity.OrderBean;
import com.example.admin.dongdaoz_business.entity.VipType;
import com.example.admin.dongdaoz_business.provider.Const;
import com.example.admin.dongdaoz_business.utils.GsonRequest;
import com.example.admin.dongdaoz_business.utils.MobileStateUtil;
import com.example.admin.dongdaoz_business.utils.StringUtil;
import com.example.admin.dongdaoz_business.utils.SystemBarUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 索要发票
 */
public class SuoYaoFaPiaoActivity extends Activity implements View.OnClickListener {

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
    @Bind(R.id.dingdanhao)
    TextView dingdanhao;
    @Bind(R.id.suoyaotime)
    TextView suoyaotime;
    @Bind(R.id.companyname)
    TextView companyname;
    @Bind(R.id.shoufeixiangmu)
    TextView shoufeixiangmu;
    @Bind(R.id.money)
    TextView money;
    @Bind(R.id.tijiao)
    TextView tijiao;
    @Bind(R.id.fapiaotaitou)
    EditText fapiaotaitou;
    @Bind(R.id.peoplename)
    EditText peoplename;
    @Bind(R.id.peoplephone)
    EditText peoplephone;
    @Bind(R.id.peopleyoubian)
    EditText peopleyoubian;
    @Bind(R.id.peopleaddress)
    EditText peopleaddress;
    @Bind(R.id.yitijiao)
    TextView yitijiao;
    @Bind(R.id.tv_taitou)
    TextView tv_taitou;
    @Bind(R.id.tv_peoplename)
    TextView tv_peoplename;
    @Bind(R.id.tv_peoplephone)
    TextView tv_peoplephone;
    @Bind(R.id.tv_peopleyoubian)
    TextView tv_peopleyoubian;
    @Bind(R.id.tv_peopleaddress)
    TextView tv_peopleaddress;

    /**
     * Order passed in only when from matches the invoice-management value. Only initData reads it,
     * and it stays null for every other caller.
     */
    private OrderBean.ListBean item;
    private ApplicationEntry app;
    /**
     * Starts empty, but onCreate replaces it with the intent extra, which is null if the extra is
     * absent. The equals calls are made on the literals, so a null from matches neither branch and
     * no order fields are filled.
     */
    private String from = "";
    /**
     * Package passed in only when from matches the payment-complete value. initData2 does nothing
     * while it is null.
     */
    private VipType.ListBean zhifuwanchengitem;


    /**
     * The order of steps matters. Views are bound before initView and initData touch them. ChaXun
     * only queues its request, and its callback arrives later on the main thread, so the fields
     * initData or initData2 set are already filled by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suoyaofapiao);
        ButterKnife.bind(this);
        SystemBarUtil.setSystemBarColor2(this, ContextCompat.getColor(this, R.color.main_title));
        app = ApplicationEntry.getInstance();
        app.addActivity(this);
        initView();
        ChaXun();
        from = getIntent().getStringExtra("from");
        if ("from FaPiaoGuanliFragment".equals(from)) {
            Log.d("SuoYaoFaPiaoActivity", "从发票管理跳转过来的");
            item = (OrderBean.ListBean) getIntent().getSerializableExtra("item");
            initData();
        }else if ("from ZhiFuWanChengActivity".equals(from)){
            Log.d("SuoYaoFaPiaoActivity", "从支付完成页面跳转过来的");
            zhifuwanchengitem = (VipType.ListBean) getIntent().getSerializableExtra("zhifuwancheng");
            initData2();
        }
        // Listeners are attached last, so a click cannot reach onClick before the order fields
        // have been filled.
        initListener();
    }

    /**
     * Id of the stored address record returned by ChaXun. It stays 0 if there is no network, the
     * request fails, or the response is empty, and in that case the submit sends id=0.
     */
    private int id = 0;
    /**
     * Filled together from the first record of the ChaXun response, and left null until that
     * response arrives.
     */
    private String recipient;
    private String memberguid;
    private String diquid;
    private String diqucn;
    private String address;
    private String phoneno;
    private String zip;
    private String gongsming;

    //查询寄送发票地址信息
    private void ChaXun() {
        // With no network the user only sees a toast, and the form stays empty for manual entry.
        if (!MobileStateUtil.isNetworkAvailable(this)) {  //无网络连接
            Toast.makeText(this, "当前网络不可用", Toast.LENGTH_SHORT).show();
            return;
        }

        // The whole parm string goes through StringUtil.encodeUrl and is then appended to
        // app.requestCompanyUrl.
        String parm = "parm=selectinvoiceaddress&memberguid=" + Const.getUserInfo() ;
        Log.d("SuoYaoFaPiaoActivity", "查询邮寄发票地址信息" + parm);
        String url = app.requestCompanyUrl + StringUtil.encodeUrl(parm);
        Log.d("SuoYaoFaPiaoActivity", url);

        GsonRequest<ChaXunFaPiaoBean> gsonRequest =
                new GsonRequest<>(
                        url,
                        ChaXunFaPiaoBean.class,
                        new Response.Listener<ChaXunFaPiaoBean>() {
                            @Override
                            public void onResponse(ChaXunFaPiaoBean response) {
                                // A record is used only when state is 1, the list is non-null and
                                // non-empty, and its first element is not null. Any further
                                // records are ignored.
                                if (response.getState() == 1&&response.getList()!=null&&!response.getList().isEmpty()&&response.getList().get(0)!=null){
                                    ChaXunFaPiaoBean.ListBean listBean = response.getList().get(0);
                                    id = listBean.getId();
                                    recipient = listBean.getRecipient();
                                    memberguid = listBean.getMemberguid();
                                    diquid = listBean.getDiquid();
                                    diqucn = listBean.getDiqucn();
                                    address = listBean.getAddress();
                                    phoneno = listBean.getPhoneno();
                                    zip = listBean.getZip();
                                    gongsming = listBean.getGongsming();
                                    // Overwrites whatever the edit fields hold when the response
                                    // arrives, including text the user has already typed.
                                    peoplename.setText(recipient);
                                    peoplephone.setText(phoneno);
                                    peopleyoubian.setText(zip);
                                    peopleaddress.setText(address);
                                    fapiaotaitou.setText(gongsming);
                                }

                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });

        // Waits up to 30000 ms with zero retries, so a timeout goes straight to the error
        // listener, which here does nothing.
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        app.requestQueue.add(gsonRequest);

    }

    private void initData2() {
        if (zhifuwanchengitem!=null){
            // The order number comes from a separate "orderno" extra, not from the package. If
            // that extra is absent, getStringExtra returns null and orderno becomes null.
            orderno = getIntent().getStringExtra("orderno");
            dingdanhao.setText(orderno);

            //获取当前日期
            Date now = new Date();
            // The request date is today on the device clock, written as a four-digit year,
            // two-digit month and two-digit day separated by slashes.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
            String dangqianshijian = dateFormat.format(now);
            suoyaotime.setText(dangqianshijian);
            shoufeixiangmu.setText(zhifuwanchengitem.getPackname());
            money.setText(zhifuwanchengitem.getPackprice());

        }


    }

    private void initListener() {
        ibBack.setOnClickListener(this);
        tijiao.setOnClickListener(this);
    }

    /**
     * Sent as strOrderNo. It remains empty when neither intent branch ran.
     */
    private String orderno = "";

    private void initData() {
        if (item != null) {
            orderno = item.getOrderno();
            dingdanhao.setText(orderno);
            suoyaotime.setText(item.getPaiddate());
            shoufeixiangmu.setText(item.getPackname());
            money.setText(item.getFee());
        }
    }

    /**
     * Puts the screen in its editable state with the submit button showing. A successful submit
     * reverses both visibilities.
     */
    private void initView() {
        tvTitleHomepage.setText("索要发票");
        tijiao.setVisibility(View.VISIBLE);
        yitijiao.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        // Only ibBack and tijiao have this listener, so any other id falls through the switch and
        // nothing happens.
        switch (v.getId()) {
            case R.id.ibBack:
                // Gives the caller result code 200, the same value onKeyDown returns for the back
                // key.
                setResult(200);
                finish();
                break;
            case R.id.tijiao:  //提交
                Log.d("SuoYaoFaPiaoActivity", "tijiao");
                // The five fields are checked in screen order, and the first empty one shows its
                // toast and stops. TextUtils.isEmpty counts only zero-length text, so a field
                // holding just spaces passes.
                if (TextUtils.isEmpty(fapiaotaitou.getText().toString())) {
                    Toast.makeText(this, "发票抬头还没有填呢", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(peoplename.getText().toString())) {
                    Toast.makeText(this, "收件人还没有填呢", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(peoplephone.getText().toString())) {
                    Toast.makeText(this, "电话号码还没有填呢", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(peopleyoubian.getText().toString())) {
                    Toast.makeText(this, "邮编号码还没有填呢", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(peopleaddress.getText().toString())) {
                    Toast.makeText(this, "详细地址还没有填呢", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reached only when all five fields have text.
                TianJiaFaPiaoInfo();
                break;
        }
    }

    //添加发票信息
    private void TianJiaFaPiaoInfo() {
        if (!MobileStateUtil.isNetworkAvailable(this)) {  //无网络连接
            Toast.makeText(this, "当前网络不可用", Toast.LENGTH_SHORT).show();
            return;
        }
        // The values are joined as they are typed. The order fields are read back from their text
        // views, so an empty order number or fee is sent as an empty value.
        String parm = "parm=AddInvoiceAddress"
                +"&strOrderNo="+orderno
                +"&strCompanyName="+fapiaotaitou.getText().toString()
                +"&strItemName=" + shoufeixiangmu.getText().toString()
                +"&strFee="+ money.getText().toString()
                +"&id="+id
                +"&Address="+peopleaddress.getText().toString()
                +"&memberguid="+Const.getUserInfo()
                +"&zip="+peopleyoubian.getText().toString()
                +"&recipient="+peoplename.getText().toString()
                +"&phoneno="+peoplephone.getText().toString();
        Log.d("SuoYaoFaPiaoActivity", "添加发票信息和地址:" + parm);
        String url = app.requestCompanyUrl + StringUtil.encodeUrl(parm);
        GsonRequest<MySimpleBean> gsonRequest =
                new GsonRequest<>(
                        url,
                        MySimpleBean.class,
                        new Response.Listener<MySimpleBean>() {
                            @Override
                            public void onResponse(MySimpleBean response) {
                                // On state 1, each edit field's text is copied into its matching
                                // tv_ view, which is shown while the edit field is hidden, leaving
                                // the form read-only. tijiao stays disabled and hidden, so no
                                // second submit can be sent.
                                if (response.getState() == 1) {
                                    tijiao.setVisibility(View.GONE);
                                    yitijiao.setVisibility(View.VISIBLE);
                                    tv_taitou.setText(fapiaotaitou.getText().toString());
                                    tv_taitou.setVisibility(View.VISIBLE);
                                    fapiaotaitou.setVisibility(View.GONE);
                                    tv_peoplename.setText(peoplename.getText().toString());
                                    tv_peoplename.setVisibility(View.VISIBLE);
                                    peoplename.setVisibility(View.GONE);
                                    tv_peoplephone.setText(peoplephone.getText().toString());
                                    tv_peoplephone.setVisibility(View.VISIBLE);
                                    peoplephone.setVisibility(View.GONE);
                                    tv_peopleyoubian.setText(peopleyoubian.getText().toString());
                                    tv_peopleyoubian.setVisibility(View.VISIBLE);
                                    peopleyoubian.setVisibility(View.GONE);
                                    tv_peopleaddress.setText(peopleaddress.getText().toString());
                                    tv_peopleaddress.setVisibility(View.VISIBLE);
                                    peopleaddress.setVisibility(View.GONE);

                                } else {
                                    // The server's info message is shown, and tijiao is enabled
                                    // again so the user can correct the fields and resubmit.
                                    Toast.makeText(SuoYaoFaPiaoActivity.this, response.getInfo(), Toast.LENGTH_SHORT).show();
                                    tijiao.setEnabled(true);
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors and timeouts land here and enable tijiao again. With zero
                        // retries this happens after at most 30000 ms.
                        tijiao.setEnabled(true);
                        Toast.makeText(SuoYaoFaPiaoActivity.this, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });

        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // tijiao is disabled before the request is queued, so a second tap cannot send another
        // request while one is in flight. Only the failure paths enable it again.
        tijiao.setEnabled(false);
        app.requestQueue.add(gsonRequest);
    }

    private String fapiaostate = "";

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Pressing back sets result 200 and finishes, the same as ibBack.
        if (keyCode == event.KEYCODE_BACK) {
            setResult(200);
            finish();
        }
        // Returns false for every key, including the back key after finish, so no key event is
        // marked as consumed here.
        return false;
    }
}
