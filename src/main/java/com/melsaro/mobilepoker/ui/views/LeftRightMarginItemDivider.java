/*
 * Item decoration that gives every RecyclerView item the same left and right offset in pixels,
 * e.g. 8 adds 8 px on each side, so neighbouring items sit 16 px apart.
 */
package com.melsaro.mobilepoker.ui.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LeftRightMarginItemDivider extends RecyclerView.ItemDecoration {
    private final int marginSize;

    public LeftRightMarginItemDivider(int marginSize) {
        this.marginSize = marginSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = marginSize;
        outRect.right = marginSize;
    }
}
