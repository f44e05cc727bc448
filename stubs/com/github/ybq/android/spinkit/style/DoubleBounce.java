// Stand-in for SpinKit's "double bounce" progress drawable: two circles growing and shrinking in turn.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Paints with one fixed colour that nothing can change, where the library's DoubleBounce takes its
 * colour through setColor.
 */
public class DoubleBounce extends Drawable implements Animatable {
    private static final long PERIOD_MS = 2000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int alpha = 255;
    private boolean running;
    private final Runnable frame = () -> {
        invalidateSelf();
        if (running) {
            scheduleSelf(this.frame, SystemClock.uptimeMillis() + 16);
        }
    };

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        float max = Math.min(r.width(), r.height()) / 2f;
        double phase = 2 * Math.PI * (SystemClock.uptimeMillis() % PERIOD_MS) / PERIOD_MS;
        float grow = (float) (1 - Math.cos(phase)) / 2; // 0..1; the second circle runs opposite
        paint.setColor(0xFF607D8B);
        paint.setAlpha(alpha * 6 / 10);
        canvas.drawCircle(r.exactCenterX(), r.exactCenterY(), max * grow, paint);
        canvas.drawCircle(r.exactCenterX(), r.exactCenterY(), max * (1 - grow), paint);
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            scheduleSelf(frame, SystemClock.uptimeMillis());
        }
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(frame);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
