/*
 * Immutable payload holding an id and an isEmoticon flag, both fixed at construction and read
 * through their getters; nothing here links the flag to the id's value.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;

public class LocalEmoticonMessageData extends BaseObject implements Serializable {

    private final int emoticonId;
    private final boolean isEmoticon;

    public LocalEmoticonMessageData(int emoticonId, boolean isEmoticon) {
        this.emoticonId = emoticonId;
        this.isEmoticon = isEmoticon;
    }

    public int getEmoticonId() {
        return emoticonId;
    }

    public boolean isEmoticon() {
        return isEmoticon;
    }
}
