/*
 * Stores one speed value through setData. onDraw draws a grey 270-degree track, then the filled
 * part and the number.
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
 * Speed dial: a 270° arc filled up to the speed (full at MAX km/h) and the value in its middle.
 */
public class SpeedView extends View {
    public static final float MAX = 200f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float data;

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(12f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(48f);
    }

    public void setData(float data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) - 12f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#DDDDDD"));
        // Starting at 135 degrees (lower left) and sweeping 270 clockwise ends at lower right,
        // leaving the bottom quarter open.
        canvas.drawArc(oval, 135, 270, false, paint);
        paint.setColor(Color.parseColor("#B83507"));
        // The fill is capped at a full sweep. A speed of 100 fills 135 degrees, and 250 fills all
        // 270.
        canvas.drawArc(oval, 135, 270 * Math.min(1f, data / MAX), false, paint);
        // Switching to FILL before the text keeps the digits solid instead of outlined. drawText's
        // y is the baseline, so the number sits just above the centre.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        // String.valueOf on a float always shows a decimal part, for example "88.0".
        canvas.drawText(String.valueOf(data), cx, cy, paint);
    }
}
