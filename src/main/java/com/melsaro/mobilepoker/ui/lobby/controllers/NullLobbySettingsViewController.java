/*
 * A do-nothing variant of the lobby drawer controller. It overrides initView and every public
 * method declared by LobbySettingsViewController with empty bodies, so callers can hold and call
 * it where no drawer views exist, without null checks.
 */
package com.melsaro.mobilepoker.ui.lobby.controllers;

import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.RakebackLevelStructure;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;
import com.melsaro.mobilepoker.ui.lobby.DrawerSettings;

import java.util.List;

public class NullLobbySettingsViewController extends LobbySettingsViewController {

    @Override
    public void updateMemberProfile(String baseUrl, MemberProfileMessageData data, boolean withdrawalRequireVerification, boolean shouldShowVerifiedStatus) {}

    @Override
    public void updateMemberRakebackLevel(PlayerLevelStatusData playerLevelStatus, boolean isRakebackEnabled, List<RakebackLevelStructure> levels) {}

    /**
     * The empty initView skips the base binding, so the inherited view fields stay null; the empty
     * overrides are what keep calls from reaching them.
     */
    @Override
    protected void initView() {}

    @Override
    public void showPoints(boolean show) {}

    @Override
    public void updateBalance(List<PlayerBalanceData> balanceDataList, CurrencyData primaryCurrency, CurrencyData virtualCurrency, boolean showLoyaltyPoints) {}

    @Override
    public void updateNavigationStats(StatsPlayerOnlineData statsPlayerOnlineData, int numOfTables, boolean enableTables, boolean enableRing, boolean enableTour, boolean enableIdle, boolean enableOnline) {}

    @Override
    public void updateDrawerData(DrawerSettings data) {}

    @Override
    public void updateAvatar(AvatarUploadData avatarUploadData, String baseUrl) {}

    @Override
    public void updateTrbUnclaimedRewards(boolean hasRewardsThatCanBeClaimed) {}
}
