/*
 * Holds the skin and version for a settings fetch and turns them into a GameSettingsApiService
 * call through makeCall. The base class carries the service class and the GAME_SETTINGS type.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.gamesettings;

import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitRequestType;

import retrofit2.Call;

/**
 * Requests the settings, currencies, skin, emoticons and casinos of one skin for the given client
 * version.
 */
public class GameSettingsRequest extends RetrofitMessageRequest<GameSettingsApiService, GameSettingsResponse> {

    private final String skin;
    private final String version;

    private GameSettingsRequest(String skin, String version) {
        super(GameSettingsApiService.class, RetrofitRequestType.GAME_SETTINGS);
        this.skin = skin;
        this.version = version;
    }

    public static GameSettingsRequest getInstance(String skin, String version) {
        return new GameSettingsRequest(skin, version);
    }

    @Override
    public Call<GameSettingsResponse> makeCall(GameSettingsApiService service) {
        // Retrofit turns each String into a query parameter and leaves a null one out of the URL.
        return service.fetch(skin, version);
    }
}
