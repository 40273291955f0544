package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;

/**
 * Payload with a transfer amount as the user enters it, in the currency's units (7.25).
 */
public class LocalTransferData extends BaseObject implements Serializable {

    private double transferAmount;

    public LocalTransferData(double transferAmount) {
        this.transferAmount = transferAmount;
    }

    public double getTransferAmount() {
        return transferAmount;
    }
}
