package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.List;

/**
 * SM 183: a ticket was bought. Values holds the ticket id (2) and how many the player now has (3).
 */
public class BuyTicketData implements Serializable {

    private long ticketId;
    private long quantity;

    public long getTicketId() {
        return ticketId;
    }

    public long getQuantity() {
        return quantity;
    }

    /**
     * Entries missing from Values read 0.
     */
    private static long valueAt(ServerMessageData data, int index) {
        List<Long> values = data.getValues();
        return values != null && values.size() > index && values.get(index) != null ? values.get(index) : 0;
    }

    public static BuyTicketData getInstance(ServerMessageData data) {
        BuyTicketData buyTicketData = new BuyTicketData();
        buyTicketData.ticketId = valueAt(data, 2);
        buyTicketData.quantity = valueAt(data, 3);
        return buyTicketData;
    }
}
