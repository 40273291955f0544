/*
 * Jackson model of a single casino game: its name, its gameCode (used to ask for a launch URL) and
 * its thumbnail URL.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.casino;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CasinoGame {

	@JsonProperty("name")
	private String name;

	@JsonProperty("gameCode")
	private String gameCode;

	@JsonProperty("urlThumb")
	private String urlThumb;

	public String getName() {
		return name;
	}

	public String getGameCode() {
		return gameCode;
	}

	public String getUrlThumb() {
		return urlThumb;
	}
}
