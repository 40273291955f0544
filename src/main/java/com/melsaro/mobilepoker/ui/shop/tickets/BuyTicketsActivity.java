/*
 * Hosts the ticket shop screen. In initControllers it replaces a no-op placeholder with a real
 * BuyTicketsViewController and gives it every currency, with the default one passed along, plus a
 * label for the currency picker. Ticket lists arrive through onTickets together with the currency
 * they belong to and go to the controller's two-argument updateData. A successful purchase shows a
 * toast naming the bought ticket.
 */
package com.melsaro.mobilepoker.ui.shop.tickets;

import android.widget.Toast;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.core.controlers.BuyTicketsCallback;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.views.widget.PokerToast;

import java.util.List;

public class BuyTicketsActivity extends StockActivity implements BuyTicketsCallback {

    /**
     * The null controller stays in place until initControllers runs, so an early onTickets call
     * does nothing.
     */
    private BuyTicketsViewController buyTicketsUIController = new NullBuyTicketsViewController();

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData data, PokerConnection connection) {
        super.initControllers(screenOrientation, data, connection);
        buyTicketsUIController = StockViewController.Factory.create(new BuyTicketsViewController(), this);
        // Unlike the ring-chip screen, this one offers every currency and passes a default
        // selection to the picker.
        buyTicketsUIController.initCurrencies(data.getAllCurrencies(), data.getDefaultCurrency());
        buyTicketsUIController.setCurrencyPickerLabel(getString(R.string.tickets_for));
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.activity_buy_tickets;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected String getPokerTitle() {
        return getString(R.string.buy_tickets);
    }

    @Override
    public void onTickets(List<Ticket> tickets, CurrencyData defaultCurrency) {
        // Uses the two-argument overload, because this controller's single-list updateData throws.
        buyTicketsUIController.updateData(tickets, defaultCurrency);
    }

    @Override
    public void onSuccessfullyBoughtTicket(Ticket ticket) {
        PokerToast.showToast(this, getString(R.string.successfully_bought_ticket, ticket.getName()), Toast.LENGTH_SHORT);

    }
}
