// Stand-in for the Baidu map SDK's MapView (not served by any registry): a View with no map
// tiles that draws a plain placeholder: a background colour, a dot at each marker's position and
// the info window's image. A tap on a marker or on the info window calls the app's listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MapView extends View {

    private final BaiduMap map = new BaiduMap(this);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean zoomControlsShown = true;
    private boolean paused;
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        dotPaint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        rimPaint.setColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0xEE, 0xEA, 0xDF));
        setClickable(true);
    }

    public final BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
        invalidate();
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public void onDestroy() {
        destroyed = true;
        map.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paused || destroyed) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        Projection projection = map.getProjection();
        for (Overlay overlay : map.overlays()) {
            if (overlay instanceof Marker) {
                Point p = projection.toScreenLocation(((Marker) overlay).getPosition());
                canvas.drawCircle(p.x, p.y, 6 * density, rimPaint);
                canvas.drawCircle(p.x, p.y, 4.5f * density, dotPaint);
            }
        }
        Rect rect = map.infoWindowRect(projection);
        if (rect != null) {
            Bitmap bitmap = map.infoWindow().bitmap.getBitmap();
            canvas.drawBitmap(bitmap, rect.left, rect.top, null);
        }
        // This is drawn text only and no tap reaches it, unlike the SDK's zoom buttons, which
        // change the zoom level.
        if (zoomControlsShown) {
            Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
            text.setColor(Color.DKGRAY);
            text.setTextSize(20 * density);
            canvas.drawText("+  -", getWidth() - 60 * density, getHeight() - 16 * density, text);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (destroyed) {
            return false;
        }
        // Each lifted finger counts as a tap where it lifts, even after a drag; unlike the SDK's
        // MapView, moving or pinching the map here neither pans nor zooms it.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float slop = 24 * getResources().getDisplayMetrics().density;
            map.onTap(event.getX(), event.getY(), slop);
        }
        return true;
    }
}
