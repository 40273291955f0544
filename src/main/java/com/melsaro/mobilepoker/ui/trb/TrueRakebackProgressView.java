/*
 * Builds, in code rather than from a layout file, a centered vertical panel. It shows a level
 * number drawn over an image, a rakeback label and value, a VPIP and multiplier pair side by side,
 * and an optional capped-percent line. Every constructor calls init, which creates and adds all
 * child views once, so the public setters can rely on those fields being set and only change text
 * or visibility. An active flag picks one of two background drawables, and setActive stores it and
 * reloads the background at once. Padding comes from the standard XML padding attributes, with
 * view_padding_8 on any side not given.
 */
package com.melsaro.mobilepoker.ui.trb;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class TrueRakebackProgressView extends LinearLayout {
    /**
     * Selects which background updateBackground applies; stays false until setActive(true) is
     * called.
     */
    private boolean isActive = false;
    private PokerTextView vpipValueTextView;
    private PokerTextView multiplierValueTextView;
    private PokerTextView rakebackValueTextView;
    private PokerTextView cappedRakebackValueTextView;
    private PokerTextView levelText;

    public TrueRakebackProgressView(Context context) {
        super(context);
        init(context, null);
    }

    public TrueRakebackProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TrueRakebackProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public TrueRakebackProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * The background is reloaded on every call, even when the flag does not change, so the new
     * state shows immediately.
     */
    public void setActive(boolean isActive) {
        this.isActive = isActive;
        updateBackground(getContext());
    }

    public void setVPIPValueText(String text) {
        vpipValueTextView.setText(text);
    }

    public void setMultiplierValueText(String text) {
        multiplierValueTextView.setText(text);
    }

    public void setRakebackValueText(String text) {
        rakebackValueTextView.setText(text);
    }

    /**
     * A null amount hides the line and also clears its text, so no old value is left behind. Any
     * other value is passed as the single format argument of the capped_at_percent string resource
     * before the line is made visible.
     */
    public void setCappedRakebackValueText(Double capAmount) {
        if (capAmount == null) {
            cappedRakebackValueTextView.setVisibility(GONE);
            cappedRakebackValueTextView.setText(null);
            return;
        }

        cappedRakebackValueTextView.setVisibility(VISIBLE);
        cappedRakebackValueTextView.setText(getResources().getString(R.string.capped_at_percent, capAmount));
    }

    /**
     * Shows the integer as plain decimal text in the label centered over the level image, so 3
     * becomes "3". There is no range check, so 0 or negative levels are shown as given.
     */
    public void setLevel(int level){
        levelText.setText(String.valueOf(level));

    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        // The attributes are listed in left, top, right, bottom order, so TypedArray indexes 0 to
        // 3 match the argument order of setPadding below.
        int[] padding = new int[]{android.R.attr.paddingLeft, android.R.attr.paddingTop, android.R.attr.paddingRight, android.R.attr.paddingBottom};
        int defPadding = (int) getResources().getDimension(R.dimen.view_padding_8);

        // attrs is null when the one-argument constructor is used; each side then falls back to
        // defPadding.
        TypedArray a = context.obtainStyledAttributes(attrs, padding);
        setPadding(
                a.getDimensionPixelOffset(0, defPadding),
                a.getDimensionPixelOffset(1, defPadding),
                a.getDimensionPixelOffset(2, defPadding),
                a.getDimensionPixelOffset(3, defPadding)
        );
        // Recycling returns the TypedArray to the framework, so it must come after all four reads.
        a.recycle();

        // All three labels share labelTextView styling; the rakeback label gets a larger size
        // because it heads the main value.
        PokerTextView vpipLabelTextView = labelTextView(context, context.getResources().getString(R.string.vpip), getResources().getDimension(R.dimen.text_size_extra_small));
        PokerTextView multiplierLabelTextView = labelTextView(context, context.getResources().getString(R.string.multiplier), getResources().getDimension(R.dimen.text_size_extra_small));
        PokerTextView rakebackLabelTextView = labelTextView(context, context.getResources().getString(R.string.rakeback), getResources().getDimension(R.dimen.text_size_medium_x2));

        ImageView levelImageView = new ImageView(context);
        vpipValueTextView = valueTextView(context, true, getResources().getDimension(R.dimen.text_size_medium));
        multiplierValueTextView = valueTextView(context, true, getResources().getDimension(R.dimen.text_size_medium));
        rakebackValueTextView = valueTextView(context, false, getResources().getDimension(R.dimen.text_size_large));
        // The level number is styled as a label and starts as "1" until setLevel replaces it.
        levelText = labelTextView(context, "1", getResources().getDimension(R.dimen.text_size_large));
        cappedRakebackValueTextView = cappedTextView(context);

        // The capped line starts hidden; setCappedRakebackValueText shows it only when it is given
        // a non-null amount.
        cappedRakebackValueTextView.setVisibility(GONE);

        // FrameLayout.LayoutParams are used because the image's parent is levelLayout, a
        // FrameLayout.
        levelImageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        levelImageView.setAdjustViewBounds(true);

        levelImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        levelImageView.setImageResource(R.drawable.trb_progress_level_image);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centers the level number inside the frame, so it sits in the middle of the image.
        params.gravity = Gravity.CENTER;

        levelText.setLayoutParams(params);

        LinearLayout.LayoutParams frameLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frameLayoutParams.gravity = Gravity.CENTER;

        FrameLayout levelLayout = new FrameLayout(context);
        levelLayout.setLayoutParams(frameLayoutParams);

        // The order matters: a FrameLayout draws later children on top, so the text is added after
        // the image to stay visible over it.
        levelLayout.addView(levelImageView);
        levelLayout.addView(levelText);

        LinearLayout multiplierLayout = new LinearLayout(context);
        multiplierLayout.setOrientation(LinearLayout.VERTICAL);
        multiplierLayout.setGravity(Gravity.CENTER);
        multiplierLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        multiplierLayout.addView(multiplierLabelTextView);
        multiplierLayout.addView(multiplierValueTextView);

        LinearLayout vpipLayout = new LinearLayout(context);
        vpipLayout.setOrientation(LinearLayout.VERTICAL);
        vpipLayout.setGravity(Gravity.CENTER);
        vpipLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        vpipLayout.addView(vpipLabelTextView);
        vpipLayout.addView(vpipValueTextView);

        // Inside this LinearLayout subclass, LayoutParams resolves to LinearLayout.LayoutParams.
        // The Space adds a fixed view_padding_10 gap between the rakeback value and the VPIP and
        // multiplier row.
        Space space = new Space(getContext());
        space.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen.view_padding_10)));

        LinearLayout row2Layout = new LinearLayout(context);
        row2Layout.setOrientation(LinearLayout.HORIZONTAL);
        row2Layout.setGravity(Gravity.CENTER);
        row2Layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        row2Layout.addView(vpipLayout);
        row2Layout.addView(multiplierLayout);

        // Top-to-bottom order of the panel: level badge, rakeback label, rakeback value, gap, VPIP
        // and multiplier row, capped line.
        addView(levelLayout);
        addView(rakebackLabelTextView);
        addView(rakebackValueTextView);
        addView(space);
        addView(row2Layout);
        addView(cappedRakebackValueTextView);

        // Applies the inactive background at construction, so the view never appears without one
        // before setActive is called.
        isActive = false;
        updateBackground(context);
    }

    /**
     * The context theme is passed so that any theme attributes inside the drawable resolve against
     * it.
     */
    private void updateBackground(Context context) {
        Resources resources = context.getResources();

        if (isActive) {
            setBackground(ResourcesCompat.getDrawable(resources, R.drawable.true_rakeback_theme_progress_background_active, context.getTheme()));
        } else {
            setBackground(ResourcesCompat.getDrawable(resources, R.drawable.true_rakeback_theme_progress_background, context.getTheme()));
        }
    }


    /**
     * The size is set in raw pixels because callers pass getDimension results, which are already
     * in pixels; the default sp unit would scale them a second time.
     */
    private PokerTextView labelTextView(Context context, String text, float textSize) {
        PokerTextView textView = new PokerTextView(context);

        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setGravity(Gravity.CENTER);

        return textView;
    }

    /**
     * When hasPadding is true, a view_padding_8 bottom padding separates the value from the
     * content below it; the rakeback value passes false.
     */
    private PokerTextView valueTextView(Context context, boolean hasPadding, float textSize) {
        PokerTextView textView = new PokerTextView(context);

        textView.setTextColor(context.getResources().getColor(R.color.accent));
        textView.setAllCaps(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setGravity(Gravity.CENTER);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.view_padding_8);
        textView.setPadding(0, 0, 0, hasPadding ? padding : 0);

        // Gives the view visible sample text only inside the layout editor preview.
        if (isInEditMode()) {
            textView.setText("Example");
        }

        return textView;
    }

    /**
     * Uses the accent colour and a small size, with no bold or all-caps, so the cap note stands
     * apart from the values above it.
     */
    private PokerTextView cappedTextView(Context context) {
        PokerTextView textView = new PokerTextView(context);

        textView.setTextColor(context.getResources().getColor(R.color.accent));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_small));
        textView.setGravity(Gravity.CENTER);

        if (isInEditMode()) {
            textView.setText("Example");
        }

        return textView;
    }
}
