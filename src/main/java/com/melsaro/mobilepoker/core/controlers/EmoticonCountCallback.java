/*
 * Receives an updated emoticon count for display.
 */
package com.melsaro.mobilepoker.core.controlers;

public interface EmoticonCountCallback extends Callback {
    void onEmoticonCount(int emoticonCount);
}
