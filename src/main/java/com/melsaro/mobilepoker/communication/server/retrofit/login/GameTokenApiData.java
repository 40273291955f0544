/*
 * The request body of the game token call. Callers fill it only through the setters, and Jackson
 * serializes each field under its quoted key.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.login;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of the game token call. Unset text fields are left out of the JSON.
 */
public class GameTokenApiData {

    /**
     * Which of username, alias, password and token a caller fills is decided outside this class;
     * nothing here checks that any of them is set.
     */
    @JsonProperty("username")
    private String username;

    @JsonProperty("alias")
    private String alias;

    @JsonProperty("password")
    private String password;

    @JsonProperty("token")
    private String token;

    @JsonProperty("clientName")
    private String clientName;

    @JsonProperty("skin")
    private String skin;

    @JsonProperty("device")
    private String device;

    @JsonProperty("version")
    private String version;

    /**
     * This is an int, not a String like the other fields, so it has no unset state. If setPlatform
     * is never called, the body carries 0.
     */
    @JsonProperty("platform")
    private int platform;

    @JsonProperty("guid")
    private String guid;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }
}
