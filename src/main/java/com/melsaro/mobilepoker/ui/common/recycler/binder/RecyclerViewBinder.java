/*
 * Adapts a RecyclerDataDispatcher to IRecyclerViewBinder by forwarding regular, header and empty
 * bindings to it. Secondary and hidden items are not forwarded and keep the interface's no-op
 * defaults. The forwarding methods are final, so the dispatcher is the only place to change this
 * behaviour.
 */
package com.melsaro.mobilepoker.ui.common.recycler.binder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.ui.common.recycler.EmptyRecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.HeaderRecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;

public class RecyclerViewBinder<T extends RecyclerData> implements IRecyclerViewBinder<T> {
	/**
	 * Receives every forwarded call. It is set once in the constructor and must be non-null, or
	 * each forwarding method throws NullPointerException.
	 */
	private final RecyclerDataDispatcher<T> recyclerDataDispatcher;

	public RecyclerViewBinder(RecyclerDataDispatcher<T> recyclerDataDispatcher) {
		this.recyclerDataDispatcher = recyclerDataDispatcher;
	}

	@Override
	public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull T item, int position) {
		recyclerDataDispatcher.onData(holder, item, position);
	}

	@Override
	public final void onEmptyItem(@NonNull EmptyItemViewHolder holder, EmptyRecyclerData emptyItem) {
		recyclerDataDispatcher.onEmptyData(holder, emptyItem);
	}

	@Override
	public final void onHeaderItem(@NonNull RecyclerView.ViewHolder holder, @NonNull HeaderRecyclerData headerItem) {
		recyclerDataDispatcher.onHeaderData(holder, headerItem);
	}
}
