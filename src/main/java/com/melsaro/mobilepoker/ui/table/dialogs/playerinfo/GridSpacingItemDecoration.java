/*
 * Adds a fixed top gap above every grid item except those in the first row, so rows are separated
 * while the first row stays flush with the top.
 */
package com.melsaro.mobilepoker.ui.table.dialogs.playerinfo;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int verticalSpacing;

    public GridSpacingItemDecoration(int spanCount, int verticalSpacing) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // Integer division gives the row index. With spanCount 6, positions 0 to 5 are row 0 and
        // get no gap, and position 6 starts row 1.
        if (position / spanCount > 0) {
            outRect.top = verticalSpacing;
        }
    }
}
