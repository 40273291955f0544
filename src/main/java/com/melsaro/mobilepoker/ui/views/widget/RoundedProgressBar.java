/*
 * Draws a circular progress ring: a foreground arc that starts at the top and runs clockwise over
 * percent of the circle, and a background arc over the rest. Both paints are configured once in
 * init as 3 px strokes; setPercent stores the value and invalidates, so onDraw redraws the split.
 */
package com.melsaro.mobilepoker.ui.views.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.melsaro.mobilepoker.R;

public class RoundedProgressBar extends View {

    public static final float DEGREES_IN_CIRCLE = 360;
    /**
     * Static, so it is shared by all instances and reassigned from the dimension resource each
     * time one is constructed.
     */
    public static int PADDING_INNER_CIRCLE;
    protected final Paint foregroundPaint = new Paint();
    protected final Paint backgroundPaint = new Paint();
    private int percent = 0;
    private final RectF rect = new RectF();

    public RoundedProgressBar(Context context) {
        super(context);
        init(context);
    }

    public RoundedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoundedProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setupPaint(context, 3, foregroundPaint, R.color.activeText);
        setupPaint(context, 3, backgroundPaint, R.color.inactiveText);
        PADDING_INNER_CIRCLE = (int) context.getResources().getDimension(R.dimen.padding_inner_circle);
    }

    private void setupPaint(Context context, int strokeWidht, Paint paint, int backgroundColor) {
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setColor(context.getResources().getColor(backgroundColor));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidht);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setPercent(int procent) {
        // Not clamped; both arcs are computed directly from the stored value.
        percent = procent;
        invalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Insets the ring from every edge of the view by the same padding.
        rect.set(PADDING_INNER_CIRCLE,
                PADDING_INNER_CIRCLE,
                getWidth() - PADDING_INNER_CIRCLE,
                getHeight() - PADDING_INNER_CIRCLE);
        // 3.6 degrees per percent: 25 gives a 90-degree foreground arc from 270 (twelve o'clock)
        // to 360, and the background covers the remaining 270 degrees.
        float proportion = DEGREES_IN_CIRCLE / 100;
        float startAngle = 270;
        canvas.drawArc(rect, startAngle, percent * proportion, false, foregroundPaint);
        canvas.drawArc(rect, startAngle + percent * proportion, DEGREES_IN_CIRCLE - percent * proportion, false, backgroundPaint);
    }
}
