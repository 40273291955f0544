/*
 * Holds the views of one hand session row. They are looked up once in the constructor, so the list
 * can refill them on reuse without new lookups. They are text views for hand id, main pot, winner,
 * date played and hand balance, an image that starts the replay, and seven card views.
 */
package com.melsaro.mobilepoker.ui.gamesessions.hand;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.table.customViews.CardView;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

class HandSessionItemViewHolder extends RecyclerView.ViewHolder {

    public final PokerTextView handIdTextView;
    public final ImageView startHandReplayImageView;
    public final PokerTextView mainPotTextView;
    public final PokerTextView winnerTextView;
    public final PokerTextView dateHandPlayedTextView;
    public final PokerTextView handBalanceTextView;
    /**
     * Seven card slots, in layout order from card_1 to card_7.
     */
    public final CardView cardView1;
    public final CardView cardView2;
    public final CardView cardView3;
    public final CardView cardView4;
    public final CardView cardView5;
    public final CardView cardView6;
    public final CardView cardView7;

    /**
     * findViewById returns null for an id the inflated row lacks, so every id used here must exist
     * in activity_hand_session_item or the matching final field stays null.
     */
    public HandSessionItemViewHolder(View itemView) {
        super(itemView);
        handIdTextView = itemView.findViewById(R.id.hand_session_item_id);
        startHandReplayImageView = itemView.findViewById(R.id.hand_session_item_start_hand_replay);
        mainPotTextView = itemView.findViewById(R.id.hand_session_item_main_pot);
        winnerTextView = itemView.findViewById(R.id.hand_session_item_winner);
        dateHandPlayedTextView = itemView.findViewById(R.id.hand_session_item_date_played);
        handBalanceTextView = itemView.findViewById(R.id.hand_session_item_hand_balance);
        cardView1 = itemView.findViewById(R.id.hand_session_item_card_1);
        cardView2 = itemView.findViewById(R.id.hand_session_item_card_2);
        cardView3 = itemView.findViewById(R.id.hand_session_item_card_3);
        cardView4 = itemView.findViewById(R.id.hand_session_item_card_4);
        cardView5 = itemView.findViewById(R.id.hand_session_item_card_5);
        cardView6 = itemView.findViewById(R.id.hand_session_item_card_6);
        cardView7 = itemView.findViewById(R.id.hand_session_item_card_7);
    }
}
