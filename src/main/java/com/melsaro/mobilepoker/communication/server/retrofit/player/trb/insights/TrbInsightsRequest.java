/*
 * Wraps one insights fetch. The static factory captures the token. The superclass is told the
 * service interface and the request type it belongs to. makeCall later turns the stored token into
 * a Call on whatever service instance it is handed.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.player.trb.insights;

import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitRequestType;
import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.TrbApiService;

import retrofit2.Call;

public class TrbInsightsRequest extends RetrofitMessageRequest<TrbApiService, TrbInsightsResponse> {

    private final String token;

    /**
     * The constructor is private, so instances come only from getInstance.
     */
    private TrbInsightsRequest(String token) {
        super(TrbApiService.class, RetrofitRequestType.TRB_INSIGHTS);
        this.token = token;
    }

    public static TrbInsightsRequest getInstance(String token) {
        return new TrbInsightsRequest(token);
    }

    @Override
    public Call<TrbInsightsResponse> makeCall(TrbApiService service) {
        // Only builds the Call; running it and handling the reply happen wherever the superclass's
        // Call is used.
        return service.fetchTrbInsights(token);
    }
}
