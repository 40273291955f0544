/*
 * Creates view holders for a RecyclerView of spin-and-go multipliers. The empty-list item type
 * gets an EmptyItemViewHolder. Every other type inflates the multiplier item layout into a
 * MultiplierItemViewHolder, which looks up its text view and container once so they are ready for
 * binding.
 */
package com.melsaro.mobilepoker.ui.table.dialogs.spin_and_go;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class MultiplierItemHolderFactory implements ItemHolderFactory {

	public MultiplierItemHolderFactory() {
	}

	@Override
	public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int type) {
		// type 3 is the empty item view
		if(type == RecyclerItemType.EMPTY_LIST) {
			return new EmptyItemViewHolder(parent);
		}else {
			// Inflating with attachToRoot false lets the RecyclerView attach the row itself, while
			// passing the parent still applies the layout's params.
			return new MultiplierItemViewHolder(
					LayoutInflater.from(parent.getContext()).inflate(R.layout.multiplier_item_layout, parent, false));
		}
	}

	public static class MultiplierItemViewHolder extends RecyclerView.ViewHolder {

		public PokerTextView textView;
		public View container;

		public MultiplierItemViewHolder(View itemView) {
			super(itemView);
			textView = itemView.findViewById(R.id.textView);
			container = itemView.findViewById(R.id.container);
		}
	}
}
