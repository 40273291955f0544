/*
 * Immutable account settings; every field defaults to disabled or false.
 */
package com.melsaro.lib.domain.model.account

/**
 * Makes copy() internal, matching the constructor.
 */
@ConsistentCopyVisibility
data class Settings internal constructor(
    val bugReportingStatus: BugReporting = BugReporting.Disabled,
    val isChatBanned: Boolean = false,
    val isAutoMuckEnabled: Boolean = false,
    val isJumpToTableEnabled: Boolean = false,
)
