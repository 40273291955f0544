/*
 * Dialog describing one table's jackpot. The table id travels in the fragment arguments built by
 * makeBundle and is read when the view is created; once the game service connects, the table's
 * ring summary supplies the currency and jackpot ids used to fill the title, description and prize
 * pool. Only the first jackpot found is shown.
 */
package com.melsaro.mobilepoker.ui.jackpot;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.response.JackpotInfo;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

import java.util.List;

public class JackpotsInfoDialog extends StockDialogFragment {
    private static final String TABLE_ID = "table_id";
    private PokerTextView descriptionTextView;
    private PokerTextView jackpotPrizePoolTextView;
    private int tableId;

    public JackpotsInfoDialog() {
    }

    /**
     * Pass the result as the dialog's arguments; onDialogViewCreated dereferences getArguments()
     * without a null check.
     */
    public static Bundle makeBundle(int tableId) {
        Bundle bundle = new Bundle();
        bundle.putInt(TABLE_ID, tableId);
        return bundle;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
        // Stored because onGameServiceConnected looks up the ring summary by this id.
        tableId = getArguments().getInt(TABLE_ID);
        descriptionTextView = view.findViewById(R.id.jackpotDescriptionTextView);
        jackpotPrizePoolTextView = view.findViewById(R.id.jackpotPrizePoolTextView);
        return builder.create();
    }

    @Override
    protected void onGameServiceConnected(PokerData data) {
        super.onGameServiceConnected(data);
        RingSummariesData ringSummaries = data.getRingSummaries(tableId);
        // With no ring summary for the table there is nothing to show, so the dialog closes
        // itself.
        if (ringSummaries == null) {
            dismiss();
            return;
        }
        CurrencyData currencyForId = data.getCurrencyForId(ringSummaries.getCurrency());
        updateUI(data.getJackpotsInfoForTable(ringSummaries.getJackpotIds()), currencyForId);
    }

    private void updateUI(List<JackpotInfo> jackpotsInfoForTable, CurrencyData currencyData) {
        // An empty list leaves the layout's default texts; with several jackpots only index 0 is
        // displayed.
        if (!jackpotsInfoForTable.isEmpty()) {
            JackpotInfo jackpotInfo = jackpotsInfoForTable.get(0);
            setTitle(jackpotInfo.getName());
            descriptionTextView.setText(jackpotInfo.getDescription());
            jackpotPrizePoolTextView.setText(currencyData.getUserFriendlyValue(jackpotInfo.getPrizePool()));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayout(), container);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_jackpots_info_layout;
    }
}
