/*
 * Turns websocket response data into domain snapshots and player models. Each extension on
 * AccountSnapshot or GatewaySnapshot returns a copy in which only the listed fields are replaced,
 * so anything it does not name keeps its earlier value. Null strings become empty strings and null
 * lists become empty mutable lists, so later code rarely needs null checks. Avatar addresses for
 * profiles, uploads and spell players all go through avatarUrl, with the base URL supplied by the
 * caller.
 */
package com.melsaro.lib.core.extensions

import com.melsaro.lib.communication.ws.response.data.WsAvatarUpload
import com.melsaro.lib.communication.ws.response.data.WsGatewaysInfo
import com.melsaro.lib.communication.ws.response.data.WsMemberProfile
import com.melsaro.lib.communication.ws.response.data.WsMemberProfilePreferences
import com.melsaro.lib.communication.ws.response.data.WsPaymentGateway
import com.melsaro.lib.communication.ws.response.data.WsSpellPlayer
import com.melsaro.lib.domain.model.AccountSnapshot
import com.melsaro.lib.domain.model.GatewaySnapshot
import com.melsaro.lib.domain.model.account.AccountProfileFormDetails
import com.melsaro.lib.domain.model.account.AccountStatus
import com.melsaro.lib.domain.model.account.BugReporting
import com.melsaro.lib.domain.model.account.PlayerColor
import com.melsaro.lib.domain.model.account.PlayerNote
import com.melsaro.lib.domain.model.gateway.GatewayTranslatableField
import com.melsaro.lib.domain.model.gateway.PaymentGateway
import com.melsaro.lib.domain.model.gateway.PaymentGatewayField
import com.melsaro.lib.domain.model.table.common.player.PlayerBountySpells
import com.melsaro.lib.domain.model.table.common.player.PlayerSpell
import com.melsaro.lib.domain.model.table.common.player.PlayerWithSpell
import com.melsaro.lib.domain.model.table.tournament.spell.BountySpellStatus
import com.melsaro.lib.domain.model.table.tournament.spell.BountySpellVariant
import java.util.Locale

internal fun avatarUrl(baseUrl: String, avatar: String): String = baseUrl + AVATAR_FOLDER + avatar

/**
 * Lowercasing ignores the device locale, and spaces become underscores. For example "New
 * Zealand" gives ".../new_zealand.png".
 */
internal fun countryUrl(country: String): String =
    "https://cdn.example/_images/_flags/${country.lowercase(Locale.ROOT).replace(" ", "_")}.png"

/**
 * Full profile refresh that rebuilds details, settings and the profile form from one response.
 * Notes, colors and form elements are replaced wholesale rather than merged, and missing
 * preference flags become false through the "== true" checks.
 */
internal fun AccountSnapshot.fromMemberProfile(memberProfile: WsMemberProfile, baseUrl: String): AccountSnapshot {
    // copy keeps every snapshot field that is not named here, and nested copy calls do the same
    // inside details and settings.
    return copy(
        details = details.copy(
            id = memberProfile.id,
            username = memberProfile.username.orEmpty(),
            email = memberProfile.email.orEmpty(),
            avatarUrl = avatarUrl(baseUrl, memberProfile.avatar.orEmpty()),
            state = memberProfile.state.orEmpty(),
            city = memberProfile.city.orEmpty(),
            country = memberProfile.country.orEmpty(),
            accountStatus = AccountStatus.from(memberProfile.status),
            userVerified = memberProfile.isVerified,
            forceChangePassword = memberProfile.isForceChangePassword,
            profileUpdated = memberProfile.isProfileUpdated,
            playerNotes = memberProfile
                .preferencesMessageData
                ?.playerNotes
                ?.map { (key, value) ->
                    val color = memberProfile.preferencesMessageData?.playerColors?.get(key) ?: "#EBEBEB"
                    // Notes take the color stored under the same player id, or #EBEBEB when none
                    // exists. A color without a note appears only in playerColors.
                    PlayerNote(playerId = key, note = value, colorArgb = color)
                }
                .orEmpty()
                .toMutableList(),
            playerColors = memberProfile
                .preferencesMessageData
                ?.playerColors
                ?.map { (key, value) -> PlayerColor(playerId = key, colorArgb = value) }
                .orEmpty()
                .toMutableList()
        ),
        settings = settings.copy(
            bugReportingStatus = BugReporting.from(memberProfile.bugReportingStatus),
            isChatBanned = memberProfile.isChatBan,
            isAutoMuckEnabled = memberProfile.preferencesMessageData?.isAutoMuck == true,
            isJumpToTableEnabled = memberProfile.preferencesMessageData?.isJumpToTable == true
        ),
        accountProfileFormDetails = memberProfile
            .profileFormElements
            ?.map {
                // One entry per form element in server order; a null element list leaves the form
                // list empty.
                AccountProfileFormDetails(
                    name = it.name.orEmpty(),
                    isReadOnly = it.isReadOnly,
                    isMandatory = it.isMandatory,
                    regex = it.regex.orEmpty(),
                    hint = it.hint.orEmpty()
                )
            }
            .orEmpty()
            .toMutableList()
    )
}

/**
 * Partial refresh for a preferences-only response: it touches notes, colors, auto-muck and
 * jump-to-table and leaves the rest of details and settings as they were. Unlike the profile path,
 * the two flags are assigned directly with no "== true" fallback.
 */
internal fun AccountSnapshot.fromMemberProfilePreferences(memberProfilePreferences: WsMemberProfilePreferences): AccountSnapshot {
    // Notes and colors are rebuilt from this response alone, so a player missing from it loses any
    // earlier note or color.
    return copy(
        details = details.copy(
            playerNotes = memberProfilePreferences
                .playerNotes
                ?.map { (key, value) ->
                    val color = memberProfilePreferences.playerColors?.get(key) ?: "#EBEBEB"
                    // Same note and color pairing and "#EBEBEB" fallback as the profile path, and
                    // the two must stay in step. For example, notes {"7": "tight"} with no colors
                    // gives PlayerNote("7", "tight", "#EBEBEB").
                    PlayerNote(playerId = key, note = value, colorArgb = color)
                }
                .orEmpty()
                .toMutableList(),
            playerColors = memberProfilePreferences
                .playerColors
                ?.map { (key, value) -> PlayerColor(playerId = key, colorArgb = value) }
                .orEmpty()
                .toMutableList()
        ),
        settings = settings.copy(
            isAutoMuckEnabled = memberProfilePreferences.isAutoMuck,
            isJumpToTableEnabled = memberProfilePreferences.isJumpToTable
        )
    )
}

/**
 * Updates only the avatar address and its approval flag after an upload; a null filename still
 * yields a URL ending at the avatar folder.
 */
internal fun AccountSnapshot.fromAvatarUpload(avatarUpload: WsAvatarUpload, baseUrl: String): AccountSnapshot {
    return copy(
        details = details.copy(
            avatarUrl = avatarUrl(baseUrl, avatarUpload.avatarFilename.orEmpty()),
            isAvatarApproved = avatarUpload.isApproved
        )
    )
}

/**
 * Rebuilds both gateway lists on every call: a missing deposit or withdraw response empties that
 * list instead of keeping the old one.
 */
internal fun GatewaySnapshot.fromGatewaysInfo(gatewaysInfo: WsGatewaysInfo): GatewaySnapshot {
    // The same mapper serves both directions, so deposit and withdraw gateways share one model.
    return copy(
        deposits = createPaymentGatewayData(gatewaysInfo.depositResponse?.depositGateways),
        withdraws = createPaymentGatewayData(gatewaysInfo.withdrawResponse?.withdrawGateways)
    )
}

/**
 * Maps server gateways in their received order; a null input gives an empty mutable list. Every
 * translatable text is a list of language id and value pairs, with nulls in either part turned
 * into "".
 */
private fun createPaymentGatewayData(gateways: List<WsPaymentGateway>?): MutableList<PaymentGateway> {
    return gateways
        ?.map { gateway ->
            PaymentGateway(
                name = gateway.name.orEmpty(),
                displayName = gateway.displayName?.map {
                    // Display name in each language the server sent; callers choose the language
                    // themselves.
                    GatewayTranslatableField(
                        languageId = it.langId.orEmpty(),
                        value = it.value.orEmpty()
                    )
                }.orEmpty().toMutableList(),
                currencyId = gateway.currencyId,
                trustLevel = gateway.trustLevel,
                onlyVerified = gateway.onlyVerified,
                showAmountField = gateway.showAmountField,
                showSubmit = gateway.showSubmit,
                submitUrl = gateway.submitUrl.orEmpty(),
                logo = gateway.logo.orEmpty(),
                description = gateway.description?.map {
                    // Localized description texts, mapped the same way as the display name.
                    GatewayTranslatableField(
                        languageId = it.langId.orEmpty(),
                        value = it.value.orEmpty()
                    )
                }.orEmpty().toMutableList(),
                paymentGatewayFieldData = gateway.paymentGatewayFieldData?.map {
                    // One input field of the gateway form. Hints are localized like the other
                    // texts, and a null values list becomes empty.
                    PaymentGatewayField(
                        fieldName = it.fieldName.orEmpty(),
                        hints = it.hints?.map { field ->
                            GatewayTranslatableField(
                                languageId = field.langId.orEmpty(),
                                value = field.value.orEmpty()
                            )
                        }.orEmpty().toMutableList(),
                        regex = it.regex.orEmpty(),
                        typeOfView = it.typeOfView.orEmpty(),
                        required = it.required,
                        shouldCacheIt = it.shouldCacheIt,
                        isAmountField = it.isAmountField,
                        inputType = it.inputType.orEmpty(),
                        values = it.values.orEmpty().toMutableList()
                    )
                }.orEmpty().toMutableList(),
                amountFieldHints = gateway.amountFieldHints?.map { field ->
                    GatewayTranslatableField(
                        languageId = field.langId.orEmpty(),
                        value = field.value.orEmpty()
                    )
                }.orEmpty().toMutableList(),
                openInBrowser = gateway.openInBrowser
            )
        }
        .orEmpty()
        .toMutableList()
}

/**
 * Builds a player with spell state. A missing bounty spell is mapped as variant 0 and status 0
 * through the enum from functions, with an empty target list. earnedSpells, by contrast, stays
 * null when the server omits it, so readers must handle null there.
 */
internal fun WsSpellPlayer.toPlayerSpell(baseUrl: String): PlayerWithSpell {
    return PlayerWithSpell(
        playerId = playerId,
        isAffected = isAffected,
        isInvolvedInSpellExecution = isInvolvedInSpellExecution,
        hasUsedImmunity = hasUsedImmunity,
        name = name,
        chips = chips,
        avatar = avatarUrl(baseUrl, avatar.orEmpty()),
        playerSpells = PlayerBountySpells(
            bountySpell = PlayerSpell(
                spellVariant = BountySpellVariant.from(playerSpells?.bountySpell?.spellVariant ?: 0),
                status = BountySpellStatus.from(playerSpells?.bountySpell?.status ?: 0),
                useSpellAgainst = playerSpells?.bountySpell?.useSpellAgainst ?: listOf()
            ),
            earnedSpells = playerSpells?.earnedSpells?.map {
                // Earned spells pass variant and status straight to from, with no 0 default; only
                // a null useSpellAgainst is replaced, by an empty list.
                PlayerSpell(
                    spellVariant = BountySpellVariant.from(it.spellVariant),
                    status = BountySpellStatus.from(it.status),
                    useSpellAgainst = it.useSpellAgainst ?: listOf()
                )
            }
        )
    )
}

/**
 * Ends in a slash so that avatarUrl can append the filename directly.
 */
private const val AVATAR_FOLDER = "avatar/"
