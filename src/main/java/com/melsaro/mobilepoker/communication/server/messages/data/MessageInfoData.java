package com.melsaro.mobilepoker.communication.server.messages.data;

import java.io.Serializable;

/**
 * SM 1403: a message (Text) from the server. Value is the tournament it is about and Value2 how
 * long it stays, in seconds.
 */
public class MessageInfoData implements Serializable {

    private String text;
    private long tournamentId;
    private long duration;

    public String getText() {
        return text;
    }

    public long getTournamentId() {
        return tournamentId;
    }

    public long getDuration() {
        return duration;
    }

    public static MessageInfoData getInstance(ServerMessageData data) {
        MessageInfoData messageInfoData = new MessageInfoData();
        messageInfoData.text = data.getText();
        messageInfoData.tournamentId = data.getValue();
        messageInfoData.duration = data.getValue2();
        return messageInfoData;
    }
}
