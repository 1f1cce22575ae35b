/*
 * Shows one job seeker's résumé to a company user and lets that user reveal the seeker's phone
 * number or pick an interview slot. setMyContentView binds the views and registers with EventBus,
 * and onDestroy undoes both. initView builds the bottom interview dialog once. initData reads the
 * intent extras and starts getRenCaiDetail, whose reply fills every section and stores rencaiInfo
 * and alertcontent for the later tap handlers. The wheel listeners write leftStr and rightStr, and
 * the dialog's confirm button reads them to build the timestamp it hands to
 * YaoQingPositionActivity.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.WheelView.LoopView;
import com.example.admin.dongdaoz_business.WheelView.OnItemSelectedListener;
import com.example.admin.dongdaoz_business.adapter.CommonAdapter2;
import com.example.admin.dongdaoz_business.adapter.ViewHolder;
import com.example.admin.dongdaoz_business.entity.BaseRes;
import com.example.admin.dongdaoz_business.entity.EventBean;
import com.example.admin.dongdaoz_business.entity.RencaiInfo;
import com.example.admin.dongdaoz_business.provider.Const;
import com.example.admin.dongdaoz_business.utils.ItemUtil;
import com.example.admin.dongdaoz_business.utils.MobileStateUtil;
import com.example.admin.dongdaoz_business.utils.MyListView;
import com.example.admin.dongdaoz_business.utils.MyVideoView;
import com.example.admin.dongdaoz_business.utils.NetWorkUtils;
import com.example.admin.dongdaoz_business.utils.VollayUtil;
import com.example.admin.dongdaoz_business.view.AlertDialog;
import com.example.admin.dongdaoz_business.view.LoadingView;
import com.hedgehog.ratingbar.RatingBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements View.OnClickListener so that initListener can send the back, invite, reveal-phone and
 * avatar taps to the single onClick switch at the end of the class.
 */
public class TalentInformation3_homepage3 extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.ibBack)
    ImageButton ibBack;
    @Bind(R.id.tv_title_homepage)
    TextView tv_title_homepage;
    @Bind(R.id.tvSave)
    TextView tvSave;
    @Bind(R.id.imgShare)
    ImageView imgShare;
    @Bind(R.id.videoView)
    MyVideoView videoView;
    @Bind(R.id.imgVideo)
    ImageView imgVideo;
    @Bind(R.id.imgPlay)
    ImageView imgPlay;
    @Bind(R.id.videoViewLayout)
    RelativeLayout videoViewLayout;

    @Bind(R.id.name2)
    TextView name2;
    @Bind(R.id.ratingbar)
    RatingBar ratingbar;

    @Bind(R.id.icon)
    RoundedImageView icon;
    @Bind(R.id.age)
    TextView age;
    @Bind(R.id.age2)
    TextView age2;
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
    @Bind(R.id.qiwangxinzi2)
    TextView qiwangxinzi2;
    @Bind(R.id.qiwangzhiwei2)
    TextView qiwangzhiwei2;
    @Bind(R.id.qiwangcity2)
    TextView qiwangcity2;
    @Bind(R.id.jobtype)
    TextView jobtype;
    @Bind(R.id.jobtype2)
    TextView jobtype2;
    @Bind(R.id.worklist)
    MyListView worklistview;
    @Bind(R.id.tip4)
    View tip4;
    @Bind(R.id.ll_jiaoyujingli)
    LinearLayout llJiaoyujingli;
    @Bind(R.id.edulist)
    MyListView edulistview;
    @Bind(R.id.rl4)
    RelativeLayout rl4;
    @Bind(R.id.rl5)
    RelativeLayout rl5;
    @Bind(R.id.dianjichakan)
    TextView dianjichakan;
    /**
     * Talent id taken from the intent; it is sent in the detail query and the phone-reveal
     * request, and passed on as rencaiid to the invitation screen.
     */
    private String memberguid = "";
    /**
     * Intent extra that defaults to 0; ItemUtil uses it to choose a placeholder avatar and
     * introduction when the server leaves those fields empty.
     */
    private int position = 0;
    /**
     * Stays null until a successful reply arrives, so the avatar handler checks it before it opens
     * the large image.
     */
    private RencaiInfo.ListBean rencaiInfo;
    private List<RencaiInfo> mlist=new ArrayList<>();
    /**
     * Backing lists for the two résumé adapters; onNext fills them with addAll and each adapter
     * keeps a reference to its list.
     */
    List<RencaiInfo.ListBean.ResumegongzuosBean> gongzuoList =new ArrayList<>();
    List<RencaiInfo.ListBean.ResumejiaoyusBean> edulist =new ArrayList<>();
    @Bind(R.id.tv_nowork)
    TextView tvNowork;
    @Bind(R.id.tv_no_edu)
    TextView tvNoEdu;
    @Bind(R.id.tip6)
    View tip6;
    @Bind(R.id.ll_ziwojieshao)
    LinearLayout llZiwojieshao;
    @Bind(R.id.tv_ziwojieshao)
    TextView tvZiwojieshao;
    @Bind(R.id.yaoqing)
    TextView yaoqing;
    @Bind(R.id.loadingview)
    LoadingView loadingview;
    @Bind(R.id.iv_sex)
    ImageView iv_sex;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    private DisplayImageOptions optionsnew;
    @Bind(R.id.ll_yaoqing)
    RelativeLayout ll_yaoqing;
    /**
     * Server-supplied message shown in the phone-reveal confirmation; it stays empty until the
     * detail reply arrives.
     */
    private String alertcontent = "";
    /**
     * Confirmation dialog for revealing the phone number; onClick builds a new one on every tap of
     * the reveal link.
     */
    private AlertDialog dialog;
    //弹出面试邀请的Dialog
    private Dialog customDialog;
    private String zhiwei="";
    /**
     * Holds the detail request so that onDestroy can unsubscribe it, which stops a late reply from
     * touching views that are already unbound.
     */
    private Subscription subscription;
    /**
     * Selected date label such as 03月05日(星期三); the confirm button reads its first five characters
     * as the month and the day.
     */
    private String leftStr = "";
    /**
     * Selected hour in HH:mm form, taken from the second wheel.
     */
    private String rightStr = "";
    /**
     * Optional intent extra; when it is non-empty, the invite bar stays hidden after loading.
     */
    private String from = "";
    @Subscribe
    public void onEventMainThread(EventBean eventBean) {
        if(eventBean.getEventId()==4 && "邀请成功,跳转到面试管理".equals(eventBean.getEventStr())){
            finish();
        }
    }

    @Override
    protected void onRestart() {
        // When the user comes back (for example after the avatar tap paused the video), the
        // thumbnail and play button cover the player again, and tapping play resumes it through
        // videoView.start().
        super.onRestart();
        imgVideo.setVisibility(View.VISIBLE);
        imgPlay.setVisibility(View.VISIBLE);
        imgVideo.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Teardown mirrors setup: the pending request is dropped first, then the views are
        // unbound, the EventBus registration is removed, and a dialog that is still showing is
        // dismissed so its window does not outlive the activity.
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        if(customDialog != null && customDialog.isShowing()){
            customDialog.dismiss();
        }
    }

    @Nullable
    @Override
    public void setMyContentView() {
        // ButterKnife.bind has to run after setContentView, because it looks up the @Bind ids in
        // the inflated layout.
        setContentView(R.layout.activity_talent_information3_homepage3);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        // optionsnew is used only for the video thumbnail. RGB_565 stores 2 bytes per pixel
        // instead of the 4 of ARGB_8888, and IN_SAMPLE_INT lets the decoder shrink the image by a
        // whole-number factor.
        optionsnew = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();
        tv_title_homepage.setText("人才详情");
        // The interview dialog is built only once here, and the invite button reuses it on every
        // tap.
        initDialogData();
    }

    /**
     * Builds a bottom-anchored dialog with three LoopView wheels: a fixed label, the next seven
     * dates and the hourly slots from 09:00 to 17:00. The wheel listeners keep leftStr and
     * rightStr up to date, and the confirm button turns both into a timestamp.
     */
    private void initDialogData() {
        customDialog = new Dialog(this, R.style.DialogStyle);
        View view1 = getLayoutInflater().inflate(R.layout.yuyue_dialog2, null);
        customDialog.setContentView(view1, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 获得dialog的window窗口
        Window window = customDialog.getWindow();
        // 设置window的动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // 设置dialog在屏幕底部
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the full display height pushes the window to the lower edge, and the
        // window's gravity then keeps it on screen.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 设置dialog的宽度为当前手机屏幕的宽度
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 将属性设置给窗体
        customDialog.onWindowAttributesChanged(wl);
        customDialog.setCanceledOnTouchOutside(true);// 设置点击 dialog外部任意区域关闭
        // The first wheel holds a single label and cannot scroll, so it acts as a caption beside
        // the two real wheels.
        final LoopView loopView0 = (LoopView) view1.findViewById(R.id.lp0);
        ArrayList<String> list0 = new ArrayList<>();
        list0.add("面试时间:");
        loopView0.setItems(list0);
        loopView0.setNotLoop();
        loopView0.setCanScroll(false);
        loopView0.setTextSize(15);
        loopView0.setInitPosition(0);
        loopView0.setViewPadding(20, 0, 20, 0);
        //==============日期
        final LoopView loopView = (LoopView) view1.findViewById(R.id.lp1);
        final ArrayList<String> list = new ArrayList<>();
        // One Calendar is reused across the loop. setTime resets it to now before add, so the
        // offsets do not pile up: i = 3 means today plus 3 days, not 0+1+2+3.
        Calendar c = Calendar.getInstance();
        //从今天起7天
        for (int i = 0; i < 7; i++) {
            Date date = new Date();
            c.setTime(date);
            c.add(Calendar.DATE, i);//当前日期加i天
            // MM-dd pads both fields to two digits, so 03-05 becomes 03月05日. Every label therefore
            // has the month at index 0–1, 月 at index 2 and the day at index 3–4, which is what the
            // substring calls in the confirm handler rely on.
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
            Date time = c.getTime();
            String format1 = sdf.format(time);
            String[] split = format1.split("-");
            // A string formatted with MM-dd always contains exactly one hyphen, so this branch
            // runs on every pass and the list always ends up with seven entries.
            if (split.length == 2) {
                String datetime = split[0] + "月" + split[1] + "日";
                if (i == 0) {
                    // The default has no weekday suffix, but its first five characters match those
                    // of list item 0, so parsing gives the same result as an explicit pick of the
                    // first item.
                    leftStr = datetime;//默认是当天
                }
                String weekday = null;
                // The weekday comes from the already shifted calendar, so each label carries the
                // weekday of its own date, not of today.
                switch (c.get(Calendar.DAY_OF_WEEK)) {
                    case Calendar.SUNDAY:
                        weekday = "(星期天)";
                        break;
                    case Calendar.MONDAY:
                        weekday = "(星期一)";
                        break;
                    case Calendar.TUESDAY:
                        weekday = "(星期二)";
                        break;
                    case Calendar.WEDNESDAY:
                        weekday = "(星期三)";
                        break;
                    case Calendar.THURSDAY:
                        weekday = "(星期四)";
                        break;
                    case Calendar.FRIDAY:
                        weekday = "(星期五)";
                        break;
                    case Calendar.SATURDAY:
                        weekday = "(星期六)";
                        break;
                }
                datetime = datetime + weekday;
                list.add(datetime);
            }
        }
        loopView.setNotLoop();
        // Index 0 here is the same day that leftStr already holds, so the wheel and the field
        // agree even before the user scrolls.
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                leftStr = list.get(index);
            }
        });
        loopView.setItems(list);
        loopView.setInitPosition(0);
        loopView.setCanScroll(true);
        loopView.setTextSize(15);
        //==============时间
        final LoopView loopView2 = (LoopView) view1.findViewById(R.id.lp2);
        // Nine fixed hourly slots; each one parses cleanly as the HH:mm part of the timestamp.
        final ArrayList<String> list2 = new ArrayList<>();
        list2.add("09:00");
        list2.add("10:00");
        list2.add("11:00");
        list2.add("12:00");
        list2.add("13:00");
        list2.add("14:00");
        list2.add("15:00");
        list2.add("16:00");
        list2.add("17:00");
        // Matches wheel index 0, so a user who never touches the time wheel still sends a valid
        // hour.
        rightStr = "09:00";//默认是9点
        loopView2.setNotLoop();
        loopView2.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                rightStr = list2.get(index);
            }
        });
        loopView2.setItems(list2);
        loopView2.setInitPosition(0);
        loopView2.setCanScroll(true);
        loopView2.setTextSize(15);
        loopView2.setViewPadding(10, 0, 80, 0);
        // Confirm button: turns the chosen date label and hour into a yyyy-MM-dd HH:mm string,
        // rejects times that have already passed, and otherwise opens the invitation screen.
        TextView tv = (TextView) view1.findViewById(R.id.yaoqingmianshi);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                int i = c.get(Calendar.YEAR);//年份
                // leftStr always starts with a two-digit month and day (for example 01月02日), so
                // the fixed offsets 0–2 and 3–5 pull out 01 and 02.
                String month = leftStr.substring(0, 2);
                String day = leftStr.substring(3, 5);
                // The seven days may run into January of the next year.
                if (Integer.parseInt(month) < c.get(Calendar.MONTH) + 1) {
                    i++;
                }
                // Example: near the end of December, picking 01月02日 with 10:00 gives a month of 1,
                // which is below 12, so the year is raised by one and the string becomes that year
                // followed by -01-02 10:00.
                StringBuffer sbf = new StringBuffer();
                sbf.append(i + "").append("-").append(month).append("-").append(day).append(" ").append(rightStr);
                String time = sbf.toString();
                Log.d("TalentInformation3", "邀请时间:" + time);
                long l = System.currentTimeMillis();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    long selecttime = sdf.parse(time).getTime();
                    // A slot earlier than now is refused. Today's label with an hour that has
                    // already passed is the usual case, and the dialog stays open so the user can
                    // pick again.
                    if (selecttime - l < 0) {
                        Toast.makeText(TalentInformation3_homepage3.this, "不能选择过期时间", Toast.LENGTH_SHORT).show();
                    } else {
                        // The formatted time and the talent id travel as extras; the dialog is
                        // dismissed only on this success path.
                        Intent it = new Intent(TalentInformation3_homepage3.this, YaoQingPositionActivity.class);
                        it.putExtra("time", time);
                        it.putExtra("rencaiid", memberguid);
                        startActivity(it);
                        customDialog.dismiss();
                    }
                } catch (ParseException e) {
                    // A string that cannot be parsed is only logged, so the dialog stays open and
                    // the user sees no message.
                    Log.d("JobDetailActivity3", e.getMessage());
                }
            }
        });
        // Close icon; the isShowing check makes repeated taps harmless.
        ImageView xx = (ImageView) view1.findViewById(R.id.xx);
        xx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(customDialog != null && customDialog.isShowing()){
                    customDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void initData() {
        // getStringExtra gives null when an extra is missing; for from, a null counts as empty, so
        // the invite bar is shown.
        memberguid = getIntent().getStringExtra("memberguid");
        from = getIntent().getStringExtra("from");
        position = getIntent().getIntExtra("position", 0);
        getRenCaiDetail();
    }

    /**
     * Shows the loading view and hides the content and the invite bar until a good reply arrives.
     * subscribeOn(io) runs the request off the main thread, and observeOn(mainThread) lets the
     * callbacks touch the views.
     */
    private void getRenCaiDetail() {
        scrollview.setVisibility(View.GONE);
        loadingview.setVisibility(View.VISIBLE);
        ll_yaoqing.setVisibility(View.GONE);
        // The talent id and the value from Const.getUserInfo() go into the query as memberguid and
        // qymemberguid; the whole parameter string is then encoded by VollayUtil and appended to
        // the base URL.
        String parm = "parm=GetRencaiinfoByMeguidNew&memberguid=" + memberguid+"&qymemberguid="+Const.getUserInfo();
        Log.d("TalentInformation3_home", "查询简历详细信息（新）"+parm);
        String url = app.requestCompanyUrl + VollayUtil.encodeUrl(parm);
        Log.d("TalentInformation3_home", url);
        subscription = NetWorkUtils.getMyAPIService().getRenCaiinfo(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RencaiInfo>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {

                // On failure the spinner is hidden and a toast is shown, while the content and the
                // invite bar keep the hidden state set at the start of the request.
                loadingview.setVisibility(View.GONE);
                Toast.makeText(TalentInformation3_homepage3.this, "请求失败,请检查网络", Toast.LENGTH_LONG).show();
            }
            @Override
            public void onNext(RencaiInfo info) {
                // Only state 1 together with a non-null list fills the screen; any other reply
                // leaves every view as getRenCaiDetail set it.
                if (info != null && info.getState()==1) {
                    Log.d("TalentInformation3_home", "info:" + info);
                    rencaiInfo = info.getList();
                    if (rencaiInfo != null) {
                        alertcontent= rencaiInfo.getAlertcontent();
                        zhiwei=rencaiInfo.getZhiweicn();
                        name2.setText(rencaiInfo.getRealname());
                        String xingji = rencaiInfo.getXingji();
                        // The star value arrives as text: empty or 0 gives no stars, 3.5 gives
                        // 3.5, and text that cannot be parsed leaves the bar unchanged.
                        if (TextUtils.isEmpty(xingji) || "0".equals(xingji)) {
                            ratingbar.setStar(0);
                        } else {
                            try {
                                float num = Float.parseFloat(xingji);
                                ratingbar.setStar(num);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        //头像
                        if (TextUtils.isEmpty(rencaiInfo.getTouxiang())) {
                            // With no avatar URL, ItemUtil picks a placeholder from the sex and
                            // the position extra.
                            ItemUtil.setHeadImg2(rencaiInfo.getSex(), position, icon);
                        } else {
                            ImageLoader.getInstance().displayImage(rencaiInfo.getTouxiang(), icon, options);
                        }
                        // Only the exact value 男 shows the boy icon; any other value, empty
                        // included, shows the girl icon.
                        if ("男".equals(rencaiInfo.getSex())) {
                            iv_sex.setImageResource(R.mipmap.boy);
                        } else {
                            iv_sex.setImageResource(R.mipmap.girl);
                        }
                        //年龄
                        int birthYear = rencaiInfo.getChushengnianfen();
                        // Age is the plain difference between years, so a birth year 30 before the
                        // current one shows 30岁 whatever the birthday. A value of 0 or below
                        // leaves age2 as it is in the layout.
                        if (birthYear > 0) {
                            Calendar c = Calendar.getInstance();
                            int cur_year = c.get(Calendar.YEAR);
                            int age = cur_year - birthYear;
                            age2.setText(age + "岁");
                        }
                        sex2.setText(rencaiInfo.getSex());//性别
                        xueli2.setText(rencaiInfo.getXuelicn());//学历
                        String gznian = rencaiInfo.getGongzuonianfen();//工作年限
                        // An empty value or 0 shows the fresh-graduate text; any other value is
                        // shown with 年 appended.
                        if ("".equals(gznian) || "0".equals(gznian)) {
                            jingyan2.setText("应届毕业生");
                        } else {
                            jingyan2.setText(rencaiInfo.getGongzuonianfen() + "年");
                        }
                        status2.setText(rencaiInfo.getZhuangtaicn());//状态
                        // A mobilestatus of 1 means the number can already be seen: it is shown in
                        // blue and opens the dialer on tap, and both the eye icon and the reveal
                        // link are hidden. Any other value masks the number and offers the reveal
                        // link.
                        if (rencaiInfo.getMobilestatus() == 1){
                            phone2.setText(rencaiInfo.getMobile());//手机号
                            //设置字体颜色
                            phone2.setTextColor(Color.BLUE);
                            yan.setVisibility(View.GONE);
                            dianjichakan.setVisibility(View.GONE);
                                phone2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // ACTION_DIAL only fills the dialer with the number, so
                                        // the user still has to press call.
                                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                                Uri.parse("tel:" + rencaiInfo.getMobile()));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                });
                        } else {
                            phone2.setText("***********");//手机号
                            yan.setVisibility(View.VISIBLE);
                            dianjichakan.setVisibility(View.VISIBLE);
                        }
                        //期望薪资
                        String qiwangyuexin = rencaiInfo.getQiwangyuexin();
                        // A salary of 0 or an empty salary shows the negotiable text instead of an
                        // amount.
                        if ("0".equals(qiwangyuexin) || "".equals(qiwangyuexin)) {
                            qiwangxinzi2.setText("面议");
                        } else {
                            qiwangxinzi2.setText(rencaiInfo.getQiwangyuexin());
                        }
                        //职位
                        if (TextUtils.isEmpty(rencaiInfo.getZhiweicn())) {
                            qiwangzhiwei2.setText("销售代表");
                        } else {
                            qiwangzhiwei2.setText(rencaiInfo.getZhiweicn());
                        }
                        qiwangcity2.setText(rencaiInfo.getDiqucn());
                        // The job type is always shown as full-time; no server field is read for
                        // it.
                        jobtype2.setText("全职");
                        //工作经验
                        if (rencaiInfo.getResumegongzuos() == null) {
                            worklistview.setVisibility(View.GONE);
                            tvNowork.setText("该人才尚未填写相关工作经历哦！");
                        } else {
                            gongzuoList.addAll(rencaiInfo.getResumegongzuos());
                            worklistview.setAdapter(new CommonAdapter2<RencaiInfo.ListBean.ResumegongzuosBean>(TalentInformation3_homepage3.this, gongzuoList, R.layout.workinfo2new) {
                                @Override
                                public void convert(ViewHolder holder, RencaiInfo.ListBean.ResumegongzuosBean resumegongzuosBean, int position) {
                                    // Each work row shows the start–end period, company/position
                                    // and the duty description.
                                    holder.setText(R.id.shijian, resumegongzuosBean.getKaishinianyue() + "-" + resumegongzuosBean.getJiesunianyue());
                                    holder.setText(R.id.companyName, resumegongzuosBean.getGongsiming() + "/" + resumegongzuosBean.getZhiwei());
                                    holder.setText(R.id.zhize, "工作描述:" + resumegongzuosBean.getZhize());
                                }
                            });
                        }
                        //教育经历
                        if (rencaiInfo.getResumejiaoyus() == null) {
                            edulistview.setVisibility(View.GONE);
                            tvNoEdu.setText("该人才尚未填写相关教育经历哦！");
                        } else {
                            edulist.addAll(rencaiInfo.getResumejiaoyus());
                            // Education rows reuse the work-row layout: the time slot shows only
                            // the end date, and the description slot shows degree plus major.
                            edulistview.setAdapter(new CommonAdapter2<RencaiInfo.ListBean.ResumejiaoyusBean>(TalentInformation3_homepage3.this, edulist, R.layout.workinfo2new) {
                                @Override
                                public void convert(ViewHolder holder, RencaiInfo.ListBean.ResumejiaoyusBean resumejiaoyusBean, int position) {
                                    holder.setText(R.id.shijian, resumejiaoyusBean.getJiesunianyue());
                                    holder.setText(R.id.companyName, resumejiaoyusBean.getXuexiao());
                                    holder.setText(R.id.zhize, "学历：" + resumejiaoyusBean.getXuelicn() + "专业：" + resumejiaoyusBean.getZhuanye());
                                }
                            });
                        }
                        //个人简介
                        if (TextUtils.isEmpty(rencaiInfo.getJieshao())) {
                            // An empty introduction gets placeholder text chosen by the position
                            // extra.
                            ItemUtil.setJieShao2(position, tvZiwojieshao);
                        } else {
                            tvZiwojieshao.setText(rencaiInfo.getJieshao());
                        }

                        //视频
                        if (TextUtils.isEmpty(rencaiInfo.getVideo())) {
                            videoViewLayout.setVisibility(View.GONE);
                        } else {
                            videoViewLayout.setVisibility(View.VISIBLE);
                            videoView.setVideoURI(Uri.parse(rencaiInfo.getVideo()));//播放网络视频
                            imgVideo.setImageResource(R.mipmap.ddz);
                            if (!TextUtils.isEmpty(rencaiInfo.getVideoimg())) {
                                ImageLoader.getInstance().displayImage(rencaiInfo.getVideoimg(), imgVideo, optionsnew);
                            }
                            // Play hides the cover and the button before starting, so the player
                            // is what the user sees.
                            imgPlay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    imgPlay.setVisibility(View.GONE);
                                    imgVideo.setVisibility(View.GONE);
                                    videoView.setVisibility(View.VISIBLE);
                                    videoView.requestFocus();
                                    videoView.start();
                                }
                            });
                            // When playback ends, the player becomes INVISIBLE rather than GONE,
                            // so the block keeps its size while the cover and the play button
                            // return.
                            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    videoView.setVisibility(View.INVISIBLE);
                                    imgPlay.setVisibility(View.VISIBLE);
                                    imgVideo.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                        // Swaps the spinner for the filled content; this runs only on the
                        // successful path.
                        loadingview.setVisibility(View.GONE);
                        scrollview.setVisibility(View.VISIBLE);
                        //传入了from时不显示邀请面试
                        if(TextUtils.isEmpty(from)){
                            ll_yaoqing.setVisibility(View.VISIBLE);
                        }else{
                            ll_yaoqing.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initListener() {
        // The avatar, the back button, the invite text and the reveal link all go to onClick
        // below; the phone number gets its own listener only once it is revealed.
        ibBack.setOnClickListener(this);
        yaoqing.setOnClickListener(this);
        dianjichakan.setOnClickListener(this);
        //头像
        icon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon:
                // Acts only after the detail has loaded; it pauses the video before leaving, and
                // onRestart puts the cover back on return.
                if (rencaiInfo != null) {
                    Intent it = new Intent(this, BigIconActivity.class);
                    videoView.pause();
                    it.putExtra("icon", rencaiInfo.getTouxiang());
                    it.putExtra("sex", rencaiInfo.getSex());
                    startActivity(it);
                }
                break;
            case R.id.ibBack:
                finish();
                break;
            case R.id.dianjichakan://查看手机号
                // With no value from Const.getUserInfo(), the user is sent to log in instead of
                // seeing the confirmation.
                if (TextUtils.isEmpty(Const.getUserInfo())) {
                    startActivity(new Intent(this,LoginActivityNew.class));
                } else {
                    // The confirmation text is the server's alertcontent, which stays empty if the
                    // detail never loaded.
                    dialog = new AlertDialog(this).builder();
                    dialog.setTitle("温馨提示").setMsg(alertcontent)
                            .setPositiveButton("确认查看", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The network is checked before any request, so an offline tap
                                    // only shows a toast and the dialog stays open.
                                    if(!MobileStateUtil.isNetworkAvailable(TalentInformation3_homepage3.this)){
                                        Toast.makeText(TalentInformation3_homepage3.this, "当前网络不可用,请稍后再试!", Toast.LENGTH_SHORT).show();
                                    }else{
                                        // Member types 0 and -10 are refused on the device without
                                        // asking the server.
                                        if("0".equals(Const.getMemberType()) || "-10".equals(Const.getMemberType())) {
                                            Toast.makeText(TalentInformation3_homepage3.this, "您不是会员企业，没有权限查看", Toast.LENGTH_SHORT).show();
                                            dialog.dismiss();
                                        }else{
                                            // The AddReadMobile request sends the number, the
                                            // talent id and the company id. On state 1 the number
                                            // is revealed exactly as in the mobilestatus 1 branch
                                            // of the detail reply.
                                            String parm="parm=AddReadMobile&mobile="+rencaiInfo.getMobile()+"&rcid="+memberguid+"&qyid="+Const.getUserInfo();
                                            Log.d("TalentInformation3_home", "添加企业查看简历电话的信息"+parm);
                                            String url = app.requestCompanyUrl + VollayUtil.encodeUrl(parm);
                                            Log.d("TalentInformation3_home", url);
                                            NetWorkUtils.getMyAPIService().getInfo(url).subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseRes>() {
                                                @Override
                                                public void onCompleted() {

                                                }
                                                @Override
                                                public void onError(Throwable e) {

                                                    Toast.makeText(TalentInformation3_homepage3.this, "请求失败,请检查网络", Toast.LENGTH_LONG).show();
                                                    dialog.dismiss();
                                                }
                                                @Override
                                                public void onNext(BaseRes baseRes) {
                                                    if(baseRes.getState()==1){
                                                        Log.d("TalentInformation3_home", "查看成功");
                                                        phone2.setText(rencaiInfo.getMobile());//手机号
                                                        //设置字体颜色
                                                        phone2.setTextColor(Color.BLUE);
                                                        yan.setVisibility(View.GONE);
                                                        dianjichakan.setVisibility(View.GONE);
                                                        phone2.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                Intent intent = new Intent(Intent.ACTION_DIAL,
                                                                        Uri.parse("tel:" + rencaiInfo.getMobile()));
                                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                startActivity(intent);
                                                            }
                                                        });
                                                    }else{
                                                        // A reply with any state other than 1 keeps the
                                                        // number masked and shows the same text as a network
                                                        // failure.
                                                        Toast.makeText(TalentInformation3_homepage3.this, "请求失败,请检查网络", Toast.LENGTH_LONG).show();
                                                    }
                                                    // The confirmation closes after any server reply;
                                                    // onError closes it as well.
                                                    dialog.dismiss();
                                                }
                                            });
                                        }
                                    }
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    }).show();
                }
                break;
           case R.id.yaoqing://邀请面试
               // Shows the dialog built in initView; the wheels and leftStr/rightStr keep their
               // last values between openings.
               customDialog.show();
               break;
        }
    }
}
