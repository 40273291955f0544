package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalOpenCasinoData;

public class LocalOpenCasinoRequest extends LocalMessageRequest {

    /**
     * Always sends consume false together with the given game and casino names.
     */
    public static LocalMessageRequest create(String gameName, String casinoName) {
        return new LocalOpenCasinoRequest(LocalRequestType.LOCAL_OPEN_CASINO, gameName, casinoName, false);
    }

    /**
     * Same LOCAL_OPEN_CASINO type as create(), but with null names and consume true. Only
     * the consume flag separates the two.
     */
    public static LocalMessageRequest consume() {
        return new LocalOpenCasinoRequest(LocalRequestType.LOCAL_OPEN_CASINO, null, null, true);
    }

    private LocalOpenCasinoRequest(LocalRequestType type, String gameName, String casinoName, boolean consume) {
        super(type, new LocalOpenCasinoData(gameName, casinoName, consume));
    }

}
