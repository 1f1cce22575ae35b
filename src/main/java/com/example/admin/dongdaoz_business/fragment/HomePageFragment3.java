/*
 * Home page fragment with a city label, a search bar, a message button and three tabbed child
 * pages shown in a ViewPager. onAttach starts periodic location, but only the first fix is used.
 * That fix saves its coordinates, keeps the first two characters of the city name, and calls
 * inRef. inRef uploads the position for a logged-in user. On the first app run it adopts the
 * located city; on later runs it may offer a one-time dialog to switch cities. A city change can
 * come from that dialog, from the city picker result or from an EventBus event. Each one updates
 * the label and asks the first two child pages to reload page 1 with 10 items. When the view is
 * both prepared and visible, lazyLoad fetches company info and caches the member type in Const.
 */
package com.example.admin.dongdaoz_business.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.cardnew.CardFragmentNew;
import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.activitys.HomePageCity2;
import com.example.admin.dongdaoz_business.activitys.SearchActivity1;
import com.example.admin.dongdaoz_business.adapter.FragmentAdapter2;
import com.example.admin.dongdaoz_business.application.ApplicationEntry;
import com.example.admin.dongdaoz_business.entity.CompanyInfoNew;
import com.example.admin.dongdaoz_business.entity.EventBean;
import com.example.admin.dongdaoz_business.entity.UpDateLocationBean;
import com.example.admin.dongdaoz_business.provider.Const;
import com.example.admin.dongdaoz_business.provider.GetParks;
import com.example.admin.dongdaoz_business.utils.KeyAndValueUtilNew;
import com.example.admin.dongdaoz_business.utils.NetWorkUtils;
import com.example.admin.dongdaoz_business.utils.SPUtils;
import com.example.admin.dongdaoz_business.utils.StringUtil;
import com.example.admin.dongdaoz_business.view.AlertDialog;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Also acts as the click listener for the search bar (lay1) and the city selector (mycity).
 */
public class HomePageFragment3 extends BaseFragmentNew2 implements View.OnClickListener {
    /**
     * These fields are filled by the ViewBinder in getMyContentView and become null again in
     * onDestroyView.
     */
    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.fragment_viewpager)
    ViewPager fragment_viewpager;
    @Bind(R.id.tvCity)
    TextView tvCity;//当前城市
    @Bind(R.id.ivdown)
    ImageView ivdown;
    @Bind(R.id.mycity)
    RelativeLayout mycity;
    @Bind(R.id.lay1)
    LinearLayout lay1;
    @Bind(R.id.ib_xiaoxi)
    ImageButton ibXiaoxi;//消息按钮
    @Bind(R.id.tvCount)
    TextView tvCount; //未读消息数
    @Bind(R.id.rl_xiaoxi)
    RelativeLayout rlXiaoxi;

    private Context mContext;

    private AlertDialog mydialog;//切换城市dialog
    /**
     * Copy of the located city name, taken in inRef.
     */
    private String city = "";
    private FragmentAdapter2 mFragmentAdapter;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;
    /**
     * The child pages stay null until initTablyoutAndViewPager runs, so every reload call checks
     * them first.
     */
    private ChildFragment1New childFragment1;
    private ChildFragment2New childFragment2;
    private Fragment childFragment3;
    /**
     * Set by loadData; lazyLoad does nothing until this flag is true.
     */
    private boolean isPrepared;
    /**
     * Read from preferences in onAttach with a default of true, and stored as false in inRef.
     */
    private boolean isFirstOpenApp;//第一次打开APP的标记
    /**
     * Index of the selected tab. It is also the request code for the city picker, which tells
     * onActivityResult which list to reload.
     */
    private int currentposition = 0;
    /**
     * First entry of the last successful company-info response.
     */
    private CompanyInfoNew.DataBean dataBean;

    @Subscribe
    public void onEventMainThread(EventBean event) {
        //接收到事件
        if (event.getEventId() == 2) {
            // Only event id 2 with this exact string has an effect. A null event string would
            // throw here, because switch on a String needs a non-null value.
            switch (event.getEventStr()) {
                case "刷新首页地区":
                    Log.d("HomePageFragment3", "刷新首页地区");
                    // An empty stored city leaves the label and both lists unchanged.
                    if (!TextUtils.isEmpty(Const.getNowCityName())) {
                        tvCity.setText(Const.getNowCityName());
                        if (childFragment1 != null) {
                            childFragment1.getData(1, 10);
                        }
                        if (childFragment2 != null) {
                            childFragment2.getData(1, 10);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 counts as a picked city. The request code is the tab index that
        // onClick passed in.
        if (resultCode == 100) {
            switch (requestCode) {
                case 0:
                    // Without data the label stays as it was, but the list for that tab still
                    // reloads. Tab 2 (附近) has no case, so nothing reloads for it.
                    if (data != null) {
                        String cityName = data.getStringExtra("cityName");
                        String cityid = data.getStringExtra("cityId");
                        tvCity.setText(cityName);
                    }
                    if (childFragment1 != null) {
                        childFragment1.getData(1, 10);
                    }
                    break;
                case 1:
                    if (data != null) {
                        String cityName = data.getStringExtra("cityName");
                        String cityid = data.getStringExtra("cityId");
                        tvCity.setText(cityName);
                    }
                    if (childFragment2 != null) {
                        childFragment2.getData(1, 10);
                    }
                    break;
            }


        }
    }

    @Override
    protected void lazyLoad() {
        // isVisible comes from the base fragment, so the request goes out only once the view is
        // set up and the fragment is shown.
        if (!isPrepared || !isVisible) {
            return;
        } else {
            Log.d("HomePageFragment3", "lazyLoad");
            getCompanyInfo();
        }
    }

    //获取企业信息并缓存会员类型
    private void getCompanyInfo() {
        // The whole parameter string is encoded as one value. Const.getUserInfo supplies the
        // member guid.
        String parm = "parm=getcompaninfo" + "&memberguid=" + Const.getUserInfo();
        String url = app.requestCompanyUrlNew + StringUtil.encodeUrl(parm);
        Log.d("HomePageFragment3", "企业信息" + url);
        // The request runs on the io scheduler and results come back on the main thread. Errors
        // are dropped without any effect.
        NetWorkUtils.getMyAPIService().getCompanyInfoNew(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CompanyInfoNew>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(CompanyInfoNew response) {
                if (response == null) {
                    return;
                }
                if ("0001".equals(response.getCode())) {
                    //0001表示成功
                    dataBean = response.getData().get(0);
                    //缓存会员类型到内存
                    Const.setMemberType(dataBean.getMembertype());

                }

            }
        });
    }

    /**
     * Called from the first location fix, after that fix's coordinates are saved.
     */
    private void inRef() {
        // The location listener sets this static field just before it calls inRef.
        city = ApplicationEntry.nowCityName;
        Log.d("HomePageFragment3", "inRef" + city);
        //如果用户已经登陆，则上传最新的位置
        if (!TextUtils.isEmpty(Const.getUserInfo())) {
            // These are the coordinates of the fix that called this.
            String longitude = (String) SPUtils.get(mContext, "longitude", "");
            String latitude = (String) SPUtils.get(mContext, "latitude", "");
            // The two values are sent as "longitude,latitude".
            updataLastLocation(longitude, latitude);
        }
        // Clearing the stored flag makes every later launch take the else branch. On first run the
        // located city is adopted without asking, and both lists load again for it.
        if (isFirstOpenApp) {
            SPUtils.put(mContext, "isfirstopenapp", false);
            if (!TextUtils.isEmpty(city)) {
                tvCity.setText(city);
                Log.d("HomePageFragment3", "APP第一次运行" + city);
                Const.setNowCityName(city);
                // The city id is looked up by name in the "citykeyandvalue" store.
                Const.setNowCityId(new KeyAndValueUtilNew(mContext, "citykeyandvalue").getCityIdByCityName(city));
                if (childFragment1 != null) {
                    childFragment1.getData(1, 10);
                }
                if (childFragment2 != null)
                    childFragment2.getData(1, 10);
            }
        } else {
            //不是第一次运行APP
            if (!TextUtils.isEmpty(Const.getNowCityName())) {
                Log.d("HomePageFragment3", "inRef" + Const.getNowCityName());
                tvCity.setText(Const.getNowCityName());
                // No dialog is shown when the saved city already matches the located one.
                if (Const.getNowCityName().equals(ApplicationEntry.nowCityName)) {
                    Log.d("HomePage", "不需要跳出弹出框");
                } else {
                    // The shared flag is cleared before the dialog is scheduled. Later instances
                    // that reach this point skip the dialog for as long as the flag stays false.
                    if (ApplicationEntry.isFirstRun) {
                        ApplicationEntry.isFirstRun = false;
                        // The timer emits off the main thread, so observeOn moves the dialog work
                        // back to the main thread after 300 ms.
                        Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                mydialog = new AlertDialog(mContext).builder();
                                mydialog.setTitle("").setTitle("提示").setMsg("是否切换到当前城市：" + ApplicationEntry.nowCityName).setPositiveButton("切换", new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        // Choosing 切换 stores the located city, looks up its id
                                        // through GetParks, updates the label and reloads both
                                        // lists. Choosing 忽略 only closes the dialog.
                                        Const.setNowCityName(ApplicationEntry.nowCityName);
                                        String cityId = new GetParks(getActivity()).getMyCityId(ApplicationEntry.nowCityName);
                                        Const.setNowCityId(cityId);
                                        tvCity.setText(ApplicationEntry.nowCityName);
                                        if (childFragment1 != null) {
                                            childFragment1.getData(1, 10);
                                        }
                                        if (childFragment2 != null)
                                            childFragment2.getData(1, 10);
                                        mydialog.dismiss();
                                    }
                                }).setNegativeButton("忽略", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mydialog.dismiss();
                                    }
                                }).show();
                            }
                        });

                    }

                }
            }
        }
        // This runs straight after the branches, before any dialog choice, so the id matches the
        // Const city at this moment. The switch button sets its own id later.
        KeyAndValueUtilNew citykeyandvalue = new KeyAndValueUtilNew(mContext, "citykeyandvalue");
        String cityid = citykeyandvalue.getCityIdByCityName(Const.getNowCityName());
        Log.d("HomePageFragment3", "当前城市id=" + cityid + "  Const.getNowCityName()=" + Const.getNowCityName());
        Const.setNowCityId(cityid);
    }

    /**
     * 定位SDK监听函数
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Cleared by the first non-null fix. If that fix has no city name, inRef never runs for this
     * instance, and every later fix is ignored.
     */
    boolean isFirstLoc = true;// 是否首次定位

    /**
     * 定位请求回调函数
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null && isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                // The fix is also kept in a static field for other code to read.
                ApplicationEntry.mLocation = location;
                Log.d("MyLocationListenner", "location:" + location + "location.getCity()=" + location.getCity());
                // Saved before inRef, which uploads the saved coordinates.
                try {

                    // These are bd09ll values, as set in onAttach. They are what
                    // updataLastLocation later uploads as BaiduZuobiao.
                    String longitude = String.valueOf(location.getLongitude());
                    String latitude = String.valueOf(location.getLatitude());
                    SPUtils.put(mContext, "longitude", longitude);
                    SPUtils.put(mContext, "latitude", latitude);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(location.getCity())) {
                    // Keeps only the first two characters, so "北京市" becomes "北京". A one-character
                    // name would throw here.
                    String city = location.getCity().substring(0, 2);
                    ApplicationEntry.nowCityName = city;
                    inRef();
                }


            }
        }

        /**
         * Left empty; no point-of-interest results are handled.
         */
        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    LocationClient mLocClient;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        // The flag is read before the location client starts, because the listener's call to inRef
        // depends on it.
        isFirstOpenApp = (Boolean) SPUtils.get(mContext, "isfirstopenapp", true);
        // 定位初始化
        mLocClient = new LocationClient(mContext);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a fix every 1000 ms. Only the first one is acted on, but the client keeps
        // running until onDetach.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    public void onDetach() {
        // The listener is removed before stop, so no more callbacks reach this fragment.
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(myListener);
            mLocClient.stop();
        }
        super.onDetach();
    }

    @Override
    protected View getMyContentView(LayoutInflater inflater) {
        Log.d("HomePageFragment3", "getMyContentView");
        // Registration follows the view's lifetime and is undone in onDestroyView, so events
        // arrive only while the views are bound.
        EventBus.getDefault().register(this);
        View rootView = inflater.inflate(R.layout.homefragment3, null);
        // Views are bound here, and initView and initListener depend on them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void loadData() {
        // The flag must be set before lazyLoad, which otherwise returns at once.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initView() {

        // On the first run the label stays empty until inRef fills it with the located city.
        if (!isFirstOpenApp) {
            tvCity.setText(Const.getNowCityName());
        }
        initTablyoutAndViewPager();
    }

    private void initTablyoutAndViewPager() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        childFragment1 = new ChildFragment1New();

        childFragment2 = new ChildFragment2New();

        childFragment3 = new CardFragmentNew();
        // The order here must match titles and request codes: index 0 is childFragment1 and index
        // 1 is childFragment2, as onActivityResult expects.
        fragments.add(childFragment1);
        fragments.add(childFragment2);
        fragments.add(childFragment3);

        titles.add("推荐");
        titles.add("最新");
        titles.add("附近");

        mFragmentAdapter = new FragmentAdapter2(getFragmentManager(), fragments, titles);
        fragment_viewpager.setCurrentItem(0);
        // A limit of 2 with three pages keeps every page alive, whichever tab is selected.
        fragment_viewpager.setOffscreenPageLimit(2);
        fragment_viewpager.setAdapter(mFragmentAdapter);
        tablayout.setupWithViewPager(fragment_viewpager);
        tablayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tablayout.setTabMode(TabLayout.MODE_FIXED);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        lay1.setOnClickListener(this);
        mycity.setOnClickListener(this);
        fragment_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The stored position becomes the request code when the city picker opens.
                currentposition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {

            case R.id.lay1:
                startActivity(new Intent(mContext, SearchActivity1.class));
                break;
            case R.id.mycity:
                intent = new Intent(mContext, HomePageCity2.class);
                // The current tab index is passed as the request code, so only that tab's list
                // reloads when a city comes back.
                startActivityForResult(intent, currentposition);
                break;

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, and unregistering stops city events that would
        // use tvCity.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    private void updataLastLocation(String longitude, String latitude) {
        // For example, longitude 116.40 and latitude 39.91 become "116.40,39.91".
        String BaiduZuobiao = longitude + "," + latitude;
        String parm = "parm=" + "UpdateJingweidu" + "&memberguid=" + Const.getUserInfo()
                + "&BaiduZuobiao=" + BaiduZuobiao;
        // This uses requestCompanyUrl, not requestCompanyUrlNew. The response and any error are
        // ignored.
        String url = app.requestCompanyUrl + StringUtil.encodeUrl(parm);

        NetWorkUtils.getMyAPIService().updateLastLocation(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UpDateLocationBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(UpDateLocationBean response) {
            }
        });

    }
}
