/*
 * Jackson model of one casino category as the server describes it. It has lobby, highlight and
 * menu flags, plus the positions of the category in the main and top menus. Only id and name have
 * setters, so the other values come only from deserialization.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.casino;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CasinoCategory {

	@JsonProperty("id")
	private int id;

	@JsonProperty("name")
	private String name;

	/**
	 * The JSON key is showInMainLobby, but the Java name drops "Main".
	 */
	@JsonProperty("showInMainLobby")
	private boolean showInLobby;

	/**
	 * Filled from the urlThumb key.
	 */
	@JsonProperty("urlThumb")
	private String imageUrl;

	@JsonProperty("highlighted")
	private boolean isHighlighted;

	@JsonProperty("integrator")
	private String integrator;

	@JsonProperty("showInMainMenu")
	private boolean showInMainMenu;

	/**
	 * An int, so a missing key reads as 0.
	 */
	@JsonProperty("orderInMainMenu")
	private int orderInMainMenu;

	@JsonProperty("showInTopMenu")
	private boolean showInTopMenu;

	@JsonProperty("orderInTopMenu")
	private int orderInTopMenu;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isShowInLobby() {
		return showInLobby;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public boolean isHighlighted() {
		return isHighlighted;
	}

	public String getIntegrator() {
		// A missing integrator becomes an empty string, so callers can compare it without a null
		// check.
		if (integrator == null)
			return "";
		return integrator;
	}

	public boolean isShowInMainMenu() {
		return showInMainMenu;
	}

	public int getOrderInMainMenu() {
		return orderInMainMenu;
	}

	public boolean isShowInTopMenu() {
		return showInTopMenu;
	}

	public int getOrderInTopMenu() {
		return orderInTopMenu;
	}
}
