/*
 * Holds the nested game list of one category row. CasinoFragment gives it a horizontal layout
 * manager, a fresh adapter and a margin decoration each time it binds the row.
 */
package com.melsaro.mobilepoker.ui.lobby.tile.casino.lobby;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;

public class CasinoCategoryGamesViewHolder extends RecyclerView.ViewHolder {
    final RecyclerView casinoCategoryGamesRecyclerView;


    CasinoCategoryGamesViewHolder(View itemView) {
        super(itemView);
        casinoCategoryGamesRecyclerView = itemView.findViewById(R.id.casino_category_game_recycler_view);
    }
}
