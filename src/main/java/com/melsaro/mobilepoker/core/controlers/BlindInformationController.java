/*
 * Pairs incoming blind levels with the matching tournament summaries from PokerData and adds the
 * break timings from settings. It then dispatches them to blind listeners.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.BlindInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.core.data.PokerData;

public class BlindInformationController extends DefaultController<BlindCallback>
{
	private final PokerData pokerData;
	
	public BlindInformationController(final PokerData pokerData)
	{
		this.pokerData = pokerData;
	}
	
	@Override
	protected void handleBlindInformation(final BlindInformationData blindInformationData)
	{
		final TournamentSummaries tournamentSummaries =
				pokerData.getAnyTournamentSummaries(blindInformationData.getIdTournament());
		
		// An unknown tournament id yields null summaries, and the blind data is dropped without
		// notice.
		if (tournamentSummaries != null)
		{
			dispatchData(callback -> callback.blindInformation(blindInformationData.getBlinds(), tournamentSummaries,
					pokerData.getSettings().getTournamentBreakMinutes(),
					pokerData.getSettings().getBreakDuration(), pokerData.getSettings().getAddOnBreakDuration()));
		}
	}
}
