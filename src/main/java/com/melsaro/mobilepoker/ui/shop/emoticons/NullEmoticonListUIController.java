/*
 * Acts as a placeholder controller for EmoticonListFragment until the real one is created; each of
 * its four overrides does nothing, so early view, orientation, data or unlock calls are ignored.
 */
package com.melsaro.mobilepoker.ui.shop.emoticons;

import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;

import java.util.List;

public class NullEmoticonListUIController extends EmoticonListUIController {
    @Override
    protected void initView() {

    }

    @Override
    public void setOrientation(ScreenOrientation orientation) {

    }

    @Override
    public void updateData(List<EmoticonInfoData> emoticons) {

    }

    @Override
    public void emoticonUnlocked(EmoticonInfoData newEmoticon, boolean onlyUnlocked) {

    }
}
