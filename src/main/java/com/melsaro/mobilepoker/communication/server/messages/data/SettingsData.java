/*
 * Holds one settings payload from the server and answers the client's feature and display
 * questions from it. Jackson fills the annotated fields by their JSON keys. Several of those keys
 * carry JSON text that is parsed only when a getter asks for it: some parsers cache their result
 * and some parse again on every call. Many other answers come from a SkinSettingsData or
 * SkinColorsData object that starts as a default instance and is replaced through setSkinSettings
 * and setSkinColors. The per-currency bonus lists start as null and are filled only by their
 * setters, so they must be set before shouldHaveGiftsBonusesTab can return true.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectReader;
import com.melsaro.mobilepoker.communication.server.messages.enums.TrustLevel;
import com.melsaro.mobilepoker.ui.lobby.filters.LobbyFilterSettings;
import com.melsaro.mobilepoker.ui.shop.ShopConfig;
import com.melsaro.mobilepoker.ui.table.data.ChatConfig;
import com.melsaro.mobilepoker.util.JsonObjectMapper;
import com.melsaro.mobilepoker.util.PokerLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Jackson binds fields by their annotated keys, not by where they are declared, so fields declared
 * further down, such as EnablePoints, FDBEnabled and FeatureBanners, bind the same way as those at
 * the top. Fields with no annotation hold client-side state or caches.
 */
public class SettingsData implements Serializable {

    @JsonProperty("Name")
    private String name;

    @JsonProperty("Club")
    private String clubName;

    @JsonProperty("ClubDescription")
    private String clubDescription;

    @JsonProperty("Welcome")
    private String welcome;

    @JsonProperty("AddText")
    private String addText;

    @JsonProperty("AddLink")
    private String addLink;

    @JsonProperty("Banner1")
    private String banner1;

    @JsonProperty("Banner2")
    private String banner2;

    @JsonProperty("BannerMobile")
    private String bannerMobile;

    /**
     * Raw JSON text, not a list; getBanners parses it again on every call.
     */
    @JsonProperty("Banners")
    private String bannersString;

    @JsonProperty("BannersMobilesEvery")
    private int bannersMobilesEvery;

    @JsonProperty("WebShopCurrency")
    private int webShopCurrency;

    @JsonProperty("EnableEmojis")
    private boolean enableEmojis;

    @JsonProperty("EnableEmotikens")
    private boolean enableEmotikens;

    @JsonProperty("EnableCurrencyPackages")
    private boolean enableCurrencyPackages;

    @JsonProperty("EnableTickets")
    private boolean enableTickets;

    @JsonProperty("EnableShopGoods")
    private boolean enableShopGoods;

    /**
     * Kept as the raw string the server sends; isWithdrawalRequireVerification turns it into a
     * boolean.
     */
    @JsonProperty("WithdrawalRequireVerification")
    private String withdrawalRequireVerification;

    @JsonProperty("AddTextTournaments")
    private String addTextTournaments;

    @JsonProperty("LobbyClubLogo")
    private String lobbyClubLogo;

    @JsonProperty("TableClubLogo")
    private String tableClubLogo;

    @JsonProperty("PopupTitle")
    private String popupTitle;

    @JsonProperty("PopupDescription")
    private String popupDescription;

    @JsonProperty("PopupBannerUrl")
    private String popupBannerUrl;

    @JsonProperty("PopupExpiration")
    private long popupExpiration;

    @JsonProperty("PopupExpirationDate")
    private long popupExpirationDate;

    @JsonProperty("PopupIdTournament")
    private int popupIdTournament;

    /**
     * Raw JSON text for bounty descriptions; the list below caches its parsed form after the first
     * call to getBountySpellDescriptions.
     */
    @JsonProperty("BountySpellDescriptionModel")
    private String bountySpellDescriptions;
    /**
     * Null until getBountySpellDescriptions runs once; after that it holds the parsed list, even
     * if that list is empty because parsing failed.
     */
    private List<BountySpellDescriptionModel> bountySpellDescriptionsList;

    @JsonProperty("RegistrationUrl")
    private String registrationUrl;

    @JsonProperty("UrlLiveChat")
    private String urlLiveChat;

    @JsonProperty("UrlTOS")
    private String urlTOS;

    @JsonProperty("UrlWithdrawal")
    private String urlWithdrawal;

    @JsonProperty("UrlDeposit")
    private String urlDeposit;

    @JsonProperty("WebSite")
    private String webSite;

    @JsonProperty("Version")
    private int version;

    @JsonProperty("TimeZone")
    private String timeZone;

    @JsonProperty("UseTrueRakeback")
    private boolean useTrueRakeback;

    @JsonProperty("IsCasinoEnabled")
    private boolean isCasinoEnabled;

    @JsonProperty("HudEnabled")
    private boolean hudEnabled;

    @JsonProperty("Currencies")
    private String currencies;

    @JsonProperty("PointsName")
    private String pointsName;

    @JsonProperty("PointExchangeRatePoints")
    private int pointExchangeRatePoints;

    @JsonProperty("PointExchangeRateValue")
    private int pointExchangeRateValue;

    @JsonProperty("PlayMoneyGiven")
    private int playMoneyGiven;

    @JsonProperty("EmailTemplates")
    private String emailTemplates;

    @JsonProperty("DisableCashier")
    private boolean disableCashier;

    @JsonProperty("Port")
    private int port;

    @JsonProperty("ChatDisabled")
    private boolean chatDisabled;

    @JsonProperty("ChatEmoticonsDisabled")
    private boolean chatEmoticonsDisabled;

    @JsonProperty("ChatTextDisabled")
    private boolean chatTextDisabled;

    @JsonProperty("ChatTextBubbleDisabled")
    private boolean chatTextBubbleDisabled;

    @JsonProperty("PlayNow")
    private boolean playNow;

    @JsonProperty("ShowPrivateTablesInMainLobby")
    private boolean showPrivateTablesInMainLobby;

    @JsonProperty("SelfExclusion")
    private boolean selfExclusion;

    /**
     * The JSON key and the field name differ here and in the next few fields, so search by the key
     * when matching server payloads.
     */
    @JsonProperty("ChatObserverCanChat")
    private boolean observerChatEnabled;

    @JsonProperty("ChatSitoutPlayerCanChat")
    private boolean sitoutPlayerChatEnabled;

    @JsonProperty("ChatLobbyEnable")
    private boolean lobbyChatEnabled;

    @JsonProperty("ChatLobbyAdminOnly")
    private boolean lobbyChatAdminOnly;

    /**
     * Raw numeric level; getTrustLevel converts it to the TrustLevel enum on each call.
     */
    @JsonProperty("TrustLevel")
    private int trustLevel;

    @JsonProperty("ReinstallUrl")
    private String reinstallUrl;

    @JsonProperty("ReinstallDate")
    private String reinstallDate;

    @JsonProperty("StakeFilterSetting")
    private String stakeFilterSetting;

    /**
     * Bound from the BreakMinute key and read through getTournamentBreakMinutes.
     */
    @JsonProperty("BreakMinute")
    private int tournamentBreakMinutes;

    @JsonProperty("TimeToPlayFast")
    private int timeToPlayFast;

    @JsonProperty("TimeToPlayNormal")
    private int timeToPlayNormal;

    @JsonProperty("TimeToPlayHyper")
    private int timeToPlayHyper;

    /**
     * EmoDelay and EmoDelayPerPlayer are stored as sent, with no unit conversion here.
     */
    @JsonProperty("EmoDelay")
    private int emoticonDelayGlobal;

    @JsonProperty("EmoDelayPerPlayer")
    private int emoticonDelayPerPlayer;

    /**
     * JSON text listing per-currency flags; parseRafEnabled turns it into BonusEnabled objects.
     */
    @JsonProperty("RAFEnabled")
    private String rafEnabled;

    /**
     * JSON text; getRakebackLevelStructures parses it again on every call and caches nothing.
     */
    @JsonProperty("RakebackLevelStructures")
    private String rakebackLevelStructures;

    /**
     * These two start as empty strings, so they keep that value when the payload leaves the key
     * out.
     */
    @JsonProperty("PlayerPasswordRegex")
    private String playerPasswordRegex = "";

    @JsonProperty("PlayerPasswordRequirementsDescription")
    private String playerPasswordRequirementsDescription = "";

    @JsonProperty("ExtraBubbleCost")
    private int extraBubbleCost;

    @JsonProperty("ExtraEmoticonCost")
    private int extraEmoticonCost;

    @JsonProperty("ChargeExtraEmoticon")
    private boolean chargeExtraEmoticon;

    @JsonProperty("AddOnBreakDuration")
    private int addOnBreakDuration;

    @JsonProperty("EmailRequired")
    private boolean emailRequired;

    @JsonProperty("EmailMustBeVerified")
    private boolean emailMustBeVerified;

    @JsonProperty("BreakDuration")
    private int breakDuration;

    @JsonProperty("UpdateProfilePriorToFirstDeposit")
    private boolean updateProfilePriorToFirstDeposit;

    @JsonProperty("ShowPlayerTableSessionStats")
    private boolean showPlayerTableSessionStats;

    /**
     * Only the exact, case-sensitive string "False" turns the requirement off. Null, "false", "0"
     * or any other text all give true, so a payload without the key still requires verification.
     */
    public boolean isWithdrawalRequireVerification() {
        return !"False".equals(withdrawalRequireVerification);
    }

    public int getTimeToPlayFast() {
        return timeToPlayFast;
    }

    public int getTimeToPlayNormal() {
        return timeToPlayNormal;
    }

    public int getTimeToPlayHyper() {
        return timeToPlayHyper;
    }

    public boolean isEnablePoints() {
        return enablePoints;
    }

    public int getPlayMoneyGiven() {
        return playMoneyGiven;
    }

    public boolean isDisableCashier() {
        return disableCashier;
    }

    public int getVersion() {
        return version;
    }

    public String getWebSite() {
        return webSite;
    }

    public int getPort() {
        return port;
    }

    public String getPointsName() {
        return pointsName;
    }

    public String getEmailTemplates() {
        return emailTemplates;
    }

    public String getName() {
        return name;
    }

    public int getPointExchangeRatePoints() {
        return pointExchangeRatePoints;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getReinstallUrl() {
        return reinstallUrl;
    }

    public String getReinstallDate() {
        return reinstallDate;
    }

    public String getCurrencies() {
        return currencies;
    }

    public int getPointExchangeRateValue() {
        return pointExchangeRateValue;
    }

    public String getBanner1() {
        return banner1;
    }

    public String getBanner2() {
        return banner2;
    }

    public String getBannerMobile() {
        return bannerMobile;
    }

    /**
     * Declared apart from the other server fields but bound the same way; isEnablePoints reads it.
     */
    @JsonProperty("EnablePoints")
    private boolean enablePoints;

    /**
     * Client-side flags with no JSON key. Both start true, so the popup and welcome message show
     * until a caller turns them off through the setters.
     */
    private boolean showPopup = true;
    private boolean showWelcomeMessage = true;

    public void setShowPopup(boolean showPopup) {
        this.showPopup = showPopup;
    }

    public void setShowWelcomeMessage(boolean showWelcomeMessage) {
        this.showWelcomeMessage = showWelcomeMessage;
    }

    public boolean isShowWelcomeMessage() {
        return showWelcomeMessage;
    }

    public String getAddTextTournaments() {
        return addTextTournaments;
    }

    public String getAddLink() {
        return addLink;
    }

    public String getAddText() {
        return addText;
    }

    public String getWelcome() {
        return welcome;
    }

    public String getUrlLiveChat() {
        return urlLiveChat;
    }

    public String getUrlTOS() {
        return urlTOS;
    }

    public String getUrlWithdrawal() {
        return urlWithdrawal;
    }

    public String getUrlDeposit() {
        return urlDeposit;
    }

    public String getPopupBannerUrl() {
        return popupBannerUrl;
    }

    public String getPopupDescription() {
        return popupDescription;
    }

    public String getPopupTitle() {
        return popupTitle;
    }

    public int getPopupIdTournament() {
        return popupIdTournament;
    }

    public long getPopupExpiration() {
        return popupExpiration;
    }

    public long getPopupExpirationDate() {
        return popupExpirationDate;
    }

    public boolean isShowPopup() {
        return showPopup;
    }

    /**
     * Parses bannersString on each call and returns a new list. A parse error, or an
     * IllegalArgumentException such as from a missing string, gives Collections.emptyList(), which
     * is immutable. Callers that need to change the result must copy it first.
     */
    public List<BannerData> getBanners() {
        ObjectReader reader = JsonObjectMapper.getInstance().readerForListOf(BannerData.class);
        try {
            return reader.readValue(bannersString);
        } catch (JsonProcessingException | IllegalArgumentException e) {
            return Collections.emptyList();
        }
    }

    public int getBannersMobilesEvery() {
        return bannersMobilesEvery;
    }

    public String getLobbyClubLogo() {
        return lobbyClubLogo;
    }

    public String getTableClubLogo() {
        return tableClubLogo;
    }

    public String getClubDescription() {
        return clubDescription;
    }

    public String getClubName() {
        return clubName;
    }

    public int getTournamentBreakMinutes() { return tournamentBreakMinutes; }

    /**
     * From here on, many getters just read a field of skinSettingsData. They give that object's
     * default values until setSkinSettings is called.
     */
    public boolean areAccessLimitedTablesAtTop() {
        return skinSettingsData.accessLimitedTablesOnTop;
    }

    public boolean areHigherStakesTablesOnTop() {
        return skinSettingsData.higherStakesTablesOnTop;
    }

    public boolean isShopDialogEnabled() {
        return skinSettingsData.isShopDialogEnabled;
    }

    /**
     * Inverts the server's ChatDisabled flag; getChatConfig uses the same flag for its last
     * argument.
     */
    public boolean isChatEnabled() {
        return !this.chatDisabled;
    }

    public boolean isEnableLogoutAfterInactivity() { return skinSettingsData.isEnableLogoutAfterInactivity; }

    public boolean isClubEnabled() {
        return skinSettingsData.isClubEnabled;
    }

    public boolean shouldHoldemCardsBeNextToEachOther() {
        return skinSettingsData.shouldHoldemCardsBeNextToEachOther;
    }

    /**
     * Starts as a default instance, so the delegating getters don't fail before setSkinSettings
     * runs. The setter stores whatever object it gets, and those getters read it without a null
     * check.
     */
    private SkinSettingsData skinSettingsData = new SkinSettingsData();

    /**
     * Also starts as a default instance. Unlike the skin settings, getButtonColors checks it for
     * null before reading.
     */
    private SkinColorsData skinColorsData = new SkinColorsData();

    public boolean isEmailMustBeVerified() {
        return this.emailMustBeVerified;
    }

    public boolean isEmailRequired() {
        return this.emailRequired;
    }

    public boolean shouldHideCurrencySymbol() {
        return skinSettingsData.shouldHideCurrencySymbol;
    }

    public boolean shouldHavePlayNow() {
        return this.playNow;
    }

    public boolean shouldHaveRing() {
        return skinSettingsData.shouldHaveRing;
    }

    public boolean shouldHaveSitNGo() {
        return skinSettingsData.shouldHaveSitNGo;
    }

    public boolean shouldHaveSpinNGo() {
        return skinSettingsData.shouldHaveSpinNGo;
    }

    public boolean shouldHaveTournament() {
        return skinSettingsData.shouldHaveTournament;
    }

    public String getDefaultLanguage() {
        return skinSettingsData.defaultLanguage;
    }

    public boolean isBidKeyboardEnabled() {
        return skinSettingsData.enableBidKeyboard;
    }

    public int getLogoutInactivityTime() {
        return skinSettingsData.logoutInactivityTimeMinutes;
    }

    public boolean isSelfExclusion() {
        return this.selfExclusion;
    }

    public boolean isRakebackEnabled() {
        return skinSettingsData.rakebackEnabled;
    }

    /**
     * Converts the stored int on each call, so the result always matches the current raw value.
     */
    public TrustLevel getTrustLevel() {
        return TrustLevel.getByValue(this.trustLevel);
    }

    public boolean shouldHaveDeposit() {
        return skinSettingsData.shouldHaveDeposit;
    }

    public boolean shouldHaveWithdraw() {
        return skinSettingsData.shouldHaveWithdraw;
    }

    public boolean shouldHaveHistory() {
        return skinSettingsData.shouldHaveHistory;
    }

    public boolean shouldHaveTransfer() {
        return skinSettingsData.shouldHaveTransfer;
    }

    /**
     * Needs both the skin flag and the server's withdrawal verification setting. For example, a
     * payload with WithdrawalRequireVerification "False" hides verification whatever the skin
     * says.
     */
    public boolean shouldHaveVerify() {
        return skinSettingsData.shouldHaveVerify && this.isWithdrawalRequireVerification();
    }

    public boolean shouldHaveTournamentInfoTab() {
        return skinSettingsData.shouldHaveTournamentInfoTab;
    }

    public boolean shouldHavePlayersAndPrizesTab() {
        return skinSettingsData.shouldHavePlayersAndPrizesTab;
    }

    public boolean shouldHaveTournamentTablesTab() {
        return skinSettingsData.shouldHaveTournamentTablesTab;
    }

    public boolean shouldHaveTournamentStructureTab() {
        return skinSettingsData.shouldHaveTournamentStructureTab;
    }

    public boolean shouldHaveGiftsRakeBackTab() {
        return skinSettingsData.shouldHaveGiftsRakeBackTab;
    }

    /**
     * Reads only fbdEnabledList, which is set through setFbdEnabledList and not parsed here. It
     * returns false when that list is null or has no entry for the currency.
     */
    public boolean shouldHaveGiftsBonusesTab(int currencyId) {
        return isBonusEnabled(fbdEnabledList, currencyId);
    }

    public boolean shouldHaveGiftsTicketsTab() {
        return skinSettingsData.shouldHaveGiftsTicketsTab;
    }

    /**
     * Stores the list given, without copying it. parseRafEnabled does not call this, so the parsed
     * result must be passed in here by a caller.
     */
    public void setRafEnabledList(List<BonusEnabled> rafEnabledList) {
        this.rafEnabledList = rafEnabledList;
    }

    /**
     * The list stored here is the one shouldHaveGiftsBonusesTab searches; until this is called,
     * that method returns false for every currency.
     */
    public void setFbdEnabledList(List<BonusEnabled> fbdEnabledList) {
        this.fbdEnabledList = fbdEnabledList;
    }

    public boolean shouldShowCashierTabTitleLandscape() {
        return skinSettingsData.showCashierTabTitleLandscape;
    }

    public boolean shouldShowCashierTabTitlePortrait() {
        return skinSettingsData.showCashierTabTitlePortrait;
    }

    public boolean shouldShowLobbyTabTitlePortrait() {
        return skinSettingsData.showLobbyTabTitlePortrait;
    }

    public boolean shouldShowLobbyTabTitleLandscape() {
        return skinSettingsData.showLobbyTabTitleLandscape;
    }

    public boolean shouldShowTournamentTabTitleLandscape() {
        return skinSettingsData.showTournamentTabTitleLandscape;
    }

    public boolean shouldShowTournamentTabTitlePortrait() {
        return skinSettingsData.showTournamentTabTitlePortrait;
    }

    public boolean shouldShowGiftsTabTitlePortrait() {
        return skinSettingsData.showGiftsTabTitlePortrait;
    }

    public boolean shouldShowGiftsTabTitleLandscape() {
        return skinSettingsData.showGiftsTabTitleLandscape;
    }

    public boolean shouldShowForgotPassword() {
        return skinSettingsData.shouldShowForgotPassword;
    }

    public boolean shouldShowSignUp() {
        return skinSettingsData.shouldShowSignUp;
    }

    public List<LanguageData> getLanguages() {
        return skinSettingsData.languages;
    }

    public boolean isVersionBeta() {
        return skinSettingsData.isVersionBeta;
    }

    /**
     * A non-empty registrationUrl from the server wins. For null or empty, the skin's webSignUpUrl
     * is returned, which may itself be null.
     */
    public String getWebSignUpUrl() {
        if (this.registrationUrl != null && !this.registrationUrl.isEmpty()) {
            return this.registrationUrl;
        }
        return skinSettingsData.webSignUpUrl;
    }

    public String getTermsAndConditionsLink() {
        return skinSettingsData.termsAndConditionsLink;
    }

    public void setSkinSettings(SkinSettingsData skinSettingsData) {
        this.skinSettingsData = skinSettingsData;
    }

    public void setSkinColors(SkinColorsData skinColorsData) {
        this.skinColorsData = skinColorsData;
    }

    public boolean shouldShowTableInfo() {
        return skinSettingsData.showTableInfo;
    }

    public boolean shouldShowTermsAndConditions() {
        return skinSettingsData.showTermsAndConditions;
    }

    public boolean isShowPotWithRakeAmount() {
        return skinSettingsData.showPotWithRakeAmount;
    }

    public boolean isShowCurrencyIcon() {
        return skinSettingsData.showCurrencyIcon;
    }

    public boolean shouldShortenNumbers() {
        return skinSettingsData.shouldShortenNumbers;
    }

    public boolean shouldShowVerifiedStatus() {
        return skinSettingsData.shouldShowVerifiedStatus;
    }

    public boolean useBiometrics() {
        return skinSettingsData.useBiometrics;
    }

    public boolean shouldUseLocalAvatarUpload() {
        return skinSettingsData.useLocalAvatarUpload;
    }

    public boolean shouldUseServerAvatars() {
        return skinSettingsData.useServerAvatar;
    }

    public int getNumberOfServerAvatars() {
        return skinSettingsData.avatarCount;
    }

    public boolean isSitoutPlayerChatEnabled() {
        return this.sitoutPlayerChatEnabled;
    }

    public boolean isObserverChatEnabled() {
        return this.observerChatEnabled;
    }

    public boolean isLobbyChatEnabled() {
        return this.lobbyChatEnabled;
    }

    public boolean isLobbyChatEnabledAdminOnly() {
        return this.lobbyChatAdminOnly;
    }

    public String getStakeFilterSetting() {
        return this.stakeFilterSetting;
    }

    /**
     * Package-private and starts as an empty list; setStakesInfo replaces the reference rather
     * than copying items into it.
     */
    List<CurrencyStakesInfo> stakesInfo = new ArrayList<>();

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by later callers.
     */
    public List<CurrencyStakesInfo> getCurrencyStakeInfo() {
        return stakesInfo;
    }

    public void setStakesInfo(List<CurrencyStakesInfo> stakesInfo) {
        this.stakesInfo = stakesInfo;
    }

    /**
     * Builds a new LobbyFilterSettings on each call. It mixes two skin flags with one server flag,
     * so it shows the latest state of both sources.
     */
    public LobbyFilterSettings getLobbyFilterSettings() {
        return new
                LobbyFilterSettings(skinSettingsData.showPrivacyFilter, showPrivateTablesInMainLobby, skinSettingsData.isTileLobbyEnabled);
    }

    public boolean getEnableTablesCount() {
        return skinSettingsData.enableTableCount;
    }

    public boolean enableDemoTable() {
        return skinSettingsData.enableDemoTable;
    }

    public boolean getEnableRingCount() {
        return skinSettingsData.enableRingCount;
    }

    public boolean getEnableTournamentCount() {
        return skinSettingsData.enableTournamentCount;
    }

    public boolean getEnableIdlePlayersCount() {
        return skinSettingsData.enableIdlePlayersCount;
    }

    public boolean getEnableOnlinePlayersCount() {
        return skinSettingsData.enableOnlinePlayersCount;
    }

    public int getEmoticonDelayGlobal() {
        return emoticonDelayGlobal;
    }

    public int getEmoticonDelayPerPlayer() {
        return emoticonDelayPerPlayer;
    }

    public List<ContactData> getContacts() {
        return skinSettingsData.contacts;
    }

    /**
     * Scans the skin contacts in order and returns the first with contact id 7, or null when none
     * matches. Callers must handle null.
     */
    public ContactData getMessengerContact() {
        for (ContactData data : skinSettingsData.contacts) {
            if (data.getContactId() == 7) {
                return data;
            }
        }
        return null;
    }

    /**
     * ChatConfig takes "enabled" flags, so each server "disabled" flag is inverted. The arguments
     * go in this order: text, text bubble, emoticons, then overall chat.
     */
    public ChatConfig getChatConfig() {
        return new ChatConfig(!chatTextDisabled, !chatTextBubbleDisabled, !chatEmoticonsDisabled, !chatDisabled);
    }

    /**
     * Returns the boxed Boolean as stored in the skin settings.
     */
    public Boolean showLauncherLogo() {
        return skinSettingsData.showLauncherLogo;
    }

    /**
     * Passes both the skin settings and this object, so the shop config can read flags from both.
     * A new one is built on each call.
     */
    public ShopConfig getShopConfig() {
        return new ShopConfig(skinSettingsData, this);
    }

    public boolean shouldShowPrivateTablesInMainLobby() {
        return showPrivateTablesInMainLobby;
    }

    /**
     * Gives null, not an empty map, when the skin colors were set to null, so callers must check
     * the result.
     */
    public HashMap<String, ButtonColorsVariants> getButtonColors() {
        return skinColorsData != null ? skinColorsData.buttonColors : null;
    }

    public int getWebShopCurrency() { return webShopCurrency; }

    public boolean isEnableEmotikens() { return enableEmotikens; }

    public boolean isEnableEmojis() { return enableEmojis; }

    public boolean isEnableTickets() { return enableTickets; }

    public boolean isEnableCurrencyPackages() { return enableCurrencyPackages; }

    public boolean isEnableShopGoods() { return enableShopGoods; }

    /**
     * Parses the JSON text again on every call into a new list. readTree yields a tree whose
     * elements are walked in order, and each element is converted to a RakebackLevelStructure on
     * its own.
     */
    public List<RakebackLevelStructure> getRakebackLevelStructures() {
        List<RakebackLevelStructure> rakebackLevelList = new ArrayList<>();
        // Any failure is caught, including a missing string or an element that can't be converted.
        // Elements converted before the failure stay in the list, so the result may be partial
        // rather than empty.
        try {
            JsonNode tree = JsonObjectMapper.getInstance().readTree(rakebackLevelStructures);
            Iterator<JsonNode> nodeIterator = tree.elements();
            while (nodeIterator.hasNext()) {
                JsonNode rakebackLevelStructure = nodeIterator.next();
                if (rakebackLevelStructure != null) {
                    rakebackLevelList.add(JsonObjectMapper.getInstance().treeToValue(rakebackLevelStructure, RakebackLevelStructure.class));
                } else {
                    break;
                }
            }
            rakebackLevelList.size();
        } catch (Exception e) {
            PokerLog.w("SettingsData", "Error while parsing rakebackLevelStructures: " + e.getMessage());
        }
        return rakebackLevelList;
    }

    /**
     * Parses on each call and stores nothing; the result only affects gift tabs after it is passed
     * to setRafEnabledList.
     */
    public List<BonusEnabled> parseRafEnabled() {
        return parseBonusEnabled(rafEnabled);
    }

    /**
     * Bound from the FDBEnabled key; parseFbdEnabled reads it.
     */
    @JsonProperty("FDBEnabled")
    private String fbdEnabled;

    /**
     * Like parseRafEnabled: nothing is stored, and shouldHaveGiftsBonusesTab reads only what
     * setFbdEnabledList stored.
     */
    public List<BonusEnabled> parseFbdEnabled() {
        return parseBonusEnabled(fbdEnabled);
    }

    /**
     * Shared by both bonus parsers. Malformed JSON, or an IllegalArgumentException such as from a
     * null string, gives an immutable empty list rather than null.
     */
    private List<BonusEnabled> parseBonusEnabled(String bonusEnabled) {
        ObjectReader reader = JsonObjectMapper.getInstance().readerForListOf(BonusEnabled.class);
        try {
            return reader.readValue(bonusEnabled);
        } catch (JsonProcessingException | IllegalArgumentException e) {
            return Collections.emptyList();
        }
    }

    /**
     * The first entry whose currency id matches decides the answer, and later duplicates are
     * ignored. For example, entries (currency 1, disabled) then (currency 1, enabled) give false
     * for currency 1. Currency 2 with neither entry also gives false.
     */
    private boolean isBonusEnabled(List<BonusEnabled> bonusEnabledList, int currencyId) {
        if (bonusEnabledList != null) {
            for (BonusEnabled bonusEnabled : bonusEnabledList) {
                if (bonusEnabled.getCurrencyId() == currencyId) {
                    return bonusEnabled.isEnabled();
                }
            }
        }

        return false;
    }

    public String getPlayerPasswordRegex() {
        return playerPasswordRegex;
    }

    public String getPlayerPasswordRequirementsDescription() {
        return playerPasswordRequirementsDescription;
    }

    public int getExtraEmoticonCost() {
        return extraEmoticonCost;
    }

    public int getExtraBubbleCost() {
        return extraBubbleCost;
    }

    public boolean isChargeExtraEmoticon() {
        return chargeExtraEmoticon;
    }

    public int getAddOnBreakDuration() {
        return addOnBreakDuration;
    }

    /**
     * These setters let the client overwrite values that first came from the server payload.
     */
    public void setAddOnBreakDuration(int addOnBreakDuration) {
        this.addOnBreakDuration = addOnBreakDuration;
    }

    public int getBreakDuration() {
        return breakDuration;
    }

    public void setBreakDuration(int breakDuration) {
        this.breakDuration = breakDuration;
    }

    public boolean isUpdateProfilePriorToFirstDeposit() {
        return updateProfilePriorToFirstDeposit;
    }

    public void setUpdateProfilePriorToFirstDeposit(boolean updateProfilePriorToFirstDeposit) {
        this.updateProfilePriorToFirstDeposit = updateProfilePriorToFirstDeposit;
    }

    /**
     * Parses once, then returns the cached list, the same mutable instance each time, on every
     * later call. If the first parse fails, the empty or partial list is still cached, so the
     * method never parses again.
     */
    public List<BountySpellDescriptionModel> getBountySpellDescriptions() {
        if (bountySpellDescriptionsList != null) {
            return bountySpellDescriptionsList;
        }
        List<BountySpellDescriptionModel> bountySpellDescriptionList = new ArrayList<>();
        try {
            // readTree walks the elements of the JSON text in order and converts each one
            // separately. A failure stops the loop but keeps the elements already added.
            JsonNode tree = JsonObjectMapper.getInstance().readTree(bountySpellDescriptions);
            Iterator<JsonNode> nodeIterator = tree.elements();
            while (nodeIterator.hasNext()) {
                JsonNode bountySpellDescriptionStructure = nodeIterator.next();
                if (bountySpellDescriptionStructure != null) {
                    bountySpellDescriptionList.add(JsonObjectMapper.getInstance().treeToValue(bountySpellDescriptionStructure, BountySpellDescriptionModel.class));
                } else {
                    break;
                }
            }
            bountySpellDescriptionList.size();
        } catch (Exception e) {
            PokerLog.w("SettingsData", "Error while parsing BountySpellDescriptionModelStructure:", e);
        }

        // The cache is set after the try block, so a failed parse is cached the same way as a good
        // one.
        bountySpellDescriptionsList = bountySpellDescriptionList;
        return bountySpellDescriptionList;
    }

    public boolean shouldShowMessengerFab() {
        return skinSettingsData.showMessengerFab;
    }

    public boolean isSimpleRing() {
        return skinSettingsData.isSimpleRing;
    }

    /**
     * Delegates to a method rather than a field of the skin settings, so any logic in that method
     * applies here.
     */
    public ChipSliderMode getChipSliderMode() {
        return skinSettingsData.getChipSliderMode();
    }

    public boolean isTileLobbyEnabled() {
        return skinSettingsData.isTileLobbyEnabled;
    }

    public boolean isDepositTileGridEnabled() {
        return skinSettingsData.isDepositTileGridEnabled;
    }

    public boolean shouldShowBalanceInsteadOfCurrency() {
        return skinSettingsData.showBalanceInsteadOfCurrency;
    }

    /**
     * Cache for getFeatureBannerList; null means no parse has happened yet.
     */
    private List<FeatureBanner> featureBannerList;

    /**
     * Raw JSON text from the server, parsed at most once by getFeatureBannerList.
     */
    @JsonProperty("FeatureBanners")
    private String featureBannerListString;

    /**
     * Uses the same parse-and-cache pattern as getBountySpellDescriptions. The first call fixes
     * the result, even an empty one after a failure. Later calls return that same list instance.
     */
    public List<FeatureBanner> getFeatureBannerList() {
        if (featureBannerList != null) {
            return featureBannerList;
        }
        List<FeatureBanner> featureBanners = new ArrayList<>();
        try {
            JsonNode tree = JsonObjectMapper.getInstance().readTree(featureBannerListString);
            Iterator<JsonNode> nodeIterator = tree.elements();
            while (nodeIterator.hasNext()) {
                JsonNode featureBannerStructure = nodeIterator.next();
                if (featureBannerStructure != null) {
                    featureBanners.add(JsonObjectMapper.getInstance().treeToValue(featureBannerStructure, FeatureBanner.class));
                } else {
                    break;
                }
            }
            featureBanners.size();
        } catch (Exception e) {
            PokerLog.w("SettingsData", "Error while parsing FeatureBanners structure:", e);
        }

        // Assigned outside the try block so that failures are cached too and not parsed again on
        // each call.
        featureBannerList = featureBanners;
        return featureBanners;
    }

    public boolean onlyWebSiteLoginEnabled() {
        return skinSettingsData.onlyWebSiteLoginEnabled;
    }

    public boolean isUseTrueRakeback() {
        return useTrueRakeback;
    }

    public boolean isCasinoEnabled() {
        return isCasinoEnabled;
    }

    public boolean isHudEnabled() { return hudEnabled; }

    public boolean showOneChip() {
        return skinSettingsData.showOneChip;
    }

    public boolean shouldShowPlayerTableSessionStats() {
        return showPlayerTableSessionStats;
    }

    public boolean isCantobyteLogin() {
        return skinSettingsData.isCantobyteLogin;
    }

    /**
     * Both lists stay null until their setters are called. getRafEnabledList can therefore return
     * null, while isBonusEnabled treats null as "no currency enabled".
     */
    private List<BonusEnabled> fbdEnabledList;
    private List<BonusEnabled> rafEnabledList;

    public List<BonusEnabled> getRafEnabledList() {
        return rafEnabledList;
    }

    public boolean isShowAbout() {
        return skinSettingsData.showAbout;
    }

    public boolean isShowChangeSkin() {
        return skinSettingsData.showChangeSkin;
    }

    public boolean shouldShowChangePassword() {
        return skinSettingsData.shouldShowChangePassword;
    }

    public boolean showLeaderboard() {
        return skinSettingsData.showLeaderboard;
    }

    public String leaderboardLink() {
        return skinSettingsData.leaderboardLink;
    }

    public boolean showContactUs() {
        return skinSettingsData.showContactUs;
    }

    public boolean cardSortingEnabled() {
        return skinSettingsData.cardSortingEnabled;
    }

    public boolean showCashier() {
        return skinSettingsData.showCashier;
    }

    public boolean showCustomizeButtons() {
        return skinSettingsData.showCustomizeButtons;
    }

    public boolean shouldShowLegalUrlsInDrawer() {
        return skinSettingsData.shouldShowLegalUrlsInDrawer;
    }

    /**
     * Reads the same skin field as getTermsAndConditionsLink, so both always return the same
     * value.
     */
    public String termsAndConditionsLink() {
        return skinSettingsData.termsAndConditionsLink;
    }

    public String privacyPolicyUrl() {
        return skinSettingsData.privacyPolicyUrl;
    }

    public String responsibleGamingUrl() {
        return skinSettingsData.responsibleGamingUrl;
    }
}
