/*
 * No-op controller used as the fragment's placeholder until the real one is created; all three
 * entry points ignore their input.
 */
package com.melsaro.mobilepoker.ui.shop.chat_bubbles;

import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;

import java.util.List;

public class NullChatBubblesListUIController extends ChatBubblesListUIController {

    @Override
    protected void initView() {
    }

    @Override
    public void updateData(List<EmoticonInfoData> data) {
    }

    @Override
    public void emoticonUnlocked(EmoticonInfoData emoticon, boolean onlyUnlocked) {
    }
}
