/*
 * Shows an interview appointment that still awaits an evaluation and lets the company either rate
 * the candidate or mark them as a no-show. The appointment arrives as the "item" intent extra.
 * initData derives the base reward from it, builds the rating popup, then starts two independent
 * requests: one fills the profile views and reveals the page, the other loads the evaluation
 * labels. The popup grid shows those labels four at a time according to the chosen star count.
 * Grid selections are kept in poslist and posItem and joined into the label string that
 * submitPingJia sends. A successful evaluation or no-show confirmation posts an EventBus event and
 * closes the screen.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.adapter.GridAdapter2;
import com.example.admin.dongdaoz_business.entity.BaseRes;
import com.example.admin.dongdaoz_business.entity.EventBean;
import com.example.admin.dongdaoz_business.entity.Fragment1Bean;
import com.example.admin.dongdaoz_business.entity.NewSImpleBean;
import com.example.admin.dongdaoz_business.entity.PingJiaBean;
import com.example.admin.dongdaoz_business.entity.RencaiInfo;
import com.example.admin.dongdaoz_business.provider.Const;
import com.example.admin.dongdaoz_business.utils.ItemUtil;
import com.example.admin.dongdaoz_business.utils.NetWorkUtils;
import com.example.admin.dongdaoz_business.utils.StringUtil;
import com.example.admin.dongdaoz_business.utils.VollayUtil;
import com.example.admin.dongdaoz_business.view.AlertDialog;
import com.example.admin.dongdaoz_business.view.LoadingView;
import com.hedgehog.ratingbar.RatingBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能描述：待评价详情页面
 */

public class DaiPingJiaDetailActivityNew extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.ibBack)
    ImageButton ibBack;
    @Bind(R.id.tv_title_homepage)
    TextView tv_title_homepage;
    @Bind(R.id.tvSave)
    TextView tvSave;
    @Bind(R.id.imgShare)
    ImageView imgShare;

    //招聘人才详情
    @Bind(R.id.zhiwei)
    TextView tv_zhiwei;
    @Bind(R.id.zhiwei2)
    TextView zhiwei2;//职位
    @Bind(R.id.renzheng)
    ImageView renzheng;//认证

    @Bind(R.id.mianshitime)
    TextView mianshitime;
    @Bind(R.id.mianshitime2)
    TextView mianshitime2;
    @Bind(R.id.mianshistste)
    TextView mianshistste;
    @Bind(R.id.mianshistste2)
    TextView mianshistste2;
    @Bind(R.id.mianshitimenew)
    TextView mianshitimenew;
    @Bind(R.id.mianshitimenew2)
    TextView mianshitimenew2;

    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.name2)
    TextView name2;
    @Bind(R.id.ratingbar)
    RatingBar ratingbar;

    @Bind(R.id.icon)
    RoundedImageView icon;
    @Bind(R.id.iv_sex)
    ImageView iv_sex;
    @Bind(R.id.age)
    TextView age;

    @Bind(R.id.age2)
    TextView age2;

    @Bind(R.id.sex)
    TextView sex;
    @Bind(R.id.sex2)
    TextView sex2;

    @Bind(R.id.xueli)
    TextView xueli;
    @Bind(R.id.xueli2)
    TextView xueli2;
    @Bind(R.id.jingyan)
    TextView jingyan;
    @Bind(R.id.jingyan2)
    TextView jingyan2;

    @Bind(R.id.status)
    TextView status;
    @Bind(R.id.status2)
    TextView status2;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.phone2)
    TextView phone2;

    @Bind(R.id.yan)
    ImageView yan;
    @Bind(R.id.dianjichakan)
    TextView dianjichakan;

    @Bind(R.id.rl1)
    RelativeLayout rl1;
    @Bind(R.id.view1)
    View view1;

    @Bind(R.id.seemore)
    TextView seemore;

    @Bind(R.id.loadingview)
    LoadingView loadingView;

    @Bind(R.id.tv_rencaiweidao)
    TextView tv_rencaiweidao;
    @Bind(R.id.tv_pingjiarencai)
    TextView tv_pingjiarencai;

    @Bind(R.id.scrollview)
    ScrollView scrollview;

    @Bind(R.id.ll_pingjia)
    LinearLayout ll_pingjia;


    /**
     * Set in initView from the intent. When it is null, initData skips the item-based views and
     * never builds the popup, so the evaluate button then does nothing.
     */
    private Fragment1Bean.ListBean item;
    /**
     * The talent id copied from item in initData. It is sent with the detail request and passed to
     * the full-profile screen, and it stays empty when item is null.
     */
    private String memberguid = "";
    /**
     * Read from the "position" extra, defaulting to 0. It is used only to pick the fallback head
     * image in the detail callback.
     */
    private int position = 0;

    private List<RencaiInfo> mlist = new ArrayList<>();
    /**
     * The latest detail payload. The avatar click listener reads it at click time, so it always
     * uses the most recent response.
     */
    private RencaiInfo.ListBean rencaiInfo;
    List<RencaiInfo.ListBean.ResumegongzuosBean> gongzuoList = new ArrayList<>();
    List<RencaiInfo.ListBean.ResumejiaoyusBean> edulist = new ArrayList<>();

    private String alertcontent="";

    private String zhiwei="";

    /**
     * The no-show confirmation dialog. It is dismissed after a successful no-show request and
     * again in onDestroy.
     */
    private AlertDialog dialog;
    private AlertDialog mydialog;

    //评价人才
    private PopupWindow popupWindow;
    private GridAdapter2 gridAdapter;
    private EditText et_pingjia;
    /**
     * The full label list from the server. Star handling takes fixed slices of four from it:
     * indexes 0–3 for one star up to 16–19 for five, so every star value needs at least 20
     * entries.
     */
    private List<PingJiaBean.DataBean> pingjiaList = new ArrayList<>();
    /**
     * The four labels the grid currently shows. GridAdapter2 receives this same list object, so it
     * is always cleared and refilled in place and never reassigned.
     */
    private List<PingJiaBean.DataBean> currentpingjiaList = new ArrayList<>() ;
    /**
     * Grid positions currently selected. The adapter gets this list too, so it can draw the
     * selection state.
     */
    private ArrayList<Integer> poslist = new ArrayList<>();//记录点击选中的item
    /**
     * Label objects matching the positions in poslist, kept in step by the grid click handler.
     * submitPingJia reads only this list.
     */
    private List<PingJiaBean.DataBean> posItem = new ArrayList<>();//被选中的评价内容
    private TextView tv_shangjin2new;
    /**
     * Sent as the flower parameter. It starts at 4 to match the popup's initial setStar(4).
     */
    private int flowernum = 4;//星星数量---评级，默认为4
    private String commentLable = "";//提交的选中项
    /**
     * Maximum reward from the item. jichumoney is this value divided by 5 with integer division,
     * e.g. 100 gives 20 and 98 gives 19.
     */
    private int rewardmoneymax = 0;
    private int jichumoney = 0;
    private ScrollView popup_scroll;
    /**
     * Kept so onDestroy can cancel the detail request; it is the only request whose Subscription
     * is stored.
     */
    private Subscription renCaiSubscription;


    /**
     * The detail request is unsubscribed before ButterKnife.unbind nulls the view fields. This
     * stops a late detail response from writing into those fields afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (renCaiSubscription != null && !renCaiSubscription.isUnsubscribed()) {
            renCaiSubscription.unsubscribe();
        }
        ButterKnife.unbind(this);
        if (dialog != null){
            dialog.dismiss();
        }

        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    /**
     * Binding must follow setContentView because the Finder looks up ids in the layout that call
     * inflates.
     */
    @Nullable
    @Override
    public void setMyContentView() {
        setContentView(R.layout.activity_daipingjiaedetail);
        ButterKnife.bind(this);
    }

    /**
     * Loads the appointment from the intent. initData reads item, so this has to run before it.
     */
    @Override
    public void initView() {
        item = (Fragment1Bean.ListBean) getIntent().getSerializableExtra("item");

        tv_title_homepage.setText("评价人才");//顶部标题

    }


    /**
     * Builds the full-screen evaluation popup once; onClick only shows it later. The reward texts
     * are fixed from jichumoney and rewardmoneymax at build time, which is why initData calls this
     * after computing them. The grid adapter shares currentpingjiaList, poslist and the other
     * selection state with the rest of the activity. Being focusable and outside-touchable lets
     * the popup take input and be dismissed by touches outside it.
     */
    private void initPopupwindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.submitpingjia,null);

        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        TextView tv_zhiweishangjin = (TextView) view.findViewById(R.id.tv_zhiweishangjin);
        // With a maximum of 100 this shows the range 20-100, since jichumoney is a fifth of the
        // maximum.
        String ss = "(当前该职位的赏金为"+jichumoney+"-"+ rewardmoneymax +"元)";
        tv_zhiweishangjin.setText(ss);

        popup_scroll = (ScrollView) view.findViewById(R.id.pop_scrollview);

        RelativeLayout lll = (RelativeLayout) view.findViewById(R.id.lll);
        View line2 = view.findViewById(R.id.line2);
        // A zero maximum hides the reward row lll and shows line2 in its place; any other value
        // does the reverse.
        if (rewardmoneymax == 0) {//职位赏金为0
            lll.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
        } else {
            lll.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
        }

        ImageView iv_blackx = (ImageView) view.findViewById(R.id.iv_blackx);
        iv_blackx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupWindow != null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });

        TextView tvTitle = (TextView) view.findViewById(R.id.tv1);
        // Reads item directly. This is safe here only because initData builds the popup solely
        // when item is not null.
        tvTitle.setText("请对人才"+item.getRealname()+"面试"+item.getBiaoti()+"进行评价：");

        ImageView icon = (ImageView) view.findViewById(R.id.icon);
        if (TextUtils.isEmpty(item.getTouxiang())){
            ItemUtil.setHeadImg(item.getSex(), 0, icon);
        }else {
            ImageLoader.getInstance().displayImage(item.getTouxiang(),icon, options);
        }

        tv_shangjin2new = (TextView) view.findViewById(R.id.tv_shangjin2);
        // Matches the default four stars, e.g. jichumoney 20 shows 80.
        tv_shangjin2new.setText(""+jichumoney*4);//默认为4星

        GridView gridview = (GridView) view.findViewById(R.id.gridview);
         // Labels may not have arrived yet, so the grid can start empty. getPingJiaKeyAndValue
         // notifies this adapter once it fills the shared list.
         gridAdapter = new GridAdapter2(DaiPingJiaDetailActivityNew.this, currentpingjiaList,poslist);
        gridview.setAdapter(gridAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                //记录点击的item
                if (poslist.contains(position)){
                    //如果存在
                    for (int i = 0;i<poslist.size();i++){
                        if (position == poslist.get(i)){
                            poslist.remove(i);//删除记录
                            posItem.remove(currentpingjiaList.get(position));//删除记录
                            Log.d("DaiPingJiaDetailActivit", "i:"+i+"     position:"+position);
                        }
                    }
                } else {
                    poslist.add(position);//添加记录
                    Log.d("DaiPingJiaDetailActivit", "position:" + position);
                    posItem.add(currentpingjiaList.get(position));//添加记录
                }

                gridAdapter.notifyDataSetChanged();
            }
        });

        RatingBar ratingbarpingjia = (RatingBar) view.findViewById(R.id.ratingbarpingjia);
        ratingbarpingjia.setStar(4);
        // A star change replaces the grid with the slice for the new count, sets the reward text
        // and flowernum, and clears all selections, since the old positions pointed into the
        // previous slice. The count is truncated by the int cast, so 3.5 counts as 3. If no labels
        // are loaded, the grid is emptied but the reward, flowernum and selections keep their old
        // values.
        ratingbarpingjia.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                currentpingjiaList.clear();

                if (pingjiaList != null && pingjiaList.size()>0) {

                    // For example, three stars with jichumoney 20 shows 60 and labels 8–11. A
                    // value outside 1–5 matches no case, so the grid stays empty while the
                    // selections are still reset.
                    switch ((int) RatingCount) {
                        case 1://1星选择0-3
                            tv_shangjin2new.setText("" + jichumoney); //1星,赏金为起始值
                            flowernum = 1;
                            for (int i = 0; i < 4; i++) {
                                currentpingjiaList.add(pingjiaList.get(i));
                            }
                            break;
                        case 2://2星选择4-7
                            tv_shangjin2new.setText("" + jichumoney * 2); //2星，赏金为起始值*2
                            flowernum = 2;

                            for (int i = 4; i < 8; i++) {
                                currentpingjiaList.add(pingjiaList.get(i));
                            }
                            break;
                        case 3://3星选择8-11
                            flowernum = 3;
                            tv_shangjin2new.setText("" + jichumoney * 3); //3星，赏金为起始值*3
                            for (int i = 8; i < 12; i++) {
                                currentpingjiaList.add(pingjiaList.get(i));
                            }
                            break;
                        case 4://4星选择12-15
                            flowernum = 4;
                            tv_shangjin2new.setText("" + jichumoney * 4); //4星，赏金为起始值*4
                            for (int i = 12; i < 16; i++) {
                                currentpingjiaList.add(pingjiaList.get(i));
                            }
                            break;

                        case 5://5星选择16-19
                            flowernum = 5;
                            tv_shangjin2new.setText("" + jichumoney * 5); //5星，赏金为起始值*5

                            for (int i = 16; i < 20; i++) {
                                currentpingjiaList.add(pingjiaList.get(i));
                            }
                            break;
                    }
                    //恢复到初始状态
                    poslist.clear();
                    commentLable = "";
                    posItem.clear();
                    gridAdapter.notifyDataSetChanged();
                }

            }
        });

        et_pingjia = (EditText) view.findViewById(R.id.et_pingjia);
        // Each touch schedules a scroll of the popup to its bottom 200 ms later. Returning false
        // lets the EditText still handle the touch and take focus.
        et_pingjia.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popup_scroll.scrollTo(0, popup_scroll.getHeight());
                    }
                }, 200);//延迟滚动到底部
                return false;
            }
        });

        TextView tv_submitpingjia = (TextView) view.findViewById(R.id.tv_submitpingjia);
        tv_submitpingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPingJia();

            }
        });

    }


    /**
     * Joins the keys of the selected labels with a comma after each one, e.g. keys a and b give
     * "a,b,"; no selection gives an empty string. The request is sent only when the comment text
     * is non-empty. The parameters are concatenated into one string, and only that whole string is
     * passed to StringUtil.encodeUrl.
     */
    private void submitPingJia(){
        commentLable = "";
        if (posItem.size() == 0) {
            commentLable = "";
        } else {
            for (int i = 0; i < posItem.size(); i++) {
                posItem.get(i).getKey();
                commentLable = commentLable + posItem.get(i).getKey() + ",";
            }
        }

        Log.d("DaiPingJiaDetailActivit",commentLable);

        if (TextUtils.isEmpty(et_pingjia.getText().toString())) {
            Toast.makeText(this, "请填写评价哦！", Toast.LENGTH_SHORT).show();
        } else {

            // rewardmoney is read back from the popup's reward text, so it is whatever the last
            // star change or the default of four stars produced.
            String parm = "parm=addrateduser&appointmentid=" +item.getId()+"&content="+et_pingjia.getText().toString()+"&userguid="+item.getRencaiid()+"&jobid="+item.getJobid()+"&entguid="+Const.getUserInfo()+"&rewardmoney="+tv_shangjin2new.getText().toString()+"&flower="+flowernum+ "&commentLable="+commentLable;
            String url = app.requestCompanyUrlNew + StringUtil.encodeUrl(parm);

            Log.d("DaiPingJiaDetailActivit", "提交评价："+parm);
            Log.d("DaiPingJiaDetailActivit", url);

            NetWorkUtils.getMyAPIService().SubmitPingJia(url).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<NewSImpleBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(DaiPingJiaDetailActivityNew.this.app, "评价提交失败，请重试", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNext(NewSImpleBean newSImpleBean) {
                    if (newSImpleBean != null) {
                        // "0001" is the only code treated as success. On success the popup is
                        // dismissed, the event is posted and the screen closes. Any other code
                        // shows the server's message, and a null response does nothing.
                        if ("0001".equals(newSImpleBean.getCode())) {
                            Toast.makeText(DaiPingJiaDetailActivityNew.this.app, "评价成功", Toast.LENGTH_SHORT).show();
                            if (popupWindow != null && popupWindow.isShowing()){
                                popupWindow.dismiss();
                            }

                            // Subscribers registered with EventBus elsewhere receive this event
                            // with type 4 and the given text.
                            EventBus.getDefault().post(new EventBean(4,"跳转到已面试",null));

                            finish();

                        } else {
                            Toast.makeText(DaiPingJiaDetailActivityNew.this.app, newSImpleBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
    }

    /**
     * Derives the reward values from item and builds the popup only when item exists. Both
     * requests start in every case, so with no item the detail request is sent with an empty
     * memberguid.
     */
    @Override
    public void initData() {

        if (item != null) {

            rewardmoneymax = item.getRewardmoneymax();
            jichumoney = rewardmoneymax/5;
            memberguid = item.getRencaiid();

            zhiwei2.setText(item.getBiaoti());

        if (1 == item.getMembertype()) {
            renzheng.setVisibility(View.VISIBLE);
        } else {
            renzheng.setVisibility(View.GONE);
        }

        mianshitime2.setText(item.getZhiweicn());
        mianshistste2.setText("请对该求职者进行面试评价");

            mianshitimenew2.setText(item.getYuyuetime());

            initPopupwindow();
        }

        // Read before getRenCaiDetail starts, because its success callback uses it for the
        // fallback head image.
        position = getIntent().getIntExtra("position",0);

        getRenCaiDetail();//人才信息

        getPingJiaKeyAndValue();


    }


    //获取评价标签
    private void getPingJiaKeyAndValue(){

        // On a "0001" response, all labels are appended to pingjiaList and the grid is seeded with
        // indexes 12–15, the default four-star slice, which needs at least 16 labels. Each
        // successful call appends to what is already there. Errors are ignored, leaving the grid
        // empty.
        String parm = "parm=getratelable";
        String url = app.requestCompanyUrlNew + StringUtil.encodeUrl(parm);

        NetWorkUtils.getMyAPIService().getPingJiaKeyAndValue(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PingJiaBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(PingJiaBean pingJiaBean) {
                if (pingJiaBean != null && "0001".equals(pingJiaBean.getCode())) {

                    //初始化默认评级为4星的Item
                    pingjiaList.addAll(pingJiaBean.getData());
                    if (pingjiaList!=null) {
                        for (int i = 12; i < 16; i++) {
                            currentpingjiaList.add(pingjiaList.get(i));
                        }
                    }

                   // gridAdapter is null when item was missing and the popup was never built.
                   if (gridAdapter != null) {
                       gridAdapter.notifyDataSetChanged();
                   }

                }

            }



        });
    }

    /**
     * Hides the content and shows the loading view, then fetches the talent profile. The content
     * is revealed only in the success path, so after an error or a non-1 state the loading view
     * stays up. This request uses requestCompanyUrl with VollayUtil.encodeUrl, while the label and
     * submit requests use requestCompanyUrlNew with StringUtil.encodeUrl.
     */
    private void getRenCaiDetail() {

        loadingView.setVisibility(View.VISIBLE);
        scrollview.setVisibility(View.GONE);
        ll_pingjia.setVisibility(View.GONE);

        String parm = "parm=GetRencaiinfoByMeguidNew&memberguid=" + memberguid+"&qymemberguid="+Const.getUserInfo();
        Log.d("TalentInformation3_home", "查询简历详细信息（新）"+parm);
        String url = app.requestCompanyUrl + VollayUtil.encodeUrl(parm);

        Log.d("TalentInformation3_home",url);



        renCaiSubscription = NetWorkUtils.getMyAPIService().getRenCaiinfo(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RencaiInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(DaiPingJiaDetailActivityNew.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(RencaiInfo info) {
                // A state of 1 with a non-null list is the only case in which the views are
                // filled.
                if (info != null && info.getState() == 1) {

                    Log.d("TalentInformation3_home", "info:"+info);

                       rencaiInfo = info.getList();

                        if (rencaiInfo != null){

                        alertcontent=rencaiInfo.getAlertcontent();
                        zhiwei=rencaiInfo.getZhiweicn();

                        name2.setText(rencaiInfo.getRealname());

                        //string 转 float
                        if (!TextUtils.isEmpty(rencaiInfo.getXingji()) && !"0".equals(rencaiInfo.getXingji())) {
                            try {
                                float num = Float.parseFloat(rencaiInfo.getXingji());
                                ratingbar.setStar(num);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                        } else {
                            ratingbar.setStar(2);
                        }

                        if (TextUtils.isEmpty(rencaiInfo.getTouxiang())){
                            // Without a head image URL, a placeholder is chosen from the sex and
                            // the position extra.
                            ItemUtil.setHeadImg2(rencaiInfo.getSex(),position,icon);
                        }else {
                            ImageLoader.getInstance().displayImage(rencaiInfo.getTouxiang(),icon,options);
                        }
                        icon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it = new Intent(DaiPingJiaDetailActivityNew.this, BigIconActivity.class);
                                it.putExtra("icon", rencaiInfo.getTouxiang());
                                it.putExtra("sex", rencaiInfo.getSex());
                                startActivity(it);
                            }
                        });

                        // Any value other than "男", including null, shows the girl icon.
                        if ("男".equals(rencaiInfo.getSex())) {
                            iv_sex.setImageResource(R.mipmap.boy);
                        } else {
                            iv_sex.setImageResource(R.mipmap.girl);
                        }

                        // The age is the current calendar year minus the birth year, ignoring
                        // month and day. A birth year of zero or less leaves age2 unchanged.
                        int birthYear = rencaiInfo.getChushengnianfen();
                        if (birthYear > 0) {
                            Calendar c = Calendar.getInstance();
                            int cur_year = c.get(Calendar.YEAR);
                            int age = cur_year - birthYear;
                            age2.setText(age + "岁");

                        }

                        sex2.setText(rencaiInfo.getSex());
                        xueli2.setText(rencaiInfo.getXuelicn());

                        //如果是应届毕业生
                        if ("".equals(rencaiInfo.getGongzuonianfen()) || "0".equals(rencaiInfo.getGongzuonianfen())){
                            jingyan2.setText("应届毕业生");
                        } else {
                            jingyan2.setText(rencaiInfo.getGongzuonianfen() + "年");
                        }



                        status2.setText(rencaiInfo.getZhuangtaicn());
                        phone2.setText(rencaiInfo.getMobile());
                        phone2.setTextColor(Color.BLUE);

                        // The page becomes visible only here, after every profile view has been
                        // filled.
                        loadingView.setVisibility(View.GONE);
                        scrollview.setVisibility(View.VISIBLE);
                        ll_pingjia.setVisibility(View.VISIBLE);

                    }

            }


            }



        });
    }

    @Override
    public void initListener() {
        ibBack.setOnClickListener(this);
        seemore.setOnClickListener(this);

        tv_rencaiweidao.setOnClickListener(this);
        tv_pingjiarencai.setOnClickListener(this);
    }

    /**
     * seemore opens the full profile with memberguid and a "from" tag that identifies this screen.
     * tv_pingjiarencai opens the popup only if initData built it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ibBack:
                finish();
                break;
            case R.id.seemore:
                Intent intent =new Intent(this,TalentInformation3_homepage3.class);
                intent.putExtra("memberguid",memberguid);
                intent.putExtra("from","daipingjiadetail");
                startActivity(intent);

                break;
            case R.id.tv_rencaiweidao:

                // The labels are swapped relative to the builder methods: the negative button says
                // 确认 and sends the no-show request, while the positive button says 取消 and only
                // dismisses.
                dialog = new AlertDialog(this).builder();
                dialog.setTitle("确认求职者未到面试吗？")
                        .setMsg("如果发现企业恶意点击人才未到面试，将扣除企业信用分，影响企业招聘。")
                        .setNegativeButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                SureNotCome();

                            }

                        }).setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                }).show();

                break;
            case R.id.tv_pingjiarencai:

                if(popupWindow != null && !popupWindow.isShowing()){
                    // Shown centred over the whole window with a vertical offset of 160. The
                    // isShowing check prevents showing it twice.
                    popupWindow.showAtLocation(v, Gravity.CENTER, 0, 160);
                }
                break;
        }
    }

    /**
     * Sends qyStatus=3 for this appointment id. A state of 1 shows a toast, dismisses the dialog,
     * closes the screen and posts the event. Other states show the server's info text, and errors
     * are ignored with the dialog left open.
     */
    private void SureNotCome() {
        String parm = "parm=UpdateQyStatus&qyStatus=3&id="+item.getId();
        String url = app.requestCompanyUrl + StringUtil.encodeUrl(parm);
        NetWorkUtils.getMyAPIService().QueRenWeiDao(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseRes>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseRes baseRes) {

                if (baseRes != null) {

                    if (baseRes.getState() == 1) {
                        Toast.makeText(DaiPingJiaDetailActivityNew.this, "确认未到评价成功！", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        finish();
                        EventBus.getDefault().post(new EventBean(4,"跳转到未面试",null));

                    } else {
                        Toast.makeText(DaiPingJiaDetailActivityNew.this, baseRes.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }


            }
        });
    }
}
