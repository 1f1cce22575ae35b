/*
 * Lists the company's positions fetched from the server and works in one of two modes chosen from
 * the launch intent. With no rcMemberguid extra (flag 0), tapping a row opens PositionInfoUpdate
 * to edit it. With one (flag 1), the confirm button is shown, and the tapped row's id is sent as
 * an interview invitation together with the intent's time and O2OStatus. The list reloads on first
 * data load, on onRestart and when an EventBean with id 4 and text "刷新职位" arrives, and the network
 * callbacks change the shared list in place before notifying the adapter.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.adapter.ZhiweiAdapter;
import com.example.admin.dongdaoz_business.entity.BaseRes;
import com.example.admin.dongdaoz_business.entity.CompanyPositionNew;
import com.example.admin.dongdaoz_business.entity.EventBean;
import com.example.admin.dongdaoz_business.provider.Const;
import com.example.admin.dongdaoz_business.utils.NetWorkUtils;
import com.example.admin.dongdaoz_business.utils.SystemBarUtil;
import com.example.admin.dongdaoz_business.utils.VollayUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GuanLiZhiWei extends BaseActivity implements View.OnClickListener {
    private ImageView ibBack;
    private ListView lvList;
    private List<CompanyPositionNew.DataBean> list;
    private TextView queding;
    private String jobId;
    private TextView fabu;
    private RelativeLayout ll;
    private ImageView imageView_nodata;
    private List<CompanyPositionNew.DataBean> positionList;
    /**
     * 0 is management mode and 1 is invite mode; it is set once in setMyContentView from
     * rcMemberguid.
     */
    private int flag = 0;
    private Intent intent;
    private String rcMemberguid;
    private String time;
    private String O2OStatus;
    private ZhiweiAdapter adapter;

    @Subscribe
    public void onEventMainThread(EventBean bean) {
        // Both the id and the exact text must match; other events are ignored.
        if (bean.getEventId() == 4) {
            if ("刷新职位".equals(bean.getEventStr())) {
                getData();

            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setMyContentView; without it the bus keeps delivering
        // refresh events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setMyContentView() {
        setContentView(R.layout.positionmanager);
        EventBus.getDefault().register(this);
        SystemBarUtil.setSystemBarColor2(this, ContextCompat.getColor(this, R.color.main_title));
        try {
            intent = getIntent();
            rcMemberguid = intent.getStringExtra("rcMemberguid");
            time = intent.getStringExtra("time");
            O2OStatus = intent.getStringExtra("O2OStatus");
            // An empty rcMemberguid counts as absent, so flag stays 0 and the screen is in
            // management mode.
            if (rcMemberguid != null && !"".equals(rcMemberguid)) {
                flag = 1;
            }
        } catch (Exception e) {

        }
        // Created before the adapter, which is handed this list; getData changes it in place and
        // calls notifyDataSetChanged instead of building a new adapter.
        list = new ArrayList<>();
        adapter = new ZhiweiAdapter(list, this, this, options);
    }

    @Override
    public void initView() {
        fabu = (TextView) findViewById(R.id.fabu);
        fabu.setOnClickListener(this);
        ll = (RelativeLayout) findViewById(R.id.llll);
        imageView_nodata = (ImageView) findViewById(R.id.imageView_nodata);
        ibBack = (ImageView) findViewById(R.id.ibBack);
        ibBack.setOnClickListener(this);
        queding = (TextView) findViewById(R.id.queding);
        // Depends on rcMemberguid having been read in setMyContentView, which runs before this
        // method.
        if (rcMemberguid != null && !"".equals(rcMemberguid)) {
            queding.setVisibility(View.VISIBLE);
        }
        queding.setOnClickListener(this);
        lvList = (ListView) findViewById(R.id.zhiwei);
        lvList.setAdapter(adapter);

        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                // The id is recorded in both modes; in invite mode this is the only effect of a
                // tap, and the confirm button sends it later.
                jobId = list.get(position).getId();
                if (flag == 0) {
                    Intent intent = new Intent(GuanLiZhiWei.this, PositionInfoUpdate.class);
                    Bundle bundle = new Bundle();
                    // The row object goes under key "bundle" inside a Bundle stored as extra
                    // "data", and the editor is started with request code 100.
                    bundle.putSerializable("bundle", (Serializable) list.get(position));
                    intent.putExtra("data", bundle);
                    startActivityForResult(intent, 100);
                }


            }
        });
    }

    @Override
    public void initData() {

        getData();
    }

    @Override
    public void initListener() {

    }

    public void getData() {
        // Resets to showing the list before each request, so an empty view left by an earlier
        // empty load is hidden while reloading.
        ll.setVisibility(View.GONE);
        lvList.setVisibility(View.VISIBLE);
        // The query carries Const.getUserInfo() as memberguid and is encoded by VollayUtil before
        // being appended to requestCompanyUrlNew.
        String parm = "parm=getjoblist&memberguid=" + Const.getUserInfo();
        Log.d("GuanLiZhiWei", "职位管理" + parm);
        String encodeUrl = app.requestCompanyUrlNew + VollayUtil.encodeUrl(parm);
        Log.d("GuanLiZhiWei", encodeUrl);
        // The request runs on the IO scheduler and the callbacks run on the main thread, where the
        // views are touched.
        NetWorkUtils.getMyAPIService().getCompanyPositionNew(encodeUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CompanyPositionNew>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On failure, rows from an earlier load stay on screen; the empty view appears
                // only if nothing was loaded before.
                if (list.size() == 0) {
                    ll.setVisibility(View.VISIBLE);
                    lvList.setEmptyView(ll);
                }
                Toast.makeText(GuanLiZhiWei.this, "获取职位失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(CompanyPositionNew position) {
                // Clearing first means any code other than "0001" leaves the list empty: code
                // "0001" with three items shows three rows, while any other code shows the empty
                // view.
                list.clear();
                if ("0001".equals(position.getCode())) {
                    ll.setVisibility(View.GONE);
                    lvList.setVisibility(View.VISIBLE);

                    list.addAll(position.getData());
                }
                if (list.size() == 0) {
                    ll.setVisibility(View.VISIBLE);
                    lvList.setEmptyView(ll);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibBack:
                finish();
                break;
            case R.id.fabu:
                Intent intent = new Intent(GuanLiZhiWei.this, FabuZhiwei4.class);
                startActivity(intent);
                break;
            case R.id.queding:
                // Requires a tapped row; while jobId is null only a prompt is shown and no request
                // is sent.
                if (jobId == null) {
                    Toast.makeText(GuanLiZhiWei.this, "请选择一个职位", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The invitation goes to requestCompanyUrl, not the requestCompanyUrlNew used by
                // getData, with rcMemberguid as rcid, Const.getUserInfo() as qyid, the tapped
                // jobId, and the intent's O2OStatus and time.
                String parm1 = "parm=YaoqingMianshi&rcid=" + rcMemberguid + "&qyid=" + Const.getUserInfo() + "&jobid=" + jobId + "&o2ostatus=" + O2OStatus + "&time=" + time;
                String encodeUrl1 = app.requestCompanyUrl + VollayUtil.encodeUrl(parm1);
                NetWorkUtils.getMyAPIService().getInfo(encodeUrl1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the screen stays open, so the confirm button can be pressed
                        // again.
                        Toast.makeText(GuanLiZhiWei.this, "邀请发送失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        // States 1, 2 and 3 each toast the server's info text, and any other state
                        // shows nothing. The screen closes after every response.
                        if (baseRes.getState() == 1) {
                            Toast.makeText(GuanLiZhiWei.this, baseRes.getInfo(), Toast.LENGTH_SHORT).show();
                        }
                        if (baseRes.getState() == 2) {
                            Toast.makeText(GuanLiZhiWei.this, baseRes.getInfo(), Toast.LENGTH_SHORT).show();
                        }
                        if (baseRes.getState() == 3) {
                            Toast.makeText(GuanLiZhiWei.this, baseRes.getInfo(), Toast.LENGTH_SHORT).show();

                        }
                        finish();
                    }
                });
                break;

        }
    }


}
