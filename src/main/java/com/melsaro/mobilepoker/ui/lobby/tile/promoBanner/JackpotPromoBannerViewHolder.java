/*
 * Holds the name and prize text views of a jackpot banner row, looked up once when the holder is
 * built, so each bind of a reused row only sets their text.
 */
package com.melsaro.mobilepoker.ui.lobby.tile.promoBanner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class JackpotPromoBannerViewHolder extends RecyclerView.ViewHolder {
    public final PokerTextView jackpotNameTextView;
    public final PokerTextView jackpotPrizeTextView;

    JackpotPromoBannerViewHolder(View itemView) {
        super(itemView);

        jackpotNameTextView = itemView.findViewById(R.id.jackpot_banner_name);
        jackpotPrizeTextView = itemView.findViewById(R.id.jackpot_banner_prize);
    }
}
