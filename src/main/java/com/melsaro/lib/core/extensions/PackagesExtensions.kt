/*
 * Rebuilds parts of a PackagesSnapshot held in a MutableStateFlow from websocket data. Each change
 * goes through update, so it is applied to the latest snapshot even when other writers race.
 * Emoticons, emotikens and currency packages are replaced as whole lists of mapped domain objects,
 * while updateEmoticon rewrites only the matching entries.
 */
package com.melsaro.lib.core.extensions

import com.melsaro.lib.communication.ws.response.data.WsEmoticonInfo
import com.melsaro.lib.communication.ws.response.data.servermsgdata.CurrencyPackageData
import com.melsaro.lib.communication.ws.response.data.servermsgdata.EmotikenPackageData
import com.melsaro.lib.domain.model.PackagesSnapshot
import com.melsaro.lib.domain.model.packages.Emoticon
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

fun MutableStateFlow<PackagesSnapshot>.createEmoticons(
    emoticons: List<WsEmoticonInfo>
) {
    update { current ->
        current.copy(
            emoticons = emoticons.map(WsEmoticonInfo::toDomain).toMutableList()
        )
    }
}

fun MutableStateFlow<PackagesSnapshot>.createEmotikens(
    emotikens: List<EmotikenPackageData?>?
) {
    // A null list gives an empty list, and null entries are dropped: for example, [a, null] maps
    // to a single package.
    update { current ->
        current.copy(
            emotikens = emotikens
                ?.filterNotNull()
                ?.map(EmotikenPackageData::toDomain)
                ?.toMutableList()
                ?: mutableListOf()
        )
    }
}

fun MutableStateFlow<PackagesSnapshot>.createCurrencyPackages(
    currencyPackages: List<CurrencyPackageData?>?
) {
    update { current ->
        current.copy(
            currencyPackages = currencyPackages
                ?.filterNotNull()
                ?.map(CurrencyPackageData::toDomain)
                ?.toMutableList()
                ?: mutableListOf()
        )
    }
}

fun MutableStateFlow<PackagesSnapshot>.updateEmoticon(
    emoticonId: Int,
    function: (Emoticon) -> Emoticon
) = update {
    it.copy(emoticons = it.emoticons.map { e ->
        if (e.id == emoticonId)
            // Runs for every emoticon with that id, and update may call it again if it retries.
            // With no match, the new list equals the old one.
            function(e)
        else
            e
    }.toMutableList())
}
