/*
 * Inserts items from a secondary list into a main list at a fixed interval, then passes the merged
 * list to the base adapter's updateList. Items of type RecyclerDifferSecondaryItemData get their
 * own view type, so the binder can handle them apart from main items.
 */
package com.melsaro.mobilepoker.ui.common.recycler.adapter;

import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerDifferSecondaryItemData;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.binder.IRecyclerViewBinder;

import java.util.ArrayList;
import java.util.List;

public class TwoListRecyclerAdapter<T extends RecyclerData, V extends RecyclerData> extends RecyclerAdapter<RecyclerData> {
	public TwoListRecyclerAdapter(ItemHolderFactory itemHolderFactory, IRecyclerViewBinder<RecyclerData> recyclerViewBinder) {
		super(itemHolderFactory, recyclerViewBinder);
	}

	@Override
	public int getItemViewType(int position) {
		RecyclerData item = getItem(position);
		if (item instanceof RecyclerDifferSecondaryItemData) {
			return RecyclerItemType.SECONDARY_ITEM;
		}
		return super.getItemViewType(position);
	}

	public void updateList(List<T> mainList, List<V> secondaryList, int insertMainListItemAfter, boolean secondaryDataAppearOnce, int noDataId, int loadingItemsId) {
		super.updateList(mergeTwoLists(mainList, secondaryList, insertMainListItemAfter, secondaryDataAppearOnce), 0, noDataId, loadingItemsId);
	}

	/**
	 * Example: main A B C D E, interval 2, secondary [X, Y]. X goes in at index 2, giving A B X C
	 * D E. Y goes in at index 5, giving A B X C D Y E. Index 8 then exceeds size 7 and the loop
	 * stops. Secondary items wrap around to the start when the main list is long, and
	 * secondaryDataAppearOnce stops after the first insert. mainList must not be null, because the
	 * ArrayList copy constructor throws on null.
	 */
	public List<RecyclerData> mergeTwoLists(List<T> mainList, List<V> secondaryList, int insertSecondaryListItemAfter, boolean secondaryDataAppearOnce) {
		List<RecyclerData> list = new ArrayList<>(mainList);
		if (shouldAddItemsFromSecondList(list, secondaryList)) {
			int counter = insertSecondaryListItemAfter;
			int secondaryAdapterCounter = 0;
			while (counter <= list.size()) {
				if (secondaryAdapterCounter == secondaryList.size()) {
					secondaryAdapterCounter = 0;
				}
				list.add(counter, secondaryList.get(secondaryAdapterCounter));
				secondaryAdapterCounter++;
				counter += insertSecondaryListItemAfter + 1;
				if (secondaryDataAppearOnce) {
					break;
				}
			}
		}
		return list;
	}

	private boolean shouldAddItemsFromSecondList(List<RecyclerData> list, List<V> secondaryList) {
		return secondaryList != null && !secondaryList.isEmpty() && !list.isEmpty();
	}
}
