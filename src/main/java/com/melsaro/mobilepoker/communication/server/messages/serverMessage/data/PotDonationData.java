/*
 * Carries a table id and a long value for a pot donation. getInstance builds it from a generic
 * server message by copying those two fields.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;

public class PotDonationData extends BaseObject implements Serializable
{
    private int tableId;
    private long value;

    public int getTableId()
    {
        return tableId;
    }

    public void setTableId(int tableId)
    {
        this.tableId = tableId;
    }

    public long getValue()
    {
        return value;
    }

    public void setValue(long value)
    {
        this.value = value;
    }

    /**
     * The value is copied as a long with no cast, so its full range survives; data is not checked
     * for null.
     */
    public static PotDonationData getInstance(ServerMessageData data)
    {
        PotDonationData potDonationData = new PotDonationData();
        potDonationData.setTableId(data.getIdTable());
        potDonationData.setValue(data.getValue());

        return potDonationData;
    }
}
