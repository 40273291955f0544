/*
 * Does-nothing GifChatController: emoticon lists, delay, free count, price and enabled flag are
 * all ignored, and count updates change nothing on screen.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;

import java.util.List;

public class NullGifChatController extends GifChatController {

    @Override
    protected void initView() {

    }

    @Override
    public void updateData(List<EmoticonInfoData> list) {

    }

    @Override
	public void setEmoticonData(int emoticonDelay, int freeEmoticons, int extraEmoticonsPrice, boolean enabledEmoticon) {

	}

	@Override
	public void onEmoticonCount(int count) {

	}

}
