/*
 * Creates the password-reset message, and its data holds just the email.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalResetPasswordData;

public class LocalResetPasswordRequest extends LocalMessageRequest {

    public static LocalMessageRequest create(String email) {
        // The email is passed on as given, with no null or format check.
        return new LocalResetPasswordRequest(LocalRequestType.LOCAL_RESET_PASSWORD, email);
    }

    private LocalResetPasswordRequest(LocalRequestType type, String email) {
        super(type, new LocalResetPasswordData(email));
    }

}
