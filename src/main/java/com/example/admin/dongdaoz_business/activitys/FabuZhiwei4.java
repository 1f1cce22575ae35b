/*
 * Shows a two-level job picker: a left list of categories, a right list of positions for the
 * chosen category, and PositionInfoAdd opened when a position is tapped. setMyContentView binds
 * views, registers with EventBus and requests the categories; initData builds both adapters over
 * the shared lists, which the network callbacks then clear, refill and notify. The first category
 * loaded becomes defaultid and its positions are fetched at once, and each left click fetches
 * another category. The category reply uses zhiweiLeftAdapter, so initData must have run before it
 * arrives.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.adapter.PositionLeftAdapter;
import com.example.admin.dongdaoz_business.adapter.PositionRightAdapter;
import com.example.admin.dongdaoz_business.entity.EventBean;
import com.example.admin.dongdaoz_business.entity.PositionLeftBean;
import com.example.admin.dongdaoz_business.entity.PositionRightBean;
import com.example.admin.dongdaoz_business.utils.NetWorkUtils;
import com.example.admin.dongdaoz_business.utils.StringUtil;
import com.example.admin.dongdaoz_business.utils.SystemBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FabuZhiwei4 extends BaseActivity implements View.OnClickListener {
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
    @Bind(R.id.lvLeft)
    ListView lvLeft;
    @Bind(R.id.lvRight)
    ListView lvRight;
    @Bind(R.id.lay1)
    LinearLayout lay1;
    @Bind(R.id.imgNoData)
    ImageView imgNoData;
    private PositionLeftAdapter zhiweiLeftAdapter;
    private PositionRightAdapter zhiweiRightAdapter;
    /**
     * Id of the first category from the last category reply; empty until then.
     */
    private String defaultid = "";
    private List<PositionLeftBean.ListBean> zhiweileftlist = new ArrayList();
    private List<PositionRightBean.ListBean> zhiweiRightList = new ArrayList();
    /**
     * Position last clicked in the left list.
     */
    private int zhiweiLeftPosition = 0;
    /**
     * Maps a left-list position to the category id clicked there; written on each left click.
     */
    private HashMap<Integer, String> zhiweiHashmap = new HashMap<Integer, String>();

    /**
     * Closes only when the event id is 1 and the string matches exactly; every other event is
     * ignored.
     */
    @Subscribe
    public void onEventMainThread(EventBean eventBean) {
        if (eventBean.getEventId() == 1 && "关闭职位列表页面".equals(eventBean.getEventStr())) {
            this.finish();
        }

    }

    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in setMyContentView so a finished screen stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    public void setMyContentView() {
        this.setContentView(R.layout.activity_fabu_zhiwei2);
        SystemBarUtil.setSystemBarColor2(this, ContextCompat.getColor(this,R.color.main_title));
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Starts the category request; the reply fills the adapter built in initData.
        this.getPositionLeftListData2();
    }

    /**
     * Loads the categories. A non-null reply always clears the left list, and only state 1 with a
     * non-empty list whose first item is non-null refills it; items with ids 3 and 7 make
     * defaultid 3 and request positions for id 3. Failures are only logged.
     */
    private void getPositionLeftListData2() {
        String parm = "parm=GetZhiweiLb";
        String url = this.app.requestUrl + StringUtil.encodeUrl(parm);
        Log.d("FabuZhiwei4", "左" + url);
        // Runs on the io scheduler and delivers on the main thread.
        NetWorkUtils.getMyAPIService().getLeftData(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<PositionLeftBean>() {
            public void call(PositionLeftBean response) {
                if (response == null) {
                    Log.d("JobSearchResultActivity", "GetZhiweiLb返回的：response == null");
                } else {
                    FabuZhiwei4.this.zhiweileftlist.clear();
                    if (response.getState() == 1) {
                        if (response.getList() == null) {
                            Log.d("JobSearchResultActivity", "GetZhiweiLb返回的：response.getList() == null");
                        } else if (response.getList().isEmpty() || response.getList().get(0) == null) {
                            Log.d("JobSearchResultActivity", "GetZhiweiLb返回的：response.getList().get(0) == null");
                        } else {
                            FabuZhiwei4.this.defaultid = response.getList().get(0).getId();
                            // The positions request is sent before the left list is filled; both
                            // results are applied on the main thread.
                            FabuZhiwei4.this.updateRight(FabuZhiwei4.this.defaultid);
                            FabuZhiwei4.this.zhiweileftlist.addAll(response.getList());
                            FabuZhiwei4.this.zhiweiLeftAdapter.notifyDataSetChanged();
                        }
                    }
                }

            }
        }, new Action1<Throwable>() {
            public void call(Throwable throwable) {
                Log.d("FabuZhiwei4", "GetZhiweiLb请求失败", throwable);
            }
        });
    }

    public void initView() {
        this.tvTitleHomepage.setText("发布职位");
    }

    /**
     * Both adapters wrap the lists the callbacks change, so those lists are only cleared and
     * refilled, never replaced. updateRight runs here only if a category reply has already set
     * defaultid.
     */
    public void initData() {
        this.zhiweiLeftAdapter = new PositionLeftAdapter(this, this.zhiweileftlist);
        this.lvLeft.setAdapter(this.zhiweiLeftAdapter);
        this.zhiweiRightAdapter = new PositionRightAdapter(this, this.zhiweiRightList);
        this.lvRight.setAdapter(this.zhiweiRightAdapter);
        if (!TextUtils.isEmpty(this.defaultid)) {
            this.updateRight(this.defaultid);
        }

    }

    public void initListener() {
        this.ibBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FabuZhiwei4.this.finish();
            }
        });
        // A left click highlights the category, records its id, resets the right selection to the
        // first row and loads that category's positions.
        this.lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FabuZhiwei4.this.zhiweiLeftPosition = position;
                FabuZhiwei4.this.zhiweiLeftAdapter.setSelectedPosition(position);
                FabuZhiwei4.this.zhiweiLeftAdapter.notifyDataSetChanged();
                String id1 = FabuZhiwei4.this.zhiweileftlist.get(position).getId();
                FabuZhiwei4.this.zhiweiHashmap.put(FabuZhiwei4.this.zhiweiLeftPosition, id1);
                // The highlight goes back to row 0 while the new positions load.
                FabuZhiwei4.this.zhiweiRightAdapter.setSelectedPosition(0);
                FabuZhiwei4.this.zhiweiRightAdapter.notifyDataSetChanged();
                FabuZhiwei4.this.updateRight(id1);
            }
        });
        // A right click highlights the row and opens PositionInfoAdd with the position id under id
        // and its name under value.
        this.lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FabuZhiwei4.this.zhiweiRightAdapter.setSelectedPosition(position);
                FabuZhiwei4.this.zhiweiRightAdapter.notifyDataSetChanged();
                String id1 = FabuZhiwei4.this.zhiweiRightList.get(position).getId();
                String zhiwei = FabuZhiwei4.this.zhiweiRightList.get(position).getZhiwei();
                Intent intent = new Intent(FabuZhiwei4.this, PositionInfoAdd.class);
                intent.putExtra("id", id1);
                intent.putExtra("value", zhiwei);
                FabuZhiwei4.this.startActivity(intent);
            }
        });
    }

    /**
     * Empty; the listeners in initListener are separate anonymous classes.
     */
    public void onClick(View v) {
    }

    /**
     * Loads the positions for one category id. A non-null response always clears the list, and
     * only state 1 refills it. Errors clear the current list.
     */
    private void updateRight(String id) {
        // For id 3 the request is parm=GetZhiweiMc&id=3 before encoding.
        String parm = "parm=GetZhiweiMc&id=" + id;
        String url = this.app.requestUrl + StringUtil.encodeUrl(parm);
        Log.d("FabuZhiwei4", "右" + url);
        NetWorkUtils.getMyAPIService().getRightData(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PositionRightBean>() {
            public void onCompleted() {
            }

            // Emptying the list keeps positions from the previous category from showing.
            public void onError(Throwable throwable) {
                FabuZhiwei4.this.zhiweiRightList.clear();
                FabuZhiwei4.this.zhiweiRightAdapter.notifyDataSetChanged();
            }

            public void onNext(PositionRightBean response) {
                // A null reply leaves the current list untouched.
                if (response != null) {
                    FabuZhiwei4.this.zhiweiRightList.clear();
                    if (response.getState() == 1) {
                        FabuZhiwei4.this.zhiweiRightList.addAll(response.getList());
                    }

                    FabuZhiwei4.this.zhiweiRightAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Same category request with a progress dialog. Unlike getPositionLeftListData2, the list is
     * cleared only on the success path, so a null reply or one whose state is not 1 keeps the old
     * categories; the dialog is dismissed after refilling.
     */
    private void getPositionLeftListData() {
        this.showDialog("");
        String parm = "parm=GetZhiweiLb";
        String url = this.app.requestUrl + StringUtil.encodeUrl(parm);
        NetWorkUtils.getMyAPIService().getLeftData(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PositionLeftBean>() {
            public void onCompleted() {
            }

            public void onError(Throwable throwable) {
            }

            public void onNext(PositionLeftBean response) {
                if (response == null) {
                    Log.d("JobSearchResultActivity", "GetZhiweiLb返回的：response == null");
                } else if (response.getState() == 1) {
                    if (response.getList() == null) {
                        Log.d("JobSearchResultActivity", "GetZhiweiLb返回的：response.getList() == null");
                    } else if (response.getList().get(0) == null) {
                        Log.d("JobSearchResultActivity", "GetZhiweiLb返回的：response.getList().get(0) == null");
                    } else {
                        FabuZhiwei4.this.zhiweileftlist.clear();
                        FabuZhiwei4.this.defaultid = response.getList().get(0).getId();
                        FabuZhiwei4.this.updateRight(FabuZhiwei4.this.defaultid);
                        FabuZhiwei4.this.zhiweileftlist.addAll(response.getList());
                        FabuZhiwei4.this.zhiweiLeftAdapter.notifyDataSetChanged();
                        FabuZhiwei4.this.dismissDialog();
                    }
                }

            }
        });
    }
}
