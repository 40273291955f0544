/*
 * Sends mixed-game table details and variant changes to callbacks. Details are taken from the ring
 * summaries stored in PokerData for the table, with their currency resolved by id. Variant updates
 * are passed on only for the table currently active.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MixTableDetailsData;
import com.melsaro.mobilepoker.communication.server.messages.data.MixVariantTableData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.core.data.PokerData;

public class MixTableController extends DefaultController<MixTableDetailsCallback> {

    private final PokerData pokerData;

    public MixTableController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleMixTableDetails(MixTableDetailsData data) {
        // Details for a table whose ring summaries are not loaded yet are dropped, because the
        // result is dereferenced in the callback.
        RingSummariesData ringSummariesData = pokerData.getRingSummaries(data.getTableId());
        if (ringSummariesData == null) {
            return;
        }
        // The details sent come from the stored summary, not from the incoming message, and the
        // currency is looked up from the summary's currency id.
        dispatchData(callback ->
                callback.onMixTableDetails(
                        ringSummariesData.getMixTableDetailsData(),
                        pokerData.getCurrencyForId(ringSummariesData.getCurrency())
                )
        );
    }

    @Override
    protected void handleMixTableVariantUpdate(MixVariantTableData data) {
        // Updates for any table other than the active one are ignored.
        if (isTableActive(data.getTableId())) {
            // The callback gets the TableData stored for that id, not the update message itself.
            dispatchData(callback -> callback.mixTableVariantUpdated(pokerData.getTableData(data.getTableId())));
        }
    }

    private boolean isTableActive(int tableId) {
        return tableId == pokerData.getActiveTableId();
    }
}
