/*
 * Forwards each gift-unlocked message unchanged to callbacks, with no filtering and no state.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.GiftUnlockedData;

public class GiftUnlockController extends DefaultController<GiftUnlockCallback> {
    @Override
    protected void handleGiftUnlocked(GiftUnlockedData data) {
        dispatchData(callback -> callback.giftUnlocked(data));
    }
}
