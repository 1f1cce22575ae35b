/*
 * Shows a paged, pull-to-refresh list of interview records awaiting a rating, and lets the user
 * rate one or mark the candidate as absent. getData requests a page of ten and either replaces or
 * appends rows in mList, the list the row adapter was built on. It also toggles the empty-state
 * and footer views and posts the row count on the event bus. Pulling down, each showing, a bus
 * refresh event and a successful rating all restart at page 1, while reaching the last row asks
 * for the next page. The rating popup ties a star count to a reward amount and to one block of
 * four tags fetched in initView.
 */
package com.example.admin.dongdaoz_business.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.activitys.DaiPingJiaDetailActivityNew;
import com.example.admin.dongdaoz_business.adapter.CommonAdapter2;
import com.example.admin.dongdaoz_business.adapter.GridAdapter2;
import com.example.admin.dongdaoz_business.adapter.ViewHolder;
import com.example.admin.dongdaoz_business.entity.BaseRes;
import com.example.admin.dongdaoz_business.entity.EventBean;
import com.example.admin.dongdaoz_business.entity.Fragment1Bean;
import com.example.admin.dongdaoz_business.entity.NewSImpleBean;
import com.example.admin.dongdaoz_business.entity.PingJiaBean;
import com.example.admin.dongdaoz_business.provider.Const;
import com.example.admin.dongdaoz_business.utils.ItemUtil;
import com.example.admin.dongdaoz_business.utils.NetWorkUtils;
import com.example.admin.dongdaoz_business.utils.StringUtil;
import com.example.admin.dongdaoz_business.utils.VollayUtil;
import com.example.admin.dongdaoz_business.view.AlertDialog;
import com.example.admin.dongdaoz_business.view.LoadingView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hedgehog.ratingbar.RatingBar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Fragment2New extends BaseFragmentNew2 {

    /**
     * Filled by ButterKnife.bind in getMyContentView and nulled by unbind in onDestroyView, which
     * is why the network callbacks check mListview for null before touching any view.
     */
    @Bind(R.id.mListview)
    PullToRefreshListView mListview;
    @Bind(R.id.loadingview)
    LoadingView loadingView;

    @Bind(R.id.ll)
    RelativeLayout ll;
    @Bind(R.id.imageView_nodata)
    ImageView imageViewNodata;
    @Bind(R.id.tv_nodata)
    TextView tv_nodata;
    /**
     * mList is the list this adapter is built on; getData changes it in place and then calls
     * notifyDataSetChanged, so it is never reassigned.
     */
    private CommonAdapter2<Fragment1Bean.ListBean> adapter;
    private List<Fragment1Bean.ListBean> mList = new ArrayList<>();
    private Fragment1Bean bean;
    /**
     * Number of the last page requested, starting at 1; load-more raises it before requesting and
     * every full reload sets it back to 1.
     */
    private int page = 1;
    private View footView;
    private TextView tv_footview;
    private ProgressBar pb_footview;
    private Context mContext;
    /**
     * Replaced by each call to initPopupwindow, so the close button and the success handler act on
     * the most recently built popup.
     */
    private PopupWindow popupWindow;
    private EditText et_pingjia;
    private GridAdapter2 gridAdapter;
    /**
     * Reward text in the open popup; it only ever holds a whole number written from the base
     * amount, and submitPingJia sends that text as the reward.
     */
    private TextView tv_shangjin2new;
    /**
     * Grid positions of the ticked tags in tick order; the grid adapter is given this list to mark
     * selections, and any star change empties it.
     */
    private ArrayList<Integer> poslist = new ArrayList<>();
    /**
     * Tag entries matching poslist, kept in step with it by the grid click handler; submitPingJia
     * joins their keys into commentLable.
     */
    private List<PingJiaBean.DataBean> posItem = new ArrayList<>();
    /**
     * Star count sent with a rating; it starts at 4 to match the popup's default rating.
     */
    private int flowernum=4;
    /**
     * Every tag fetched in getPingJiaKeyAndValue, read in blocks of four per star count: n stars
     * use indexes 4(n-1) to 4n-1, e.g. 3 stars take 8 to 11.
     */
    private List<PingJiaBean.DataBean> pingjiaList = new ArrayList<>();
    /**
     * The block of four tags shown in the grid; it is cleared and refilled in place because the
     * grid adapter was handed this list.
     */
    private List<PingJiaBean.DataBean> currentpingjiaList = new ArrayList<>();
    /**
     * Comma-terminated keys of the ticked tags, rebuilt at each submit; e.g. two tags with keys 7
     * and 9 give "7,9,".
     */
    private String commentLable="";
    private ScrollView popup_scroll;
    /**
     * Requests one page of ten records on an IO thread and handles the result on the main thread;
     * the whole parameter string goes through VollayUtil.encodeUrl before being appended to the
     * address.
     */
    public void getData(final int page) {
        // A first page replaces every row, so the list is scrolled back to its top; mListview is
        // null once the views have been unbound.
        if (page==1){
            if (mListview!=null){
                mListview.getRefreshableView().setSelection(0);
            }
        }
        String parm1="parm=" + "GetMianshiShipingManageNew" + "&memberguid=" + Const.getUserInfo() + "&type=4" + "&o2ostatus=0" + "&pagesize=10" + "&pagenum=" + page;
        Log.d("Fragment2New", "parm1=" + parm1);
        String url="http://api.recruit.example/CompanyAjax.aspx?act=" + VollayUtil.encodeUrl(parm1);
        Log.d("Fragment2New", "url=" + url);
        NetWorkUtils.getMyAPIService().getDaiPingJiaData(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Fragment1Bean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The views may have been unbound while the request ran; returning here
                        // keeps the callback from touching them.
                        if (mListview == null) {
                            return;
                        }
                        mListview.onRefreshComplete();
                        // Hiding the footer as well as the loading view reopens load-more, so a
                        // later last-item event can try again.
                        loadingView.setVisibility(View.GONE);
                        rl_footview.setVisibility(View.GONE);
                        Toast.makeText(app, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
                        // A failed later page is asked for again by the next load-more.
                        if (page > 1) {
                            Fragment2New.this.page = page - 1;
                        }
                    }

                    @Override
                    public void onNext(Fragment1Bean fragment1Bean) {
                        // Same guard as in onError, for a response that arrives after the views
                        // were unbound.
                        if (mListview == null) {
                            return;
                        }
                        if (fragment1Bean!=null){
                            // State 1 means rows came back: page 1 replaces the list and later
                            // pages append, and hiding the footer lets the next load-more run.
                            if (fragment1Bean.getState()==1){
                                if (page==1) {
                                    mList.clear();
                                }
                                if (fragment1Bean.getList()!=null){
                                    mList.addAll(fragment1Bean.getList());
                                    rl_footview.setVisibility(View.GONE);
                                }
                            }
                            // State 0 is taken as no rows for this page; on page 1 it empties the
                            // list, on later pages it leaves the rows as they are.
                            if (fragment1Bean.getState()==0){
                                if (page==1) {
                                    mList.clear();
                                }
                            }
                            // With no rows at all, the empty-state layout is filled in and set as
                            // the list's empty view.
                            if (mList.size()==0){
                                ll.setVisibility(View.VISIBLE);
                                imageViewNodata.setImageResource(R.drawable.empty);
                                tv_nodata.setText("暂无数据哦！");
                                mListview.setEmptyView(ll);
                            }
                            // State 0 on a later page marks the end: the footer stays visible with
                            // no spinner and its end text, and since a visible footer blocks
                            // onLastItemVisible, no further page is requested until a reload hides
                            // it.
                            if (fragment1Bean.getState()==0&&page!=1){
                                rl_footview.setVisibility(View.VISIBLE);
                                pb_footview.setVisibility(View.GONE);
                                tv_footview.setText("没有更多了");
                                tv_footview.setVisibility(View.VISIBLE);

                            }
                            // Reached for every non-null response whatever its state; the count
                            // posted is the total rows now held, e.g. two full pages give 20, sent
                            // as event 2 under the key "count".
                            adapter.notifyDataSetChanged();
                            mListview.onRefreshComplete();
                            loadingView.setVisibility(View.GONE);
                            Bundle bundle=new Bundle();
                            bundle.putInt("count",mList.size());
                            EventBus.getDefault().post(new EventBean(2,"待评价数",bundle));
                        }
                    }
                });
    }


    /**
     * Only event id 2 with this exact text reloads from page 1; the count this fragment posts also
     * uses id 2 but carries other text, so receiving its own post does not trigger a reload.
     */
    @Subscribe
    public void onEventMainThread(EventBean eventBean){
        if (eventBean.getEventId()==2&&"刷新待评价列表".equals(eventBean.getEventStr())){
            page=1;
            getData(page);
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext=context;
    }

    @Override
    protected void lazyLoad() {
        // Each showing starts again from page 1, which replaces the rows, so no page is added twice.
        page = 1;
        getData(page);
    }

    private RelativeLayout rl_footview;
    /**
     * Registration happens once per fragment instance (see isFirstReg), so it is undone only when
     * the fragment itself is destroyed, not when just its view is.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected View getMyContentView(LayoutInflater inflater) {
        View view=inflater.inflate(R.layout.fragment2new,null);
        ButterKnife.bind(this,view);
        if (isFirstReg){
            EventBus.getDefault().register(this);
            isFirstReg=false;
        }
        return view;
    }



    @Override
    protected void loadData() {
        isPrepared=true;
        lazyLoad();
    }

    private boolean isPrepared;
    @Override
    public void initView() {
        getPingJiaKeyAndValue();

        //FooterView
        footView=View.inflate(mContext,R.layout.footview,null);
        tv_footview= (TextView) footView.findViewById(R.id.tv_footview);
        rl_footview= (RelativeLayout) footView.findViewById(R.id.rl_footview);
        pb_footview= (ProgressBar) footView.findViewById(R.id.pb_footview);
        mListview.getRefreshableView().addFooterView(footView);
        // The footer starts hidden; from here on its visibility also serves as the load-more lock
        // checked in onLastItemVisible.
        rl_footview.setVisibility(View.GONE);
        mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Build.VERSION.SDK holds the API level as a string; setOverScrollMode exists from level 9
        // on.
        if (Integer.parseInt(Build.VERSION.SDK) >= 9) {
            mListview.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        // Image loading pauses while the list scrolls and while it flings.
        mListview.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    /**
     * Set false after the first register, so later views of the same instance skip registration.
     */
    private boolean isFirstReg=true;


    // 获取 评价的多选列表
    private void getPingJiaKeyAndValue() {
        // Fetches the tag list; a failure changes nothing, so the lists stay empty and the popup
        // grid shows no tags.
        String parm = "parm=getratelable";
        String url=app.requestCompanyUrlNew + StringUtil.encodeUrl(parm);
        NetWorkUtils.getMyAPIService().getPingJiaKeyAndValue(url).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<PingJiaBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(PingJiaBean pingJiaBean) {

                // A code of "0001" marks success here and in submitPingJia; the 4-star block,
                // indexes 12 to 15, is loaded straight away to match the popup's default rating.
                if (pingJiaBean!=null&&"0001".equals( pingJiaBean.getCode())){
                    pingjiaList.addAll(pingJiaBean.getData());

                    if (pingjiaList!=null){
                        for (int i=12;i<16;i++){
                            currentpingjiaList.add(pingjiaList.get(i));
                        }
                    }

                    // the grid adapter only exists once the popup has been opened
                    if (gridAdapter!=null){
                        gridAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }

    /**
     * Builds a new full-screen rating popup for one record on each call; the caller shows it. The
     * base reward is a fifth of the record's maximum using integer division, and n stars offer n
     * times the base, e.g. a maximum of 100 gives 20 per star and 80 at the default 4 stars, while
     * 99 gives 19 per star and 95 at 5 stars.
     */
    private void initPopupwindow(final Fragment1Bean.ListBean item){
        final int rewardmoneymax = item.getRewardmoneymax();
        final int jichumoney = rewardmoneymax / 5;
        View popupView= LayoutInflater.from(mContext).inflate(R.layout.submitpingjia,null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        TextView tv_zhiweishangjin = (TextView) popupView.findViewById(R.id.tv_zhiweishangjin);
        String ss="(当前该职位的赏金为"+jichumoney+"-"+rewardmoneymax +"元)";
        tv_zhiweishangjin.setText(ss);
        popup_scroll = (ScrollView) popupView.findViewById(R.id.pop_scrollview);
        RelativeLayout lll = (RelativeLayout) popupView.findViewById(R.id.lll);
        View line2 = popupView.findViewById(R.id.line2);
        // With a zero maximum the reward row is hidden and a plain divider is shown in its place.
        if (rewardmoneymax==0){
            lll.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
        }else {
            lll.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
        }
        ImageView iv_blackx = (ImageView) popupView.findViewById(R.id.iv_blackx);
        iv_blackx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow!=null&&popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });
        TextView tvTitle = (TextView) popupView.findViewById(R.id.tv1);
        tvTitle.setText("请对人才"+item.getRealname()+"面试"+item.getBiaoti()+"进行评价：");
        ImageView icon = (ImageView) popupView.findViewById(R.id.icon);
        if (TextUtils.isEmpty(item.getTouxiang())) { // 当前没有设置头像
            ItemUtil.setHeadImg(item.getSex(), 0, icon);
        } else {
            ImageLoader.getInstance().displayImage(item.getTouxiang(), icon, options);
        }

        tv_shangjin2new = (TextView) popupView.findViewById(R.id.tv_shangjin2);
        // Starts at the 4-star amount, matching the default rating set below.
        tv_shangjin2new.setText(jichumoney*4+"");
        GridView gridview= (GridView) popupView.findViewById(R.id.gridview);
        // The grid is given currentpingjiaList and poslist, which the handlers below change in
        // place before calling notifyDataSetChanged.
        gridAdapter = new GridAdapter2(mContext,currentpingjiaList,poslist);
        gridview.setAdapter(gridAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    // Tapping toggles a tag: a ticked position leaves poslist and its entry leaves
                    // posItem, while an unticked one is added to both; remove(i) takes i as an
                    // index, which is why the loop first searches for the position instead of
                    // removing by value.
                    if (poslist.contains(position)){
                        for (int i = 0; i < poslist.size(); i++) {
                            if (position == poslist.get(i)) {
                                poslist.remove(i);
                                posItem.remove(currentpingjiaList.get(position));
                            }
                        }
                    }else {
                        poslist.add(position);
                        posItem.add(currentpingjiaList.get(position));
                    }
                gridAdapter.notifyDataSetChanged();
            }
        });
        RatingBar ratingbarpingjia = (RatingBar) popupView.findViewById(R.id.ratingbarpingjia);
        ratingbarpingjia.setStar(4);
        RatingBar.OnRatingChangeListener onRating = new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                currentpingjiaList.clear();
                if (pingjiaList!=null&&pingjiaList.size()>0){
                    // Fractional ratings are cut to whole stars, e.g. 3.5 counts as 3; a value
                    // outside 1 to 5 leaves the grid empty and only clears the selection.
                    switch ((int)RatingCount){
                        case 1:
                            tv_shangjin2new.setText(""+jichumoney);
                            flowernum=1;
                            for (int i=0;i<4;i++){
                                currentpingjiaList.add(pingjiaList.get(i));
                            }
                            break;
                        case 2:
                            tv_shangjin2new.setText(""+jichumoney*2);
                            flowernum=2;
                            for (int i=4;i<8;i++){
                                currentpingjiaList.add(pingjiaList.get(i));
                            }
                            break;
                        case 3:
                            flowernum=3;
                            tv_shangjin2new.setText(""+jichumoney*3);
                            for (int i=8;i<12;i++){
                                currentpingjiaList.add(pingjiaList.get(i));
                            }
                            break;
                        case 4:
                            flowernum=4;
                            tv_shangjin2new.setText(""+jichumoney*4);
                            for (int i=12;i<16;i++){
                                currentpingjiaList.add(pingjiaList.get(i));
                            }
                            break;
                        case 5:
                            flowernum=5;
                            tv_shangjin2new.setText(""+jichumoney*5);
                            for (int i=16;i<20;i++){
                                currentpingjiaList.add(pingjiaList.get(i));
                            }
                            break;
                    }
                    poslist.clear();
                    commentLable="";
                    posItem.clear();
                    gridAdapter.notifyDataSetChanged();
                }

            }
        };
        ratingbarpingjia.setOnRatingChangeListener(onRating);
        // The lists and the star count outlive a popup, so the new one's 4 stars are applied to
        // them too; otherwise it would show and send what an earlier popup left.
        onRating.onRatingChange(4);
        et_pingjia = (EditText) popupView.findViewById(R.id.et_pingjia);
        //解决遮挡输入法及光标的问题
        et_pingjia.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The scroll to the bottom runs 200 ms after the touch; returning false leaves the
                // touch to the field, so it still takes focus and places the cursor.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popup_scroll.scrollTo(0, popup_scroll.getHeight());
                    }
                }, 200);
                return false;
            }
        });
        TextView tv_submitpingjia = (TextView) popupView.findViewById(R.id.tv_submitpingjia);
        tv_submitpingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPingJia(item);
            }
        });
    }

    /**
     * Builds the rating request from the popup's current state: the typed text, the reward shown
     * in tv_shangjin2new, flowernum and the ticked tag keys. An empty text only shows a prompt,
     * and nothing is sent.
     */
    private void submitPingJia(final Fragment1Bean.ListBean item) {
        Log.d("Fragment2New", "posItem.size():" + posItem.size());

        // Rebuilt from posItem on each submit, so a retry after a failure does not repeat keys;
        // with nothing ticked it stays empty.
        commentLable="";
        if (posItem.size()==0){
            commentLable="";
        }else {
            for (int i=0;i<posItem.size();i++){
                commentLable+=posItem.get(i).getKey()+",";
            }
        }
        Log.d("Fragment2New", "commentLable="+commentLable);
        if (TextUtils.isEmpty(et_pingjia.getText().toString())){
            Toast.makeText(mContext, "请填写评价哦！", Toast.LENGTH_SHORT).show();
        }else {
            // The typed text and the reward text go into the string as they stand, and the whole
            // string is then encoded by StringUtil.encodeUrl.
            String parm="parm="+"addrateduser"+"&appointmentid="+item.getId()+"&content="+et_pingjia.getText().toString()+"&userguid="+item.getRencaiid()+"&jobid="+item.getJobid()+"&entguid="+Const.getUserInfo()+"&rewardmoney="+ tv_shangjin2new.getText().toString()+"&flower="+flowernum+"&commentLable="+commentLable;
            String url=app.requestCompanyUrlNew + StringUtil.encodeUrl(parm);
            Log.d("Fragment2New", "提交评价："+parm);
            Log.d("Fragment2New", url);
            NetWorkUtils.getMyAPIService().SubmitPingJia(url).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<NewSImpleBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(app, "评价失败，请检查网络", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNext(NewSImpleBean newSImpleBean) {
                    if (newSImpleBean!=null){
                        // On success the popup closes, the list reloads from page 1 and event 4 is
                        // posted; any other code shows the server's message and keeps the popup
                        // open for another try.
                        if ("0001".equals(newSImpleBean.getCode())){
                            Toast.makeText(app, "评价成功", Toast.LENGTH_SHORT).show();
                            if (popupWindow!=null&&popupWindow.isShowing()){
                                popupWindow.dismiss();
                            }
                            page=1;
                            getData(page);
                            EventBus.getDefault().post(new EventBean(4,"跳转到已面试",null));
                        }else {
                            Toast.makeText(app, newSImpleBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
    }


    private AlertDialog dialog;
    @Override
    public void initData() {
        // Rows render from mList, the same list getData fills. The row's button listeners are set
        // again on each convert call and capture that call's record, so a reused row acts on the
        // record it now shows.
        adapter=new CommonAdapter2<Fragment1Bean.ListBean>(getActivity(),mList,R.layout.item_fragment2_new) {
            @Override
            public void convert(ViewHolder holder, final Fragment1Bean.ListBean listBean, int position) {
                holder.setText(R.id.tv_zhiwei,listBean.getBiaoti());

                if (1 == listBean.getMembertype()){
                    holder.getView(R.id.renzheng).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.renzheng).setVisibility(View.GONE);
                }
                ImageView icon= (ImageView) holder.getView(R.id.icon);
                if (TextUtils.isEmpty(listBean.getTouxiang())) { // 当前没有设置头像
                    ItemUtil.setHeadImg(listBean.getSex(), position, icon);
                } else {
                    ImageLoader.getInstance().displayImage(listBean.getTouxiang(), icon, options);
                }

                holder.setText(R.id.name,listBean.getRealname()); //人才名字
                holder.setText(R.id.tv_diqu,listBean.getDiqucn());
                holder.setText(R.id.tv_xueli,listBean.getXueli());
                // Work years equal to the graduate label itself, "0", "0.0" or a single space all
                // show the graduate label; any other value gets the years suffix.
                if ("应届毕业生".equals(listBean.getGongzuonianfen())||"0".equals(listBean.getGongzuonianfen())||" ".equals(listBean.getGongzuonianfen())||"0.0".equals(listBean.getGongzuonianfen())){
                    holder.setText(R.id.tv_jingyan,"应届毕业生");
                }else {
                    holder.setText(R.id.tv_jingyan,listBean.getGongzuonianfen() + "年");
                }

                // Salary shows as the negotiable label only when both ends are "0" or both are
                // "0.0"; otherwise both ends print as thousands, e.g. "3.0" and "5.0" give 3.0 to
                // 5.0 thousand.
                if (("0.0".equals(listBean.getYuexinqishi())&&"0.0".equals(listBean.getYuexinjiezhi()))||("0".equals(listBean.getYuexinqishi())&&"0".equals( listBean.getYuexinjiezhi()))){
                    holder.setText(R.id.tv_xinzi,"面议");
                }else {
                    holder.setText(R.id.tv_xinzi, listBean.getYuexinqishi() + "千-" + listBean.getYuexinjiezhi() + "千");
                }
                TextView tv_shangjin = (TextView) holder.getView(R.id.tv_shangjin);
                // A zero maximum hides the reward label, just as the popup hides its reward row.
                if (listBean.getRewardmoneymax()==0){
                    tv_shangjin.setVisibility(View.GONE);
                }else {
                    tv_shangjin.setVisibility(View.VISIBLE);
                    tv_shangjin.setText(listBean.getRewardmoneymax()+"元");
                }

                holder.setText(R.id.tv_yuyuetime,"预约面试时间："+listBean.getYuyuetime());

                TextView tv_rencaiweidao = (TextView) holder.getView(R.id.tv_rencaiweidao);
                tv_rencaiweidao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is kept in a field so SureNotCome can dismiss it after
                        // success; the confirm label sits on the negative button and the cancel
                        // label on the positive one.
                        dialog = new AlertDialog(mContext)
                                .builder();
                        dialog.setTitle("确认求职者未到面试吗？")
                                .setMsg("如果发现企业恶意点击人才未到面试，将扣除企业信用分，影响企业招聘。")
                                .setNegativeButton("确认", new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        SureNotCome(listBean.getId());
                                    }
                                })
                                .setPositiveButton("取消", new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                });
                TextView tv_pingjiarencai = (TextView) holder.getView(R.id.tv_pingjiarencai);
                tv_pingjiarencai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A fresh popup is built for this record on every tap; showAtLocation is
                        // called only when that popup is not already showing.
                        initPopupwindow(listBean);
                        if (popupWindow!=null&&!popupWindow.isShowing()){
                            popupWindow.showAtLocation(v, Gravity.CENTER_HORIZONTAL, 0, 300);
                        }
                    }
                });
            }
        };
        mListview.setAdapter(adapter);
    }

    // 确认人才未到
    private void SureNotCome(int id) {
        // Sets the record's status to 3 by its id through requestCompanyUrl, not the
        // requestCompanyUrlNew the rating calls use; success here is state 1 rather than code
        // "0001".
        String parm="parm=UpdateQyStatus&qyStatus=3&id="+id;
        String url=app.requestCompanyUrl+ StringUtil.encodeUrl(parm);
        NetWorkUtils.getMyAPIService().QueRenWeiDao(url).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<BaseRes>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(mContext, "操作失败，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(BaseRes baseRes) {
                if (baseRes!=null){
                    if (baseRes.getState()==1){
                        Toast.makeText(mContext, "确认未到评价成功！", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        // Posts event 4 with its own text, different from the event 4 sent after a
                        // rating; the list itself is not reloaded here.
                        EventBus.getDefault().post(new EventBean(4, "跳转到未面试",null));
                    }else {
                        Toast.makeText(mContext, baseRes.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public void initListener() {
        // A row tap hands the record itself to the detail screen; getItem goes through the
        // parent's adapter, which maps positions past added rows, and tapping the footer yields
        // null, which the check below skips.
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Fragment1Bean.ListBean item= (Fragment1Bean.ListBean) parent.getAdapter().getItem(position);
                if (item!=null){
                    Intent it=new Intent(mContext, DaiPingJiaDetailActivityNew.class);
                    it.putExtra("item",item);
                    startActivityForResult(it,0);
                }
            }
        });
        mListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Stamps the pull header with the current date and time before reloading from page
                // 1.
                String label = DateUtils.formatDateTime(
                        getActivity(),
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // 更新显示的label
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                page=1;
                getData(page);
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // Mode PULL_FROM_START keeps a pull from triggering this, and the label formatted
                // here is not used.
                DateUtils.formatDateTime(
                        getActivity(),
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        // When the last item shows and no page is loading, the footer reads loading and the next
        // page is requested.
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

                // page advances before the request and onError steps it back, e.g. a failed page 3
                // leaves page at 2, so the next attempt asks for 3 again.
                page++;
                getData(page);
            }
        });
    }
}
