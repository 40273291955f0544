/*
 * Item decoration that adds marginSize below every item but above only adapter position 0, so with
 * 8 each gap between items is 8 px rather than 16, and both list ends get 8 px.
 */
package com.melsaro.mobilepoker.ui.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TopBottomMarginItemDivider extends RecyclerView.ItemDecoration {
    private final int marginSize;

    public TopBottomMarginItemDivider(int marginSize) {
        this.marginSize = marginSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = marginSize;
        }
        outRect.bottom = marginSize;
    }
}
