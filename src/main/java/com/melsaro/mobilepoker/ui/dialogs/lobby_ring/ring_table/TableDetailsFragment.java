/*
 * Shows a ring table's short and long descriptions in two text views. The table id comes in
 * through makeBundle. onCreateView finds the two text views, and when the game service connects,
 * the ring summary for that id fills them. onCreateView must therefore run before
 * onGameServiceConnected, or the fields are still null.
 */
package com.melsaro.mobilepoker.ui.dialogs.lobby_ring.ring_table;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

/**
 * Fragment class used to show table details information about table
 */
public class TableDetailsFragment extends StockFragment
{
    private static final String TAG = TableDetailsFragment.class.getSimpleName();
    /**
     * This key differs from RingTableDetailsDialog's table id key, so the id must be packed with
     * this class's makeBundle, as RingDetailDialogSectionPagerAdapter does.
     */
    private static final String ARGUMENT_TABLE_ID = TAG + "_argument_table_id";

    /**
     * Create bundle with given arguments
     * @param tableId The table id which details it should show
     * @return Bundle with argument information
     */
    public static Bundle makeBundle(int tableId)
    {
        final Bundle result = new Bundle();

        result.putInt(ARGUMENT_TABLE_ID, tableId);

        return result;
    }

    /**
     * Kept from onCreateView so that onGameServiceConnected can fill them once the data is
     * available.
     */
    private PokerTextView shortText;
    private PokerTextView longText;

    @Override
    protected int getLayout(ScreenOrientation orientation)
    {
        return R.layout.fragment_table_details_layout;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        final View result = super.onCreateView(inflater, container, savedInstanceState);

        shortText = result.findViewById(R.id.table_details_short_text);
        longText = result.findViewById(R.id.table_details_long_text);

        return result;
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData)
    {
        super.onGameServiceConnected(pokerData);

        final RingSummariesData ringSummary = pokerData.getRingSummaries(getArguments().getInt(ARGUMENT_TABLE_ID));

        // getDescription goes to the short view and getDescriptionExt to the long view; the dialog
        // shows this tab only when at least one of them is non-empty.
        shortText.setText(ringSummary.getDescription());
        longText.setText(ringSummary.getDescriptionExt());

    }
}
