/*
 * Shows the registration popup at most once per raised show flag, checking the shared settings
 * each time table summaries arrive.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;

import java.util.List;

public class TournamentRegistrationPopupController extends DefaultController<TournamentRegistrationPopupCallback> {
    private final PokerData pokerData;


    public TournamentRegistrationPopupController(PokerData pokerData) {
        this.pokerData = pokerData;
    }


    @Override
    protected <S extends TableSummariesData<?>> void handleTableSummaries(List<S> list) {
        SettingsData settings = pokerData.getSettings();
        // All three must hold: a non-empty title, the show flag set, and an expiration in epoch
        // milliseconds still in the future; an expiration equal to the current time does not
        // qualify.
        if (!settings.getPopupTitle().isEmpty() && settings.isShowPopup() && settings.getPopupExpiration() > System.currentTimeMillis()) {
            // Clearing the flag before dispatch keeps the next table-summaries event from showing
            // the popup again.
            settings.setShowPopup(false);
            dispatchData(callback -> callback.showTournamentRegistrationPopup(settings));
        }
    }
}
