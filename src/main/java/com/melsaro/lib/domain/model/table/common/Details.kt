/*
 * Declares the table details that each subclass must supply: identity, texts, name colour, type,
 * variant, limit, speed, stakes, currency, R2T flag and an optional question. Two derived
 * properties build on them: hasDescription is true when either description text is non-empty.
 */
package com.melsaro.lib.domain.model.table.common

import com.melsaro.lib.domain.model.currency.Currency

abstract class Details {
    abstract val id: Int
    abstract val name: String
    abstract val description: String
    abstract val descriptionExtended: String
    abstract val nameColor: TableNameColor
    abstract val type: TableType

    abstract val variant: TableVariant
    abstract val limit: TableLimit
    abstract val gameSpeed: GameSpeed

    abstract val smallBlind: Long
    abstract val ante: Long

    abstract val currency: Currency
    abstract val isEnabledR2T: Boolean

    abstract val askQuestion: AskQuestion?

    val hasDescription: Boolean
        get() = description.isNotEmpty() || descriptionExtended.isNotEmpty()

    /**
     * Twice the small blind, so a small blind of 50 gives 100.
     */
    val bigBlind: Long
        get() = smallBlind * 2
}
