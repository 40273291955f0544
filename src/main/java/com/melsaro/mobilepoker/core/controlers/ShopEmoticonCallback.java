/*
 * Receives the full emoticon info for an emoticon that has just been unlocked.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;

public interface ShopEmoticonCallback extends Callback {

    void onEmoticonUnlocked(EmoticonInfoData emoticonInfoData);
    
}
