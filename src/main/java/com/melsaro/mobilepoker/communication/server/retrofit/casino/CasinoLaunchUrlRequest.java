/*
 * Wraps the inputs for a casino game launch-URL request and turns them into a
 * CasinoApiService.getLaunchUrl call. The fields are final, so each instance always builds the
 * same query.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.casino;

import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitRequestType;

import retrofit2.Call;

public class CasinoLaunchUrlRequest extends RetrofitMessageRequest<CasinoApiService, CasinoLaunchUrlResponse> {
	private final String token;
	private final String gameCode;
	private final String currencyCode;
	private final String casinoName;


	private CasinoLaunchUrlRequest(String token, String gameCode, String currencyCode, String casinoName) {
		super(CasinoApiService.class, RetrofitRequestType.CASINO_LAUNCH_URL);
		this.token = token;
		this.gameCode = gameCode;
		this.currencyCode = currencyCode;
		this.casinoName = casinoName;
	}

	public static CasinoLaunchUrlRequest getInstance(String token, String gameCode, String currencyCode, String casinoName) {
		return new CasinoLaunchUrlRequest(token, gameCode, currencyCode, casinoName);
	}

	@Override
	public Call<CasinoLaunchUrlResponse> makeCall(CasinoApiService service) {
		// isMobile is always sent as true; callers cannot change it.
		return service.getLaunchUrl(token, gameCode, currencyCode, true, casinoName);
	}
}
