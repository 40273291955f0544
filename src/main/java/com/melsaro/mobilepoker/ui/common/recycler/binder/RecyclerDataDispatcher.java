/*
 * Callbacks that screen code implements to fill view holders. onData is required for regular
 * items, while the header and empty hooks default to doing nothing.
 */
package com.melsaro.mobilepoker.ui.common.recycler.binder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.ui.common.recycler.EmptyRecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.HeaderRecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;

public interface RecyclerDataDispatcher<T extends RecyclerData> {

	/**
	 * Receives items already typed as T, so implementations need no cast of the item itself.
	 */
	void onData(@NonNull RecyclerView.ViewHolder holder, @NonNull T item, int position);

	default void onHeaderData(@NonNull RecyclerView.ViewHolder holder, @NonNull HeaderRecyclerData header) {
		// empty implementation
	}

	default void onEmptyData(@NonNull EmptyItemViewHolder holder, EmptyRecyclerData emptyData) {
		// empty implementation
	}
}
