/*
 * Carries the data of one row in the expandable filter list: a string resource for its name, the
 * filterType and filterValue ints, and two sub-header flags. The adapter's base ListItem receives
 * the view type, the item id and the parent id.
 */
package com.melsaro.mobilepoker.ui.lobby.filters;

import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ExpandableRecyclerAdapter;

import java.util.Objects;

/**
 * A row of the expandable filter list; the view type is fixed by itemParentId at construction.
 */
public class FilterItem extends ExpandableRecyclerAdapter.ListItem {
    public int filterNameResId;
    public int filterValue;
    public int filterType;
    public boolean isSubHeader;
    public boolean isSubHeaderEnabled;

    /**
     * Builds an ordinary row with both sub-header flags false.
     */
    public FilterItem(int itemId, int filterType, int filterNameResId, int filterValue, int itemParentId) {
        this(itemId, filterType, filterNameResId, filterValue, itemParentId, false, false);
    }

    /**
     * For example, a row built with NO_PARENT as its parent id becomes a top-level header, while
     * any other parent id makes it a child of that item.
     */
    public FilterItem(int itemId, int filterType, int filterNameResId, int filterValue, int itemParentId, boolean isSubHeader, boolean isSubHeaderEnabled) {
        // view type 6 is the expandable header, 1 a plain filter item
        super(itemParentId == ExpandableRecyclerAdapter.NO_PARENT ? RecyclerItemType.EXPANDABLE_ITEM : RecyclerItemType.ITEM, itemId, itemParentId);
        this.filterNameResId = filterNameResId;
        this.filterValue = filterValue;
        this.filterType = filterType;
        this.isSubHeader = isSubHeader;
        this.isSubHeaderEnabled = isSubHeaderEnabled;
    }

    /**
     * Equality checks the base class first, then the name resource, the value and both flags.
     * filterType is not compared, so two rows that differ only in filterType are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        FilterItem that = (FilterItem) o;
        return filterNameResId == that.filterNameResId &&
                filterValue == that.filterValue &&
                isSubHeader == that.isSubHeader &&
                isSubHeaderEnabled == that.isSubHeaderEnabled;
    }

    /**
     * Mixes the base hash with the same fields that equals compares, so equal rows hash equally.
     */
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), filterNameResId, filterValue, isSubHeader, isSubHeaderEnabled);
    }
}
