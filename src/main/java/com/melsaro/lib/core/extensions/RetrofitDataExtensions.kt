/*
 * Maps server responses, both REST models and websocket settings messages, onto the app's domain
 * snapshots. Each function is an extension on a snapshot and returns a copy with only its own
 * fields replaced. The receiver is never changed, so callers fold each response in by keeping the
 * returned value. In most mappings a null string becomes an empty string and a null list becomes
 * an empty list. Several settings fields arrive as JSON text and are decoded through the shared
 * json instance. fromTrbSummary only updates themes that are already loaded, so fromTrbThemes has
 * to run first.
 */
package com.melsaro.lib.core.extensions

import com.melsaro.lib.communication.retrofit.casino.ApiCasinoCategory
import com.melsaro.lib.communication.retrofit.casino.ApiCasinoCategoryAndGames
import com.melsaro.lib.communication.retrofit.casino.ApiCasinoLaunchUrl
import com.melsaro.lib.communication.retrofit.countries.ApiCountry
import com.melsaro.lib.communication.retrofit.player.sessions.hand.ApiHandSession
import com.melsaro.lib.communication.retrofit.player.sessions.table.ApiTableSession
import com.melsaro.lib.communication.retrofit.player.trb.themes.ApiTrbTheme
import com.melsaro.lib.communication.retrofit.player.trb.themesummary.ApiTrbThemeSummary
import com.melsaro.lib.communication.retrofit.themes.ApiTheme
import com.melsaro.lib.communication.retrofit.transaction.ApiTransaction
import com.melsaro.lib.communication.ws.response.data.WsBanner
import com.melsaro.lib.communication.ws.response.data.WsBonusEnabled
import com.melsaro.lib.communication.ws.response.data.WsBountySpellDescriptionModel
import com.melsaro.lib.communication.ws.response.data.WsCurrency
import com.melsaro.lib.communication.ws.response.data.WsFeatureBanner
import com.melsaro.lib.communication.ws.response.data.WsPerCurrencyInfo
import com.melsaro.lib.communication.ws.response.data.WsRakebackLevelStructure
import com.melsaro.lib.communication.ws.response.data.WsSettings
import com.melsaro.lib.communication.ws.response.data.WsSkinSettings
import com.melsaro.lib.domain.model.CasinoSnapshot
import com.melsaro.lib.domain.model.CountrySnapshot
import com.melsaro.lib.domain.model.CurrencySnapshot
import com.melsaro.lib.domain.model.PlayerSessionsSnapshot
import com.melsaro.lib.domain.model.SettingsSnapshot
import com.melsaro.lib.domain.model.ThemesSnapshot
import com.melsaro.lib.domain.model.TransactionsSnapshot
import com.melsaro.lib.domain.model.TrbSnapshot
import com.melsaro.lib.domain.model.casino.CasinoCategory
import com.melsaro.lib.domain.model.casino.CasinoCategoryAndGames
import com.melsaro.lib.domain.model.casino.CasinoGame
import com.melsaro.lib.domain.model.casino.StartedCasinoGame
import com.melsaro.lib.domain.model.country.Country
import com.melsaro.lib.domain.model.country.State
import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.playersessions.HandSession
import com.melsaro.lib.domain.model.playersessions.TableSession
import com.melsaro.lib.domain.model.settings.app.Banner
import com.melsaro.lib.domain.model.settings.app.BonusEnabled
import com.melsaro.lib.domain.model.settings.app.Contact
import com.melsaro.lib.domain.model.settings.app.EmoticonRedirectButton
import com.melsaro.lib.domain.model.settings.app.FeatureBanner
import com.melsaro.lib.domain.model.settings.app.FeatureBannerLocation
import com.melsaro.lib.domain.model.settings.app.RakebackLevel
import com.melsaro.lib.domain.model.settings.app.RakebackLevelStructure
import com.melsaro.lib.domain.model.settings.app.StakeFilterSettings
import com.melsaro.lib.domain.model.settings.login.Language
import com.melsaro.lib.domain.model.settings.tournament.BountySpellDescriptionModel
import com.melsaro.lib.domain.model.settings.tournament.SpellDescription
import com.melsaro.lib.domain.model.theme.Theme
import com.melsaro.lib.domain.model.transactions.Transaction
import com.melsaro.lib.domain.model.trb.PayoutSchedule
import com.melsaro.lib.domain.model.trb.RakebackHistory
import com.melsaro.lib.domain.model.trb.TrbTheme
import com.melsaro.lib.domain.model.trb.TrbThemeSummary
import com.melsaro.lib.util.json

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.decodeFromString

/**
 * Merges one WsSettings message into a copy of this snapshot and sets settingsValid. Fields
 * not named here keep their current values. Several inputs are JSON held in strings and are
 * decoded here; a malformed string makes decodeFromString throw, so no partial snapshot is
 * returned. A null string gives an empty list. withdrawalRequireVerification is false only for the
 * exact string "False"; null, "false" and any other value all give true.
 */
internal fun SettingsSnapshot.fromSettings(
    baseUrl: String,
    settings: WsSettings,
): SettingsSnapshot =
    this
        .copy(
            tableSettings =
                tableSettings.copy(
                    timeToPlayFast = settings.timeToPlayFast,
                    timeToPlayNormal = settings.timeToPlayNormal,
                    timeToPlayHyper = settings.timeToPlayHyper,
                    showPlayerTableSessionStats = settings.showPlayerTableSessionStats,
                ),
            loginSettings =
                loginSettings.copy(
                    welcomeMessage = settings.welcome.orEmpty(),
                    emailMustBeVerified = settings.emailMustBeVerified,
                    playerPasswordRegex = settings.playerPasswordRegex,
                    playerPasswordRequirementsDescription = settings.playerPasswordRequirementsDescription,
                    registrationUrl = settings.registrationUrl.orEmpty(),
                ),
            tournamentSettings =
                tournamentSettings.copy(
                    synchronizedBreakDuration = settings.tournamentBreakMinutes,
                    addOnBreakDuration = settings.addOnBreakDuration,
                    breakDuration = settings.breakDuration,
                    bountySpellDescriptions =
                        settings
                            .bountySpellDescriptions
                            ?.let { spellsJson ->
                                val descriptionsByKey =
                                    json.decodeFromString<HashMap<Int, WsBountySpellDescriptionModel>>(spellsJson)

                                // The Int keys of the decoded map are dropped, and only the values
                                // become models. The list order follows java.util.HashMap
                                // iteration, which need not match the order of the keys in the
                                // JSON text. Anything that depends on position should look up
                                // spellVariant instead of relying on the index.
                                descriptionsByKey.entries.map {
                                    // spellVariant is passed through unchanged. A null
                                    // spellDescriptionList becomes an empty list, so a variant is
                                    // kept even when it has no descriptions. Inside each
                                    // description, a null language, customName or description
                                    // becomes "".
                                    BountySpellDescriptionModel(
                                        spellVariant = it.value.spellVariant,
                                        spellDescriptions =
                                            it.value.spellDescriptionList?.map { spell ->
                                                SpellDescription(
                                                    language = spell.language.orEmpty(),
                                                    customName = spell.customName.orEmpty(),
                                                    description = spell.description.orEmpty(),
                                                )
                                            } ?: emptyList(),
                                    )
                                }
                            }.orEmpty(),
                ),
            appSettings =
                appSettings.copy(
                    lobbySettings =
                        appSettings.lobbySettings.copy(
                            popupSettings =
                                appSettings.lobbySettings.popupSettings.copy(
                                    popupBannerUrl = settings.popupBannerUrl.orEmpty(),
                                    popupDescription = settings.popupDescription.orEmpty(),
                                    popupTitle = settings.popupTitle.orEmpty(),
                                    popupTournamentId = settings.popupIdTournament,
                                    popupExpiration = settings.popupExpiration,
                                ),
                            clubSettings =
                                appSettings.lobbySettings.clubSettings.copy(
                                    lobbyClubLogo = settings.lobbyClubLogo.orEmpty(),
                                    tableClubLogo = settings.tableClubLogo.orEmpty(),
                                    clubDescription = settings.clubDescription.orEmpty(),
                                    clubName = settings.clubName.orEmpty(),
                                ),
                            skinConfiguration =
                                appSettings.lobbySettings.skinConfiguration.copy(
                                    stakeFilterSetting =
                                        settings
                                            .stakeFilterSetting
                                            ?.let { info ->
                                                json.decodeFromString(WsPerCurrencyInfo.serializer(), info).perCurrency?.entries?.map {
                                                    // The keys of perCurrency are not used; each entry's
                                                    // currencyId is taken from the value. If perCurrency
                                                    // is null, the safe calls leave null and the
                                                    // trailing orEmpty turns it into an empty list, so a
                                                    // valid JSON string with no perCurrency field also
                                                    // clears stakeFilterSetting. The six thresholds are
                                                    // copied unchanged, with no check that low, medium
                                                    // and high are in order.
                                                    StakeFilterSettings(
                                                        currencyId = it.value.currencyId,
                                                        low = it.value.low,
                                                        medium = it.value.medium,
                                                        high = it.value.high,
                                                        lowTournament = it.value.lowTournament,
                                                        medTournament = it.value.medTournament,
                                                        highTournament = it.value.highTournament,
                                                    )
                                                }
                                            }.orEmpty(),
                                    showPrivateTablesInMainLobby = settings.showPrivateTablesInMainLobby,
                                    rakebackLevelStructures =
                                        settings
                                            .rakebackLevelStructures
                                            ?.let { info ->
                                                json
                                                    .decodeFromString(
                                                        MapSerializer(String.serializer(), WsRakebackLevelStructure.serializer()),
                                                        info,
                                                    ).entries
                                                    .map { level ->
                                                        RakebackLevelStructure(
                                                            levels =
                                                                level.value.rakebackLevelList?.filterNotNull()?.map {
                                                                    // Null elements inside rakebackLevelList are removed
                                                                    // before mapping, and a missing list gives a
                                                                    // structure with no levels. For example, a list of
                                                                    // [level A, null, level B] yields two RakebackLevel
                                                                    // entries. The String keys of the outer map are
                                                                    // dropped, and currency comes from each value.
                                                                    // lastPayout and nextPayout default to "".
                                                                    RakebackLevel(
                                                                        name = it.name.orEmpty(),
                                                                        level = it.level,
                                                                        rakeForPromotion = it.rakeForPromotion,
                                                                        minRakeSubstrain = it.minRakeSubstrain,
                                                                        rewardPercentage = it.rewardPercentage,
                                                                    )
                                                                }.orEmpty(),
                                                            currency = level.value.currency,
                                                            lastPayout = level.value.lastPayout.orEmpty(),
                                                            nextPayout = level.value.nextPayout.orEmpty(),
                                                            payoutEvery = level.value.payoutEvery,
                                                        )
                                                    }
                                            }.orEmpty(),
                                    hudEnabled = settings.hudEnabled,
                                    trustLevel = settings.trustLevel,
                                ),
                        ),
                    chatSettings =
                        appSettings.chatSettings.copy(
                            chatDisabled = settings.chatDisabled,
                            chatEmoticonsDisabled = settings.chatEmoticonsDisabled,
                            chatTextBubbleDisabled = settings.chatTextBubbleDisabled,
                            sitoutPlayerChatEnabled = settings.sitoutPlayerChatEnabled,
                            observerChatEnabled = settings.observerChatEnabled,
                            lobbyChatEnabled = settings.lobbyChatEnabled,
                            lobbyChatAdminOnly = settings.lobbyChatAdminOnly,
                            emoticonDelayPerPlayer = settings.emoticonDelayPerPlayer,
                            emoticonDelayGlobal = settings.emoticonDelayGlobal,
                            extraEmoticonCost = settings.extraEmoticonCost,
                            extraBubbleCost = settings.extraBubbleCost,
                            chargeExtraEmoticon = settings.chargeExtraEmoticon,
                        ),
                    shopSettings =
                        appSettings.shopSettings.copy(
                            webShopCurrency = settings.webShopCurrency,
                            enableEmotikens = settings.enableEmotikens,
                            enableEmojis = settings.enableEmojis,
                            enableTickets = settings.enableTickets,
                            enableCurrencyPackages = settings.enableCurrencyPackages,
                            enableShopGoods = settings.enableShopGoods,
                        ),
                    bannerSettings =
                        appSettings.bannerSettings.copy(
                            featureBannerBaseUrl = settings.emailTemplates.orEmpty(),
                            featureBanners =
                                settings.featureBannerListString?.let {
                                    // Each banner path is joined to baseUrl by plain concatenation
                                    // with no separator added. With baseUrl "base/" and path
                                    // "a.png" the result is "base/a.png", but with baseUrl "base"
                                    // the result is "basea.png". version comes from
                                    // System.nanoTime(), so it is only comparable with other
                                    // nanoTime readings in the same process. Each banner reads its
                                    // own value.
                                    json
                                        .decodeFromString(
                                            ListSerializer(WsFeatureBanner.serializer()),
                                            it,
                                        ).map { banner ->
                                            FeatureBanner(
                                                bannerId = banner.bannerId.orEmpty(),
                                                banners = banner.banners.orEmpty().map { path -> baseUrl + path },
                                                language = banner.language.orEmpty(),
                                                description = banner.description.orEmpty(),
                                                errorCode = banner.errorCode,
                                                location = FeatureBannerLocation.from(banner.location),
                                                version = System.nanoTime(),
                                            )
                                        }
                                }.orEmpty(),
                            banners =
                                settings
                                    .bannersString
                                    ?.let {
                                        // Banners keep the order of the JSON array. position,
                                        // action, url and img default to "", while tournamentId is
                                        // passed through unchanged. Unlike feature banners, url
                                        // and img are not prefixed with baseUrl.
                                        json.decodeFromString(ListSerializer(WsBanner.serializer()), it).map { banner ->
                                            Banner(
                                                position = banner.position.orEmpty(),
                                                action = banner.action.orEmpty(),
                                                url = banner.url.orEmpty(),
                                                img = banner.img.orEmpty(),
                                                tournamentId = banner.tournamentId,
                                            )
                                        }
                                    }.orEmpty(),
                            bannersMobilesEvery = settings.bannersMobilesEvery,
                        ),
                    featuresSettings =
                        appSettings.featuresSettings.copy(
                            isSelfExclusionEnabled = settings.selfExclusion,
                            isTrueRakebackEnabled = settings.useTrueRakeback,
                            isCasinoEnabled = settings.isCasinoEnabled,
                            isPlayNowEnabled = settings.playNow,
                            rafBonuses =
                                settings
                                    .rafEnabled
                                    ?.let {
                                        // rafEnabled is JSON text holding a list of per-currency
                                        // flags, and each item maps to one BonusEnabled with no
                                        // merging or deduplication. If a currency appears twice in
                                        // the array, it appears twice in rafBonuses.
                                        json.decodeFromString(ListSerializer(WsBonusEnabled.serializer()), it).map { enabled ->
                                            BonusEnabled(
                                                currencyId = enabled.currencyId,
                                                isEnabled = enabled.isEnabled,
                                            )
                                        }
                                    }.orEmpty(),
                            fbdBonuses =
                                settings
                                    .fbdEnabled
                                    ?.let {
                                        // fbdEnabled has the same shape as rafEnabled but is
                                        // decoded on its own. The two lists can therefore name
                                        // different currencies, and a currency missing from one
                                        // list has no entry there at all rather than a false one.
                                        json.decodeFromString(ListSerializer(WsBonusEnabled.serializer()), it).map { enabled ->
                                            BonusEnabled(
                                                currencyId = enabled.currencyId,
                                                isEnabled = enabled.isEnabled,
                                            )
                                        }
                                    }.orEmpty(),
                        ),
                    updateProfilePriorToFirstDeposit = settings.updateProfilePriorToFirstDeposit,
                    withdrawalRequireVerification = settings.withdrawalRequireVerification != "False",
                ),
            settingsValid = true,
        )

/**
 * Replaces the whole theme list with the mapped input, in input order. A null list clears it
 * instead of keeping the previous themes. No other field of the snapshot is touched.
 */
internal fun ThemesSnapshot.fromThemes(themes: List<ApiTheme>?): ThemesSnapshot =
    this.copy(
        themes =
            themes?.map {
                // Text fields (archiveUrl, imageUrl, name, displayName, baseUrl) become "" when
                // null. version, the two flags and currencyId are copied as they are. imageUrl and
                // archiveUrl are not joined with baseUrl here; both are stored separately.
                Theme(
                    archiveUrl = it.archiveUrl.orEmpty(),
                    version = it.version,
                    imageUrl = it.imageUrl.orEmpty(),
                    name = it.name.orEmpty(),
                    displayName = it.displayName.orEmpty(),
                    isEnabled = it.isEnabled,
                    isPromoted = it.isPromoted,
                    baseUrl = it.baseUrl.orEmpty(),
                    currencyId = it.currencyId,
                )
            }.orEmpty(),
    )

/**
 * A currency is kept only when enabledCurrencies is non-null and contains its code. A null
 * enabledCurrencies therefore gives an empty list, and a currency with a null code is always
 * dropped. For example, currencies with codes USD, EUR and null, with enabledCurrencies ["EUR"],
 * give one Currency for EUR. The output keeps the order of currencies, not of enabledCurrencies.
 * Duplicate entries in currencies are both kept. hideSymbol and shortenNumbers are applied the
 * same way to every currency.
 */
internal fun CurrencySnapshot.fromCurrencies(
    currencies: List<WsCurrency>,
    enabledCurrencies: List<String>?,
    hideSymbol: Boolean,
    shortenNumbers: Boolean,
): CurrencySnapshot =
    this.copy(
        currencies =
            currencies
                .filter { enabledCurrencies?.contains(it.code) == true }
                .map { currency ->
                    Currency(
                        id = currency.id,
                        code = currency.code.orEmpty(),
                        name = currency.name.orEmpty(),
                        symbol = currency.symbol.orEmpty(),
                        addSymbolAfterValue = currency.addSymbolAfterValue,
                        multiplier = currency.multiplier,
                        numOfDecimal = currency.numOfDecimal,
                        depositMin = currency.depositMin,
                        depositMax = currency.depositMax,
                        withdrawMin = currency.withdrawMin,
                        withdrawMax = currency.withdrawMax,
                        iso = currency.iso.orEmpty(),
                        visibleToClient = currency.visibleToClient,
                        false,
                        hideSymbol = hideSymbol,
                        shortenNumbers = shortenNumbers,
                    )
                },
    )

/**
 * Merges skin settings into a copy of this snapshot and also sets settingsValid, so either
 * merge alone marks settings as received. The fields written here and in fromSettings do not
 * overlap, so the two can be applied in either order without one undoing the other.
 */
internal fun SettingsSnapshot.fromSkinSettings(skinSettings: WsSkinSettings): SettingsSnapshot =
    this.copy(
        tableSettings =
            tableSettings.copy(
                showOneChip = skinSettings.showOneChip,
                shouldHoldemCardsBeNextToEachOther = skinSettings.shouldHoldemCardsBeNextToEachOther,
                enableBidKeyboard = skinSettings.enableBidKeyboard,
                showTableInfo = skinSettings.showTableInfo,
                showPotWithRakeAmount = skinSettings.showPotWithRakeAmount,
                cardSortingEnabled = skinSettings.cardSortingEnabled,
                chipSliderMode = skinSettings.chipSliderMode,
                cardSortType = skinSettings.cardSortType,
            ),
        tournamentSettings =
            tournamentSettings.copy(
                shouldHaveTournamentInfoTab = skinSettings.shouldHaveTournamentInfoTab,
                shouldHavePlayersAndPrizesTab = skinSettings.shouldHavePlayersAndPrizesTab,
                shouldHaveTournamentTablesTab = skinSettings.shouldHaveTournamentTablesTab,
                shouldHaveTournamentStructureTab = skinSettings.shouldHaveTournamentStructureTab,
            ),
        loginSettings =
            loginSettings.copy(
                defaultLanguage = skinSettings.defaultLanguage,
                isVersionBeta = skinSettings.isVersionBeta,
                useBiometrics = skinSettings.useBiometrics,
                termsAndConditionsLink = skinSettings.termsAndConditionsLink.orEmpty(),
                showLauncherLogo = skinSettings.showLauncherLogo,
                shouldShowSignUp = skinSettings.shouldShowSignUp,
                shouldShowForgotPassword = skinSettings.shouldShowForgotPassword,
                showTermsAndConditions = skinSettings.showTermsAndConditions,
                languages =
                    skinSettings.languages
                        ?.map {
                            // A null languages list gives an empty list. A null languageId or
                            // languageName becomes "", so a language can end up with an empty id.
                            // isVisible is copied unchanged.
                            Language(
                                languageId = it.languageId.orEmpty(),
                                languageName = it.languageName.orEmpty(),
                                isVisible = it.isVisible,
                            )
                        }.orEmpty(),
                webSignUpUrl = skinSettings.webSignUpUrl.orEmpty(),
            ),
        appSettings =
            appSettings.copy(
                lobbySettings =
                    appSettings.lobbySettings.copy(
                        shouldHaveRing = skinSettings.shouldHaveRing,
                        shouldHaveSitNGo = skinSettings.shouldHaveSitNGo,
                        shouldHaveSpinNGo = skinSettings.shouldHaveSpinNGo,
                        shouldHaveTournament = skinSettings.shouldHaveTournament,
                        showTournamentTabTitlePortrait = skinSettings.showTournamentTabTitlePortrait,
                        showTournamentTabTitleLandscape = skinSettings.showTournamentTabTitleLandscape,
                        showLobbyTabTitleLandscape = skinSettings.showLobbyTabTitleLandscape,
                        showLobbyTabTitlePortrait = skinSettings.showLobbyTabTitlePortrait,
                        showGiftsTabTitlePortrait = skinSettings.showGiftsTabTitlePortrait,
                        showGiftsTabTitleLandscape = skinSettings.showGiftsTabTitleLandscape,
                        showCurrencyIcon = skinSettings.showCurrencyIcon,
                        isTileLobbyEnabled = skinSettings.isTileLobbyEnabled,
                        isSimpleRing = skinSettings.isSimpleRing,
                        showBalanceInsteadOfCurrency = skinSettings.showBalanceInsteadOfCurrency,
                        higherStakesTablesOnTop = skinSettings.higherStakesTablesOnTop,
                        accessLimitedTablesOnTop = skinSettings.accessLimitedTablesOnTop,
                    ),
                cashierSettings =
                    appSettings.cashierSettings.copy(
                        showTabTitlePortrait = skinSettings.showCashierTabTitlePortrait,
                        showTabTitleLandscape = skinSettings.showCashierTabTitleLandscape,
                        shouldHaveDeposit = skinSettings.shouldHaveDeposit,
                        shouldHaveWithdraw = skinSettings.shouldHaveWithdraw,
                        shouldHaveTransfer = skinSettings.shouldHaveTransfer,
                        shouldHaveHistory = skinSettings.shouldHaveHistory,
                        shouldHaveVerify = skinSettings.shouldHaveVerify,
                        isDepositTileGridEnabled = skinSettings.isDepositTileGridEnabled,
                    ),
                featuresSettings =
                    appSettings.featuresSettings.copy(
                        isShopDialogEnabled = skinSettings.isShopDialogEnabled,
                        isCantobyteLogin = skinSettings.isCantobyteLogin,
                        isClubEnabled = skinSettings.isClubEnabled,
                        shouldHaveGiftsRakeBackTab = skinSettings.shouldHaveGiftsRakeBackTab,
                        shouldHaveGiftsTicketsTab = skinSettings.shouldHaveGiftsTicketsTab,
                        showChangeSkin = skinSettings.showChangeSkin,
                        showAbout = skinSettings.showAbout,
                        showPrivacyFilter = skinSettings.showPrivacyFilter,
                        enableTableCount = skinSettings.enableTableCount,
                        enableRingCount = skinSettings.enableRingCount,
                        enableTournamentCount = skinSettings.enableTournamentCount,
                        enableIdlePlayersCount = skinSettings.enableIdlePlayersCount,
                        enableOnlinePlayersCount = skinSettings.enableOnlinePlayersCount,
                        showLeaderboard = skinSettings.showLeaderboard,
                        showCashier = skinSettings.showCashier,
                        showCustomizeButtons = skinSettings.showCustomizeButtons,
                        showMessengerFab = skinSettings.showMessengerFab,
                        showContactUs = skinSettings.showContactUs,
                        contacts =
                            skinSettings.contacts?.map {
                                // contactId is copied as is, while the name, URL and image default
                                // to "". A null contacts list gives an empty list, which replaces
                                // any contacts held before.
                                Contact(
                                    contactId = it.contactId,
                                    contactName = it.contactName.orEmpty(),
                                    contactUrl = it.contactUrl.orEmpty(),
                                    contactImage = it.contactImage.orEmpty(),
                                )
                            } ?: emptyList(),
                        shouldShowChangePassword = skinSettings.shouldShowChangePassword,
                        rakebackEnabled = skinSettings.rakebackEnabled,
                        emoticonRedirectButtons =
                            skinSettings.emoticonRedirectButtons?.map {
                                // A null emoticonRedirectButtons list gives an empty list, and
                                // null text fields become "". Further down, privacyPolicyUrl and
                                // responsibleGamingUrl are assigned without orEmpty, unlike
                                // leaderboardLink, so they keep whatever value the message
                                // carries.
                                EmoticonRedirectButton(
                                    displayValue = it.displayValue.orEmpty(),
                                    url = it.url.orEmpty(),
                                )
                            } ?: emptyList(),
                        shouldShowLegalUrlsInDrawer = skinSettings.shouldShowLegalUrlsInDrawer,
                        leaderboardLink = skinSettings.leaderboardLink.orEmpty(),
                        privacyPolicyUrl = skinSettings.privacyPolicyUrl,
                        responsibleGamingUrl = skinSettings.responsibleGamingUrl,
                    ),
                avatarSettings =
                    appSettings.avatarSettings.copy(
                        avatarCount = skinSettings.avatarCount,
                        useLocalAvatarUpload = skinSettings.useLocalAvatarUpload,
                        useServerAvatar = skinSettings.useServerAvatar,
                    ),
                shouldHideCurrencySymbol = skinSettings.shouldHideCurrencySymbol,
                shouldLogoutAfterInactivity = skinSettings.isEnableLogoutAfterInactivity,
                shouldShortenNumbers = skinSettings.shouldShortenNumbers,
                logoutInactivityTimeMinutes = skinSettings.logoutInactivityTimeMinutes,
                shouldShowVerifiedStatus = skinSettings.shouldShowVerifiedStatus,
                enableDemoTable = skinSettings.enableDemoTable,
                onlyWebSiteLoginEnabled = skinSettings.onlyWebSiteLoginEnabled,
            ),
        settingsValid = true,
    )

/**
 * Sorts transactions into seven lists by the category their transaction type belongs to;
 * BALANCE holds them all. A null input empties all seven lists rather than keeping the old ones.
 * The input is scanned once per list.
 */
internal fun TransactionsSnapshot.fromTransactions(transactions: List<ApiTransaction>?): TransactionsSnapshot =
    this.copy(
        balanceTransactions = transactions.inCategory(TransactionType.BALANCE),
        depositTransactions = transactions.inCategory(TransactionType.DEPOSITS),
        withdrawTransactions = transactions.inCategory(TransactionType.WITHDRAWALS),
        cashGamesTransactions = transactions.inCategory(TransactionType.CASH_GAMES),
        tournamentsTransactions = transactions.inCategory(TransactionType.TOURNAMENTS),
        casinoTransactions = transactions.inCategory(TransactionType.CASINO),
        extraTransactions = transactions.inCategory(TransactionType.EXTRA),
    )

/**
 * Each category filters the whole input on its own through belongsToCategory, so one transaction
 * can appear in several of the lists. Input order is kept within each list. A null input gives an
 * empty list, and each matching transaction is converted anew for every list it lands in.
 */
private fun List<ApiTransaction>?.inCategory(category: TransactionType): List<Transaction> =
    this?.filter { belongsToCategory(it.transactionType, category) }?.map(ApiTransaction::toTransaction).orEmpty()

/**
 * serverValue is the server's transaction type name, such as "Deposit".
 */
private fun ApiTransaction.toTransaction(): Transaction =
    Transaction(
        id = id,
        date = date,
        description = description,
        amount = amount,
        currencyId = currencyId,
        balance = balance,
        serverValue = transactionType,
    )

/**
 * A null list clears the table sessions. Null text fields become empty strings.
 */
internal fun PlayerSessionsSnapshot.fromTableSessions(tableSessions: List<ApiTableSession>?): PlayerSessionsSnapshot =
    this.copy(
        tableSessions =
            tableSessions?.map {
                // Output order matches the input order. id, memberId, the amounts, the table and
                // game fields, blind and handsPlayed are copied unchanged; only startedAt, endedAt
                // and tableName get a default. This replaces only tableSessions, so handSessions
                // stays as it was.
                TableSession(
                    id = it.id,
                    startedAt = it.startedAt.orEmpty(),
                    endedAt = it.endedAt.orEmpty(),
                    memberId = it.memberId,
                    inAmount = it.inAmount,
                    outAmount = it.outAmount,
                    sessionType = it.sessionType,
                    tableId = it.tableId,
                    tableName = it.tableName.orEmpty(),
                    currency = it.currency,
                    gameType = it.gameType,
                    limitType = it.limitType,
                    blind = it.blind,
                    handsPlayed = it.handsPlayed,
                )
            }.orEmpty(),
    )

/**
 * Replaces only handSessions; tableSessions is left as it was, so the two session lists can be
 * loaded in either order. A null list clears the hand sessions.
 */
internal fun PlayerSessionsSnapshot.fromHandSessions(handSessions: List<ApiHandSession>?): PlayerSessionsSnapshot =
    this.copy(
        handSessions =
            handSessions?.map {
                // cards is split on commas, and empty pieces are dropped before each piece goes to
                // cardFrom. For example, "x,,y," splits into ["x", "", "y", ""] and yields two
                // cards, and an empty string yields none. Pieces are not trimmed, so "x, y" passes
                // " y" with its leading space. mainPotWinners defaults to "".
                HandSession(
                    handId = it.handId,
                    cards = it.cards?.split(",")?.filter(String::isNotEmpty)?.map(::cardFrom) ?: emptyList(),
                    startedAt = it.startedAt.orEmpty(),
                    handBalance = it.handBalance,
                    currency = it.currency,
                    mainPotWinners = it.mainPotWinners.orEmpty(),
                    mainPot = it.mainPot,
                    sessionId = it.sessionId,
                )
            }.orEmpty(),
    )

/**
 * Builds fresh TrbTheme objects without passing trbThemeSummary, so each gets that parameter's
 * default. Any summary attached earlier by fromTrbSummary is therefore lost, and summaries must be
 * merged again after themes are reloaded. A null list clears all themes.
 */
fun TrbSnapshot.fromTrbThemes(trbThemes: List<ApiTrbTheme>?): TrbSnapshot =
    this.copy(
        trbThemes =
            trbThemes?.map { trbTheme ->
                TrbTheme(
                    id = trbTheme.id,
                    name = trbTheme.name.orEmpty(),
                    maxRakebackPercentage = trbTheme.maxRakebackPercentage,
                    payoutScheduleList =
                        trbTheme.payoutScheduleList?.map {
                            // min, max and multiplier are copied unchanged, and the schedule keeps
                            // the input order. There is no sorting and no check that the ranges do
                            // not overlap. A theme with a null payoutScheduleList gets an empty
                            // schedule.
                            PayoutSchedule(
                                min = it.min,
                                max = it.max,
                                multiplier = it.multiplier,
                            )
                        }.orEmpty(),
                    hasUnpaidRakebackHistory = trbTheme.hasUnpaidRakebackHistory,
                    isActive = trbTheme.isActive,
                )
            }.orEmpty(),
    )

/**
 * Attaches the summary to the theme whose id equals trbSummary.themeId and leaves every other
 * theme and its position as they were. If no loaded theme matches, the summary is discarded and
 * the same snapshot instance is returned.
 */
fun TrbSnapshot.fromTrbSummary(trbSummary: ApiTrbThemeSummary): TrbSnapshot {
    // find returns the first theme with a matching id, so if two themes share an id, only the
    // first is updated.
    val foundTrbTheme = trbThemes.find { it.id == trbSummary.themeId }
    // The list is copied into a new mutable list so the receiver's trbThemes is never modified,
    // even though one element is replaced below.
    val newTrbThemes = mutableListOf<TrbTheme>()
    newTrbThemes.addAll(trbThemes)
    // let runs only when a match was found. Without a match, control falls through to return this.
    foundTrbTheme?.let { trbTheme ->
        val index = trbThemes.indexOf(trbTheme)
        // indexOf finds the first element equal to the matched theme, which is the one find
        // returned, because any earlier equal element would have the same id and been found first.
        // Only that slot changes, so list order is kept.
        newTrbThemes[index] = trbTheme.fromTrbSummary(trbSummary)
        // Because let is inline, this return exits fromTrbSummary itself and not only the lambda,
        // so the line below runs only when there was no match.
        return this.copy(trbThemes = newTrbThemes)
    }
    // Returning the receiver unchanged, rather than a copy, lets a caller detect that nothing
    // matched by comparing references.
    return this
}

/**
 * Replaces trbThemeSummary as a whole rather than merging it, so fields from an earlier summary do
 * not survive. All numeric fields are copied unchanged. A null rakebackHistoryList gives an empty
 * history, and each entry keeps the input order.
 */
fun TrbTheme.fromTrbSummary(trbSummary: ApiTrbThemeSummary): TrbTheme =
    this.copy(
        trbThemeSummary =
            TrbThemeSummary(
                themeId = trbSummary.themeId,
                vpipPercentage = trbSummary.vpipPercentage,
                multiplier = trbSummary.multiplier,
                trbPercentage = trbSummary.trbPercentage,
                rakePaid = trbSummary.rakePaid,
                expectedRakeback = trbSummary.expectedRakeback,
                currencyId = trbSummary.currencyId,
                rakebackHistoryList =
                    trbSummary.rakebackHistoryList?.map {
                        // dateTimeFrom defaults to an empty string, while dateTimeTo is passed
                        // through as is.
                        RakebackHistory(
                            giftId = it.giftId,
                            dateTimeFrom = it.dateTimeFrom.orEmpty(),
                            dateTimeTo = it.dateTimeTo,
                            rakebackAmount = it.rakebackAmount,
                            currency = it.currency,
                            isPaid = it.isPaid,
                            isFallback = it.isFallback,
                            multiplier = it.multiplier,
                        )
                    }.orEmpty(),
            ),
    )

/**
 * A null list clears the categories. Null text fields become empty strings.
 */
fun CasinoSnapshot.fromCasinoCategories(casinoCategories: List<ApiCasinoCategory>?): CasinoSnapshot =
    this.copy(
        casinoCategories =
            casinoCategories?.map {
                // Categories keep the input order. orderInMainMenu and orderInTopMenu are copied
                // but not used for sorting here, so any ordering by them happens elsewhere.
                // integrator and imageUrl default to "".
                CasinoCategory(
                    id = it.id,
                    name = it.name.orEmpty(),
                    isShowInLobby = it.isShowInLobby,
                    isShowInMainMenu = it.isShowInMainMenu,
                    orderInMainMenu = it.orderInMainMenu,
                    isShowInTopMenu = it.isShowInTopMenu,
                    orderInTopMenu = it.orderInTopMenu,
                    isHighlighted = it.isHighlighted,
                    integrator = it.integrator.orEmpty(),
                    imageUrl = it.imageUrl.orEmpty(),
                )
            }.orEmpty(),
    )

/**
 * Writes only casinoCategoriesAndGames, which is separate from casinoCategories, so loading one
 * list never clears the other. A null input clears this list.
 */
fun CasinoSnapshot.fromCasinoCategoriesAndGames(casinoCategoriesAndGames: List<ApiCasinoCategoryAndGames>?): CasinoSnapshot =
    this.copy(
        casinoCategoriesAndGames =
            casinoCategoriesAndGames?.map {
                // A category with a null casinoGameList is kept with an empty game list rather
                // than dropped. Game name, gameCode and urlThumb default to "", and games keep the
                // input order.
                CasinoCategoryAndGames(
                    categoryName = it.categoryName.orEmpty(),
                    categoryId = it.categoryId,
                    integrator = it.integrator.orEmpty(),
                    isShowInMainMenu = it.isShowInMainMenu,
                    orderInMainMenu = it.orderInMainMenu,
                    casinoGameList =
                        it.casinoGameList?.map { game ->
                            CasinoGame(
                                name = game.name.orEmpty(),
                                gameCode = game.gameCode.orEmpty(),
                                urlThumb = game.urlThumb.orEmpty(),
                            )
                        }.orEmpty(),
                )
            }.orEmpty(),
    )

/**
 * Requires launchUrl, token and gameCode to be non-null. If any of them is null, the !! throws
 * NullPointerException, no snapshot is returned, and the caller's previous startedCasinoGame stays
 * in place. Only errorMsg may be missing, and it becomes "".
 */
fun CasinoSnapshot.fromCasinoLaunchUrl(launchUrl: ApiCasinoLaunchUrl): CasinoSnapshot =
    this.copy(
        startedCasinoGame =
            StartedCasinoGame(
                launchUrl = launchUrl.launchUrl!!,
                token = launchUrl.token!!,
                gameCode = launchUrl.gameCode!!,
                errorMsg = launchUrl.errorMsg.orEmpty(),
            ),
    )

/**
 * A null list clears the countries, and a country with null states gets an empty state list.
 * Country and state names and codes default to "". The order of countries and states follows the
 * input.
 */
fun CountrySnapshot.fromCountries(countries: List<ApiCountry>?): CountrySnapshot =
    this.copy(
        countries =
            countries?.map { country ->
                Country(
                    name = country.name.orEmpty(),
                    code = country.code.orEmpty(),
                    states =
                        country.states?.map { state ->
                            State(
                                name = state.name.orEmpty(),
                                code = state.code.orEmpty(),
                            )
                        }.orEmpty(),
                )
            }.orEmpty(),
    )
