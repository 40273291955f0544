/*
 * Jackson binds four lowercase keys to read-only fields. The id is the only numeric field and the
 * one tested for a contact kind, as with 7 in the class comment.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A contact option of the skin (contactId 7 is the messenger).
 */
public class ContactData implements Serializable {

    @JsonProperty("contactId")
    private int contactId;

    @JsonProperty("contactName")
    private String contactName;

    /**
     * The url and the image are plain strings, stored as received, and are null when their keys
     * are missing.
     */
    @JsonProperty("contactUrl")
    private String contactUrl;

    @JsonProperty("contactImage")
    private String contactImage;

    public int getContactId() {
        return contactId;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactUrl() {
        return contactUrl;
    }

    public String getContactImage() {
        return contactImage;
    }
}
