/*
 * Callback contract that takes a table snapshot through one method and single logged table events
 * through the other.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.ui.table.data.LogEvent;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public interface TableHistoryCallback extends Callback{
    void tableInformation(TableData table);
    void logTableEvent(LogEvent event);
}
