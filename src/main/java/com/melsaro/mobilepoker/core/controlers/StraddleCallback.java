/*
 * Notified with the active table's data when straddle status may have changed.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.ui.table.data.TableData;

public interface StraddleCallback extends Callback {

    void onStraddleStatusChanged(TableData table);
}
