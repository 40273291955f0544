/*
 * Copies the new emotiken balance and the unlocked emoticon id out of a generic server message.
 * The balance stays long, while the id is narrowed to int.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 156: an emoticon was unlocked; Value is the new emotiken balance, Value2 the emoticon id.
 */
public class EmoticonUnlockData implements Serializable {

    private long newEmotikenBalance;
    private int emoticonId;

    public long getNewEmotikenBalance() {
        return newEmotikenBalance;
    }

    public int getEmoticonId() {
        return emoticonId;
    }

    public static EmoticonUnlockData getInstance(ServerMessageData data) {
        EmoticonUnlockData emoticonUnlockData = new EmoticonUnlockData();
        emoticonUnlockData.newEmotikenBalance = data.getValue();
        // Cast from long to int; a Value2 of 7 gives emoticon id 7.
        emoticonUnlockData.emoticonId = (int) data.getValue2();
        return emoticonUnlockData;
    }
}
