/*
 * Holds one recorded hand as received from the server: an error code, the hand number and an
 * ordered list of events. A cursor, currentItem, steps through the events one at a time.
 * resetEventsPosition rewinds it so the hand can be replayed from the start.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class HandReplayData implements Serializable {

    @JsonProperty("Error")
    private int error;

    @JsonProperty("HandNumber")
    private long handNumber;

    @JsonProperty("Events")
    private List<ServerMessageData> events;

    /**
     * -1 means no event has been returned yet.
     */
    private int currentItem = -1;

    public HandReplayData() {
    }

    public int getError() {
        return error;
    }

    public long getHandNumber() {
        return handNumber;
    }

    public List<ServerMessageData> getEvents() {
        return events;
    }

    /**
     * Advances and returns the next event, or returns null at the end without moving. With three
     * events, successive calls return indexes 0, 1 and 2, then null.
     */
    public ServerMessageData getNextEvent() {
        if (getEvents().size() == currentItem + 1) {
            return null;
        }
        currentItem++;
        return getEvents().get(currentItem);
    }

    public void resetEventsPosition() {
        currentItem = -1;
    }

    public boolean hasPlayedWholeHand() {
        // True once the last event has been returned. With an empty list it is true immediately,
        // because -1 equals 0 - 1.
        return currentItem == getEvents().size() -1;
    }
}
