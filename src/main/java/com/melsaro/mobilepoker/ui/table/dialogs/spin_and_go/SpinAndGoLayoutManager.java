package com.melsaro.mobilepoker.ui.table.dialogs.spin_and_go;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list for the Spin & Go multiplier reel. A smooth scroll runs slowly, so the multipliers
 * roll past like a slot reel before stopping at the target.
 */
public class SpinAndGoLayoutManager extends LinearLayoutManager {
    /**
     * Milliseconds to scroll one inch; the framework default is 25.
     */
    private static final float MILLIS_PER_INCH = 200f;

    public SpinAndGoLayoutManager(Context context) {
        super(context, RecyclerView.VERTICAL, false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return MILLIS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
