/*
 * Text view styled from custom XML attributes when it is built. The text color comes from an
 * explicit color or from a text-type value, and a repeating marquee is set running. The background
 * is a rounded outline or a borderless ripple. URL links can be optional. Each constructor calls
 * init after super, and each attribute is read through its own obtain-and-recycle pair. With
 * linkify on, a watcher scans the text for web URLs after every edit and installs a link movement
 * method so the links respond to taps.
 */
package com.melsaro.mobilepoker.ui.views.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;

public class PokerTextView extends AppCompatTextView {
    public PokerTextView(Context context) {
        super(context);
        init(context, null);
    }

    public PokerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PokerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Reads textType as an int, defaulting to 0, and converts it with PokerTextViewType.fromAttr.
     */
    private PokerTextViewType getTextType(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PokerTextView);
        int value = a.getInt(R.styleable.PokerTextView_textType, 0);
        a.recycle();
        return PokerTextViewType.fromAttr(value);
    }

    private boolean shouldLinkify(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PokerTextView);
        boolean value = a.getBoolean(R.styleable.PokerTextView_linkify, false);
        a.recycle();
        return value;
    }

    private boolean isOutline(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PokerTextView);
        boolean value = a.getBoolean(R.styleable.PokerTextView_outlineText, false);
        a.recycle();
        return value;
    }

    /**
     * A default of 0 also equals fully transparent, so an explicitly transparent color reads as
     * unset and falls through to the type-based color.
     */
    private int getCustomTextColor(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PokerTextView);
        int value = a.getColor(R.styleable.PokerTextView_customTextColor, 0); // 0 as default color
        a.recycle();
        return value;
    }

    private void init(Context context, AttributeSet attrs) {
        int customColor = getCustomTextColor(attrs);
        // An explicit custom color takes precedence over textType.
        if (customColor != 0) {
            setTextColor(customColor);
        } else {
            switch (getTextType(attrs)) {
                case ACCENT_TEXT:
                    setTextColor(context.getResources().getColor(R.color.accent));
                    break;
                case PRIMARY_TEXT:
                    setTextColor(context.getResources().getColor(R.color.primary));
                    break;
                case INVERSE_TEXT:
                    setTextColor(context.getResources().getColor(android.R.color.black));
                    break;
                // The default case applies a color state list rather than a single color, so the
                // text color can vary with view state.
                default:
                    setTextColor(context.getResources().getColorStateList(R.color.text_color));
                    break;
            }
        }

        // Selection is what lets a TextView marquee scroll; it runs only when the marquee repeats
        // without limit (-1).
        updateMarquee();
        // Links take the same colors as the text, including any state list.
        setLinkTextColor(getTextColors());

        // The outline takes precedence; the borderless ripple is resolved from the theme only when
        // the view is already clickable at this point.
        if (isOutline(attrs)) {
            setBackground(makeRoundedStateList(context.getResources()));
        } else if (isClickable()) {
            TypedValue outValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
            setBackground(ResourcesCompat.getDrawable(getContext().getResources(), outValue.resourceId, getContext().getTheme()));
        }

        if (shouldLinkify(attrs)) {
            // Runs after each edit, re-adding web URL spans across the whole text.
            addTextChangedListener((LinkifyAfterTextChanged) editable -> {
                Linkify.addLinks(this, Linkify.WEB_URLS);
                setMovementMethod(LinkMovementMethod.getInstance());
            });
        }
    }

    /**
     * Gives no-op defaults for the other two TextWatcher methods, leaving afterTextChanged as the
     * only abstract one so a lambda can implement it.
     */
    private interface LinkifyAfterTextChanged extends TextWatcher {
        default void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        default void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    private void updateMarquee() {
        if (getMarqueeRepeatLimit() == -1) {
            setSelected(true);
        }
    }

    /**
     * A StateListDrawable uses the first matching state, so pressed is checked before disabled and
     * the empty set comes last as the fallback; a pressed disabled view shows the active drawable.
     */
    private StateListDrawable makeRoundedStateList(Resources resources) {
        Drawable activeDrawable = ResourcesCompat.getDrawable(resources, R.drawable.rounded_text_view_active, getContext().getTheme());
        Drawable disabledDrawable = ResourcesCompat.getDrawable(resources, R.drawable.rounded_text_view_disabled, getContext().getTheme());
        Drawable defaultDrawable = ResourcesCompat.getDrawable(resources, R.drawable.rounded_text_view, getContext().getTheme());

        // Create state list drawable
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, activeDrawable);
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, disabledDrawable);
        stateListDrawable.addState(new int[]{}, defaultDrawable);
        return stateListDrawable;
    }


}
