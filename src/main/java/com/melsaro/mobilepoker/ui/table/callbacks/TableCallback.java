package com.melsaro.mobilepoker.ui.table.callbacks;

import com.melsaro.mobilepoker.core.controlers.Callback;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTableUIData;

import java.util.List;

public interface TableCallback extends Callback {


    /**
     * Gets the whole current table list on each change, plus a resource id passed alongside it.
     */
    void onTablesChanged(List<RecentTableUIData> normalTables, int resId);
}
