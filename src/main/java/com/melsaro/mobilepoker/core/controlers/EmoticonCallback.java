/*
 * Reports whether an emoticon GIF started playing or failed to load.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public interface EmoticonCallback {
    void onEmoticonGifStarted(GifDrawable gifDrawable);
    void onEmoticonGifLoadFailed();
}
