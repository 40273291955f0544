/*
 * Draws a shrinking pie-shaped turn timer. start copies and tints the given background, then runs
 * a linear ValueAnimator from the remaining share of the turn down to zero. Each animator update
 * stores sweepFraction and redraws, and onDraw clips the image to a wedge of that size. stop and
 * detaching cancel the animator and hide the view, and start always calls stop first, so at most
 * one animator runs at a time.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.melsaro.mobilepoker.R;

/**
 * Turn timer over a seat: a tinted copy of the seat background, cut to a pie slice that shrinks
 * clockwise from full to nothing as the player's time runs out.
 */
public class PlayerTimerSweepView extends AppCompatImageView {
    /**
     * In Android arc angles 0 is three o'clock and positive angles go clockwise, so -90 starts the
     * wedge at twelve o'clock.
     */
    private static final float START_ANGLE = -90f;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private ValueAnimator animator;
    private float sweepFraction;

    public PlayerTimerSweepView(Context context) {
        super(context);
    }

    public PlayerTimerSweepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerTimerSweepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts at timeLeft / fullTime of a full circle and runs down to nothing in timeLeft ms.
     */
    public void start(long fullTime, long timeLeft, Drawable background) {
        // Cancels any running animator first, so a restart cannot leave two animators writing
        // sweepFraction.
        stop();
        if (background != null) {
            Drawable.ConstantState state = background.getConstantState();
            // A new drawable from the constant state, then mutated, takes the tint without
            // changing the seat's own background; when there is no constant state, the given
            // drawable itself is mutated and tinted.
            Drawable copy = (state != null ? state.newDrawable() : background).mutate();
            copy.setColorFilter(ContextCompat.getColor(getContext(), R.color.accent), PorterDuff.Mode.SRC_ATOP);
            setImageDrawable(copy);
        }
        // For example, fullTime 20000 and timeLeft 5000 give 0.25, a quarter circle; if fullTime
        // is 0 or below, the result is 0 and nothing is drawn.
        float startFraction = fullTime > 0 ? Math.min(1f, (float) timeLeft / fullTime) : 0f;
        animator = ValueAnimator.ofFloat(startFraction, 0f);
        // A negative timeLeft is raised to 0, because ValueAnimator rejects negative durations.
        animator.setDuration(Math.max(0, timeLeft));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            sweepFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        // Set before the animator starts, so the first frame shows the starting wedge instead of
        // whatever was left from before.
        sweepFraction = startFraction;
        setVisibility(VISIBLE);
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        sweepFraction = 0f;
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At zero there is no wedge to clip to, so nothing is drawn at all, not even the full
        // image.
        if (sweepFraction <= 0f) {
            return;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.moveTo(bounds.centerX(), bounds.centerY());
        // The sweep is 360 degrees times the fraction; at 0.25 this gives 90 degrees, running from
        // twelve to three o'clock.
        clipPath.arcTo(bounds, START_ANGLE, 360f * sweepFraction);
        clipPath.close();
        // save and restore limit the clip to this view's own drawing, so later drawing on the
        // canvas is not cut.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping on detach keeps the animator from calling invalidate on a view that is no
        // longer on screen.
        stop();
        super.onDetachedFromWindow();
    }
}
