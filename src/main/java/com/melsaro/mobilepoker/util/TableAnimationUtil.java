package com.melsaro.mobilepoker.util;

import android.transition.Fade;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fades information banners (hand won, variant change) in and out over the table.
 */
public class TableAnimationUtil {

    public static void animateInformation(boolean isGoingToShow, View information, ViewGroup tableContainer, long duration) {
        TransitionManager.beginDelayedTransition(tableContainer, new Fade().setDuration(duration).addTarget(information));
        information.setVisibility(isGoingToShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Jumps every running banner transition on the table to its end state.
     */
    public static void endAnimations(ViewGroup tableContainer) {
        TransitionManager.endTransitions(tableContainer);
    }
}
