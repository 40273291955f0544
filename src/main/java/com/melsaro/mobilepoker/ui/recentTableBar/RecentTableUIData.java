/*
 * Holds one recent table's state for the bar: its id, cards, name, and active, turn, fold, sit-out
 * and add-on flags. The table id also serves as the RecyclerData id. equals compares every field,
 * with the card list compared element by element through CardUIData.equals.
 */
package com.melsaro.mobilepoker.ui.recentTableBar;

import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

import java.util.List;
import java.util.Objects;

public class RecentTableUIData extends RecyclerData {

    private final int tableId;
    /**
     * This may be null or empty. In both cases onBind shows the table name instead of cards.
     */
    private final List<CardUIData> cardDataList;
    private final String tableName;
    private final boolean isActive;
    private final boolean isMyTurn;
    private final boolean isFold;
    private final boolean isSitOut;
    private final boolean isAddOnActive;

    public RecentTableUIData(int tableId, List<CardUIData> cardDataList, String tableName, boolean isActive, boolean isMyTurn, boolean isFold, boolean isSitOut, boolean isAddOnActive) {
        // The table id serves as the RecyclerData id, so two entries for the same table share an
        // id even when their state differs.
        super(tableId);
        this.tableId = tableId;
        this.cardDataList = cardDataList;
        this.tableName = tableName;
        this.isActive = isActive;
        this.isMyTurn = isMyTurn;
        this.isFold = isFold;
        this.isSitOut = isSitOut;
        this.isAddOnActive = isAddOnActive;
    }

    public List<CardUIData> getCardDataList() {
        return cardDataList;
    }

    public String getTableName() {
        return tableName;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isMyTurn() {
        return isMyTurn;
    }

    public boolean isFold() {
        return isFold;
    }

    public boolean isSitOut() {
        return isSitOut;
    }

    public int getTableId() {
        return tableId;
    }

    public boolean isAddOnActive() {
        return isAddOnActive;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RecentTableUIData that = (RecentTableUIData) o;
        // Any change in flags, name or cards makes the new item unequal to the old one, even with
        // the same id.
        return tableId == that.tableId && isActive == that.isActive && isMyTurn == that.isMyTurn && isFold == that.isFold && isSitOut == that.isSitOut && isAddOnActive == that.isAddOnActive && Objects.equals(cardDataList, that.cardDataList) && Objects.equals(tableName, that.tableName);
    }

    @Override
    public int hashCode() {
        // This hash uses the same fields as equals, so equal items hash alike.
        return Objects.hash(tableId, cardDataList, tableName, isActive, isMyTurn, isFold, isSitOut, isAddOnActive);
    }
}
