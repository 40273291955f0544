/*
 * A plain RecyclerView.Adapter with no differ. It keeps its own ArrayList, which updateList
 * refills and reports either as an insertion or as a full change. Unlike RecyclerAdapter it adds
 * no header or placeholder itself. A HeaderRecyclerData or EmptyRecyclerData row that the caller
 * puts in the list is still bound through onHeaderItem or onEmptyItem. Holder creation and binding
 * by view type work the same way as in RecyclerAdapter.
 */
package com.melsaro.mobilepoker.ui.common.recycler.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.ui.common.recycler.EmptyRecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.HeaderRecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.OnItemClickListener;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.binder.IRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapterWithoutDiffer<T extends RecyclerData> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final IRecyclerViewBinder<T> viewBinder;
    protected final ItemHolderFactory itemHolderFactory;
    private OnItemClickListener onItemClicked = null;
    /**
     * The only store of rows. getItemCount and getItem read it directly.
     */
    private final ArrayList<T> list = new ArrayList<>();

    public RecyclerAdapterWithoutDiffer(ItemHolderFactory itemHolderFactory, IRecyclerViewBinder<T> viewBinder) {
        this.itemHolderFactory = itemHolderFactory;
        this.viewBinder = viewBinder;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return itemHolderFactory.createItemViewHolder(viewGroup, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case RecyclerItemType.HEADER:
                viewBinder.onHeaderItem(holder, (HeaderRecyclerData) getItem(position));
                break;
            case RecyclerItemType.EMPTY_LIST:
                viewBinder.onEmptyItem((EmptyItemViewHolder) holder, getEmptyItem(position));
                break;
            default:
                // The base getItemViewType returns only ITEM, HEADER or EMPTY_LIST, so the
                // SECONDARY_ITEM and HIDDEN_ITEM branches need a subclass that overrides it.
                if (viewType != RecyclerItemType.SECONDARY_ITEM) {
                    if (viewType != RecyclerItemType.HIDDEN_ITEM) {
                        viewBinder.onBindViewHolder(holder, (T) getItem(position), position);
                    } else {
                        viewBinder.onHiddenItem(holder, getItem(position));
                    }
                } else {
                    viewBinder.onSecondaryItem(holder, getItem(position), position);
                }

                break;
        }
    }

    public final void setOnClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClicked = onItemClickListener;
    }

    protected final void onClick() {
        if (this.onItemClicked != null) {
            onItemClicked.onClick();
        }
    }

    /**
     * The parameter hides the field, so this.list is the stored rows. The first fill of an empty
     * adapter is reported as an insertion: 4 new rows give notifyItemRangeInserted(0, 4). Every
     * other case, including replacing rows with an empty list, clears the rows and calls
     * notifyDataSetChanged. The caller's list is read but not kept, since its elements are added
     * to the internal list. The argument must not be null.
     */
    public final void updateList(List<T> list) {
        if (this.list.isEmpty() && !list.isEmpty()) {
            this.list.addAll(list);
            notifyItemRangeInserted(0, list.size());
        } else {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns null unless the row at position is an EmptyRecyclerData.
     */
    public final EmptyRecyclerData getEmptyItem(int position) {
        T item = getItem(position);
        if (item instanceof EmptyRecyclerData) {
            return (EmptyRecyclerData) item;
        } else {
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        T item = getItem(position);
        if (item instanceof EmptyRecyclerData) {
            return RecyclerItemType.EMPTY_LIST;
        } else if (item instanceof HeaderRecyclerData) {
            return RecyclerItemType.HEADER;
        } else {
            return RecyclerItemType.ITEM;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Delegates to ArrayList.get, which throws for a position outside 0 to getItemCount() - 1.
     */
    public T getItem(int position) {
        return list.get(position);
    }
}
