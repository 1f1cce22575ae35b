/*
 * Runs a job-keyword search screen: it shows saved search history, fetches job-name suggestions
 * over the network as the user types, and opens SearchActivity2 with the chosen keyword. History
 * is one comma-joined string in the "history_strs" preferences, with the newest entry first; save
 * writes it and initHistory reads it back. Typing in edtKey swaps the history panel for the
 * suggestion panel. Each keystroke cancels the suggestion request held in searchSubscription
 * before starting a new one, so only the latest response fills jobsearchlist. setMyContentView
 * binds views and registers with EventBus, and onDestroy undoes both and cancels any pending
 * request.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.adapter.CommonAdapter2;
import com.example.admin.dongdaoz_business.adapter.SearchHistoryAdapter2;
import com.example.admin.dongdaoz_business.adapter.ViewHolder;
import com.example.admin.dongdaoz_business.entity.EventBean;
import com.example.admin.dongdaoz_business.entity.JobSearchBean;
import com.example.admin.dongdaoz_business.provider.Const;
import com.example.admin.dongdaoz_business.utils.NetWorkUtils;
import com.example.admin.dongdaoz_business.utils.StringUtil;
import com.example.admin.dongdaoz_business.view.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchActivity1 extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tvCity)
    TextView    tvCity;
    @Bind(R.id.ivdown)
    ImageView   ivdown;
    @Bind(R.id.mycity)
    RelativeLayout         mycity;
    @Bind(R.id.edtKey)
    EditText    edtKey;
    @Bind(R.id.lay1)
    LinearLayout    lay1;
    @Bind(R.id.cancle)
    TextView    cancle;
    @Bind(R.id.rl_top)
    RelativeLayout     rlTop;
    @Bind(R.id.tv_lishijilu)
    TextView    tv_lishijilu;
    @Bind(R.id.lvHistory)
    ListView    lvHistory;
    @Bind(R.id.tvNonHistory)
    TextView    tvNonHistory;
    @Bind(R.id.llCleanHistory)
    LinearLayout    llCleanHistory;
    @Bind(R.id.ll_history)
    LinearLayout    ll_history;
    @Bind(R.id.lv_jobsearch)
    ListView    lv_jobsearch;
    @Bind(R.id.ll_jobsearch)
    LinearLayout      ll_jobsearch;
    /**
     * 搜索历史ListView
     */
    private SearchHistoryAdapter2 adapter;

    /**
     * 将要搜索的字符串 搜索过的字符串
     */
    private String[]      hisArrays;

    /***清除历史按钮弹窗*/
    private AlertDialog mydialog;

    /**职位联想词列表*/
    private List<JobSearchBean.DataBean> jobsearchlist=new ArrayList<>();

    /**模糊搜索*/
    private CommonAdapter2<JobSearchBean.DataBean> adapter2=null;

    /**当前职位联想词请求*/
    private Subscription searchSubscription;


    /**
     * Closes this screen only for event id 4 carrying exactly the invite-success string; every
     * other event is ignored.
     */
    @Subscribe
    public void onEventMainThread(EventBean eventBean) {
        /** 点击邀请发送后通知该界面关掉自己 */
        if (eventBean.getEventId() == 4 && "邀请成功,跳转到面试管理".equals(eventBean.getEventStr())) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 50 is the city picker started from onClick; a result of 100 with data puts the
        // returned cityName into tvCity.
        if (requestCode == 50 && resultCode == 100) {
            if (data != null) {
                String cityName = data.getStringExtra("cityName");
                String cityId = data.getStringExtra("cityId");
                tvCity.setText(cityName);
            }
        }
        // Request 1 is the SearchActivity2 launch from the keyboard search action; reloading here
        // makes the keyword stored by save show up in the list.
        if(requestCode==1&&resultCode==100){
            initHistory();
        }
    }

    /**
     * 历史搜索初始化
     */
    private void initHistory() {

        SharedPreferences sharedPreferences = getSharedPreferences("history_strs", Activity.MODE_PRIVATE);
        String save_history = sharedPreferences.getString("history", "");
        // A missing or empty "history" value shows only the "no records" text and hides the list
        // and the clear button.
        if (TextUtils.isEmpty(save_history)) {
            if (lvHistory != null) {
                lvHistory.setVisibility(View.GONE);
            }
            if (llCleanHistory != null) {
                llCleanHistory.setVisibility(View.GONE);
            }
            if (tvNonHistory != null) {
                tvNonHistory.setVisibility(View.VISIBLE);
                tvNonHistory.setText("暂无搜索记录");
            }
        } else {
            if (lvHistory != null) {
                lvHistory.setVisibility(View.VISIBLE);
            }
            if (llCleanHistory != null) {
                llCleanHistory.setVisibility(View.VISIBLE);
            }
            if (tvNonHistory != null) {
                tvNonHistory.setVisibility(View.GONE);
            }
            // Java's split drops trailing empty strings, so a stored "php,java," yields
            // ["php","java"]; hisArrays is kept because the history click listener indexes it by
            // row position.
            hisArrays = save_history.split(",");
            adapter = new SearchHistoryAdapter2(this,hisArrays);
            lvHistory.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // The height is fixed after the adapter is set, because fixListViewHeight measures
            // rows through the adapter and returns early when there is none.
            fixListViewHeight(lvHistory);
        }
    }

    /**
     * 根据所有item的高度计算并设置ListView的高度
     * @param listView
     */
    public void fixListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if(listAdapter == null) { return; }
        // Each row is built and measured with unspecified (0,0) specs and the heights are summed,
        // then dividers between rows are added, e.g. 3 rows of 40px with 1px dividers give 40*3 +
        // 1*2 = 122, so the list is as tall as all its rows.
        int totalHeight = 0;
        // 获取Item的总高度
        int len = listAdapter.getCount();
        for(int i=0; i<len; i++) {
            View listViewItem = listAdapter.getView(i, null, listView);
            // 计算子项View的宽，高
            listViewItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listViewItem.getMeasuredHeight();
        }
        // 设置ViewGroup.LayoutParams参数
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // 子项总高度加上分割线高度，存入到布局参数中
        params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount()-1);
        listView.setLayoutParams(params);
    }

    /**
     * 点完搜索以后保存搜索到sharedPreferences,搜索界面初始化必须先初始化搜索记录
     */
    private void initEditText() {
        // Without the bound edit field no listeners are attached and only a log line is written.
        if (edtKey == null) {
            Log.d("SearchActivity1", "edtKey==null");
        } else {
            edtKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the keyboard's search action is consumed by returning true; any other
                    // action returns false so default handling continues.
                    if ((actionId == EditorInfo.IME_ACTION_SEARCH)) {
                        InputMethodManager imm = (InputMethodManager) v.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                        if (edtKey != null) {
                            // The keyword is saved before SearchActivity2 is started for request
                            // 1, so onActivityResult can refresh the history on return.
                            save(edtKey.getText().toString());
                           //点完搜索以后保存搜索到本地
                            Intent intent = new Intent(SearchActivity1.this, SearchActivity2.class);
                            intent.putExtra("key", edtKey.getText().toString());
                            intent.putExtra("jobid","");
                            intent.putExtra("from","searchkey");
                            startActivityForResult(intent, 1);
                        }
                        return true;
                    }
                    return false;
                }
            });
            edtKey.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    //职位联想词搜索
                    String parm="parm=getsearchjobname&searchName="+s.toString();
                    Log.d("SearchActivity1","职位模糊搜索parm"+parm);
                   String url=app.requestCompanyUrlNew+ StringUtil.encodeUrl(parm);
                    Log.d("SearchActivity1","职位模糊搜索="+url);
                    // Cancelling the previous request stops a slow earlier reply from overwriting
                    // suggestions for newer text.
                    if (searchSubscription != null) {
                        searchSubscription.unsubscribe();
                    }
                    // The call runs on the io scheduler and delivers on the main thread, where the
                    // adapter can be updated; onError does nothing, so an error leaves the current
                    // suggestions unchanged.
                    searchSubscription = NetWorkUtils.getMyAPIService().getSearchJobName(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JobSearchBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(JobSearchBean jobSearchBean) {
                            if(jobSearchBean!=null){
                                // The list is cleared whenever a reply arrives, so a code other
                                // than "0001" leaves no suggestions; adapter2 comes from
                                // initSearchListView, which initData runs after this listener is
                                // attached.
                                jobsearchlist.clear();
                                if ("0001".equals(jobSearchBean.getCode())) {
                                    jobsearchlist.addAll(jobSearchBean.getData());
                                }
                                adapter2.notifyDataSetChanged();
                            }
                        }
                    });
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text shows the history panel and any other text shows the suggestion
                    // panel.
                    if (s.length()==0) {
                        if (ll_history != null) {
                            ll_history.setVisibility(View.VISIBLE);
                        }
                        if (ll_jobsearch != null) {
                            ll_jobsearch.setVisibility(View.GONE);
                        }
                    } else {
                        if (ll_history != null) {
                            ll_history.setVisibility(View.GONE);
                        }
                        if (ll_jobsearch != null) {
                            ll_jobsearch.setVisibility(View.VISIBLE);
                        }

                    }
                }
            });
        }
    }

    /**
     * 点完搜索以后保存搜索到SharedPreferences 界面初始化先初始化历史记录
     * @param str
     */
    public void save(String str) {
        // Blank or whitespace-only keywords are never stored.
        if (!str.trim().equals("")) {
            SharedPreferences sp = getSharedPreferences("history_strs", Activity.MODE_PRIVATE);
            String save_history = sp.getString("history", "");
            String[] save_str = save_history.split(",");
            int i = 0;
            // This is an exact-match duplicate check: a keyword already present leaves the string
            // unchanged and does not move to the front, e.g. with "php,java," saving "java"
            // changes nothing while saving "go" gives "go,php,java,".
            for (; i < save_str.length; i++) {
                if (save_str[i].equals(str)) {
                    break;
                }
            }
            if (i == save_str.length) {
                // Prepending leaves a trailing comma on the first save ("java,"), which the split
                // in initHistory drops.
                String temp = str + "," + save_history;
                sp.edit().putString("history", temp).commit();
            }
        }

    }

    /**
     * 清空搜索记录
     */
    public void cleanHistory() {
        SharedPreferences sp = getSharedPreferences("history_strs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // clear removes every key in the "history_strs" file, after which initHistory shows the
        // empty state.
        editor.clear();
        editor.commit();
        initHistory();
        initEditText();
    }



    @Override
    public void setMyContentView() {
        setContentView(R.layout.activity_search1);
        // Binding must come before any use of the @Bind fields, and the EventBus registration is
        // paired with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
    }

    /**
     * 初始化联想搜索View
     */

    private void initSearchListView(){
       // adapter2 wraps jobsearchlist itself, so onNext changes the list in place and only needs
       // notifyDataSetChanged.
       adapter2 =new CommonAdapter2<JobSearchBean.DataBean>(SearchActivity1.this,jobsearchlist,R.layout.item_mohusearch) {
           @Override
           public void convert(ViewHolder holder, JobSearchBean.DataBean dataBean,int position) {
               if(dataBean!=null){
                   holder.setText(R.id.tv,dataBean.getZhiweiname());
               }
           }
       };
        lv_jobsearch.setAdapter(adapter2);
    }

    @Override
    public void initData() {
        // The city label keeps its layout text unless Const supplies a non-empty current city
        // name.
        if (!TextUtils.isEmpty(Const.getNowCityName())) {
            tvCity.setText(Const.getNowCityName());
        }
        initHistory();
        initEditText();
        initSearchListView();
    }

    @Override
    public void initListener() {

        llCleanHistory.setOnClickListener(this);
        tv_lishijilu.setOnClickListener(this);
        cancle.setOnClickListener(this);
        mycity.setOnClickListener(this);
       /****历史搜索缓存*****/
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent it = new Intent(SearchActivity1.this,SearchActivity2.class);
                // Row positions match hisArrays because the adapter was built from that same
                // array; this launch is not for a result, so history is not reloaded on return.
                it.putExtra("key", hisArrays[position]);
                it.putExtra("jobid","");
                it.putExtra("from","historylist");
                startActivity(it);
            }
        });

        /****联想职位搜索*****/
        lv_jobsearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent it = new Intent(SearchActivity1.this,SearchActivity2.class);
                // A suggestion pick passes its job id along with the name, and also saves the name
                // into history.
                it.putExtra("key", jobsearchlist.get(position).getZhiweiname());
                it.putExtra("jobid",jobsearchlist.get(position).getZid());
                it.putExtra("from","searchlist");
                save(jobsearchlist.get(position).getZhiweiname());
                startActivity(it);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mycity:
                Intent intent = new Intent(this, HomePageCity2.class);
                // Request code 50 is the one matched in onActivityResult to read the picked city.
                startActivityForResult(intent, 50);
                break;
            case R.id.cancle:

                finish();
                break;
            case R.id.llCleanHistory:
                // The dialog is kept in mydialog so both button handlers and onDestroy can dismiss
                // it.
                mydialog = new AlertDialog(SearchActivity1.this).builder();
                mydialog.setTitle("").setTitle("提示").setMsg("是否清空历史记录？")
                        .setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cleanHistory();
                                mydialog.dismiss();
                            }
                        }).setNegativeButton("否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mydialog.dismiss();
                    }
                }).show();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dismissing the dialog and cancelling the pending request keep later callbacks from
        // touching views of a destroyed activity.
        if (mydialog != null)
            mydialog.dismiss();
        if (searchSubscription != null)
            searchSubscription.unsubscribe();
    }


}
