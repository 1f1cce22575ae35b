/*
 * Shows a paged, pull-to-refresh list of interview invitations, each row with candidate details
 * and a button whose look and action depend on the invitation's status. Every load goes through
 * getYaoQingList, which asks the company service for one page of ten on an IO thread and merges
 * the reply into the shared list on the main thread: page 1 replaces the rows, later pages append
 * to them. A reload from page 1 follows becoming visible once prepared, a pull-down, a result from
 * the detail screen, a matching EventBus event and a successful cancel, while reaching the last
 * row asks for the next page. The list footer serves both as the load-more indicator and as the
 * end-of-list marker.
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
import com.example.admin.dongdaoz_business.activitys.YaoQingDetailActivityNew;
import com.example.admin.dongdaoz_business.adapter.CommonAdapter2;
import com.example.admin.dongdaoz_business.adapter.ViewHolder;
import com.example.admin.dongdaoz_business.entity.BaseRes;
import com.example.admin.dongdaoz_business.entity.EventBean;
import com.example.admin.dongdaoz_business.entity.MyYaoQingBean;
import com.example.admin.dongdaoz_business.provider.Const;
import com.example.admin.dongdaoz_business.utils.NetWorkUtils;
import com.example.admin.dongdaoz_business.utils.StringUtil;
import com.example.admin.dongdaoz_business.view.AlertDialog;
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
 * Inherits isVisible, app and options, used below, from BaseFragmentNew2; lazyLoad, loadData,
 * getMyContentView and the init methods override that base.
 */
public class Fragment0 extends BaseFragmentNew2 {

    @Bind(R.id.loadingview)
    LoadingView loadingview;
    @Bind(R.id.mListview)
    PullToRefreshListView mListview;
    @Bind(R.id.imageView_nodata)
    ImageView imageViewNodata;
    @Bind(R.id.ll)
    RelativeLayout ll;
    @Bind(R.id.tv_nodata)
    TextView tv_nodata;

    /**
     * Set only in loadData; until then lazyLoad ignores every call.
     */
    private boolean isPrepared;
    /**
     * Saved in onAttach; used to inflate the footer, build the adapter and open the detail screen.
     */
    private Context mContext;


    /**
     * Built in initData over the same list object that the load callbacks change, so
     * notifyDataSetChanged is enough to redraw after a merge.
     */
    private CommonAdapter2<MyYaoQingBean.ListBean> adapter;

    private TextView tv_footview;
    private RelativeLayout rl_footview;
    private ProgressBar pb_footview;
    private View footView;//列表加载更多控件
    /**
     * Page last requested; load-more raises it before the request and onError lowers it again when
     * a later page fails.
     */
    private int page=1;//当前页数
    /**
     * Never reassigned, only cleared and appended to, because the adapter holds this very
     * instance.
     */
    private List<MyYaoQingBean.ListBean> list=new ArrayList<>();

    /**
     * Holds the most recent cancel dialog; its buttons dismiss whatever dialog this field holds
     * when they are pressed.
     */
    private AlertDialog mydialog;
    /**
     * Keeps register to once per content view; EventBus throws if the same subscriber is
     * registered twice.
     */
    private boolean isFirstReg=true;
    /**
     * Called by EventBus after registration in getMyContentView; only event id 2 together with the
     * exact refresh text reloads page 1, and any other EventBean is ignored.
     */
    @Subscribe
    public void onEventMainThread(EventBean eventBean) {//2刷新邀约列表
        if (eventBean.getEventId() == 2&&"刷新邀请列表".equals(eventBean.getEventStr())) {
            page=1;
            getYaoQingList(page);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one used to open the detail screen from a row click; a result code
        // of 100 from it reloads page 1.
        if (requestCode == 0 && resultCode == 100) {//刷新邀约列表
            page=1;
            getYaoQingList(page);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    protected void lazyLoad() {
        // Both flags must hold, so no request starts before loadData has run or while the fragment
        // is hidden.
        if (!isPrepared || !isVisible ) {
            return;
        }
        // Each showing starts again from page 1, which replaces the rows, so no page is added twice.
        page = 1;
        getYaoQingList(page);
    }

    /**
     * 获取邀约列表
     */
    public void getYaoQingList(final int page) {
        // A first-page request scrolls back to the top, so the replacing rows are seen from their
        // start.
        if(page==1){
            mListview.getRefreshableView().setSelection(0);
        }
        // Page size is fixed at 10 and o2ostatus at 0; for example page 3 is sent as pageNum=3
        // with pageSize=10.
        String parm = "parm=MyYaoqingList&memberguid=" + Const.getUserInfo()+"&o2ostatus=0&pageSize=10&pageNum="+page;
        Log.d("Fragment0", "我的邀请:" + parm);
        // The query string is passed through StringUtil.encodeUrl and appended to the company base
        // URL held by app.
        String url = app.requestCompanyUrl + StringUtil.encodeUrl(parm);
        Log.d("Fragment0", "我的邀请:" + url);
        // Work runs on an IO thread and callbacks on the main thread, so the callbacks may touch
        // views. They compare the page parameter, not the field, so each reply is judged by the
        // page it was requested for.
        NetWorkUtils.getMyAPIService().getYaoQingList(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyYaoQingBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The views may have been unbound by onDestroyView before the reply
                        // arrives; then nothing is updated.
                        if (mListview == null) {
                            return;
                        }
                        // Every indicator is stopped so a failure leaves nothing spinning; hiding
                        // the footer also lets the next load-more fire.
                        mListview.onRefreshComplete();
                        loadingview.setVisibility(View.GONE);
                        rl_footview.setVisibility(View.GONE);
                        Toast.makeText(app, "加载失败", Toast.LENGTH_SHORT).show();
                        // A failed later page is asked for again by the next load-more.
                        if (page > 1) {
                            // Example: a failed page 3 sets the field back to 2, so the next
                            // load-more raises it to 3 and requests the same page again.
                            Fragment0.this.page = page - 1;
                        }
                    }

                    @Override
                    public void onNext(MyYaoQingBean myYaoQingBean) {
                        if (mListview == null) {
                            return;
                        }
                        if (myYaoQingBean != null) {
                            // State 1: page 1 clears old rows first so a refresh replaces them; a
                            // non-empty page is appended and hides the footer, which re-enables
                            // load-more.
                            if (myYaoQingBean.getState()==1) {
                                if(page==1){
                                    list.clear();
                                }
                                if(myYaoQingBean.getList()!=null&&myYaoQingBean.getList().size()>0){
                                    list.addAll(myYaoQingBean.getList());
                                    rl_footview.setVisibility(View.GONE);
                                }
                            }
                            // State 0 on page 1 also empties the list, so a refresh that returns
                            // nothing drops rows shown earlier.
                            if (myYaoQingBean.getState()==0&&page==1) {
                                list.clear();
                            }
                            // With no rows at all, the ll layout gets the empty picture and text
                            // and becomes the list's empty view.
                            if(list.size()==0){
                                ll.setVisibility(View.VISIBLE);
                                imageViewNodata.setImageResource(R.drawable.empty);
                                tv_nodata.setText("暂无邀约,赶快邀约吧！");
                                mListview.setEmptyView(ll);
                            }
                            // State 0 on a later page leaves the footer visible with its spinner
                            // hidden and the end-of-list text; because onLastItemVisible returns
                            // while the footer shows, no further page is asked for until a reply
                            // with rows or an error hides it.
                            if (myYaoQingBean.getState() == 0&&page!=1){
                                rl_footview.setVisibility(View.VISIBLE);
                                pb_footview.setVisibility(View.GONE);
                                tv_footview.setText("没有更多了");
                                tv_footview.setVisibility(View.VISIBLE);
                            }
                            Log.d("Fragment0","list.size():"+list.size());
                            mListview.onRefreshComplete();//表示更新完成
                            adapter.notifyDataSetChanged();//表示数据适配器内容改变
                            loadingview.setVisibility(View.GONE);

                        }
                    }


                });

    }

    @Override
    protected View getMyContentView(LayoutInflater inflater) {
        // Inflated without a parent; the @Bind fields are usable only after ButterKnife.bind here.
        View v = inflater.inflate(R.layout.fragment2new,null);
        ButterKnife.bind(this,v);
        // onDestroyView unregisters and resets the flag, so a recreated view registers once again.
        if(isFirstReg) {
            EventBus.getDefault().register(this);
            isFirstReg=false;
        }
        return v;
    }

    @Override
    protected void loadData() {
        // Marks the views as ready, then tries the first load; lazyLoad still waits until the
        // fragment is visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initView() {
        // Inflated from mContext, so onAttach must already have run; the footer is added to the
        // inner ListView and hidden until load-more or the end of the list shows it.
        footView = View.inflate(mContext, R.layout.footview, null);
        tv_footview = (TextView)footView.findViewById(R.id.tv_footview);
        rl_footview = (RelativeLayout)footView.findViewById(R.id.rl_footview);
        pb_footview = (ProgressBar)footView.findViewById(R.id.pb_footview);
        mListview.getRefreshableView().addFooterView(footView);//添加加载更多控件
        rl_footview.setVisibility(View.GONE);//隐藏更多
        //设置下拉刷新
        mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        //消除ListView的阴影
        if (Integer.parseInt(Build.VERSION.SDK) >= 9) {
            mListview.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        //滑动时暂停加载图片
        mListview.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);//只能下拉刷新

    }


    @Override
    public void initData() {

        // Binds each list row to item_myyaoqing. Row views are reused, so each branch below sets
        // visibility and listeners as well as text, overwriting what an earlier row left.
        adapter=new CommonAdapter2<MyYaoQingBean.ListBean>(mContext,list,R.layout.item_myyaoqing) {
            @Override
            public void convert(ViewHolder holder, final MyYaoQingBean.ListBean listBean,final int position) {
                if (listBean!=null) {
                    holder.setText(R.id.tv_biaoti,listBean.getBiaoti());//标题
                    if(listBean.getMembertype()==1){//是否实名认证
                        holder.getView(R.id.renzheng).setVisibility(View.VISIBLE);
                    }else{
                        holder.getView(R.id.renzheng).setVisibility(View.GONE);
                    }
                    ImageView icon=(ImageView) holder.getView(R.id.icon);//头像
                    // Without an avatar URL the picture follows sex: the boy picture for 男 (male),
                    // the girl picture for any other value; otherwise ImageLoader loads the URL
                    // with the inherited options.
                    if(TextUtils.isEmpty(listBean.getTouxiang())){
                        if("男".equals(listBean.getSex())){
                            icon.setImageResource(R.mipmap.boy1);
                        }else{
                            icon.setImageResource(R.mipmap.girl1);
                        }
                    }else{
                        ImageLoader.getInstance().displayImage(listBean.getTouxiang(), icon, options);
                    }
                    holder.setText(R.id.name,listBean.getRealname());//用户名
                    holder.setText(R.id.tv_diqu,listBean.getDiqucn());//地区
                    holder.setText(R.id.tv_xueli,listBean.getXueli());//学历
                    // Several spellings of zero or blank work years, including a lone space, all
                    // show the new-graduate text; any other value gets a year suffix, for example
                    // 3 shows as 3年.
                    if("应届毕业生".equals(listBean.getGongzuonianfen())||"0".equals(listBean.getGongzuonianfen())||"".equals(listBean.getGongzuonianfen())||"0.0".equals(listBean.getGongzuonianfen())||" ".equals(listBean.getGongzuonianfen())){
                        holder.setText(R.id.tv_jingyan,"应届毕业生");//工作经验
                    }else{
                        holder.setText(R.id.tv_jingyan,listBean.getGongzuonianfen()+"年");//工作经验
                    }

                    // Salary shows as negotiable only when both bounds are 0.0 or both are 0;
                    // otherwise both are shown in thousands, for example 5 and 8 give 5千-8千.
                    if (("0.0".equals(listBean.getYuexinqishi())&&"0.0".equals(listBean.getYuexinjiezhi()))||("0".equals(listBean.getYuexinqishi())&&"0".equals(listBean.getYuexinjiezhi()))) {//月薪
                        holder.setText(R.id.tv_xinzi,"面议");
                    }
                    else{
                        holder.setText(R.id.tv_xinzi,listBean.getYuexinqishi()+"千-"+listBean.getYuexinjiezhi()+"千");
                    }
                    TextView tv_shangjin = (TextView) holder.getView(R.id.tv_shangjin);
                    // A maximum reward of 0 hides the reward label; any other amount is shown with
                    // a 元 suffix.
                    if (listBean.getRewardmoneymax()==0){//无奖金
                        tv_shangjin.setVisibility(View.GONE);
                    }else{
                        tv_shangjin.setVisibility(View.VISIBLE);
                        tv_shangjin.setText(listBean.getRewardmoneymax()+"元");
                    }
                    holder.setText(R.id.tv_yuyuetime,"预约面试时间："+listBean.getYuyuetime());
                    TextView tv_quxiaoyaoqing = (TextView) holder.getView(R.id.tv_quxiaoyaoqing);
                    TextView tv_status1 = (TextView) holder.getView(R.id.tv_status1);
                    TextView tv_status2 = (TextView) holder.getView(R.id.tv_status2);

                    // Status 0, waiting for the candidate, is the only one whose button opens the
                    // cancel dialog. Statuses 1 and 2 grey the button and set a listener that only
                    // logs, which also replaces a cancel listener that a reused row view may still
                    // carry.
                    if ("0".equals(listBean.getNewstatus())) {//等待求职者接受邀约(取消面试)
                        tv_quxiaoyaoqing.setBackgroundResource(R.drawable.yuanjiaonew);
                        tv_status1.setVisibility(View.GONE);
                        tv_status2.setVisibility(View.VISIBLE);
                        tv_status2.setText("等待求职者接受邀约");

                        //取消面试(弹框)
                        tv_quxiaoyaoqing.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A new dialog is built on each click and kept in mydialog;
                                // confirming sends the cancel for this row's id and then closes
                                // the dialog.
                                mydialog = new AlertDialog(mContext).builder();
                                mydialog.setTitle("").setTitle("提示")
                                        .setMsg("确定取消邀约面试吗？")
                                        .setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                CancleYaoQing(listBean.getId());
                                                mydialog.dismiss();
                                            }
                                        })
                                        .setNegativeButton("否", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mydialog.dismiss();
                                            }
                                        })
                                        .show();
                            }
                        });
                    } else if ("1".equals(listBean.getNewstatus())) {//已接受邀约
                        tv_status1.setVisibility(View.VISIBLE);
                        tv_status2.setVisibility(View.VISIBLE);
                        tv_status1.setText("已接受邀约");
                        tv_status2.setText("等待求职者参加面试");

                        tv_quxiaoyaoqing.setBackgroundResource(R.drawable.yuanjiaonewhui);
                        tv_quxiaoyaoqing.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //已接受邀约，不可点击
                                Log.d("Fragment0","已接受邀请，不可点击");
                            }
                        });

                    } else if ("2".equals(listBean.getNewstatus())) {//求职者拒绝邀约
                        tv_status1.setVisibility(View.VISIBLE);
                        tv_status2.setVisibility(View.GONE);
                        tv_status1.setText("求职者已拒绝邀约");

                        tv_quxiaoyaoqing.setBackgroundResource(R.drawable.yuanjiaonewhui);
                        tv_quxiaoyaoqing.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //已拒绝邀请，不可点击
                                Log.d("Fragment0","已拒绝邀请，不可点击");
                            }
                        });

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
                // parent.getAdapter() is the ListView's own adapter, which also covers the added
                // footer, so position is used as given; the footer row yields a null item, which
                // the check skips.
                MyYaoQingBean.ListBean item = (MyYaoQingBean.ListBean) parent.getAdapter().getItem(position);
                if (item != null) {
                    Intent it=new Intent(mContext, YaoQingDetailActivityNew.class);
                    // The row travels as an Intent extra, so ListBean must be Serializable or
                    // Parcelable; request code 0 ties the reply to onActivityResult.
                    it.putExtra("item",item);
                    startActivityForResult(it, 0);
                }
            }
        });

        //下拉刷新
        mListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Shows the current date and time, abbreviated, as the last-updated label before
                // reloading page 1.
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy()
                        .setLastUpdatedLabel(label);
                page=1;
                getYaoQingList(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });

        //上拉加载
        mListview.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // While the footer shows, a page is loading or the last page has come, so no
                // further page is asked for.
                if (rl_footview.getVisibility() == View.VISIBLE) {
                    return;
                }
                rl_footview.setVisibility(View.VISIBLE);//显示更多
                tv_footview.setText("加载中...");
                // Example: with page 1 shown this requests page 2; on success the field stays 2,
                // on error onError sets it back to 1.
                ++page;
                getYaoQingList(page);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the views that the network callbacks test before updating; resetting
        // isFirstReg lets the next getMyContentView register with EventBus again.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        isFirstReg=true;
    }

    /**
     * 取消邀约面试
     */
    private void CancleYaoQing(int id) {
        // Sends the cancel on an IO thread. A reply with state 1 shows a success toast and reloads
        // page 1 so the row shows its new status; any other state shows the server's info text,
        // and a null reply does nothing.
        String parm="parm=CancelYaoqing&id="+id;
        String url=app.requestCompanyUrl+StringUtil.encodeUrl(parm);
        NetWorkUtils.getMyAPIService().CancleYaoQing(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a toast is shown here, so the fragment's views are not touched and
                        // need no null check.
                        Toast.makeText(app, "取消邀约失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        if (baseRes != null) {
                            if(baseRes.getState()==1){
                                Toast.makeText(app, "取消邀约成功", Toast.LENGTH_SHORT).show();
                                page=1;
                                getYaoQingList(page);
                            }else{
                                Toast.makeText(app, baseRes.getInfo(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }
}
