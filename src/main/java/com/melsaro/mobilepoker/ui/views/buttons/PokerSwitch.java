package com.melsaro.mobilepoker.ui.views.buttons;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * On/off switch of the settings screens. The change listener also hears changes made by
 * setChecked, so callers set the state before they attach it.
 */
public class PokerSwitch extends SwitchCompat {

    public interface OnChangeListener {
        void onChange(PokerSwitch switchView, boolean isOn);
    }

    public PokerSwitch(Context context) {
        super(context);
    }

    public PokerSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PokerSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the previous listener; null removes it.
     */
    public void setOnChangeListener(OnChangeListener listener) {
        if (listener == null) {
            setOnCheckedChangeListener(null);
        } else {
            setOnCheckedChangeListener((buttonView, isChecked) -> listener.onChange(this, isChecked));
        }
    }
}
