package com.melsaro.mobilepoker.ui.common.recycler;

/**
 * The header row that RecyclerAdapter puts first when its header is enabled. It carries no data,
 * so all headers are equal.
 */
public class HeaderRecyclerData extends RecyclerData {

    private HeaderRecyclerData(int id) {
        super(id);
    }

    public static HeaderRecyclerData create() {
        return new HeaderRecyclerData(0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return getId() == ((HeaderRecyclerData) o).getId();
    }

    @Override
    public int hashCode() {
        return getId();
    }
}
