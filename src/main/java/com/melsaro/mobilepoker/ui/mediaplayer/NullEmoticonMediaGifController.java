package com.melsaro.mobilepoker.ui.mediaplayer;

import android.content.Context;
import android.widget.ImageView;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;

/**
 * Does nothing: it never creates a MediaPlayer, never plays emoticons, and ignores volume and
 * release calls.
 */
public class NullEmoticonMediaGifController extends EmoticonMediaGifController {

    @Override
    protected void initView() {
        // Nothing
    }

    @Override
    public void playEmoticon(Context context, ImageView emoji, ChatData chatData, boolean isMute, Callback callback, boolean isGif) {
        // Nothing
    }

    @Override
    public void setVolume(int newVolume) {
        // Nothing
    }

    @Override
    public void release() {
        // Nothing
    }
}
