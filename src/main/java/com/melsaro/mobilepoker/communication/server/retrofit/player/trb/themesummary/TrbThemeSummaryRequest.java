/*
 * Wraps one theme-summary fetch for a given theme. The token and themeId are captured at creation,
 * and TRB_THEME_SUMMARY is registered with the superclass. makeCall passes both values on to the
 * service.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.player.trb.themesummary;

import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitRequestType;
import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.TrbApiService;

import retrofit2.Call;

public class TrbThemeSummaryRequest extends RetrofitMessageRequest<TrbApiService, TrbThemeSummaryResponse> {

    private final int themeId;
    private final String token;

    /**
     * Takes token first and themeId second, matching getInstance and the service method; both
     * values are final.
     */
    private TrbThemeSummaryRequest(String token, int themeId) {
        super(TrbApiService.class, RetrofitRequestType.TRB_THEME_SUMMARY);
        this.themeId = themeId;
        this.token = token;
    }

    public static TrbThemeSummaryRequest getInstance(String token, int themeId) {
        return new TrbThemeSummaryRequest(token, themeId);
    }

    @Override
    public Call<TrbThemeSummaryResponse> makeCall(TrbApiService service) {
        // For example, getInstance(token, 7) makes this call send the token header with themeId=7
        // in the query.
        return service.fetchTrbThemeSummary(token, themeId);
    }
}
