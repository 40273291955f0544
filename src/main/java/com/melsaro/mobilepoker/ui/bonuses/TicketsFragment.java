/*
 * Shows the player's tickets for the default currency as a vertical list with dividers, or a
 * placeholder layout when there are none. onCreateView finds the views and attaches the shared
 * adapter. When the game service connects, the ticket list for the default currency is read from
 * PokerData and passed to updateUI. updateUI switches which view is visible and gives the adapter
 * TicketUIData rows. The adapter's binder lambda calls onBind for each row it shows. updateUI uses
 * the views found in onCreateView, so it must run after that method.
 */
package com.melsaro.mobilepoker.ui.bonuses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.shop.tickets.TicketUIData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;

public class TicketsFragment extends StockFragment {

    private RecyclerView ticketsRecyclerView;
    /**
     * The adapter is built with the fragment, so it exists before onCreateView attaches it. The
     * binder lambda casts every holder to TicketItemHolderFactory.ItemViewHolder and ignores the
     * position, so rows must come from that factory's holder type.
     */
    private final RecyclerAdapter<TicketUIData> recyclerAdapter = new RecyclerAdapter<>(
            new TicketItemHolderFactory(),
            new RecyclerViewBinder<>((holder, data, position) -> onBind((TicketItemHolderFactory.ItemViewHolder) holder, data)
            )
    );
    private LinearLayout noTicketsLayout;

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.fragment_tickets_layout;
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        // The default currency serves twice: once to select which tickets to show, and once so
        // TicketUIData can format their values.
        updateUI(pokerData.getTicketsForCurrency(pokerData.getDefaultCurrency()), pokerData.getDefaultCurrency());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        ticketsRecyclerView = v.findViewById(R.id.tickets_recycler_view);
        noTicketsLayout = v.findViewById(R.id.no_tickets_layout);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        ticketsRecyclerView.setLayoutManager(manager);
        // The divider follows the manager's orientation, which is vertical for a
        // LinearLayoutManager built with only a context.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(ticketsRecyclerView.getContext(),
                manager.getOrientation());
        ticketsRecyclerView.addItemDecoration(dividerItemDecoration);
        ticketsRecyclerView.setAdapter(recyclerAdapter);

        return v;
    }

    private void updateUI(List<Ticket> tickets, CurrencyData currencyData) {
        // A null list and an empty list are handled alike. The placeholder shows and the adapter
        // is not updated, so it keeps any earlier rows, but they stay hidden.
        if (tickets != null && !tickets.isEmpty()) {
            AndroidUtil.showView(ticketsRecyclerView);
            AndroidUtil.hideView(noTicketsLayout);
            // The list is passed as a supplier, so the conversion to TicketUIData runs when the
            // adapter calls it, not here.
            recyclerAdapter.updateList(() -> TicketUIData.create(tickets, currencyData));
        } else {
            AndroidUtil.hideView(ticketsRecyclerView);
            AndroidUtil.showView(noTicketsLayout);
        }
    }

    private void onBind(TicketItemHolderFactory.ItemViewHolder holder, TicketUIData ticketUIData) {
        holder.ticketName.setText(ticketUIData.getName());
        String userFriendlyValue = ticketUIData.getUserFriendlyValue();
        // A null value is written as an empty string, so a recycled row does not keep the previous
        // ticket's value text.
        if ( userFriendlyValue != null) {
            holder.ticketValue.setText(userFriendlyValue);
        } else {
            holder.ticketValue.setText("");
        }
        // The quantity is turned into a String first, because setText with an int would be taken
        // as a string resource id.
        holder.numOfTickets.setText(String.valueOf(ticketUIData.getQuantity()));
        holder.expirationDate.updateDate(ticketUIData.getExpirationDate());
    }
}
