/*
 * Jackson target for the categoriesWithGames payload, with a getter that never returns null.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.casino;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class CasinoCategoriesAndGamesResponse {
	@JsonProperty("categoriesWithGames")
	private List<CasinoCategoryAndGames> casinoCategoryAndGamesList;

	public List<CasinoCategoryAndGames> getCasinoCategoryAndGamesList() {
		// When the field is missing or null, the getter returns a new empty list each time, so
		// anything added to that list is not kept.
		if (casinoCategoryAndGamesList == null)
			return new ArrayList<>();
		return casinoCategoryAndGamesList;
	}
}
