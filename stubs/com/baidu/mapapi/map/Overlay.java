/*
 * Stand-in for the Baidu map SDK's Overlay (the SDK is not served by any registry): something
 * drawn on a BaiduMap (a Marker or a Polyline) until it is removed.
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Overlay {
    BaiduMap map;

    /** Takes this overlay off its map. */
    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
        }
    }

    /** Redraws the map this overlay is on. */
    void changed() {
        if (map != null) {
            map.view.invalidate();
        }
    }

    /** Draws this overlay as a plain shape at its projected place. */
    abstract void draw(Canvas canvas, BaiduMap map, Paint paint);
}
