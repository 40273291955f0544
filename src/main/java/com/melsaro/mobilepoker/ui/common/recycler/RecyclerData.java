/*
 * The base type for every row the adapters hold. Item identity is decided by the int id and
 * content sameness by equals, which each subclass must define together with hashCode.
 */
package com.melsaro.mobilepoker.ui.common.recycler;

import androidx.annotation.CallSuper;

public abstract class RecyclerData {

    protected final int id;

    protected RecyclerData(int id){
        this.id = id;
    }

    /**
     * Overrides must call super. Rows with equal ids count as the same item even when their
     * content differs.
     */
    @CallSuper
    public boolean isItemTheSameAs(RecyclerData item) {
        return this.id == item.id;
    }

    @CallSuper
    public boolean isContentTheSameAs(RecyclerData item) {
        return equals(item);
    }

    public final int getId() {
        return id;
    }

    @Override
    public abstract boolean equals(Object o);

    @Override
    public abstract int hashCode();
}
