/*
 * A placeholder row that stands in for an empty list. Besides its id it carries two ints, noDataId
 * and loadingItemsId, and equality compares all three, so changing any of them makes the row look
 * changed.
 */
package com.melsaro.mobilepoker.ui.common.recycler;

import java.util.Objects;

public class EmptyRecyclerData extends RecyclerData {

    public final int noDataId;
    public final int loadingItemsId;

    private EmptyRecyclerData(int id, int noDataId, int loadingItemsId) {
        super(id);
        this.noDataId = noDataId;
        this.loadingItemsId = loadingItemsId;
    }

    public static EmptyRecyclerData create() {
        // All three ints are zero.
        return new EmptyRecyclerData(0, 0, 0);
    }

    public static EmptyRecyclerData create(int id, int noDataId, int loadingItemsId) {
        return new EmptyRecyclerData(id, noDataId, loadingItemsId);
    }

    /**
     * All three ints take part, so two placeholders with the same id but different noDataId values
     * are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EmptyRecyclerData that = (EmptyRecyclerData) o;
        return getId() == that.getId()
                && noDataId == that.noDataId
                && loadingItemsId == that.loadingItemsId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getId(), noDataId, loadingItemsId);
    }
}
