package com.melsaro.mobilepoker.ui.transaction;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;

import java.util.List;

/**
 * Does nothing: initView and init ignore their arguments, so no views are looked up or filled.
 */
public class NullTransactionBalanceViewController extends TransactionBalanceViewController {


    @Override
    protected void initView() {
    }

    @Override
    public void init(final CurrencyData currency, final List<PlayerBalanceData> playerBalances) {
    }
}
