/*
 * Draws a circular timer: a grey full ring, a coloured arc clockwise from the top covering the
 * elapsed fraction, and a dot at the arc's end. setProgress stores the fraction and a colour
 * resource, then invalidates; onDraw reads both on every draw.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.melsaro.mobilepoker.R;

public class TableCircularProgress extends View {

    private Paint backgroundPaint;
    private Paint progressPaint;
    private Paint ballPaint;

    private RectF rectF;
    /**
     * Holds a colour resource id, not a colour value; onDraw resolves it through getResources().
     */
    private int progressColor = R.color.cyan;
    private float progress = 0f;

    public TableCircularProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        rectF = new RectF();

        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.GRAY);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(10f);
        backgroundPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(10f);
        progressPaint.setAntiAlias(true);

        ballPaint = new Paint();
        ballPaint.setStyle(Paint.Style.FILL);
        ballPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        int padding = 20;
        // Radius fits the smaller side less 20 pixels, so a 200x150 view gets 150 / 2 - 20 = 55.
        int radius = Math.min(width, height) / 2 - padding;

        float startAngle = -90f;
        // A progress of 0.25 sweeps 90 degrees, from twelve o'clock to three o'clock.
        float sweepAngle = progress * 360f;


        progressPaint.setColor(getResources().getColor(progressColor));
        ballPaint.setColor(getResources().getColor(progressColor));

        canvas.drawCircle(width / 2f, height / 2f, radius, backgroundPaint);

        rectF.set(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius);
        canvas.drawArc(rectF, startAngle, sweepAngle, false, progressPaint);

        if (progress > 0) {
            // The start angle is -90, so sweepAngle - 90 is the arc's end angle. At progress 0.25
            // that is 0 degrees, which puts the dot at (centre x + radius, centre y).
            float ballX = width / 2f + (float) Math.cos(Math.toRadians(sweepAngle - 90)) * radius;
            float ballY = height / 2f + (float) Math.sin(Math.toRadians(sweepAngle - 90)) * radius;
            canvas.drawCircle(ballX, ballY, 12, ballPaint);
        }
    }


    public void setProgress(int secondsElapsed, int maxTime, boolean isTournament) {
        progressColor = isTournament ? R.color.orange : R.color.cyan;
        // The float cast comes before the division, so 15 of 30 seconds gives 0.5 instead of
        // integer 0. Elapsed time above maxTime gives more than one full turn.
        this.progress = (float) secondsElapsed/maxTime;
        invalidate();
    }

}
