/*
 * Wraps one themes-list fetch. getInstance captures the token, and the superclass records
 * TrbApiService and the TRB_THEMES type. makeCall then produces the Call from the stored token.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.player.trb.themes;

import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitRequestType;
import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.TrbApiService;

import retrofit2.Call;

public class TrbThemesRequest extends RetrofitMessageRequest<TrbApiService, TrbThemesResponse> {

    private final String token;

    private TrbThemesRequest(String token) {
        super(TrbApiService.class, RetrofitRequestType.TRB_THEMES);
        this.token = token;
    }

    public static TrbThemesRequest getInstance(String token) {
        return new TrbThemesRequest(token);
    }

    @Override
    public Call<TrbThemesResponse> makeCall(TrbApiService service) {
        // The same token is reused if makeCall is invoked more than once on this request.
        return service.fetchTrbThemes(token);
    }
}
