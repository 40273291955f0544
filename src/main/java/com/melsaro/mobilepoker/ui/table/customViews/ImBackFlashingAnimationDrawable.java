/*
 * Builds a looping two-frame animation from the same drawable resource: the first frame untouched
 * and the second with lowered alpha.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;

/**
 * Endless blink for the "I'm back" button: the button background at full strength, then dimmed,
 * FRAME_MILLIS each.
 */
public class ImBackFlashingAnimationDrawable extends AnimationDrawable {
    private static final int FRAME_MILLIS = 500;
    private static final int DIMMED_ALPHA = 110;

    public ImBackFlashingAnimationDrawable(Resources resources) {
        Drawable bright = ResourcesCompat.getDrawable(resources, R.drawable.leave_table_sitout_iam_back, null);
        // A second, separate copy is loaded so the dimmed frame can change its alpha.
        Drawable dimmed = ResourcesCompat.getDrawable(resources, R.drawable.leave_table_sitout_iam_back, null);
        // mutate() separates this drawable's state from the shared resource state, so the alpha
        // change does not also dim the bright frame.
        dimmed.mutate().setAlpha(DIMMED_ALPHA);
        addFrame(bright, FRAME_MILLIS);
        addFrame(dimmed, FRAME_MILLIS);
        // Not one-shot, so the frames repeat until stop(); as with any AnimationDrawable, nothing
        // moves until start() is called.
        setOneShot(false);
    }
}
