package com.melsaro.mobilepoker.core.retrofit;

import com.melsaro.mobilepoker.util.PokerLog;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Interface extends Retrofit Callback providing methods to handle retrofit responses
 *
 * @param <T> the type of the response value
 */
public interface ResponseAdapter<T> extends Callback<T> {
    String TAG = ResponseAdapter.class.getSimpleName();

    void onResponse(T response);

    /**
     * @param call     The invoked call.
     * @param response The received {@link Response}.
     */
    @Override
    default void onResponse(Call<T> call, Response<T> response) {
        // Only 2xx responses reach the single-argument onResponse. Any other status is logged and
        // never reaches it.
        if (response.isSuccessful()) {
            PokerLog.i(TAG, "Got successful retrofit response");
            // The body passed on may be null, so implementations must handle null.
            onResponse(response.body());
        } else {
            // try-with-resources closes the error body after reading, which releases the
            // underlying connection.
            try (ResponseBody errorBody = response.errorBody()) {
                String errorMessage = errorBody != null ? errorBody.string() : "No error body!";
                PokerLog.e(TAG, "There was an error while doing retrofit request. Error: " + errorMessage);
            } catch (IOException e) {
                PokerLog.e(TAG, "Got error while trying to read error body from retrofit response", e);
            }
        }
    }

    /**
     * @param call      The invoked call.
     * @param throwable The exception thrown.
     */
    @Override
    default void onFailure(Call<T> call, Throwable throwable) {
        // Network and conversion failures are only logged. The single-argument onResponse is not
        // called for them.
        PokerLog.e(TAG, "Got error on retrofit response: ", throwable);
    }
}
