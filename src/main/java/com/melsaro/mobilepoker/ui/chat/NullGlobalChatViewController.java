/*
 * Overrides initView, init and updateData with empty bodies, so code holding this controller
 * builds no chat view and ignores every init call and data update.
 */
package com.melsaro.mobilepoker.ui.chat;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;

import java.util.List;

public class NullGlobalChatViewController extends GlobalChatViewController {

    @Override
    protected void initView() {

    }

    @Override
    public void init(boolean adminOnly, String serverUrl) {

    }

    @Override
    public void updateData(List<ChatData> data) {

    }
}
