/*
 * Builds the inner field for a PokerEditText and styles the box around it. init reads two custom
 * attributes and creates the field from the same attributes. It then either draws an outlined box
 * with state-coloured strokes or puts a custom background on the field, and finally attaches the
 * field and a text watcher. Later hint and error calls are passed back to the layout.
 */
package com.melsaro.mobilepoker.ui.views.text.edit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melsaro.mobilepoker.R;

class PokerEditTextViewController extends IPokerEditTextViewController {
    private final Resources resources;
    private final Context context;
    private final PokerEditText pokerEditText;

    public PokerEditTextViewController(PokerEditText pokerEditText) {
        this.resources = pokerEditText.getContext().getResources();
        this.context = pokerEditText.getContext();
        this.pokerEditText = pokerEditText;
    }

    @Override
    void init(AttributeSet attrs) {

        boolean useFullyRoundedCorners = false;

        // Default corner radius in pixels. Fully rounded corners replace it with a fixed 100
        // pixels, which gives semicircular ends to boxes up to 200 pixels tall.
        float radius = resources.getDimensionPixelSize(R.dimen.view_padding_4);
        Drawable backgroundDrawable = null;

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PokerEditText);
            useFullyRoundedCorners = a.getBoolean(R.styleable.PokerEditText_useFullyRoundedCorners, false);
            backgroundDrawable = a.getDrawable(R.styleable.PokerEditText_pokerBackground);

            if (useFullyRoundedCorners) {
                radius = 100;
            }

            a.recycle();
        }

        // Built from the same attrs, so XML settings such as input type and text reach the inner
        // field.
        TextInputEditText editText = new TextInputEditText(context, attrs);

        // A custom background replaces the outlined box entirely; stroke colour, widths and radius
        // apply only when there is none.
        if (backgroundDrawable == null) {
            pokerEditText.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_OUTLINE);
            pokerEditText.setBoxStrokeColorStateList(makeStateList());
            pokerEditText.setBoxStrokeWidth(1);
            pokerEditText.setBoxStrokeWidthFocused(4);
            pokerEditText.setBoxCornerRadii(radius, radius, radius, radius);
        } else {
            editText.setBackground(backgroundDrawable);
        }

        pokerEditText.setHintTextColor(makeStateList());
        // Drops any hint the field read from attrs, so the field does not draw one of its own.
        editText.setHint(null);

        // Without the multi-line input flag the field is held to one line; with it, the layout
        // shows a character counter capped by the resource limit.
        if ((editText.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) == 0) {
            editText.setMaxLines(1);
        } else {
            pokerEditText.setCounterEnabled(true);
            pokerEditText.setCounterMaxLength(resources.getInteger(R.integer.max_multiline_edittext_length));
        }

        if (attrs != null) {
            // Layout params built from attrs let the XML width and height apply to the inner
            // field. A weighted 0dp width is the box's share of its row, which the field fills.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(context, attrs);
            if (params.width == 0 && params.weight > 0) {
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            }
            // Index 0 puts the field first among the layout's children.
            pokerEditText.addView(editText, 0, params);
        } else {
            pokerEditText.addView(editText, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        // Must follow addView, because getEditText finds the field only once it is attached and
        // returns null before that.
        initEditTextWatchers();
    }

    @Override
    void setError(CharSequence error) {
        // Shown on the layout, below the box, rather than on the inner field.
        pokerEditText.setError(error);
    }

    @Override
    void setHint(CharSequence hint) {
        // Goes through setLayoutHint so that the layout's overridden setHint is not entered again.
        pokerEditText.setLayoutHint(hint);
    }

    /**
     * A ColorStateList uses the first row that matches, so a focused box takes the primary colour
     * even while hovered; colours pair with rows by index.
     */
    private ColorStateList makeStateList() {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_focused},    //focused
                new int[]{android.R.attr.state_hovered},    //hover
                new int[]{-android.R.attr.state_hovered},    //non hover
                new int[]{}     //none
        };

        int[] colors = new int[]{
                resources.getColor(R.color.primary),
                0xDEFFFFFF,   //hover
                0x1FFFFFFF, //Non hover
                0x61FFFFFF    //none
        };

        return new ColorStateList(states, colors);
    }

    private void initEditTextWatchers() {
        EditText internalTextView = pokerEditText.getEditText();
        if (internalTextView != null) {
            // Every edit clears the shown error and then forwards to the callback. The callback is
            // read at each change, so one set after init still gets events.
            internalTextView.addTextChangedListener((PokerEditTextWatcher) (s, start, before, count) -> {
                pokerEditText.setError(null);
                if (pokerEditText.onEditTextChangeCallback != null) {
                    pokerEditText.onEditTextChangeCallback.onTextChanged(s, start, before, count);
                }
            });
        }
    }
}
