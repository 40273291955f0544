/*
 * A horizontal buy-chips slider. It insets its track by half the thumb size so the thumb stays
 * inside the view at both ends, maps touches to progress along that inset track, and draws the
 * filled and unfilled segments meeting at the thumb.
 */
package com.melsaro.mobilepoker.ui.table.customViews.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class BuyChipsSlider extends FlatTableSlider {

    public BuyChipsSlider(Context context) {
        super(context);
        // Set after the parent constructor has read the attributes, so this slider is landscape
        // whatever orientation the layout gives.
        this.isLandscape = true;
    }

    public BuyChipsSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.isLandscape = true;
    }

    public BuyChipsSlider(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.isLandscape = true;
    }

    @Override
    protected void onLandscapeSizeChanged(int width, int height, int oldw, int oldh) {
        final int usableHeight = height / 2;
        rectF.set(paddingLeft + (thumbSize / 2f),
                usableHeight + paddingTop,
                width - paddingRight - (thumbSize / 2f),
                usableHeight + paddingBottom);
    }

    @Override
    protected void updateLandscapeSliderState(int x, int y) {
        consumedEvent = true;
        // Clamping keeps progress within 0 to 100. With left 20 and right 280, x 150 gives 130 *
        // 100 / 260 = 50, x 400 gives 100 and x 10 gives 0.
        float clamped = Math.max(rectF.left, Math.min(rectF.right, x));
        float total = rectF.right - rectF.left;
        // Skips updates while the track has no width, such as before the first size change.
        if (total > 0) {
            setProgress((clamped - rectF.left) * 100 / total);
        }
    }

    @Override
    protected void drawNormalSlider(final Canvas canvas) {
        final float startXCoord = rectF.left;
        final float endXCoord = rectF.right;
        final float endProgressX = startXCoord + (float) (sliderStateController.getCurrentPercent() / 100 * (endXCoord - startXCoord));

        canvas.drawLine(startXCoord, rectF.top, endProgressX, rectF.bottom, progressPaint);
        canvas.drawLine(endProgressX, rectF.top, endXCoord, rectF.bottom, backgroundPaint);
        thumbPoint.x = (int) endProgressX;
        thumbPoint.y = (int) rectF.top;
        thumbImage.setBounds(
                thumbPoint.x - (thumbSize / 2),
                thumbPoint.y - (thumbSize / 2),
                thumbPoint.x + (thumbSize / 2),
                thumbPoint.y + (thumbSize / 2));
        thumbImage.draw(canvas);
    }

}
