/*
 * Draws a ring gauge that is open at the bottom. A 240° background arc is painted first, then a
 * gradient arc on top of it whose length follows the progress percentage. Colors are read from
 * resources at construction and may be overridden by XML attributes. onSizeChanged fits the arc
 * bounds and the gradient to the view, setProgress stores a fraction and requests a redraw, and
 * onDraw paints both arcs.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.melsaro.mobilepoker.R;

/**
 * Ring shaped progress view for poker HUD
 */
public class HudCircularProgress extends View {

    /**
     * In raw pixels, not scaled by screen density. It is also subtracted from the radius so the
     * stroke fits inside the view.
     */
    private static final int STROKE_WIDTH_PX = 15;

    /**
     * Android angles start at 3 o'clock and grow clockwise. The background starts at 30° and
     * sweeps -240°, counterclockwise over the top, ending at 150°. Progress starts at 150° and
     * sweeps clockwise, which leaves a 120° gap at the bottom.
     */
    private static final int START_ANGLE_PROGRESS = 150;
    private static final int START_ANGLE_BACKGROUND = 30;
    private static final int ANGLE = -240;

    private final Paint progressPaint = new Paint();

    private final Paint backgroundPaint = new Paint();

    private final RectF rectF = new RectF();

    /**
     * Fraction of the full 240° sweep, set by setProgress.
     */
    private float progress = 0.0f;
    private int progressColorStart;
    private int progressColorEnd;
    private int backgroundColor;

    /**
     * @param context Android context
     */
    public HudCircularProgress(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * @param context Android context
     * @param attrs   Attributes of newly created view
     */
    public HudCircularProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * @param context  Android context
     * @param attrs    Attributes of newly created view
     * @param defStyle Style id
     */
    public HudCircularProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public HudCircularProgress(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * initProgressColors must run first, because backgroundColor is read further down.
     */
    private void init(Context context, AttributeSet attrs) {
        //Init colors, Init progress colors
        initProgressColors(context, attrs);
        //Init progress paint
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(STROKE_WIDTH_PX);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        // Init background paint
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(STROKE_WIDTH_PX);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setColor(backgroundColor);

        // In a layout preview the ring is drawn full.
        if (this.isInEditMode()) {
            this.setProgress(100);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A 200 x 100 view gives radius 50 - 15 = 35 and bounds 65..135 across and 15..85 down, a
        // square centred in the view.
        int radius = (Math.min(w, h) / 2) - STROKE_WIDTH_PX;

        rectF.left = w / 2.0f - radius;
        rectF.bottom = h / 2.0f + radius;
        rectF.right = w / 2.0f + radius;
        rectF.top = h / 2.0f - radius;

        // Vertical gradient from progressColorStart at the bottom edge to progressColorEnd at the
        // top, clamped beyond those edges.
        progressPaint.setShader(new LinearGradient(0, h, 0, 0, progressColorStart,
                progressColorEnd, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float progressAngle = START_ANGLE_PROGRESS;
        // Reduces to -ANGLE * progress, that is 240 * progress: 50 % sweeps 120°, from 150° up to
        // the top of the ring.
        float sweepDegrees = (START_ANGLE_BACKGROUND - ANGLE * progress) - START_ANGLE_BACKGROUND;

        canvas.drawArc(rectF, START_ANGLE_BACKGROUND, ANGLE, false, backgroundPaint);
        canvas.drawArc(rectF, progressAngle, sweepDegrees, false, progressPaint);
    }

    /**
     * Set the progress in % (0 to 100 %)
     *
     * @param value The progress in %
     */
    public void setProgress(int value) {
        // Only divided by 100 and not clamped, so 50 becomes 0.5.
        this.progress = value / 100f;
        invalidate();
    }

    private void initProgressColors(Context context, AttributeSet attributeSet) {
        Resources resources = context.getResources();
        // Both gradient ends default to the accent color, giving a solid arc unless the attributes
        // below differ.
        progressColorEnd = progressColorStart = resources.getColor(R.color.accent);

        this.backgroundColor = resources.getColor(R.color.hud_statistic_background);

        if (attributeSet != null) {
            final TypedArray typedArray =
                    context.obtainStyledAttributes(attributeSet, R.styleable.HudCircularProgress);

            this.progressColorStart = typedArray.getColor(
                    R.styleable.HudCircularProgress_hud_progress_color_start,
                    progressColorStart);
            this.progressColorEnd = typedArray.getColor(
                    R.styleable.HudCircularProgress_hud_progress_color_end,
                    progressColorEnd);
            // A TypedArray must be recycled after obtainStyledAttributes.
            typedArray.recycle();
        }
    }
}
