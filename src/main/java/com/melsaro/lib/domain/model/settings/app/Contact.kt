/*
 * Immutable contact entry whose id defaults to 0 and whose strings default to empty.
 */
package com.melsaro.lib.domain.model.settings.app

@ConsistentCopyVisibility
data class Contact internal constructor(
    val contactId: Int = 0,
    val contactName: String = "",
    val contactUrl: String = "",
    val contactImage: String = ""
)
