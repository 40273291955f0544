/*
 * Immutable holder of four chat switches (chat, quick chat, emoticons, global chat), each fixed
 * once by the constructor and read back through its getter; nothing here combines them, so any
 * dependency between the switches is left to the callers.
 */
package com.melsaro.mobilepoker.ui.table.data;

public class ChatConfig {

    private final boolean chatEnabled;
    private final boolean quickChatEnabled;
    private final boolean emoticonsEnabled;
    private final boolean globalChatEnabled;

    public ChatConfig(boolean chatEnabled, boolean quickChatEnabled, boolean emoticonsEnabled, boolean globalChatEnabled) {
        this.chatEnabled = chatEnabled;
        this.quickChatEnabled = quickChatEnabled;
        this.emoticonsEnabled = emoticonsEnabled;
        this.globalChatEnabled = globalChatEnabled;
    }

    public boolean isChatEnabled() {
        return chatEnabled;
    }

    public boolean isQuickChatEnabled() {
        return quickChatEnabled;
    }

    public boolean isEmoticonsEnabled() {
        return emoticonsEnabled;
    }

    public boolean isGlobalChatEnabled() {
        return globalChatEnabled;
    }

}
