/*
 * Makes a non-empty list look endless. It reports Integer.MAX_VALUE rows and maps each position
 * back onto the real list with a modulo.
 */
package com.melsaro.mobilepoker.ui.common.recycler.adapter;

import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.binder.IRecyclerViewBinder;

public class InfiniteRecyclerAdapter<T extends RecyclerData> extends RecyclerAdapter<T> {
    public InfiniteRecyclerAdapter(ItemHolderFactory itemHolderFactory, IRecyclerViewBinder<T> viewBinder) {
        super(itemHolderFactory, viewBinder);
    }

    @Override
    public int getItemCount() {
        // An empty list reports 0, which also keeps getItem from taking a modulo by zero.
        return getCurrentList().isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    protected RecyclerData getItem(int position) {
        // For example, with 3 items, position 7 maps to 7 % 3 = 1.
        return super.getItem(position % getCurrentList().size());
    }
}
