/*
 * Shows one candidate's résumé for an interview entry and lets the user reveal and dial the
 * candidate's phone number. initData reads the intent extras and calls getRenCaiDetail, which
 * fetches the record over the network off the main thread. Its onNext fills the profile views, the
 * work and education lists, the self-introduction and an optional video, and stores rencaiInfo and
 * alertcontent. The click handler later reads those two fields for the head-image preview and for
 * the reveal dialog. That dialog sends a second request and, if it succeeds, shows the real number
 * with a tap-to-dial action.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.example.admin.dongdaoz_business.adapter.CommonAdapter2;
import com.example.admin.dongdaoz_business.adapter.ViewHolder;
import com.example.admin.dongdaoz_business.entity.BaseRes;
import com.example.admin.dongdaoz_business.entity.Fragment1Bean;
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
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the click listener for the back button, the invite text, the reveal text and the head
 * image, which are registered in initListener and dispatched by view id in onClick.
 */
public class WeiMianShiDetailActivity extends BaseActivity implements View.OnClickListener {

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
    @Bind(R.id.ll_yaoqing)
    LinearLayout ll_yaoqing;
    @Bind(R.id.zhiwei2)
    TextView zhiwei2;
    @Bind(R.id.mianshitime2)
    TextView mianshitime2;

    /**
     * Candidate id sent as memberguid in the detail request and as rcid in the reveal request;
     * initData ends with it holding the "memberguid" intent extra.
     */
    private String memberguid = "";
    /**
     * List position taken from the intent, default 0; ItemUtil receives it to pick a fallback head
     * image and a fallback self-introduction.
     */
    private int position = 0;
    private List<RencaiInfo> mlist = new ArrayList<>();
    /**
     * Set only from a detail response whose state is 1, so it is null until then; the icon click
     * checks for this before opening the preview.
     */
    private RencaiInfo.ListBean rencaiInfo;
    /**
     * Backs the work-history adapter; it is filled once by addAll when the response carries a
     * non-null list.
     */
    List<RencaiInfo.ListBean.ResumegongzuosBean> gongzuoList = new ArrayList<>();
    /**
     * Backs the education adapter and is filled the same way as gongzuoList.
     */
    List<RencaiInfo.ListBean.ResumejiaoyusBean> edulist = new ArrayList<RencaiInfo.ListBean.ResumejiaoyusBean>();
    /**
     * Message text for the reveal dialog, copied from the detail response; it stays empty if the
     * response never arrives.
     */
    private String alertcontent = "";
    private String zhiwei = "";
    /**
     * Kept in a field so the positive button, the negative button and the reveal request callbacks
     * can all dismiss the same dialog instance.
     */
    private AlertDialog dialog;
    /**
     * Interview entry passed as the "item" extra; it supplies the position title and the
     * appointment time shown at the top.
     */
    private Fragment1Bean.ListBean item;
    /**
     * Holds the detail request so that onDestroy can unsubscribe it, which stops a late response
     * from writing to views that have been unbound.
     */
    private Subscription subscription;
    @Override
    protected void onRestart() {
        super.onRestart();
        // On return to this screen the video cover and the play button are shown again, so
        // playback can be started over, for example after the icon click paused the video.
        imgVideo.setVisibility(View.VISIBLE);
        imgPlay.setVisibility(View.VISIBLE);
        imgVideo.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing comes before unbind because the observer's callbacks write to bound views.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        ButterKnife.unbind(this);
    }

    @Nullable
    @Override
    public void setMyContentView() {
        // The layout must be set before ButterKnife.bind, because the binding looks up every @Bind
        // id in the inflated content.
        setContentView(R.layout.activity_mianshiguanli);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // The invite row is hidden on this screen, whatever the layout sets.
        ll_yaoqing.setVisibility(View.GONE);
        tv_title_homepage.setText("人才信息");
    }

    @Override
    public void initData() {
        // The cast yields null when no "item" extra was passed, and the block below is then
        // skipped.
        item = (Fragment1Bean.ListBean) getIntent().getSerializableExtra("item");
        if(item != null)
        {
            memberguid = item.getRencaiid();
            zhiwei2.setText(item.getBiaoti());
            mianshitime2.setText(item.getYuyuetime());
        }
        // This line runs after the item block, so the "memberguid" extra replaces the item's
        // rencaiid as the id that getRenCaiDetail sends.
        memberguid = getIntent().getStringExtra("memberguid");
        position = getIntent().getIntExtra("position", 0);
        getRenCaiDetail();
    }

    private void getRenCaiDetail() {
        // The content stays hidden behind the loading view until onNext has filled every field, so
        // a half-filled résumé is never shown.
        scrollview.setVisibility(View.GONE);
        loadingview.setVisibility(View.VISIBLE);
        // The query is built by string concatenation, passed through VollayUtil.encodeUrl and
        // appended to app.requestCompanyUrl; the result of Const.getUserInfo() is sent as
        // qymemberguid.
        String parm = "parm=GetRencaiinfoByMeguidNew&memberguid=" + memberguid + "&qymemberguid=" + Const.getUserInfo();
        Log.d("TalentInformation3_home", "查询简历详细信息（新）" + parm);
        String url = app.requestCompanyUrl + VollayUtil.encodeUrl(parm);
        Log.d("TalentInformation3_home", url);
        // The request runs on the io scheduler and its callbacks run on the main thread, since
        // every callback touches views.
        subscription = NetWorkUtils.getMyAPIService().getRenCaiinfo(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RencaiInfo>() {

                    @Override
                    public void onCompleted() {
                        // onCompleted follows onNext. If the loading view is still visible, onNext
                        // did not reach its last step because info was null, the state was not 1
                        // or the list was null, so this case is reported as a failed request.
                        if (loadingview.getVisibility() == View.VISIBLE) {
                            loadingview.setVisibility(View.GONE);
                            Toast.makeText(WeiMianShiDetailActivity.this, "请求失败,请检查网络", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error onCompleted is not called, so the loading view is hidden and
                        // the failure message is shown here.
                        loadingview.setVisibility(View.GONE);
                        Toast.makeText(WeiMianShiDetailActivity.this, "请求失败,请检查网络", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(RencaiInfo info) {
                        if (info != null && info.getState() == 1) {
                            Log.d("TalentInformation3_home", "info:" + info);
                            rencaiInfo = info.getList();
                            if (rencaiInfo != null) {
                                alertcontent = rencaiInfo.getAlertcontent();
                                zhiwei = rencaiInfo.getZhiweicn();
                                name2.setText(rencaiInfo.getRealname());
                                // A star value such as "3.5" gives 3.5 stars and an empty or "0"
                                // value gives 2.0. A value that Float.parseFloat rejects is only
                                // logged and leaves the bar as it was.
                                if (!TextUtils.isEmpty(rencaiInfo.getXingji()) && !"0".equals(rencaiInfo.getXingji())) {
                                    try {
                                        float i = Float.parseFloat(rencaiInfo.getXingji());
                                        ratingbar.setStar(i);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    ratingbar.setStar(2.0f);
                                }
                                // With no head image URL, ItemUtil picks a default from sex and
                                // position; otherwise the URL is loaded with the display options
                                // from BaseActivity.
                                if (TextUtils.isEmpty(rencaiInfo.getTouxiang())) {
                                    ItemUtil.setHeadImg2(rencaiInfo.getSex(), position, icon);
                                } else
                                    ImageLoader.getInstance().displayImage(rencaiInfo.getTouxiang(), icon, options);
                                // Any value other than "男", null included, gets the girl icon.
                                if ("男".equals(rencaiInfo.getSex())) {
                                    iv_sex.setImageResource(R.mipmap.boy);
                                } else {
                                    iv_sex.setImageResource(R.mipmap.girl);
                                }
                                // Age is the current calendar year minus the birth year, so a
                                // birth year 30 less than the current year shows "30岁". A birth
                                // year of zero or below leaves age2 unchanged.
                                int birthYear = rencaiInfo.getChushengnianfen();
                                if (birthYear > 0) {
                                    Calendar c = Calendar.getInstance();
                                    int cur_year = c.get(Calendar.YEAR);
                                    int age = cur_year - birthYear;
                                    age2.setText(age + "岁");
                                }
                                sex2.setText(rencaiInfo.getSex());
                                xueli2.setText(rencaiInfo.getXuelicn());
                                // A value of "3" shows "3年", while "" or "0" shows the
                                // fresh-graduate label.
                                if (!("".equals(rencaiInfo.getGongzuonianfen())) && !("0".equals(rencaiInfo.getGongzuonianfen()))) {
                                    jingyan2.setText(rencaiInfo.getGongzuonianfen() + "年");
                                } else {
                                    jingyan2.setText("应届毕业生");
                                }
                                status2.setText(rencaiInfo.getZhuangtaicn());
                                // A mobilestatus of 1 means the number is already viewable: it is
                                // shown in blue, the eye icon and the reveal text are hidden, and
                                // a tap opens the dialer. Any other status shows a masked number
                                // and keeps the reveal text visible.
                                if (rencaiInfo.getMobilestatus() == 1) {
                                    phone2.setText(rencaiInfo.getMobile());
                                    phone2.setTextColor(Color.BLUE);
                                    yan.setVisibility(View.GONE);
                                    dianjichakan.setVisibility(View.GONE);
                                    phone2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // ACTION_DIAL only opens the dialer with the number
                                            // filled in and does not place the call.
                                            Intent intent1 = new Intent(Intent.ACTION_DIAL,
                                                    Uri.parse("tel:" + rencaiInfo.getMobile()));
                                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent1);
                                        }
                                    });
                                } else {
                                    phone2.setText("***********");
                                    yan.setVisibility(View.VISIBLE);
                                    dianjichakan.setVisibility(View.VISIBLE);
                                }
                                // A salary of "0" or "" is shown as negotiable.
                                if (!"0".equals(rencaiInfo.getQiwangyuexin()) && !"".equals(rencaiInfo.getQiwangyuexin())) {
                                    qiwangxinzi2.setText(rencaiInfo.getQiwangyuexin());
                                } else {
                                    qiwangxinzi2.setText("面议");
                                }
                                // An empty position name falls back to a fixed default label.
                                if (TextUtils.isEmpty(rencaiInfo.getZhiweicn())) {
                                    qiwangzhiwei2.setText("销售代表");
                                } else
                                    qiwangzhiwei2.setText(rencaiInfo.getZhiweicn());
                                qiwangcity2.setText(rencaiInfo.getDiqucn());
                                // The job type is always set to the same fixed full-time text,
                                // whatever the response contains.
                                jobtype2.setText("全职");
                                // Only a null list hides the list and shows the no-work-history
                                // text; an empty list still gets an adapter, which simply shows no
                                // rows.
                                if (rencaiInfo.getResumegongzuos() == null) {
                                    worklistview.setVisibility(View.GONE);
                                    tvNowork.setText("该人才尚未填写相关工作经历哦！");
                                } else {
                                    gongzuoList.addAll(rencaiInfo.getResumegongzuos());
                                    // Each row shows the start and end year-months joined by "-",
                                    // the company and the position joined by "/", and the category
                                    // text.
                                    worklistview.setAdapter(new CommonAdapter2<RencaiInfo.ListBean.ResumegongzuosBean>(WeiMianShiDetailActivity.this, gongzuoList, R.layout.workinfo2new) {
                                        @Override
                                        public void convert(ViewHolder holder, RencaiInfo.ListBean.ResumegongzuosBean resumegongzuosBean, int position) {
                                            holder.setText(R.id.shijian, resumegongzuosBean.getKaishinianyue() + "-" + resumegongzuosBean.getJiesunianyue());
                                            holder.setText(R.id.companyName, resumegongzuosBean.getGongsiming() + "/" + resumegongzuosBean.getZhiwei());
                                            holder.setText(R.id.zhize, resumegongzuosBean.getCategorycn());
                                        }
                                    });
                                }
                                if (rencaiInfo.getResumejiaoyus() == null) {
                                    edulistview.setVisibility(View.GONE);
                                    tvNoEdu.setText("该人才尚未填写相关教育经历哦！");
                                } else {
                                    edulist.addAll(rencaiInfo.getResumejiaoyus());
                                    // Education rows reuse the work-row layout: shijian shows only
                                    // the end year-month, companyName shows the school and zhize
                                    // shows the major.
                                    edulistview.setAdapter(new CommonAdapter2<RencaiInfo.ListBean.ResumejiaoyusBean>(WeiMianShiDetailActivity.this, edulist, R.layout.workinfo2new) {
                                        @Override
                                        public void convert(ViewHolder holder, RencaiInfo.ListBean.ResumejiaoyusBean resumejiaoyusBean, int position) {
                                            holder.setText(R.id.shijian, resumejiaoyusBean.getJiesunianyue());
                                            holder.setText(R.id.companyName, resumejiaoyusBean.getXuexiao());
                                            holder.setText(R.id.zhize, resumejiaoyusBean.getZhuanye());
                                        }
                                    });
                                }
                                // An empty self-introduction is replaced by a fallback text that
                                // ItemUtil chooses from position.
                                if (TextUtils.isEmpty(rencaiInfo.getJieshao())) {
                                    ItemUtil.setJieShao2(position, tvZiwojieshao);
                                } else {
                                    tvZiwojieshao.setText(rencaiInfo.getJieshao());
                                }
                                // Without a video URL the whole player area is hidden, so the
                                // listeners below are only set when a video exists.
                                if (TextUtils.isEmpty(rencaiInfo.getVideo())) {
                                    videoViewLayout.setVisibility(View.GONE);
                                } else {
                                    videoViewLayout.setVisibility(View.VISIBLE);
                                    // Setting the URI only sets the source; playback starts when
                                    // the play button is tapped.
                                    videoView.setVideoURI(Uri.parse(rencaiInfo.getVideo()));
                                    if (!TextUtils.isEmpty(rencaiInfo.getVideoimg())) {
                                        ImageLoader.getInstance().displayImage(rencaiInfo.getVideoimg(), imgVideo, options);
                                    }
                                    // Tapping play hides the cover image and the play button,
                                    // shows the video view and starts playback.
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
                                    videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            // When playback ends the video view is made INVISIBLE
                                            // rather than GONE, and the cover and play button come
                                            // back for another play.
                                            videoView.setVisibility(View.INVISIBLE);
                                            imgPlay.setVisibility(View.VISIBLE);
                                            imgVideo.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }
                                // Reaching this line is what marks success: onCompleted sees the
                                // loading view already hidden and shows no failure message.
                                loadingview.setVisibility(View.GONE);
                                scrollview.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }


    @Override
    public void initListener() {
        // The invite text gets this listener, but onClick has no case for its id, so a tap on it
        // does nothing.
        ibBack.setOnClickListener(this);
        yaoqing.setOnClickListener(this);
        dianjichakan.setOnClickListener(this);
        icon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon:
                // Before the detail arrives a tap does nothing; afterwards the video is paused and
                // the head URL and sex are passed to BigIconActivity.
                if (rencaiInfo != null) {
                    Intent it = new Intent(this, BigIconActivity.class);
                    videoView.pause();
                    it.putExtra("icon", rencaiInfo.getTouxiang());
                    it.putExtra("sex", rencaiInfo.getSex());
                    startActivity(it);
                }
                break;
            case R.id.ibBack:
                this.finish();
                break;
            case R.id.dianjichakan:
                // With no stored user info the login screen opens instead of the dialog.
                if (TextUtils.isEmpty(Const.getUserInfo())) {
                    startActivity(new Intent(this, LoginActivityNew.class));
                } else {
                    // A new dialog is built on each tap, with the alertcontent text from the
                    // detail response as its message.
                    dialog = new AlertDialog(this).builder();
                    dialog.setTitle("温馨提示").setMsg(alertcontent)
                            .setPositiveButton("确认查看", new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    //查看简历联系方式
                                    if (!MobileStateUtil.isNetworkAvailable(WeiMianShiDetailActivity.this)) {
                                        // When the network is unavailable the dialog stays open,
                                        // so the user can confirm again later.
                                        Toast.makeText(WeiMianShiDetailActivity.this, "当前网络不可用,请稍后再试!", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // A member type of "0" is refused here, before any request is
                                    // sent, and the dialog is closed.
                                    if ("0".equals(Const.getMemberType())) {
                                        Toast.makeText(WeiMianShiDetailActivity.this, "您不是会员企业，没有权限查看", Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                        return;
                                    }
                                    // The reveal request records the view, sending the candidate's
                                    // mobile number, the candidate id as rcid and the stored user
                                    // info as qyid.
                                    String parm = "parm=AddReadMobile&" + "mobile=" + rencaiInfo.getMobile() + "&rcid=" + memberguid + "&qyid=" + Const.getUserInfo();
                                    Log.d("TalentInformation3_home", "添加企业查看简历电话的信息" + parm);
                                    String url = app.requestCompanyUrl + VollayUtil.encodeUrl(parm);
                                    Log.d("TalentInformation3_home", url);
                                    // Runs on the io scheduler with callbacks on the main thread,
                                    // like the detail request.
                                    NetWorkUtils.getMyAPIService().getInfo(url)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Observer<BaseRes>() {

                                                @Override
                                                public void onCompleted() {
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    Toast.makeText(WeiMianShiDetailActivity.this, "请求失败,请检查网络", Toast.LENGTH_LONG).show();
                                                    // On error onNext is not called, so the dialog is
                                                    // dismissed here instead.
                                                    dialog.dismiss();
                                                }

                                                @Override
                                                public void onNext(BaseRes baseRes) {
                                                    // A state of 1 applies the same reveal as a
                                                    // mobilestatus of 1 in the detail response: the real
                                                    // number in blue, the reveal controls hidden and
                                                    // tap-to-dial.
                                                    if (baseRes.getState() == 1) {
                                                        Log.d("TalentInformation3_home", "查看成功");
                                                        phone2.setText(rencaiInfo.getMobile());
                                                        phone2.setTextColor(Color.BLUE);
                                                        yan.setVisibility(View.GONE);
                                                        dianjichakan.setVisibility(View.GONE);
                                                        phone2.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                Intent intent1 = new Intent(Intent.ACTION_DIAL,
                                                                        Uri.parse("tel:" + rencaiInfo.getMobile()));
                                                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                startActivity(intent1);
                                                            }
                                                        });
                                                    } else
                                                        Toast.makeText(WeiMianShiDetailActivity.this, "请求失败,请检查网络", Toast.LENGTH_LONG).show();
                                                    // The dialog is dismissed after any response,
                                                    // whether the state was 1 or not.
                                                    dialog.dismiss();
                                                }
                                            });
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel only closes the dialog; no request is sent.
                            dialog.dismiss();

                        }
                    }).show();
                }
                break;
        }
    }


}
