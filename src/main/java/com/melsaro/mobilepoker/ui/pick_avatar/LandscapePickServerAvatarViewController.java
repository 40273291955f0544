/*
 * Supplies the landscape avatar picker with a grid layout manager; it fits the LinearLayoutManager
 * return type because GridLayoutManager extends it.
 */
package com.melsaro.mobilepoker.ui.pick_avatar;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Landscape avatar picker: a wider grid of SPAN_COUNT columns.
 */
public class LandscapePickServerAvatarViewController extends PickServerAvatarViewController {
    private static final int SPAN_COUNT = 5;

    @Override
    protected LinearLayoutManager getLayoutManager(Context context) {
        // A new manager is built on each call, with columns as wide as the screen divided by
        // SPAN_COUNT.
        return new GridLayoutManager(context, SPAN_COUNT);
    }
}
