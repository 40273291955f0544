/*
 * Holds the single image view of a promo banner row, found once at construction; the controller
 * loads the banner image into it and attaches the tap handler.
 */
package com.melsaro.mobilepoker.ui.lobby.tile.promoBanner;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;

public class PromoBannerViewHolder extends RecyclerView.ViewHolder {
    public final ImageView bannerImage;

    PromoBannerViewHolder(View itemView) {
        super(itemView);
        bannerImage = itemView.findViewById(R.id.home_promo_banner_item);
    }
}
