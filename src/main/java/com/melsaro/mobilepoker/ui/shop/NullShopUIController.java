/*
 * A shop controller that binds no view and ignores any data it is given.
 */
package com.melsaro.mobilepoker.ui.shop;

import java.util.List;

public class NullShopUIController extends ShopUIController {
    @Override
    protected void initView() {
        // Intentional
    }

    @Override
    public void updateData(List<ShopItem> data) {
        // Intentional
    }
}
