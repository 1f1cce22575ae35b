/*
 * Shows a paged list of the newest user profiles for the current city, fetched from the company
 * API and opened in a detail screen on tap. loadData marks the view ready and calls lazyLoad,
 * which fetches page 1 once the fragment is visible. getData builds the query, runs it on an IO
 * thread and handles the reply on the main thread, filling mList, which the adapter made in
 * initData shares and draws. Pulling down reloads page 1, and reaching the last row asks for the
 * next page. The footer's visibility gates load-more, and startNum, the page counter all these
 * paths share, is stepped back when a request fails.
 */
package com.example.admin.dongdaoz_business.fragment;

import android.app.Activity;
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
import com.example.admin.dongdaoz_business.activitys.TalentInformation3_homepage3;
import com.example.admin.dongdaoz_business.adapter.CommonAdapter2;
import com.example.admin.dongdaoz_business.adapter.ViewHolder;
import com.example.admin.dongdaoz_business.entity.ChildFragment1NewBean;
import com.example.admin.dongdaoz_business.provider.Const;
import com.example.admin.dongdaoz_business.utils.ItemUtil;
import com.example.admin.dongdaoz_business.utils.NetWorkUtils;
import com.example.admin.dongdaoz_business.utils.StringUtil;
import com.example.admin.dongdaoz_business.view.LoadingView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hedgehog.ratingbar.RatingBar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChildFragment2New extends BaseFragmentNew2 {




    /**
     * Created in initData over mList itself, so getData only changes mList and then calls
     * notifyDataSetChanged.
     */
    private CommonAdapter2<ChildFragment1NewBean.DataBean> adapter2;
    @Bind(R.id.mListview)
    PullToRefreshListView mListview;
    private ArrayList<ChildFragment1NewBean.DataBean> mList = new ArrayList<>();
    @Bind(R.id.imageView_nodata)
    ImageView imageViewNodata;
    @Bind(R.id.text_tip)
    TextView textTip;
    @Bind(R.id.ll)
    RelativeLayout ll;
    @Bind(R.id.loadingview)
    LoadingView loadingView;
    private View footView;
    private TextView tv_footview;
    private RelativeLayout rl_footview;
    private ProgressBar pb_footview;
    /**
     * Page index sent as pageIndex, counting from 1.
     */
    int startNum = 1;
    /**
     * Sent as pageSize and never changed, so each page asks for 10 rows.
     */
    int endNum = 10;
    protected Activity mActivity;
    @Override
    protected void lazyLoad() {
        // isPrepared is set only by loadData, so nothing is fetched before the views exist.
        if (!isPrepared || !isVisible) {
            return;
        }
        // Each showing starts again from page 1, which replaces the rows, so no page is added twice.
        startNum = 1;
        getData(startNum, endNum);
    }
    /**
     * Becomes true in loadData, after the content view has been bound.
     */
    private boolean isPrepared;
    /**
     * City id of the last request; it starts empty, so the first request always counts as a city
     * change.
     */
    private String nowCity="";
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for inflating the footer and building the adapter, which need a context before the
        // views are shown.
        mActivity = (Activity) context;
    }

    @Override
    protected View getMyContentView(LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.childfragment1new,null);
        // Binds the fields marked with @Bind to views in v; onDestroyView undoes this.
        ButterKnife.bind(this, v);
        return v;

    }


    @Override
    protected void loadData() {
        isPrepared = true;
        lazyLoad();
    }
    public  void  getData(int startNum, int endNum){
        // When the city has changed since the last request, the old city's rows are dropped and
        // the list scrolls to the top, so rows from two cities never mix.
        if(!Const.getNowCityId().equals(nowCity)) {
            if (mListview!=null){
                mListview.getRefreshableView().setSelection(0);
            }
            mList.clear();
        }
        nowCity=Const.getNowCityId();
        // Load-more goes on from the page asked for last, also when a caller passes page 1.
        this.startNum = startNum;
        // The parameter startNum here shadows the field; with page 2 this gives
        // "parm=getnewuserlist&diquId=<city id>&pageIndex=2&pageSize=10".
        String parm = "parm=getnewuserlist&diquId=" + Const.getNowCityId() + "&pageIndex=" + startNum + "&pageSize=" + endNum;

        Log.d("ChildFragment2New", "最新：parm=" + parm);

        // Only the parm string is encoded, then appended to the base URL.
        String url = app.requestCompanyUrlNew + StringUtil.encodeUrl(parm);
        Log.d("ChildFragment2New", "url="+url);
        // The request runs on an IO thread and the callbacks run on the main thread, so they may
        // touch views directly.
        NetWorkUtils.getMyAPIService()
                .getTuiJianDataNew(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChildFragment1NewBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The reply can arrive after onDestroyView has nulled the bound views;
                        // leaving early avoids using them.
                        if (mListview == null) {
                            return;
                        }
                        mListview.onRefreshComplete();
                        loadingView.setVisibility(View.GONE);
                        // Hiding the footer reopens the load-more gate in onLastItemVisible.
                        rl_footview.setVisibility(View.GONE);
                        Toast.makeText(app, "加载失败", Toast.LENGTH_SHORT).show();
                        // A failed later page is asked for again by the next load-more.
                        if (startNum > 1) {
                            // Uses the captured parameter, so a failed page 3 sets the field to 2
                            // and the next load-more asks for page 3 again.
                            ChildFragment2New.this.startNum = startNum - 1;
                        }
                    }

                    @Override
                    public void onNext(ChildFragment1NewBean childFragment1Bean) {
                        if (mListview == null) {
                            return;
                        }
                        if (childFragment1Bean != null) {
                            // Only code "0001" adds rows; on page 1 the old rows are cleared
                            // first, so a refresh replaces the list instead of adding to it.
                            if ( "0001".equals(childFragment1Bean.getCode())) {
                                if (startNum == 1)
                                    mList.clear();

                                if(childFragment1Bean.getData() != null&&childFragment1Bean.getData().size() > 0){
                                    mList.addAll(childFragment1Bean.getData());
                                    // The footer is hidden only when rows arrive, which lets the
                                    // next load-more go ahead.
                                    rl_footview.setVisibility(View.GONE);
                                }



                            }
                            // With no rows at all, the empty layout shows the no-data image and
                            // text in place of the list.
                            if (mList.size()==0) {
                                imageViewNodata.setVisibility(View.VISIBLE);
                                textTip.setText("无数据");
                                mListview.setEmptyView(ll);
                            }
                            // Code "0002" on a later page means there are no more rows; the footer
                            // stays visible with this text, and onLastItemVisible then returns
                            // early, so no further page is asked for until a later reply hides it.
                            if ("0002".equals(childFragment1Bean.getCode())) {
                                if (startNum != 1) {
                                    rl_footview.setVisibility(View.VISIBLE);
                                    pb_footview.setVisibility(View.GONE);
                                    tv_footview.setText("没有更多了");
                                    tv_footview.setVisibility(View.VISIBLE);
                                }

                            }
                            // Runs for every non-null reply, whatever its code, so the list, the
                            // loading view and the pull indicator are always brought up to date.
                            adapter2.notifyDataSetChanged();
                            loadingView.setVisibility(View.GONE);
                            mListview.onRefreshComplete();
                        }
                    }
                });
    }

    @Override
    public void initView() {
        // One footer is inflated and added to the inner ListView. rl_footview's visibility is the
        // flag that load-more checks, so it starts hidden.
        footView = View.inflate(mActivity, R.layout.footview, null);
        tv_footview = (TextView) footView.findViewById(R.id.tv_footview);
        rl_footview = (RelativeLayout) footView.findViewById(R.id.rl_footview);
        pb_footview = (ProgressBar) footView.findViewById(R.id.pb_footview);
        mListview.getRefreshableView().addFooterView(footView);
        rl_footview.setVisibility(View.GONE);

        // Only pull-down refresh is on; the next page is loaded by the last-item listener instead,
        // which is why onPullUpToRefresh is empty.
        mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Build.VERSION.SDK is the API level as a string; from level 9, over-scroll glow is turned
        // off.
        if (Integer.parseInt(Build.VERSION.SDK) >= 9) {
            mListview.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        //滑动时暂停图片加载
        mListview.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
    }


    @Override
    public void initData() {
        // convert fills one row of item_fujinlist from one bean; holder views are reused, so each
        // branch sets its view explicitly.
        adapter2 = new CommonAdapter2<ChildFragment1NewBean.DataBean>(mActivity, mList, R.layout.item_fujinlist) {
            @Override
            public void convert(ViewHolder holder, final ChildFragment1NewBean.DataBean listBean, int position) {
                if (listBean != null) {
                    holder.setText(R.id.time , listBean.getRefreshtime());
                    holder.setText(R.id.name, listBean.getRealname());
                    RatingBar ratingBar = holder.getView(R.id.ratingbar);
                    // An empty or "0" rating shows no stars; "3.5" shows 3.5 stars. A value that
                    // fails to parse is only logged, and the star count is left as it was.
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
                    // With no avatar URL, a default head image is chosen from the sex and row
                    // position; otherwise the image is loaded by URL with the inherited options.
                    if (TextUtils.isEmpty(listBean.getTouxiang())){
                        ItemUtil.setHeadImg(listBean.getSex(),position,imageView);
                    }else {
                        ImageLoader.getInstance().displayImage(listBean.getTouxiang(), imageView,options);
                    }
                    holder.setText(R.id.tv_diqu,  listBean.getDiqucn());
                    holder.setText(R.id.tv_xueli, listBean.getXueli());
                    // These four values read as a fresh graduate; a plain number gets the year
                    // suffix, e.g. "3" shows as "3年".
                    if ("0年".equals(listBean.getGongzuonianfen())||"0".equals(listBean.getGongzuonianfen())||"经验不限".equals(listBean.getGongzuonianfen())||"不限".equals(listBean.getGongzuonianfen())) {
                        holder.setText(R.id.tv_gongzuojinyan, "应届毕业生");
                    } else {
                        holder.setText(R.id.tv_gongzuojinyan,  listBean.getGongzuonianfen() +"年");
                    }
                    // An empty or "0" salary shows 面议; "8" shows as "8K".
                    if (TextUtils.isEmpty(listBean.getQiwangyuexin()) || "0".equals(listBean.getQiwangyuexin())) {
                        holder.setText(R.id.tv_xinzi, "面议");
                    } else {
                        holder.setText(R.id.tv_xinzi,  listBean.getQiwangyuexin() + "K");
                    }
                    // An empty position name falls back to a fixed default job title.
                    if (TextUtils.isEmpty(listBean.getZhiweicn())) {
                        holder.setText(R.id.tv_yixiangjob,"意向职位：销售代表");
                    } else {
                        holder.setText(R.id.tv_yixiangjob,"意向职位："+ listBean.getZhiweicn());
                    }
                    TextView tv_jieshao =holder.getView(R.id.tv_jieshao);
                    // Only an exact empty string takes the stock text that ItemUtil picks by
                    // position.
                    if ("".equals(listBean.getJieshao())){
                        ItemUtil.setJieShao(position,tv_jieshao);
                    }else {
                        holder.setText(R.id.tv_jieshao,listBean.getJieshao());
                    }

                }
            }
        };

        mListview.setAdapter(adapter2);

    }

    @Override
    public void initListener() {
        //列表点击事件
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Getting the bean through the view's own adapter lets it allow for added header
                // and footer rows; the footer row yields null, so tapping it does nothing.
                ChildFragment1NewBean.DataBean bean = (ChildFragment1NewBean.DataBean) parent.getAdapter().getItem(position);
                if (bean != null) {
                    Intent it = new Intent(getActivity(), TalentInformation3_homepage3.class);
                    // The detail screen gets the member id and the list position as they come from
                    // the ListView.
                    it.putExtra("memberguid",bean.getMemberguid());
                    it.putExtra("position",position);
                    getActivity().startActivity(it);
                }
            }
        });
        mListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Shows the current date and time, in short form, as the last-updated label.
                String label = DateUtils.formatDateTime(getActivity(),
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Going back to page 1 makes onNext clear the list before adding the fresh rows.
                startNum = 1;
                getData(startNum, endNum);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });

        //设置底部的加载状态
        mListview.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // While the footer shows, a page is loading or the last page has come, so no
                // further page is asked for.
                if (rl_footview.getVisibility() == View.VISIBLE) {
                    return;
                }
                // Otherwise the next page is requested with the footer showing its loading text.
                rl_footview.setVisibility(View.VISIBLE);
                tv_footview.setText("加载中...");
                // The field moves ahead before the request, and onError steps it back if the
                // request fails.
                startNum++;
                getData(startNum, endNum);
            }
        });
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the null checks in the network callbacks depend on.
        ButterKnife.unbind(this);
    }
}
