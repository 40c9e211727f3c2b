/*
 * Keeps one fraction in 0..1 computed by updateProgress and draws the full grey track, then the
 * played part over it from the left edge.
 */
package com.zalbedor.gz2003.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The music bar's progress: a grey track filled from the left by the played part.
 */
public class MusicProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float fraction;

    public MusicProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateProgress(int position, int duration) {
        // A zero or negative duration gives an empty bar instead of dividing by zero, and the
        // fraction is capped at 1. For example, 30000 of 120000 fills a quarter of the width.
        fraction = duration > 0 ? Math.min(1f, (float) position / duration) : 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.parseColor("#DDDDDD"));
        // The track is drawn first so the played part covers it; swapping the order would hide the
        // progress.
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.parseColor("#B83507"));
        canvas.drawRect(0, 0, getWidth() * fraction, getHeight(), paint);
    }
}
