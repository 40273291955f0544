/*
 * Holds emoticon, emotiken and currency package lists, all empty by default, and is not a
 * Snapshot.
 */
package com.melsaro.lib.domain.model

import com.melsaro.lib.domain.model.packages.CurrencyPackage
import com.melsaro.lib.domain.model.packages.Emoticon
import com.melsaro.lib.domain.model.packages.Emotiken

@ConsistentCopyVisibility
data class PackagesSnapshot internal constructor(
    val emoticons      : List<Emoticon>        = emptyList(),
    val emotikens      : List<Emotiken>        = emptyList(),
    val currencyPackages : List<CurrencyPackage> = emptyList()
) {
    /**
     * Builds a new list by applying function to each emoticon in order. The snapshot is left
     * unchanged, so keeping the result needs copy(emoticons = ...).
     */
    fun updateEmoticons(function: (Emoticon) -> Emoticon): List<Emoticon> =
        emoticons.map(function).toList()

}
