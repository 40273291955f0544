/*
 * A TableSettingsViewController whose overrides are empty, so avatar, balance, member profile and
 * drawer updates are dropped and no view is set up. Its init skips the base class init, so
 * showUserPoints is not used.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.ui.lobby.DrawerSettings;

import java.util.List;

public class NullTableSettingsViewController extends TableSettingsViewController
{
    @Override
    protected void initView()
    {
    }

    /**
     * Neither the avatar data nor the image URL is read, so an empty or null URL has no effect
     * here.
     */
    @Override
    public void updateAvatar(AvatarUploadData avatarUploadData, String pipeServerImageUrl)
    {
    }

    @Override
    public void updateBalance(List<PlayerBalanceData> balanceDataList, CurrencyData currencyData)
    {
    }

    @Override
    public void updateMemberProfile(String serverImageUrl, MemberProfileMessageData profileMessageData, boolean withdrawalRequireVerification, boolean showVerified)
    {
    }

    @Override
    public void updateDrawerData(DrawerSettings drawerSettings)
    {
    }

    @Override
    public void init(boolean showUserPoints)
    {
    }
}
