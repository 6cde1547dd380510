/*
 * Draws a progress ring: a full grey circle as the track and an orange round-capped arc over it
 * for current out of max. setCurrentCount stores both values and requests a redraw, and onDraw
 * works out the arc from them on each draw.
 */
package com.pelrovik.keepfit.module.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring of today's step progress on the health tab: a grey track and an orange arc from the top,
 * clockwise, for current out of max.
 */
public class CircleStepView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int maxCount = 100;
    private int currentCount;

    public CircleStepView(Context context) {
        this(context, null);
    }

    public CircleStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both rings share a 10dp stroke, for example 30 px at density 3.
        float stroke = 10 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FC8D07"));
    }

    /** Shows current out of max; current above max draws a full ring. */
    public void setCurrentCount(int max, int current) {
        this.maxCount = max;
        this.currentCount = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the whole stroke inside the view, since a stroke is
        // centered on the arc's path.
        float half = trackPaint.getStrokeWidth() / 2;
        bounds.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(bounds, 0, 360, false, trackPaint);
        // A max of zero or less, or a count of zero or less, leaves only the track.
        if (maxCount > 0 && currentCount > 0) {
            // Example: max 8000 and current 2000 give 90 degrees, a quarter ring; current 10000 is
            // capped at 8000 and gives 360.
            float sweep = 360f * Math.min(currentCount, maxCount) / maxCount;
            // An angle of -90 degrees is twelve o'clock, and positive sweeps run clockwise.
            canvas.drawArc(bounds, -90, sweep, false, progressPaint);
        }
    }
}
