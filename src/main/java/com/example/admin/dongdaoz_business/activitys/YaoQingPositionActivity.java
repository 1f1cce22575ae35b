/*
 * Lets a company pick one of its own job positions to invite a candidate to an interview. getData
 * fetches the positions on an IO thread and refills, on the main thread, the list behind the
 * adapter; it runs from initView and again on every onRestart. A list tap records myposition and
 * passes it to the adapter. The yuyuemianshi button then sends the invitation for
 * list.get(myposition), using the time and rencaiid that initData reads from the intent. Success
 * finishes the screen and posts an EventBus event, and fabu starts FabuZhiwei4.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.adapter.YaoQingMianListAdapter;
import com.example.admin.dongdaoz_business.entity.BaseRes;
import com.example.admin.dongdaoz_business.entity.EventBean;
import com.example.admin.dongdaoz_business.entity.YaoQingMianBean;
import com.example.admin.dongdaoz_business.provider.Const;
import com.example.admin.dongdaoz_business.utils.CommonUtils;
import com.example.admin.dongdaoz_business.utils.NetWorkUtils;
import com.example.admin.dongdaoz_business.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YaoQingPositionActivity extends BaseActivity implements View.OnClickListener {
    private String time = "";
    private String jobid = "";
    private String rencaiid = "";
    private YaoQingMianListAdapter adapter;
    /**
     * Passed to the adapter in initView; getData clears and refills this same list before calling
     * notifyDataSetChanged.
     */
    private List<YaoQingMianBean.DataBean> list = new ArrayList<>();
    /**
     * A value of -1 means no position has been picked. The invite button refuses to send until an
     * item click sets a real index.
     */
    private int myposition = -1;

    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.yuyuemianshi)
    TextView yuyuemianshi;
    @Bind(R.id.ibBack)
    ImageButton ibBack;
    @Bind(R.id.tv_title_homepage)
    TextView tvTitleHomepage;
    @Bind(R.id.llll)
    RelativeLayout llll;
    @Bind(R.id.fabu)
    TextView fabu;

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches whenever the activity returns to the foreground after being stopped, such as
        // when coming back from FabuZhiwei4.
        getData();
    }

    @Override
    public void setMyContentView() {
        setContentView(R.layout.activity_yaoqingzhiwei);
        ButterKnife.bind(this);
    }

    private boolean hasClicked = false;

    @Override
    public void initView() {
        tvTitleHomepage.setText("邀约面试职位选择");
        adapter = new YaoQingMianListAdapter(YaoQingPositionActivity.this, list, R.layout.item_yaoqinglist);
        listview.setAdapter(adapter);

        getData();
    }

    /**
     * Resets to the list-visible state before each request. Only an empty result switches to the
     * llll panel. An error leaves the current views unchanged and says so in a toast.
     */
    private void getData() {

        llll.setVisibility(View.GONE);
        listview.setVisibility(View.VISIBLE);
        yuyuemianshi.setVisibility(View.VISIBLE);
        //获取求职者可邀约的公司职位
        String parm = "parm=GetJobChoose&memberguid=" + Const.getUserInfo();
        // Uses requestCompanyUrlNew as the base, while the invite request uses requestCompanyUrl.
        String url = app.requestCompanyUrlNew + StringUtil.encodeUrl(parm);
        Log.d("YaoQingPositionActivity", "邀请面试职位列表：" + url);
        // The request runs on the IO scheduler and results arrive on the main thread, so the
        // callbacks below can touch views directly.
        NetWorkUtils.getMyAPIService().getYaoQingMianshiList(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<YaoQingMianBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(app, "获取职位失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(YaoQingMianBean yaoQingMianBean) {
                if (yaoQingMianBean != null) {
                    list.clear();
                    // Only code 0001 adds data. Any other code leaves the list empty after the
                    // clear above.
                    if ("0001".equals(yaoQingMianBean.getCode())) {
                        list.addAll(yaoQingMianBean.getData());
                    }
                    // Example: code 0001 with three positions keeps the list and button visible.
                    // Code 0001 with no positions, or any other code, hides them and shows llll.
                    if (list.size() == 0) {
                        llll.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                        yuyuemianshi.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initData() {
        time = getIntent().getStringExtra("time");
        rencaiid = getIntent().getStringExtra("rencaiid");
    }

    @Override
    public void initListener() {
        yuyuemianshi.setOnClickListener(this);
        ibBack.setOnClickListener(this);
        fabu.setOnClickListener(this);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Taps are ignored while the list is empty, so myposition stays -1 until a real
                // position is chosen.
                if (list.size() > 0) {
                    // The tapped index also goes to the adapter, so the adapter and myposition
                    // hold the same choice.
                    adapter.setSelectposition(position);
                    myposition = position;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibBack:
                finish();
                break;
            case R.id.yuyuemianshi:
                //邀请面试
                if (!CommonUtils.isFastDoubleClick()) {
                    if (myposition < 0) {
                        Toast.makeText(app, "请选择一个职位", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.d("YaoQingPositionActivity", "" + time);
                        // For rencaiid R, job id J and time T, the query reads
                        // parm=YaoqingMianshi&rcid=R&qyid=<user info>&jobid=J&o2ostatus=0&time=T
                        // before encoding. o2ostatus is always 0 here.
                        String parm = "parm=YaoqingMianshi" + "&rcid=" + rencaiid + "&qyid=" + Const.getUserInfo() + "&jobid=" + list.get(myposition).getId() + "&o2ostatus=0" + "&time=" + time;
                        String url = app.requestCompanyUrl + StringUtil.encodeUrl(parm);
                        Log.d("YaoQingPositionActivity", parm);
                        Log.d("YaoQingPositionActivity", url);
                        NetWorkUtils.getMyAPIService().YaoQing(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<BaseRes>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A failed request only shows a toast. myposition is kept,
                                        // so the button can be pressed again.
                                        Toast.makeText(app, "邀请发送失败", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onNext(BaseRes baseRes) {
                                        if (baseRes != null) {
                                            // Only state 1 counts as success: the screen finishes
                                            // and an EventBean of type 4 is posted on the default
                                            // EventBus. Any other state shows the server's info
                                            // text and keeps the screen open.
                                            if (baseRes.getState() == 1) {
                                                finish();
                                                //跳转到面试管理
                                                EventBus.getDefault().post(new EventBean(4, "邀请成功,跳转到面试管理", null));
                                            } else {
                                                Toast.makeText(app, baseRes.getInfo(), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                                });
                    }

                }
                break;

            case R.id.fabu:
                startActivity(new Intent(YaoQingPositionActivity.this, FabuZhiwei4.class));
                break;
        }
    }
}
