/*
 * Shows the detail screen for an interviewed candidate by combining the list item passed in the
 * intent with two server requests. initData takes the serialized item from the "item" extra and
 * fills the header rows from it. It then starts getRenCaiDetail for the profile and getPingjia for
 * the evaluation, without waiting for either. Both requests run on the io scheduler and deliver on
 * the main thread so their observers can write views. They are held in subscriptions, which
 * onDestroy cancels before ButterKnife clears the bound fields. The loader stays up until the
 * profile succeeds, and the evaluation block appears only for a success code.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.entity.Fragment1Bean;
import com.example.admin.dongdaoz_business.entity.RencaiInfo;
import com.example.admin.dongdaoz_business.entity.RencaiPingjia;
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

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Serves as its own click listener, but initListener registers it only on the back button and the
 * more link. The avatar gets a separate listener once profile data arrives.
 */
public class YiMianShiDetailActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.ibBack)
    ImageButton ibBack;
    @Bind(R.id.tv_title_homepage)
    TextView tv_title_homepage;
    @Bind(R.id.tvSave)
    TextView tvSave;
    @Bind(R.id.imgShare)
    ImageView imgShare;
    @Bind(R.id.zhiwei)
    TextView tv_zhiwei;
    @Bind(R.id.zhiwei2)
    TextView zhiwei2;
    @Bind(R.id.renzheng)
    ImageView renzheng;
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
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.loadingview)
    LoadingView loadingView;
    @Bind(R.id.tv_pingjia)
    TextView tv_pingjia;
    @Bind(R.id.ratingbarpingj)
    RatingBar ratingbarpingj;
    @Bind(R.id.tv_shangjin)
    TextView tv_shangjin;
    @Bind(R.id.tv_shangjin2)
    TextView tv_shangjin2;
    @Bind(R.id.tv_shangjin3)
    TextView tv_shangjin3;
    @Bind(R.id.tv_status1)
    TextView tv_status1;
    @Bind(R.id.tv_status2)
    TextView tv_status2;
    @Bind(R.id.tv_status3)
    TextView tv_status3;
    @Bind(R.id.tv_status4)
    TextView tv_status4;
    @Bind(R.id.tv_status5)
    TextView tv_status5;
    @Bind(R.id.rl_pingjia)
    RelativeLayout rl_pingjia;
    /**
     * Candidate id sent in the profile request and passed on by the more link. It stays empty when
     * no item extra was given, and the profile request is still sent with the empty value.
     */
    private String memberguid = "";
    /**
     * List entry from the previous screen. It is null when the extra is missing; in that case the
     * header rows keep their layout text and getPingjia sends nothing.
     */
    private Fragment1Bean.ListBean item;
    /**
     * Owns both network subscriptions. Cancelling it in onDestroy keeps late responses from
     * writing to view fields that unbind sets to null.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Profile from the last successful response. The avatar click listener reads it at click time,
     * not at the moment the listener is set.
     */
    private RencaiInfo.ListBean rencaiInfo;
    /**
     * Comes from the "position" extra, default 0, and is used only as an argument to
     * ItemUtil.setHeadImg2 when the profile has no avatar URL.
     */
    private int position = 0;
    private List<RencaiInfo> mlist = new ArrayList<RencaiInfo>();
    List<RencaiInfo.ListBean.ResumegongzuosBean> gongzuoList = new ArrayList<RencaiInfo.ListBean.ResumegongzuosBean>();
    List<RencaiInfo.ListBean.ResumejiaoyusBean> edulist = new ArrayList<RencaiInfo.ListBean.ResumejiaoyusBean>();
    private String alertcontent = "";
    private String zhiwei = "";

    private AlertDialog dialog;
    private AlertDialog mydialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
        ButterKnife.unbind(this);
    }

    @Nullable
    @Override
    public void setMyContentView() {
        setContentView(R.layout.activity_yimianshidetail);
        // Must follow setContentView, because the binder looks views up in the inflated layout and
        // throws if a required id is missing.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        tv_title_homepage.setText("已面试人才");
    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        // getSerializableExtra returns null when the extra is absent, so every later use of item
        // is either inside this check or guarded in getPingjia.
        item = (Fragment1Bean.ListBean) intent.getSerializableExtra("item");
        if (item != null) {
            memberguid = item.getRencaiid();
            zhiwei2.setText(item.getBiaoti());

            // A membertype of 1 shows the badge. Any other value removes it from the layout with
            // GONE, so it takes no space.
            if (1 == item.getMembertype()) {
                renzheng.setVisibility(View.VISIBLE);
            } else {
                renzheng.setVisibility(View.GONE);
            }
            mianshitime2.setText(item.getZhiweicn());
            // A qystatus of 2 selects the first label, and any other value selects the second.
            if (2 == item.getQystatus()) {
                mianshistste2.setText("系统代评价");
            } else {
                mianshistste2.setText("企业已评价");
            }
            mianshitimenew2.setText(item.getYuyuetime());
        }
        position = getIntent().getIntExtra("position", 0);
        // Both calls return right after subscribing, so the two responses can arrive in either
        // order. Each response updates only its own views.
        getRenCaiDetail();
        getPingjia();
    }

    /**
     * Loads the company's evaluation for this job and candidate. It reads the job and candidate
     * ids straight from item, so without an item nothing is asked.
     */
    private void getPingjia() {
        // INVISIBLE keeps the block's space while waiting. It becomes VISIBLE on code 0001 and
        // GONE on any other code. An error or a null response leaves it invisible.
        rl_pingjia.setVisibility(View.INVISIBLE);
        if (item == null) {
            return;
        }
        // The raw query carries the job id, the candidate id and Const.getUserInfo() as entID.
        // StringUtil.encodeUrl encodes it as a whole and the result is appended to
        // requestCompanyUrlNew. The profile request differs: it uses VollayUtil.encodeUrl and
        // requestCompanyUrl.
        String parms="parm=GetEntCommentInfo&jobID="+item.getJobid()+"&userID="+item.getRencaiid()+"&entID="+Const.getUserInfo();
        Log.d("YiMianShiDetailActivity","评价信息："+parms);
        String url1 = app.requestCompanyUrlNew + StringUtil.encodeUrl(parms);
        Log.d("YiMianShiDetailActivity",url1);
        // subscribeOn moves the request onto the io scheduler, and observeOn brings callbacks back
        // to the main thread, which the view updates in onNext require.
        subscriptions.add(NetWorkUtils.getMyAPIService().getRencaiPingjia(url1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RencaiPingjia>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RencaiPingjia info) {
                        if (info != null) {
                            // Only code 0001 counts as success. Any other code hides the block and
                            // shows a short toast.
                            if ("0001".equals(info.getCode())) {
                                rl_pingjia.setVisibility(View.VISIBLE);
                                // Only the first entry of the data list is displayed.
                                RencaiPingjia.DataBean dataBean = info.getData().get(0);
                                String flower = dataBean.getFlower();
                                //星星数量
                                int flower2 = Integer.valueOf(flower);
                                ratingbarpingj.setStar(flower2);
                                //赏金数量
                                if (" ".equals(dataBean.getRewardmoney())|| TextUtils.isEmpty(dataBean.getRewardmoney()) ||"0.0".equals(dataBean.getRewardmoney())|| "0".equals(dataBean.getRewardmoney())) {
                                    tv_shangjin.setVisibility(View.INVISIBLE);
                                    tv_shangjin2.setVisibility(View.INVISIBLE);
                                    tv_shangjin3.setVisibility(View.INVISIBLE);
                                }else{
                                    tv_shangjin.setVisibility(View.VISIBLE);
                                    tv_shangjin2.setVisibility(View.VISIBLE);
                                    tv_shangjin3.setVisibility(View.VISIBLE);
                                    tv_shangjin2.setText(dataBean.getRewardmoney());
                                }

                                //评价
                                if(TextUtils.isEmpty(dataBean.getContent())) {
                                    tv_pingjia.setText("暂无评价");
                                }else{
                                    tv_pingjia.setText(dataBean.getContent());
                                }
                                //评价标签
                                List<TextView> viewlist=new ArrayList<>();
                                viewlist.add(tv_status1);
                                viewlist.add(tv_status2);
                                viewlist.add(tv_status3);
                                viewlist.add(tv_status4);
                                viewlist.add(tv_status5);
                                String commentlable = dataBean.getCommentlable();
                                if (TextUtils.isEmpty(commentlable)) {
                                    for (TextView view : viewlist) {
                                        view.setVisibility(View.GONE);
                                    }
                                }else{
                                    // Labels are comma-separated. For example, "a,b,c" gives
                                    // length 3, so the first three views get text and show, and
                                    // the last two go GONE. A length of 0 or above 5 matches no
                                    // case and leaves the views as they were.
                                    String[] split = commentlable.split(",");
                                    switch (split.length) {
                                        case 1:
                                            viewlist.get(0).setText(split[0]);
                                            for (int i = 0; i < 1; i++) {
                                                viewlist.get(i).setVisibility(View.VISIBLE);
                                            }
                                            for (int i = 1; i < viewlist.size(); i++) {
                                                viewlist.get(i).setVisibility(View.GONE);
                                            }
                                            break;
                                        case 2:
                                            viewlist.get(0).setText(split[0]);
                                            viewlist.get(1).setText(split[1]);
                                            for (int i = 0; i < 2; i++) {
                                                viewlist.get(i).setVisibility(View.VISIBLE);
                                            }
                                            for (int i = 2; i < viewlist.size(); i++) {
                                                viewlist.get(i).setVisibility(View.GONE);
                                            }
                                            break;
                                        case 3:
                                            viewlist.get(0).setText(split[0]);
                                            viewlist.get(1).setText(split[1]);
                                            viewlist.get(2).setText(split[2]);
                                            for (int i = 0; i < 3; i++) {
                                                viewlist.get(i).setVisibility(View.VISIBLE);
                                            }
                                            for (int i = 3; i < viewlist.size(); i++) {
                                                viewlist.get(i).setVisibility(View.GONE);
                                            }
                                            break;
                                        case 4:
                                            viewlist.get(0).setText(split[0]);
                                            viewlist.get(1).setText(split[1]);
                                            viewlist.get(2).setText(split[2]);
                                            viewlist.get(3).setText(split[3]);
                                            for (int i = 0; i < 4; i++) {
                                                viewlist.get(i).setVisibility(View.VISIBLE);
                                            }
                                            for (int i = 4; i < viewlist.size(); i++) {
                                                viewlist.get(i).setVisibility(View.GONE);
                                            }
                                            break;
                                        // All five views are used here, so none need hiding.
                                        case 5:
                                            viewlist.get(0).setText(split[0]);
                                            viewlist.get(1).setText(split[1]);
                                            viewlist.get(2).setText(split[2]);
                                            viewlist.get(3).setText(split[3]);
                                            viewlist.get(4).setText(split[4]);
                                            for (int i = 0; i < 5; i++) {
                                                viewlist.get(i).setVisibility(View.VISIBLE);
                                            }
                                            break;

                                    }
                                }
                            }else{
                                rl_pingjia.setVisibility(View.GONE);
                                Toast.makeText(app,"未能获取到相关评价信息",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }));

    }

    /**
     * Requests the candidate's profile by memberguid and fills the body with it. The scroll view
     * is shown only after a successful response has been applied.
     */
    private void getRenCaiDetail() {
        // The loader stays up and the body stays hidden for the whole request. Only the success
        // path in onNext reverses both.
        loadingView.setVisibility(View.VISIBLE);
        scrollview.setVisibility(View.GONE);
        String parm = "parm=" + "GetRencaiinfoByMeguidNew&memberguid=" + memberguid + "&qymemberguid=" + Const.getUserInfo();
        Log.d("TalentInformation3_home", "查询简历详细信息（新）" + parm);
        String derparm = VollayUtil.encodeUrl(parm);
        String url = app.requestCompanyUrl + derparm;
        Log.d("TalentInformation3_home", url);
        subscriptions.add(NetWorkUtils.getMyAPIService().getRenCaiinfo(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RencaiInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the loader and shows a toast, but the body stays GONE, so none of
                        // the profile is shown.
                        loadingView.setVisibility(View.GONE);
                        Toast.makeText(YiMianShiDetailActivity.this, "请求失败,请检查网络", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(final RencaiInfo info) {
                        // A null response or a state other than 1 returns at once, leaving the
                        // loader showing and the body hidden.
                        if (info == null || info.getState() != 1) {
                            return;
                        }
                        Log.d("TalentInformation3_home", "info:" + info);
                        rencaiInfo = info.getList();
                        if (rencaiInfo != null) {
                            alertcontent = rencaiInfo.getAlertcontent();
                            zhiwei = rencaiInfo.getZhiweicn();
                            name2.setText(rencaiInfo.getRealname());
                            // An empty or "0" rating shows 2 stars. Otherwise the text is parsed:
                            // "3.5" sets 3.5 stars. Text that cannot be parsed only prints the
                            // stack trace and leaves the bar unchanged.
                            if (TextUtils.isEmpty(rencaiInfo.getXingji()) || "0".equals(rencaiInfo.getXingji())) {
                                ratingbar.setStar(2.0f);
                            } else {
                                try {
                                    float num = Float.parseFloat(rencaiInfo.getXingji());
                                    ratingbar.setStar(num);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }

                            }
                            // With no avatar URL, ItemUtil.setHeadImg2 receives the sex and
                            // position. Otherwise ImageLoader loads the URL into icon using the
                            // display options.
                            if (TextUtils.isEmpty(rencaiInfo.getTouxiang())) {
                                ItemUtil.setHeadImg2(rencaiInfo.getSex(), position, icon);
                            } else {
                                ImageLoader.getInstance().displayImage(rencaiInfo.getTouxiang(), icon, options);
                            }
                            // Opens BigIconActivity with the avatar URL and the sex. The URL may
                            // be empty when the placeholder branch above was taken.
                            icon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent it = new Intent(YiMianShiDetailActivity.this, BigIconActivity.class);
                                    it.putExtra("icon", rencaiInfo.getTouxiang());
                                    it.putExtra("sex", rencaiInfo.getSex());
                                    startActivity(it);
                                }
                            });
                            // Uses an exact match on the sex text. Any other value, null included,
                            // gets the girl icon.
                            if ("男".equals(rencaiInfo.getSex())) {
                                iv_sex.setImageResource(R.mipmap.boy);
                            } else {
                                iv_sex.setImageResource(R.mipmap.girl);
                            }

                            // Age is the current calendar year minus the birth year, ignoring
                            // month and day, so before the birthday it reads one year high. A
                            // birth year of 0 or less leaves age2 untouched.
                            int birthYear = rencaiInfo.getChushengnianfen();
                            if (birthYear > 0) {
                                Calendar c = Calendar.getInstance();
                                int cur_year = c.get(Calendar.YEAR);
                                int age = cur_year - birthYear;
                                age2.setText(age + "岁");
                            }

                            sex2.setText(rencaiInfo.getSex());
                            xueli2.setText(rencaiInfo.getXuelicn());
                            // An empty or "0" work-years value shows the fresh-graduate label. Any
                            // other value gets the year suffix, so "3" becomes "3年".
                            if ("".equals(rencaiInfo.getGongzuonianfen()) || "0".equals(rencaiInfo.getGongzuonianfen())) {
                                jingyan2.setText("应届毕业生");
                            } else {
                                jingyan2.setText(rencaiInfo.getGongzuonianfen() + "年");
                            }
                            status2.setText(rencaiInfo.getZhuangtaicn());
                            phone2.setText(rencaiInfo.getMobile());
                            phone2.setTextColor(Color.BLUE);
                            // Reached only when state is 1 and the list is present. Every other
                            // onNext path leaves the loader up.
                            loadingView.setVisibility(View.GONE);
                            scrollview.setVisibility(View.VISIBLE);
                        }

                    }
                }));


    }

    /**
     * Only back and more are registered here. The avatar's listener is attached inside the profile
     * callback.
     */
    @Override
    public void initListener() {
        ibBack.setOnClickListener(this);
        seemore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibBack:
                finish();
                break;
            case R.id.seemore:
                // Passes the candidate id, which is empty if no item came in, along with the fixed
                // from value yimianshidetail.
                Intent intent = new Intent(YiMianShiDetailActivity.this, TalentInformation3_homepage3.class);
                intent.putExtra("memberguid", memberguid);
                intent.putExtra("from", "yimianshidetail");
                startActivity(intent);
                break;
        }
    }
}
