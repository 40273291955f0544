/*
 * Mutable emoticon state for a table: a count of emoticons left, a flag for one extra send, and
 * two timestamps, one global and one for the local user, all set and read through plain accessors
 * with no checks between them.
 */
package com.melsaro.mobilepoker.ui.table.data;

public class EmoticonData {
    public static int UNLIMITED_EMOTICON = -1;

    /**
     * The count starts at UNLIMITED_EMOTICON (-1), so a fresh instance means no limit until
     * setEmoticonCount stores a real count.
     */
    private int emoticonCount = EmoticonData.UNLIMITED_EMOTICON;
    private boolean canSendExtraEmoticon;
    private long globalEmoticonTimestamp;
    private long myEmoticonTimestamp;

    public EmoticonData() {

    }

    public int getEmoticonCount() {
        return emoticonCount;
    }

    public void setEmoticonCount(int emoticonCount) {
        this.emoticonCount = emoticonCount;
    }

    public void setCanSendExtraEmoticon(boolean canSendExtraEmoticon) {
        this.canSendExtraEmoticon = canSendExtraEmoticon;
    }

    public long getGlobalEmoticonTimestamp() {
        return globalEmoticonTimestamp;
    }

    public void setGlobalEmoticonTimestamp(long globalEmoticonTimestamp) {
        this.globalEmoticonTimestamp = globalEmoticonTimestamp;
    }

    public long getMyEmoticonTimestamp() {
        return myEmoticonTimestamp;
    }

    public boolean canSendExtraEmoticon() {
        return canSendExtraEmoticon;
    }

    public void setMyEmoticonTimestamp(long myEmoticonTimestamp) {
        this.myEmoticonTimestamp = myEmoticonTimestamp;
    }

}
