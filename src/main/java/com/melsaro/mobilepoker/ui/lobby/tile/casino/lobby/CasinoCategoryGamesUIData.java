/*
 * Secondary item of the category list that carries the game tiles of one category. The category id
 * is handed to the base class, and the game list is kept as given.
 */
package com.melsaro.mobilepoker.ui.lobby.tile.casino.lobby;

import com.melsaro.mobilepoker.ui.common.recycler.RecyclerDifferSecondaryItemData;

import java.util.List;
import java.util.Objects;

public class CasinoCategoryGamesUIData extends RecyclerDifferSecondaryItemData {
    private final List<CasinoGameUIData> casinoGameUIDataList;

    public CasinoCategoryGamesUIData(int categoryId, List<CasinoGameUIData> casinoGameUIDataList) {
        super(categoryId);
        this.casinoGameUIDataList = casinoGameUIDataList;
    }

    public List<CasinoGameUIData> getCasinoGameUIDataList() {
        return casinoGameUIDataList;
    }

    /**
     * Equality compares only the game list, not the category id held by the base class. Two rows
     * with equal game lists are equal even when their ids differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CasinoCategoryGamesUIData that = (CasinoCategoryGamesUIData) o;
        return Objects.equals(casinoGameUIDataList, that.casinoGameUIDataList);
    }

    /**
     * Hashes only the game list, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(casinoGameUIDataList);
    }
}
