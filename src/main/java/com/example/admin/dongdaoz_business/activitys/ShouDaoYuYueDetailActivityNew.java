/*
 * Shows one appointment record and the person it concerns, filled in two stages. initData reads
 * the list item passed in the intent under "item" and sets the appointment fields at once.
 * getRenCaiDetail then requests the person's full record on an IO thread. On the main thread it
 * fills name, rating, avatar, sex, age, education, experience, status and phone. A loading view
 * covers the scroll content until a reply arrives with state 1. The back button closes the screen,
 * seemore opens a profile screen with the same memberguid, and onDestroy cancels the request
 * before releasing the views.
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
import com.example.admin.dongdaoz_business.provider.Const;
import com.example.admin.dongdaoz_business.utils.ItemUtil;
import com.example.admin.dongdaoz_business.utils.NetWorkUtils;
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
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The class is its own OnClickListener, so one onClick switch on view id serves both listeners set
 * in initListener.
 */
public class ShouDaoYuYueDetailActivityNew extends BaseActivity implements View.OnClickListener {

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
    private AlertDialog dialog;
    private AlertDialog mydialog;
    /**
     * Defaults to empty and stays empty when no "item" extra arrives. In that case the empty value
     * is sent in the request and passed on by seemore.
     */
    private String memberguid = "";
    private Fragment1Bean.ListBean item;
    /**
     * Taken from the intent, 0 when absent. It is used only to pick a built-in avatar when the
     * record has no picture URL.
     */
    private int position = 0;
    /**
     * Holds the last received record. The avatar click listener reads it when clicked, not when
     * the listener is set.
     */
    private RencaiInfo.ListBean rencaiInfo;
    private List<RencaiInfo> mlist = new ArrayList<>();
    List<RencaiInfo.ListBean.ResumegongzuosBean> gongzuoList = new ArrayList<>();
    List<RencaiInfo.ListBean.ResumejiaoyusBean> edulist = new ArrayList<>();
    private String alertcontent = "";
    private String zhiwei = "";
    /**
     * Kept so onDestroy can cancel the request; it is null until getRenCaiDetail runs.
     */
    private Subscription subscription;

    @Nullable
    @Override
    public void setMyContentView() {
        // The layout must be inflated before ButterKnife.bind, because the binder looks up every
        // view and throws if any is missing.
        setContentView(R.layout.activity_shoudaoyuyuedetail);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        tv_title_homepage.setText("预约详情");
    }

    @Override
    public void initData() {
        // Read first because its rencaiid supplies memberguid for the request. When the extra is
        // missing, the header fields keep their layout defaults.
        item = (Fragment1Bean.ListBean) getIntent().getSerializableExtra("item");
        if (item != null) {
            memberguid = item.getRencaiid();

            zhiwei2.setText(item.getBiaoti());
            // A membertype of 1 shows the renzheng image. Any other value hides it and frees its
            // layout space.
            if (1 == item.getMembertype()) {
                renzheng.setVisibility(View.VISIBLE);
            } else {
                renzheng.setVisibility(View.GONE);
            }
            mianshitime2.setText(item.getZhiweicn());
            // The constant is on the left, so a null status falls to the last branch. "0" and "1"
            // select the two messages about the job seeker's own booking or acceptance, and any
            // other value selects the customer-service message.
            if ("0".equals(item.getNewstatus())) {
                mianshistste2.setText("求职者已经预约,等待求职者参加面试");
            } else if ("1".equals(item.getNewstatus())) {
                mianshistste2.setText("求职者已接受邀约，等待求职者参加面试");
            } else {
                mianshistste2.setText("客服派送,等待求职者参加面试");
            }
            mianshitimenew2.setText(item.getYuyuetime());
        }

        // Defaults to 0 when the caller passed no position.
        position = getIntent().getIntExtra("position", 0);

        // Called last so that memberguid is already set from the item.
        getRenCaiDetail();
    }

    //查询人才详细信息
    private void getRenCaiDetail() {
        // The content stays hidden behind the loading view until onNext receives state 1 with a
        // non-null list. Other states leave this as set; an error removes the loading view.
        loadingView.setVisibility(View.VISIBLE);
        scrollview.setVisibility(View.GONE);

        // For memberguid abc this gives parm=GetRencaiinfoByMeguidNew&memberguid=abc&qymemberguid=
        // followed by Const.getUserInfo(). The whole query, not each value, then goes through
        // VollayUtil.encodeUrl.
        String parm = "parm=GetRencaiinfoByMeguidNew" + "&memberguid=" + memberguid + "&qymemberguid=" + Const.getUserInfo();
        Log.d("TalentInformation3_home", "查询简历详细信息（新）" + parm);
        final String url = app.requestCompanyUrl + VollayUtil.encodeUrl(parm);
        Log.d("TalentInformation3_home", url);

        // subscribeOn runs the request on an IO thread. observeOn delivers every callback on the
        // main thread, which the view updates in onNext and onError need.
        subscription = NetWorkUtils.getMyAPIService().getRenCaiinfo(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RencaiInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Only the loading view is removed and the scroll view stays gone, so a failed
                    // request leaves an empty screen with a toast.
                    @Override
                    public void onError(Throwable e) {
                        loadingView.setVisibility(View.GONE);
                        Toast.makeText(ShouDaoYuYueDetailActivityNew.this, "请求失败,请检查网络", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(RencaiInfo info) {
                        if (null != info && info.getState() == 1) {
                            Log.d("TalentInformation3_home", "info:" + info);

                            rencaiInfo = info.getList();
                            if (null != rencaiInfo) {
                                alertcontent = rencaiInfo.getAlertcontent();
                                zhiwei = rencaiInfo.getZhiweicn();
                                name2.setText(rencaiInfo.getRealname());

                                // For example, "3.5" shows 3.5 stars, and an empty value or "0"
                                // shows the 2.0 default. A non-numeric value such as "x" throws,
                                // is caught, and leaves the bar as it was.
                                if (!TextUtils.isEmpty(rencaiInfo.getXingji()) && !"0".equals(rencaiInfo.getXingji())) {
                                    //星级
                                    try {
                                        float num = Float.parseFloat(rencaiInfo.getXingji());
                                        ratingbar.setStar(num);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    ratingbar.setStar(2.0f);
                                }
                                // With no avatar URL, ItemUtil chooses a built-in head image from
                                // sex and position. Otherwise the URL is loaded into icon with the
                                // inherited options.
                                if (TextUtils.isEmpty(rencaiInfo.getTouxiang())) {
                                    ItemUtil.setHeadImg2(rencaiInfo.getSex(), position, icon);
                                } else {
                                    ImageLoader.getInstance().displayImage(rencaiInfo.getTouxiang(), icon, options);
                                }
                                // The listener forwards the current URL and sex, so the larger
                                // view receives the same possibly empty URL when there is no
                                // avatar.
                                icon.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent it = new Intent(ShouDaoYuYueDetailActivityNew.this, BigIconActivity.class);
                                        it.putExtra("icon", rencaiInfo.getTouxiang());
                                        it.putExtra("sex", rencaiInfo.getSex());
                                        startActivity(it);
                                    }
                                });
                                // Only the exact string 男 selects the boy icon. Any other value,
                                // null included, gets the girl icon.
                                if ("男".equals(rencaiInfo.getSex())) {
                                    iv_sex.setImageResource(R.mipmap.boy);
                                } else {
                                    iv_sex.setImageResource(R.mipmap.girl);
                                }
                                // Age is only the difference in years, ignoring month and day. A
                                // birth year of Y-30 in calendar year Y shows 30岁. A value of 0 or
                                // less leaves age2 unchanged.
                                int birthYear = rencaiInfo.getChushengnianfen();
                                if (birthYear > 0) {
                                    Calendar c = Calendar.getInstance();
                                    int cur_year = c.get(Calendar.YEAR);
                                    int age = cur_year - birthYear;
                                    age2.setText(age + "岁");
                                }
                                sex2.setText(rencaiInfo.getSex());
                                xueli2.setText(rencaiInfo.getXuelicn());
                                // An empty string or "0" shows the fresh-graduate label; "3" shows
                                // 3年.
                                if ("".equals(rencaiInfo.getGongzuonianfen()) || "0".equals(rencaiInfo.getGongzuonianfen())) {
                                    jingyan2.setText("应届毕业生");
                                } else {
                                    jingyan2.setText(rencaiInfo.getGongzuonianfen() + "年");
                                }
                                status2.setText(rencaiInfo.getZhuangtaicn());
                                phone2.setText(rencaiInfo.getMobile());
                                phone2.setTextColor(Color.BLUE);
                                // The content becomes visible only here, after every field above
                                // has been set.
                                loadingView.setVisibility(View.GONE);
                                scrollview.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    @Override
    public void initListener() {
        // Only these two views get clicks, and onClick's switch handles exactly their two ids.
        ibBack.setOnClickListener(this);
        seemore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibBack:
                finish();
                break;
            // Passes memberguid, possibly empty, so the opened screen loads the same person, along
            // with the fixed from tag shoudaoyuyuedetail.
            case R.id.seemore:
                Intent intent = new Intent(ShouDaoYuYueDetailActivityNew.this, TalentInformation3_homepage3.class);
                intent.putExtra("memberguid", memberguid);
                intent.putExtra("from","shoudaoyuyuedetail");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing first stops later callbacks. Otherwise they would write into views that
        // ButterKnife.unbind sets to null on the next step.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        ButterKnife.unbind(this);
    }
}
