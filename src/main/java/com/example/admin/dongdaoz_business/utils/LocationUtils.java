/*
 * Starts Baidu location updates and passes the city and coordinates of the first usable fix to a
 * callback, then stops the client. The client and listener are static, so repeated calls reuse the
 * client built from the first context and replace the earlier listener, leaving only the newest
 * callback active.
 */
package com.example.admin.dongdaoz_business.utils;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationUtils {
    private static LocationClient client = null;
    private static BDLocationListener listener = null;

    public interface CityCallback {
        void success(String city, Double longi, Double lati);
    }

    public static void startLocation(Context context,final CityCallback callback) {
        if (client == null) {
            client = new LocationClient(context);
        }
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll"); // 设置返回的定位结果坐标系
        option.setOpenGps(true);
        option.setIgnoreKillProcess(true);
        option.setIsNeedAddress(true); // 设置需要地址信息
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式为高精度
        // Asks for a fix every 3000 ms until the listener stops the client.
        option.setScanSpan(3000); // 设置发起连续定位请求的间隔
        client.setLocOption(option);
        // Unregisters the previous call's listener so an older callback is not fired again.
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
        listener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation == null) {
                    return;
                }
                // A fix with both coordinates at or below zero is ignored and polling continues;
                // the callback takes longitude before latitude.
                if (bdLocation.getLatitude() > 0.0 || bdLocation.getLongitude() > 0.0) {
                    callback.success(bdLocation.getCity(),bdLocation.getLongitude(), bdLocation.getLatitude());
                    if (client != null) {
                        client.stop();
                    }
                }
            }
        };
        client.registerLocationListener(listener);
        client.start();
    }

}
