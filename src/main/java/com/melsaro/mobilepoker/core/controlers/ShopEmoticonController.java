/*
 * Turns an emoticon unlock message into the matching EmoticonInfoData from PokerData and passes it
 * to the shop callback.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EmoticonUnlockData;
import com.melsaro.mobilepoker.core.data.PokerData;

public class ShopEmoticonController extends DefaultController<ShopEmoticonCallback> {

    private final PokerData pokerData;

    public ShopEmoticonController(PokerData pokerData) {
        super();
        this.pokerData = pokerData;
    }

    @Override
    protected void handleEmoticonUnlocked(EmoticonUnlockData emoticonUnlockData) {
        final EmoticonInfoData emoticonInfoData = pokerData.getEmoticonById(emoticonUnlockData.getEmoticonId());

        // An unknown id is recorded in Crashlytics as a non-fatal IllegalArgumentException and the
        // unlock is dropped, so the callback never receives null.
        if (emoticonInfoData == null) {
            FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException("EmoticonInfoData doesn't exist ID: " + emoticonUnlockData.getEmoticonId()));
            return;
        }
        dispatchData(callback -> callback.onEmoticonUnlocked(emoticonInfoData));
    }

}
