/*
 * A ListAdapter that wraps the caller's rows before diffing. An optional header goes first, and an
 * EmptyRecyclerData placeholder is added when there are no rows. Holders come from
 * ItemHolderFactory, and binding is sent by view type to the matching IRecyclerViewBinder
 * callback. Once each submitted list is committed, onCurrentListChanged passes the previous and
 * current lists to the StateChangeListener. wasEmpty and isEmpty let that listener find the
 * placeholder.
 */
package com.melsaro.mobilepoker.ui.common.recycler.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.ui.common.recycler.EmptyRecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.HeaderRecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.OnItemClickListener;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.differ.PokerAsyncDifferConfig;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.utils.UIDataCreator;
import com.melsaro.mobilepoker.ui.common.recycler.binder.IRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RecyclerAdapter<T extends RecyclerData> extends ListAdapter<RecyclerData, RecyclerView.ViewHolder> {


    protected final IRecyclerViewBinder<T> viewBinder;
    protected final ItemHolderFactory itemHolderFactory;
    private OnItemClickListener onItemClicked = null;
    /**
     * When set, a HeaderRecyclerData is row 0 of every list built by updateList, and the first
     * real row or placeholder is at index 1.
     */
    protected final boolean enableHeader;
    private StateChangeListener stateChangeListener = null;

    public interface StateChangeListener {
        /**
         * Receives the list before and after each commit.
         */
        void onStateChanged(List<RecyclerData> previousList, List<RecyclerData> currentList);
    }


    public RecyclerAdapter(ItemHolderFactory itemHolderFactory, IRecyclerViewBinder<T> viewBinder) {
        this(itemHolderFactory, viewBinder, false, false);
    }

    public RecyclerAdapter(ItemHolderFactory itemHolderFactory, IRecyclerViewBinder<T> viewBinder,
                           boolean enableHeader, boolean initWithEmptyList) {
        super(PokerAsyncDifferConfig.create());
        this.itemHolderFactory = itemHolderFactory;
        this.viewBinder = viewBinder;
        this.enableHeader = enableHeader;


        // Submits an empty list so that the placeholder row appears before the first real data
        // arrives.
        if (initWithEmptyList) {
            this.updateList(ArrayList::new);
        }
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
        // The base getItemViewType returns only ITEM, HEADER or EMPTY_LIST. The SECONDARY_ITEM and
        // HIDDEN_ITEM branches are reached through subclasses such as ExpandableRecyclerAdapter.
        switch (viewType) {
            case RecyclerItemType.HEADER:
                viewBinder.onHeaderItem(holder, (HeaderRecyclerData) getItem(position));
                break;
            case RecyclerItemType.EMPTY_LIST:
                // The cast needs itemHolderFactory to create an EmptyItemViewHolder for
                // EMPTY_LIST.
                viewBinder.onEmptyItem((EmptyItemViewHolder) holder, getEmptyItem(position));
                break;
            default:
                if (viewType != RecyclerItemType.SECONDARY_ITEM) {
                    if (viewType != RecyclerItemType.HIDDEN_ITEM) {
                        viewBinder.onBindViewHolder(holder, getPrimaryItem(position), position);
                    } else {
                        viewBinder.onHiddenItem(holder, (T) getItem(position));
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

    public final void setOnStateChangedListener(StateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }

    /**
     * Subclasses call this to forward a click to the registered listener, if there is one.
     */
    protected final void onClick() {
        if (this.onItemClicked != null) {
            onItemClicked.onClick();
        }
    }

    /**
     * Copies the current rows without the header and placeholder, adds the item and resubmits.
     * updateList then adds the header again and drops the placeholder because the list is no
     * longer empty.
     */
    public final void addItem(T item) {
        List<T> copyList = new ArrayList<>(getPrimaryItems());
        copyList.add(item);
        updateList(copyList);
    }

    public final void updateList(UIDataCreator<T> listCreator) {
        updateList(listCreator.createUIData());
    }


    /**
     * Placeholder with zero ids, after the header when enableHeader is set.
     */
    public final void updateList() {
        List<RecyclerData> list = new ArrayList<>();
        if (enableHeader) {
            list.add(HeaderRecyclerData.create());
        }
        list.add(EmptyRecyclerData.create());
        submitList(list);
    }


    public final void updateList(List<T> list) {
        // An empty or null list gets a placeholder with all ids at zero.
        this.updateList(list, 0, 0, 0);
    }

    public final void updateList(List<T> list, int id, int noDataId, int loadingItemsId) {
        List<RecyclerData> newList = new ArrayList<>();
        if(enableHeader) {
            newList.add(HeaderRecyclerData.create());
        }
        // A null or empty list becomes a single placeholder that carries the given ids.
        if (list == null || list.isEmpty()) {
            newList.add(EmptyRecyclerData.create(id, noDataId, loadingItemsId));
        } else {
            newList.addAll(list);
        }
        submitList(newList);
    }

    @Override
    public final void onCurrentListChanged(@NonNull List<RecyclerData> previousList, @NonNull List<RecyclerData> currentList) {
        if (this.stateChangeListener != null) {
            stateChangeListener.onStateChanged(previousList, currentList);
        }
    }

    /**
     * True only when the list goes from the placeholder to real content. With a header, [Header,
     * Empty] followed by [Header, Item] gives true, and [Header, Item] followed by [Header, Item]
     * gives false.
     */
    public final boolean wasEmpty(List<RecyclerData> previousList, List<RecyclerData> currentList) {
        int skipHeader = enableHeader ? 1 : 0;
        boolean wasEmpty = previousList.size() > skipHeader &&
                previousList.get(skipHeader) instanceof EmptyRecyclerData;

        boolean notEmpty = currentList.size() > skipHeader &&
                !(currentList.get(skipHeader) instanceof EmptyRecyclerData);

        return wasEmpty && notEmpty;
    }

    public final boolean isEmpty(List<RecyclerData> currentList) {
        int skipHeader = enableHeader ? 1 : 0;
        // The list needs more than skipHeader rows. Lists built by updateList always have at least
        // that many.
        return currentList.get(skipHeader) instanceof EmptyRecyclerData;
    }

    @Override
    public int getItemViewType(int position) {
        RecyclerData item = getItem(position);
        if (item instanceof EmptyRecyclerData) {
            return RecyclerItemType.EMPTY_LIST;
        } else if (item instanceof HeaderRecyclerData) {
            return RecyclerItemType.HEADER;
        } else {
            return RecyclerItemType.ITEM;
        }
    }

    /**
     * Returns null for the header and for the placeholder. Any other row is cast to T without a
     * check.
     */
    @SuppressWarnings("unchecked")
    public final T getPrimaryItem(int position) {
        RecyclerData item = getItem(position);
        if (item instanceof EmptyRecyclerData || item instanceof HeaderRecyclerData) {
            return null;
        } else {
            return (T) item;
        }
    }

    public final EmptyRecyclerData getEmptyItem(int position) {
        RecyclerData item = getItem(position);
        if (item instanceof EmptyRecyclerData) {
            return (EmptyRecyclerData) item;
        } else {
            return null;
        }
    }

    public final List<T> getPrimaryItems() {
        List<T> result = new ArrayList<>();
        // Filters a snapshot copy of the current list. The result holds only the real rows, in
        // list order.
        for (RecyclerData item : new CopyOnWriteArrayList<>(getCurrentList())) {
            if (item instanceof HeaderRecyclerData || item instanceof EmptyRecyclerData) {
                continue;
            }
            //noinspection unchecked
            result.add((T) item);
        }
        return result;
    }
}
