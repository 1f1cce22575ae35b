/*
 * Runs a Baidu LocationClient for as long as the service lives and publishes the first fix it
 * reports. onCreate configures and starts the client, the inner listener receives each fix, and
 * onDestroy detaches and stops it. The first non-null fix is stored in ApplicationEntry's static
 * fields and in SPUtils, then announced once on the default EventBus as event 3. Later fixes are
 * ignored because both flags stay false.
 */
package com.example.admin.dongdaoz_business.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.example.admin.dongdaoz_business.application.ApplicationEntry;
import com.example.admin.dongdaoz_business.entity.EventBean;
import com.example.admin.dongdaoz_business.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class BDLocService extends Service{
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Both flags start true and are cleared inside the first-fix branch, so the listener acts on
     * one fix per service instance.
     */
    boolean isFirstLoc = true;
    boolean isFirstPost = true;
    LocationClient mLocClient;

    @Override
    public void onCreate() {
        super.onCreate();
        InitLoaction();
    }
    private void InitLoaction() {
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);//注册监听
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//打开GPS
        option.setCoorType("bd09ll");
        // Asks for a fix every 1000 ms; repeated fixes still reach the listener but are dropped by
        // isFirstLoc.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Mirrors InitLoaction in reverse: the listener registered there is removed, then the
        // client started there is stopped.
        mLocClient.unRegisterLocationListener(myListener);
        mLocClient.stop();
        super.onDestroy();
    }

    // 自定义定位监听器
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
        if (location == null)
            return;
        if (isFirstLoc) {
            isFirstLoc = false;

            ApplicationEntry.mLocation = location;
            Log.d("MyLocationListenner", "location:" + location + "location.getCity()=" + location.getCity());
            if (!TextUtils.isEmpty(location.getCity())) {
                // Keeps only the first two characters of the city name; a four-character name is
                // stored as its first two.
                String  nowCityName  = location.getCity().substring(0, 2);
                ApplicationEntry.nowCityName  =  nowCityName;
            }

            Log.d("MyLocationListenner", "ApplicationEntry.mLocation.getCity()" + ApplicationEntry.mLocation.getCity());
            Log.d("MyLocationListenner", "location.getLongitude()=" + location.getLongitude() + "location.getLatitude():" + location.getLatitude());

            // Coordinates are saved as strings under "longitude" and "latitude", next to the whole
            // BDLocation under "mylocation".
            String longitutde = String.valueOf(location.getLongitude());
            String latitutde = String.valueOf(location.getLatitude());
            SPUtils.put(getApplicationContext(), "longitude", longitutde);
            SPUtils.put(getApplicationContext(), "latitude", latitutde);
            SPUtils.put(getApplicationContext(), "mylocation", location);
            if (isFirstPost) {
                EventBus.getDefault().post(new EventBean(3, "获取到定位了", null));
                Log.d("MyLocationListenner", "获取到定位了");
                isFirstPost = false;
            }
        }
    }

    public void onReceivePoi(BDLocation poiLocation) {
    }
}
}
