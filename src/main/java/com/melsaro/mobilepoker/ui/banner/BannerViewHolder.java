/*
 * Holds the banner item's image view, looked up once by id when the holder is created so each bind
 * can reuse it.
 */
package com.melsaro.mobilepoker.ui.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;

public class BannerViewHolder extends RecyclerView.ViewHolder {

    final ImageView bannerImage;

    BannerViewHolder(final View itemView) {
        super(itemView);
        bannerImage = itemView.findViewById(R.id.bannerImage);
    }
}
