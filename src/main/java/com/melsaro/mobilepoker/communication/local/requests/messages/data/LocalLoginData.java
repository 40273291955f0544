/*
 * Login payload with two exclusive shapes: username with password, or alias with token. Each
 * constructor sets the other pair to null, so a receiver can tell which form was used by checking
 * which getters return null. The device id is set in both forms.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;

public class LocalLoginData extends BaseObject implements Serializable {

    private final String username;
    private final String password;
    private final String androidDeviceId;
    private final String alias;
    private final String token;

    /**
     * Password form: alias and token are left null.
     */
    public LocalLoginData(String username, String password, String androidDeviceId) {
        this.username = username;
        this.password = password;
        this.androidDeviceId = androidDeviceId;
        this.alias = null;
        this.token = null;
    }

    // The first argument is not stored.
    public LocalLoginData(String unused, String alias, String token, String androidDeviceId) {
        this.username = null;
        this.password = null;
        this.androidDeviceId = androidDeviceId;
        this.alias = alias;
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getAndroidDeviceId() {
        return androidDeviceId;
    }

    public String getAlias() {
        return alias;
    }

    public String getToken() {
        return token;
    }
}
