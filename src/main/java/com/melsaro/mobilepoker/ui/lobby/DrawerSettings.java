/*
 * Collects what the settings drawer needs into one object. makeSettings combines server settings,
 * the member profile, lobby and table preference storage and the optional table data, and the
 * private constructor copies most of these values into final fields. Server flags and links are
 * fixed once the object is built, while the preference getters query
 * TableSettingsPreferenceStorage on every call and so reflect its current values. The Run-2-times
 * state and the time bank setting are the only mutable fields, changed through their setters. With
 * no table open, table values fall back to zero ids, a null time bank, the lobby's global
 * Run-2-times state and hidden card sorting.
 */
package com.melsaro.mobilepoker.ui.lobby;

import com.melsaro.mobilepoker.communication.server.messages.data.BonusEnabled;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.Run2TimesState;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.TimeBankSetting;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.storage.LobbySettingsPreferenceStorage;
import com.melsaro.mobilepoker.storage.TableSettingsPreferenceStorage;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.List;

public class DrawerSettings {

    /**
     * Both ids are 0 when built without a table.
     */
    final private int tableId;
    final private int playerId;
    /**
     * Null when built without a table; replaceable through setTimeBankSetting.
     */
    private TimeBankSetting timeBankSetting;
    /**
     * Lobby currency that shouldShowRaf matches against the bonus entries.
     */
    final private int currencyId;
    /**
     * Per-currency enable flags; shouldShowRaf treats a null list as disabled.
     */
    final private List<BonusEnabled> rafEnabledList;

    final private boolean showSelfExclude;
    final private boolean showAbout;
    final private boolean showChangeSkin;
    final private boolean showChangePassword;
    final private boolean showLeaderboard;
    final private String leaderboardUrl;
    final private boolean showContactUs;
    final private boolean cardSortingEnabled;
    final private boolean showCashier;
    final private boolean showCustomizeButtons;
    final private String changePasswordRegex;
    final private String changePasswordDescription;
    final private boolean isBugReportingDisabled;
    final private boolean showLegal;
    final private boolean showShop;
    final private boolean showTrb;
    final private String termsAndConditionsUrl;
    final private String privacyPolicyUrl;
    final private String responsibleGamingUrl;
    /**
     * Starts from the table's own state or the lobby-wide fallback chosen in makeSettings;
     * replaced by setR2TimesState.
     */
    private Run2TimesState run2TimesState;
    /**
     * HIDDEN unless a table is open whose variant needs sorting; isCardSortingEnabled depends on
     * it.
     */
    final private CardSortType cardSortType;
    /**
     * Kept instead of copied values so the preference getters read storage on each call and see
     * later changes.
     */
    final private TableSettingsPreferenceStorage tableSettingsPreferenceStorage;
    final private boolean jumpToTable;
    final private boolean isAutoMuck;
    final private boolean isTournament;
    /**
     * Combined with isPlayerReady in isTableR2TEnabled rather than returned alone.
     */
    final private boolean isTableR2TEnabled;
    final private boolean isPlayerReady;
    final private boolean isAlwaysBringInEnabled;
    private final boolean isEnabledAnyPokerTheme;

    /**
     * Takes table values already resolved by makeSettings and pulls every drawer flag and link out
     * of settingsData, so settingsData must not be null.
     */
    private DrawerSettings(SettingsData settingsData, TableSettingsPreferenceStorage tableSettingsPreferenceStorage,
                          Run2TimesState run2TimesState, CardSortType cardSortType,
                          int currencyId, boolean isBugReportingDisabled,
                          boolean jumpToTable, boolean isAutoMuck, boolean isTournament, boolean isTableR2TEnabled,
                           boolean isPlayerReady, boolean isAlwaysBringInEnabled,
                           int tableId, int playerId, TimeBankSetting timeBankSetting, boolean isEnabledAnyPokerTheme) {
        this.tableId = tableId;
        this.playerId = playerId;
        this.timeBankSetting = timeBankSetting;
        this.currencyId = currencyId;

        this.rafEnabledList = settingsData.getRafEnabledList();
        this.showSelfExclude = settingsData.isSelfExclusion();
        this.showAbout = settingsData.isShowAbout();
        this.showChangeSkin = settingsData.isShowChangeSkin();
        this.showChangePassword = settingsData.shouldShowChangePassword();
        this.showLeaderboard = settingsData.showLeaderboard();
        this.leaderboardUrl = settingsData.leaderboardLink();
        this.showContactUs = settingsData.showContactUs();
        this.cardSortingEnabled = settingsData.cardSortingEnabled();
        this.showCashier = settingsData.showCashier();
        this.showCustomizeButtons = settingsData.showCustomizeButtons();
        this.changePasswordRegex = settingsData.getPlayerPasswordRegex();
        this.changePasswordDescription = settingsData.getPlayerPasswordRequirementsDescription();
        this.isBugReportingDisabled = isBugReportingDisabled;
        this.showLegal = settingsData.shouldShowLegalUrlsInDrawer();
        this.showShop = settingsData.isShopDialogEnabled();
        this.showTrb = settingsData.isUseTrueRakeback();
        this.termsAndConditionsUrl = settingsData.termsAndConditionsLink();
        this.privacyPolicyUrl = settingsData.privacyPolicyUrl();
        this.responsibleGamingUrl = settingsData.responsibleGamingUrl();
        this.run2TimesState = run2TimesState;

        this.cardSortType = cardSortType;

        this.tableSettingsPreferenceStorage = tableSettingsPreferenceStorage;
        this.jumpToTable = jumpToTable;
        this.isAutoMuck = isAutoMuck;

        this.isTournament = isTournament;
        this.isTableR2TEnabled = isTableR2TEnabled;
        this.isPlayerReady = isPlayerReady;
        this.isAlwaysBringInEnabled = isAlwaysBringInEnabled;
        this.isEnabledAnyPokerTheme = isEnabledAnyPokerTheme;
    }

    /**
     * Resolves table-dependent values before building. Each tableData access is guarded by
     * isTableExists, so a null table yields false flags instead of a dereference.
     * memberProfileMessageData and its preferences data are read unconditionally.
     * lobbySettingsPreferenceStorage is consulted only when no table exists or when the table's
     * Run-2-times state is NOT_SET.
     */
    public static DrawerSettings makeSettings(MemberProfileMessageData memberProfileMessageData, SettingsData settingsData,
                                              LobbySettingsPreferenceStorage lobbySettingsPreferenceStorage, TableSettingsPreferenceStorage tableSettingsPreferenceStorage,
                                              TableData tableData, int lobbyCurrencyId, boolean isEnabledAnyPokerTheme) {


        boolean isTableExists = tableData != null;

        boolean isR2TEnabled = isTableExists && tableData.getTableSummariesData().isEnabledR2T();
        // Ready only when a table exists, the player's own data is present and its status equals
        // READY's value; any missing piece gives false.
        boolean isPlayerReady = isTableExists && tableData.getMyData() != null ? tableData.getMyData().getStatus() == PlayerStatus.READY.getValue() : false;
        // Only 7-card stud variants offer the always-bring-in option.
        boolean isAlwaysBringInEnabled = isTableExists && tableData.getVariant().isAny7CardStud();

        int tableId;
        int playerId;
        TimeBankSetting timeBankSetting;
        // False whenever no table is open.
        boolean isTournment = isTableExists && tableData.isAnyTournament();
        Run2TimesState tableRun2TimesState;

        if (isTableExists) {
            timeBankSetting = tableData.getTimeBankSetting();
            tableId = tableData.getTableInformation().getId();
            playerId = tableData.getMyPlayerId();
            tableRun2TimesState = tableData.getTableSummariesData().getTableRun2TimesState();

            // A table without its own Run-2-times choice inherits the lobby-wide state. For
            // example, NOT_SET at the table becomes whatever getR2tGlobalState returns.
            if (tableRun2TimesState == Run2TimesState.NOT_SET) {
                tableRun2TimesState = lobbySettingsPreferenceStorage.getR2tGlobalState();
            }
        } else {
            // No table: both ids are 0, there is no time bank, and the global Run-2-times state
            // applies directly.
            timeBankSetting = null;
            tableId = 0;
            playerId = 0;
            tableRun2TimesState = lobbySettingsPreferenceStorage.getR2tGlobalState();
        }

        // Stays HIDDEN when there is no table or when PokerUtil.shouldSortCards rejects the
        // variant, which makes isCardSortingEnabled return false.
        CardSortType cardSortType = CardSortType.HIDDEN;

        if (tableData != null && PokerUtil.shouldSortCards(tableData.getVariant())) {
            cardSortType = tableData.getCardConfig().getCardSortType();
        }

        return new DrawerSettings(settingsData, tableSettingsPreferenceStorage, tableRun2TimesState,
                cardSortType, lobbyCurrencyId, memberProfileMessageData.isBugReportDisabled(),
                memberProfileMessageData.getPreferencesMessageData().isJumpToTable(),
                memberProfileMessageData.getPreferencesMessageData().isAutoMuck(),
                isTournment, isR2TEnabled, isPlayerReady, isAlwaysBringInEnabled, tableId, playerId, timeBankSetting, isEnabledAnyPokerTheme);
    }

    public boolean shouldShowSelfExclude() {
        return showSelfExclude;
    }

    public boolean shouldShowAbout() {
        return showAbout;
    }

    public boolean shouldShowChangeSkin() {
        return showChangeSkin;
    }

    public boolean shouldShowChangePassword() {
        return showChangePassword;
    }

    public boolean shouldShowLeaderboard() {
        return showLeaderboard;
    }

    public boolean shouldShowContactUs() {
        return showContactUs;
    }

    /**
     * Requires both the server flag and a visible sort type. For example, sorting enabled by the
     * server but no open table gives HIDDEN and therefore false.
     */
    public boolean isCardSortingEnabled() {
        return cardSortingEnabled && cardSortType != CardSortType.HIDDEN;
    }

    public String getLeaderboardUrl() {
        return leaderboardUrl;
    }

    public boolean shouldShowCashier() {
        return showCashier;
    }

    public boolean shouldShowCustomizeButtons() {
        return showCustomizeButtons;
    }

    public String getChangePasswordRegex() {
        return changePasswordRegex;
    }

    public String getChangePasswordDescription() {
        return changePasswordDescription;
    }

    public boolean isBugReportingDisabled() {
        return isBugReportingDisabled;
    }

    public boolean shouldShowTrb() {
        return showTrb;
    }

    /**
     * Uses the first entry whose currency matches the lobby currency; a null list or no match
     * gives false. Example: with entries (1, enabled) and (2, disabled), currencyId 2 returns
     * false and currencyId 3 also returns false.
     */
    public boolean shouldShowRaf() {
        if (rafEnabledList != null) {
            for (BonusEnabled bonusEnabled : rafEnabledList) {
                if (bonusEnabled.getCurrencyId() == currencyId) {
                    return bonusEnabled.isEnabled();
                }
            }
        }

        return false;
    }

    public boolean shouldShowLegal() {
        return showLegal;
    }

    public boolean shouldShowShop() {
        return showShop;
    }

    public String getTermsAndConditionsUrl() {
        return termsAndConditionsUrl;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public String getResponsibleGamingUrl() {
        return responsibleGamingUrl;
    }

    public Run2TimesState getRun2TimesState() {
        return run2TimesState;
    }

    public TimeBankSetting getTimeBankSetting() {
        return timeBankSetting;
    }

    public CardSortType getCardSortType() {
        return cardSortType;
    }

    /**
     * From here on, the preference getters read storage live on every call.
     */
    public boolean isKeepScreenOnEnabled() {
        return tableSettingsPreferenceStorage.getKeepScreenOnStatus();
    }

    public boolean isMuteToggleEnabled() {
        return tableSettingsPreferenceStorage.getMuteStatus();
    }

    public boolean isJumpToTableEnabled() {
        return jumpToTable;
    }

    public boolean isAutoMuck() {
        return isAutoMuck;
    }

    public boolean isTournament() {
        return isTournament;
    }

    public boolean isNeverRabbitHuntEnabled() {
        return tableSettingsPreferenceStorage.getNeverRabbitHuntStatus();
    }

    public boolean isBBRingEnabled() {
        return tableSettingsPreferenceStorage.getBBsRingStatus();
    }

    public boolean isBBTournamentEnabled() {
        return tableSettingsPreferenceStorage.getBBsTournamentStatus();
    }

    /**
     * True when the table has Run-2-times enabled or the player is ready. For example, a table
     * without R2T still reports true for a READY player.
     */
    public boolean isTableR2TEnabled() {
        return isTableR2TEnabled || isPlayerReady;
    }

    public boolean isAlwaysBringIn() {
        return tableSettingsPreferenceStorage.getAlwaysBringIn();
    }

    /**
     * Set only for 7-card stud tables; the stored user choice comes from isAlwaysBringIn.
     */
    public boolean isAlwaysBringInEnabled() {
        return isAlwaysBringInEnabled;
    }

    public boolean isAllInConfirmationEnabled() {
        return tableSettingsPreferenceStorage.getAllInConfirmation();
    }

    public boolean isAutoPostBigBlindEnabled() {
        return tableSettingsPreferenceStorage.getAutoPostBigBlind();
    }

    public boolean isSwipeToChangeTableEnabled() {
        return tableSettingsPreferenceStorage.getSwipeToChangeTable();
    }

    public boolean isShowEmptySeatsEnabled() {
        return tableSettingsPreferenceStorage.getShowEmptySeatStatus();
    }

    public boolean isWarnForFoldEnabled() {
        return tableSettingsPreferenceStorage.getWarnFoldStatus();
    }

    public int getPlayerId() {
        return playerId;
    }

    public int getTableId() {
        return tableId;
    }

    /**
     * Changes only this object; nothing is written to storage.
     */
    public void setR2TimesState(Run2TimesState run2TimesState) {
        this.run2TimesState = run2TimesState;
    }

    public void setTimeBankSetting(TimeBankSetting timeBankSetting) {
        this.timeBankSetting = timeBankSetting;
    }

    public boolean isEnabledAnyPokerTheme() {
        return isEnabledAnyPokerTheme;
    }
}
