/*
 * Jackson binds the AvatarFilename and IsApproved keys; there are no setters, so the object is
 * read-only after parsing.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Payload of the AvatarUploadResponse message.
 */
public class AvatarUploadData implements Serializable {

    @JsonProperty("AvatarFilename")
    private String avatarFilename;

    /**
     * Defaults to false when the key is missing.
     */
    @JsonProperty("IsApproved")
    private boolean approved;

    public String getAvatarFilename() {
        return avatarFilename;
    }

    public boolean isApproved() {
        return approved;
    }
}
