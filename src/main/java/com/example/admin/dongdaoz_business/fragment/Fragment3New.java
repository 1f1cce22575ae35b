/*
 * Shows a paged list of entries fetched from the company URL, ten per page, and opens a detail
 * screen for a tapped row. getYiMianShiList sends the request for one page on an IO thread, and
 * its results arrive on the main thread. A first page replaces the rows in list and a later page
 * appends to them, then the adapter is told to redraw. The fields page, list and noMore, together
 * with the footer's visibility, are shared by the pull-down refresh, the last-item listener, the
 * EventBus handler and lazyLoad. The footer views and the adapter must exist before any response
 * arrives, because both callbacks use them.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.activitys.YiMianShiDetailActivity;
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
 * 职位管理-已面试
 */
public class Fragment3New extends BaseFragmentNew2{

    /**
     * Bound in getMyContentView and set to null again by ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.mListview)
    PullToRefreshListView mListview;
    @Bind(R.id.loadingview)
    LoadingView loadingview;
    private RelativeLayout rl_footview;
    private TextView tv_footview;
    private ProgressBar pb_footview;
    /**
     * One-based number of the page most recently asked for; refreshes set it to 1, the last-item
     * listener raises it and onError can lower it again.
     */
    private int page = 1;
    private CommonAdapter2<Fragment1Bean.ListBean> adapter;
    private View footView;
    private Context mContext;
    /**
     * The adapter is built over this same instance, so it is only cleared and appended in place
     * and never replaced.
     */
    private List<Fragment1Bean.ListBean> list=new ArrayList<Fragment1Bean.ListBean>();
    private boolean isFirstReg=true;
    /**
     * Set when a page after the first returns state 0; reset when page 1 comes back; while true,
     * the last-item listener asks for nothing.
     */
    private boolean noMore;
    @Bind(R.id.imageView_nodata)
    ImageView imageViewNodata;
    @Bind(R.id.tv_nodata)
    TextView tv_nodata;
    @Bind(R.id.ll)
    RelativeLayout ll;
    /**
     * With no threadMode given, EventBus runs this on the thread that posted the event. Only id 2
     * carrying the exact reload string restarts from page 1; every other event is ignored.
     */
    @Subscribe
    public void onEventMainThread(EventBean booleanEvent) {
        switch (booleanEvent.getEventId()) {
            case 2:
                if ("刷新已面试列表".equals(booleanEvent.getEventStr())) {
                    page=1;
                    getYiMianShiList(page);
                }
                break;
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }
    /**
     * Set by loadData once the views exist; lazyLoad also needs the inherited isVisible flag.
     */
    private boolean isPrepared;
    @Override
    protected void lazyLoad() {
        if(!isPrepared||!isVisible){
            return;
        }
        // Each showing starts again from page 1, which replaces the rows, so no page is added twice.
        page = 1;
        getYiMianShiList(page);
    }
    /*
  获取已面试列表
   */
    public void getYiMianShiList(final int page) {
        // mListview can be null here when the EventBus handler runs while no view exists.
        if (page==1&& mListview != null) {
            mListview.getRefreshableView().setSelection(0);
        }
        String userId = Const.getUserInfo();
        String parm = "parm=GetMianshiShipingManageNew&memberguid=" +
                "" + userId + "&type=5&" +
                "o2ostatus=0&pagesize=10&pagenum=" + page;
        Log.d("Fragment3New", "parm=" + parm);
        String url = app.requestCompanyUrl + StringUtil.encodeUrl(parm);
        Log.d("Fragment3New", "已面试：" + url);
        NetWorkUtils.getMyAPIService().getYiMianShiList(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Fragment1Bean>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable throwable) {
                        // Rolls back a failed next-page load. For example, if page 3 fails while
                        // the field is still 3, the field drops to 2, so the next last-item event
                        // asks for page 3 again. If a refresh has already set the field to 1,
                        // nothing is changed.
                        if (Fragment3New.this.page == page && page > 1) {
                            Fragment3New.this.page = page - 1;
                        }
                        // The view may have been destroyed while the request was in flight.
                        if (mListview == null) {
                            return;
                        }
                        // Hiding the footer re-enables the last-item listener, which does nothing
                        // while the footer is visible.
                        rl_footview.setVisibility(View.GONE);
                        mListview.onRefreshComplete();
                        loadingview.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(Fragment1Bean fragment1Bean) {
                        if (mListview == null) {
                            return;
                        }
                        if (fragment1Bean != null) {
                            // On state 1 with page 1, the rows are replaced and noMore is reset;
                            // on any later page the new rows are appended.
                            if (fragment1Bean.getState() == 1) {
                                if (page==1){
                                    list.clear();
                                    noMore=false;
                                }
                                if (fragment1Bean.getList()!=null&&fragment1Bean.getList().size()>0){
                                    list.addAll(fragment1Bean.getList());
                                }
                                rl_footview.setVisibility(View.GONE);
                            }
                            // State 0 on the first page means there are no rows at all.
                            if (fragment1Bean.getState()==0&&page==1){
                                list.clear();
                                noMore=false;
                            }

                            // The placeholder layout becomes the list's empty view, so it shows
                            // only while the adapter has no rows.
                            if (list.size()==0){
                                ll.setVisibility(View.VISIBLE);
                                imageViewNodata.setImageResource(R.drawable.empty);
                                tv_nodata.setText("暂无数据哦！");
                                mListview.setEmptyView(ll);
                            }
                            // State 0 on a later page leaves the footer visible with its spinner
                            // hidden. Because the footer stays visible, the last-item listener
                            // keeps returning early until a page-1 reload.
                            if (fragment1Bean.getState()==0&&page!=1){
                                rl_footview.setVisibility(View.VISIBLE);
                                pb_footview.setVisibility(View.GONE);
                                tv_footview.setText("没有更多了");
                                noMore=true;
                                tv_footview.setVisibility(View.VISIBLE);
                            }
                            Log.d("Fragment3New","list.size():"+list.size());
                            // This step ends the pull-down animation and redraws the rows from
                            // list.
                            mListview.onRefreshComplete();
                            adapter.notifyDataSetChanged();
                            loadingview.setVisibility(View.GONE);

                        }
                    }
                });
    }
    @Override
    protected View getMyContentView(LayoutInflater inflater) {
        View view=inflater.inflate(R.layout.fragment2new,null);
        ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber is registered twice, so registration happens only
        // while the flag is set; onDestroyView unregisters and sets it again.
        if (isFirstReg){
            EventBus.getDefault().register(this);
            isFirstReg=false;
        }

        return view;
    }

    @Override
    protected void loadData() {
        // The views are ready at this point, so lazyLoad may now fetch if the fragment is visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initView() {
        // On older Android versions a ListView footer must be added before setAdapter, so this
        // must run before initData.
        footView = View.inflate(mContext, R.layout.footview, null);
        tv_footview = (TextView) footView.findViewById(R.id.tv_footview);
        rl_footview = (RelativeLayout) footView.findViewById(R.id.rl_footview);
        pb_footview = (ProgressBar) footView.findViewById(R.id.pb_footview);
        mListview.getRefreshableView().addFooterView(footView);
        rl_footview.setVisibility(View.GONE);
        //刷新模式：只允许下拉刷新
        mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        //关闭列表的越界回弹效果
        if (Integer.parseInt(Build.VERSION.SDK) >= 9) {
            mListview.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        // Image loading pauses while the list is scrolled and while it is flung.
        mListview.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void initData() {
        adapter=new CommonAdapter2<Fragment1Bean.ListBean>(mContext,list,R.layout.item_yimianshi) {
            @Override
            public void convert(ViewHolder holder, Fragment1Bean.ListBean listBean,int position) {
                if (listBean!=null){
                    holder.setText(R.id.tv_zhiwei,listBean.getBiaoti());
                    // Rows are recycled, so both branches set visibility, and the badge from an
                    // earlier row cannot remain.
                    if (1==listBean.getMembertype()){
                        holder.getView(R.id.renzheng).setVisibility(View.VISIBLE);
                    }else {
                        holder.getView(R.id.renzheng).setVisibility(View.GONE);
                    }
                    ImageView icon= (ImageView) holder.getView(R.id.icon);
                    // With no avatar URL, ItemUtil chooses a default from sex and position;
                    // otherwise the image is loaded with the options inherited from the base
                    // class.
                    if (TextUtils.isEmpty(listBean.getTouxiang())){
                        ItemUtil.setHeadImg(listBean.getSex(),position,icon);
                    }else {
                        ImageLoader.getInstance().displayImage(listBean.getTouxiang(),icon,Fragment3New.this.options);
                    }
                    holder.setText(R.id.name, listBean.getRealname());
                    holder.setText(R.id.tv_diqu, listBean.getDiqucn());
                    holder.setText(R.id.tv_xueli,listBean.getXueli());
                    // The value shows with 年 appended unless it is 应届毕业生, "0", a single space or
                    // "0.0". For example, "3" becomes "3年", and "0" shows 应届毕业生.
                    if (!"应届毕业生".equals(listBean.getGongzuonianfen())&&!"0".equals(listBean.getGongzuonianfen())&&!" ".equals(listBean.getGongzuonianfen())&&!"0.0".equals(listBean.getGongzuonianfen())){
                        holder.setText(R.id.tv_jingyan,listBean.getGongzuonianfen()+"年");
                    }else {
                        holder.setText(R.id.tv_jingyan,"应届毕业生");
                    }
                    // Because && binds tighter than ||, this shows 面议 only when both ends are
                    // "0.0" or both are "0". A mixed pair such as "0" and "0.0" falls through to
                    // the range form.
                    if ("0.0".equals(listBean.getYuexinqishi())&&"0.0".equals(listBean.getYuexinjiezhi())||"0".equals(listBean.getYuexinqishi())&&"0".equals(listBean.getYuexinjiezhi())){
                        holder.setText(R.id.tv_xinzi,"面议");
                    }else {
                        // For example, start "5" and end "8" show as 5千-8千.
                        holder.setText(R.id.tv_xinzi,listBean.getYuexinqishi()+"千-"+listBean.getYuexinjiezhi()+"千");

                    }
                    TextView tv_shangjin= (TextView) holder.getView(R.id.tv_shangjin);
                    // A reward of 0 hides the label; 200 shows as 200元.
                    if (listBean.getRewardmoneymax()==0){
                        tv_shangjin.setVisibility(View.GONE);
                    }else {
                        tv_shangjin.setVisibility(View.VISIBLE);
                        tv_shangjin.setText(listBean.getRewardmoneymax()+"元");
                    }
                    holder.setText(R.id.tv_yuyuetime,"预约面试时间："+listBean.getYuyuetime());
                    TextView tv_status1= (TextView) holder.getView(R.id.tv_status1);
                    // Only qystatus 2 gets the first label; every other value shows the second.
                    if (2==listBean.getQystatus()){
                        tv_status1.setText("系统代评价");
                    }else {
                        tv_status1.setText("企业已评价");
                    }

                }

            }


        };
        mListview.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The position counts the list's header and footer rows. The adapter taken from
                // adapterView maps them correctly, and the footer row gives null, which the check
                // skips.
                Fragment1Bean.ListBean listBean= (Fragment1Bean.ListBean) adapterView.getAdapter().getItem(position);
                if (listBean!=null){
                    Intent it=new Intent(mContext, YiMianShiDetailActivity.class);
                    // putExtra with an object compiles only for a Serializable or Parcelable type,
                    // so ListBean must be one of them.
                    it.putExtra("item",listBean);
                    startActivity(it);
                }
            }
        });
        mListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The current date and time in abbreviated form are shown as the last-updated
                // label.
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                page = 1;
                getYiMianShiList(page);
            }
            @Override

            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        mListview.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // The footer also shows while a page loads; no page is asked for then.
                if (noMore || rl_footview.getVisibility() == View.VISIBLE) {
                    return;
                }
                //加载下一页
                rl_footview.setVisibility(View.VISIBLE);
                tv_footview.setText("加载中...");
                        // If this page fails, onError lowers page again.
                        page++;
                        getYiMianShiList(page);
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields that pending callbacks check. Unregistering and
        // resetting isFirstReg lets the next getMyContentView register again.
        ButterKnife.unbind(this);
         EventBus.getDefault().unregister(this);
        isFirstReg=true;
    }
}
