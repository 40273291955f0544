/*
 * Jackson target for the categories payload; its getter returns an empty list in place of null.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.casino;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class CasinoCategoriesResponse {
	@JsonProperty("categories")
	private List<CasinoCategory> casinoCategoryList;

	public List<CasinoCategory> getCasinoCategoryList() {
		if (casinoCategoryList == null)
			return new ArrayList<>();
		return casinoCategoryList;
	}
}
