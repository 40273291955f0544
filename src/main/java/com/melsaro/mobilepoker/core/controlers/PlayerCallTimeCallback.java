/*
 * Receives a table whose players' call-time status has changed.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.ui.table.data.TableData;

public interface PlayerCallTimeCallback extends Callback {

    void onPlayersCallTimeStatusChanged(TableData table);
}
