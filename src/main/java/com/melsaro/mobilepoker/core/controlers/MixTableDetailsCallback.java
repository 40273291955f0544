/*
 * Receives details of a mixed-game table with its currency, and the table's data after its variant
 * changes.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.MixTableDetailsData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public interface MixTableDetailsCallback extends Callback {

    void onMixTableDetails(MixTableDetailsData data, CurrencyData currencyData);

    void mixTableVariantUpdated(TableData tableData);
}
