/*
 * Wraps a themes fetch. The skin given to getInstance is kept in a final field and passed to fetch
 * each time makeCall runs, under the request type THEMES.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.themes;

import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitRequestType;

import retrofit2.Call;

/**
 * Requests the themes offered to one skin.
 */
public class ThemesApiRequest extends RetrofitMessageRequest<ThemesApiService, ThemesResponse> {

    private final String skin;

    private ThemesApiRequest(String skin) {
        super(ThemesApiService.class, RetrofitRequestType.THEMES);
        this.skin = skin;
    }

    public static ThemesApiRequest getInstance(String skin) {
        return new ThemesApiRequest(skin);
    }

    @Override
    public Call<ThemesResponse> makeCall(ThemesApiService service) {
        // Builds an unsent Call. Retrofit omits the skin parameter when it is null.
        return service.fetch(skin);
    }
}
