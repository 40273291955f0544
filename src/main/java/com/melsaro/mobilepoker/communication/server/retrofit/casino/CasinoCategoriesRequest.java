/*
 * Carries a token and casino name into a CasinoApiService.fetch call for the casino's game
 * categories. Instances come only from getInstance and cannot be changed.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.casino;

import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitRequestType;

import retrofit2.Call;

public class CasinoCategoriesRequest extends RetrofitMessageRequest<CasinoApiService, CasinoCategoriesResponse> {

	private final String token;
	private final String casinoName;

	private CasinoCategoriesRequest(String token, String casinoName) {
		super(CasinoApiService.class, RetrofitRequestType.CASINO_CATEGORIES);
		this.token = token;
		this.casinoName = casinoName;
	}

	public static CasinoCategoriesRequest getInstance(String token, String casinoName) {
		return new CasinoCategoriesRequest(token, casinoName);
	}

	@Override
	public Call<CasinoCategoriesResponse> makeCall(CasinoApiService service) {
		// The casino name goes out as the casinoName query parameter; a null name is left out of
		// the URL.
		return service.fetch(token, casinoName);
	}
}
