/*
 * Builds and styles the text field inside a PokerEditText layout. init creates a TextInputEditText
 * from the layout's attributes and adds it to the layout. Its underline, helper text and icons are
 * then tinted by state: default, blue when focused, red on error, green when an email or username
 * is valid. init must run first, because it loads the colors and drawables that the other methods
 * use and creates the field that setError and setHint find through getEditText. The NONE category
 * strips the box, the tints and the field background.
 */
package com.melsaro.mobilepoker.ui.views.text.edit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.util.ValidationUtil;

class CantobytePokerEditEditTextViewController extends IPokerEditTextViewController {
    /**
     * These color ints stay 0 until init loads them from resources.
     */
    private int COLOR_DEFAULT;
    private int COLOR_BLUE;
    private int COLOR_RED;
    private int COLOR_GREEN;
    private final PokerEditText pokerEditText;
    private Drawable backgroundDrawable;
    private Drawable lineDrawable;
    /**
     * GENERAL until init reads the inputTypeCategory attribute.
     */
    private InputTypeCategory inputTypeCategory;
    private final Context context;

    public CantobytePokerEditEditTextViewController(PokerEditText pokerEditText) {
        inputTypeCategory = InputTypeCategory.GENERAL;
        this.pokerEditText = pokerEditText;
        this.context = pokerEditText.getContext();
    }

    @Override
    void init(AttributeSet attrs) {
        inputTypeCategory = getInputTypeCategory(attrs);

        COLOR_DEFAULT = ContextCompat.getColor(context, R.color.cantobyte_edittext_default);
        COLOR_BLUE = ContextCompat.getColor(context, R.color.cantobyte_blue_color);
        COLOR_RED = ContextCompat.getColor(context, R.color.cantobyte_edittext_red);
        COLOR_GREEN = ContextCompat.getColor(context, R.color.cantobyte_edittext_green);
        backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.cantobyte_edit_text_background);
        lineDrawable = ContextCompat.getDrawable(context, R.drawable.cantobyte_edit_text_line);

        // Built from the same attributes, so text attributes declared on the layout also apply to
        // the inner field.
        TextInputEditText editText = new TextInputEditText(context, attrs);
        editText.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        // Sets the default look before the focus and text listeners are attached.
        setBackground(editText, COLOR_DEFAULT);

        initFocusChangeListener(editText);
        initEditTextWatchers(editText);
        // NONE drops the filled box and the field background, and clears the helper-text and icon
        // tints that setBackground just applied.
        if (inputTypeCategory == InputTypeCategory.NONE) {
            pokerEditText.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_NONE);
            pokerEditText.setHelperTextColor(null);
            pokerEditText.setEndIconTintList(null);
            pokerEditText.setStartIconTintList(null);
            editText.setBackground(null);
        } else {
            pokerEditText.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_FILLED);
        }
        // A zero stroke width hides the box outline, leaving the tinted line drawable as the
        // visible underline.
        pokerEditText.setBoxStrokeWidth(0);
        pokerEditText.addView(editText);
        // The layout's own hint is disabled; setHint puts hints on the inner field instead.
        pokerEditText.setHintEnabled(false);
    }

    private void initFocusChangeListener(EditText editText) {
        // Focus switches between blue and the default color, which also replaces a green or red
        // tint; NONE fields are left alone.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (inputTypeCategory != InputTypeCategory.NONE) {
                setBackground(editText, hasFocus ? COLOR_BLUE : COLOR_DEFAULT);
            }
        });
    }

    /**
     * Each call wraps the same two drawable instances in a new LayerDrawable, so tinting
     * lineDrawable also colors the background already in use; the helper text and both icons get
     * the same color.
     */
    private void setBackground(EditText editText, int color) {
        editText.setBackground(new LayerDrawable(new Drawable[]{
                backgroundDrawable,
                lineDrawable
        }));
        lineDrawable.setTint(color);
        ColorStateList list = ColorStateList.valueOf(color);
        pokerEditText.setHelperTextColor(list);
        pokerEditText.setEndIconTintList(list);
        pokerEditText.setStartIconTintList(list);
    }

    @Override
    void setError(CharSequence text) {
        EditText editText = pokerEditText.getEditText();
        if (editText != null) {
            editText.setError(text);
            if (text == null) {
                removeEndIcon();
                if (inputTypeCategory != InputTypeCategory.NONE) {
                    setBackground(editText, editText.hasFocus() ? COLOR_BLUE : COLOR_DEFAULT);
                }
            } else {
                setEndIcon(R.drawable.error_icon);
                setBackground(editText, COLOR_RED);
            }
        }
    }

    @Override
    void setHint(CharSequence text) {
        EditText editText = pokerEditText.getEditText();
        if (editText != null) {
            editText.setHint(text);
        }
    }

    /**
     * Missing attributes, or a value that matches no category, give GENERAL.
     */
    private CantobytePokerEditEditTextViewController.InputTypeCategory getInputTypeCategory(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CantobyteTextInputLayout);
            int value = a.getInt(R.styleable.CantobyteTextInputLayout_inputTypeCategory,
                    InputTypeCategory.GENERAL.getValue()
            );
            CantobytePokerEditEditTextViewController.InputTypeCategory category = CantobytePokerEditEditTextViewController.InputTypeCategory.fromValue(value);
            a.recycle();
            return category;
        } else {
            return InputTypeCategory.GENERAL;
        }
    }

    private void initEditTextWatchers(EditText editText) {
        // The lambda passes the field along so the handler can restyle it.
        editText.addTextChangedListener((PokerEditTextWatcher) (s, start, before, count) -> onTextChanged(editText, s, start, before, count));
    }


    //@formatter:off
    private void onTextChanged(EditText editText, CharSequence text, int start, int before, int count) {
        // The external callback runs before validation, on every edit.
        if(pokerEditText.onEditTextChangeCallback!=null){
            pokerEditText.onEditTextChangeCallback.onTextChanged(text,start,before,count);
        }
        // PASSWORD and GENERAL have no case, so typing never restyles them; failing validation
        // only removes the icon, and the previous tint stays until focus or an error changes it.
        switch (inputTypeCategory) {
            case EMAIL -> {
                if (ValidationUtil.isValidEmail(text.toString())) {
                    setEndIcon(R.drawable.check_circle_icon);
                    setBackground(editText, COLOR_GREEN);
                } else {
                    removeEndIcon();
                }
            }
            case USERNAME -> {
                if (ValidationUtil.isValidUsername(text.toString())) {
                    setEndIcon(R.drawable.check_circle_icon);
                    setBackground(editText, COLOR_GREEN);
                } else {
                    removeEndIcon();
                }
            }
            case NONE -> {
                // Reapplies the stripped NONE style on every edit.
                pokerEditText.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_NONE);
                pokerEditText.setHelperTextColor(null);
                pokerEditText.setEndIconTintList(null);
                pokerEditText.setStartIconTintList(null);
                editText.setBackground(null);
            }
        }
    }
    //@formatter:on

    private void setEndIcon(int iconRes) {
        // The end icon drawable shows only in custom mode, so the mode is set before the drawable.
        pokerEditText.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
        pokerEditText.setEndIconDrawable(iconRes);
    }

    private void removeEndIcon() {
        // Clears the drawable but leaves the end icon mode as custom.
        pokerEditText.setEndIconDrawable(null);
    }

    /**
     * These numbers are the integer values the inputTypeCategory XML attribute carries.
     */
    public enum InputTypeCategory {
        EMAIL(0),
        PASSWORD(1),
        USERNAME(2),
        GENERAL(3),
        NONE(4);

        private final int value;

        InputTypeCategory(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Scans every constant for a matching value; an unknown value gives GENERAL.
         */
        public static InputTypeCategory fromValue(int value) {
            for (InputTypeCategory type : InputTypeCategory.values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return GENERAL;
        }
    }
}
