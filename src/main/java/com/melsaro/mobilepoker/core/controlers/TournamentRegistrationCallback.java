/*
 * Declares a callback that receives a list of tournament summaries for register and unregister
 * events.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;

import java.util.ArrayList;

public interface TournamentRegistrationCallback extends Callback {
    void onTournamentRegisterUnregister(ArrayList<TournamentSummaries> summaries);
}
