/*
 * Builds the request that exchanges login details and a lobby token for a game token. The static
 * factory copies each argument into a GameTokenApiData, adds a fixed client version and keeps that
 * object; makeCall then passes it as the single argument of requestGameToken on the given service.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.login;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitRequestType;

import retrofit2.Call;

public class GameTokenApiRequest extends RetrofitMessageRequest<GameTokenApiService, GameTokenApiResponse> {

    /**
     * Unwrapped so that, when Jackson serialises this object, the data's properties appear at this
     * object's level instead of nested under a field name.
     */
    @JsonUnwrapped
    private final GameTokenApiData gameTokenApiData;

    private GameTokenApiRequest(GameTokenApiData gameTokenApiData) {
        super(GameTokenApiService.class, RetrofitRequestType.GAME_TOKEN);
        this.gameTokenApiData = gameTokenApiData;
    }

    public static GameTokenApiRequest getInstance(String username, String alias, String password, String lobbyToken,
                                                  String clientName, String device, String guid, int platform, String skin) {
        GameTokenApiData gameTokenApiData = new GameTokenApiData();
        gameTokenApiData.setUsername(username);
        gameTokenApiData.setAlias(alias);
        gameTokenApiData.setPassword(password);
        // The lobbyToken argument is stored as the data's token.
        gameTokenApiData.setToken(lobbyToken);
        gameTokenApiData.setClientName(clientName);
        gameTokenApiData.setDevice(device);
        gameTokenApiData.setGuid(guid);
        gameTokenApiData.setPlatform(platform);
        gameTokenApiData.setSkin(skin);
        // The version is fixed here and is not taken from any argument.
        gameTokenApiData.setVersion("2.5.2.378");
        return new GameTokenApiRequest(gameTokenApiData);
    }

    @Override
    public Call<GameTokenApiResponse> makeCall(GameTokenApiService service) {
        return service.requestGameToken(gameTokenApiData);
    }

}
