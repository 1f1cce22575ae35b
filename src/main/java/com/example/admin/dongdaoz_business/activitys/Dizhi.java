/*
 * Lets the user pick a company location on a map, turns it into an address and a list of nearby
 * places, and uploads the chosen coordinate. onCreate reads the intent extras, initView wires the
 * views and a reverse geocoder and centres the map on the location stored in ApplicationEntry, and
 * initLister adds the long-press and list handlers. Each long press moves the single marker and
 * the shared point, and each successful reverse lookup refills the address box and poiList. Saving
 * sends point to the server and, once a response arrives, hands the address text back to the
 * caller with result code 5.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.adapter.PoiListAdapter;
import com.example.admin.dongdaoz_business.application.ApplicationEntry;
import com.example.admin.dongdaoz_business.provider.Const;
import com.example.admin.dongdaoz_business.utils.NetWorkUtils;
import com.example.admin.dongdaoz_business.utils.SystemBarUtil;
import com.example.admin.dongdaoz_business.utils.VollayUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Dizhi extends Activity implements OnGetGeoCoderResultListener {

    private MapView myMap;

    private EditText etAddress;
    private TextView save;
    BaiduMap map;
    /**
     * The only marker on the map; a long press removes it before adding a new one, so at most one
     * is shown.
     */
    private Marker mMarker;
    /**
     * Created in initView and destroyed in onDestroy; this activity receives its results.
     */
    GeoCoder mSearch = null;
    private RelativeLayout relaAddress;
    private ListView listview;
    /**
     * Backs adapter2 and is changed in place, so the adapter has to be notified after every
     * change.
     */
    private List<PoiInfo> poiList = new ArrayList<>();
    private PoiListAdapter adapter2;
    /**
     * Address from the last successful reverse lookup; a place picked from the list is appended to
     * it.
     */
    private String reverseaddress = "";
    private ApplicationEntry app;
    /**
     * Coordinate the save button uploads, set from the stored location or from a long press.
     * Picking a place in the list does not change it, and while it is null save does nothing.
     */
    private LatLng point;
    private BDLocation location;
    private ImageView ibBack;
    private Intent intent;
    private String address;
    private String gongsidiz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gongsidizhi);
        SystemBarUtil.setSystemBarColor2(this, ContextCompat.getColor(this,R.color.main_title));

        app = ApplicationEntry.getInstance();
        intent = getIntent();
        location = ApplicationEntry.mLocation;

        address = intent.getStringExtra("address");

        // Address passed in by the caller; it is shown once initView has run, and a later
        // successful reverse lookup replaces it.
        gongsidiz = intent.getStringExtra("tvCompanyAddress");

        initView();

        // Runs after initView because it needs listview; the reverse lookup that initView may
        // start fills poiList through this adapter.
        initListViewAdapter();

        if (!TextUtils.isEmpty(gongsidiz)) {
            etAddress.setText(gongsidiz);
        }
    }

    private void initListViewAdapter() {
        adapter2 = new PoiListAdapter(Dizhi.this, poiList,R.layout.item_citynew2);
        listview.setAdapter(adapter2);
    }

    private void initView() {
        //底部地址listview
        listview = (ListView) findViewById(R.id.listview);

        //返回按钮
        ibBack = (ImageView) findViewById(R.id.ibBack);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //底部地址RelativeLayout
        relaAddress = (RelativeLayout) findViewById(R.id.relaAddress);
        // Hidden until the first successful reverse lookup shows it.
        relaAddress.setVisibility(View.GONE);

        //保存
        save = (TextView) findViewById(R.id.tvSave);
        // Hidden until a long press or a place pick shows it, even when point is already set from
        // the stored location.
        save.setVisibility(View.GONE);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上传所选位置的经纬度
                if (point != null) {
                    // Longitude comes before latitude, so a point at latitude 39.9 and longitude
                    // 116.4 gives BaiduZuobiao=116.4,39.9. The whole parm string is encoded by
                    // VollayUtil before being appended to requestCompanyUrl.
                    String parm = "parm=UpdateJingweidu&memberguid="
                            + Const.getUserInfo() +
                            "&BaiduZuobiao=" + point.longitude + "," + point.latitude;
                    Log.d("Dizhi", "上传位置" + parm);
                    String url = app.requestCompanyUrl + VollayUtil.encodeUrl(parm);
                    Log.d("Dizhi", url);
                    // The request runs on the io scheduler and results come back on the main
                    // thread, where the views can be touched.
                    NetWorkUtils.getMyAPIService().getResponseBody(url)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ResponseBody>() {
                                @Override
                                public void onCompleted() {

                                }

                                // Failures are ignored, so the screen stays open with nothing
                                // shown.
                                @Override
                                public void onError(Throwable throwable) {

                                }

                                @Override
                                public void onNext(ResponseBody responseBody) {
                                    // Any response body counts as success and is not read. The
                                    // current text of etAddress, not the geocoded address, goes
                                    // back under the key dizi.
                                    Intent intent = new Intent();
                                    intent.putExtra("dizi", etAddress.getText().toString());
                                    setResult(5, intent);
                                    finish();
                                }
                            });
                }
            }
        });

        etAddress = (EditText) findViewById(R.id.etAddress);

        //定位
        myMap = (MapView) findViewById(R.id.gongsiMap);
        //获取地图控制器
        map = myMap.getMap();
        GeoCoder mSearch = this.mSearch;
        // The field gets a fresh geocoder whose replies arrive in onGetReverseGeoCodeResult.
        this.mSearch = GeoCoder.newInstance();
        this.mSearch.setOnGetGeoCodeResultListener(this);

        //放大（缩放）地图
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().zoom(15).build());
        // Starts at zoom level 15; the later move by newLatLng only changes the centre.
        map.setMapStatus(msu);
        map.setMyLocationEnabled(true);

        location = ApplicationEntry.mLocation;
        // Without a stored location the map keeps its default centre, no lookup starts and point
        // stays null until a long press.
        if (location != null) {
            // Accuracy uses the radius of the stored fix; the direction is fixed at 100.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())        //定位精度
                    .direction(100) // 取值范围：0360
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            map.setMyLocationData(locData); // 设置定位数据

            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            // Makes the current location the default coordinate to upload.
            point = ll;
            //逆地址编码
            this.mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(ll));

            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
            // Any exception from the animation is dropped, leaving the map where it was.
            try {
                map.animateMapStatus(u);
            } catch (Exception e) {
            }
        }

        initLister();
    }

    private void initLister() {
        // A long press chooses the point: it updates point, shows save, replaces the marker and
        // starts a reverse lookup for that spot.
        map.setOnMapLongClickListener(new BaiduMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng latLng) {
                point = latLng;
                save.setVisibility(View.VISIBLE);

                if (mMarker != null) {
                    mMarker.remove();
                }
                //在地图上显示图标
                mMarker = (Marker) map.addOverlay(new MarkerOptions()
                        .position(point)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_mk))
                        .title("标记点"));

                //得到地理信息
                mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(latLng));
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores clicks while no places have been loaded.
                if (poiList.size() > 0) {
                    adapter2.setSelectedposition(position);
                    // Address and place name are joined with no separator, so Road 5 and Tower
                    // give Road 5Tower. Only the text changes; point keeps the long-pressed or
                    // located coordinate.
                    etAddress.setText(reverseaddress + poiList.get(position).name);

                    etAddress.setVisibility(View.VISIBLE);
                    save.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen with no result set; false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    /**
     * Empty; this class only starts reverse lookups.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // Null or failed results are ignored. Otherwise the list is cleared before refilling, so POIs from
        // an earlier point never remain. A null POI list leaves it empty.
        if (reverseGeoCodeResult != null
                && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            reverseaddress = reverseGeoCodeResult.getAddress();
            // Replaces whatever text the box held, including a typed or passed-in address.
            etAddress.setText(reverseGeoCodeResult.getAddress());

            poiList.clear();
            if (reverseGeoCodeResult.getPoiList() != null) {
                poiList.addAll(reverseGeoCodeResult.getPoiList());
            }
            Log.d("Dizhi", "poiList.size():" + poiList.size());
            adapter2.notifyDataSetChanged();
            // Shows the bottom panel that initView hid.
            relaAddress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView follows the activity lifecycle and resumes after the activity.
        myMap.onResume();
    }

    @Override
    protected void onPause() {
        // The map pauses before the activity does.
        myMap.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the map view and the geocoder created in initView.
        map.setMyLocationEnabled(false);
        myMap.onDestroy();
        super.onDestroy();
        //利用完后一定要释放
        mSearch.destroy();
    }
}
