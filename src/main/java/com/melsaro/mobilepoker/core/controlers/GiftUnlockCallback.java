/*
 * Notified with the details of a gift once it is unlocked.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.GiftUnlockedData;

public interface GiftUnlockCallback extends Callback {
    void giftUnlocked(GiftUnlockedData giftUnlockedData);
}
