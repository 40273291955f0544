/*
 * Spaces grid items in a RecyclerView: every item gets a bottom gap of twice spaceSize, plus
 * spaceSize on its left or its right, depending on its position.
 */
package com.melsaro.mobilepoker.ui.lobby.tile;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MarginItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spaceSize;

    public MarginItemDecoration(int spanCount, int spaceSize) {
        this.spanCount = spanCount;
        this.spaceSize = spaceSize;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        outRect.bottom = 2 * spaceSize;
        // Example with spanCount 2: position 1 gets a left gap, while positions 0 and 2 get a
        // right gap, so the two columns sit 2 * spaceSize apart. A position of -1 gives -1 % 2 ==
        // -1 and takes the right gap.
        if (itemPosition % spanCount == 1) {
            outRect.left = spaceSize;
        } else {
            outRect.right = spaceSize;
        }
    }
}
