/*
 * Supplies the portrait avatar picker with a grid layout manager; it fits the LinearLayoutManager
 * return type because GridLayoutManager extends it.
 */
package com.melsaro.mobilepoker.ui.pick_avatar;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Portrait avatar picker: a grid of SPAN_COUNT columns.
 */
public class PortraitPickServerAvatarViewController extends PickServerAvatarViewController {
    private static final int SPAN_COUNT = 3;

    @Override
    protected LinearLayoutManager getLayoutManager(Context context) {
        // The grid here has fewer columns than the landscape controller's grid, so each tile gets
        // more width on a narrow screen.
        return new GridLayoutManager(context, SPAN_COUNT);
    }
}
