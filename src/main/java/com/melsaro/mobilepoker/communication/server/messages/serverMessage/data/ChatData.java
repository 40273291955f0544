/*
 * Carries one chat line for a table, built from a ServerMessageData by getInstance. Table, player,
 * text, sender and date string are copied, the value slot supplies the emoticon id and the first
 * entry of values the emoticon count. The date stays a string and is parsed only when
 * getDateInMillis is called. getInstance never sets emoticonInfo, so it stays null until
 * setEmoticonInfo is called.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.util.DateUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ChatData implements Serializable {

    private int tableId;
    private int playerId;
    private String messageText;
    private String date;
    private PlayerData senderData;
    private int emoticonId;
    private EmoticonInfoData emoticonInfo;
    private int emoticonCount;

    public int getTableId() {
        return tableId;
    }

    public String getMessageText() {
        return messageText;
    }

    public int getPlayerId() {
        return playerId;
    }

    public PlayerData getSenderData() {
        return senderData;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setSenderData(PlayerData senderData) {
        this.senderData = senderData;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getEmoticonId() {
        return emoticonId;
    }

    public void setEmoticonId(int emoticonId) {
        this.emoticonId = emoticonId;
    }

    public EmoticonInfoData getEmoticonInfo() {
        return emoticonInfo;
    }

    public void setEmoticonInfo(EmoticonInfoData emoticonInfo) {
        this.emoticonInfo = emoticonInfo;
    }

    public int getEmoticonCount() {
        return emoticonCount;
    }

    public void setEmoticonCount(int emoticonCount) {
        this.emoticonCount = emoticonCount;
    }

    /**
     * Returns 0 when DateUtil.parseDate yields null, so a line whose date cannot be parsed sorts
     * before every dated line by this value.
     */
    public long getDateInMillis() {
        long millis = 0;
        Date date = DateUtil.parseDate(getDate());
        if (date != null) {
            millis = date.getTime();
        }
        return millis;
    }

    public static ChatData getInstance(ServerMessageData serverMessageData) {
        ChatData chatData = new ChatData();
        chatData.setTableId(serverMessageData.getIdTable());
        chatData.setPlayerId(serverMessageData.getIdPlayer());
        chatData.setMessageText(serverMessageData.getText());
        chatData.setSenderData(serverMessageData.getPlayerData());
        chatData.setDate(serverMessageData.getDate());
        // The long value is narrowed to int, keeping only its low 32 bits.
        chatData.setEmoticonId((int) serverMessageData.getValue());

        List<Long> values = serverMessageData.getValues();
        // When values is null or empty the count keeps its default of 0; entries after the first
        // are ignored.
        if (values != null && !values.isEmpty()) {
            chatData.setEmoticonCount(values.get(0).intValue());
        }
        return chatData;
    }
}
