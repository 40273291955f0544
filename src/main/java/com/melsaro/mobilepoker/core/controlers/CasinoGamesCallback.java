/*
 * Listener for casino data: menu categories, categories with games, the launch URL and token with
 * an invalidate flag and error text. Also a request to open a game, with an optional error.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.retrofit.casino.CasinoCategory;
import com.melsaro.mobilepoker.communication.server.retrofit.casino.CasinoCategoryAndGames;

import java.util.List;

public interface CasinoGamesCallback extends Callback
{
	void onTopMenuCategories(List<CasinoCategory> topMenuCategories);
	void onCasinoCategoryAndGames(List<CasinoCategoryAndGames> categoryAndGames);
	void launchCasino(String launchUrl, String token, boolean invalidateCasino, String errorMessage);
	void openCasino(CasinoGamesController.OpenCasinoError error, String openGameName, String openCasinoName);
}
