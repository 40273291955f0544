/*
 * Builds, in code, a centered vertical box with a bold accent-coloured name line above a bold
 * all-caps value line, on a fixed summary background. The name is read once from the nameText XML
 * attribute during init, and the value is set later through setValueText. Every constructor calls
 * init, so valueTextView exists before any setter can run.
 */
package com.melsaro.mobilepoker.ui.trb;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class TrueRakebackThemeSummaryView extends LinearLayout {
    private PokerTextView valueTextView;

    public TrueRakebackThemeSummaryView(Context context) {
        super(context);
        init(context, null);
    }

    public TrueRakebackThemeSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TrueRakebackThemeSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public TrueRakebackThemeSummaryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * The text is shown as given, so the caller must pass a finished, formatted string.
     */
    public void setValueText(String amount) {
        valueTextView.setText(amount);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        Resources resources = context.getResources();

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        // The attributes are in left, top, right, bottom order, so TypedArray indexes 0 to 3 match
        // setPadding's arguments. A null attrs makes every side fall back to view_padding_8.
        int[] padding = new int[]{android.R.attr.paddingLeft, android.R.attr.paddingTop, android.R.attr.paddingRight, android.R.attr.paddingBottom};
        int defPadding = (int) getResources().getDimension(R.dimen.view_padding_8);

        TypedArray a = context.obtainStyledAttributes(attrs, padding);
        setPadding(
                a.getDimensionPixelOffset(0, defPadding),
                a.getDimensionPixelOffset(1, defPadding),
                a.getDimensionPixelOffset(2, defPadding),
                a.getDimensionPixelOffset(3, defPadding)
        );
        a.recycle();

        // The name is fixed at construction; nothing in this class changes it afterwards.
        PokerTextView nameTextView = nameTextView(context, attrs);
        valueTextView = valueTextView(context);

        addView(nameTextView);
        addView(valueTextView);

        // The background is set once here. Unlike the progress view, this box has no active state.
        setBackground(ResourcesCompat.getDrawable(resources, R.drawable.true_rakeback_summary_background, context.getTheme()));
    }

    /**
     * Reads nameText from this view's styleable. When attrs is null or the attribute is absent,
     * getString gives null, and an empty string is returned instead so the name line is simply
     * blank.
     */
    private String getNameText(@Nullable AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TrueRakebackThemeSummaryView);
        String text = a.getString(R.styleable.TrueRakebackThemeSummaryView_nameText);
        a.recycle();
        return text == null ? "" : text;
    }

    private PokerTextView nameTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        PokerTextView textView = new PokerTextView(context);

        textView.setTextColor(context.getResources().getColor(R.color.accent));
        textView.setText(getNameText(attrs));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_extra_small_x2));
        textView.setTypeface(null, Typeface.BOLD);
        textView.setGravity(Gravity.CENTER);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.view_padding_2);
        textView.setPadding(0, padding, 0, padding);


        return textView;
    }

    /**
     * No text colour is set, so the value keeps PokerTextView's default colour, unlike the
     * accent-coloured name line. Equal top and bottom view_padding_2 padding matches the name
     * line's spacing.
     */
    private PokerTextView valueTextView(@NonNull Context context) {
        PokerTextView textView = new PokerTextView(context);

        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setAllCaps(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_medium));
        int padding = context.getResources().getDimensionPixelSize(R.dimen.view_padding_2);
        textView.setPadding(0, padding, 0, padding);

        // Gives the view visible sample text only inside the layout editor preview.
        if (isInEditMode()) {
            textView.setText("Example");
        }

        return textView;
    }

}
