package com.melsaro.mobilepoker.ui.common.recycler;

/**
 * An id-carrying row type that the adapters bind as a secondary item.
 */
public abstract class RecyclerDifferSecondaryItemData extends RecyclerData {

    protected RecyclerDifferSecondaryItemData(int id) {
        super(id);
    }
}
