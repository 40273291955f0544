/*
 * Does nothing on view setup or on tournament updates, so TournamentInfoDialog can hold it and
 * call updateTournamentData before its real controller exists, without a null check.
 */
package com.melsaro.mobilepoker.ui.table.dialogs.tournamentinfo;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.feature_banner.FeatureBannerHandler;

public class NullTournamentInfoViewController extends TournamentInfoViewController {
	@Override
	protected void initView() {
	}

	@Override
	public void updateTournamentData(TournamentSummaries data, PlayerData playerData, CurrencyData currencyData, FeatureBannerHandler featureBannerHandler) {
	}
}
