/*
 * Lets DiffUtil compare list items by asking the old item whether it matches the new one, first by
 * identity and then by content.
 */
package com.melsaro.mobilepoker.ui.common.recycler.adapter.differ;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

public class PokerDifferItemCallback<T extends RecyclerData> extends DiffUtil.ItemCallback<T> {
	@Override
	public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
		return oldItem.isItemTheSameAs(newItem);
	}

	@Override
	public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
		return oldItem.isContentTheSameAs(newItem);
	}
}
