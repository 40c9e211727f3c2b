/*
 * Holds the gauge geometry in startAngle and disableAngle, plus the current progress and a rotate
 * flag. Each setter stores its value and calls invalidate. getPointerAngle turns these into one
 * angle, and onDraw uses it both for the grey arc and for the pointer line, so the pointer always
 * lands on the drawn arc. Angles follow Canvas convention: degrees, clockwise from three o'clock.
 */
package com.zalbedor.gz2003.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A gauge from 0 to MAX: an arc that starts at startAngle and leaves disableAngle degrees open,
 * with a pointer at the current value.
 */
public class DialView extends View {
    /**
     * The progress at which the pointer reaches the far end of the arc.
     */
    public static final float MAX = 280f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private int startAngle = 135;
    private int disableAngle = 90;
    private boolean rotateEnabled = true;

    public DialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12f);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public void setDisableAngle(int disableAngle) {
        this.disableAngle = disableAngle;
        invalidate();
    }

    /**
     * When false the pointer stays at the start of the arc.
     */
    public void setRotateEnabled(boolean rotateEnabled) {
        this.rotateEnabled = rotateEnabled;
        invalidate();
    }

    /**
     * The pointer's angle in degrees, clockwise from three o'clock.
     */
    public float getPointerAngle() {
        // The open arc's length is scaled by progress / MAX. With the defaults 135 and 90,
        // progress 140 gives 135 + 270 * 140 / 280 = 270 degrees, straight up on screen. Progress
        // is not clamped, so values outside 0..MAX point past the arc's ends.
        return startAngle + (rotateEnabled ? (360 - disableAngle) * progress / MAX : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is the smaller half-side minus the stroke width, so the stroked arc stays
        // inside the view in either orientation.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) - 12f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawArc(oval, startAngle, 360 - disableAngle, false, paint);
        paint.setColor(Color.parseColor("#B83507"));
        double angle = Math.toRadians(getPointerAngle());
        // Screen y grows downward, so cos and sin of the clockwise Canvas angle put the pointer's
        // tip on the arc drawn above.
        canvas.drawLine(cx, cy, cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)), paint);
    }
}
