package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A newer app build (from Remote Config, or made from a reinstall message): its version code, its
 * download url and whether the update is forced.
 */
public class AppUpdateData implements Serializable {

    @JsonProperty("appVersion")
    private int appVersion;

    @JsonProperty("force")
    private boolean force;

    @JsonProperty("url")
    private String url;

    public int getAppVersion() {
        return appVersion;
    }

    public boolean isForce() {
        return force;
    }

    public String getUrl() {
        return url;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
