/*
 * Runs the company-center screen: it shows the company logo, name, verification badge, package and
 * money/interview/credit figures, and links to the job and company screens. getMyContentView
 * inflates and binds the layout, registers with EventBus once per instance and marks the fragment
 * prepared. lazyLoad then calls getCompanyInfo only when it is both prepared and visible.
 * getCompanyInfo fetches on an io thread and fills the views on the main thread, and keeps
 * dataBean for the click handler. A scroll-view touch listener enlarges the 16:9 header image
 * while the user drags down at the top, and replyImage animates it back when the finger lifts.
 */
package com.example.admin.dongdaoz_business.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.activitys.BuyVipActivity;
import com.example.admin.dongdaoz_business.activitys.CompanyInfoActivity;
import com.example.admin.dongdaoz_business.activitys.FabuZhiwei4;
import com.example.admin.dongdaoz_business.activitys.GuanLiZhiWei;
import com.example.admin.dongdaoz_business.activitys.QiyeZiliao;
import com.example.admin.dongdaoz_business.activitys.Setting;
import com.example.admin.dongdaoz_business.entity.CompanyInfoNew;
import com.example.admin.dongdaoz_business.entity.EventBean;
import com.example.admin.dongdaoz_business.provider.Const;
import com.example.admin.dongdaoz_business.utils.MobileStateUtil;
import com.example.admin.dongdaoz_business.utils.NetWorkUtils;
import com.example.admin.dongdaoz_business.utils.SPUtils;
import com.example.admin.dongdaoz_business.utils.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BusinessCenterFragment2 extends BaseFragmentNew2 implements View.OnClickListener {


    @Bind(R.id.rl_img)
    ImageView rl_img;
    @Bind(R.id.imgCompanyPic)
    RoundedImageView imgCompanyPic;
    @Bind(R.id.Companyname)
    TextView Companyname;
    @Bind(R.id.renzheng)
    ImageView renzheng;
    @Bind(R.id.ll1)
    LinearLayout ll1;
    @Bind(R.id.tvGrade)
    TextView tvGrade;
    @Bind(R.id.ll2)
    LinearLayout ll2;
    @Bind(R.id.hasLogin)
    RelativeLayout hasLogin;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.ivFabuzhiwei)
    ImageView ivFabuzhiwei;
    @Bind(R.id.tvFabuzhiwei)
    TextView tvFabuzhiwei;
    @Bind(R.id.fubuzhiwei)
    RelativeLayout fubuzhiwei;
    @Bind(R.id.ivQiyeguanli)
    ImageView ivQiyeguanli;
    @Bind(R.id.tvHiweiguamnli)
    TextView tvHiweiguamnli;
    @Bind(R.id.guanlizhiwei)
    RelativeLayout guanlizhiwei;
    @Bind(R.id.ivQiyeziliao)
    ImageView ivQiyeziliao;
    @Bind(R.id.tvQiyeziliao)
    TextView tvQiyeziliao;
    @Bind(R.id.qiyeziliao)
    RelativeLayout qiyeziliao;
    @Bind(R.id.ivhuiyuan)
    ImageView ivhuiyuan;
    @Bind(R.id.huiyuan)
    TextView huiyuan;
    @Bind(R.id.goumaihuiyuan)
    RelativeLayout goumaihuiyuan;
    @Bind(R.id.ivSetting)
    ImageView ivSetting;
    @Bind(R.id.tvSetting)
    TextView tvSetting;
    @Bind(R.id.setting)
    RelativeLayout setting;
    @Bind(R.id.scrollview)
    ScrollView scrollView;
    @Bind(R.id.tv_yidashang)
    TextView tv_yidashang;
    @Bind(R.id.tv_shengyudashang)
    TextView tv_shengyudashang;
    @Bind(R.id.tv_leijimianshi)
    TextView tv_leijimianshi;
    @Bind(R.id.tv_xinyongfen)
    TextView tv_xinyongfen;
    /**
     * Built in initView and passed to ImageLoader when a logo URL arrives, so logo loads use
     * memory and disk caching and RGB_565 bitmaps.
     */
    private DisplayImageOptions optionsnew;

    /**
     * The Y position where the current pull-to-zoom drag began, taken from the first move event
     * seen while the scroll view is at its top.
     */
    private float mFirstPosition = 0;
    /**
     * Stays true from the start of a zoom drag until ACTION_UP or ACTION_CANCEL, so later moves
     * measure from the same anchor and skip the scrollY check.
     */
    private Boolean mScaling = false;
    /**
     * Screen metrics filled in SrcollToBigImg; both the touch listener and replyImage read
     * widthPixels from it, so neither can run before that method.
     */
    private DisplayMetrics metric;
    private boolean isPrepared;
    /*
      EventBus
     **/
    @Subscribe
    public  void  onEventMainThread(EventBean event) {
        // Only events with id 2 carrying one of these two exact strings trigger a refetch; every
        // other event is ignored.
        if (event.getEventId() == 2) {
            if ("chongxinhuoqu packname".equals(event.getEventStr())) {
                getCompanyInfo();
            }
            if ("刷新企业中心数据".equals(event.getEventStr())) {
                getCompanyInfo();
            }

        }
    }
    /**
     * Keeps the EventBus registration to once per fragment instance. The view can be inflated
     * again while the instance lives on, and registering the same subscriber twice makes EventBus
     * throw; onDestroy undoes this registration.
     */
    private boolean isFirst = true;
    private Context mContext;
    /**
     * These keep the last parsed values. If a later response has an empty total or balance, the
     * earlier number is reused in the "spent" figure.
     */
    private float totalmoney2;
    private float balancemoney2;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Saved for the network callback, which writes to SharedPreferences through SPUtils with
        // this context.
        mContext = context;
    }
    @Override
    protected void lazyLoad() {
        // 延迟加载 真正的使用时才加载
        if (!isPrepared || !isVisible) {
            return;
        }else{
            // Reached only when isPrepared is true and the inherited isVisible flag is set, so the
            // request does not run for a fragment that is hidden or not yet inflated.
            getCompanyInfo();
        }
    }



    @Override
    protected View getMyContentView(LayoutInflater inflater) {
        Log.d("BusinessCenterFragment2", "getMyContentView");
        // The layout is inflated without a parent; the base class receives it as the content view.
        View view = View.inflate(getActivity(), R.layout.fragment_business_center, null);
        ButterKnife.bind(this, view);
        if(isFirst) {
            // 只注册一次EventBus
            EventBus.getDefault().register(this);
            isFirst = false;
        }
        // Set after binding so lazyLoad never reaches getCompanyInfo, which writes to the bound
        // views, before they exist.
        isPrepared = true;
        return view;
    }

    @Override
    protected void loadData() {
        // The flag is set again before lazyLoad because loadData may be called on its own; the
        // visibility check still decides whether to fetch.
        isPrepared = true;
        lazyLoad();
    }



    private String companyInfoResponse;
    CompanyInfoNew.DataBean dataBean;
    private Subscription companyInfoSubscription;
    private void getCompanyInfo() {
        // The query is URL-encoded as a whole and then appended to the base URL in
        // app.requestCompanyUrlNew.
        String encodeUrl = StringUtil.encodeUrl("parm=getcompaninfo&memberguid=" + Const.getUserInfo());
        String param = app.requestCompanyUrlNew + encodeUrl;
        Log.d("BusinessCenterFragment2", param);
        // The handle is kept so onDestroyView can cancel the request; each call replaces the one
        // stored before.
        companyInfoSubscription = NetWorkUtils.getMyAPIService().getCompanyInfoNew(param)
                .subscribeOn(Schedulers.io())//在子线程中进行Http访问
                .observeOn(AndroidSchedulers.mainThread())//UI线程处理返回接口
                .subscribe(new Observer<CompanyInfoNew>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Failures, including exceptions thrown while filling views in onNext, end
                    // here and leave the screen unchanged.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CompanyInfoNew response) {
                        // Only a non-null response with code "0001" is used, and only the first
                        // element of its data list is shown.
                        if (response != null && "0001".equals(response.getCode())) {
                            dataBean = response.getData().get(0);
                            if (dataBean != null) {
                                // Stores the package name under "viptype" so other screens can
                                // read it without fetching again.
                                SPUtils.put(mContext, "viptype", dataBean.getPackname());
                                if(TextUtils.isEmpty(dataBean.getQiyelogo())) {
                                    imgCompanyPic.setImageResource(R.mipmap.defaulticon);
                                }else {
                                    ImageLoader.getInstance().displayImage(dataBean.getQiyelogo(), imgCompanyPic,optionsnew);
                                }
                                Companyname.setText(dataBean.getGongsming());
                                // The verification badge is shown only when membertype is exactly
                                // "1"; any other value, including null, hides it.
                                if("1".equals(dataBean.getMembertype())){
                                    renzheng.setVisibility(View.VISIBLE);
                                }else {
                                    renzheng.setVisibility(View.GONE);
                                }
                                tvGrade.setText(dataBean.getPackname());
                                String totalmoney = dataBean.getTotalmoney();
                                String balancemoney = dataBean.getBalancemoney();
                                if(!TextUtils.isEmpty(totalmoney)){
                                    totalmoney2 = Float.valueOf(totalmoney);
                                }
                                if(!TextUtils.isEmpty(balancemoney)){
                                    balancemoney2 = Float.valueOf(balancemoney);
                                }
                                // The spent amount is total minus balance, with float arithmetic:
                                // a total of "100.5" and a balance of "30" give "70.5元".
                                tv_yidashang.setText( (totalmoney2-balancemoney2)+"元");
                                // Shows the balance string as it came in, not the parsed float, so
                                // it keeps the server's formatting.
                                tv_shengyudashang.setText(dataBean.getBalancemoney()+"元");
                                tv_leijimianshi.setText(dataBean.getAlreadynum()+"人");
                                tv_xinyongfen.setText(dataBean.getCreditscore()+"分");
                            }
                        }
                    }
                });

    }



    @Override
    public void initView() {
         optionsnew = new DisplayImageOptions.Builder()
                .cacheInMemory(true)//设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)//设置下载的图片是否缓存在SD卡中
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();
        // Runs after the options are built and needs rl_img and scrollView already bound.
        SrcollToBigImg();
    }

    @Override
    public void initData() {
    }

    /**
     * 添加事件监听
     */
    @Override
    public void initListener() {
        // Each of the clickable rows routes to onClick, which switches on the view id.
        hasLogin.setOnClickListener(this);
        fubuzhiwei.setOnClickListener(this);
        guanlizhiwei.setOnClickListener(this);
        qiyeziliao.setOnClickListener(this);
        goumaihuiyuan.setOnClickListener(this);
        setting.setOnClickListener(this);
    }

    private void SrcollToBigImg() {
        metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        ViewGroup.LayoutParams lp1 = rl_img.getLayoutParams();
        lp1.width = metric.widthPixels;// 图片的宽度
        // The base size is full screen width at 16:9 with integer division: a width of 1080 gives
        // a height of 607.
        lp1.height = metric.widthPixels * 9 / 16;// 图片的高度
        rl_img.setLayoutParams(lp1);

        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint({"ClickableViewAccessibility", "NewApi"})
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final ViewGroup.LayoutParams lp = rl_img.getLayoutParams();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:

                        // When no zoom is in progress, the anchor is taken only at scrollY 0.
                        // Otherwise the event falls through to normal scrolling, so zoom starts
                        // only at the top.
                        if (!mScaling) {
                            if (scrollView.getScrollY() == 0) {
                                mFirstPosition = event.getY();
                            } else {
                                break;
                            }
                        }

                        // A 0.6 damping factor is applied: a 100px drag below the anchor gives a
                        // distance of 60, so a 1080px screen grows the image to 1140 by 641.
                        int distance = (int) ((event.getY() - mFirstPosition) * 0.6); // 滚动距离乘以一个系数
                        // Dragging above the anchor leaves the image size alone and lets the
                        // scroll view handle the move.
                        if (distance < 0) {
                            break;
                        }

                        // 处理放大
                        mScaling = true;
                        lp.width = metric.widthPixels + distance;
                        lp.height = (metric.widthPixels + distance) * 9 / 16;
                        rl_img.setLayoutParams(lp);
                        // Returning true consumes the move, so the scroll view does not scroll
                        // while the image is being enlarged.
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mScaling = false;
                        // The move cases return early, so only UP and CANCEL reach here; false is
                        // still returned so the scroll view gets the release too.
                        replyImage();
                        break;
                }
                return false;
            }
        });
    }

    @SuppressLint("NewApi")
    public void replyImage() {
        // 属性动画实现
        final ViewGroup.LayoutParams lp = rl_img.getLayoutParams();
        final float w = rl_img.getLayoutParams().width;// 图片当前宽度
        final float h = rl_img.getLayoutParams().height;// 图片当前高度
        final float newW = metric.widthPixels;// 图片原宽度
        // The target height uses the same integer division as SrcollToBigImg, so the image returns
        // to exactly its starting size.
        final float newH = metric.widthPixels * 9 / 16;// 图片原高度

        // A 0 to 1 fraction over 200 ms; each update moves the size by that fraction from the
        // current size to the base size.
        ValueAnimator anim = ObjectAnimator.ofFloat(0.0F, 1.0F).setDuration(200);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float cVal = (Float) animation.getAnimatedValue();
                // For example, w = 1140, newW = 1080 and cVal = 0.5 give a width of 1110.
                lp.width = (int) (w - (w - newW) * cVal);
                lp.height = (int) (h - (h - newH) * cVal);
                rl_img.setLayoutParams(lp);
            }
        });

        anim.start();
    }

    @Override
    public void onClick(View v) {
        // One Intent is shared by the branches that only set a target class; the company-info and
        // buy-VIP branches build their own.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.hasLogin:// 企业基本信息
                Intent intent2 = new Intent(getActivity(), CompanyInfoActivity.class);
                // dataBean is null until a fetch succeeds, so before that this extra carries null.
                intent2.putExtra("item",dataBean);
                startActivityForResult(intent2,1000);

                break;
            case R.id.fubuzhiwei:// 发布职位
                intent.setClass(getActivity(), FabuZhiwei4.class);
                startActivity(intent);
                break;
            case R.id.guanlizhiwei:// 管理职位
                intent.setClass(getActivity(), GuanLiZhiWei.class);
                startActivity(intent);
                break;
            case R.id.qiyeziliao:// 企业资料
                // The company-data screen opens only when a network is available; otherwise a
                // toast is shown and nothing is launched.
                if (!MobileStateUtil.isNetworkAvailable(getActivity())) {
                    Toast.makeText(getContext(), "当前网络不可用，请稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The flag is set before QiyeZiliao starts; the screen is started for a result
                // with request code 1001.
                Const.setflag("xxx");
                intent.setClass(getActivity(), QiyeZiliao.class);
                startActivityForResult(intent,1001);
                break;
            case R.id.goumaihuiyuan:// 购买会员
                Intent intent2222 = new Intent(getActivity(), BuyVipActivity.class);
                startActivity(intent2222);
                break;
            case R.id.setting:// 配置
                intent.setClass(getActivity(), Setting.class);
                startActivity(intent);

                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the single registration in getMyContentView. It runs on destroy, not on view
        // teardown, because the isFirst guard keeps the instance registered across view
        // recreation.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending request is cancelled before the views are unbound, so a late response cannot
        // write to fields that have already been cleared.
        if (companyInfoSubscription != null) {
            companyInfoSubscription.unsubscribe();
        }
        ButterKnife.unbind(this);

    }


}
