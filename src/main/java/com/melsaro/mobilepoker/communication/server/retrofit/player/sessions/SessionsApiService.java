/*
 * Retrofit endpoints for a player's session history: one lists the hands of a session, the other
 * lists table sessions by type and date range. Both send the lobby token in the token header and
 * page results with offset and limit.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.player.sessions;

import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.hand.HandSessionsResponse;
import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.table.TableSessionsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface SessionsApiService {

    /**
     * Retrofit leaves null Integer query arguments out of the URL, so callers may omit the session
     * id, offset or limit.
     */
    @GET("v1/player/sessionhands/get")
    Call<HandSessionsResponse> fetchHandSessions(@Header("token") String lobbyToken, @Query("handsSessionId") Integer handSessionId,
                                                 @Query("offset") Integer offset, @Query("limit") Integer limit);

    @GET("v1/player/tablesessions/get")
    Call<TableSessionsResponse> fetchTableSessions(@Header("token") String lobbyToken, @Query("sessionType") int tableSessionType,
                                                   @Query("from") String from, @Query("to") String to,
                                                   @Query("offset") Integer offset, @Query("limit") Integer limit);

}
