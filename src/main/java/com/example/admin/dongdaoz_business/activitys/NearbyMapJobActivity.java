/*
 * Shows job seekers near a chosen point on a Baidu map and lets the user filter them by position.
 * onCreate binds the views, gets the map, registers the listeners, builds the popup menu and loads
 * the position names, then centres on the app's stored location and searches around it. currentPt
 * is the shared search centre: a tap or double tap moves it, a long press moves it and searches,
 * the locate button rebuilds it from the stored location, and the list button passes it to
 * NearByListActivityNew. Picking a menu row goes through handler, which stores the position id in
 * zhiWei and reruns getData around currentPt.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.application.ApplicationEntry;
import com.example.admin.dongdaoz_business.entity.EventBean;
import com.example.admin.dongdaoz_business.entity.GetPositionIdFromPositionName;
import com.example.admin.dongdaoz_business.entity.NearbyTalents;
import com.example.admin.dongdaoz_business.entity.ZhiWei;
import com.example.admin.dongdaoz_business.utils.GsonRequest;
import com.example.admin.dongdaoz_business.utils.ImageLoaderUtil;
import com.example.admin.dongdaoz_business.utils.MobileStateUtil;
import com.example.admin.dongdaoz_business.utils.SystemBarUtil;
import com.example.admin.dongdaoz_business.utils.VollayUtil;
import com.example.admin.dongdaoz_business.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NearbyMapJobActivity extends Activity implements View.OnClickListener {


    @Bind(R.id.ibBack)
    ImageView ibBack;
    @Bind(R.id.tv_title_homepage)
    TextView tvTitleHomepage;
    @Bind(R.id.liebiao)
    ImageView liebiao;
    @Bind(R.id.vInclude)
    RelativeLayout vInclude;
    @Bind(R.id.tvMsg)
    TextView tvMsg;
    @Bind(R.id.map)
    MapView map;
    /**
     * Map controller taken from the bound MapView in initView. Every overlay and every map
     * listener goes through it, so initView must run before initListener or any search.
     */
    private BaiduMap mBaiduMap;
    private BDLocation location;//当前位置
    private LatLng currentPt;//存放用户选取的位置
    /**
     * Talent markers added by getData, kept so that a long press can remove them one by one before
     * it searches again.
     */
    private List<Marker> mJobs;
    /**
     * Marker for the current search centre. Marker clicks skip it, so it never opens an info
     * window.
     */
    private Marker mMarker;
    /**
     * Position id used as the search filter. An empty string means all positions, and handler sets
     * it from the menu choice.
     */
    private String zhiWei = "";
    /**
     * Last info window shown. It is non-null once any talent marker has been tapped, which the map
     * touch listener checks before hiding it.
     */
    private InfoWindow mInfoWindow;
    /**
     * Fallback avatar drawables, used when a talent has no photo URL. The marker click picks index
     * 0 to 2 of these four entries.
     */
    private int[] boyToux;
    private int[] girlToux;
    /**
     * Info window view, rebuilt on every talent marker click. The text fields and imgLogo1 below
     * point into the latest one.
     */
    private View customView;
    private CircleImageView imgLogo1;
    private TextView tv_realname, tv_money, tv_education, tv_years, tv_zhiweicn;
    /**
     * Talents from the latest successful search, replaced as a whole on each response.
     */
    private List<NearbyTalents.ListEntity> list = new ArrayList <>();
    /**
     * Radius used by long-press searches. goSearch and menu searches pass 2000 instead.
     */
    private int distance = 5000;

    @Bind(R.id.ibLocation)
    ImageView ibLocation;
    @Bind(R.id.ib_leftSlidingMenu)
    ImageView ib_leftSlidingMenu;
    private ListView leftlistview;

    private PopupWindow popupWindow;
    /**
     * Positions loaded by getPosition. data holds their names behind a leading all-positions entry
     * and is the list that stringArrayAdapter shows, so after one load menu row n above 0 matches
     * zhiweilist entry n-1.
     */
    private List<ZhiWei.ListEntity> zhiweilist = new ArrayList();
    private ArrayAdapter<String> stringArrayAdapter;
    private ArrayList<String> data = new ArrayList();
    @Bind(R.id.fl)
    FrameLayout fl;
    /**
     * Application singleton that supplies the base URLs and the Volley request queue.
     */
    private ApplicationEntry app;

    @Subscribe
    public void onEventMainThread(EventBean eventBean) {
        //获取事件编号
        switch (eventBean.getEventId()) {
            case 4://面试管理
                if ("邀请成功,跳转到面试管理".equals(eventBean.getEventStr())) {
                    finish();
                }
                break;
            default:
                break;
        }
    }
    /**
     * The MapView must be destroyed along with the activity to release its map resources.
     * Unregistering from EventBus stops events from reaching the finished activity.
     */
    @Override
    protected void onDestroy() {
        map.onDestroy();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Order matters here. ButterKnife.bind fills map before initView reads it. initData creates
     * mJobs and the adapter before initListener and popWindow use them. goSearch needs mBaiduMap
     * and the listeners already in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearbymapjob);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        //设置状态栏颜色
        SystemBarUtil.setSystemBarColor2(this, ContextCompat.getColor(this, R.color.main_title));
        app=ApplicationEntry.getInstance();
        initView();
        initData();
        initListener();
        popWindow();
        getPosition();

        // location is read again from ApplicationEntry right before the first search, so goSearch
        // and the locate button use this value.
        location = ApplicationEntry.mLocation;
        goSearch();
    }

    /**
     * Rebuilds the map for one search: drops all overlays, redraws the centre marker, then
     * requests talent near lng/lat. The request is sent only while a search centre is set.
     */
    private void getData(double lng, double lat, String zhiWei, int distance) {
        // Without a network only a toast is shown, and the map and the marker lists are left as
        // they are.
        if (!MobileStateUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "当前网络不可用,请稍后再试!", Toast.LENGTH_SHORT).show();
        } else {
            // clear removes every overlay, including markers still listed in mJobs, before the
            // centre marker is drawn again. Exceptions from it are swallowed.
            try {
                mBaiduMap.clear();
            } catch (Exception e) {
            }
            if (currentPt != null) {
                // The centre marker is drawn at currentPt, not at lng/lat. Callers pass either
                // currentPt's coordinates or the location that goSearch has just copied into it.
                mMarker = (Marker) mBaiduMap.addOverlay(new MarkerOptions().position(currentPt)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_mk)).title("标记点"));
            }
            if (currentPt != null) {
                // The point is sent as "lng,lat". For example, lng 116.4, lat 39.9, an empty
                // filter and radius 2000 give jingweidu=116.4,39.9&Zhiwei=&distance=2000, asking
                // for page 1 of up to 100 results. VollayUtil encodes the whole parm string before
                // it is appended to requestCompanyUrl.
                String parm = "parm=GetFujinRencai" + "&jingweidu=" + lng + "," + lat + "&Zhiwei=" + zhiWei
                        + "&distance=" + distance + "&pageSize=100&pageNum=" + 1;
                Log.d("NearbyMapJobActivity", "附近工作" + parm);
                String url = app.requestCompanyUrl + VollayUtil.encodeUrl(parm);
                Log.d("NearbyMapJobActivity", url);
                GsonRequest<NearbyTalents> gsonRequest = new GsonRequest <>(
                        url,
                        NearbyTalents.class,
                        new Response.Listener <NearbyTalents>() {
                            @Override
                            public void onResponse(NearbyTalents response) {

                                if (response != null) {
                                    // State 1 means success. Any other state, a null body or a
                                    // null list leaves the previous list and markers untouched.
                                    if (response.getState() == 1) {
                                        if (response.getList() != null) {
                                            list.clear();
                                            list.addAll(response.getList());

                                            for (NearbyTalents.ListEntity l : list) {
                                                String title = l.getRealname();
                                                if (title != null && !"".equals(title)) {
                                                    // Names longer than 15 characters are cut to their
                                                    // first 15 plus "...". A 20-character name therefore
                                                    // shows 15 characters and the ellipsis as the marker
                                                    // title.
                                                    if (title.length() > 15) {
                                                        title = title.substring(0, 15) + "...";
                                                    }
                                                }
                                                String latlng = l.getBaiduzuobiao();
                                                if (latlng != null && !"".equals(latlng)) {
                                                    // baiduzuobiao holds "lng,lat", so zb[1] is the
                                                    // latitude and zb[0] the longitude: "116.40,39.91"
                                                    // gives LatLng(39.91, 116.40). A value without
                                                    // exactly one comma gets no marker, and a
                                                    // non-numeric part makes Double.valueOf throw
                                                    // NumberFormatException.
                                                    String[] zb = latlng.split(",");
                                                    if (zb != null && zb.length == 2) {
                                                        LatLng lal = new LatLng(Double.valueOf(zb[1]),
                                                                Double.valueOf(zb[0]));
                                                        Bundle bundle = new Bundle();
                                                        // The whole entry travels in the marker's extraInfo
                                                        // under "jobs", and the marker click listener reads
                                                        // it back from there.
                                                        bundle.putSerializable("jobs", l);
                                                        MarkerOptions s = new MarkerOptions();
                                                        // A marker is drawn only when sex is non-empty. "女"
                                                        // selects the woman icon and any other value selects
                                                        // the man icon.
                                                        if (l.getSex() != null && !"".equals(l.getSex())) {
                                                            if (l.getSex().equals("女")) {
                                                                s = new MarkerOptions().position(lal).icon(BitmapDescriptorFactory
                                                                        .fromResource(R.mipmap.woman)).title(title)
                                                                        .extraInfo(bundle);
                                                            } else {
                                                                s = new MarkerOptions().position(lal).icon(BitmapDescriptorFactory
                                                                        .fromResource(R.mipmap.man)).title(title)
                                                                        .extraInfo(bundle);
                                                            }
                                                            try {
                                                                // Each added marker is tracked in mJobs so a long
                                                                // press can remove it. If addOverlay throws, that
                                                                // talent is simply left off the map.
                                                                mJobs.add((Marker) mBaiduMap.addOverlay(s));
                                                            } catch (Exception e) {
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                // Any Volley error, a timeout included, shows the same no-network
                                // toast.
                                Toast.makeText(NearbyMapJobActivity.this, "当前网络不可用,请稍后再试!", Toast.LENGTH_SHORT).show();
                            }
                        }
                );
                // 30 s timeout, no retries and a backoff multiplier of 1.0, so a slow server fails
                // once after 30 seconds.
                gsonRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
                // Nothing is sent while the application's queue is null.
                if (app.requestQueue != null) {
                    app.requestQueue.add(gsonRequest);
                }

            }
        }

    }

    /**
     * Needs mBaiduMap from initView and mJobs from initData, because the long-press handler
     * iterates mJobs.
     */
    private void initListener() {
        ibBack.setOnClickListener(this);
        liebiao.setOnClickListener(this);
        ibLocation.setOnClickListener(this);
        ib_leftSlidingMenu.setOnClickListener(this);
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {

                // The search-centre marker is skipped. Only talent markers, which carry a "jobs"
                // bundle, build an info window.
                if (marker != mMarker) {
                    customView = View.inflate(NearbyMapJobActivity.this, R.layout.infowindow, null);
                    tv_realname = (TextView) customView.findViewById(R.id.tv_realname);
                    tv_money = (TextView) customView.findViewById(R.id.tv_money);
                    tv_education = (TextView) customView.findViewById(R.id.tv_education);
                    tv_years = (TextView) customView.findViewById(R.id.tv_years);
                    tv_zhiweicn = (TextView) customView.findViewById(R.id.tv_zhiweicn);
                    imgLogo1 = (CircleImageView) customView.findViewById(R.id.imgLogo);
                    final Bundle b = marker.getExtraInfo();
                    if (b != null) {
                        NearbyTalents.ListEntity j = (NearbyTalents.ListEntity) b.get("jobs");
                        // A non-empty photo URL is loaded through ImageLoaderUtil. Otherwise an
                        // avatar is picked at random from index 0 to 2, from the boy set when sex
                        // is exactly "男" and from the girl set for any other value.
                        String imgUrl = j.getTouxiang();
                        if (imgUrl != null && !"".equals(imgUrl)) {
                            new ImageLoaderUtil(NearbyMapJobActivity.this).displayImg(imgLogo1, imgUrl);
                        } else {
                            if ("男".equals(j.getSex())) {
                                imgLogo1.setImageResource(boyToux[new Random().nextInt(3)]);
                            } else {
                                imgLogo1.setImageResource(girlToux[new Random().nextInt(3)]);
                            }
                        }
                        String gname = j.getRealname();
                        tv_realname.setText(gname);
                        String money = j.getQiwangyuexin();

                        // An expected pay of "0", "0.0", null or empty shows the fixed negotiable
                        // label; any other text is shown as it is.
                        if ("0".equals(money) || "0.0".equals(money) || TextUtils.isEmpty(money)) {
                            tv_money.setText("面议");
                        } else {
                            tv_money.setText(money);
                        }
                        String education = j.getXuelicn();
                        tv_education.setText(education);
                        String zhiwei = j.getZhiweicn();
                        if (zhiwei != null && zhiwei.length() > 15) {
                        }
                        String years = j.getGongzuonianfen();

                        tv_zhiweicn.setText(zhiwei);
                        // Work years of "0" or "0.0" show the fresh-graduate label. Other values
                        // get the year suffix, so "3" becomes "3年".
                        if ("0".equals(years) || "0.0".equals(years)) {
                            tv_years.setText("应届毕业生");
                        } else {
                            tv_years.setText(years + "年");
                        }
                    }
                    // The map first pans to the tapped marker. The info window is posted 500 ms
                    // later, at the marker's position with a y offset of -80.
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(marker.getPosition());
                    mBaiduMap.animateMapStatus(u);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mInfoWindow = new InfoWindow(customView, marker.getPosition(), -80);
                            mBaiduMap.showInfoWindow(mInfoWindow);
                        }
                    }, 500);
                    // Tapping the info window hides it and then opens TalentInformation3_homepage3
                    // with the entry's memberguid.
                    customView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(NearbyMapJobActivity.this, TalentInformation3_homepage3.class);

                            NearbyTalents.ListEntity j = (NearbyTalents.ListEntity) b.get("jobs");
                            String memberguid = j.getMemberguid();
                            intent.putExtra("memberguid", j.getMemberguid());
                            mBaiduMap.hideInfoWindow();
                            startActivity(intent);
                        }
                    });
                }
                // Returning false leaves the map's default marker handling in place.
                return false;
            }
        });


        // Any touch on the map hides the open info window.
        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                if (mInfoWindow != null) {
                    mBaiduMap.hideInfoWindow();
                }
            }
        });
        // A single tap only moves the search centre. Nothing is reloaded until a long press, a
        // menu choice or the list button uses the new centre.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                currentPt = latLng;
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        // A long press makes the pressed point the new centre, hides the info window and removes
        // the centre marker and every tracked talent marker. It then searches with the current
        // filter and the 5000 radius.
        mBaiduMap.setOnMapLongClickListener(new BaiduMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng latLng) {
                currentPt = latLng;
                mBaiduMap.hideInfoWindow();
                if (mMarker != null) {
                    mMarker.remove();
                }
                for (Marker m : mJobs) {
                    m.remove();
                }
                mJobs.clear();
                getData(latLng.longitude, latLng.latitude, zhiWei, distance);

            }
        });
        // A double tap moves the centre in the same way as a single tap, without searching.
        mBaiduMap.setOnMapDoubleClickListener(new BaiduMap.OnMapDoubleClickListener() {
            @Override
            public void onMapDoubleClick(LatLng latLng) {
                currentPt = latLng;
            }
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }
        });
    }


    /**
     * Must run before initListener and popWindow, because the long-press handler iterates mJobs
     * and InnitPopwindow sets stringArrayAdapter on the menu list. The adapter is backed by data,
     * so names added later appear after notifyDataSetChanged.
     */
    private void initData() {
        mJobs = new ArrayList<>();
        location = ApplicationEntry.mLocation;
        boyToux = new int[]{R.mipmap.boy1, R.mipmap.boy2, R.mipmap.boy3, R.mipmap.boy4};
        girlToux = new int[]{R.mipmap.girl1, R.mipmap.girl2, R.mipmap.girl3, R.mipmap.girl4};
        stringArrayAdapter = new ArrayAdapter <String>(this, R.layout.item_slidingmenu, data);


    }

    /**
     * Must run before any use of mBaiduMap.
     */
    private void initView() {
        mBaiduMap = map.getMap();
    }

    /**
     * 从网络获取职位列表,填充侧滑菜单
     */
    public void getPosition() {

            // getPosition is called only from onCreate, so without a network at that moment the
            // menu stays empty for this screen.
            if (!MobileStateUtil.isNetworkAvailable(this)) {
            Log.i("disen", "isNetworkAvailable = false");
            Toast.makeText(this, "当前网络不可用,请稍后再试!", Toast.LENGTH_SHORT).show();
        } else {
                String parm = "parm=getzhiwei";
                // Positions come from requestUrl, not from the company URL that the talent search
                // uses.
                String url = app.requestUrl + VollayUtil.encodeUrl(parm);
                Log.d("NearbyMapJobActivity", "职位" + url);
                GsonRequest<ZhiWei> gsonRequest = new GsonRequest <>(
                        url,
                        ZhiWei.class,
                        new Response.Listener <ZhiWei>() {
                            @Override
                            public void onResponse(ZhiWei response) {
                                if (response != null) {
                                    // Here the state is compared as the string "1". The
                                    // all-positions entry is added before the names, so it sits at
                                    // index 0, which the menu click treats as no filter. Each
                                    // successful response appends to both lists rather than
                                    // replacing them.
                                    if ("1".equals(response.getState())) {
                                        zhiweilist.addAll(response.getList());
                                        data.add("全部");

                                        for (ZhiWei.ListEntity zhiwei : zhiweilist) {
                                            data.add(zhiwei.getValue());
                                        }

                                        Log.d("NearbyMapJobActivity", "data.size():" + data.size());
                                        stringArrayAdapter.notifyDataSetChanged();


                                    }
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            // Errors are dropped, and the menu keeps whatever it already holds.
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {

                            }
                        }
                );

                gsonRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
                if (app.requestQueue != null) {
                    app.requestQueue.add(gsonRequest);
                }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibBack:
                finish();
                break;
            case R.id.liebiao:
                // The list screen needs a centre, so this button does nothing while currentPt is
                // null, for example after the locate button ran with no stored location.
                if (currentPt != null) {
                    Intent it = new Intent(NearbyMapJobActivity.this, NearByListActivityNew.class);
                    it.putExtra("zhiwei", zhiWei);
                    it.putExtra("lng", currentPt.longitude);
                    it.putExtra("lat", currentPt.latitude);
                    startActivity(it);
                }
                break;

            case R.id.ibLocation:
                // goSearch reuses the location read in onCreate. If that is null, currentPt stays
                // null after this.
                currentPt = null;
                goSearch();
                break;
            case R.id.ib_leftSlidingMenu:
                //显示出PopupWindow
                if (popupWindow != null) {
                    // Shown at the right edge, shifted down by half the status bar height. The
                    // menu button stays hidden until the popup is closed.
                    popupWindow.showAtLocation(map, Gravity.RIGHT, 0, getStatusBarHeight() / 2);
                }
                // The button is hidden even when popupWindow is null. The dismiss listener and the
                // popup's own handlers make it visible again.
                ib_leftSlidingMenu.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }

    }

    /**
     * 以当前位置为中心进行搜索
     */
    private void goSearch() {
        // Nothing happens at all without a stored location.
        if (location != null) {
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();

            // Feeds the fix into the map's my-location layer, using the fix's radius as accuracy
            // and a fixed direction of 100.
            mBaiduMap.setMyLocationData(locData);
            LatLng cll = new LatLng(location.getLatitude(), location.getLongitude());
            // currentPt must be set before getData runs, because getData only draws the centre and
            // searches when it is non-null.
            currentPt = cll;
            float f = mBaiduMap.getMaxZoomLevel();
            // Zooms to five levels below the maximum, so a maximum of 21 gives 16.
            MapStatusUpdate u = MapStatusUpdateFactory
                    .newLatLngZoom(cll, f - 5);
            try {

                mBaiduMap.animateMapStatus(u);
            } catch (Exception e) {
            }


            // The first search uses no position filter and a 2000 radius, unlike the 5000 used on
            // a long press.
            getData(location.getLongitude(), location.getLatitude(), "", 2000);


        }
    }



    public void popWindow(){
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // The popup is 3/5 of the screen width, so 1080 px gives 648 px. Its height is the screen
        // height minus fl's current height and the status bar height.
        int width = metric.widthPixels * 3 / 5;  // 屏幕宽度的3/5（像素）
        int height = metric.heightPixels - (fl.getHeight()+getStatusBarHeight());
        InnitPopwindow(width, height);

    }
    /**
     * 获取状态栏的高度：状态栏（statusBar）
     * @return 如果获取失败则返回0
     */
    public int getStatusBarHeight() {
        // The dimension is resolved by name from the android package at run time, then converted
        // to pixels.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 初始化职位侧滑菜单的PopupWindow
     */
    private void InnitPopwindow(int width,int height) {
        //1.实例化popwindow,参数1为要装载的视图，参数2为popwindow的宽度，参数3为popwindow的高度
        View view = getLayoutInflater().inflate(R.layout.julizhiweipopwindow2, null,false);

        // The popup is created once here and reused on every press of the menu button.
        popupWindow = new PopupWindow(view,width,height);
        //设置显示隐藏动画
        popupWindow.setAnimationStyle(R.style.AnimationFade);
        //3.设置popupWindow的获取焦点
        popupWindow.setFocusable(true);
        //4.设置点击popupwindow外屏幕其它地方销毁
        popupWindow.setOutsideTouchable(true);
        // Whatever dismisses the popup, a tap outside it included, brings the menu button back.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ib_leftSlidingMenu.setVisibility(View.VISIBLE);
            }
        });
        ImageView youjiantou=(ImageView) view.findViewById(R.id.youjiantou);
        youjiantou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //让选择框消失
                if(popupWindow!=null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
                if(ib_leftSlidingMenu.getVisibility()==View.INVISIBLE){
                    ib_leftSlidingMenu.setVisibility(View.VISIBLE);
                }
            }
        });
        // Touches that reach the popup's root view dismiss it. Returning false leaves the event
        // unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(popupWindow!=null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                    if(ib_leftSlidingMenu.getVisibility()==View.INVISIBLE){
                        ib_leftSlidingMenu.setVisibility(View.VISIBLE);
                    }
                }
                return false;
            }
        });
        leftlistview = (ListView) view.findViewById(R.id.lv);

                                    // The list shares the adapter from initData, so positions that
                                    // arrive later show up here.
                                    leftlistview.setAdapter(stringArrayAdapter);




        //6.点击popwindow 上的item初始化一个消息然后发送出去
        leftlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView <?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Row 0 is the all-positions entry and is sent as the sentinel 10000. Other rows
                // map their trimmed name to an id through GetPositionIdFromPositionName, which
                // must return a decimal integer or parseInt throws.
                if (position == 0) {
                    bundle.putInt("zhiWei", 10000);
                } else {
                    String ms = data.get(position);
                    ms=ms.trim();
                    String positionId = GetPositionIdFromPositionName.getPositionIdFromPositionName(ms);
                    int zhiWei = Integer.parseInt(positionId);
                    bundle.putInt("zhiWei", zhiWei);
                }
                // The choice is passed to handler with what = 4 rather than searched here.
                Message msg = new Message();
                msg.what = 4;
                msg.setData(bundle);
                handler.sendMessage(msg);
                //让选择框消失
                if (popupWindow != null) {

                    popupWindow.dismiss();
                    if(ib_leftSlidingMenu.getVisibility()==View.INVISIBLE){
                        ib_leftSlidingMenu.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
    /**
     * Created during activity construction on the main thread, so its messages run on the main
     * looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle b = msg.getData();
            switch (msg.what) {

                case 4://点击职位侧滑菜单选中的值发送的消息
                    int zhiWei1 = b.getInt("zhiWei");
                    // 10000 maps back to an empty filter, and any other id is stored as text, so
                    // 12 becomes "12". The search uses the 2000 radius and is skipped while there
                    // is no centre.
                    if (zhiWei1 == 10000) {
                        zhiWei = "";
                    } else {
                        zhiWei = zhiWei1 + "";
                    }
                    Log.d("NearbyTalentFragment","传的职位："+zhiWei);
                    if (currentPt != null) {
                        getData(currentPt.longitude,currentPt.latitude,zhiWei, 2000);
                    }
          break;
                // Cases 0 and 1 do nothing.
                case 0:
                    break;
                case 1:
                    break;

                default:
                    break;

            }

        }
    };
}
