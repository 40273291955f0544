/*
 * Holds the inputs for a casino categories-with-games query and turns them into a
 * CasinoApiService.getCategoriesAndGames call. The factories fix the optional category id and the
 * item limit, and makeCall passes them through unchanged.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.casino;

import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitRequestType;

import retrofit2.Call;

public class CasinoCategoriesAndGamesRequest extends RetrofitMessageRequest<CasinoApiService, CasinoCategoriesAndGamesResponse> {

	private final String token;
	private final Integer categoryId;
	/**
	 * The type is boxed, but the constructor always sets it from an int, so it is never null when
	 * makeCall unboxes it.
	 */
	private final Integer limit;

	public static final int DEFAULT_ITEMS_LIMIT = 5;

	private CasinoCategoriesAndGamesRequest(String token, Integer categoryId, int limit) {
		super(CasinoApiService.class, RetrofitRequestType.CASINO_CATEGORIES_AND_GAMES);
		this.token = token;
		this.categoryId = categoryId;
		this.limit = limit;
	}

	public static CasinoCategoriesAndGamesRequest getInstance(String token) {
		// With no category id the query omits categoryId and sends limit=5, the
		// DEFAULT_ITEMS_LIMIT.
		return new CasinoCategoriesAndGamesRequest(token, null, DEFAULT_ITEMS_LIMIT);
	}

	public static CasinoCategoriesAndGamesRequest getInstance(String token, int categoryId, int limit) {
		return new CasinoCategoriesAndGamesRequest(token, categoryId, limit);
	}

	@Override
	public Call<CasinoCategoriesAndGamesResponse> makeCall(CasinoApiService service) {
		return service.getCategoriesAndGames(token, categoryId, limit);
	}
}
