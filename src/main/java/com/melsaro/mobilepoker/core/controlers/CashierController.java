/*
 * Keeps the cashier screen's balance current: on a balance update and on a withdrawal response, it
 * reads the default currency from PokerData. It then looks up the cash balance for that currency's
 * id. Both handlers send the same playerBalanceChanged event.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RequestWithdrawalResponseData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.cashier.CashierCallback;

public class CashierController extends DefaultController<CashierCallback>
{
	private final PokerData pokerData;

	public CashierController(PokerData pokerData)
	{
		this.pokerData = pokerData;
	}

	@Override
	protected void handlePlayerBalance(PlayerBalanceData playerBalanceData)
	{
		// The incoming balance data is not used; the balance shown always comes from PokerData for
		// the default currency.
		final CurrencyData currencyData = pokerData.getDefaultCurrency();
		int currencyId = currencyData.getId();
		PlayerBalanceData playerBalance = pokerData.getCashCurrencyBalance(currencyId);

		dispatchData(callback -> callback.playerBalanceChanged(currencyData, playerBalance));
	}

	@Override
	protected void handleRequestWithdrawalResponse(RequestWithdrawalResponseData requestWithdrawalResponseData)
	{
		// A withdrawal response triggers the same balance refresh, so the cashier shows the
		// balance PokerData holds after the request.
		final CurrencyData currencyData = pokerData.getDefaultCurrency();
		int currencyId = currencyData.getId();
		PlayerBalanceData playerBalance = pokerData.getCashCurrencyBalance(currencyId);

		dispatchData(callback -> callback.playerBalanceChanged(currencyData, playerBalance));
	}

}
