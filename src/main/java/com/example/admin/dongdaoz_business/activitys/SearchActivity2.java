/*
 * Shows a pull-to-refresh list of search results, each row showing a person's name, rating, area,
 * education, experience and expected salary, under a drop-down menu with three filter panels: a
 * two-level job list, a two-level area list and a star level. Setup runs in three steps that build
 * on each other: initView fetches the first-level job and area lists and builds the panels,
 * initData builds the result list and asks for page 1, and initListener wires up the clicks. Each
 * filter pick, pull-down or end-of-list scroll first updates shared state (zhiweiID, diquID,
 * xingjiID, startNum, flag and flagnew). It then calls getData while no job id is chosen, or
 * getDataShaiXuan once one is. Both fetchers merge each returned page into mList, which backs
 * adapter2.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.adapter.CommonAdapter2;
import com.example.admin.dongdaoz_business.adapter.PositionLeftAdapter;
import com.example.admin.dongdaoz_business.adapter.PositionRightAdapter;
import com.example.admin.dongdaoz_business.adapter.QuyuLeftAdapter;
import com.example.admin.dongdaoz_business.adapter.QuyuRightAdapter;
import com.example.admin.dongdaoz_business.adapter.ViewHolder;
import com.example.admin.dongdaoz_business.adapter.XingJiAdapter;
import com.example.admin.dongdaoz_business.entity.ChildFragment1NewBean;
import com.example.admin.dongdaoz_business.entity.EventBean;
import com.example.admin.dongdaoz_business.entity.Getdiqu;
import com.example.admin.dongdaoz_business.entity.PositionLeftBean;
import com.example.admin.dongdaoz_business.entity.PositionRightBean;
import com.example.admin.dongdaoz_business.entity.XingJiBean;
import com.example.admin.dongdaoz_business.provider.Const;
import com.example.admin.dongdaoz_business.utils.GsonRequest;
import com.example.admin.dongdaoz_business.utils.ItemUtil;
import com.example.admin.dongdaoz_business.utils.NetWorkUtils;
import com.example.admin.dongdaoz_business.utils.StringUtil;
import com.example.admin.dongdaoz_business.view.DropDownMenu;
import com.example.admin.dongdaoz_business.view.LoadingView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hedgehog.ratingbar.RatingBar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Serves only as the click listener for ibBack; every other click is wired through anonymous
 * listeners in initListener.
 */
public class SearchActivity2 extends BaseActivity implements View.OnClickListener {

    /**
     * These six fields are filled by ButterKnife.bind in setMyContentView and set back to null by
     * ButterKnife.unbind in onDestroy, so they must not be used before the first or after the
     * second.
     */
    @Bind(R.id.dropdownmenu)
    DropDownMenu dropdownmenu;
    @Bind(R.id.ibBack)
    ImageButton ibBack;
    @Bind(R.id.tv_title_homepage)
    TextView tvTitleHomepage;
    @Bind(R.id.tvSave)
    TextView tvSave;
    @Bind(R.id.imgShare)
    ImageView imgShare;
    @Bind(R.id.loadingview)
    LoadingView loadingView;
    /**
     * Not bound by ButterKnife; initData finds it inside the inflated search_content view. Both
     * loading views are hidden together whenever a page arrives or fails.
     */
    LoadingView loadingView2;

    /**
     * Tab titles for the drop-down menu, in the same order as the panels that initView adds to
     * popupViews: job, area, star.
     */
    private String headers[] = {"意向职位", "意向区域", "星级排序"};
    private List<View> popupViews = new ArrayList<>();
    //职位
    private ListView leftlv;
    private ListView rightlv;
    private PositionLeftAdapter zhiweiLeftAdapter;
    private List<PositionLeftBean.ListBean> zhiweileftlist = new ArrayList<>();
    /**
     * Id of the first entry in the first-level job list, saved when that list loads and used for
     * the first second-level fetch.
     */
    private String defaultid = "";
    private PositionRightAdapter zhiweiRightAdapter;
    private List<PositionRightBean.ListBean> zhiweiRightList = new ArrayList<>();
    //区域
    private ListView diquleftlv;
    private ListView diqurightlv;
    private QuyuLeftAdapter diquLeftAdapter;
    private List<Getdiqu.ListEntity> diquLeftList = new ArrayList<>();
    private QuyuRightAdapter diquRightAdapter;
    private List<Getdiqu.ListEntity> diquRightList = new ArrayList<>();
    private int diquLeftPosition = 0;
    //星级
    private ListView xingjilv;
    private XingJiAdapter xingJiAdapter;
    /**
     * Filled in initView with five fixed labels, which the star click handler also uses as switch
     * keys.
     */
    private List<XingJiBean> xingjiList = new ArrayList<>();

    //内容部分
    private PullToRefreshListView mListview;
    private CommonAdapter2<ChildFragment1NewBean.DataBean> adapter2;
    // 默认起始页码

    private int startNum = 1;

    /**
     * Sent as endnum with every search. Nothing in this class changes it, so it stays 10, while
     * startNum counts pages from 1 upward.
     */
    private int endNum = 10;
    /**
     * Footer row placed below the results. The visibility of rl_footview doubles as the load-more
     * lock that onLastItemVisible checks.
     */
    private View footView;
    private TextView tv_footview;
    private RelativeLayout rl_footview;
    private ProgressBar pb_footview;
    /**
     * Backing list for adapter2. A page-1 response replaces its contents and a later page is
     * appended.
     */
    private ArrayList<ChildFragment1NewBean.DataBean> mList = new ArrayList<>();
    private ImageView imageViewNodata;
    private TextView textTip;
    private ListView realListView;
    /**
     * Empty-state container that the fetchers set as the list's empty view when mList ends up with
     * no rows.
     */
    private RelativeLayout ll;
    private View ll_content;
    /**
     * Search key from the intent, shown as the title. getData reads the intent again instead of
     * using this field.
     */
    private String key = "";


    /**
     * Closes this screen only when the event has id 4 and carries exactly the invite-success text;
     * all other events are ignored.
     */
    @Subscribe
    public void onEventMainThread(EventBean eventBean) {
        if (eventBean.getEventId() == 4) {
            if ("邀请成功,跳转到面试管理".equals(eventBean.getEventStr())) {
                finish();
            }
        }
    }

    /**
     * Binding must follow setContentView, because ButterKnife looks the views up in the layout
     * just set. The EventBus registration made here is undone in onDestroy.
     */
    @Override
    public void setMyContentView() {
        setContentView(R.layout.activity_search2);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {

        // The callbacks of these two fetches notify zhiweiLeftAdapter and diquLeftAdapter, which
        // are created further down in this method.
        getPositionLeftListData();
        // With no current city id, the area list is fetched for the fixed id "10" instead.
        if (TextUtils.isEmpty(Const.getNowCityId())) {
            getLeftDiquData("10");
        } else {
            getLeftDiquData(Const.getNowCityId());

        }

        // Both two-level panels reuse the zhiweishaixuan layout with its lvLeft and lvRight lists.
        // Each adapter wraps a field list that the fetch callbacks clear and refill in place, so
        // notifyDataSetChanged is enough to refresh a panel.
        View view1 = View.inflate(this, R.layout.zhiweishaixuan, null);
        leftlv = (ListView) view1.findViewById(R.id.lvLeft);
        zhiweiLeftAdapter = new PositionLeftAdapter(this, zhiweileftlist);
        leftlv.setDividerHeight(0);
        leftlv.setAdapter(zhiweiLeftAdapter);
        rightlv = (ListView) view1.findViewById(R.id.lvRight);
        zhiweiRightAdapter = new PositionRightAdapter(this, zhiweiRightList);
        rightlv.setDividerHeight(0);
        rightlv.setAdapter(zhiweiRightAdapter);

        View view2new = View.inflate(SearchActivity2.this, R.layout.zhiweishaixuan, null);
        diquleftlv = (ListView) view2new.findViewById(R.id.lvLeft);
        diqurightlv = (ListView) view2new.findViewById(R.id.lvRight);
        diquLeftAdapter = new QuyuLeftAdapter(this, diquLeftList);
        diquleftlv.setDividerHeight(0);
        diquleftlv.setAdapter(diquLeftAdapter);
        diquRightAdapter = new QuyuRightAdapter(this, diquRightList);
        diqurightlv.setDividerHeight(0);
        diqurightlv.setAdapter(diquRightAdapter);


        View view3 = View.inflate(SearchActivity2.this, R.layout.onelist, null);
        xingjilv = (ListView) view3.findViewById(R.id.listview);
        // The star click handler switches on these exact strings to pick the starlevel value, so a
        // label changed here must be changed there too.
        xingjiList.add(new XingJiBean("不限"));
        xingjiList.add(new XingJiBean("一星"));
        xingjiList.add(new XingJiBean("二星"));
        xingjiList.add(new XingJiBean("三星"));
        xingjiList.add(new XingJiBean("四星"));
        xingJiAdapter = new XingJiAdapter(this, xingjiList, R.layout.item_xingji);
        xingjilv.setDividerHeight(0);
        xingjilv.setAdapter(xingJiAdapter);

        // Panel order must stay job, area, star, matching headers, because both lists are passed
        // to setDropDownMenu together.
        popupViews.add(view1);
        popupViews.add(view2new);
        popupViews.add(view3);
    }


    /**
     * Requires initView to have filled popupViews already, since the three panels are handed to
     * the drop-down menu at the end of this method.
     */
    @Override
    public void initData() {

        key = getIntent().getStringExtra("key");
        if (!TextUtils.isEmpty(key)) {
            tvTitleHomepage.setText(key);
        }

        //内容部分
        ll_content = View.inflate(SearchActivity2.this, R.layout.search_content, null);
        // realListView is the plain ListView inside the pull-to-refresh wrapper. The fetchers
        // scroll it back to the top when a new filter is applied.
        mListview = (PullToRefreshListView) ll_content.findViewById(R.id.mListview);
        realListView = mListview.getRefreshableView();
        ll = (RelativeLayout) ll_content.findViewById(R.id.ll);
        textTip = (TextView) ll_content.findViewById(R.id.text_tip);
        loadingView2 = (LoadingView) ll_content.findViewById(R.id.loadingview);
        imageViewNodata = (ImageView) ll_content.findViewById(R.id.imageView_nodata);
        footView = View.inflate(SearchActivity2.this, R.layout.footview, null);
        tv_footview = (TextView) footView.findViewById(R.id.tv_footview);
        rl_footview = (RelativeLayout) footView.findViewById(R.id.rl_footview);
        pb_footview = (ProgressBar) footView.findViewById(R.id.pb_footview);
        // The footer is added only once, here, and stays hidden until a load-more starts.
        mListview.getRefreshableView().addFooterView(footView);
        rl_footview.setVisibility(View.GONE);
        // Only pull-down refresh is enabled. Further pages come from the last-item listener rather
        // than from pull-up, which is why onPullUpToRefresh is empty.
        mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Pauses Universal Image Loader while the list is scrolled and while it is flung.
        mListview.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));

        // Binds one result row. Text fields are copied straight from the bean, and the rating,
        // avatar, experience, salary, job and intro fields fall back to fixed or generated values
        // when they are empty.
        adapter2 = new CommonAdapter2<ChildFragment1NewBean.DataBean>(SearchActivity2.this, mList, R.layout.item_fujinlist) {

            @Override
            public void convert(ViewHolder holder, ChildFragment1NewBean.DataBean listBean, int position) {
                if (listBean != null) {
                    holder.setText(R.id.time, listBean.getRefreshtime());
                    holder.setText(R.id.name, listBean.getRealname());
                    RatingBar ratingBar = holder.getView(R.id.ratingbar);
                    // A blank or "0" rating shows zero stars. Any other value is parsed as a
                    // float, so "3.5" shows three and a half stars, and a value that cannot be
                    // parsed is only logged.
                    if (!TextUtils.isEmpty(listBean.getXingji()) && !"0".equals(listBean.getXingji())) {
                        if (!TextUtils.isEmpty(listBean.getXingji())) {
                            try {
                                float num = Float.parseFloat(listBean.getXingji());
                                ratingBar.setStar(num);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        ratingBar.setStar(0);
                    }
                    ImageView imageView = holder.getView(R.id.icon);
                    // With no avatar URL, ItemUtil picks a head image from the person's sex and
                    // the row position. Otherwise Universal Image Loader loads the URL with the
                    // options field inherited from BaseActivity.
                    if (TextUtils.isEmpty(listBean.getTouxiang())) {
                        ItemUtil.setHeadImg(listBean.getSex(), position, imageView);
                    } else {
                        ImageLoader.getInstance().displayImage(listBean.getTouxiang(), imageView, SearchActivity2.this.options);
                    }
                    holder.setText(R.id.tv_diqu, listBean.getDiqucn());
                    holder.setText(R.id.tv_xueli, listBean.getXueli());
                    // These four values read as a fresh graduate; any other gets "年" appended.
                    if ("0年".equals(listBean.getGongzuonianfen()) || "0".equals(listBean.getGongzuonianfen())
                            || "经验不限".equals(listBean.getGongzuonianfen()) || "不限".equals(listBean.getGongzuonianfen())) {
                        holder.setText(R.id.tv_gongzuojinyan, "应届毕业生");
                    } else {
                        holder.setText(R.id.tv_gongzuojinyan, listBean.getGongzuonianfen() + "年");
                    }
                    // An empty or "0" salary shows "面议"; otherwise "K" is appended.
                    if (TextUtils.isEmpty(listBean.getQiwangyuexin()) || "0".equals(listBean.getQiwangyuexin())) {
                        holder.setText(R.id.tv_xinzi, "面议");
                    } else {
                        holder.setText(R.id.tv_xinzi, listBean.getQiwangyuexin() + "K");
                    }

                    // An empty job name falls back to a fixed 销售代表 label after the 意向职位 prefix.
                    if (TextUtils.isEmpty(listBean.getZhiweicn())) {
                        holder.setText(R.id.tv_yixiangjob, "意向职位：销售代表");
                    } else {
                        holder.setText(R.id.tv_yixiangjob, "意向职位：" + listBean.getZhiweicn());
                    }
                    TextView tv_jieshao = holder.getView(R.id.tv_jieshao);
                    // Only an exact empty string gets its text from ItemUtil.setJieShao by row
                    // position; a null value is passed to setText as it is.
                    if ("".equals(listBean.getJieshao())) {
                        ItemUtil.setJieShao(position, tv_jieshao);
                    } else {
                        holder.setText(R.id.tv_jieshao, listBean.getJieshao());
                    }
                }
            }
        };
        mListview.setAdapter(adapter2);

        // Hands the three panels and the results view to the drop-down menu, then asks for page 1
        // with startNum 1 and endNum 10. Both flag and flagnew are still 0 at this point, so
        // getData neither clears the list nor scrolls before sending.
        dropdownmenu.setDropDownMenu(Arrays.asList(headers), popupViews, ll_content);
        getData(startNum, endNum);
    }

    //获取地区
    private void getLeftDiquData(String id) {
        // The same getdiqu query fills both levels of the area panel; only the id differs. Here it
        // is the city id, and in getRightDiquData it is a left entry's id.
        String parm="parm=getdiqu&diqu=" + id;//获取地区所有数据

        Log.d("SearchActivity2","获取地区"+parm);
        String url = app.requestUrl + StringUtil.encodeUrl(parm);
        Log.d("SearchActivity2","获取地区="+url);
        GsonRequest<Getdiqu> gsonRequest = new GsonRequest<Getdiqu>(url, Getdiqu.class
                , new Response.Listener<Getdiqu>() {
            @Override
            public void onResponse(Getdiqu response) {
                if (response != null) {
                    // The left list is cleared on every non-null response, before the state is
                    // checked.
                    diquLeftList.clear();
                    if ("1".equals(response.getState())) {
                        if (response.getList() != null) {
                            diquLeftList.addAll(response.getList());

                            // Moves the highlight back to the first entry, which matches the right
                            // list fetched just below for that same entry.
                            diquLeftAdapter.setSelectedPosition(0);
                            diquLeftAdapter.notifyDataSetChanged();
                            // An empty result leaves the right list alone.
                            if (!diquLeftList.isEmpty()) {
                                String id = response.getList().get(0).getId();
                                getRightDiquData(id);
                            }
                        }
                    } else {
                        // Any state other than "1" shows the server's info text as a toast.
                        Toast.makeText(app, response.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // Sets a 30-second timeout, zero retries and a backoff multiplier of 1.0, so a failed
        // request is not sent again. The empty error listener leaves both lists as they were.
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        app.requestQueue.add(gsonRequest);

    }


    /**
     * Refills the second-level area list for one left entry's id. It runs for the first left entry
     * once the left list loads, and again on each left click. Any non-null response clears the
     * list first, so a state other than "1" leaves the right panel empty.
     */
    private void getRightDiquData(String id) {

        String parm="parm=getdiqu&diqu=" + id;//获取地区所有数据
        String url = app.requestUrl + StringUtil.encodeUrl(parm);
        Log.d("JobSearchResultActivity","获取地区右："+url);
        GsonRequest<Getdiqu> gsonRequest = new GsonRequest<Getdiqu>(url, Getdiqu.class
                , new Response.Listener<Getdiqu>() {
            @Override
            public void onResponse(Getdiqu response) {
                if (response != null) {
                    diquRightList.clear();
                    if ("1".equals(response.getState())) {
                        if (response.getList() != null) {
                            diquRightList.addAll(response.getList());
                        }
                    }
                    diquRightAdapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        app.requestQueue.add(gsonRequest);
    }


    /**
     * Current filter choices sent with each search. zhiweiID also picks which fetcher runs,
     * zhiweiName only feeds the title and tab, and an empty xingjiID is sent as an empty starlevel
     * value.
     */
    String zhiweiID = "";
    String zhiweiName = "";
    String diquID = "";
    String xingjiID = "";

    /**
     * flag is 0 after a filter pick and 1 after a pull-down or load-more; flagnew becomes 1 at the
     * first filter pick and is never reset. Together they make the fetchers clear mList and scroll
     * to the top only after a filter pick: the first load has flagnew 0, and refresh and load-more
     * have flag 1.
     */
    private int flag = 0;

    private int flagnew = 0;//筛选开关

    /**
     * Holds the subscriptions made by getData and getDataShaiXuan, so that onDestroy can
     * unsubscribe them and their callbacks no longer touch the views.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();


    /**
     * Works like getData, but filters by the chosen job id (jobid) instead of the intent's key
     * (jobname); the listeners call it whenever zhiweiID is not empty. For example, star 三星 on
     * page 1 sends
     * parm=getsearchresume&jobid=<zhiweiID>&areaid=<diquID>&starlevel=3&startnum=1&endnum=10.
     */
    public void getDataShaiXuan(int startNum, int endNum) {
        Log.d("SearchActivity2", "flag:" + flag + "flagnew=" + flagnew);
        // Clears the list and scrolls up before the request is sent, so the list is empty while
        // results for the new filter load.
        if (flag == 0) {
            if (flagnew == 1) {//是加载更多还是刷新
                mList.clear();//请求第一页数据时，清空集合。
                Log.d("SearchActivity2", "滚动到顶部");
                realListView.setSelection(0);//新集合中的数据可能没有以前那么多，直接滚动到顶部
            }
        }
        // While no area is picked, the current city id is used instead, and the field keeps that
        // value for later pages.
        if (TextUtils.isEmpty(diquID)) {
            diquID = Const.getNowCityId();
        }

        String parm="parm=getsearchresume"+"&jobid=" + zhiweiID + "&areaid=" + diquID + "&starlevel=" + xingjiID
                + "&startnum=" + startNum + "&endnum=" + endNum;
        Log.d("SearchActivity2", "getDataShaiXuan" + parm);
        String url = app.requestCompanyUrlNew + StringUtil.encodeUrl(parm);
        Log.d("SearchActivity2", url);
        subscriptions.add(NetWorkUtils
                .getMyAPIService()
                .getTuiJianDataNew(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChildFragment1NewBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed later page is asked for again by the next load-more.
                    @Override
                    public void onError(Throwable e) {
                        loadingView.setVisibility(View.GONE);
                        loadingView2.setVisibility(View.GONE);
                        mListview.onRefreshComplete();
                        rl_footview.setVisibility(View.GONE);
                        Toast.makeText(app, "加载失败", Toast.LENGTH_SHORT).show();
                        // The startNum tested here is the page this request asked for. Setting the
                        // field one lower means the next startNum++ asks for that page again, so a
                        // failed page 3 leaves the field at 2.
                        if (startNum > 1) {
                            SearchActivity2.this.startNum = startNum - 1;
                        }
                    }

                    @Override
                    public void onNext(ChildFragment1NewBean childFragment1Bean) {
                        if (childFragment1Bean != null) {
                            // Code "0001" on page 1 replaces mList and on a later page appends to
                            // it. The footer is hidden only when rows actually arrive.
                            if ("0001".equals(childFragment1Bean.getCode())) {
                                if (startNum == 1) {

                                    mList.clear();
                                }
                                if (childFragment1Bean.getData() != null && childFragment1Bean.getData().size() > 0) {
                                    mList.addAll(childFragment1Bean.getData());
                                    rl_footview.setVisibility(View.GONE);
                                }
                            }

                            // Code "0002" on a later page turns the footer into the end-of-list
                            // message and keeps it visible. That blocks further load-more calls
                            // until a response with rows, or an error, hides the footer again.
                            if ("0002".equals(childFragment1Bean.getCode())) {
                                if (startNum != 1) {
                                    rl_footview.setVisibility(View.VISIBLE);
                                    pb_footview.setVisibility(View.GONE);
                                    tv_footview.setText("没有更多了");
                                    tv_footview.setVisibility(View.VISIBLE);

                                }
                            }
                            // On page 1 the same code empties the list, which then triggers the
                            // empty-state branch below.
                            if ("0002".equals(childFragment1Bean.getCode())) {
                                if (startNum == 1) {
                                    mList.clear();
                                }
                            }
                            // An empty list shows ll with the 无数据 tip and sets it as the list's
                            // empty view.
                            if (mList.size() == 0) {
                                ll.setVisibility(View.VISIBLE);
                                textTip.setText("无数据");
                                mListview.setEmptyView(ll);
                            }

                            adapter2.notifyDataSetChanged();
                            // Both loading views and the pull header are cleared when a non-null
                            // result or an error arrives.
                            loadingView.setVisibility(View.GONE);
                            loadingView2.setVisibility(View.GONE);
                            mListview.onRefreshComplete();
                        }

                    }
                }));

    }


    /**
     * Searches by the key from the intent (jobname), together with the current area and star
     * filters. It handles the first load and every refresh, load-more or filter change while no
     * job id is chosen. For example, page 2 with no star filter sends
     * parm=getsearchresume&jobname=<key>&areaid=<diquID>&starlevel=&startnum=2&endnum=10.
     */
    public void getData(int startNum, int endNum) {
        if (flag == 0) {
            if (flagnew == 1) {//是加载更多还是刷新

                mList.clear();//请求第一页数据时，清空集合。
                Log.d("SearchActivity2", "滚动到顶部");
                realListView.setSelection(0);//新集合中的数据可能没有以前那么多，直接滚动到顶部
            }
        }
        // This local variable hides the key field and reads the intent extra again for each
        // request.
        String key = getIntent().getStringExtra("key");
        if (TextUtils.isEmpty(diquID)) {
            diquID = Const.getNowCityId();
        }

        String parm="parm=getsearchresume&jobname=" + key + "&areaid=" + diquID + "&starlevel=" + xingjiID
                + "&startnum=" + startNum + "&endnum=" + endNum;
        Log.d("SearchActivity2", "getData" + parm);
        String url = app.requestCompanyUrlNew + StringUtil.encodeUrl(parm);
        Log.d("SearchActivity2", url);
        subscriptions.add(NetWorkUtils
                .getMyAPIService()
                .getTuiJianDataNew(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChildFragment1NewBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed later page is asked for again by the next load-more.
                    @Override
                    public void onError(Throwable e) {
                        loadingView.setVisibility(View.GONE);
                        loadingView2.setVisibility(View.GONE);
                        mListview.onRefreshComplete();
                        rl_footview.setVisibility(View.GONE);
                        Toast.makeText(app, "加载失败", Toast.LENGTH_SHORT).show();
                        // Rolls the field back to one below the failed page, so for example a
                        // failed page 4 leaves it at 3 and the next scroll asks for page 4 again;
                        // a failed page 1 changes nothing.
                        if (startNum > 1) {
                            SearchActivity2.this.startNum = startNum - 1;
                        }
                    }

                    @Override
                    public void onNext(ChildFragment1NewBean childFragment1Bean) {
                        if (childFragment1Bean != null) {
                            // As in getDataShaiXuan, page 1 replaces mList and a later page is
                            // appended.
                            if ("0001".equals(childFragment1Bean.getCode())) {
                                if (startNum == 1) {

                                    mList.clear();
                                }
                                if (childFragment1Bean.getData() != null && childFragment1Bean.getData().size() > 0) {
                                    mList.addAll(childFragment1Bean.getData());
                                    rl_footview.setVisibility(View.GONE);
                                }
                            }

                            // Shows the end-of-list footer only for a later page; this leaves the
                            // footer visible, which also serves as the load-more lock.
                            if ("0002".equals(childFragment1Bean.getCode())) {
                                if (startNum != 1) {
                                    rl_footview.setVisibility(View.VISIBLE);
                                    pb_footview.setVisibility(View.GONE);
                                    tv_footview.setText("没有更多了");
                                    tv_footview.setVisibility(View.VISIBLE);

                                }
                            }
                            if ("0002".equals(childFragment1Bean.getCode())) {
                                if (startNum == 1) {
                                    mList.clear();
                                }
                            }
                            if (mList.size() == 0) {
                                ll.setVisibility(View.VISIBLE);
                                textTip.setText("无数据");
                                mListview.setEmptyView(ll);
                            }

                            adapter2.notifyDataSetChanged();
                            loadingView.setVisibility(View.GONE);
                            loadingView2.setVisibility(View.GONE);
                            mListview.onRefreshComplete();
                        }
                    }
                }));
    }

    //获取职位左侧数据
    private void getPositionLeftListData() {
        // Loads the first-level job list once, from initView. A state-1 response whose first entry
        // is not null replaces the list and fetches that entry's second-level list through
        // updateRight. Any other response leaves the list unchanged, and errors are ignored.
        String parm="parm=GetZhiweiLb";
        String url = app.requestUrl + StringUtil.encodeUrl(parm);
        NetWorkUtils.getMyAPIService()
                .getLeftData(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PositionLeftBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(PositionLeftBean response) {
                        if (response != null) {
                            if (response.getState() == 1) {
                                if (response.getList() == null || response.getList().isEmpty() || response.getList().get(0) == null) {
                                    return;
                                }
                                zhiweileftlist.clear();
                                defaultid = (response.getList().get(0).getId());
                                updateRight(defaultid);
                                zhiweileftlist.addAll(response.getList());
                            }
                            zhiweiLeftAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    //获取右侧职位数据更新
    private void updateRight(String id1) {
        // Replaces the second-level job list for one first-level id, both after the first load and
        // on each left click. Any non-null response clears the list first, so a state other than 1
        // leaves the panel empty.
        String parm="parm=GetZhiweiMc&id=" + id1;
        String url = app.requestUrl + StringUtil.encodeUrl(parm);
        NetWorkUtils.getMyAPIService()
                .getRightData(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PositionRightBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(PositionRightBean response) {
                        if (response != null) {
                            zhiweiRightList.clear();
                            if (response.getState() == 1) {
                                zhiweiRightList.addAll(response.getList());
                            }
                            zhiweiRightAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    /**
     * A back-key press closes an open menu and then always leaves the screen with result code 100,
     * the same result the back button sets; back never just closes the menu.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下的如果是BACK
        boolean res = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode ) {
            if (dropdownmenu.isShowing()) {
                dropdownmenu.closeMenu();
            }
            setResult(100);
            finish();
            res = true;
        } else {
            res = super.onKeyDown(keyCode, event);
        }
        return res;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending search callbacks before ButterKnife unbinds the views, so a page arriving
        // late does not update a destroyed screen.
        subscriptions.unsubscribe();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Needs the panel lists from initView and mListview from initData to exist already. Every
     * filter pick resets to page 1 with flag 0 and flagnew 1, calls getData when zhiweiID is empty
     * and getDataShaiXuan otherwise, and then closes the menu.
     */
    @Override
    public void initListener() {
        ibBack.setOnClickListener(this);
        leftlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A left click only refreshes the right list and moves its highlight to the first
                // row; no search runs until a right-hand entry is picked.
                zhiweiLeftAdapter.setSelectedPosition(position);
                zhiweiRightAdapter.setSelectedPosition(0);
                String id1 = zhiweileftlist.get(position).getId();
                updateRight(id1);
            }
        });
        rightlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                zhiweiRightAdapter.setSelectedPosition(position);
                // Picking a job puts its name in both the title and the tab. An entry with an
                // empty id falls back to the key search.
                zhiweiID = zhiweiRightList.get(position).getId();
                zhiweiName = zhiweiRightList.get(position).getZhiwei();
                tvTitleHomepage.setText(zhiweiName);
                dropdownmenu.setTabText(zhiweiRightList.get(position).getZhiwei());
                startNum = 1;
                flag = 0;
                flagnew = 1;
                if (TextUtils.isEmpty(zhiweiID)) {
                    getData(startNum, endNum);
                } else {
                    getDataShaiXuan(startNum, endNum);
                }
                dropdownmenu.closeMenu();
            }
        });

        //地区
        diquleftlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // As with jobs, a left area click only loads the matching right list and does not
                // search.
                diquLeftPosition = position;
                diquLeftAdapter.setSelectedPosition(position);
                diquRightAdapter.setSelectedPosition(0);
                String id1 = diquLeftList.get(position).getId();
                getRightDiquData(id1);
            }
        });

        diqurightlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                diquRightAdapter.setSelectedPosition(position);
                // The chosen area's id is kept in diquID and used by both fetchers for all later
                // pages and refreshes.
                diquID = diquRightList.get(position).getId();
                dropdownmenu.setTabText(diquRightList.get(position).getValue());
                startNum = 1;
                flag = 0;
                flagnew = 1;

                if (TextUtils.isEmpty(zhiweiID)) {
                    getData(startNum, endNum);
                } else {
                    getDataShaiXuan(startNum, endNum);
                }
                dropdownmenu.closeMenu();
            }
        });


        xingjilv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                xingJiAdapter.setSelectedPosition(position);

                // Maps the label to the starlevel value: 不限 sends an empty value, and 一星 to 四星
                // send 1 to 4, so 三星 gives starlevel=3.
                switch (xingjiList.get(position).getXingji()) {
                    case "不限":
                        xingjiID = "";
                        break;
                    case "一星":
                        xingjiID = "1";
                        break;
                    case "二星":
                        xingjiID = "2";
                        break;
                    case "三星":
                        xingjiID = "3";
                        break;
                    case "四星":
                        xingjiID = "4";
                        break;
                }

                dropdownmenu.setTabText(xingjiList.get(position).getXingji());
                startNum = 1;
                flag = 0;
                flagnew = 1;

                if (TextUtils.isEmpty(zhiweiID)) {
                    getData(startNum, endNum);
                } else {
                    getDataShaiXuan(startNum, endNum);
                }
                dropdownmenu.closeMenu();

            }
        });

        mListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //更新listview顶部的时间
                String label = DateUtils.formatDateTime(
                        SearchActivity2.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Pull-down reloads page 1 with flag 1, so the fetcher does not clear mList up
                // front; onNext replaces the list's contents when the page arrives.
                startNum = 1;
                flag = 1;
                if (TextUtils.isEmpty(zhiweiID)) {
                    getData(startNum, endNum);
                } else {
                    getDataShaiXuan(startNum, endNum);
                }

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
                //上拉加载的时候
                rl_footview.setVisibility(View.VISIBLE);
                tv_footview.setText("加载中...");
                // Otherwise the page number goes up by one.
                startNum++;
                // flag 1 stops the fetchers from clearing mList, so the new page is appended below
                // the rows already shown.
                flag = 1;
                if (TextUtils.isEmpty(zhiweiID)) {
                    getData(startNum, endNum);
                } else {
                    getDataShaiXuan(startNum, endNum);
                }

            }
        });

        //设置listview条目的点击事件
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the item through the list's own adapter, which wraps adapter2 together
                // with the footer. The footer row yields a null item, so tapping it opens nothing.
                ChildFragment1NewBean.DataBean item = (ChildFragment1NewBean.DataBean) parent.getAdapter().getItem(position);
                if (item != null) {
                    Intent it = new Intent(SearchActivity2.this, TalentInformation3_homepage3.class);
                    it.putExtra("memberguid", item.getMemberguid());
                    it.putExtra("position", position);
                    startActivity(it);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // ibBack is the only view registered with this listener. It leaves with result code 100,
        // like the back key.
        switch (v.getId()) {
            case R.id.ibBack:
                setResult(100);
                finish();
                break;
        }
    }
}
