/*
 * An adapter for a flat list of ListItem rows, where a child row points at its parent through
 * itemParentId. Rows are never inserted or removed to expand or collapse. Instead the visible and
 * isExpanded flags are flipped and the affected range is reported as changed, and getItemViewType
 * maps a hidden row to HIDDEN_ITEM. submitList copies those flags from the current rows onto the
 * new rows with the same id, so a refresh keeps the expansion state. In MODE_ACCORDION, expanding
 * one row also runs collapseAllExcept.
 */
package com.melsaro.mobilepoker.ui.common.recycler.adapter;

import android.view.View;

import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.binder.IRecyclerViewBinder;

import java.util.List;
import java.util.Objects;

public class ExpandableRecyclerAdapter<T extends ExpandableRecyclerAdapter.ListItem> extends RecyclerAdapter<T> {

    private static final int ARROW_ROTATION_DURATION = 150;
    /**
     * The itemParentId of a top-level row. collapseAll also passes it to collapseAllExcept as an
     * index that matches no row.
     */
    public static final int NO_PARENT = -1;
    public static final int MODE_NORMAL = 0;
    public static final int MODE_ACCORDION = 1;
    private int mode = MODE_NORMAL;

    public ExpandableRecyclerAdapter(ItemHolderFactory itemHolderFactory, IRecyclerViewBinder<T> viewBinder, boolean initWithEmptyList) {
        super(itemHolderFactory, viewBinder, false, initWithEmptyList);
    }

    /**
     * isExpanded decides the direction. The accordion step runs only after an expand.
     */
    public void toggleItems(int position) {
        if (isExpanded(position)) {
            collapseItems(position);
        } else {
            expandItems(position);
            if (this.mode == MODE_ACCORDION) {
                collapseAllExcept(position);
            }
        }
    }

    /**
     * Clears the flag on the clicked row and hides every row whose itemParentId equals its id,
     * collapsing child rows that are themselves expandable through a recursive call. The reported
     * range starts at position and counts the parent plus each hidden child. For example, a parent
     * at 2 with 3 children gives notifyItemRangeChanged(2, 4).
     */
    public void collapseItems(int position) {
        int relatedPosition = position + 1;
        int itemsChanged = 1;
        ListItem clickedItem = getPrimaryItem(position);
        clickedItem.isExpanded = false;
        for (T item : getPrimaryItems()) {
            if (item.itemParentId == clickedItem.getId()) {
                itemsChanged += 1;
                item.visible = false;
                relatedPosition += 1;

                // The loop stops once relatedPosition reaches getItemCount().
                if (getItemCount() <= relatedPosition) {
                    break;
                }

                if (item.itemType == RecyclerItemType.EXPANDABLE_ITEM) {
                    collapseItems(getPositionForItem(item));
                }
            }

        }
        notifyItemRangeChanged(position, itemsChanged);
    }

    /**
     * Only direct children become visible. The flags of grandchildren stay as they were, so nested
     * rows stay hidden until their own parent is expanded.
     */
    public void expandItems(int position) {
        int relatedPosition = position + 1;
        int itemsChanged = 1;
        ListItem clickedItem = getPrimaryItem(position);
        clickedItem.isExpanded = true;
        for (T item : getPrimaryItems()) {
            if (item.itemParentId == clickedItem.getId()) {
                itemsChanged += 1;
                item.visible = true;
                relatedPosition += 1;
                if (getItemCount() <= relatedPosition) {
                    break;
                }
            }
        }
        notifyItemRangeChanged(position, itemsChanged);
    }

    /**
     * Expansion is read from the row's own isExpanded flag, which expandItems and collapseItems
     * keep up to date.
     */
    protected boolean isExpanded(int currentPosition) {
        ListItem currentItem = getPrimaryItem(currentPosition);
        return currentItem.isExpanded;
    }

    /**
     * Searches only EXPANDABLE_ITEM rows and returns null when no row has the id.
     */
    public T getParentItem(int itemId) {
        for (T item : getPrimaryItems()) {
            if (item.itemType == RecyclerItemType.EXPANDABLE_ITEM && item.getId() == itemId) {
                return item;
            }
        }
        return null;
    }

    /**
     * A linear scan that matches on both id and itemParentId. Returns -1 when nothing matches.
     */
    public int getPositionForItem(T item) {
        for (int i = 0; i < getItemCount(); i++) {
            ListItem currentItem = getPrimaryItem(i);
            if (item.getId() == currentItem.getId() && item.itemParentId == currentItem.itemParentId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void submitList(List<RecyclerData> list) {
        // The flags must be copied before the differ runs. ListItem.equals compares visible and
        // isExpanded, so without the copy every refreshed row would differ and show its
        // constructor defaults.
        updateItems(list);
        super.submitList(list);
    }

    @Override
    public void submitList(List<RecyclerData> list, Runnable commitCallback) {
        updateItems(list);
        super.submitList(list, commitCallback);
    }

    /**
     * Every element of both lists is cast to ListItem, so both lists may hold only ListItem rows.
     * Nothing is copied when either list is empty. For each new row, only the first old row with
     * the same id is used.
     */
    private void updateItems(List<RecyclerData> list) {
        List<RecyclerData> currentList = getCurrentList();

        if (!currentList.isEmpty() && !list.isEmpty()) {
            for (RecyclerData newItem : list) {
                    ListItem newAssetItem = (ListItem) newItem;
                    for (RecyclerData oldItem : currentList) {
                        if (oldItem.getId() == newItem.getId()) {
                            newAssetItem.visible = ((ListItem) oldItem).visible;
                            newAssetItem.isExpanded = ((ListItem) oldItem).isExpanded;
                            break;
                        }
                    }

            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        ExpandableRecyclerAdapter.ListItem item = getPrimaryItem(position);
        // Header and placeholder rows, for which getPrimaryItem returns null, are also reported as
        // HIDDEN_ITEM.
        if (item != null && item.visible) {
            return item.itemType;
        } else {
            return RecyclerItemType.HIDDEN_ITEM;
        }
    }

    public void collapseAll() {
        collapseAllExcept(NO_PARENT);
    }

    /**
     * Walks from the last row to the first. It compares each index with idException, and
     * toggleItems passes a row position there.
     */
    public void collapseAllExcept(int idException) {
        for (int i = getItemCount() - 1; i >= 0; i--) {
            if (i != idException && getItemViewType(i) == RecyclerItemType.EXPANDABLE_ITEM) {
                if (isExpanded(i)) {
                    collapseItems(i);
                }
            }
        }
    }

    public void expandAll() {
        for (int i = getItemCount() - 1; i >= 0; i--) {
            // Hidden rows report HIDDEN_ITEM here, so only rows that are currently visible are
            // expanded.
            if (getItemViewType(i) == RecyclerItemType.EXPANDABLE_ITEM) {
                if (!isExpanded(i)) {
                    expandItems(i);
                }
            }
        }
    }

    /**
     * Turns the arrow view to 180 degrees over 150 ms. closeArrow turns it back to 0.
     */
    public static void openArrow(View view) {
        view.animate().setDuration(ARROW_ROTATION_DURATION).rotation(180);
    }

    public static void closeArrow(View view) {
        view.animate().setDuration(ARROW_ROTATION_DURATION).rotation(0);
    }

    /**
     * Equality and the hash include the mutable visible, isExpanded and isSelected flags. A row
     * that is stored in a hash-based collection must not have these flags changed.
     */
    public static class ListItem extends RecyclerData {
        public final int itemType;
        public final int itemParentId;

        public boolean visible;
        public boolean isExpanded;
        public boolean isSelected;

        public ListItem(int itemType, int itemId, int itemParentId) {
            super(itemId);
            this.itemType = itemType;
            this.itemParentId = itemParentId;
            // Only top-level expandable or non-expandable rows start visible. Every other row
            // starts hidden.
            this.visible = itemParentId == NO_PARENT && (itemType == RecyclerItemType.EXPANDABLE_ITEM || itemType == RecyclerItemType.NON_EXPANDABLE_ITEM);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ListItem listItem = (ListItem) o;
            return itemType == listItem.itemType &&
                    Objects.equals(id, listItem.id) &&
                    itemParentId == listItem.itemParentId &&
                    visible == listItem.visible &&
                    isExpanded == listItem.isExpanded && isSelected == listItem.isSelected;
        }

        @Override
        public int hashCode() {
            return Objects.hash(itemType, id, itemParentId, visible, isExpanded, isSelected);
        }
    }

    /**
     * Any value other than MODE_ACCORDION behaves like MODE_NORMAL.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
