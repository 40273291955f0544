/*
 * Base view for the table sliders, holding the paints, thumb, track rectangle and a state
 * controller that converts between progress percentages and pot values. Touch down and move events
 * go to the subclass's updateSliderState, whose consumedEvent flag decides whether later moves
 * count. The constructors here do not call init, so a subclass must call it to read the style
 * attributes and set up paints and thumb before drawing.
 */
package com.melsaro.mobilepoker.ui.table.customViews.slider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;

public abstract class PokerTableSlider extends View {

    protected SliderChangeListener sliderListener;
    private boolean enabled = true;

    protected Drawable thumbImage;
    protected int thumbSize;
    /**
     * When true, subclasses draw a chip picture instead of the normal slider.
     */
    protected boolean shouldShowChipView = false;
    /**
     * Set by updateSliderState when a touch lands on the slider; gates handling of ACTION_MOVE.
     */
    protected boolean consumedEvent = false;
    /**
     * Track endpoints, filled in by subclasses on size change; lines run from its left-top to its
     * right-bottom.
     */
    protected final RectF rectF = new RectF();

    protected final Paint progressPaint = new Paint();
    protected final Paint backgroundPaint = new Paint();
    protected final Paint borderPaint = new Paint();
    protected final Point thumbPoint = new Point();

    final SliderStateController sliderStateController = new SliderStateController();

    public PokerTableSlider(final Context context) {
        super(context);
    }

    public PokerTableSlider(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public PokerTableSlider(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMax(final long max) {
        sliderStateController.setMax(max);
    }

    public void setMin(final long min) {
        sliderStateController.setMin(min);
    }

    public void setSegmentValue(final long value) {
        sliderStateController.setSegmentValue(value);
    }

    public void setProgress(double progress) {
        sliderStateController.setProgress(progress);
        invalidate();
    }

    public void setCurrentPot(final long pot, boolean checkForSound) {
        setCurrentPotInternal(pot);
        invalidate();
    }

    public long getCurrentPot() {
        return sliderStateController.getCurrentPot();
    }

    protected void setCurrentPotInternal(final long pot) {
        // Skipping an unchanged pot stops the controller from clearing a pending change flag
        // before onDraw reports it.
        if (pot == sliderStateController.getCurrentPot()) {
            return;
        }
        sliderStateController.setCurrentPot(pot);
    }

    public void setOnSeekBarChangeListener(SliderChangeListener listener) {
        this.sliderListener = listener;
    }

    protected abstract void updateSliderState(int x, int y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Called before the enabled check, so even a disabled slider keeps the parent from
        // intercepting this gesture.
        getParent().requestDisallowInterceptTouchEvent(true);

        if (!enabled) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                updateSliderState((int) event.getX(), (int) event.getY());
                break;

            case MotionEvent.ACTION_MOVE:
                // Moves after a down that missed the slider are ignored.
                if (consumedEvent) {
                    updateSliderState((int) event.getX(), (int) event.getY());
                }
                break;

            default:
                break;
        }

        // Returning true keeps the rest of the gesture coming to this view while enabled; up and
        // cancel need no handling.
        return true;
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        // Kept separately and checked in onTouchEvent, which drops touches while disabled.
        this.enabled = enabled;
    }

    public void setDisabledBackgroundProgressColor(int color) {
        // Both paints get the same colour, so the filled and unfilled parts look alike.
        backgroundPaint.setColor(color);
        progressPaint.setColor(color);
        invalidate();
    }

    protected void init(final Context context, final AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PokerTableSlider);

        thumbImage = a.getDrawable(R.styleable.PokerTableSlider_thumb);
        // A missing thumbSize, colour or thickness falls back to -1, and border width to 0.
        thumbSize = a.getInteger(R.styleable.PokerTableSlider_thumbSize, -1);
        int backgroundColor = a.getColor(R.styleable.PokerTableSlider_backgroundColor, -1);
        int progressColor = a.getColor(R.styleable.PokerTableSlider_progressColor, -1);
        int sliderThickness = a.getInteger(R.styleable.PokerTableSlider_sliderThickness, -1);
        int borderWidth = a.getInteger(R.styleable.PokerTableSlider_sliderBorderWidth, 0);

        a.recycle();

        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStrokeWidth(sliderThickness);
        backgroundPaint.setStyle(Paint.Style.STROKE);

        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(sliderThickness);
        progressPaint.setStyle(Paint.Style.STROKE);

        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeCap(Paint.Cap.ROUND);
        borderPaint.setColor(ContextCompat.getColor(context, R.color.slider_border_color));
        // The border stroke is borderWidth wider on each side, so it shows as an outline around
        // lines drawn over it at sliderThickness.
        borderPaint.setStrokeWidth(sliderThickness + (borderWidth * 2f));
        borderPaint.setStyle(Paint.Style.STROKE);

        // Falls back to a built-in pointer drawable when no thumb attribute is given.
        if (thumbImage == null) {
            thumbImage = ResourcesCompat.getDrawable(context.getResources(), R.drawable.bottom_bar_slider_pointer, context.getTheme());
        }
    }

    public void setUseChipMode(final boolean chipMode) {
        this.shouldShowChipView = chipMode;
    }

    /**
     * Listener interface for slider events.
     */
    public interface SliderChangeListener {
        /**
         * Called when the slider progress or pot changes.
         *
         * @param context Context.
         * @param pot     New pot value.
         */
        void onCustomSliderProgressChanged(final Context context, long pot);

        /**
         * Optional: Play sound based on slider progress percentage.
         *
         * @param percent Current progress percent.
         */
        default void playChipProgressSound(double percent) {
        }
    }
}
