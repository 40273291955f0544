/*
 * Extends Callback with updates for the profile, balances, avatar, drawer items, rewards and level
 * state. Implementers must handle the profile, balance and avatar updates. The other three methods
 * have empty defaults, so an implementer overrides only what it displays.
 */
package com.melsaro.mobilepoker.ui.drawer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.RakebackLevelStructure;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.core.controlers.Callback;
import com.melsaro.mobilepoker.ui.table.data.TableData;

import java.util.List;

/**
 * Callback for updating the data shown in the drawer.
 */

public interface DrawerDataCallback extends Callback {

    /**
     * Two flags travel with the profile: one says whether withdrawal needs verification, the other
     * whether the verified status should be shown.
     */
    void updateMemberProfile(final MemberProfileMessageData memberProfile, final String serverHttp,
                             boolean withdrawalRequireVerification, boolean shouldShowVerifiedStatus);

    /**
     * Receives every balance entry together with the default and virtual currency descriptions,
     * plus a flag that controls whether points are shown.
     */
    void updatePlayerBalance(final List<PlayerBalanceData> playerBalanceDataList,
                             final CurrencyData defaultCurrencyData,
                             final CurrencyData virtualCurrencyData,
                             final boolean shouldShowPoints);

    /**
     * No-op by default; it receives the profile, settings, table, currency id and theme flag
     * together, so implementers can rebuild the items in one pass.
     */
    default void updateDrawerItems(final MemberProfileMessageData memberProfileMessageData,
                                   final SettingsData settingsData,
                                   final TableData tableData,
                                   final int currencyId,
                                   final boolean anyThemeEnabled) {}

    void updateAvatarImage(final AvatarUploadData uploadData, final String serverHttp);

    /**
     * No-op by default.
     */
    default void updateTrbUnclaimedRewards(final boolean hasUnclaimedRewards) {}

    /**
     * No-op by default; the status may be null while the level structure list is declared
     * non-null.
     */
    default void updatePlayerLevelStatus(@Nullable PlayerLevelStatusData playerLevelStatus,
                                         boolean isRakeRebackPageAvailable,
                                         @NonNull List<RakebackLevelStructure> levelStructureList) {}
}
