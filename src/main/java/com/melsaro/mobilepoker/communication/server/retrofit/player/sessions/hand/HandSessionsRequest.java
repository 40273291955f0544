/*
 * Request object for one page of hand history. The factories store the token and paging values,
 * and makeCall forwards them to fetchHandSessions.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.hand;

import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitRequestType;
import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.SessionsApiService;

import retrofit2.Call;

public class HandSessionsRequest extends RetrofitMessageRequest<SessionsApiService, HandSessionsResponse> {

    private final String token;
    private final Integer handSessionId;
    private final Integer offset;
    private final Integer limit;

    /**
     * Parameter order here is token, offset, limit, session id, unlike the service call, which
     * takes the session id before offset and limit.
     */
    private HandSessionsRequest(String token, Integer offset, Integer limit, Integer handSessionId) {
        super(SessionsApiService.class, RetrofitRequestType.HAND_SESSIONS);
        this.offset = offset;
        this.limit = limit;
        this.handSessionId = handSessionId;
        this.token = token;
    }

    /**
     * The int arguments are boxed, so all three query values are always sent.
     */
    public static HandSessionsRequest getInstance(String token, int offset, int limit, int handSessionId) {
        return new HandSessionsRequest(token, offset, limit, handSessionId);
    }

    /**
     * Offset and session id stay null, so Retrofit sends only the limit query and the token
     * header.
     */
    public static HandSessionsRequest getInstance(String token, int limit) {
        return new HandSessionsRequest(token, null, limit, null);
    }

    @Override
    public Call<HandSessionsResponse> makeCall(SessionsApiService service) {
        return service.fetchHandSessions(token, handSessionId, offset, limit);
    }

}
