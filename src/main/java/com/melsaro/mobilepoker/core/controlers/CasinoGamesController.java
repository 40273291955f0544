/*
 * Relays casino data from PokerData to listeners and checks open-casino requests. The category
 * handlers send PokerData's stored lists rather than their arguments. The launch handler adds
 * PokerData's invalidate flag to the URL, token and error from the response. An open request is
 * skipped if already consumed; otherwise listeners get a null error or UpdateMemberProfile when
 * the profile is not updated.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalOpenCasinoData;
import com.melsaro.mobilepoker.communication.server.retrofit.casino.CasinoCategory;
import com.melsaro.mobilepoker.communication.server.retrofit.casino.CasinoCategoryAndGames;
import com.melsaro.mobilepoker.communication.server.retrofit.casino.CasinoLaunchUrlResponse;
import com.melsaro.mobilepoker.core.data.PokerData;

import java.util.List;

public class CasinoGamesController extends DefaultController<CasinoGamesCallback>
{
	/**
	 * The only error is UpdateMemberProfile; a null error in openCasino means the casino may open.
	 */
	public enum OpenCasinoError
	{
		UpdateMemberProfile
	}

	private final PokerData pokerData;

	public CasinoGamesController(PokerData pokerData)
	{
		this.pokerData = pokerData;
	}

	@Override
	protected void handleCasinoCategoriesAndGames(List<CasinoCategoryAndGames> categoriesAndGames)
	{
		// An empty list sends nothing; otherwise listeners get the list stored in PokerData, not
		// this argument.
		if (!categoriesAndGames.isEmpty())
			dispatchData(callback -> callback.onCasinoCategoryAndGames(pokerData.getCasinoCategoriesAndGames()));
	}

	@Override
	protected void handleCasinoCategories(List<CasinoCategory> categories)
	{
		// The argument is not used; only PokerData's top-menu categories are sent.
		dispatchData(callback -> callback.onTopMenuCategories(pokerData.getTopMenuCasinoCategories()));
	}

	@Override
	protected void handleCasinoLaunchUrl(CasinoLaunchUrlResponse casinoLaunchUrlResponse)
	{
		dispatchData(callback -> callback.launchCasino(casinoLaunchUrlResponse.getLaunchUrl(),
				casinoLaunchUrlResponse.getToken(), pokerData.shouldInvalidateCasino(),
				casinoLaunchUrlResponse.getErrorMsg()));
	}

	@Override
	protected void handleOpenCasino(LocalOpenCasinoData localOpenCasinoData)
	{
		// Consumed requests are skipped, so a request acts at most once.
		if (localOpenCasinoData.isConsume())
			return;

		OpenCasinoError error = null;
		if (!pokerData.getMemberProfile().isProfileUpdated())
			error = OpenCasinoError.UpdateMemberProfile;

		// The lambda needs an effectively final variable, so the error is copied after it is
		// chosen.
		OpenCasinoError finalError = error;
		dispatchData(callback -> callback.openCasino(finalError, localOpenCasinoData.getGameName(),
				localOpenCasinoData.getCasinoName()));
	}
}
