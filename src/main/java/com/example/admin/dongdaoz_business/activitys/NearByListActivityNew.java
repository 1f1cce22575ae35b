/*
 * Shows a pull-to-refresh list of nearby talents around the longitude and latitude passed in the
 * starting intent, filtered by the job title in the intent. setMyContentView binds the views,
 * registers with EventBus and starts the first request for page 1. initData attaches an adapter
 * backed by the shared list, and initListener wires pull-down to reload page 1 and pull-up to
 * fetch the next page. Each response is handled on the main thread: it either replaces the list or
 * appends to it, then refreshes the adapter. onDestroy cancels pending requests and releases the
 * views and the EventBus registration.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.adapter.CommonAdapter2;
import com.example.admin.dongdaoz_business.adapter.ViewHolder;
import com.example.admin.dongdaoz_business.application.ApplicationEntry;
import com.example.admin.dongdaoz_business.entity.EventBean;
import com.example.admin.dongdaoz_business.entity.NearbyTalents;
import com.example.admin.dongdaoz_business.utils.ItemUtil;
import com.example.admin.dongdaoz_business.utils.MobileStateUtil;
import com.example.admin.dongdaoz_business.utils.NetWorkUtils;
import com.example.admin.dongdaoz_business.utils.VollayUtil;
import com.example.admin.dongdaoz_business.view.LoadingView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hedgehog.ratingbar.RatingBar;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class NearByListActivityNew extends BaseActivity implements View.OnClickListener {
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
    @Bind(R.id.mListview)
    PullToRefreshListView mListview;
    @Bind(R.id.nodata)
    ImageView nodata;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.loadingview)
    LoadingView loadingview;
    /**
     * Backing list of the adapter, filled only by getData's onNext. Page 1 clears it, while later
     * pages append to it.
     */
    private List<NearbyTalents.ListEntity> list = new ArrayList<>();
    private double lng;
    private double lat;
    private String zhiwei;
    /**
     * Number of the page requested last. Pull-down resets it to 1, pull-up increments it, and a
     * failed request rolls it back.
     */
    private int page = 1;
    private CommonAdapter2<NearbyTalents.ListEntity> adapter;
    private BDLocation location;
    /**
     * Collects every request subscription so onDestroy can cancel all pending callbacks at once.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();


    @Override
    public void setMyContentView() {
        setContentView(R.layout.activity_nearbylist);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        zhiwei = getIntent().getStringExtra("zhiwei");
        // Missing coordinates default to 0.
        lng = getIntent().getDoubleExtra("lng", 0);
        lat = getIntent().getDoubleExtra("lat", 0);
        location = ApplicationEntry.mLocation;
        // Starts loading straight away. The response handler uses adapter, nodata, mListview and
        // loadingview, so these must be set by the time it arrives.
        getData(lng, lat, zhiwei, 5000, page);
    }

    @Override
    public void initView() {

        tvTitleHomepage.setText("附近人才列表");

        // BOTH lets the list fire both the pull-down and the pull-up callbacks registered in
        // initListener.
        mListview.setMode(PullToRefreshBase.Mode.BOTH);

    }

    @Override
    public void initData() {
        adapter = new CommonAdapter2<NearbyTalents.ListEntity>(NearByListActivityNew.this, list, R.layout.item_fujinlist) {
            @Override
            public void convert(ViewHolder holder, NearbyTalents.ListEntity listBean, int position) {
                // A null entry leaves the recycled row as it was.
                if (listBean != null) {
                    holder.getView(R.id.time).setVisibility(View.GONE);
                    holder.setText(R.id.name, listBean.getRealname());
                    RatingBar ratingBar = (RatingBar) holder.getView(R.id.ratingbar);
                    // An empty value or "0" shows zero stars. Any other value is parsed as a
                    // float, so "3.5" gives 3.5 stars. If parsing fails, setStar is skipped.
                    if (TextUtils.isEmpty(listBean.getXingji()) || "0".equals(listBean.getXingji())) {
                        ratingBar.setStar(0);
                    } else {
                        if (!TextUtils.isEmpty(listBean.getXingji())) {
                            float num = 0;
                            try {
                                num = Float.parseFloat(listBean.getXingji());
                                ratingBar.setStar(num);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    ImageView imageView = (ImageView) holder.getView(R.id.icon);

                    // With no avatar address, ItemUtil picks a head image from the sex and row
                    // position. Otherwise the image is loaded from the address using the
                    // activity's display options.
                    if (TextUtils.isEmpty(listBean.getTouxiang())) {
                        ItemUtil.setHeadImg(listBean.getSex(),position,imageView);

                    } else {
                        ImageLoader.getInstance().displayImage(listBean.getTouxiang(), imageView, NearByListActivityNew.this.options);
                    }
                    holder.setText(R.id.tv_diqu, listBean.getDiqucn());
                    holder.setText(R.id.tv_xueli, listBean.getXuelicn());
                    //工作经验
                    if ("0年".equals(listBean.getGongzuonianfen()) || "0".equals(listBean.getGongzuonianfen())
                            || "经验不限".equals(listBean.getGongzuonianfen()) || "不限".equals(listBean.getGongzuonianfen())) {
                        holder.setText(R.id.tv_gongzuojinyan, "应届毕业生");
                    } else {
                        holder.setText(R.id.tv_gongzuojinyan, listBean.getGongzuonianfen() + "年");
                    }
                    // An empty salary or "0" shows the negotiable label, and any other value is
                    // shown as given.
                    if (TextUtils.isEmpty(listBean.getQiwangyuexin()) || "0".equals(listBean.getQiwangyuexin())
                            || "".equals(listBean.getQiwangyuexin())) {
                        holder.setText(R.id.tv_xinzi, "面议");
                    } else {
                        holder.setText(R.id.tv_xinzi, listBean.getQiwangyuexin());
                    }
                    if (TextUtils.isEmpty(listBean.getZhiweicn())) {
                        holder.setText(R.id.tv_yixiangjob, "意向职位：销售代表");
                    } else {
                        holder.setText(R.id.tv_yixiangjob, "意向职位：" + listBean.getZhiweicn());
                    }
                    TextView tv_jieshao = (TextView) holder.getView(R.id.tv_jieshao);
                    //简历介绍
                    if ("".equals(listBean.getJieshao())) {
                        ItemUtil.setJieShao(position,tv_jieshao);
                    } else {
                        holder.setText(R.id.tv_jieshao, listBean.getJieshao());
                    }
                }
            }
        };
        mListview.setAdapter(adapter);
    }

    @Subscribe
    public void onEventMainThread(EventBean eventBean) {
        // Closes the screen only when an event with id 4 carries exactly this message. Other
        // events are ignored.
        if (eventBean.getEventId() == 4) {
            if ("邀请成功,跳转到面试管理".equals(eventBean.getEventStr())) {
                finish();
            }
        }
    }


    private void getData(double longitude, double latitude, String zhiwei, int distance, int page) {
        // The warning does not stop the request, which is still sent below.
        if (!MobileStateUtil.isNetworkAvailable(NearByListActivityNew.this)) {
            Toast.makeText(NearByListActivityNew.this, "当前网络不可用,请稍后再试!", Toast.LENGTH_SHORT).show();
        }
        // Coordinates are sent as "lng,lat", with a fixed radius from the callers and 100 entries
        // per page. The query is encoded by VollayUtil before being appended to the company
        // request URL.
        String parm = "parm=GetFujinRencai&jingweidu=" + longitude + "," + latitude + "&Zhiwei=" + zhiwei +
                "&distance=" + distance + "&pageSize=100&pageNum=" + page;
        Log.d("NearByListActivity", parm);
        String url = app.requestCompanyUrl + VollayUtil.encodeUrl(parm);
        Log.d("NearByListActivity", url);
        // The request runs on the io scheduler and its callbacks on the main thread, so they may
        // touch views.
        subscriptions.add(NetWorkUtils.getMyAPIService().getNearByListData(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NearbyTalents>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed page is asked for again by the next pull-up.
                    @Override
                    public void onError(Throwable e) {
                        // Ends the refresh animation and hides the loader even though no data
                        // arrived.
                        mListview.onRefreshComplete();
                        loadingview.setVisibility(View.GONE);
                        Toast.makeText(NearByListActivityNew.this, "加载失败", Toast.LENGTH_SHORT).show();
                        // The page parameter of this request is used, not the field. If page 3
                        // fails, the field becomes 2, so the next pull-up asks for 3 again. A
                        // failed page 1 leaves the field at 1.
                        if (page > 1) {
                            NearByListActivityNew.this.page = page - 1;
                        }
                    }

                    @Override
                    public void onNext(NearbyTalents response) {
                        if (response != null) {
                            // A state other than 1 skips the merge, but the empty check and view
                            // updates below still run.
                            if (response.getState() == 1) {
                                // A null list returns before the views are updated.
                                if (response.getList() == null) {
                                    return;
                                }
                                // Because page 1 clears first, a pull-down replaces the list while
                                // later pages append. If page 1 returns no entries, the list ends
                                // empty and the placeholder below is shown.
                                if (page == 1) {
                                    list.clear();
                                }
                                list.addAll(response.getList());

                            }
                            // An empty list shows the no-nearby-talent image and makes ll the
                            // list's empty view.
                            if (list.size() == 0) {
                                nodata.setBackgroundResource(R.drawable.wufujinrencai);
                                nodata.setVisibility(View.VISIBLE);
                                mListview.setEmptyView(ll);
                            }

                            adapter.notifyDataSetChanged();
                            mListview.onRefreshComplete();
                            loadingview.setVisibility(View.GONE);

                        }
                    }
                }));

    }


    @Override
    public void initListener() {
        ibBack.setOnClickListener(this);

        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The item is taken from the parent's adapter, so the position is resolved against
                // the adapter the list view actually holds. Its memberguid is passed on to the
                // detail screen.
                NearbyTalents.ListEntity item = (NearbyTalents.ListEntity) parent.getAdapter().getItem(position);
                Intent it = new Intent(NearByListActivityNew.this, TalentInformation3_homepage3.class);
                it.putExtra("memberguid", item.getMemberguid());
                startActivity(it);
            }
        });

        mListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Stamps the header with the current date and time, abbreviated.
                String label = DateUtils.formatDateTime(NearByListActivityNew.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy()
                        .setLastUpdatedLabel(label);
                // a refresh reloads from the first page so the list is replaced
                page = 1;
                getData(lng, lat, zhiwei, 5000, page);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(NearByListActivityNew.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy()
                        .setLastUpdatedLabel(label);
                // Moves to the next page before requesting it. onError rolls the counter back if
                // that page fails.
                page++;
                getData(lng, lat, zhiwei, 5000, page);

            }
        });
    }


    @Override
    public void onClick(View v) {
        // ibBack is the only view registered with this listener.
        switch (v.getId()) {
            case R.id.ibBack:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the subscriptions first keeps late responses from reaching views that unbind
        // is about to null.
        subscriptions.unsubscribe();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
