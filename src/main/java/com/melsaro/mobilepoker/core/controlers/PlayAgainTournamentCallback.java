/*
 * Callback for the play-again tournament flow: an offer to register, then success with type and
 * id, or failure.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.ui.table.data.TableType;

public interface PlayAgainTournamentCallback extends Callback {

    void onPlayAgainTournament(int tableId, String buyInTitle, long templateId, String balanceMoney);
    void onPlayAgainSuccessfullyRegistered(TableType type, int tournamentId);
    void onPlayAgainRegistrationFailed();
}
