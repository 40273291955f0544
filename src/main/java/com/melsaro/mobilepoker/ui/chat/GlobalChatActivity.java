/*
 * Hosts the full lobby chat screen with an action bar and recent bar. The view controller field
 * starts as a NullGlobalChatViewController and is replaced in initControllers by a real
 * GlobalChatViewController bound to this activity. Messages reach that controller two ways: the
 * stored lobby list when the game service connects, and each onChatMessage push from
 * GlobalChatCallback.
 */
package com.melsaro.mobilepoker.ui.chat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.core.controlers.GlobalChatCallback;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;

import java.util.List;

public class GlobalChatActivity extends StockActivity implements GlobalChatCallback {
    /**
     * Package-private and reassigned in initControllers, so calls made before then go to the
     * placeholder instance.
     */
    GlobalChatViewController viewController = new NullGlobalChatViewController();

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.activity_global_chat;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected String getPokerTitle() {
        return getString(R.string.live_chat);
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData, PokerConnection connection) {
        super.initControllers(screenOrientation, pokerData, connection);
        // The settings' admin-only flag controls whether the input field is enabled, and the
        // server HTTP address is kept for loading avatar images.
        viewController = StockViewController.Factory.create(new GlobalChatViewController(), this);
        viewController.init(pokerData.getSettings().isLobbyChatEnabledAdminOnly(), pokerData.getServerConfigData().getServerHttp());
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        // Shows the messages already held in PokerData, so the screen is filled before any new
        // push arrives.
        viewController.updateData(pokerData.getLobbyChatMessages());
    }

    @Override
    public void onChatMessage(List<ChatData> messageList) {
        // Each push carries a full list that replaces the displayed one, rather than being
        // appended to it.
        viewController.updateData(messageList);
    }

    @Override
    protected boolean hasRecentBar(ScreenOrientation orientation) {
        return true;
    }
}
