/*
 * Dialog showing one ring table's players and description, with buttons to take a seat or cancel.
 * Its only argument is the table id. When the game service connects, the title is set from that
 * table's ring summary. The tab bundle is built from the same PokerData and gives
 * RingDetailDialogSectionPagerAdapter the player names, funds, whether to show details, and the
 * table id. Taking a seat sends a local join request for a ring table and closes the dialog.
 */
package com.melsaro.mobilepoker.ui.dialogs.lobby_ring.ring_table;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalJoinTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.ArrayList;

/**
 * The Dialog class used to show table details data from RingTable
 */
public class RingTableDetailsDialog extends StockDialogFragment
{
    /**
     * makeBundle writes the table id under this public key, and every handler in this class reads
     * it back through getArguments().
     */
    public static final String ARGUMENT_TABLE_ID = RingTableDetailsDialog.class.getSimpleName() + "_argument_table_id";
    private static final String TAG = RingTableDetailsDialog.class.getSimpleName();


    /**
     * Create argument bundle for RingTableDetailsDialog
     * @param tableId The int table id which you want to get the details from
     * @return Bundle for RingTableDetailsDialog
     */
    public static Bundle makeBundle(int tableId)
    {
        Bundle result = new Bundle();

        result.putInt(ARGUMENT_TABLE_ID, tableId);

        return result;
    }

    @Override
    protected Dialog onDialogViewCreated(View dialogView, AlertDialog.Builder alertDialogBuilder, Bundle savedInstanceState)
    {
        dialogView.findViewById(R.id.ring_details_dialog_cancel_button).setOnClickListener(unusedView -> dismiss());
        // The join request carries the table id and TableType.RING; the dialog is dismissed right
        // after sending, without waiting for a reply.
        dialogView.findViewById(R.id.ring_details_dialog_take_seat_button).setOnClickListener(unusedView ->
        {
            sendLocalMessage(LocalJoinTableRequest.create(getArguments().getInt(ARGUMENT_TABLE_ID), TableType.RING));
            dismiss();
        });

        return alertDialogBuilder.create();
    }


    @Override
    protected void onGameServiceConnected(PokerData pokerData)
    {
        super.onGameServiceConnected(pokerData);

        setTitle(pokerData.getRingSummaries(getArguments().getInt(ARGUMENT_TABLE_ID)).getName());
    }

    @Override
    protected SectionPagerAdapter getSectionPagerAdapter()
    {
        return new RingDetailDialogSectionPagerAdapter(getChildFragmentManager(), getLifecycle());
    }

    @Override
    protected Bundle getSectionPagerAdapterBundle(PokerData pokerData)
    {
        // Starts from the base class bundle and adds the adapter's keys on top, so a missing
        // argument bundle leaves only the base entries.
        final Bundle result = super.getSectionPagerAdapterBundle(pokerData);
        final Bundle argumentBundle = getArguments();

        if(argumentBundle != null)
        {
            final int tableId = argumentBundle.getInt(ARGUMENT_TABLE_ID);

            final RingSummariesData ringSummary = pokerData.getRingSummaries(tableId);
            final TableInformationData tableInformation = pokerData.getTableInformation(tableId);
            final ArrayList<PlayerData> playerList = new ArrayList<>();

            // When there is no table information, the player list stays empty and the names and
            // funds are built from no players.
            if(tableInformation != null)
                playerList.addAll(tableInformation.getPlayers());

            // Both helpers also get the table's max seats. The details tab is shown when either
            // description is non-empty: "" with "Deep stack" gives true, and two empty strings
            // give false.
            result.putAll(RingDetailDialogSectionPagerAdapter.makeBundle(
                    PokerUtil.playerNamesFromPlayers(playerList, ringSummary.getMaxSeatsPerTable()),
                    PokerUtil.playerFundsFromPlayers(playerList, pokerData.getDefaultCurrency(), ringSummary.getMaxSeatsPerTable()),
                    !ringSummary.getDescription().isEmpty() || !ringSummary.getDescriptionExt().isEmpty(),
                    tableId));
        }

        return result;
    }

    @Override
    protected int getLayout()
    {
        return R.layout.dialog_ring_table_details_layout;
    }
}
