/*
 * Shows a paged list of candidate records that can be refreshed by pulling down, fetched with type
 * 3 and o2ostatus 0, ten rows per page. Lazy loading, pulling down, an EventBus event and reaching
 * the last row all go through getWeiMianShiList with a page number. Page 1 replaces the rows and
 * later pages append to them. The list is shared with the adapter, and the footer row serves as
 * loading indicator, end marker and the guard against repeated load-more. Replies are handled on
 * the main thread and ignored once the views are unbound.
 */
package com.example.admin.dongdaoz_business.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.activitys.WeiMianShiDetailActivityNew;
import com.example.admin.dongdaoz_business.adapter.CommonAdapter2;
import com.example.admin.dongdaoz_business.adapter.ViewHolder;
import com.example.admin.dongdaoz_business.entity.EventBean;
import com.example.admin.dongdaoz_business.entity.Fragment1Bean;
import com.example.admin.dongdaoz_business.provider.Const;
import com.example.admin.dongdaoz_business.utils.ItemUtil;
import com.example.admin.dongdaoz_business.utils.NetWorkUtils;
import com.example.admin.dongdaoz_business.utils.StringUtil;
import com.example.admin.dongdaoz_business.view.LoadingView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *  Fragment4:未面试
 */
public class Fragment4New extends BaseFragmentNew2 {
     @Bind(R.id.loadingview)
    LoadingView loadingview;
    @Bind(R.id.mListview)
    PullToRefreshListView mListview;
    @Bind(R.id.imageView_nodata)
    ImageView imageViewNodata;
    @Bind(R.id.ll)
    RelativeLayout ll;
    /**
     * Number of the page most recently requested: load-more raises it before sending, a failed
     * later page lowers it again, and every fresh load sets it to 1.
     */
    private int page = 1;
    private CommonAdapter2<Fragment1Bean.ListBean> adapter;
    /**
     * The adapter holds this same list instance, so edits show only after notifyDataSetChanged is
     * called.
     */
    private List<Fragment1Bean.ListBean> list = new ArrayList<>();
    private View footView;
    @Bind(R.id.tv_nodata)
    TextView tv_nodata;
    private Context mContext;
    /**
     * Footer widgets are found in initView, and the visibility of rl_footview is also read as the
     * load-more guard.
     */
    private TextView tv_footview;
    private RelativeLayout rl_footview;
    private ProgressBar pb_footview;
    private boolean isFirstReg = true;
    @Subscribe
    public void onEventMainThread(EventBean event) {
        // Only event id 2 carrying this exact text triggers a reload, and it restarts at page 1 so
        // a successful reply replaces all rows.
        if (event.getEventId() == 2) {
            if ("刷新未面试列表".equals(event.getEventStr())) {
                page=1;
                getWeiMianShiList(page);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for inflating the footer and building the adapter, both of which need a context
        // after attach.
        mContext = context;
    }
    /**
     * Set in loadData once the view exists; until then lazyLoad does nothing, and likewise while
     * isVisible is false.
     */
    private boolean isPrepared;
    //    懒加载
    @Override
    protected void lazyLoad() {
        if (!isPrepared||!isVisible){
            return ;
        }
        // Each showing starts again from page 1, which replaces the rows, so no page is added twice.
        page = 1;
        getWeiMianShiList(page);
    }
    //    加载数据
    public void getWeiMianShiList(int page) {
        // A first-page load scrolls back to the top because its rows replace everything shown; the
        // null check covers calls made while no view is bound.
        if (page==1&&mListview!=null){
            mListview.getRefreshableView().setSelection(0);
        }
        // The query asks for ten rows with fixed type 3 and o2ostatus 0, and for example page 2
        // ends it in pagenum=2. The whole query is then encoded and appended to the company base
        // URL.
        String parm = "parm=GetMianshiShipingManageNew&memberguid="+Const.getUserInfo()+"&type=3&o2ostatus=0&pagesize=10&pagenum=" + page ;
        Log.d("Fragment4New", parm);
        String url = app.requestCompanyUrl + StringUtil.encodeUrl(parm);
        Log.d("Fragment4New", "未面试:" + url);
        // The network call runs on the io scheduler and the callbacks run on the Android main
        // thread, so they can update views directly.
        NetWorkUtils.getMyAPIService().getYiMianShiList(url).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Fragment1Bean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // After onDestroyView unbinding nulls the fields, a late reply lands here
                        // and returns without touching any view.
                        if (mListview == null) {
                            return;
                        }
                        mListview.onRefreshComplete();
                        loadingview.setVisibility(View.GONE);
                        // Hiding the footer clears the load-more guard so that reaching the last
                        // row tries again.
                        rl_footview.setVisibility(View.GONE);
                        Toast.makeText(app, "加载失败", Toast.LENGTH_SHORT).show();
                        // A failed later page is asked for again by the next load-more.
                        if (page > 1) {
                            // The parameter is the page that failed, while the field holds the
                            // counter: for example, page 3 failing sets the field back to 2, so
                            // the next load-more asks for 3 again.
                            Fragment4New.this.page = page - 1;
                        }
                    }

                    @Override
                    public void onNext(Fragment1Bean response) {
                        if (mListview == null) {
                            return;
                        }
                        if (response!=null){
                            // State 1 is a page of data: page 1 first clears the list, then any
                            // rows are appended and the footer is hidden so load-more works again.
                            // A state-1 reply with no rows leaves the list and the footer as they
                            // were.
                            if (response.getState()==1) {
                                if (page==1){
                                    list.clear();
                                }
                                if (response.getList()!=null&&response.getList().size()>0){
                                    list.addAll(response.getList());
                                    rl_footview.setVisibility(View.GONE);
                                }

                            }
                            // State 0 means no data, and on page 1 that empties the list.
                            if (response.getState()==0) {
                                if (page==1){
                                    list.clear();
                                }


                            }
                            // With no rows left, the empty-state image and text are filled in and
                            // that layout becomes the list's empty view.
                            if (list.size()==0){
                                ll.setVisibility(View.VISIBLE);
                                imageViewNodata.setImageResource(R.drawable.empty);
                                tv_nodata.setText("暂无数据哦！");
                                mListview.setEmptyView(ll);
                            }
                            // State 0 on a later page marks the end: the footer stays visible
                            // showing the end text without a spinner. That keeps onLastItemVisible
                            // from asking for more until a reply with rows hides it.
                            if (response.getState()==0&&page!=1){//底部无数据
                                rl_footview.setVisibility(View.VISIBLE);
                                pb_footview.setVisibility(View.GONE);
                                tv_footview.setText("没有更多了");
                                tv_footview.setVisibility(View.VISIBLE);
                            }
                            Log.d("Fragment4New", "list.size():" + list.size());
                            // Reached for every non-null reply whatever its state; a null reply
                            // leaves the refresh spinner and the loading view showing.
                            mListview.onRefreshComplete();
                            adapter.notifyDataSetChanged();
                            loadingview.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    protected View getMyContentView(LayoutInflater inflater) {
        // Inflated without a parent, after which ButterKnife.bind fills the @Bind fields through
        // the generated binder.
        View v = inflater.inflate(R.layout.fragment2new, null);
        ButterKnife.bind(this, v);
        // The flag makes EventBus registration happen once per view of this instance.
        if (isFirstReg){
            EventBus.getDefault().register(this);
            isFirstReg=false;
        }
        return v;
    }

    @Override
    protected void loadData() {
        // Marks the view as ready and tries the first load, though lazyLoad still waits for the
        // fragment to be visible.
        isPrepared=true;
        lazyLoad();
    }

//    fragment初始化控件
    @Override
    public void initView() {
        // The footer is built from mContext, so onAttach must have run first. It is added to the
        // inner ListView and starts hidden.
        footView = View.inflate(mContext, R.layout.footview, null);
        tv_footview = (TextView) footView.findViewById(R.id.tv_footview);
        rl_footview = (RelativeLayout) footView.findViewById(R.id.rl_footview);
        pb_footview = (ProgressBar) footView.findViewById(R.id.pb_footview);
        mListview.getRefreshableView().addFooterView(footView);
        rl_footview.setVisibility(View.GONE);// 设置脚布局隐藏
        mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Build.VERSION.SDK holds the API level as a string, and over-scroll is turned off from
        // level 9 up.
        if (Integer.parseInt(Build.VERSION.SDK) >= 9) {
            mListview.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        // Image loading pauses while the list scrolls or flings, which lowers the work done during
        // fast scrolling.
        mListview.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
//  加载数据
    @Override
    public void initData() {
        // onNext calls notifyDataSetChanged on this adapter, so it must be built before the first
        // reply arrives.
        adapter = new CommonAdapter2<Fragment1Bean.ListBean>(mContext,list,R.layout.item_weimianshi) {
            @Override
            public void convert(ViewHolder holder, Fragment1Bean.ListBean listBean,int position) {
                if (listBean!=null){
                    holder.setText(R.id.tv_zhiwei,listBean.getBiaoti());
                    //是否实名认证1则是
                    if (1==listBean.getMembertype()){
                        holder.getView(R.id.renzheng).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.renzheng).setVisibility(View.GONE);
                    }
                    ImageView icon= (ImageView) holder.getView(R.id.icon);
                    //头像为空，显示图片
                    if (TextUtils.isEmpty(listBean.getTouxiang())) {
                        // Without an avatar URL, ItemUtil picks a default head image from the sex
                        // and the row position.
                        ItemUtil.setHeadImg(listBean.getSex(),position,icon);
                    }else {
                        ImageLoader.getInstance().displayImage(listBean.getTouxiang(), icon, options);
                    }
                    holder.setText(R.id.name,listBean.getRealname());
                    holder.setText(R.id.tv_diqu,listBean.getDiqucn());
                    holder.setText(R.id.tv_xueli,listBean.getXueli());
                    // A value of 应届毕业生, "0", a single space or "0.0" shows the graduate label; any
                    // other value gets the year suffix, so "3" shows "3年".
                    if("应届毕业生".equals(listBean.getGongzuonianfen())||"0".equals(listBean.getGongzuonianfen())||" ".equals(listBean.getGongzuonianfen())
                            ||"0.0".equals(listBean.getGongzuonianfen())){
                        holder.setText(R.id.tv_jingyan,"应届毕业生");
                    }else {
                        holder.setText(R.id.tv_jingyan,listBean.getGongzuonianfen()+"年");
                    }
                    // Pay shows as 面议 only when both bounds are "0.0" or both are "0". Mixed zeros
                    // or other values give a range in thousands, so "5" and "8" show "5千-8千".
                    if (("0.0".equals(listBean.getYuexinqishi())&&"0.0".equals(listBean.getYuexinjiezhi()))||
                            ("0".equals(listBean.getYuexinqishi())&&"0".equals(listBean.getYuexinjiezhi()))){
                        holder.setText(R.id.tv_xinzi,"面议");
                    }else {
                        holder.setText(R.id.tv_xinzi,listBean.getYuexinqishi()+"千-"+listBean.getYuexinjiezhi()+"千");
                    }
//                    赏金
                    TextView tv_shangjin= (TextView) holder.getView(R.id.tv_shangjin);
                    // Both branches set the visibility, so the result never depends on the row
                    // view's earlier state; a reward of 200 shows "200元".
                    if (listBean.getRewardmoneymax()==0){
                        tv_shangjin.setVisibility(View.GONE);
                    }else {
                        tv_shangjin.setVisibility(View.VISIBLE);
                    tv_shangjin.setText(listBean.getRewardmoneymax()+"元");
                    }
//                    预约面试时间
                    holder.setText(R.id.tv_yuyuetime,"预约面试时间："+listBean.getYuyuetime());
                    TextView tv_status1= (TextView) holder.getView(R.id.tv_status1);
//                    企业确认求职者未参加面试
                    if (3==listBean.getQystatus()){
                        tv_status1.setText("企业确认求职者未参加面试");
//                        系统判定求职者未参加面试
                    }else {
                        tv_status1.setText("系统已经判定求职者未参加面试");
                    }

                }

            }

        };
        mListview.setAdapter(adapter);
    }
//给Fragment中控件设置监听事件
    @Override
    public void initListener() {
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the list's own adapter, whose positions count the header and
                // footer rows. The footer was added without data, so clicking it yields null and
                // the check skips it.
                Fragment1Bean.ListBean item = (Fragment1Bean.ListBean) parent.getAdapter().getItem(position);
                if (item!=null){
                    Intent it=new Intent(mContext, WeiMianShiDetailActivityNew.class);
                    it.putExtra("item",item);
                    startActivity(it);
                }
            }
        });
        mListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils
                        .formatDateTime(
                                getActivity(),
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Pulling down always reloads from page 1.
                page=1;
                getWeiMianShiList(page);
            }

            // Left empty because the mode set in initView allows pulling only from the start;
            // further pages come from the last-item listener.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        mListview.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // While the footer shows, a page is loading or the last page has come, so no
                // further page is asked for.
                if (rl_footview.getVisibility() == View.VISIBLE) {
                    return;
                }
                // Showing the footer before sending both displays the loading text and blocks
                // repeated triggers while the request runs.
                rl_footview.setVisibility(View.VISIBLE);
                tv_footview.setText("加载中...");
                // Otherwise the page counter goes up before the request is sent.
                page++;
                getWeiMianShiList(page);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, and that is what the null checks in the request
        // callbacks test for.
        ButterKnife.unbind(this);
        // Pairs with the registration in getMyContentView, so each view registers once and
        // unregisters once.
        EventBus.getDefault().unregister(this);
        // The next view of this instance registers again.
        isFirstReg = true;
    }
}
