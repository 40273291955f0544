/*
 * Applies account-related server messages to the shared poker snapshot. Profile, preference,
 * avatar and level messages rewrite the account state, gateways info rewrites the gateway state,
 * and the result of a password change, ID submission, self-exclusion, transfer or withdraw becomes
 * a notification. Each handler reads pokerSnapshot.mutable again on every call and makes either
 * one state update or one notification. The handlers keep no state of their own, so callers need
 * no particular call order. State is changed through the flow update function, which can rerun its
 * transform if another writer changed the value in the meantime. For that reason the transforms
 * only build copies of the current value.
 */
package com.melsaro.lib.communication.handlers

import com.melsaro.lib.communication.ws.response.data.WsAvatarUpload
import com.melsaro.lib.communication.ws.response.data.WsGatewaysInfo
import com.melsaro.lib.communication.ws.response.data.WsMemberProfile
import com.melsaro.lib.communication.ws.response.data.WsMemberProfilePreferences
import com.melsaro.lib.communication.ws.response.data.WsPlayerLevelStatus
import com.melsaro.lib.communication.ws.response.data.servermsgdata.ServerMessage
import com.melsaro.lib.core.extensions.myId
import com.melsaro.lib.core.extensions.sendNotification
import com.melsaro.lib.core.extensions.fromAvatarUpload
import com.melsaro.lib.core.extensions.fromGatewaysInfo
import com.melsaro.lib.core.extensions.fromMemberProfile
import com.melsaro.lib.core.extensions.fromMemberProfilePreferences
import com.melsaro.lib.core.repository.RepositoryImpl
import com.melsaro.lib.domain.model.account.PlayerLevelStatus
import com.melsaro.lib.domain.model.notification.ErrorType
import com.melsaro.lib.domain.model.notification.NotificationType
import kotlinx.coroutines.flow.update

class WsAccountMessageHandler(repository: RepositoryImpl) {

    /**
     * The only field. Every handler reaches the mutable account, gateway and notification state
     * through this snapshot taken from the repository.
     */
    private val pokerSnapshot = repository.pokerSnapshot

    fun handleMemberProfile(memberProfile: WsMemberProfile) {
        val pokerMutableSnapshot = pokerSnapshot.mutable
        // baseUrl is read from the mutable snapshot at call time and passed to fromMemberProfile
        // together with the profile.
        pokerMutableSnapshot.accountSnapshot.update { currentAccountSnapshot ->
            currentAccountSnapshot.fromMemberProfile(
                memberProfile,
                pokerMutableSnapshot.baseUrl
            )
        }
    }

    fun handleMemberPreference(memberProfilePreferences: WsMemberProfilePreferences) {
        val pokerMutableSnapshot = pokerSnapshot.mutable
        pokerMutableSnapshot.accountSnapshot.update { currentAccountSnapshot ->
            currentAccountSnapshot.fromMemberProfilePreferences(memberProfilePreferences)
        }
    }

    fun handleAvatarUploadResponse(avatarUpload: WsAvatarUpload) {
        val pokerMutableSnapshot = pokerSnapshot.mutable
        // Like the profile handler, the avatar result needs the current baseUrl as well as the
        // upload data.
        pokerMutableSnapshot.accountSnapshot.update { currentAccountSnapshot ->
            currentAccountSnapshot.fromAvatarUpload(
                avatarUpload,
                pokerMutableSnapshot.baseUrl
            )
        }
    }

    fun handleGatewaysInfo(gatewaysInfo: WsGatewaysInfo) {
        val pokerMutableSnapshot = pokerSnapshot.mutable
        // Gateway info goes to gatewaySnapshot and leaves the account state untouched.
        pokerMutableSnapshot.gatewaySnapshot.update { currentGatewaySnapshot ->
            currentGatewaySnapshot.fromGatewaysInfo(gatewaysInfo)
        }
    }

    fun handlePlayerLevelStatus(playerLevelStatus: WsPlayerLevelStatus) {
        val pokerMutableSnapshot = pokerSnapshot.mutable
        // Status for any other player is dropped. playerId is converted with toInt and compared
        // with myId() of the current account snapshot. For example, a message for player 42 while
        // myId is 7 returns without a change. This check reads the account state before update
        // runs, not inside the transform.
        if (playerLevelStatus.playerId.toInt() != pokerMutableSnapshot.accountSnapshot.myId()) return

        // The level list is upserted, keyed by currencyId. There is at most one status per
        // currency, as long as the list had no duplicates to begin with.
        pokerMutableSnapshot.accountSnapshot.update { currentAccountSnapshot ->
            val index = currentAccountSnapshot.playerLevelStatus
                .indexOfFirst { it.currencyId == playerLevelStatus.currencyId }

            // Every field of the stored status is copied from the message, so a matching entry is
            // replaced whole rather than merged.
            val updated = PlayerLevelStatus(
                currencyId = playerLevelStatus.currencyId,
                level = playerLevelStatus.level,
                progress = playerLevelStatus.progress,
                currentLevelAmount = playerLevelStatus.currentLevelAmount,
                nextLevelAmount = playerLevelStatus.nextLevelAmount,
                rakebackPaidAmount = playerLevelStatus.rakebackPaidAmount,
                rewardPercentageNextLevel = playerLevelStatus.rewardPercentageNextLevel,
                rewardPercentage = playerLevelStatus.rewardPercentage,
                playerId = playerLevelStatus.playerId,
                totalRakebackEarned = playerLevelStatus.totalRakebackEarned,
                isPromotion = playerLevelStatus.isPromotion
            )

            // Example: with statuses for currencies [1, 3], a message for currency 3 replaces
            // index 1 in place. A message for currency 5 is appended, giving three entries. The
            // order of existing entries never changes.
            val newStatuses = if (index >= 0) {
                currentAccountSnapshot.playerLevelStatus.toMutableList().apply {
                    this[index] = updated
                }
            } else {
                currentAccountSnapshot.playerLevelStatus + updated
            }

            currentAccountSnapshot.copy(playerLevelStatus = newStatuses)
        }
    }

    /**
     * Only a value of exactly 1 counts as success. Any other value, including 0, reports a failed
     * password change.
     */
    fun handlePasswordChanged(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.notificationSnapshot.sendNotification(
            NotificationType.ChangePassword(
                success = messageResponse.value == 1L
            )
        )
    }

    fun handleSetReferral(messageResponse: ServerMessage) {
    }

    /**
     * Uses the same rule as the password result: value 1 is success and anything else is failure.
     */
    fun handleAccountGobIdSubmit(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.notificationSnapshot.sendNotification(
            NotificationType.SubmitGovId(
                success = messageResponse.value == 1L
            )
        )
    }

    fun handleSelfExclude(messageResponse: ServerMessage) {
        val pokerMutableSnapshot = pokerSnapshot.mutable
        // Unlike the password and ID results, success here comes from errorCode being 0, not from
        // value. A null text is sent as an empty message.
        pokerMutableSnapshot.notificationSnapshot.sendNotification(
            NotificationType.SelfExclude(
                success = messageResponse.errorCode == 0,
                message = messageResponse.text.orEmpty()
            )
        )
    }

    /**
     * The daily limit and the amount already sent come from value and value3. The notification is
     * sent whatever the error code, and errorCode only selects its error type.
     */
    fun handleTransferMoney(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.notificationSnapshot.sendNotification(
            NotificationType.TransferMoney(
                dailyLimit = messageResponse.value,
                youAlreadySent = messageResponse.value3,
                errorType = ErrorType.from(messageResponse.errorCode),
                message = messageResponse.text.orEmpty()
            )
        )
    }

    /**
     * The transaction number is in value, the web-view flag in value2 (1 means open it) and its url
     * in text2. errorCode is mapped separately, so one notification carries both a flag and an error
     * type.
     */
    fun handleWithdraw(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.notificationSnapshot.sendNotification(
            NotificationType.Withdraw(
                transactionNumber = messageResponse.value,
                shouldOpenWebView = messageResponse.value2 == 1L,
                url = messageResponse.text2.orEmpty(),
                errorType = ErrorType.from(messageResponse.errorCode),
                message = messageResponse.text.orEmpty()
            )
        )
    }
}
