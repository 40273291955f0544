package com.melsaro.mobilepoker.communication.server.messages.data;

import java.io.Serializable;

/**
 * SM 62: the dealer tip state of a table: the image to show (Text) and the amounts of the
 * upgrade (Value2) and change (Value3) tips.
 */
public class DealerTipStatusData implements Serializable {

    private int idTable;
    private String imageUrl;
    private long upgradeDealerTipAmount;
    private long changeDealerTipAmount;

    public int getIdTable() {
        return idTable;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getUpgradeDealerTipAmount() {
        return upgradeDealerTipAmount;
    }

    public long getChangeDealerTipAmount() {
        return changeDealerTipAmount;
    }

    public static DealerTipStatusData getInstance(ServerMessageData data) {
        DealerTipStatusData dealerTipStatusData = new DealerTipStatusData();
        dealerTipStatusData.idTable = data.getIdTable();
        dealerTipStatusData.imageUrl = data.getText();
        dealerTipStatusData.upgradeDealerTipAmount = data.getValue2();
        dealerTipStatusData.changeDealerTipAmount = data.getValue3();
        return dealerTipStatusData;
    }
}
