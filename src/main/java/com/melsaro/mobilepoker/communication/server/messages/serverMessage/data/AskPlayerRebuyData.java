/*
 * Carries a rebuy offer: the table, the listed player ids and when the pause ends. getInstance
 * turns the message's relative pause into an absolute end time, and getPauseDuration turns it back
 * into minutes left whenever it is called.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class AskPlayerRebuyData implements Serializable {

    private int idTable;
    private List<Long> playerIdList;
    private long pauseEndTimestamp;

    public List<Long> getPlayerIdList() {
        return playerIdList;
    }

    public void setPlayerIdList(List<Long> playerIdList) {
        this.playerIdList = playerIdList;
    }

    /**
     * Works out the whole minutes left before the pause ends. With 150000 ms remaining, 150000 /
     * 60 / 1000 gives 2, with the fraction truncated. After the end time has passed it returns 0
     * rather than a negative number.
     */
    public long getPauseDuration() {
        Date now = new Date();
        if(pauseEndTimestamp > now.getTime()){
            return (pauseEndTimestamp - now.getTime()) / 60 / 1000;
        }
        return 0;
    }

    public int getIdTable() {
        return idTable;
    }

    public void setIdTable(int idTable) {
        this.idTable = idTable;
    }

    public void setPauseEndTimestamp(long pauseEndTimestamp) {
        this.pauseEndTimestamp = pauseEndTimestamp;
    }

    public static AskPlayerRebuyData getInstance(ServerMessageData messageData) {
        AskPlayerRebuyData data = new AskPlayerRebuyData();
        data.setPlayerIdList(messageData.getValues());
        data.setIdTable(messageData.getIdTable());
        // value2 is treated as minutes from this object's creation, so the countdown starts when
        // getInstance runs. For example, a value2 of 3 gives now plus 180000 ms.
        data.setPauseEndTimestamp((new Date().getTime()) + messageData.getValue2() * 60L * 1000L);
        return data;
    }
}
