/*
 * Turns a generic server message into the table id, the number of emoticons left and a flag for
 * one extra send. getInstance narrows Value to int and turns Value2 into a boolean.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 153: emoticons left at a table (Value); Value2 1 means an extra one may still be sent.
 */
public class EmoticonCountData implements Serializable {

    private int tableId;
    private int count;
    private boolean canSendExtraEmoticon;

    public int getTableId() {
        return tableId;
    }

    public int getCount() {
        return count;
    }

    public boolean canSendExtraEmoticon() {
        return canSendExtraEmoticon;
    }

    public static EmoticonCountData getInstance(ServerMessageData data) {
        EmoticonCountData emoticonCountData = new EmoticonCountData();
        emoticonCountData.tableId = data.getIdTable();
        // Narrowed from long to int by a cast, which keeps only the low 32 bits.
        emoticonCountData.count = (int) data.getValue();
        // The flag is set only when Value2 is exactly 1; a Value2 of 0, 2 or -1 all give false.
        emoticonCountData.canSendExtraEmoticon = data.getValue2() == 1;
        return emoticonCountData;
    }
}
