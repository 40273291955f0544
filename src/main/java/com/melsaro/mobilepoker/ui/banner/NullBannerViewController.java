/*
 * A banner controller that binds nothing, so the banners it handles get no image and no click
 * action.
 */
package com.melsaro.mobilepoker.ui.banner;

import com.melsaro.mobilepoker.ui.lobby.ring.BannerUIData;

public class NullBannerViewController extends BannerViewController {

    @Override
    public void onBindViewHolder(final BannerViewHolder holder, final BannerUIData data) {
        //Do nothing
    }

    @Override
    protected void initView() {
        //Do nothing
    }
}
