package com.melsaro.mobilepoker.theme.ui.anim;

/**
 * A screen that plays theme animations, and the file name prefix of its GIFs in the theme folder.
 */
public enum AnimationLocation {
    LOBBY("lobby");

    private final String animFileNamePrefix;

    AnimationLocation(String animFileNamePrefix) {
        this.animFileNamePrefix = animFileNamePrefix;
    }

    public String getAnimFileNamePrefix() {
        return animFileNamePrefix;
    }
}
