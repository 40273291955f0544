/*
 * Holds the thumbnail image and caption text views of one casino game row, looked up once by id
 * when the holder is created so binding can reuse them.
 */
package com.melsaro.mobilepoker.ui.lobby.tile.casino.lobby;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class CasinoGameViewHolder extends RecyclerView.ViewHolder {
    final ImageView image;
    final PokerTextView textView;

    CasinoGameViewHolder(View view) {
        super(view);
        image = view.findViewById(R.id.home_item_image);
        textView = view.findViewById(R.id.home_item_text);
    }
}
