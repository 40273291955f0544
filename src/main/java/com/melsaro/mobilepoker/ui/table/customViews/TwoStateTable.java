/*
 * Image view that switches its background between table art and strip art through a custom
 * drawable state. setImage asks the theme resources for both drawable ids and builds a
 * StateListDrawable from them. setTip2StripEnabled sets the flag that onCreateDrawableState merges
 * in, then refreshes the drawable state so the list picks the matching entry. The context's
 * resources are cast to ThemeManager, so they must be one.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;

public class TwoStateTable extends AppCompatImageView {
    /**
     * The single custom state merged in while the strip mode is on.
     */
    private static final int[] STATE_TIP_2_STRIP = { R.attr.is_tip_2_strip };
    private boolean tip2StripEnabled = false;

    public TwoStateTable(Context context) {
        super(context);
    }

    public TwoStateTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwoStateTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Rebuilds the background for the given orientation, so it should be called again when the
     * orientation changes.
     */
    public void setImage(ScreenOrientation screenOrientation) {
        ThemeManager resources = (ThemeManager) getContext().getResources();
        int stripDrawableId = resources.getDrawableId(resources.getPokerTableStrip(screenOrientation));
        int tableDrawableId = resources.getDrawableId(resources.getPokerTable(screenOrientation));
        StateListDrawable drawable = makeStateList(resources, stripDrawableId, tableDrawableId);
        setBackground(drawable);
    }

    public void setTip2StripEnabled(boolean enabled) {
        tip2StripEnabled = enabled;

        onCreateDrawableState(0);

        // Notify the view (and its parents) of the possibly changed state.
        refreshDrawableState();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Add one more state to the default drawing states.
        final int[] drawableStates = super.onCreateDrawableState(extraSpace + 1);

        if (tip2StripEnabled) {
            // Apply custom attribute state only if the view is in that state.
            mergeDrawableStates(drawableStates, STATE_TIP_2_STRIP);
        }

        return drawableStates;
    }

    /**
     * The table entry matches whenever is_tip_2_strip is absent, and the strip entry only when it
     * is present. A strip id of 0 adds no strip entry.
     */
    public StateListDrawable makeStateList(ThemeManager resources, int stripDrawableId, int tableDrawableId) {
        Drawable tableDrawable = resources.getDrawable(tableDrawableId);
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{ -R.attr.is_tip_2_strip }, tableDrawable);

        if (stripDrawableId != 0) {
            Drawable stripDrawable = resources.getDrawable(stripDrawableId);
            drawable.addState(new int[]{ R.attr.is_tip_2_strip }, stripDrawable);
        }

        return drawable;
    }
}
