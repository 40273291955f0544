/*
 * Offers and reports re-registration to the next tournament from the table the player is on. An
 * offer is shown only when it targets the active table and the local member. Its buy-in title and
 * balance are formatted with the tournament's currency. Registration responses are forwarded only
 * while a table is active.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayAgainRegistrationResponseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayAgainTournament;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.util.TournamentUtil;

public class PlayAgainTournamentController extends DefaultController<PlayAgainTournamentCallback> {

    private final PokerData pokerData;

    public PlayAgainTournamentController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    /**
     * Looks up the tournament summary, its currency and the member's cash balance in that
     * currency. The summary and currency are expected to exist once the table and player match.
     */
    @Override
    protected void handleRegistrationToNextSngTournament(PlayAgainTournament tournament) {
        TableData activeTable = pokerData.getActiveTable();
        if (activeTable != null && activeTable.getTableInformation().getId() == tournament.getTableId()
                && pokerData.getMemberProfile().getId() == tournament.getPlayerId()) {
            TournamentSummaries anyTournamentSummaries = pokerData.getAnyTournamentSummaries(tournament.getTournamentId());
            CurrencyData currencyForId = pokerData.getCurrencyForId(anyTournamentSummaries.getCurrency());
            String balanceMoney = currencyForId.getUserFriendlyValue(pokerData.getCashCurrencyBalance(currencyForId.getId()).getValue());
            // The entry fee is narrowed to int before the buy-in title is built with the summary's
            // house fee percentage.
            String buyInTitle = TournamentUtil.getBuyInTitle(currencyForId, (int) tournament.getEntryFee(), anyTournamentSummaries.getHouseFeePercentage());
            dispatchData(callback -> callback.onPlayAgainTournament(tournament.getTableId(), buyInTitle, tournament.getTemplateId(), balanceMoney));
        }
    }

    @Override
    protected void handleRegistrationToNextTournamentResponse(PlayAgainRegistrationResponseData data) {
        if (pokerData.getActiveTable() == null) {
            return;
        }
        // A tournament id of -1 marks a failed registration; any other id is the new tournament,
        // passed on with its table type.
        if (data.getTournamentId() ==-1) {
            dispatchData(PlayAgainTournamentCallback::onPlayAgainRegistrationFailed);
        } else {
            dispatchData(callback -> callback.onPlayAgainSuccessfullyRegistered(data.getTableType(), data.getTournamentId()));
        }
    }


}
