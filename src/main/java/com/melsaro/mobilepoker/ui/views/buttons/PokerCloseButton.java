/*
 * Image button that shows the close icon, centred inside its bounds, over an optional shaped
 * background. A showBackground attribute that defaults to true controls the background, and
 * showBackground(boolean) can hide it later.
 */
package com.melsaro.mobilepoker.ui.views.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.melsaro.mobilepoker.R;

/**
 * This class realise close button
 *
 * @see AppCompatImageView
 */
public class PokerCloseButton extends AppCompatImageView {

    /**
     * XML choice fixed at construction; when it is false, showBackground(true) still removes the
     * background.
     */
    private boolean showButtonBackground;

    public PokerCloseButton(Context context) {
        super(context);
        init(null);
    }

    public PokerCloseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PokerCloseButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Shows the shaped background only when both the argument and the XML setting allow it;
     * otherwise it clears any background.
     */
    public void showBackground(boolean show) {
        if (show && showButtonBackground) {
            setBackgroundResource(R.drawable.close_button_shape);
        } else {
            setBackground(null);
        }
    }

    private void init(AttributeSet attrs) {
        showButtonBackground = shouldShowBackground(attrs);
        if (showButtonBackground) {
            setBackgroundResource(R.drawable.close_button_shape);
        }
        setImageResource(R.drawable.close_icon);
        setScaleType(ScaleType.CENTER_INSIDE);
        setClickable(true);
        setFocusable(true);
    }

    private boolean shouldShowBackground(AttributeSet attrs) {
        // Stays true both when there are no attributes, as with the code-only constructor, and
        // when the attribute is absent.
        boolean shouldShowBackground = true;
        if (attrs != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.PokerCloseButton);
            shouldShowBackground = attributes.getBoolean(R.styleable.PokerCloseButton_showBackground, true);
            attributes.recycle();
        }
        return shouldShowBackground;
    }
}
