package com.melsaro.mobilepoker.ui.table.callbacks;

import com.melsaro.mobilepoker.core.controlers.Callback;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTableUIData;

import java.util.List;

public interface TableCallback extends Callback {


    /**
     * Gets the whole current table list on each change, plus the active table's id.
     */
    void onTablesChanged(List<RecentTableUIData> recentTables, int activeTableId);
}
