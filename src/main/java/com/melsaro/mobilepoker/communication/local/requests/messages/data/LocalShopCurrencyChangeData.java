/*
 * Carries one currency id for a shop currency change. The id is stored as given, with no range
 * check, and read back through getCurrencyId.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;

public class LocalShopCurrencyChangeData extends BaseObject implements Serializable {

    private int currencyId;

    public LocalShopCurrencyChangeData(int currencyId) {
        this.currencyId = currencyId;
    }

    public int getCurrencyId() {
        return currencyId;
    }
}
