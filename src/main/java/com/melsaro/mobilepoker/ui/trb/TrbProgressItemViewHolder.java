/*
 * Holds the TrueRakebackProgressView of one progress row, looked up once when the holder is
 * created.
 */
package com.melsaro.mobilepoker.ui.trb;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;

class TrbProgressItemViewHolder extends RecyclerView.ViewHolder {

    public final TrueRakebackProgressView trueRakebackProgressView;

    public TrbProgressItemViewHolder(View itemView) {
        super(itemView);
        trueRakebackProgressView = itemView.findViewById(R.id.trb_progress_view);
    }

}
