package com.melsaro.mobilepoker.ui.changePassword;

import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

/**
 * Sends a player whose profile demands a new password to the change-password screen in its forced
 * mode, with the server's password rules.
 */
public class ForceChangePasswordUIController {

    public void forceChangePassword(StockActivity activity, SettingsData settings) {
        activity.startPokerActivity(PokerActivityCreator.create(activity, ChangePasswordActivity.class,
                ChangePasswordActivity.createForceChangePasswordBundle(settings.getPlayerPasswordRegex(),
                        settings.getPlayerPasswordRequirementsDescription())));
    }
}
