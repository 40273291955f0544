/*
 * Feeds the emotiken shop. A packages message leads to a list filtered to the default currency
 * from PokerData, and a buy-package message leads to a success signal.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.EmotikenPackageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EmotikenBuyPackageData;
import com.melsaro.mobilepoker.core.data.PokerData;

import java.util.List;

public class ShopEmotikenController extends DefaultController<ShopEmotikenCallback> {

    private final PokerData pokerData;

    public ShopEmotikenController(PokerData pokerData) {
        super();
        this.pokerData = pokerData;
    }

    @Override
    protected void handleEmotikenPackages(List<EmotikenPackageData> emotikenPackages) {
        // The incoming list is ignored; the packages for the default currency id are fetched now
        // rather than inside the lambda.
        final List<EmotikenPackageData> packageDataList = pokerData.getEmotikenPackagesForCurrency(pokerData.getDefaultCurrency().getId());
        dispatchData(callback -> callback.onEmotikenPackages(packageDataList));
    }

    @Override
    protected void handleEmotikenBuyPackage(EmotikenBuyPackageData emotikenBuyPackageData) {
        // Any buy-package message counts as a success, and its contents are not read.
        dispatchData(ShopEmotikenCallback::onSuccessfullyBought);
    }
}
