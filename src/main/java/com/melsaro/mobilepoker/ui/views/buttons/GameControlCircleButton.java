/*
 * Round action button whose text has two rows, a main label and an optional detail line, drawn
 * with a black drop shadow and outline. setTextPrimary and setTextSecondary each split the current
 * text at the newline and rewrite one row while keeping the other. onDraw draws three text passes
 * under the drawingOutline flag, which stops its colour changes from requesting another draw. The
 * background is an oval over a darker oval, giving the button a raised lower edge.
 */
package com.melsaro.mobilepoker.ui.views.buttons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.melsaro.mobilepoker.communication.server.messages.data.ButtonColor;

import java.util.Locale;

public class GameControlCircleButton extends PokerButton {

    private static final String NEW_LINE = "\n";
    private static final float DEPTH_DP = 3;
    private static final float TEXT_OUTLINE_WIDTH_DP = 1.5f;
    private static final float TEXT_SHADOW_OFFSET_DP = 1.5f;
    private static final float SHADOW_DARKEN_FACTOR = 0.6f;

    private boolean drawingOutline;

    public GameControlCircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(2);
    }

    public GameControlCircleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setMaxLines(2);
    }

    public void setTextPrimary(int resId) {
        CharSequence currentText = getText();
        if (currentText != null) {
            // For example "Raise\n50" with a new label "Call" becomes "Call\n50"; rows after the
            // second are dropped.
            String[] textParts = currentText.toString().split(NEW_LINE);
            if (textParts.length > 1) {
                // If there are more than one line, preserve lower part, which is displayed as
                // additional info for button (second row)
                setText(String.format(Locale.getDefault(), "%s%s%s", getContext().getString(resId), NEW_LINE, textParts[1]));
            } else {
                // If there is only one part, just display new text (first row)
                setText(resId);
            }
        } else {
            setText(resId);
        }
    }

    public void setTextSecondary(String text) {
        CharSequence currentText = getText();
        String[] textParts = null;
        if (currentText != null) {
            // Text without a newline gives one part, so the detail is added under the current
            // label; empty text gives one empty part, leaving an empty first row.
            textParts = currentText.toString().split(NEW_LINE);
        }
        if (textParts != null && textParts.length > 0) {
            // Only these exact strings count as zero, so "0.000" or "0,00" would still be shown as
            // a second row.
            if (TextUtils.isEmpty(text) || "0".equals(text) || "0.0".equals(text) || "0.00".equals(text)) {
                // If there is nothing to display, skip 2nd row
                setText(textParts[0]);
            } else {
                // Set new info for second row
                setText(String.format(Locale.getDefault(), "%s%s%s", textParts[0], NEW_LINE, text));
            }
        }
    }

    /**
     * Prevent invalidation when drawing text outline, notably when changing the text color in onDraw.
     */
    @Override
    public void invalidate() {
        if (!drawingOutline) {
            super.invalidate();
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        final ColorStateList initialTextColor = getTextColors();
        final Paint paint = getPaint();

        drawingOutline = true;

        // Shadow pass: black text shifted down by the outline width, e.g. 3 px at density 2.
        setTextColor(0xff000000);
        paint.setStyle(Paint.Style.FILL);
        canvas.save();
        canvas.translate(0.0f, dpToPx(TEXT_OUTLINE_WIDTH_DP));
        super.onDraw(canvas);
        canvas.restore();

        paint.setStyle(Paint.Style.STROKE);
        // The stroke straddles the glyph edge, so twice the width leaves a full outline width
        // outside the letters.
        paint.setStrokeWidth(2.0f * dpToPx(TEXT_OUTLINE_WIDTH_DP));
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        // Final pass restores the colour and FILL style so the real text sits on top of shadow and
        // outline.
        setTextColor(initialTextColor);
        drawingOutline = false;
        super.onDraw(canvas);
    }

    @Override
    protected Drawable createButton(ButtonColor buttonColor) {
        // For example 3 dp at density 2 gives 6 px of shadow below the face.
        final int depth = Math.round(dpToPx(DEPTH_DP));
        final GradientDrawable shadow = new GradientDrawable();
        shadow.setShape(GradientDrawable.OVAL);
        shadow.setColor(darken(buttonColor.getColorEnd()));

        final GradientDrawable foreground = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                                                                 new int[]{buttonColor.getColorStart(), buttonColor.getColorEnd()});
        foreground.setShape(GradientDrawable.OVAL);

        final LayerDrawable button = new LayerDrawable(new Drawable[]{shadow, foreground});
        // Insetting only the bottom of layer 1 leaves the darker oval visible as a band under the
        // face.
        button.setLayerInset(1, 0, 0, 0, depth);

        return button;
    }

    protected float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    private int darken(int color) {
        final float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Scales brightness by 0.6 while keeping hue, saturation and alpha, e.g. a value of 1.0
        // becomes 0.6.
        hsv[2] *= SHADOW_DARKEN_FACTOR;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
