package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;

/**
 * Payload with a transfer amount held as a long, so values beyond int range fit.
 */
public class LocalTransferData extends BaseObject implements Serializable {

    private long transferAmount;

    public LocalTransferData(long transferAmount) {
        this.transferAmount = transferAmount;
    }

    public long getTransferAmount() {
        return transferAmount;
    }
}
