/*
 * Holds an immutable UI-side copy of one server ChatData entry, used as a row item by the recycler
 * adapters in the chat screens. The key given to the constructor goes to RecyclerData, and every
 * other field is copied from the ChatData when the object is built. The emoticon info is converted
 * to its UI form. equals and hashCode cover only the eight copied fields, not the key.
 */
package com.melsaro.mobilepoker.ui.chat;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;
import com.melsaro.mobilepoker.ui.shop.emoticons.EmoticonInfoUIData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChatUIData extends RecyclerData {
    private final int tableId;
    private final String messageText;
    private final int playerId;
    private final PlayerData senderData;
    private final String date;
    private final int emoticonId;
    private final int emoticonCount;
    private final EmoticonInfoUIData emoticonInfo;

    /**
     * Expects a non-null chatData, since every getter is called on it.
     */
    private ChatUIData(int key, ChatData chatData) {
        super(key);

        this.tableId = chatData.getTableId();
        // Converts the emoticon info through EmoticonInfoUIData.create rather than storing the
        // server object directly.
        this.emoticonInfo = EmoticonInfoUIData.create(chatData.getEmoticonInfo());
        this.messageText = chatData.getMessageText();
        this.playerId = chatData.getPlayerId();
        this.senderData = chatData.getSenderData();
        this.date = chatData.getDate();
        this.emoticonCount = chatData.getEmoticonCount();
        this.emoticonId = chatData.getEmoticonId();
    }

    public static ChatUIData create(int key, ChatData chatData) {
        return new ChatUIData(key, chatData);
    }

    /**
     * A null list gives null rather than an empty list, and null entries are skipped. Keys start
     * at 1 and count only the entries kept, so [a, null, b] yields keys 1 and 2.
     */
    public static List<ChatUIData> create(List<ChatData> list) {
        if (list == null) {
            return null;
        } else {
            ArrayList<ChatUIData> chat = new ArrayList<>();
            int key = 0;
            for (ChatData chatData : list) {
                if (chatData != null) {
                    chat.add(new ChatUIData(++key, chatData));
                }
            }
            return chat;
        }
    }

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

    public String getDate() {
        return date;
    }

    public int getEmoticonId() {
        return emoticonId;
    }

    public int getEmoticonCount() {
        return emoticonCount;
    }

    public EmoticonInfoUIData getEmoticonInfo() {
        return emoticonInfo;
    }

    /**
     * Two items with different keys but the same content are equal, because super.equals is not
     * consulted.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChatUIData that = (ChatUIData) o;
        return tableId == that.tableId && playerId == that.playerId && emoticonId == that.emoticonId && emoticonCount == that.emoticonCount && Objects.equals(messageText, that.messageText) && Objects.equals(senderData, that.senderData) && Objects.equals(date, that.date) && Objects.equals(emoticonInfo, that.emoticonInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tableId, messageText, playerId, senderData, date, emoticonId, emoticonCount, emoticonInfo);
    }
}
