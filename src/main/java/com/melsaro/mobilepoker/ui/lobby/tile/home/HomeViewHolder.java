/*
 * Holds one home tile's image and label views, found once when the holder is built. The fields are
 * package-private, so HomeFragment's onBind fills them directly.
 */
package com.melsaro.mobilepoker.ui.lobby.tile.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class HomeViewHolder extends RecyclerView.ViewHolder {
    final ImageView image;
    final PokerTextView textView;

    HomeViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.home_item_image);
        textView = itemView.findViewById(R.id.home_item_text);
    }
}
