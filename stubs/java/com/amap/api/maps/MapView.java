// Stand-in for AMap 3D map SDK (com.amap.api.maps): not served by any registry; map rendering is not rebuilt, the view is a placeholder that keeps the camera and markers.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;

/**
 * Placeholder for the map: a grey area with a cross at the centre and the camera centre and zoom
 * written under it. No tiles are drawn.
 */
public class MapView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xE8, 0xE0));
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    /**
     * These lifecycle calls do nothing in this stub, while the real MapView needs each of them
     * forwarded from the activity to create, pause, save and free its map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        float arm = paint.getTextSize();
        canvas.drawLine(x - arm, y, x + arm, y, paint);
        canvas.drawLine(x, y - arm, x, y + arm, paint);
        CameraPosition position = getMap().getCameraPosition();
        canvas.drawText(String.format("%.6f, %.6f  z%.0f", position.target.latitude,
                position.target.longitude, position.zoom), x, y + 2 * arm, paint);
    }
}
