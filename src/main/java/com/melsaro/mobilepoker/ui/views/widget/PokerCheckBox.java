/*
 * Check box shown inside a horizontal layout that owns the click handling. The inner check box is
 * made neither clickable nor focusable, so a tap lands on the layout, whose internal listener
 * toggles the box and then calls any outside click listener. Toggling fires the box's change
 * listener, which passes the new state on to the one-argument listener set here.
 */
package com.melsaro.mobilepoker.ui.views.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;

public class PokerCheckBox extends LinearLayout {

    private OnCheckedChangeListener checkedChangeListener;
    private View.OnClickListener externalClickListener;
    private AppCompatCheckBox checkBox;

    public PokerCheckBox(Context context) {
        super(context);
        init(context, null);
    }

    public PokerCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PokerCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        checkBox = new AppCompatCheckBox(context);

        // TextView and View keep separate minimum sizes, so both pairs of setters are cleared to
        // let the box wrap just its drawable and text.
        checkBox.setMinWidth(0);
        checkBox.setMinimumWidth(0);

        checkBox.setMinimumHeight(0);
        checkBox.setMinHeight(0);

        // Values are raw pixels, not dp.
        checkBox.setPadding(12, 0, 0, 0);

        checkBox.setButtonDrawable(makeStateList(getResources()));
        checkBox.setBackground(null);

        // Taps must reach this layout instead, where the internal listener toggles the box; a
        // clickable box would toggle itself and the outside click listener would never run.
        checkBox.setClickable(false);
        checkBox.setFocusable(false);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PokerCheckBox);
            String text = a.getString(R.styleable.PokerCheckBox_text);
            // Unset attributes fall back to the box's current colour and size, so only values
            // given in XML change anything.
            int textColor = a.getColor(R.styleable.PokerCheckBox_textColor, checkBox.getCurrentTextColor());
            float textSize = a.getDimension(R.styleable.PokerCheckBox_textSize, checkBox.getTextSize());
            boolean checked = a.getBoolean(R.styleable.PokerCheckBox_checked, false);

            checkBox.setText(text);
            checkBox.setTextColor(textColor);
            // getDimension already returns pixels, so the pixel unit keeps the size from being
            // scaled a second time.
            checkBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            checkBox.setChecked(checked);

            if (isInEditMode()) {
                checkBox.setText(text);
                checkBox.setTextColor(textColor);
                checkBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                checkBox.setChecked(checked);
            }

            a.recycle();
        }

        addView(checkBox, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (checkedChangeListener != null) {
                checkedChangeListener.onCheckedChanged(isChecked);
            }
        });

        // Uses the superclass setter because the override below only stores the outside listener;
        // toggle runs first, so the checked callback fires before the click callback.
        super.setOnClickListener(v -> {
            checkBox.toggle();

            if (externalClickListener != null) {
                // Outside listeners receive this layout, not the inner box.
                externalClickListener.onClick(PokerCheckBox.this);
            }
        });
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        externalClickListener = l;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    /**
     * The change listener fires here too, but only when the state actually changes.
     */
    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public void setText(String text) {
        checkBox.setText(text);
    }

    public void setText(int resId) {
        checkBox.setText(resId);
    }

    public void setBackground(boolean isCantobyte) {
        if (isCantobyte) {
            setBackgroundResource(R.drawable.checkbox_cantobyte_bg_shape);
        } else {
            // null cannot be a boolean, so this resolves to View.setBackground(Drawable) and
            // clears the background rather than recursing.
            setBackground(null);
        }
    }

    /**
     * The first matching row wins. The focused rows come first, and the last two cover every other
     * state by checked value alone.
     */
    private StateListDrawable makeStateList(Resources resources) {
        Drawable cb_on = ResourcesCompat.getDrawable(resources, R.drawable.login_checkbox_on, getContext().getTheme());
        Drawable cb_off = ResourcesCompat.getDrawable(resources, R.drawable.login_checkbox_off, getContext().getTheme());

        StateListDrawable stateListDrawable = new StateListDrawable();

        stateListDrawable.addState(new int[]{android.R.attr.state_checked, android.R.attr.state_focused}, cb_on);
        stateListDrawable.addState(new int[]{-android.R.attr.state_checked, android.R.attr.state_focused}, cb_off);

        stateListDrawable.addState(new int[]{-android.R.attr.state_checked}, cb_off);
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, cb_on);

        return stateListDrawable;
    }

    /**
     * Reports only the new state, not the button that changed.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }
}
