/*
 * Accent button that stays disabled while it shows a fill for a percentage, and becomes enabled at
 * 100. It remembers its initial label, appends the percentage to it, and draws the fill by
 * layering an inset disabled-colour gradient over the default-colour gradient built by the
 * parent's createButton. Colours always come from ACCENT_BUTTON and the theme override is off, so
 * its backgrounds pass straight through PokerButton.setBackground.
 */
package com.melsaro.mobilepoker.ui.views.buttons;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import com.melsaro.mobilepoker.communication.server.messages.data.ButtonColor;
import com.melsaro.mobilepoker.communication.server.messages.data.ButtonColorsVariants;

import java.util.Locale;

public class PokerPercentActionButton extends PokerButton {

    /**
     * Label captured at construction; each setPercent call rebuilds the shown text from it, which
     * overwrites any text set since.
     */
    private String text;

    public PokerPercentActionButton(final Context context) {
        super(context, null, null, false, PokerButtonType.ACCENT_BUTTON);
        init();
    }

    public PokerPercentActionButton(final Context context, final AttributeSet attrs) {
        super(context, attrs, null, false, PokerButtonType.ACCENT_BUTTON);
        init();
    }

    public PokerPercentActionButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr, false, PokerButtonType.ACCENT_BUTTON);
        init();
    }

    /**
     * Runs after PokerButton's init() and replaces its state list with plain gradients; disabling
     * first makes the disabled variant show.
     */
    private void init() {
        this.text = getText() != null ? getText().toString() : "";
        setEnabled(false);
        setBackground(makeStateList());
    }

    /**
     * At 100 the plain label and an enabled state list come back. At 0 the plain label stays, with
     * a fully disabled background. Any other value shows, for example, "Bet (40%)" for the label
     * "Bet" and 40.
     */
    public void setPercent(final int percent) {
        setText(text);
        if (percent == 100) {
            setEnabled(true);
            setBackground(makeStateList());
        } else {
            if (percent != 0) {
                final String percentText = String.format(Locale.getDefault(), "%s (%d%%)", text, percent);
                setText(percentText);
            }
            setEnabled(false);
            setBackground(makeProgressBackground(percent));
        }

    }

    private Drawable makeProgressBackground(final int percent) {
        final Drawable defaultBackground = super.createButton(themeManager.getProvidedColorsForButton(PokerButtonType.ACCENT_BUTTON).defaultButtonColor);
        final ButtonColor disableColor = themeManager.getProvidedColorsForButton(PokerButtonType.ACCENT_BUTTON).disabledButtonColor;

        // Above 0 the disabled layer has square left corners, so its edge meets the fill flush; at
        // 0 it covers the whole button with normal corners.
        Drawable progressBackground = percent > 0 ? createCutOutButton(disableColor) : super.createButton(disableColor);

        // Uses the minimum width, not the measured width: with a 300 px minimum and 40 percent,
        // offset = 12000 / 100 = 120 px of default colour on the left.
        int offset = getMinimumWidth() * percent / 100;

        final LayerDrawable layer = new LayerDrawable(new Drawable[]{defaultBackground, progressBackground});
        layer.setLayerInset(0 /* full button itself */, 0, 0, 0, 0);
        layer.setLayerInset(1 /* progress */, offset, 0, 0, 0);

        return layer;
    }

    private GradientDrawable createCutOutButton(final ButtonColor currentButtonColor) {
        final GradientDrawable res = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{currentButtonColor.getColorStart(), currentButtonColor.getColorEnd()});
        // Radius pairs run top-left, top-right, bottom-right, bottom-left, so only the right
        // corners are rounded.
        res.setCornerRadii(new float[]{
                0, 0,
                radius, radius,
                radius, radius,
                0, 0
        });
        return res;
    }

    /**
     * Same state order as PokerButton.makeButtonDrawable, but never outlined or animated.
     */
    private StateListDrawable makeStateList() {
        final ButtonColorsVariants colors = themeManager.getProvidedColorsForButton(PokerButtonType.ACCENT_BUTTON);
        final ButtonColor disableColor = themeManager.getProvidedColorsForButton(PokerButtonType.ACCENT_BUTTON).disabledButtonColor;

        final Drawable defaultButtonDrawable = super.createButton(colors.defaultButtonColor);
        final Drawable pressedButtonDrawable = super.createButton(colors.pressedButtonColor);
        final Drawable disabledButtonDrawable = super.createButton(disableColor);
        final StateListDrawable res = new StateListDrawable();
        res.addState(new int[]{android.R.attr.state_focused}, defaultButtonDrawable);
        res.addState(new int[]{android.R.attr.state_pressed}, pressedButtonDrawable);
        res.addState(new int[]{-android.R.attr.state_enabled}, disabledButtonDrawable);
        res.addState(new int[]{}, defaultButtonDrawable);

        return res;
    }

}
