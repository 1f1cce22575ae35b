/*
 * Shows a server-provided list, ten rows per page, in a pull-to-refresh ListView with a footer for
 * loading further pages. The field page is shared by pull-down refresh, the last-item listener,
 * the EventBus event and lazyLoad; each sets it before calling getShouDaoYuYueList. Responses
 * arrive on the main thread and are written into list, the same instance the adapter draws from.
 * Page 1 replaces the rows and later pages append. The visibility of the footer layout acts as the
 * signal that a page is in flight or that no more pages exist. Loading waits until loadData has
 * marked the fragment prepared and the inherited isVisible is set.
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
import com.example.admin.dongdaoz_business.activitys.ShouDaoYuYueDetailActivityNew;
import com.example.admin.dongdaoz_business.adapter.CommonAdapter2;
import com.example.admin.dongdaoz_business.adapter.ViewHolder;
import com.example.admin.dongdaoz_business.entity.EventBean;
import com.example.admin.dongdaoz_business.entity.Fragment1Bean;
import com.example.admin.dongdaoz_business.provider.Const;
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

/** 收到预约 */
public class Fragment1New extends BaseFragmentNew2 {
    /**
     * Filled by the generated binder in getMyContentView and set to null by ButterKnife.unbind in
     * onDestroyView.
     */
    @Bind(R.id.loadingview)         LoadingView       loadingview;
    @Bind(R.id.mListview)           PullToRefreshListView mListview;
    @Bind(R.id.imageView_nodata)    ImageView         imageViewNodata;
    @Bind(R.id.ll)                  RelativeLayout    ll;
    @Bind(R.id.tv_nodata)           TextView          tv_nodata;
    //footview
    private View                      footView;
    private TextView                  tv_footview;
    private RelativeLayout            rl_footview;
    private ProgressBar               pb_footview;
    //适配器
    private int page = 1;
    private CommonAdapter2<Fragment1Bean.ListBean> adapter;
    /**
     * Passed by reference to the adapter in initData, so changing it and then calling
     * notifyDataSetChanged is what updates the rows.
     */
    private List<Fragment1Bean.ListBean> list = new ArrayList<>();
    private Context mContext;
    /**
     * Set only in loadData; until then lazyLoad returns without a request.
     */
    private boolean isPrepared;
    /**
     * EventBus is registered on the first view creation only, because greenrobot EventBus refuses
     * a second registration of the same subscriber; unregistering waits for onDestroy.
     */
    private boolean isFirstReg = true;

    @Subscribe
    public void onEventMainThread(EventBean event) {
        // Only event id 2 carrying exactly this string reloads from page 1; every other event is
        // ignored.
        if(event.getEventId() == 2 && "刷新收到预约列表".equals(event.getEventStr()) ) {
            page = 1;
            getShouDaoYuYueList(page);
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Kept for inflating the footer, building the adapter and creating the detail Intent.
        this.mContext = activity;
    }

    @Override
    protected void lazyLoad() {
        if(!isPrepared || !isVisible) {
            return;
        }
        // Each showing starts again from page 1, which replaces the rows, so no page is added twice.
        page = 1;
        getShouDaoYuYueList(page);
    }

    /**
     * The query carries the user's member guid, fixed type and status values, a page size of 10
     * and the page number, is encoded with StringUtil.encodeUrl and appended to
     * app.requestCompanyUrl. The call runs on the io scheduler and is observed on the main thread.
     * The parameter page shadows the field, so the callbacks test the page this request was made
     * for.
     */
    public void getShouDaoYuYueList(int page) {
        if(page == 1 ) {
            if(mListview != null) {
                // A first-page load scrolls back to the top so the replaced rows are seen from
                // their start.
                mListview.getRefreshableView().setSelection(0);
            }
        }
        String parm = "parm=GetMianshiShipingManageNew&memberguid=" + Const.getUserInfo() + "&type=1&o2ostatus=0&pagesize=10&pagenum="  + page;
        Log.d("Fragment1New", "收到预约:" + parm);
        String url = app.requestCompanyUrl + StringUtil.encodeUrl(parm);
        Log.d("Fragment1New", "收到预约:" + url);
        NetWorkUtils.getMyAPIService().getShouDaoYuYueList(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Fragment1Bean>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The views were unbound while the request ran, so there is nothing left
                        // to update.
                        if (mListview == null) {
                            return;
                        }
                        mListview.onRefreshComplete();
                        loadingview.setVisibility(View.GONE);
                        rl_footview.setVisibility(View.GONE);
                        Toast.makeText(app, "加载失败", Toast.LENGTH_SHORT).show();
                        // A failed later page is asked for again by the next load-more.
                        if (page > 1) {
                            // For example, if load-more raised the field to 3 and page 3 failed,
                            // the field drops back to 2 and the next load-more requests 3 again.
                            Fragment1New.this.page = page - 1;
                        }
                    }
                    @Override
                    public void onNext(Fragment1Bean bean) {
                        if (mListview == null) {
                            return;
                        }
                        // A null body changes nothing, not even the refresh indicator.
                        if (bean != null ) {
                            // State 1 is a successful page: page 1 clears old rows first, and a
                            // non-empty page is appended and hides the footer.
                            if(bean.getState() ==1) {
                                if(page == 1) {
                                    list.clear();
                                }
                                if (bean.getList() != null && bean.getList().size() > 0) {
                                    list.addAll(bean.getList());
                                    rl_footview.setVisibility(View.GONE);
                                }
                            }

                            // State 0 means no rows; on page 1 it empties the list.
                            if(bean.getState() == 0) {
                                if(page == 1) {
                                    list.clear();
                                }
                            }


                            // When the list ends up empty under either state, the empty layout
                            // gets its image and text and becomes the list's empty view.
                            if(list.size() == 0) {
                                ll.setVisibility(View.VISIBLE);
                                imageViewNodata.setImageResource(R.drawable.empty);
                                tv_nodata.setText("暂无预约,赶快发布打赏职位吧！");
                                mListview.setEmptyView(ll);
                            }

                            // State 0 on a later page leaves the footer visible with text and no
                            // spinner, so onLastItemVisible stops asking for pages.
                            if (bean.getState() == 0  && page != 1) {
                                rl_footview.setVisibility(View.VISIBLE);
                                pb_footview.setVisibility(View.GONE);
                                tv_footview.setText("没有更多了");
                                tv_footview.setVisibility(View.VISIBLE);
                            }
                            Log.d("Fragment1New", "list.size():" + list.size());
                            // Ends the pull indicator, redraws the rows from list and hides the
                            // loading view.
                            mListview.onRefreshComplete();
                            adapter.notifyDataSetChanged();
                            loadingview.setVisibility(View.GONE);
                        }
                    }
                });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected View getMyContentView(LayoutInflater inflater) {
        // Inflated without a parent, then bound so the @Bind fields point into this view.
        View inflate = inflater.inflate(R.layout.fragment2new,null);
        ButterKnife.bind(this, inflate);
        if(isFirstReg) {
            EventBus.getDefault().register(this);
            isFirstReg = false;
        }
        return inflate;
    }

    @Override
    protected void loadData() {
        // Marks the fragment ready, so lazyLoad can fetch once isVisible is true.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initView() {
        // The footer is added to the inner ListView and starts hidden, which leaves load-more
        // allowed.
        footView=View.inflate(mContext, R.layout.footview,null);
        tv_footview=(TextView)footView.findViewById(R.id.tv_footview);
        rl_footview=(RelativeLayout)footView.findViewById(R.id.rl_footview);
        pb_footview=(ProgressBar) footView.findViewById(R.id.pb_footview);
        mListview.getRefreshableView().addFooterView(footView);
        rl_footview.setVisibility(View.GONE);
        // Only pull-from-start is enabled, so onPullUpToRefresh is never reached; further pages
        // come from the last-item listener.
        mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Build.VERSION.SDK is a string; from API level 9 on, the over-scroll glow is turned off.
        if(Integer.parseInt(Build.VERSION.SDK)>=9){
            mListview.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        // Image loading pauses during both scrolling and flinging, the two true arguments.
        mListview.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
    @Override
    public void initData() {
        // Binds one row of item_shoudaoyuyue per ListBean; a null bean leaves the recycled row's
        // views as they were.
        adapter = new CommonAdapter2<Fragment1Bean.ListBean>(mContext, list,R.layout.item_shoudaoyuyue) {
            @Override
            public void convert(ViewHolder holder, Fragment1Bean.ListBean listBean, int position) {
                if(listBean != null) {

                    holder.setText(R.id.tv_zhiwei, listBean.getBiaoti());

                    ImageView icon = holder.getView(R.id.icon);
                    // Membertype 1 shows the renzheng badge; every other value hides it.
                    if (listBean.getMembertype() == 1) {
                        holder.getView(R.id.renzheng).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.renzheng).setVisibility(View.GONE);
                    }
                    // Without an avatar URL a bundled image is chosen: sex "男" gives boy1,
                    // anything else, null included, gives girl1.
                    if(TextUtils.isEmpty(listBean.getTouxiang())) {
                        if("男".equals(listBean.getSex())) {
                            icon.setImageResource(R.mipmap.boy1);
                        }else {
                            icon.setImageResource(R.mipmap.girl1);
                        }
                    }else {
                        ImageLoader.getInstance().displayImage(listBean.getTouxiang(), icon, options);
                    }
                    holder.setText(R.id.name, listBean.getRealname());
                    holder.setText(R.id.tv_diqu, listBean.getDiqucn());
                    holder.setText(R.id.tv_xueli, listBean.getXueli());
                    // The four listed values all show the same fixed text; any other value gets
                    // "年" appended, e.g. "3" becomes "3年".
                    if("应届毕业生".equals(listBean.getGongzuonianfen()) || "0".equals(listBean.getGongzuonianfen()) || " ".equals(listBean.getGongzuonianfen()) || "0.0".equals(listBean.getGongzuonianfen())) {
                        holder.setText(R.id.tv_jingyan, "应届毕业生");
                    }else {
                        holder.setText(R.id.tv_jingyan, listBean.getGongzuonianfen() + "年");
                    }
                    // Both salary bounds "0", or both "0.0", show the negotiable text; otherwise
                    // e.g. "5" and "8" give "5千-8千".
                    if(("0.0".equals(listBean.getYuexinqishi()) && "0.0".equals(listBean.getYuexinjiezhi()))|| ("0".equals(listBean.getYuexinqishi()) && "0".equals(listBean.getYuexinjiezhi()))) {
                        holder.setText(R.id.tv_xinzi, "面议");
                    }else {
                        holder.setText(R.id.tv_xinzi, listBean.getYuexinqishi() + "千-" + listBean.getYuexinjiezhi() + "千");
                    }
                    //设置赏金
                    TextView tv_shangjin = holder.getView(R.id.tv_shangjin);
                    // A maximum reward of 0 hides the label; 200 would show "200元".
                    if(listBean.getRewardmoneymax()==0){
                        tv_shangjin.setVisibility(View.GONE);
                    }else{
                        tv_shangjin.setVisibility(View.VISIBLE);
                        tv_shangjin.setText(listBean.getRewardmoneymax() + "元");
                    }
                    holder.setText(R.id.tv_yuyuetime, "预约面试时间：" + listBean.getYuyuetime());
                    TextView tv_status1 = holder.getView(R.id.tv_status1);
                    TextView tv_status2 = holder.getView(R.id.tv_status2);
                    tv_status2.setText("等待求职者参加面试");
                    // Newstatus "0" and "1" each have their own text; any other value, null
                    // included, falls to the third.
                    if ("0".equals(listBean.getNewstatus())) {
                        tv_status1.setText("求职者已经预约，等待求职者参加面试");
                    }  else if ("1".equals(listBean.getNewstatus())) {
                        tv_status1.setText("求职者已接受邀约，等待求职者参加面试");
                    }  else {
                        tv_status1.setText("客服派送，等待求职者参加面试");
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position counts the list's header and footer rows, so the item is read from
                // the parent's wrapping adapter; the footer was added with no data, so its getItem
                // is null and the check skips it.
                Fragment1Bean.ListBean item = (Fragment1Bean.ListBean)parent.getAdapter().getItem(position);
                if(item != null) {
                    Intent it = new Intent(mContext, ShouDaoYuYueDetailActivityNew.class);
                    it.putExtra("item", item);
                    startActivityForResult(it, 0);
                }
            }
        });
        mListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The current date and time, abbreviated, become the pull header's last-updated
                // label.
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                page=1;
               getShouDaoYuYueList(page);
            }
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
                rl_footview.setVisibility(View.VISIBLE);
                tv_footview.setText("加载中...");
                // Otherwise the page number advances and the next page is requested.
                page++;
                getShouDaoYuYueList(page);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; requests still in flight then see mListview as null and do
        // nothing.
        ButterKnife.unbind(this);

    }
}
