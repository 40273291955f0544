/*
 * Builds a LOCAL_CHANGE_CURRENCY request from a currency id and a table type, packed together into
 * a LocalChangeCurrencyData.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalChangeCurrencyData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

/**
 * Switches the lobby to another currency. The table type may be null.
 */
public class LocalChangeCurrencyRequest extends LocalMessageRequest {

    /**
     * A null table type is passed into the data object unchanged, so anything reading the payload
     * must handle null.
     */
    private LocalChangeCurrencyRequest(int currencyId, TableType tableType) {
        super(LocalRequestType.LOCAL_CHANGE_CURRENCY, new LocalChangeCurrencyData(currencyId, tableType));
    }

    /**
     * This is the only public way to make one, since the constructor is private.
     */
    public static LocalMessageRequest create(int currencyId, TableType tableType) {
        return new LocalChangeCurrencyRequest(currencyId, tableType);
    }
}
