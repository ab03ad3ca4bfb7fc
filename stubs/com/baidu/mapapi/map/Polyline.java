/*
 * Stand-in for the Baidu map SDK's Polyline (the SDK is not served by any registry): a line
 * through points on the map, drawn by the placeholder map view as straight segments.
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Polyline extends Overlay {
    private List<LatLng> points;
    private final int color;
    private final int width;

    Polyline(List<LatLng> points, int color, int width) {
        this.points = new ArrayList<>(points);
        this.color = color;
        this.width = width;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        changed();
    }

    @Override
    void draw(Canvas canvas, BaiduMap map, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        for (int i = 1; i < points.size(); i++) {
            float[] from = map.toScreen(points.get(i - 1));
            float[] to = map.toScreen(points.get(i));
            canvas.drawLine(from[0], from[1], to[0], to[1], paint);
        }
    }
}
