/*
 * Holds the views of one table session row, looked up once when the holder is created so that
 * binding can set them directly without repeated findViewById calls.
 */
package com.melsaro.mobilepoker.ui.gamesessions.table;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

class TableSessionItemViewHolder extends RecyclerView.ViewHolder {

    public final PokerTextView tableNameTextView;
    /**
     * Clickable container; the controller attaches the handler that opens the hand list for this
     * session.
     */
    public final ViewGroup tableDetailsView;
    public final PokerTextView itemStartTextView;
    public final PokerTextView gameTypeTextView;
    public final PokerTextView numberOfHandsPlayedTextView;
    public final PokerTextView resultTextView;

    public TableSessionItemViewHolder(@NonNull View itemView) {
        super(itemView);

        // A lookup returns null if the inflated layout lacks that id, and the failure would only
        // show later at bind time.
        tableNameTextView = itemView.findViewById(R.id.table_session_item_table_name);
        tableDetailsView = itemView.findViewById(R.id.table_session_item_table_details);
        itemStartTextView = itemView.findViewById(R.id.table_session_item_start);
        gameTypeTextView = itemView.findViewById(R.id.table_session_item_game_type);
        numberOfHandsPlayedTextView = itemView.findViewById(R.id.table_session_item_number_of_hands_played);
        resultTextView = itemView.findViewById(R.id.table_session_item_result);
    }
}
