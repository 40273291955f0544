/*
 * Wraps one page request for transaction history. It captures the token, category string, currency
 * id, page size and offset. makeCall forwards them in the order the service method expects.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.transaction;

import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitRequestType;

import retrofit2.Call;

public class TransactionRequest  extends RetrofitMessageRequest<TransactionApiService, TransactionResponse> {

    private final String token;
    private final String type;
    private final int currencyId;
    private final int offset;
    private final int limit;

    /**
     * Parameters run limit then offset, so callers of getInstance must pass the page size before
     * the offset.
     */
    private TransactionRequest(String token, String type, int currencyId, int limit, int offset) {
        super(TransactionApiService.class, RetrofitRequestType.TRANSACTIONS);
        this.token = token;
        this.type = type;
        this.currencyId = currencyId;
        this.offset = offset;
        this.limit = limit;
    }

    public static TransactionRequest getInstance(String token, String type, int currencyId, int limit, int offset) {
        return new TransactionRequest(token, type, currencyId, limit, offset);
    }

    @Override
    public Call<TransactionResponse> makeCall(TransactionApiService service) {
        // Arguments are reordered for the service as limit, offset, currency, type. For example,
        // getInstance(t, "Deposits", 1, 20, 40) asks for 20 rows starting at row 40.
        return service.fetch(token, limit, offset, currencyId, type);
    }
}
