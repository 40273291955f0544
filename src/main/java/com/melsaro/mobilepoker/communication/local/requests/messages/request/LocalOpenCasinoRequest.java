package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalOpenCasinoData;

public class LocalOpenCasinoRequest extends LocalMessageRequest {

    /**
     * Always sends consume false together with the given user and token.
     */
    public static LocalMessageRequest create(String user, String token) {
        return new LocalOpenCasinoRequest(LocalRequestType.LOCAL_OPEN_CASINO, user, token, false);
    }

    /**
     * Same LOCAL_OPEN_CASINO type as create(), but with null user and token and consume true. Only
     * the consume flag separates the two.
     */
    public static LocalMessageRequest consume() {
        return new LocalOpenCasinoRequest(LocalRequestType.LOCAL_OPEN_CASINO, null, null, true);
    }

    private LocalOpenCasinoRequest(LocalRequestType type, String user, String token, boolean consume) {
        super(type, new LocalOpenCasinoData(user, token, consume));
    }

}
