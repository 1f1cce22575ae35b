/*
 * Shows an invoice request screen for a paid order. The order passed in the launching intent fills
 * the order rows, and a network query fills the mailing address rows with the member's saved
 * invoice address. onCreate binds the views first, then sets the title, starts the address query,
 * reads the order and fills its rows, and finally wires the back button. The query runs
 * asynchronously, so the address rows change only when its reply arrives, after the order rows are
 * already set. The back button is the only click handled, and it closes the screen.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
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
import com.example.admin.dongdaoz_business.entity.OrderBean;
import com.example.admin.dongdaoz_business.entity.VipType;
import com.example.admin.dongdaoz_business.provider.Const;
import com.example.admin.dongdaoz_business.utils.GsonRequest;
import com.example.admin.dongdaoz_business.utils.MobileStateUtil;
import com.example.admin.dongdaoz_business.utils.StringUtil;
import com.example.admin.dongdaoz_business.utils.SystemBarUtil;

public class SuoYaoFaPiaoActivity2 extends Activity implements View.OnClickListener {
    private ApplicationEntry app;

    /**
     * Stays 0 unless a successful query reply supplies the saved address record's id.
     */
    private int id=0;

    private String recipient;
    /**
     * Remains the empty string when the intent carries no order.
     */
    private String orderno="";
    private String memberguid;
    private String fapiaostate="";
    private String diquid;
    private String diqucn;
    private String address;
    private String phoneno;
    private String zip;
    private String gongsming;

    /**
     * Read from the intent extra "item"; it may be null, and initData checks for that.
     */
    private OrderBean.ListBean item;
    private VipType.ListBean zhifuwanchengitem;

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

    @Bind(R.id.yitijiao)
    TextView yitijiao;








    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suoyaofapiao2);
        // Must come before initView and ChaXun, because both write to bound views.
        ButterKnife.bind(this);
        SystemBarUtil.setSystemBarColor2(this, ContextCompat.getColor(this, R.color.main_title));
        app = ApplicationEntry.getInstance();
        app.addActivity(this);

        initView();
        // Starting the query before reading the order is harmless, because the reply is delivered
        // later and touches only the address rows.
        ChaXun();
        item = (OrderBean.ListBean) getIntent().getSerializableExtra("item");
        initData();
        initListener();

    }


    private void ChaXun() {
        // With no network the method returns before building any request, so the address rows keep
        // their layout text and no error toast follows.
        if (!MobileStateUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "当前网络不可用", Toast.LENGTH_SHORT).show();
            return;
        }
        // The whole parameter string, including the member value from Const.getUserInfo(), is
        // encoded by StringUtil.encodeUrl and then appended to the app's company request URL.
        String parm = "parm=" + "selectinvoiceaddress" + "&memberguid="+ Const.getUserInfo();

        Log.d("SuoYaoFaPiaoActivity", "查询邮寄发票地址信息"+parm);

        String url = app.requestCompanyUrl + StringUtil.encodeUrl(parm);
        Log.d("SuoYaoFaPiaoActivity", url);
        GsonRequest<ChaXunFaPiaoBean> gsonRequest = new GsonRequest<ChaXunFaPiaoBean>(url, ChaXunFaPiaoBean.class, new Response.Listener<ChaXunFaPiaoBean>() {
            @Override
            public void onResponse(ChaXunFaPiaoBean response) {

                // The reply is used only when state is 1 and the list has a non-null first entry;
                // in every other case it is silently ignored and the fields stay as they were.
                if (response.getState() == 1 && response.getList()!=null && !response.getList().isEmpty() && response.getList().get(0)!=null){
                    // Only the first address record is used, even if the list holds several.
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

                    // The title row shows the company name from the address record.
                    tv_taitou.setText(gongsming);
                    tv_peoplename.setText(recipient);
                    tv_peoplephone.setText(phoneno);
                    tv_peopleyoubian.setText(zip);
                    tv_peopleaddress.setText(address);

                }
            }
        }, new Response.ErrorListener() {
            // Failures are reported to the user, and the address views keep their layout text.
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(SuoYaoFaPiaoActivity2.this, "查询发票地址失败", Toast.LENGTH_SHORT).show();
            }
        });
        // A 30000 ms timeout with 0 retries and a multiplier of 1 means a single attempt. A
        // timeout reaches the error listener after 30 seconds.
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1f));
        app.requestQueue.add(gsonRequest);

    }






    private void initListener() {

        ibBack.setOnClickListener(this);

    }

    private void initData() {

        // With no order in the intent, the order rows keep their layout text and orderno stays
        // empty.
        if (item!=null){

            orderno = item.getOrderno();

            dingdanhao.setText(orderno);
            suoyaotime.setText(item.getPaiddate());
            shoufeixiangmu.setText(item.getPackname());
            money.setText(item.getFee());


        }

    }

    private void initView() {
        // Sets the shared header's title. Save and share views in the header are bound but left
        // untouched here.
        tvTitleHomepage.setText("索要发票");

    }

    @Override
    public void onClick(View v) {
        // Only ibBack is registered for clicks, so every other id falls through without any
        // action.
        switch (v.getId()) {
            case R.id.ibBack:
                finish();
                break;
        }
    }






}
