/*
 * Spaces the tiles of a grid with a fixed number of columns so that outer edges and the gaps
 * between columns all come out as the same spacing, and each tile also gets that spacing below it.
 */
package com.melsaro.mobilepoker.ui.cashier.fragments;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class GatewayTileItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;

    GatewayTileItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With spacing 8 and 3 columns, the left offsets are 8, 6 and 3 and the right offsets are
        // 2, 5 and 8, so each inner gap is 2+6 or 5+3, that is 8.
        int column = position % spanCount;
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        outRect.bottom = spacing;
    }
}
