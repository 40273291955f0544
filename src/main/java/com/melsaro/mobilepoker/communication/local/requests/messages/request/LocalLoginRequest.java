/*
 * Builds login messages of type LOCAL_LOGIN in two data shapes: a user name and password, or a web
 * login with an alias and token. Both shapes carry the device id.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalLoginData;

public class LocalLoginRequest extends LocalMessageRequest {

    /**
     * Login with user name and password. The device id goes into the same data object as the
     * credentials.
     */
    public static LocalMessageRequest create(String userName, String password, String androidDeviceId) {
        return new LocalLoginRequest(LocalRequestType.LOCAL_LOGIN, userName, password, androidDeviceId);
    }

    public static LocalMessageRequest createWebLogin(String alias, String token, String androidDeviceId) {
        // The web login passes null as the id and puts the alias and token after it. Only the
        // shape of LocalLoginData tells it apart from a password login, because the type is the
        // same.
        return new LocalLoginRequest(LocalRequestType.LOCAL_LOGIN, null, alias, token, androidDeviceId);
    }


    private LocalLoginRequest(LocalRequestType type, String userName, String password, String androidDeviceId) {
        super(type, new LocalLoginData(userName, password, androidDeviceId));
    }

    /**
     * The extra String parameter separates this overload from the other one, and Java resolves it
     * at compile time by argument count.
     */
    private LocalLoginRequest(LocalRequestType type, String id, String alias, String token, String androidDeviceId) {
        super(type, new LocalLoginData(id, alias, token, androidDeviceId));
    }
}
