/*
 * Immutable account state held as a Snapshot: profile details, settings, balances, GIF and text
 * emoticons, profile form details, level status and two login flags.
 */
package com.melsaro.lib.domain.model

import com.melsaro.lib.core.repository.data.Snapshot
import com.melsaro.lib.domain.model.account.AccountProfileFormDetails
import com.melsaro.lib.domain.model.account.Balance
import com.melsaro.lib.domain.model.account.Details
import com.melsaro.lib.domain.model.account.PlayerLevelStatus
import com.melsaro.lib.domain.model.account.Settings
import com.melsaro.lib.domain.model.packages.Emoticon

/**
 * copy() stays internal like the constructor, so only this module can create or change a snapshot.
 * The defaults give a not-logged-in, not-logging-in state with empty lists.
 */
@ConsistentCopyVisibility
data class AccountSnapshot internal constructor(
    val details: Details = Details(),
    val settings: Settings = Settings(),
    val balances: List<Balance> = emptyList(),
    val gifEmoticons: List<Emoticon> = emptyList(),
    val textEmoticons: List<Emoticon> = emptyList(),
    val accountProfileFormDetails: List<AccountProfileFormDetails> = emptyList(),
    val playerLevelStatus: List<PlayerLevelStatus> = emptyList(),
    val isLoggedIn: Boolean = false,
    val isLoggingIn: Boolean = false,
) : Snapshot
