/*
 * Provides a placeholder preview controller whose initView, updateData, init and onTabChanged
 * overrides have empty bodies. Callers can therefore hold and call it before a real preview
 * exists, and none of those calls looks up views or uses a banner handler.
 */
package com.melsaro.mobilepoker.ui.chat;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.feature_banner.FeatureBannerHandler;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.List;

public class NullGlobalChatPreviewViewController extends GlobalChatPreviewViewController {

    @Override
    protected void initView() {

    }

    @Override
    public void updateData(List<ChatData> item) {

    }

    @Override
    public void init(boolean adminOnly, FeatureBannerHandler featureBannerHandler) {
    }

    @Override
    public void onTabChanged(TableType tableType) {

    }
}
