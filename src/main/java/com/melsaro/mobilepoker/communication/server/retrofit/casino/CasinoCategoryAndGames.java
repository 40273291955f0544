/*
 * Jackson model of one category together with its games, as returned in categoriesWithGames. It
 * also keeps a local allCached flag that callers set after deserialization.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.casino;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CasinoCategoryAndGames {
	@JsonProperty("categoryId")
	private int categoryId;
	@JsonProperty("categoryName")
	private String categoryName;
	/**
	 * Can be null if the payload has no games key; unlike the response getters, nothing replaces
	 * it with an empty list.
	 */
	@JsonProperty("games")
	private List<CasinoGame> casinoGameList;
	@JsonProperty("integrator")
	private String integrator;
	@JsonProperty("showInMainMenu")
	private boolean showInMainMenu;
	@JsonProperty("orderInMainMenu")
	private int orderInMainMenu;

	/**
	 * Has no JsonProperty mapping. It starts false and changes only through setAllCached.
	 */
	private boolean allCached = false;

	public String getCategoryName() {
		return categoryName;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public List<CasinoGame> getCasinoGameList() {
		return casinoGameList;
	}

	public boolean isAllCached() {
		return allCached;
	}

	public String getIntegrator() {
		return integrator;
	}

	public void setAllCached(boolean allCached) {
		this.allCached = allCached;
	}

	public boolean isShowInMainMenu() {
		return showInMainMenu;
	}

	public int getOrderInMainMenu() {
		return orderInMainMenu;
	}
}
