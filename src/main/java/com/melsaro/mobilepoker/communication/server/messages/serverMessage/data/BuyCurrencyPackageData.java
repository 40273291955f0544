package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 181: a currency package was bought. The message carries nothing the client reads.
 */
public class BuyCurrencyPackageData implements Serializable {


    public static BuyCurrencyPackageData getInstance(ServerMessageData data) {
        return new BuyCurrencyPackageData();
    }
}
