/*
 * Declares table-data events whose default bodies are empty, so an implementer overrides only the
 * ones it needs: ring summary changes, tournament info, full table information and table info
 * updates. tableInformation bundles the table with the own player's data, balance data, a long
 * cash balance, settings, member profile, server address, customization settings and a theme flag
 * in a single call.
 */
package com.melsaro.mobilepoker.ui.table.callbacks;

import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.core.controlers.Callback;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

import java.util.List;

public interface TableDataCallback extends Callback {
    default void onRingSummaryChanged(RingSummariesData ringSummaries){};

    /**
     * The server address and email templates arrive as plain strings beside the banner list.
     */
    default void tournamentInfo(TableData tableData, int myPlayerId, String serverHttp, List<FeatureBanner> featureBannerList, String emailTemplates){};

    default void tableInformation(TableData tableData, PlayerData myPlayerData, PlayerBalanceData playerBalanceData, long cashDollarBalance,
                                  SettingsData settings, MemberProfileMessageData memberData, String serverHttp,
                                  CustomizedSettingsData customizedSettingsData, boolean anyThemeEnabled){};

    default void updateTableInfoData(TableData tableData){};

}
