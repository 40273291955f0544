/*
 * Wraps a Material outlined text box around an inner edit field and forwards most text-field calls
 * to that field. Construction picks one of two controllers from the theme manager, and that
 * controller builds and attaches the inner field, styles the box, and routes hints and errors.
 * Until the field is attached, getEditText returns null, so each forwarding method does nothing or
 * returns 0, null or an empty string. Text changes reach the callback field, which the
 * controller's watcher reads on every change.
 */
package com.melsaro.mobilepoker.ui.views.text.edit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.views.text.OnTextChange;

public class PokerEditText extends TextInputLayout {

    /**
     * Chosen once in init and never replaced; hint and error calls go through it.
     */
    private IPokerEditTextViewController pokerTextViewController;
    /**
     * Package-private so the controller's text watcher can read it; null means changes are not
     * forwarded.
     */
    OnTextChange onEditTextChangeCallback;
    /**
     * Focus listener the inner field had before the first outside listener was set. The flag below
     * keeps it from being read again, since after that first call the field holds a wrapper, not
     * the original.
     */
    private OnFocusChangeListener innerFocusListener;
    private boolean innerFocusListenerCaptured;

    public PokerEditText(Context context) {
        // The wrapper applies the Material outlined-box style to this layout; init still receives
        // the caller's unwrapped context.
        super(new ContextThemeWrapper(context, R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox));
        init(context, null);
    }

    public PokerEditText(Context context, AttributeSet attrs) {
        super(new ContextThemeWrapper(context, R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox), attrs);
        init(context, attrs);
    }

    public PokerEditText(Context context, AttributeSet attrs, int defStyle) {
        super(new ContextThemeWrapper(context, R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox), attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The controller is chosen here and only here, so a later theme switch does not change an
        // existing box.
        if (getThemeManager(context).isCantobyte(false)) {
            pokerTextViewController = new CantobytePokerEditEditTextViewController(this);
        } else {
            pokerTextViewController = new PokerEditTextViewController(this);
        }
        pokerTextViewController.init(attrs);
    }

    private ThemeManager getThemeManager(Context context) {
        ThemeManager themeManager;
        // In the layout editor the resources are not a ThemeManager, so a temporary one with an
        // English locale and an empty cache is built instead.
        if (isInEditMode()) {
            themeManager = new ThemeManager(context, context.getAssets(), context.getResources().getDisplayMetrics(), context.getResources().getConfiguration(), "en");
            themeManager.initCache(null);
            return themeManager;
        }
        // Outside edit mode the view's resources must be a ThemeManager; any other Resources type
        // makes this cast throw ClassCastException.
        return (ThemeManager) getResources();
    }


    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        // Touch and key listeners go to the inner field rather than the layout, so they see the
        // events the field receives.
        EditText editText = getEditText();

        if (editText != null) {
            editText.setOnTouchListener(listener);
        }

    }

    @Override
    public void setOnKeyListener(View.OnKeyListener listener) {
        EditText editText = getEditText();

        if (editText != null) {
            editText.setOnKeyListener(listener);
        }

    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setFilters(InputFilter[] filters) {
        EditText editText = getEditText();

        if (editText != null) {
            editText.setFilters(filters);
        }

    }

    public float getTextSize() {
        EditText editText = getEditText();

        if (editText != null) {
            return editText.getTextSize();
        }

        // Zero marks a missing inner field, not a real size.
        return 0;
    }

    public void setMaxLines(int maxLines) {
        EditText editText = getEditText();

        if (editText != null) {
            editText.setMaxLines(maxLines);
        }

    }

    public void setSingleLine(boolean singleLine) {
        EditText editText = getEditText();

        if (editText != null) {
            editText.setSingleLine(singleLine);
        }

    }

    public void setOnTextChangeCallback(OnTextChange onEditTextChangeCallback) {
        this.onEditTextChangeCallback = onEditTextChangeCallback;
    }

    public void setTextColor(int color) {
        EditText editText = getEditText();

        if (editText != null) {
            editText.setTextColor(color);
        }

    }

    public void setLines(int lines) {
        EditText editText = getEditText();

        if (editText != null) {
            editText.setLines(lines);
        }
    }

    public void setLineSpacing(float add, float mult) {
        EditText editText = getEditText();

        if (editText != null) {
            editText.setLineSpacing(add, mult);
        }

    }

    public void setTextSize(int unit, int size) {
        EditText editText = getEditText();

        if (editText != null) {
            editText.setTextSize(unit, size);
        }
    }

    public void setSelection(int selection) {
        EditText editText = getEditText();

        if (editText != null) {
            // EditText throws when the index is past the text, as with setSelection(5) on "abc";
            // the call is then dropped and the cursor stays where it was.
            try {
                editText.setSelection(selection);
            } catch (IndexOutOfBoundsException ignored) {

            }
        }

    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        EditText editText = getEditText();

        if (editText != null) {
            editText.setOnEditorActionListener(listener);
        }

    }

    public Drawable[] getCompoundDrawables() {
        EditText editText = getEditText();

        if (editText != null) {
            return editText.getCompoundDrawables();
        }

        return null;
    }

    public void setInputType(int type) {
        EditText editText = getEditText();

        if (editText != null) {
            editText.setInputType(type);
        }

    }

    public Editable getText() {
        EditText editText = getEditText();

        if (editText != null) {
            return editText.getText();
        }

        return null;
    }

    /**
     * Gives "" when there is no inner field, so callers can use string methods without a null
     * check.
     */
    public String getNonNullText() {
        Editable editable = getText();
        return editable == null ? "" : editable.toString();
    }

    public void setText(CharSequence text) {
        EditText editText = getEditText();

        if (editText != null) {
            editText.setText(text);
        }

    }

    public void setText(CharSequence text, TextView.BufferType type) {
        EditText editText = getEditText();

        if (editText != null) {
            editText.setText(text, type);
        }

    }

    @Override
    public void setVisibility(int visibility) {
        // Both the layout and the inner field take the value, so hiding one cannot leave the other
        // showing.
        super.setVisibility(visibility);
        EditText editText = getEditText();

        if (editText != null) {
            editText.setVisibility(visibility);
        }

    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        EditText editText = getEditText();

        if (editText != null) {
            // Only the first call made with an attached field records the original listener; calls
            // made before the field exists do nothing and leave the flag unset.
            if (!innerFocusListenerCaptured) {
                innerFocusListener = editText.getOnFocusChangeListener();
                innerFocusListenerCaptured = true;
            }
            final OnFocusChangeListener own = innerFocusListener;
            // With no original listener, the new one is set directly, and a null argument simply
            // clears it.
            if (own == null) {
                editText.setOnFocusChangeListener(listener);
            } else {
                // The original listener runs first and the outside one second, so replacing the
                // outside listener never drops the field's own focus handling.
                editText.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        own.onFocusChange(v, hasFocus);
                        if (listener != null) {
                            listener.onFocusChange(v, hasFocus);
                        }
                    }
                });
            }
        }

    }

    @Override
    public void setFocusable(boolean focusable) {
        EditText editText = getEditText();

        if (editText != null) {
            editText.setFocusable(focusable);
        }

    }

    @Override
    public void setFocusableInTouchMode(boolean focusable) {
        EditText editText = getEditText();

        if (editText != null) {
            editText.setFocusableInTouchMode(focusable);
        }

    }

    public void setTextError(CharSequence error) {
        // Errors go through the controller rather than straight to the layout.
        pokerTextViewController.setError(error);
    }

    public void setImeOptions(int imeOptions) {
        EditText editText = getEditText();

        if (editText != null) {
            editText.setImeOptions(imeOptions);
        }

    }


    @Override
    public void setHint(CharSequence hint) {
        // A hint set before init assigns the controller, such as one from the superclass
        // constructor, finds the field null and goes straight to the layout.
        if (pokerTextViewController != null) {
            pokerTextViewController.setHint(hint);
        } else {
            super.setHint(hint);
        }
    }

    /**
     * Lets the controller reach the layout's own setHint; calling setHint here would route back
     * into the controller and recurse.
     */
    void setLayoutHint(CharSequence hint) {
        super.setHint(hint);
    }

}
