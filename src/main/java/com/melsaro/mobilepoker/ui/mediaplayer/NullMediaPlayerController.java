package com.melsaro.mobilepoker.ui.mediaplayer;

/**
 * Stands in before the real players are created: it never creates a MediaPlayer (isCreated is
 * false), plays nothing and queues nothing.
 */
public class NullMediaPlayerController extends MediaPlayerController {

    @Override
    protected void initView() {
        // Nothing
    }

    @Override
    public boolean playSoundFromPath(String url, boolean looping) {
        return false;
    }

    @Override
    public void setSongFromRaw(int mediaId, boolean looping, boolean force) {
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
