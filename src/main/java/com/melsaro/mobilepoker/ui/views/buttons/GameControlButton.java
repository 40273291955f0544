/*
 * Poker action button drawn as a vertical gradient with a thin border and outlined text, except
 * when themeManager.isCantobyte(false) holds, where drawing and text fall back to the plain
 * PokerButton path. onDraw paints the text three times, and the drawingOutline flag keeps the
 * colour and size changes it makes from calling invalidate. setText either formats one string
 * resource with the bound or stacks a title and the bound on two lines.
 */
package com.melsaro.mobilepoker.ui.views.buttons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.melsaro.mobilepoker.communication.server.messages.data.ButtonColor;

public class GameControlButton extends PokerButton {
    private static final float BORDER_WIDTH_DP = 1.3f;
    private static final float TEXT_OUTLINE_WIDTH_DP = 1.5f;
    private static final float TEXT_SHADOW_OFFSET_DP = 1.5f;
    /**
     * Text size reapplied in dp before the final pass of every outlined draw.
     */
    private int textSizeInDip;
    private boolean drawingOutline;

    public GameControlButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GameControlButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public GameControlButton(Context context, AttributeSet attrs, Integer animId, boolean dimLevel, PokerButtonType type) {
        super(context, attrs, animId, dimLevel, type);
        init();
    }

    private void init(){
        textSizeInDip = 20;
    }

    /**
     * Prevent invalidation when drawing text outline, notably when changing the text size in onDraw.
     */
    @Override
    public void invalidate() {
        // setTextColor and setTextSize inside onDraw would otherwise request another draw on every
        // frame.
        if (!drawingOutline) {
            super.invalidate();
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        if (themeManager.isCantobyte(false)) {
            super.onDraw(canvas);
            return;
        }

        final ColorStateList initialTextColor = getTextColors();
        final Paint paint = getPaint();

        // First pass draws the text in black shifted down by the outline width, e.g. 3 px at
        // density 2, as a drop shadow.
        drawingOutline = true;
        setTextColor(0xff000000);
        paint.setStyle(Paint.Style.FILL);
        canvas.save();
        canvas.translate(0.0f, dpToPx(TEXT_OUTLINE_WIDTH_DP));
        super.onDraw(canvas);
        canvas.restore();

        paint.setStyle(Paint.Style.STROKE);
        // A stroke straddles the glyph edge, so doubling the width leaves a full outline width
        // outside the letters.
        paint.setStrokeWidth(2.0f * dpToPx(TEXT_OUTLINE_WIDTH_DP));
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        super.onDraw(canvas);

        // Restoring FILL and the original colours draws the normal text over the outline and
        // leaves the paint ready for later draws.
        paint.setStyle(Paint.Style.FILL);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeInDip);
        setTextColor(initialTextColor);
        drawingOutline = false;
        super.onDraw(canvas);
    }

    @Override
    protected Drawable createButton(ButtonColor buttonColor) {
        GradientDrawable button = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                                                       buttonColor.getColorStart(),
                                                       buttonColor.getColorEnd()});
        button.setCornerRadius(radius);
        // The border is rounded to whole pixels, e.g. 1.3 dp at density 3 is 3.9 and becomes 4 px.
        button.setStroke(Math.round(dpToPx(BORDER_WIDTH_DP)), buttonColor.getColorEnd());
        return button;
    }

    public void setText(int mainText, int spannedText, String bound) {
        if (themeManager.isCantobyte(false)) {
            setText(getContext().getString(spannedText, bound));
            setTypeface(getTypeface(), Typeface.NORMAL);
        } else {
            String main = getContext().getString(mainText);
            final String allText = main + "\n" + bound;
            final Spannable spannedMessage = new SpannableString(allText);

            // The size span covers both lines, so title and bound both show at 16 dp.
            spannedMessage.setSpan(new AbsoluteSizeSpan(16, true), 0, spannedMessage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spannedMessage);
            setTypeface(getTypeface(), Typeface.BOLD);
        }
    }

    private float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }
}
