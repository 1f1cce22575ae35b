// Stand-in for the Baidu geocoder (can't be had here): answers a reverse geocode on the main thread
// from the position alone. The address is the city setting (system property location.city,
// default 北京市) followed by "lat,lng" to 4 places; three places nearby are made up from the
// position. destroy() drops answers not yet delivered.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GeoCoder {
    private static final String[] NAMES = {"中心大厦", "商务广场", "科技园"};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) {
            return false;
        }
        final ReverseGeoCodeResult result = answer(option.location);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    private static ReverseGeoCodeResult answer(LatLng p) {
        String city = System.getProperty("location.city", "北京市");
        List<PoiInfo> pois = new ArrayList<PoiInfo>();
        for (int i = 0; i < NAMES.length; i++) {
            PoiInfo poi = new PoiInfo();
            poi.location = new LatLng(p.latitude + 0.001 * (i + 1), p.longitude - 0.001 * (i + 1));
            poi.name = NAMES[i];
            poi.address = city + text(poi.location);
            pois.add(poi);
        }
        return new ReverseGeoCodeResult(p, city + text(p), pois);
    }

    private static String text(LatLng p) {
        return String.format(Locale.US, "%.4f,%.4f", p.latitude, p.longitude);
    }
}
