/*
 * Request object for one query of table-session history, either by date range or by page size. The
 * factories fill the fields, and makeCall passes them unchanged to fetchTableSessions.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.table;

import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitRequestType;
import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.SessionsApiService;

import retrofit2.Call;

public class TableSessionsRequest extends RetrofitMessageRequest<SessionsApiService, TableSessionsResponse> {

    private final String token;
    private final int sessionType;
    private final String from;
    private final String to;
    private final Integer offset;
    private final Integer limit;

    private TableSessionsRequest(String token, int sessionType, String from, String to, Integer offset, Integer limit) {
        super(SessionsApiService.class, RetrofitRequestType.TABLE_SESSIONS);
        this.from = from;
        this.to = to;
        this.offset = offset;
        this.limit = limit;
        this.token = token;
        this.sessionType = sessionType;
    }

    /**
     * Offset and limit stay null, so Retrofit leaves them out and only the type and the from and
     * to strings go out as queries.
     */
    public static TableSessionsRequest getInstance(String token, int sessionType, String from, String to) {
        return new TableSessionsRequest(token, sessionType, from, to, null, null);
    }

    public static TableSessionsRequest getInstance(String token, int sessionType, int limit) {
        // From and to stay null and are left out, while the offset is fixed at 0, so this asks
        // from the start with the given limit.
        return new TableSessionsRequest(token, sessionType, null, null, 0, limit);
    }

    @Override
    public Call<TableSessionsResponse> makeCall(SessionsApiService service) {
        return service.fetchTableSessions(token, sessionType, from, to, offset, limit);
    }

}
