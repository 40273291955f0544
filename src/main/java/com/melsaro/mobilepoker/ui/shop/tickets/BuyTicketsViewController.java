/*
 * Shows the purchasable tickets for one currency in a grid and opens BuyTicketDialog for a tapped
 * ticket. Unlike the ring-chip screen it keeps no list of its own. Picking a currency in the
 * CurrencyChangeSubController triggers a GetTicketsRequest for that currency. The list comes back
 * through the activity into updateData(List, CurrencyData), which rebuilds the rows. onBind fills
 * each recycled holder and sets every optional view both ways, so nothing from a previously bound
 * ticket remains.
 */
package com.melsaro.mobilepoker.ui.shop.tickets;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.requests.GetTicketsRequest;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.shop.CurrencyChangeCallback;
import com.melsaro.mobilepoker.ui.shop.CurrencyChangeSubController;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.FormattingUtil;

import java.util.List;

public class BuyTicketsViewController extends StockViewController<List<Ticket>> implements CurrencyChangeCallback {

    private static final int SPAN_COUNT_PORTRAIT = 2;
    private static final int SPAN_COUNT_LANDSCAPE = 3;
    private final CurrencyChangeSubController currencyChangeSubController = new CurrencyChangeSubController(this);
    private RecyclerView ticketsRecyclerView;
    private PokerTextView noTicketPackages;
    private final RecyclerAdapter<TicketUIData> ticketsAdapter = new RecyclerAdapter<>(
            new BuyTicketItemHolderFactory(), new RecyclerViewBinder<>((holder, data, position) -> onBind((BuyTicketItemHolderFactory.BuyTicketViewHolder) holder, data)));

    private void onBind(BuyTicketItemHolderFactory.BuyTicketViewHolder holder, TicketUIData data) {
        Context context = holder.buyButton.getContext();

        holder.ticketNameTextView.setText(data.getName());
        holder.buyButton.setOnClickListener(view -> buyTicket(data));
        // The price comes from the ticket's emotiken value through FormattingUtil, not from the
        // selected currency's own formatting.
        holder.buyButton.setText(FormattingUtil.getFormattedValue(data.getEmotikenValue()));

        // TextUtils.isEmpty covers both null and an empty string. The else branch hides the view
        // that a recycled holder may have shown for an earlier ticket.
        if (!TextUtils.isEmpty(data.getRawExpirationDate())) {
            holder.ticketExpDateTextView.setText(data.getRawExpirationDate());
            AndroidUtil.showView(holder.ticketExpDateTextView);
        } else {
            AndroidUtil.hideView(holder.ticketExpDateTextView);
        }

        // A maximum is shown only when tickets-per-player data exists and its limit is above 0.
        // For example, quantity 2 with max 5 uses the amount-and-max string, while a max of 0 or
        // missing data falls back to the quantity alone.
        if (data.getTicketsPerPlayer() != null && data.getTicketsPerPlayer().getMaxAvailableTickets() > 0) {
            int max = data.getTicketsPerPlayer().getMaxAvailableTickets();
            holder.ticketQuantityTextView.setText(context.getString(R.string.qty_with_amount_and_max, data.getQuantity(), max));
        } else {
            holder.ticketQuantityTextView.setText(context.getString(R.string.qty_with_amount, data.getQuantity()));
        }
    }

    private void buyTicket(TicketUIData ticketUIData) {
        // Only the ticket id is passed on; the dialog looks the ticket up again in PokerData.
        showPokerDialog(BuyTicketDialog.class, BuyTicketDialog.makeBundle(ticketUIData.getId()));
    }

    @Override
    protected void initView() {
        noTicketPackages = rootView.findViewById(R.id.no_ticket_packages);
        ticketsRecyclerView = rootView.findViewById(R.id.ticketsRecyclerView);
        // 2 columns in any portrait orientation, otherwise 3.
        GridLayoutManager layoutManager = new GridLayoutManager(context, screenOrientation.isAnyPortrait() ? SPAN_COUNT_PORTRAIT : SPAN_COUNT_LANDSCAPE);
        ticketsRecyclerView.setLayoutManager(layoutManager);
        ticketsRecyclerView.setAdapter(ticketsAdapter);
        currencyChangeSubController.initView(rootView);
    }

    @Override
    public void updateData(List<Ticket> newData) {
        // Always throws, so callers need the overload that also carries the currency the tickets
        // belong to.
        throw new IllegalArgumentException("Use: public void updateData(List<Ticket> data, CurrencyData currencyData)");
    }

    public void updateData(List<Ticket> tickets, CurrencyData currencyData) {
        // The empty check runs on the raw list, before conversion. Both views are toggled, so a
        // later non-empty list brings the grid back.
        if (tickets.isEmpty()) {
            AndroidUtil.showView(noTicketPackages);
            AndroidUtil.hideView(ticketsRecyclerView);
        } else {
            AndroidUtil.showView(ticketsRecyclerView);
            AndroidUtil.hideView(noTicketPackages);
        }
        // The adapter is given a supplier rather than a built list; TicketUIData.create receives
        // both the tickets and their currency.
        ticketsAdapter.updateList(() -> TicketUIData.create(tickets, currencyData));
    }

    public void initCurrencies(List<CurrencyData> allCurrencies, CurrencyData defaultCurrency) {
        // defaultCurrency is passed on to the picker, whereas the ring-chip controller passes
        // null.
        currencyChangeSubController.initCurrencies(allCurrencies, defaultCurrency);
    }

    @Override
    public void onCurrencyChanged(CurrencyData currency) {
        // Fetches tickets for the newly picked currency from the server; nothing is filtered
        // locally.
        uiMessageSender.sendMessage(GetTicketsRequest.create(currency.getId()));
    }

    public void setCurrencyPickerLabel(String labelText) {
        currencyChangeSubController.setLabelText(labelText);
    }
}
