/*
 * Holds the player's account as bound from the MemberProfile payload and lets the caller edit
 * country, state and preferences in place before the same object is serialized back. Two derived
 * checks compare bugReportingStatus against BUG_REPORTING_ENABLED and BUG_REPORTING_BLOCKED; both
 * carry @JsonIgnore so they add no bugReportDisabled or reportingBlocked keys to the outgoing
 * JSON.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Payload of the MemberProfile message: the player's account. It is also sent back, unwrapped,
 * in UpdateProfileRequest.
 */
public class MemberProfileMessageData implements Serializable {

    @JsonProperty("Id")
    private int id;

    @JsonProperty("Username")
    private String username;

    @JsonProperty("Avatar")
    private String avatar;

    @JsonProperty("Country")
    private String country;

    @JsonProperty("State")
    private String state;

    /**
     * Raw verification code; MemberStatus.getByValue maps it to a named status.
     */
    @JsonProperty("Status")
    private int status;

    @JsonProperty("IsVerified")
    private boolean verified;

    @JsonProperty("ChatBan")
    private boolean chatBan;

    @JsonProperty("ForceChangePassword")
    private boolean forceChangePassword;

    @JsonProperty("ProfileUpdated")
    private boolean profileUpdated;

    /**
     * 1 disabled, 2 enabled, 3 blocked; any other code counts as disabled.
     */
    @JsonProperty("BugReportingStatus")
    private int bugReportingStatus;

    /**
     * setPreferencesMessageData replaces this reference as a whole; nothing merges the old and new
     * preferences.
     */
    @JsonProperty("Preferences")
    private MemberProfilePreferencesMessageData preferencesMessageData;

    @JsonProperty("ProfileForm")
    private List<ProfileFormElementData> profileFormElements;

    /**
     * Shared by both derived checks, so changing a code here changes both results at once.
     */
    private static final int BUG_REPORTING_ENABLED = 2;
    private static final int BUG_REPORTING_BLOCKED = 3;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCountry() {
        return country;
    }

    public String getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isChatBan() {
        return chatBan;
    }

    public boolean isForceChangePassword() {
        return forceChangePassword;
    }

    public boolean isProfileUpdated() {
        return profileUpdated;
    }

    public MemberProfilePreferencesMessageData getPreferencesMessageData() {
        return preferencesMessageData;
    }

    public List<ProfileFormElementData> getProfileFormElements() {
        return profileFormElements;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setPreferencesMessageData(MemberProfilePreferencesMessageData preferencesMessageData) {
        this.preferencesMessageData = preferencesMessageData;
    }

    @JsonIgnore
    public boolean isBugReportDisabled() {
        // Blocked does not count as disabled here: with status 3 this returns false while
        // isReportingBlocked returns true; with 0, 1 or 5 it returns true.
        return bugReportingStatus != BUG_REPORTING_ENABLED && bugReportingStatus != BUG_REPORTING_BLOCKED;
    }

    @JsonIgnore
    public boolean isReportingBlocked() {
        return bugReportingStatus == BUG_REPORTING_BLOCKED;
    }
}
