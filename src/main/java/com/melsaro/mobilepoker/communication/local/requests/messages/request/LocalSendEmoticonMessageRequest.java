/*
 * Creates the emoticon message, packing the emoticon id and the isEmoticon flag into one data
 * object.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalEmoticonMessageData;
import com.melsaro.mobilepoker.core.data.BaseObject;

public class LocalSendEmoticonMessageRequest extends LocalMessageRequest {

    /**
     * This constructor takes finished data rather than raw fields, so create has to build the
     * LocalEmoticonMessageData itself.
     */
    private LocalSendEmoticonMessageRequest(LocalRequestType type, BaseObject data) {
        super(type, data);
    }

    /**
     * The isEmoticon flag travels with the emoticon id in one data object.
     */
    public static LocalMessageRequest create(int emoticonId, boolean isEmoticon) {
        return new LocalSendEmoticonMessageRequest(LocalRequestType.LOCAL_SEND_EMOTICON_MESSAGE,
                new LocalEmoticonMessageData(emoticonId, isEmoticon));
    }
}
