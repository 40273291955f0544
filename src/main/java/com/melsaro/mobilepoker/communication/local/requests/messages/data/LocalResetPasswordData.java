/*
 * Carries the single email string for a password reset. It is final and stored as passed, null
 * included, with no format check.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;

public class LocalResetPasswordData extends BaseObject implements Serializable {

    private final String email;

    public LocalResetPasswordData(String email){
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
