/*
 * Holds one quick-filter tab's data: the filter value, used as the tab id; the filter type, used
 * as the tab tag; and an optional label.
 */
package com.melsaro.mobilepoker.ui.lobby.tile.poker;

import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

import java.util.Objects;

public class QuickFilterItem extends RecyclerData {
    private final int filterValue;
    private final int filterType;
    private final String name;

    /**
     * With no name, createFilterTab labels the tab from a string resource chosen by value and
     * type.
     */
    public QuickFilterItem(final int pos, final int filterValue, final int filterType) {
        super(pos);
        this.filterValue = filterValue;
        this.filterType = filterType;
        this.name = null;
    }

    public QuickFilterItem(final int pos, final int filterValue, final int filterType, final String name) {
        super(pos);
        this.filterValue = filterValue;
        this.filterType = filterType;
        this.name = name;
    }

    public int getFilterValue() {
        return filterValue;
    }

    public String getName() {
        return name;
    }

    public int getFilterType() {
        return filterType;
    }

    /**
     * Equality uses value, type and name but not the position given to RecyclerData, so two items
     * at different positions with the same fields are equal. Objects.equals lets a null name
     * compare safely.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QuickFilterItem that = (QuickFilterItem) o;
        return filterValue == that.filterValue && filterType == that.filterType && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, which keeps the two consistent.
        return Objects.hash(filterValue, filterType, name);
    }
}
