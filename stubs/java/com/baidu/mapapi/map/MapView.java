// Stand-in for the Baidu map SDK (can't be had here): a plain View that can sit in a layout. It
// holds one BaiduMap and draws a flat picture of it (a grid, the markers as red dots with their
// titles, the my-location point in blue, the centre cross). A touch goes to the map's touch
// listener; a short tap becomes a map click and a long press a map long-click at that point.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** The lifecycle calls a host activity makes; a plain View holds nothing to pause or free. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** Pixels per degree at the current zoom (a flat projection is enough here). */
    private double scale() {
        return 256.0 * Math.pow(2, map.getMapStatus().zoom) / 360.0;
    }

    private float x(LatLng p) {
        return (float) (getWidth() / 2.0 + (p.longitude - map.getMapStatus().target.longitude) * scale());
    }

    private float y(LatLng p) {
        return (float) (getHeight() / 2.0 - (p.latitude - map.getMapStatus().target.latitude) * scale());
    }

    /** The map position under a point of this view. */
    public LatLng fromScreen(float px, float py) {
        LatLng c = map.getMapStatus().target;
        return new LatLng(c.latitude - (py - getHeight() / 2.0) / scale(),
                c.longitude + (px - getWidth() / 2.0) / scale());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.performTouch(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            LatLng p = fromScreen(event.getX(), event.getY());
            if (event.getEventTime() - event.getDownTime() >= ViewConfiguration.getLongPressTimeout()) {
                map.performMapLongClick(p);
            } else {
                map.performMapClick(p);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        canvas.drawColor(Color.rgb(232, 238, 228));
        paint.setColor(Color.rgb(210, 214, 206));
        paint.setStrokeWidth(1f);
        for (int i = 0; i < w; i += 60) {
            canvas.drawLine(i, 0, i, h, paint);
        }
        for (int j = 0; j < h; j += 60) {
            canvas.drawLine(0, j, w, j, paint);
        }
        paint.setColor(Color.GRAY);
        canvas.drawLine(w / 2f - 12, h / 2f, w / 2f + 12, h / 2f, paint);
        canvas.drawLine(w / 2f, h / 2f - 12, w / 2f, h / 2f + 12, paint);

        MyLocationData me = map.getMyLocationData();
        if (me != null) {
            LatLng p = new LatLng(me.latitude, me.longitude);
            paint.setColor(Color.rgb(30, 120, 230));
            canvas.drawCircle(x(p), y(p), 12f, paint);
        }
        paint.setTextSize(24f);
        for (Marker m : map.getMarkers()) {
            if (m.getPosition() == null) {
                continue;
            }
            float mx = x(m.getPosition());
            float my = y(m.getPosition());
            paint.setColor(Color.rgb(220, 50, 40));
            canvas.drawCircle(mx, my, 10f, paint);
            if (m.title != null) {
                paint.setColor(Color.DKGRAY);
                canvas.drawText(m.title, mx + 14f, my + 8f, paint);
            }
        }
    }
}
