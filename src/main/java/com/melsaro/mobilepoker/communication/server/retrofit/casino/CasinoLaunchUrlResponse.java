/*
 * Jackson model of the launch-URL reply: the url to open, a token, the gameCode, and an errorMsg
 * field. Every field is read-only and may be null if its key is missing.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.casino;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CasinoLaunchUrlResponse {
	@JsonProperty("url")
	private String launchUrl;

	@JsonProperty("token")
	private String token;

	@JsonProperty("gameCode")
	private String gameCode;

	@JsonProperty("errorMsg")
	private String errorMsg;

	public String getLaunchUrl() {
		return launchUrl;
	}

	public String getToken() {
		return token;
	}

	public String getGameCode() {
		return gameCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}
}
