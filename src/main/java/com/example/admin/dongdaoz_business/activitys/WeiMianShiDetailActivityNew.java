/*
 * Shows the record of a candidate who missed an interview. It combines data passed in the starting
 * Intent with a candidate profile fetched over the network. initData reads the interview item from
 * the Intent, fills the header views and stores memberguid. It then starts getRenCaiDetail, which
 * requests the profile off the main thread and fills the detail views on it. memberguid is shared
 * by that request and the "see more" button. The request's Subscription is kept so that onDestroy
 * can cancel it before the views are cleared.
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

public class WeiMianShiDetailActivityNew extends BaseActivity implements View.OnClickListener {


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
    /**
     * Starts as "" rather than null. If no item arrives, the request URL and the seemore extra
     * then carry an empty id instead of the text "null".
     */
    private String memberguid = "";
    /**
     * List position from the caller. It is only used to pick the placeholder avatar when the
     * profile has no photo.
     */
    private int position = 0;
    private List<RencaiInfo> mlist = new ArrayList<>();

    List<RencaiInfo.ListBean.ResumegongzuosBean> gongzuoList = new ArrayList<>();
    List<RencaiInfo.ListBean.ResumejiaoyusBean> edulist = new ArrayList<>();

    private AlertDialog dialog;
    private AlertDialog mydialog;
    private String alertcontent = "";
    private String zhiwei = "";
    private Fragment1Bean.ListBean item;
    private RencaiInfo.ListBean rencaiInfo;
    /**
     * Holds the single in-flight profile request so that onDestroy can cancel it.
     */
    private Subscription subscription;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing first stops a late onNext or onError from reaching views that unbind is
        // about to null.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        ButterKnife.unbind(this);
    }

    @Nullable
    @Override
    public void setMyContentView() {
        // The layout must be inflated before bind, because bind looks the views up in the current
        // content view.
        setContentView(R.layout.activity_shoudaoyuyuedetail);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Relies on setMyContentView having already bound the views, or tv_title_homepage is null
        // here.
        tv_title_homepage.setText("未面试人才");

    }

    @Override
    public void initData() {
        // If the "item" extra is missing, the header views keep their layout text and memberguid
        // stays "". The profile request is still sent.
        item = (Fragment1Bean.ListBean) getIntent().getSerializableExtra("item");
        if (item != null) {
            memberguid = item.getRencaiid();
            zhiwei2.setText(item.getBiaoti());

            // A member type of exactly 1 shows the certification badge. Any other value hides it
            // and frees its space (GONE).
            if (1 == item.getMembertype()) {

                renzheng.setVisibility(View.VISIBLE);
            } else {
                //不认证
                renzheng.setVisibility(View.GONE);
            }
            mianshitime2.setText(item.getZhiweicn());
            // A company status of 3 shows "the company confirmed the candidate did not attend".
            // Every other value shows "the system judged the candidate did not attend".
            if (3 == item.getQystatus()) {
                mianshistste2.setText("企业确认求职者未参加面试");
            } else {
                mianshistste2.setText("系统已经判定求职者未参加面试");
            }

            mianshitimenew2.setText(item.getYuyuetime());
        }
        position = getIntent().getIntExtra("position", 0);
        // Runs last so that memberguid is already set from the item when the request URL is built.
        getRenCaiDetail();
    }

    /****
     * 查询人才信息详情
     */
    private void getRenCaiDetail() {
        // The loading view stays up and the content stays hidden until onNext gets state 1 with a
        // non-null list. That branch is the only place they are swapped back; an error only
        // removes the loading view.
        loadingView.setVisibility(View.VISIBLE);
        scrollview.setVisibility(View.GONE);
		// For memberguid "abc" this gives
		// "parm=GetRencaiinfoByMeguidNew&memberguid=abc&qymemberguid=" followed by the value of
		// Const.getUserInfo().
		String parm = "parm=GetRencaiinfoByMeguidNew&memberguid=" + memberguid + "&qymemberguid=" + Const.getUserInfo();
        Log.d("TalentInformation3_home", "查询简历详细信息（新）" + parm);
        // Only the parameter string is encoded. The company base URL is prepended unchanged.
        String url = app.requestCompanyUrl +
                VollayUtil.encodeUrl(parm);
        Log.d("TalentInformation3_home", url);
        // The call runs on the io scheduler, and its results are delivered on the Android main
        // thread so the callbacks can touch views directly.
        subscription = NetWorkUtils.getMyAPIService().getRenCaiinfo(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RencaiInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The scrollview stays GONE, so after a failure the screen shows only the
                        // header and the toast.
                        loadingView.setVisibility(View.GONE);
                        Toast.makeText(WeiMianShiDetailActivityNew.this, "请求失败,请检查网络", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(RencaiInfo info) {
                        // A null response, a state other than 1 or a null list is ignored
                        // silently, and the loading view keeps spinning.
                        if (info != null && info.getState() == 1) {
                            Log.d("TalentInformation3_home", "info:" + info);
                            rencaiInfo = info.getList();
                            if (rencaiInfo != null) {
                                alertcontent = rencaiInfo.getAlertcontent();

                                zhiwei = rencaiInfo.getZhiweicn();

                                name2.setText(rencaiInfo.getRealname());


                                // An empty or "0" rating shows 2 stars. Otherwise the text is
                                // parsed, so "3.5" shows 3.5 stars.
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


                                // Without a photo URL, ItemUtil picks a placeholder from the sex
                                // and list position. Otherwise ImageLoader loads the URL with the
                                // options object.
                                if (TextUtils.isEmpty(rencaiInfo.getTouxiang())) {
                                    ItemUtil.setHeadImg2(rencaiInfo.getSex(), position, icon);
                                } else {
                                    ImageLoader.getInstance().displayImage(rencaiInfo.getTouxiang(), icon, options);
                                }


                                // The listener reads the rencaiInfo field at click time, so it
                                // opens BigIconActivity with the latest loaded photo URL and sex.
                                // That URL may be empty.
                                icon.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent it = new Intent(WeiMianShiDetailActivityNew.this, BigIconActivity.class);
                                        it.putExtra("icon", rencaiInfo.getTouxiang());
                                        it.putExtra("sex", rencaiInfo.getSex());
                                        startActivity(it);
                                    }
                                });

                                // Only the exact string "男" shows the boy icon. Any other value,
                                // including null, shows the girl icon.
                                if ("男".equals(rencaiInfo.getSex())) {
                                    iv_sex.setImageResource(R.mipmap.boy);
                                } else {
                                    iv_sex.setImageResource(R.mipmap.girl);
                                }


                                // Age is the current calendar year minus the birth year, ignoring
                                // the birthday. A birth year 30 years back shows "30岁". A value of
                                // 0 or less leaves age2 unchanged.
                                int birthYear = rencaiInfo.getChushengnianfen();
                                if (birthYear > 0) {
                                    Calendar c = Calendar.getInstance();
                                    int cur_year = c.get(Calendar.YEAR);
                                    int age = cur_year - birthYear;
                                    age2.setText(age + "岁");
                                }


                                sex2.setText(rencaiInfo.getSex());

                                xueli2.setText(rencaiInfo.getXuelicn());

                                // "5" shows "5年". An empty string or "0" shows "应届毕业生" (fresh
                                // graduate).
                                if (!"".equals(rencaiInfo.getGongzuonianfen()) && !"0".equals(rencaiInfo.getGongzuonianfen())) {
                                    jingyan2.setText(rencaiInfo.getGongzuonianfen() + "年");
                                } else {
                                    jingyan2.setText("应届毕业生");
                                }


                                status2.setText(rencaiInfo.getZhuangtaicn());
                                phone2.setText(rencaiInfo.getMobile());
                                phone2.setTextColor(Color.BLUE);


                                // The only place the loading view is removed on success and the
                                // content shown.
                                loadingView.setVisibility(View.GONE);
                                scrollview.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * Only the back button and seemore are wired here. Clicks on the other views reach onClick
     * only if set elsewhere.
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
            // Opens the full profile screen for the same memberguid, tagged with the
            // "weimianshidetail" source so that screen can tell where it was opened from.
            case R.id.seemore:
                Intent intent = new Intent(this, TalentInformation3_homepage3.class);
                intent.putExtra("memberguid", memberguid);
                intent.putExtra("from", "weimianshidetail");
                startActivity(intent);
                break;
        }
    }


}
