/*
 * Binding contract between the adapter and screen code. onBindViewHolder must be implemented for
 * regular items. The secondary, header, empty and hidden hooks do nothing unless an implementation
 * overrides them.
 */
package com.melsaro.mobilepoker.ui.common.recycler.binder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.ui.common.recycler.EmptyRecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.HeaderRecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;

public interface IRecyclerViewBinder<T extends Object> {
    void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull T item, int position);

    default void onSecondaryItem(@NonNull RecyclerView.ViewHolder holder, @NonNull RecyclerData secondaryItem, int position) {
        // empty implementation
    }

    default void onHeaderItem(@NonNull RecyclerView.ViewHolder holder, @NonNull HeaderRecyclerData headerItem) {
        // empty implementation
    }

    /**
     * This hook receives the concrete EmptyItemViewHolder, so implementations can reach its title
     * and progress bar without a cast.
     */
    default void onEmptyItem(@NonNull EmptyItemViewHolder holder, EmptyRecyclerData emptyItem) {
        // empty implementation
    }

    default void onHiddenItem(@NonNull RecyclerView.ViewHolder holder, RecyclerData hiddenItem) {
        // empty implementation
    }
}
