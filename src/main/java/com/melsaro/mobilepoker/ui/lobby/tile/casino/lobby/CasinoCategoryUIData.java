/*
 * A list item for a casino category title, identified by the category id passed to RecyclerData
 * and carrying the display name.
 */
package com.melsaro.mobilepoker.ui.lobby.tile.casino.lobby;

import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

import java.util.Objects;

/**
 * Title row of a casino category on the casino page; its id is the category id.
 */
public class CasinoCategoryUIData extends RecyclerData {
    private final String name;

    public CasinoCategoryUIData(int categoryId, String name) {
        super(categoryId);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CasinoCategoryUIData that = (CasinoCategoryUIData) o;
        // Both id and name count, so a renamed category is unequal; Objects.equals accepts a null
        // name.
        return getId() == that.getId() && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        // Hashes the same two values that equals compares, so equal objects hash alike.
        return Objects.hash(getId(), name);
    }
}
