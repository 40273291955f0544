/*
 * Delivers a tournament's blind levels together with its summaries and the break timing values
 * from settings.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.BlindData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;

import java.util.List;

public interface BlindCallback extends Callback
{
	void blindInformation(List<BlindData> blinds, TournamentSummaries tournamentSummaries,
			int breakMinutes, int breakDuration, int addOnBreakDuration);
}
