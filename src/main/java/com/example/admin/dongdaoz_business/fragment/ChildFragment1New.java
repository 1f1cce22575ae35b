/*
 * Shows a paged, pull-to-refresh list of recommended talent rows for the current city and opens a
 * detail screen when a row is tapped. getMyContentView inflates the layout and binds the view
 * fields, initView adds a footer row, initData attaches an adapter over mList, and initListener
 * wires the tap, pull-down and last-item events. loadData marks the fragment prepared, and
 * lazyLoad requests page 1 only once it is both prepared and visible. getData sends the query
 * through an RxJava call on an IO thread and handles the reply on the main thread, replacing mList
 * on page 1 and appending on later pages. The footer's visibility doubles as the flag that blocks
 * a second load-more while one is pending or after the last page.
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

/**
 *
 * 推荐人才
 */
public class ChildFragment1New extends BaseFragmentNew2{



    @Bind(R.id.mListview)
    PullToRefreshListView mListview;
    @Bind(R.id.imageView_nodata)
    ImageView imageViewNodata;
    @Bind(R.id.text_tip)
    TextView textTip;
    @Bind(R.id.ll)
    RelativeLayout ll;
    /**
     * Shows the rows of mList, so every change to mList has to be followed by notifyDataSetChanged
     * on this adapter.
     */
    private CommonAdapter2<ChildFragment1NewBean.DataBean> adapter2;
    private ArrayList<ChildFragment1NewBean.DataBean> mList=new ArrayList<ChildFragment1NewBean.DataBean>();
    /**
     * Page number of the request sent last; endNum is sent unchanged as endNum with every request.
     */
    int startNum=1;
    int endNum=10;
    private View footView;
    private TextView tv_footview;
    private RelativeLayout rl_footview;
    private ProgressBar pb_footview;
    protected Activity mActivity;
    @Bind(R.id.loadingview)
    LoadingView loadingView;
    /**
     * Set by loadData; lazyLoad waits for it as well as for isVisible before fetching.
     */
    private boolean isPrepared;
    /**
     * City id of the previous request; when the current city id differs, getData clears the rows
     * and scrolls to the top.
     */
    private String nowCity="";
    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        Log.d("ChildFragment1New", "lazyLoad");
        // Each showing starts again from page 1, which replaces the rows, so no page is added twice.
        startNum = 1;
        getData(startNum, endNum);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for inflating the footer and building the adapter; the cast fails if the fragment
        // is attached to a context that is not an Activity.
        mActivity = (Activity) context;
    }

    @Override
    protected View getMyContentView(LayoutInflater inflater) {
        Log.d("ChildFragment1New", "getMyContentView");
        // Binding right after inflating fills the @Bind fields, which initView, initData and the
        // request callbacks then use.
        View view = inflater.inflate(R.layout.childfragment1new, null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void loadData() {
        isPrepared=true;
        lazyLoad();

    }
    /**
     * Requests one page and updates the list in the observer below; startNum2 is the page and
     * endNum2 is passed through as endNum.
     */
    public void getData(int startNum2, int endNum2)
    {
        Log.d("ChildFragment1New", "getData");

        // A change of city since the last request drops the old rows at once and scrolls to the
        // top, before the new page arrives.
        if (!Const.getNowCityId().equals(nowCity)){
            if (mListview!=null){
                mListview.getRefreshableView().setSelection(0);
            }
            mList.clear();

        }
        nowCity=Const.getNowCityId();
        // Load-more goes on from the page asked for last, also when a caller passes page 1.
        this.startNum = startNum2;

        // Page 1 also scrolls to the top; its rows are replaced in onNext.
        if (startNum2 == 1) {
            if (mListview!=null){
                mListview.getRefreshableView().setSelection(0);
            }

        }

        // Final copy captured by the callbacks, so they act on the page this request was for even
        // if the field has moved on, e.g. when a later load-more raised it meanwhile.
        final int startNum=startNum2;
        // Query string with user, city and paging values; it is encoded by StringUtil.encodeUrl
        // and appended to app.requestCompanyUrlNew.
        String parm = "parm=gettuijianrencailist"
                +"&memberGuid="+ Const.getUserInfo()+
                "&diquId="+ Const.getNowCityId()+
                "&startNum="+startNum2+
                "&endNum="+endNum2;
        Log.d("ChildFragment1New", "推荐："+parm);
        String url=app.requestCompanyUrlNew + StringUtil.encodeUrl(parm);
        //使用rxjava进行网络请求
        Log.d("ChildFragment1New", "url="+url);
        // The request runs on an IO thread and the callbacks on the main thread, so the callbacks
        // may touch views directly.
        NetWorkUtils.getMyAPIService().getTuiJianDataNew(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChildFragment1NewBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // After onDestroyView, ButterKnife.unbind has set the views to null, so a
                        // late reply is dropped here.
                        if (mListview == null) {
                            return;
                        }
                        mListview.onRefreshComplete();
                        loadingView.setVisibility(View.GONE);
                        // Hiding the footer reopens load-more, since onLastItemVisible returns
                        // early while it shows.
                        rl_footview.setVisibility(View.GONE);
                        Toast.makeText(app, "加载失败", Toast.LENGTH_SHORT).show();
                        // A failed later page is asked for again by the next load-more.
                        if (startNum > 1) {
                            // E.g. page 3 fails: the field goes back to 2, and the next load-more
                            // raises it to 3 and requests page 3 again.
                            ChildFragment1New.this.startNum = startNum - 1;
                        }
                    }

                    @Override
                    public void onNext(ChildFragment1NewBean childFragment1Bean) {
                        // Same check as in onError: a reply that arrives after the view is unbound
                        // is ignored.
                        if (mListview == null) {
                            return;
                        }
                        // A null reply changes nothing, so the pull indicator and loading view
                        // keep their state.
                        if (childFragment1Bean!=null){
                            // Code 0001 carries rows: page 1 replaces the list, later pages
                            // append, and the footer is hidden only when at least one row came.
                            if("0001".equals(childFragment1Bean.getCode())){
                                if (startNum == 1) {
                                    mList.clear();
                                }
                                if ((childFragment1Bean.getData()!=null)&&(childFragment1Bean.getData().size()>0 )){
                                    mList.addAll(childFragment1Bean.getData());
                                    rl_footview.setVisibility(View.GONE);
                                }
                            }
                            // With no rows at all, the no-data image is shown and ll becomes the
                            // list's empty view.
                            if (mList.size()==0){
                                imageViewNodata.setVisibility(View.VISIBLE);
                                textTip.setText("无数据");
                                mListview.setEmptyView(ll);

                            }
                            // Code 0002 on a page after the first leaves the footer visible with
                            // the end text and no spinner, which keeps load-more closed until a
                            // reply with rows or an error hides it.
                            if("0002".equals(childFragment1Bean.getCode())){
                                if (startNum != 1) {
                                    rl_footview.setVisibility(View.VISIBLE);
                                    pb_footview.setVisibility(View.GONE);
                                    tv_footview.setText("没有更多了");
                                    Log.d("ChildFragment1New", "没有更多了childFragment1Bean.getCode()=" + childFragment1Bean.getCode());
                                    tv_footview.setVisibility(View.VISIBLE);
                                }
                            }
                            Log.d("ChildFragment1", "mList.size():" + mList.size());
                            // Runs for every non-null reply, whatever its code, so the adapter
                            // sees the list after clearing or appending.
                            adapter2.notifyDataSetChanged();
                            loadingView.setVisibility(View.GONE);
                            mListview.onRefreshComplete();
                        }



                    }
                });

    }

    @Override
    public void initView() {
        Log.d("ChildFragment1New", "initView");
        // Footer row under the list, hidden until a load-more starts.
        footView = View.inflate(mActivity, R.layout.footview, null);
        tv_footview = (TextView) footView.findViewById(R.id.tv_footview);
        rl_footview= (RelativeLayout) footView.findViewById(R.id.rl_footview);
        pb_footview= (ProgressBar) footView.findViewById(R.id.pb_footview);
        mListview.getRefreshableView().addFooterView(footView);
        rl_footview.setVisibility(View.GONE);
        // Only pull-down refreshes; further pages come from the last-item listener, so
        // onPullUpToRefresh stays empty.
        mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Build.VERSION.SDK is the API level as a string; from level 9 on, the list's over-scroll
        // effect is turned off.
        if (Integer.parseInt(Build.VERSION.SDK) >= 9) {
        mListview.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
}

        // The two true arguments pause image loading while the list scrolls and while it flings.
        mListview.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));//设置ImageLoader加载以及listview滑动的图片显示速率
    }

    @Override
    public void initData() {
        Log.d("ChildFragment1New", "initData");
        // Each row is filled from one DataBean of mList using the item_fujinlist layout.
        adapter2=new CommonAdapter2<ChildFragment1NewBean.DataBean>(mActivity,mList,R.layout.item_fujinlist) {
            @Override
            public void convert(ViewHolder holder, ChildFragment1NewBean.DataBean listBean, int position) {
                if (listBean!=null){
                    holder.setText(R.id.time, listBean.getRefreshtime());
                    holder.setText(R.id.name, listBean.getRealname());
                    RatingBar ratingBar = (RatingBar) holder.getView(R.id.ratingbar);
                    // Empty or "0" shows no stars; otherwise the text is parsed, e.g. "3.5" gives
                    // 3.5 stars, and text that is not a number only prints the exception, leaving
                    // the bar as it was.
                    if (TextUtils.isEmpty(listBean.getXingji()) || "0".equals(listBean.getXingji())) {
                        ratingBar.setStar(0);

                    } else {
                        if (!TextUtils.isEmpty(listBean.getXingji())) {
                            try {
                                float num = Float.parseFloat(listBean.getXingji());
                                ratingBar.setStar(num);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                    ImageView imageView= (ImageView) holder.getView(R.id.icon);
                    // Without an avatar URL, ItemUtil picks a head image from sex and position;
                    // otherwise ImageLoader loads the URL with options.
                    if(TextUtils.isEmpty(listBean.getTouxiang())){
                        ItemUtil.setHeadImg(listBean.getSex(), position, imageView);
                    }
                    else {
                        ImageLoader.getInstance().displayImage(listBean.getTouxiang(), imageView, options);
                    }
                    holder.setText(R.id.tv_diqu, listBean.getDiqucn());
                    holder.setText(R.id.tv_xueli, listBean.getXueli());
                    // "0年", "0", "经验不限" and "不限" all show as 应届毕业生; any other value gets 年
                    // appended, e.g. "3" shows "3年".
                    if ("0年".equals(listBean.getGongzuonianfen()) || "0".equals(listBean.getGongzuonianfen())||"经验不限".equals(listBean.getGongzuonianfen())||"不限".equals(listBean.getGongzuonianfen())) {
                        holder.setText(R.id.tv_gongzuojinyan, "应届毕业生");

                    } else {
                        holder.setText(R.id.tv_gongzuojinyan, listBean.getGongzuonianfen() + "年");

                    }
                    // Empty or "0" shows 面议; otherwise K is appended, e.g. "8" shows "8K".
                    if (TextUtils.isEmpty(listBean.getQiwangyuexin()) || "0".equals(listBean.getQiwangyuexin())||"".equals(listBean.getQiwangyuexin())) {
                        holder.setText(R.id.tv_xinzi,"面议");

                    } else {
                        holder.setText(R.id.tv_xinzi, listBean.getQiwangyuexin() + "K");

                    }

                    // An empty position falls back to a fixed default job title.
                    if (TextUtils.isEmpty(listBean.getZhiweicn())) {
                        holder.setText(R.id.tv_yixiangjob, "意向职位：销售代表");
                    } else {
                        holder.setText(R.id.tv_yixiangjob, "意向职位：" + listBean.getZhiweicn());
                    }

                    TextView tv_jieshao = (TextView) holder.getView(R.id.tv_jieshao);
                    // Only an exactly empty introduction goes to ItemUtil.setJieShao; null or any
                    // other text goes to setText.
                    if ("".equals(listBean.getJieshao())) {
                        ItemUtil.setJieShao(position, tv_jieshao);

                    } else {
                        holder.setText(R.id.tv_jieshao, listBean.getJieshao());
                    }

                }

            }
        };
        mListview.setAdapter(adapter2);

    }


    @Override
    public void initListener()
    {
        Log.d("ChildFragment1New", "initListener");
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The item comes from the list's own adapter, so position is read as the list
                // counts it; the footer added by addFooterView(View) has no data item, so tapping
                // it gives null and opens nothing.
                ChildFragment1NewBean.DataBean item= (ChildFragment1NewBean.DataBean) parent.getAdapter().getItem(position);
                if (item!=null){
                    Intent it=new Intent(getActivity(), TalentInformation3_homepage3.class);
                    // The detail screen gets the row's memberguid and the clicked position as
                    // extras.
                    it.putExtra("memberguid",item.getMemberguid());
                    it.putExtra("position",position);
                    getActivity().startActivity(it);
                }

            }
        });
        mListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Stamps the pull header with the current date and time in abbreviated form.
                String label = DateUtils.formatDateTime(getActivity(),
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Page 1 replaces the rows when it arrives.
                startNum = 1;
                getData(startNum, endNum);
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
                // E.g. after page 1 the field becomes 2 and page 2 is appended; onError lowers it
                // again if that request fails.
                startNum++;
                getData(startNum, endNum);
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, which the request callbacks check through mListview to skip
        // replies that arrive after the view is gone.
        ButterKnife.unbind(this);
    }

}
