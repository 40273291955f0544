/*
 * An edit text that takes input from a CustomKeyboard popup instead of the system soft keyboard,
 * creating the keyboard by reflection from the keyboard XML attribute. It starts non-focusable.
 * enableKeyboard(true) makes it focusable and clickable, turns off soft input on focus, and
 * registers it for focus and click events, so focusing or clicking shows the popup and losing
 * focus hides it. Each key press edits the text one character at a time, with "<" acting as
 * delete, and reports a normalised string to the TextChangeListener before updating the field.
 */
package com.melsaro.mobilepoker.ui.views.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.text.AutoSizePokerEditText;

import java.lang.reflect.Constructor;

public class CustomKeyboardEditText extends AutoSizePokerEditText implements
        View.OnFocusChangeListener,
        CustomKeyboard.Callback,
        View.OnClickListener {

    private TextChangeListener listener;
    private boolean keyboardEnabled = false;
    private CustomKeyboard customKeyboard;
    /**
     * Stays false until the first key of a keyboard session, which then clears the old text so it
     * is replaced rather than appended to. It resets on dismissal or loss of focus.
     */
    private boolean didChangeValue = false;

    /**
     * Holds a color resource id, which is resolved through getResources().getColor each time it is
     * applied.
     */
    private int customTextColor = R.color.activeText;

    public CustomKeyboardEditText(Context context) {
        super(context);
        init(context, null);
    }

    public CustomKeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomKeyboardEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The view stays non-interactive until enableKeyboard(true) switches these back on.
        this.setFocusable(false);
        this.setFocusableInTouchMode(false);
        this.setClickable(false);
        this.setCustomKeyboard(attrs);
        this.setSelectAllOnFocus(true);
        this.setTextColor(context.getResources().getColor(R.color.activeText));
    }

    @Override
    public void onKeyPressed(String value) {
        // Example trace: on a fresh session, "." clears the text and becomes "0.", and the
        // listener gets "0"; with "12" shown, "." gives "12.", and the listener gets "12".
        String newValue = "";
        if (!didChangeValue) {
            didChangeValue = true;
            this.setText("");
        }

        Editable current = getText();
        // A second decimal point is dropped without notifying the listener or changing the text.
        if (value.equals(".") && isAlreadyDecimal()) {
            return;
        }

        // Deleting from empty text leaves newValue as "", and the listener then receives "0".
        if (isDeleting(value)) {
            if (current != null && current.length() != 0) {
                newValue = current.toString().substring(0, current.length() - 1);
            }
        } else {
            if (current != null) {
                newValue = current + value;
            } else {
                newValue = value;
            }
            if (newValue.equals(".")) {
                newValue = "0.";
            }
        }

        // The listener sees a cleaned value with the trailing dot removed and an empty string
        // turned into "0", while the field shows the raw newValue.
        if (listener != null) {

            String result = newValue;
            if (newValue.endsWith(".")) {
                result = result.substring(0, result.length() - 1);
            }

            if (result.isEmpty()) {
                result = "0";
            }

            this.listener.onKeyboardTextChanged(getContext(), result);
        }

        this.setText(newValue);
        setSelectionAtTheEnd();
    }

    private boolean isDeleting(String value) {
        return "<".equals(value);
    }

    private boolean isAlreadyDecimal() {
        Editable current = getText();
        return current != null && current.toString().contains(".");
    }

    public void enableKeyboard(boolean isActive) {
        this.keyboardEnabled = isActive;
        this.initKeyboard();
    }

    public void setTextSafely(String text) {
        // Programmatic updates are ignored while the popup is open, so they cannot overwrite a
        // value being typed. This needs customKeyboard to be non-null whenever the keyboard is
        // enabled.
        if (!this.keyboardEnabled || !this.customKeyboard.isShown()) {
            this.setText(text);
            this.setTextColor(this.getResources().getColor(customTextColor));
        }
    }

    @Override
    public void onKeyboardDismiss() {
        // Clearing focus means the next tap refocuses the view, which makes onFocusChange show the
        // popup again.
        this.clearFocus();
        this.didChangeValue = false;
    }

    @Override
    public void onClick(View view) {
        if (this.customKeyboard != null && !this.customKeyboard.isShown()) {
            this.customKeyboard.show();
        }
    }

    private void setSelectionAtTheEnd() {
        final String text = this.getText() != null ? this.getText().toString() : "";
        if (!TextUtils.isEmpty(text)) {
            // Posting runs the selection after the current event finishes, using whatever text is
            // present at that moment.
            post(() -> setSelection((getText() != null ? getText().toString() : "").length()));
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus && this.customKeyboard != null && this.customKeyboard.isShown()) {
            this.customKeyboard.hide();
            this.didChangeValue = false;
        } else if (hasFocus && this.customKeyboard != null && !this.customKeyboard.isShown()) {
            this.customKeyboard.show();
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Keeps the cursor at the end after every text change, with 0 for null text.
        super.setSelection(text != null ? text.length() : 0);
    }

    public void setOnKeyClickedListener(TextChangeListener listener) {
        this.listener = listener;
    }

    private void initKeyboard() {
        if (this.keyboardEnabled) {
            this.setFocusable(true);
            this.setFocusableInTouchMode(true);
            this.setClickable(true);
            this.removeKeyboard();
            this.setOnFocusChangeListener(this);
            this.setOnClickListener(this);
        }
    }

    // Instantiates the keyboard class named by the keyboard attribute.
    private void setCustomKeyboard(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = this.getContext().obtainStyledAttributes(attrs, R.styleable.CustomKeyboardEditText);
            ClassLoader loader = this.getContext().getClassLoader();
            try {
                String className = array.getString(R.styleable.CustomKeyboardEditText_keyboard);
                // Any failure, such as a missing attribute, an unknown class, a missing
                // (StockActivity, AttributeSet) constructor or a class that is not a
                // CustomKeyboard, is turned into an IllegalArgumentException.
                Class<?> clazz = loader.loadClass(className);
                Constructor<?> constructor = clazz.getDeclaredConstructor(StockActivity.class, AttributeSet.class);
                this.customKeyboard = (CustomKeyboard) constructor.newInstance(getActivity(), attrs);
                this.customKeyboard.setCallback(this);
            } catch (Exception e) {
                throw new IllegalArgumentException("Must add keyboard class!");
            }
            array.recycle();
        }
    }

    /**
     * Walks the ContextWrapper chain down to the first Activity and casts it to StockActivity, so
     * any other Activity type throws. It returns null if no Activity is found.
     */
    private StockActivity getActivity() {
        Context context = this.getContext();
        if (context instanceof Activity) {
            return (StockActivity) context;
        }

        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (StockActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void removeKeyboard() {
        // Keeps the system soft keyboard from opening when the view gains focus.
        this.setShowSoftInputOnFocus(false);
    }

    public void setCustomTextColor(int customTextColor) {
        this.customTextColor = customTextColor;
        this.setTextColor(this.getResources().getColor(customTextColor));
    }

    public interface TextChangeListener {
        void onKeyboardTextChanged(Context context, String text);
    }
}
