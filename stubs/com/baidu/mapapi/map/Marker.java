/*
 * Stand-in for the Baidu map SDK's Marker (the SDK is not served by any registry): a point on
 * the map, drawn by the placeholder map view as a filled circle.
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private LatLng position;

    Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        changed();
    }

    @Override
    void draw(Canvas canvas, BaiduMap map, Paint paint) {
        if (position == null) {
            return;
        }
        float[] xy = map.toScreen(position);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFE53935);
        canvas.drawCircle(xy[0], xy[1], 12, paint);
    }
}
