/*
 * Draws a flat slider either horizontally or vertically, laying its track out in rectF whenever
 * the size changes. Touches become a 0 to 100 progress, which the shared state controller turns
 * into a pot, and each redraw tells the listener once when the pot changed. In chip mode the track
 * line lies under a background picture chosen from the percent, with a sound when the percent
 * enters a new tenth; otherwise the filled part, the rest of the track and the thumb are drawn.
 */
package com.melsaro.mobilepoker.ui.table.customViews.slider;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;

public class FlatTableSlider extends PokerTableSlider {

    protected int[] gradientColors;
    protected boolean isLandscape;

    protected int paddingLeft;
    protected int paddingRight;
    protected int paddingTop;
    protected int paddingBottom;

    // Sound
    protected double prevSliderPercentRoundedValue;

    public FlatTableSlider(Context context) {
        super(context);
        init(context, null);
    }

    public FlatTableSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FlatTableSlider(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @Override
    protected void init(final Context context, final AttributeSet attrs) {
        super.init(context, attrs);

        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlatTableSlider);

        paddingLeft = a.getColor(R.styleable.FlatTableSlider_sliderPaddingLeft, 0);
        paddingRight = a.getColor(R.styleable.FlatTableSlider_sliderPaddingRight, 0);
        paddingTop = a.getInteger(R.styleable.FlatTableSlider_sliderPaddingTop, 0);
        paddingBottom = a.getInteger(R.styleable.FlatTableSlider_sliderPaddingBottom, 0);

        final int colorGradientResourceId = a.getResourceId(R.styleable.FlatTableSlider_sliderGradientColors, 0);

        if (colorGradientResourceId != 0) {
            gradientColors = context.getResources().getIntArray(colorGradientResourceId);
        }

        // An orientation value with no matching constant yields null, which is not landscape, so
        // the slider is treated as portrait.
        isLandscape = FlatTableSliderOrientation.getByValue(
                a.getInteger(R.styleable.FlatTableSlider_sliderOrientation, FlatTableSliderOrientation.ORIENTATION_LANDSCAPE.getValue()))
                == FlatTableSliderOrientation.ORIENTATION_LANDSCAPE;

        a.recycle();

    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        if (isLandscape) {
            onLandscapeSizeChanged(width, height, oldw, oldh);
        } else {
            final int usableWidth = width / 2;
            // The portrait track is a vertical line through the horizontal centre, from paddingTop
            // down to the height minus paddingBottom.
            rectF.set(usableWidth, paddingTop, usableWidth, height - paddingBottom);
        }

        // Built after rectF is set so the gradient spans the track from start to end; colours are
        // spread evenly and the end colours extend past it.
        if (gradientColors != null) {
            progressPaint.setShader(new LinearGradient(
                    rectF.left, rectF.top, rectF.right, rectF.bottom, gradientColors, null, Shader.TileMode.CLAMP));
        }

        super.onSizeChanged(width, height, oldw, oldh);
    }

    /**
     * Horizontal track from paddingLeft to width minus paddingRight; the two ends sit at half the
     * height, offset by paddingTop and paddingBottom respectively.
     */
    protected void onLandscapeSizeChanged(int width, int height, int oldw, int oldh) {
        final int usableHeight = height / 2;
        rectF.set(
                paddingLeft,
                usableHeight + paddingTop,
                width - paddingRight,
                usableHeight + paddingBottom);
    }

    @Override
    public void setCurrentPot(final long pot, boolean checkForSound) {
        setCurrentPotInternal(pot);
        if (shouldShowChipView) {
            double currentPercent = sliderStateController.getCurrentPercent();
            playSound(checkForSound, currentPercent);
            Drawable chipImageForPercent = getChipsImageForPercent(currentPercent);
            setBackground(chipImageForPercent);
        }
        invalidate();
    }

    private void playSound(boolean checkForSound, double currentPercent) {
        // Tenths rounded up: 0 gives 0, 0.5 and 10 give 1, 10.1 gives 2, and 100 gives 10.
        int currentPercentRoundedValue = (int) Math.ceil(currentPercent / 10);
        if (sliderListener != null && prevSliderPercentRoundedValue != currentPercentRoundedValue && checkForSound) {
            sliderListener.playChipProgressSound(sliderStateController.getCurrentPercent());
        }
        // Updated even when sound checking is off, so a silent update does not cause a sound on
        // the next one.
        prevSliderPercentRoundedValue = currentPercentRoundedValue;
    }

    private Drawable getChipsImageForPercent(double currentPercent) {
        Resources resources = getContext().getResources();
        Resources.Theme theme = getContext().getTheme();

        // Exactly 0 has its own picture, and each other tenth includes its upper end: 10 maps to
        // chip 01, 10.5 to chip 02, and anything above 90 to chip 10.
        if (currentPercent == 0.0d) return ResourcesCompat.getDrawable(resources, R.drawable.slider_chip_00, theme);
        if (currentPercent > 90.0d) return ResourcesCompat.getDrawable(resources, R.drawable.slider_chip_10, theme);
        if (currentPercent > 80.0d) return ResourcesCompat.getDrawable(resources, R.drawable.slider_chip_09, theme);
        if (currentPercent > 70.0d) return ResourcesCompat.getDrawable(resources, R.drawable.slider_chip_08, theme);
        if (currentPercent > 60.0d) return ResourcesCompat.getDrawable(resources, R.drawable.slider_chip_07, theme);
        if (currentPercent > 50.0d) return ResourcesCompat.getDrawable(resources, R.drawable.slider_chip_06, theme);
        if (currentPercent > 40.0d) return ResourcesCompat.getDrawable(resources, R.drawable.slider_chip_05, theme);
        if (currentPercent > 30.0d) return ResourcesCompat.getDrawable(resources, R.drawable.slider_chip_04, theme);
        if (currentPercent > 20.0d) return ResourcesCompat.getDrawable(resources, R.drawable.slider_chip_03, theme);
        if (currentPercent > 10.0d) return ResourcesCompat.getDrawable(resources, R.drawable.slider_chip_02, theme);
        if (currentPercent > 0.0d) return ResourcesCompat.getDrawable(resources, R.drawable.slider_chip_01, theme);

        // Only a negative or NaN percent gets here.
        throw new IllegalStateException("Percent not in between 0 and 100. Percent was:" + currentPercent);
    }

    @Override
    protected void updateSliderState(final int x, final int y) {
        // Reset so that moves are ignored unless this touch landed on the slider; onTouchEvent
        // checks the flag.
        consumedEvent = false;

        if (isLandscape) {
            updateLandscapeSliderState(x, y);
        } else {
            if (getLeft() + x < getRight() | getTop() + y < getBottom()) {
                consumedEvent = true;
                // Touches above the view or below the track end are consumed but leave progress as
                // it is.
                if (rectF.bottom < y || y < 0) {
                    return;
                }
                // The top of the track is 100 and the bottom 0: with rectF.bottom 200, y 50 gives
                // 100 - 25 = 75.
                setProgress(100 - (y * 100 / rectF.bottom));
            }
        }
    }

    protected void updateLandscapeSliderState(int x, int y) {
        if (((getRight() > x && getLeft() < x) | getTop() < y) && getBottom() > y) {
            consumedEvent = true;
            // Only x between 0 and rectF.right gets through, which keeps progress within the 0 to
            // 100 the controller accepts.
            if (rectF.right < x || x < 0) {
                return;
            }
            // Measured from x 0, not from rectF.left: with rectF.right 300, x 150 gives 50.
            setProgress((x * 100 / rectF.right));
        }
    }

    @Override
    public void draw(final Canvas canvas) {
        // Drawn before super.draw, so the view background, which is the chip picture in chip mode,
        // is painted over this line.
        if (shouldShowChipView) {
            drawSliderBackgroundLine(canvas);
        }
        super.draw(canvas);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        if (!shouldShowChipView) {
            drawNormalSlider(canvas);
        }

        // The controller clears its flag on read, so the listener hears of each pot change once,
        // however often the view redraws.
        if (sliderListener != null && sliderStateController.checkIfPotChangedAndReset()) {
            sliderListener.onCustomSliderProgressChanged(getContext(), sliderStateController.getCurrentPot());
        }
    }

    protected void drawSliderBackgroundLine(Canvas canvas) {
        canvas.drawLine(rectF.left, rectF.top, rectF.right, rectF.bottom, backgroundPaint);
    }

    protected void drawNormalSlider(Canvas canvas) {
        final int endSize = getProgressEndFilled();

        int totalSliderSize = (isLandscape ? ((int) rectF.right - paddingLeft) : ((int) rectF.bottom - paddingTop));
        // Landscape example with rectF.right 300, paddingLeft 0 and 25 percent: endSize 225 and
        // endProgressNormal 75. Progress runs from left to 75, background from 75 to the right,
        // and the thumb centre sits at 75 + thumbSize / 2.
        final int endProgressNormal = totalSliderSize - endSize;

        // The wider border line goes first, so the progress and background lines lie on top of it.
        canvas.drawLine(rectF.left, rectF.top, rectF.right, rectF.bottom, borderPaint);
        // In portrait the progress fills from the bottom up, starting endSize below the top.
        canvas.drawLine(rectF.left, rectF.top + (isLandscape ? 0 : endSize), rectF.right - (isLandscape ? endSize : 0), rectF.bottom, progressPaint);
        canvas.drawLine(rectF.left + (isLandscape ? endProgressNormal : 0), rectF.top, rectF.right, rectF.bottom - (isLandscape ? 0 : endProgressNormal), backgroundPaint);
        if (!isLandscape) {
            thumbPoint.y = endSize + (thumbSize / 2);
            thumbPoint.x = (int) rectF.left;
        } else {
            thumbPoint.x = endProgressNormal + (thumbSize / 2);
            thumbPoint.y = (int) rectF.top;
        }

        thumbImage.setBounds(
                thumbPoint.x - (thumbSize / 2),
                thumbPoint.y - (thumbSize / 2),
                thumbPoint.x + (thumbSize / 2),
                thumbPoint.y + (thumbSize / 2)
        );

        thumbImage.draw(canvas);
    }

    private int getProgressEndFilled() {
        // The unfilled length is the track end coordinate times the unfilled share, e.g.
        // rectF.bottom 200 at 40 percent gives 120.
        final int endSize = isLandscape
                ? (int) (rectF.right - (rectF.right * sliderStateController.getCurrentPercent() / 100))
                : (int) (rectF.bottom - (rectF.bottom * sliderStateController.getCurrentPercent() / 100));

        // Negative lengths become 0, and a length running past the track end is capped at the
        // track length measured from the start padding.
        int endSizeFiltered = endSize < 0 ? 0 : endSize;

        if (!isLandscape && rectF.top + endSizeFiltered > rectF.bottom) {
            return ((int) rectF.bottom) - paddingTop;
        }

        if (isLandscape && rectF.left + endSizeFiltered > rectF.right) {
            return ((int) rectF.right) - paddingLeft;
        }

        return endSizeFiltered;
    }
}
