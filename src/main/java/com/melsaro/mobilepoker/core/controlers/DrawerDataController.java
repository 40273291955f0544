/*
 * Keeps the navigation drawer in sync with profile, balance, level, avatar and reward changes.
 * Each handler reacts to one kind of update, but most read the current state from PokerData rather
 * than from the message, then push it through the callback. Profile, preference and currency
 * changes also refresh the drawer items through updateDrawerItems.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalChangeCurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfilePreferencesMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.themes.TrbTheme;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.drawer.DrawerDataCallback;

import java.util.List;

public class DrawerDataController extends DefaultController<DrawerDataCallback> {
    private final PokerData pokerData;

    public DrawerDataController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleMemberProfile(MemberProfileMessageData data) {
        // The profile shown is the incoming message, while updateDrawerItems reads the profile
        // stored in PokerData.
        dispatchData(callback -> {
            callback.updateMemberProfile(data,
                    pokerData.getServerConfigData().getServerHttp(),
                    pokerData.getSettings().isWithdrawalRequireVerification(),
                    pokerData.getSettings().shouldShowVerifiedStatus());
            updateDrawerItems(callback, pokerData);
        });
    }

    @Override
    protected void handleMemberPreferences(MemberProfilePreferencesMessageData data) {
        // The preferences message itself is not read; the stored profile is sent again.
        dispatchData(callback -> {
            callback.updateMemberProfile(pokerData.getMemberProfile(),
                    pokerData.getServerConfigData().getServerHttp(),
                    pokerData.getSettings().isWithdrawalRequireVerification(),
                    pokerData.getSettings().shouldShowVerifiedStatus());
            updateDrawerItems(callback, pokerData);
        });
    }

    @Override
    protected void handleTrbThemes(List<TrbTheme> themes) {
        // Only the unclaimed-rewards flag from PokerData is sent, not the theme list.
        dispatchData(callback -> callback.updateTrbUnclaimedRewards(pokerData.hasUnclaimedTrbRewards()));
    }

    @Override
    protected void handleAvatarUpload(AvatarUploadData data) {
        dispatchData(callback -> callback.updateAvatarImage(data, pokerData.getServerConfigData().getServerHttp()));
    }

    @Override
    protected void handlePlayerBalance(PlayerBalanceData data) {
        // The whole balance list is sent again for any single balance change, and the points flag
        // is looked up for the default currency id.
        dispatchData(callback -> callback.updatePlayerBalance(pokerData.getPlayerBalanceList(),
                pokerData.getDefaultCurrency(),
                pokerData.getVirtualCurrency(),
                pokerData.shouldShowPointsForCurrency(pokerData.getDefaultCurrency().getId())));
    }

    @Override
    protected void handleDefaultCurrencyChanged(LocalChangeCurrencyData data) {
        // This is the same balance push as a balance update, followed by a drawer item refresh,
        // because the drawer items take the default currency id.
        dispatchData(callback -> {
            callback.updatePlayerBalance(pokerData.getPlayerBalanceList(),
                    pokerData.getDefaultCurrency(),
                    pokerData.getVirtualCurrency(),
                    pokerData.shouldShowPointsForCurrency(pokerData.getDefaultCurrency().getId()));
            updateDrawerItems(callback, pokerData);
        });
    }


    @Override
    protected void handlePlayerLevelStatus(PlayerLevelStatusData data) {
        // Level status is picked for the default currency and sent with the rakeback flag and the
        // level structures.
        dispatchData(callback -> callback.updatePlayerLevelStatus(
                pokerData.getPlayerLevelStatusForCurrency(pokerData.getDefaultCurrency().getId()),
                pokerData.getSettings().isRakebackEnabled(),
                pokerData.getRakebackLevelStructures()));
    }

    /**
     * Every caller passes the pokerData field. The last argument is true when at least one theme
     * is enabled, and false for an empty theme list.
     */
    private void updateDrawerItems(DrawerDataCallback callback, PokerData pokerData) {
        callback.updateDrawerItems(pokerData.getMemberProfile(),
                pokerData.getSettings(), pokerData.getActiveTable(),
                pokerData.getDefaultCurrency().getId(),
                pokerData.getThemes().stream().anyMatch(PokerTheme::isEnabled)
        );
    }
}
