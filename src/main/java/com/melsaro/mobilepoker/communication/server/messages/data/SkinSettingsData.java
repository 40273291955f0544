/*
 * Carries skin-wide client settings as public fields that Jackson binds, each to the JSON key in
 * its annotation. A field with an initializer keeps that value when its key is absent from the
 * JSON; a field without one falls back to false, zero or null. chipSliderMode is the only private
 * field, and callers read it through getChipSliderMode, which turns the stored int into a
 * ChipSliderMode. Every other setting is read and written directly.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SkinSettingsData implements Serializable {
    @JsonProperty("showChangeSkin")
    public boolean showChangeSkin = true;
    @JsonProperty("showAbout")
    public boolean showAbout = true;
    @JsonProperty("showPrivacyFilter")
    public boolean showPrivacyFilter = true;
    @JsonProperty("enableTableCount")
    public boolean enableTableCount = true;
    @JsonProperty("enableRingCount")
    public boolean enableRingCount = true;
    @JsonProperty("enableTournamentCount")
    public boolean enableTournamentCount = true;
    @JsonProperty("enableIdlePlayersCount")
    public boolean enableIdlePlayersCount = true;
    @JsonProperty("enableOnlinePlayersCount")
    public boolean enableOnlinePlayersCount = true;

    @JsonProperty("showLeaderboard")
    public boolean showLeaderboard = false;
    @JsonProperty("leaderboardLink")
    public String leaderboardLink;
    @JsonProperty("showContactUs")
    public boolean showContactUs = false;
    @JsonProperty("showTermsAndConditions")
    public boolean showTermsAndConditions;
    @JsonProperty("termsAndConditionsLink")
    public String termsAndConditionsLink;
    /**
     * Starts as an empty list, so a missing key yields no contacts rather than null; an explicit
     * JSON null still replaces it with null.
     */
    @JsonProperty("contacts")
    public List<ContactData> contacts = new ArrayList<>();

    @JsonProperty("shouldShowChangePassword")
    public boolean shouldShowChangePassword = true;
    @JsonProperty("shouldShowForgotPassword")
    public boolean shouldShowForgotPassword = true;
    /**
     * Counted in minutes and defaults to 120 when the key is absent. Nothing in this class ties it
     * to isEnableLogoutAfterInactivity, which defaults to false.
     */
    @JsonProperty("logoutInactivityTimeMinutes")
    public int logoutInactivityTimeMinutes = 120;
    @JsonProperty("shouldShowVerifiedStatus")
    public boolean shouldShowVerifiedStatus = true;
    @JsonProperty("isEnableLogoutAfterInactivity")
    public boolean isEnableLogoutAfterInactivity;

    @JsonProperty("shouldShowSignUp")
    public boolean shouldShowSignUp = true;
    @JsonProperty("webSignUpUrl")
    public String webSignUpUrl;
    @JsonProperty("isCantobyteLogin")
    public boolean isCantobyteLogin;

    @JsonProperty("useBiometrics")
    public boolean useBiometrics = true;

    /**
     * Defaults to 15 when the server sends no avatarCount; the field accepts any int the JSON
     * carries.
     */
    @JsonProperty("avatarCount")
    public int avatarCount = 15;
    @JsonProperty("useLocalAvatarUpload")
    public boolean useLocalAvatarUpload = true;
    @JsonProperty("useServerAvatar")
    public boolean useServerAvatar = true;
    /**
     * Falls back to the code en when the key is absent.
     */
    @JsonProperty("defaultLanguage")
    public String defaultLanguage = "en";
    @JsonProperty("rakebackEnabled")
    public boolean rakebackEnabled = false;
    @JsonProperty("cardSortingEnabled")
    public boolean cardSortingEnabled = false;
    /**
     * Unlike its neighbours this is a boxed Boolean, so a JSON null sets it to null, and callers
     * that unbox it must handle that case.
     */
    @JsonProperty("showLauncherLogo")
    public Boolean showLauncherLogo = false;
    @JsonProperty("languages")
    public List<LanguageData> languages = new ArrayList<>();
    @JsonProperty("showCashier")
    public boolean showCashier = true;
    /**
     * The JSON key is emoticonRedirectionButtons while the field is emoticonRedirectButtons; only
     * the annotation decides what is read from the wire.
     */
    @JsonProperty("emoticonRedirectionButtons")
    public List<EmoticonRedirectButton> emoticonRedirectButtons = new ArrayList<>();

    @JsonProperty("showCustomizeButtons")
    public boolean showCustomizeButtons = false;
    @JsonProperty("showMessengerFab")
    public boolean showMessengerFab = false;

    @JsonProperty("isClubEnabled")
    public boolean isClubEnabled;

    /**
     * Bound to the JSON key useSimpleLobbyMode rather than a key named after the field, so the
     * field can be renamed without changing the wire format.
     */
    @JsonProperty("useSimpleLobbyMode")
    public boolean isSimpleRing = false;

    @JsonProperty("isTileLobbyEnabled")
    public boolean isTileLobbyEnabled = false;

    /**
     * The eight fields from here pair each of the lobby, cashier, gifts and tournament tab titles
     * with portrait and landscape. None has an initializer, so each is false unless the JSON sets
     * it.
     */
    @JsonProperty("showLobbyTabTitlePortrait")
    public boolean showLobbyTabTitlePortrait;
    @JsonProperty("showLobbyTabTitleLandscape")
    public boolean showLobbyTabTitleLandscape;
    @JsonProperty("showCashierTabTitlePortrait")
    public boolean showCashierTabTitlePortrait;
    @JsonProperty("showCashierTabTitleLandscape")
    public boolean showCashierTabTitleLandscape;
    @JsonProperty("showGiftsTabTitlePortrait")
    public boolean showGiftsTabTitlePortrait;
    @JsonProperty("showGiftsTabTitleLandscape")
    public boolean showGiftsTabTitleLandscape;
    @JsonProperty("showTournamentTabTitlePortrait")
    public boolean showTournamentTabTitlePortrait;
    @JsonProperty("showTournamentTabTitleLandscape")
    public boolean showTournamentTabTitleLandscape;

    /**
     * None of these four flags has an initializer, so each stays false unless the JSON sends true.
     */
    @JsonProperty("shouldHaveRing")
    public boolean shouldHaveRing;
    @JsonProperty("shouldHaveTournament")
    public boolean shouldHaveTournament;
    @JsonProperty("shouldHaveSitNGo")
    public boolean shouldHaveSitNGo;
    @JsonProperty("shouldHaveSpinNGo")
    public boolean shouldHaveSpinNGo;

    /**
     * The five flags from here to shouldHaveVerify also start false, for the same reason.
     */
    @JsonProperty("shouldHaveDeposit")
    public boolean shouldHaveDeposit;
    @JsonProperty("shouldHaveWithdraw")
    public boolean shouldHaveWithdraw;
    @JsonProperty("shouldHaveTransfer")
    public boolean shouldHaveTransfer;
    @JsonProperty("shouldHaveHistory")
    public boolean shouldHaveHistory;
    @JsonProperty("shouldHaveVerify")
    public boolean shouldHaveVerify;

    @JsonProperty("shouldHoldemCardsBeNextToEachOther")
    public boolean shouldHoldemCardsBeNextToEachOther;
    @JsonProperty("showPotWithRakeAmount")
    public boolean showPotWithRakeAmount;
    @JsonProperty("showBalanceInsteadOfCurrency")
    public boolean showBalanceInsteadOfCurrency = false;

    @JsonProperty("shouldShortenNumbers")
    public boolean shouldShortenNumbers;
    @JsonProperty("showTableInfo")
    public boolean showTableInfo;

    @JsonProperty("shouldHaveGiftsRakeBackTab")
    public boolean shouldHaveGiftsRakeBackTab;
    @JsonProperty("shouldHaveGiftsTicketsTab")
    public boolean shouldHaveGiftsTicketsTab;

    @JsonProperty("shouldHaveTournamentInfoTab")
    public boolean shouldHaveTournamentInfoTab;
    @JsonProperty("shouldHaveTournamentTablesTab")
    public boolean shouldHaveTournamentTablesTab;
    @JsonProperty("shouldHaveTournamentStructureTab")
    public boolean shouldHaveTournamentStructureTab;
    @JsonProperty("shouldHavePlayersAndPrizesTab")
    public boolean shouldHavePlayersAndPrizesTab;

    @JsonProperty("isShopDialogEnabled")
    public boolean isShopDialogEnabled;
    @JsonProperty("isVersionBeta")
    public boolean isVersionBeta;

    @JsonProperty("isDepositTileGridEnabled")
    public boolean isDepositTileGridEnabled;
    @JsonProperty("showCurrencyIcon")
    public boolean showCurrencyIcon = true;

    /**
     * Holds the raw int from CardSortType.DEFAULT.getValue(), so the JSON carries a number rather
     * than an enum name.
     */
    @JsonProperty("cardSortType")
    public int cardSortType = CardSortType.DEFAULT.getValue();

    @JsonProperty("onlyWebSiteLoginEnabled")
    public boolean onlyWebSiteLoginEnabled = false;
    @JsonProperty("higherStakesTablesOnTop")
    public boolean higherStakesTablesOnTop = false;
    @JsonProperty("accessLimitedTablesOnTop")
    public boolean accessLimitedTablesOnTop = false;

    @JsonProperty("shouldHideCurrencySymbol")
    public boolean shouldHideCurrencySymbol;

    @JsonProperty("shouldShowLegalUrlsInDrawer")
    public boolean shouldShowLegalUrlsInDrawer = false;
    @JsonProperty("privacyPolicyUrl")
    public String privacyPolicyUrl = "";
    @JsonProperty("responsibleGamingUrl")
    public String responsibleGamingUrl = "";

    @JsonProperty("enableBidKeyboard")
    public boolean enableBidKeyboard;

    /**
     * Kept private and as a raw int; zero is what it holds when the key is absent, and
     * getChipSliderMode converts it.
     */
    @JsonProperty("chipSliderMode")
    private int chipSliderMode;

    @JsonProperty("enableDemoTable")
    public boolean enableDemoTable = false;

    @JsonProperty("showOneChip")
    public boolean showOneChip = true;

    /**
     * Looks the mode up again on every call from the stored int; what an unmatched number maps to
     * depends on ChipSliderMode.getByValue.
     */
    public ChipSliderMode getChipSliderMode() {
        return ChipSliderMode.getByValue(chipSliderMode);
    }
}
