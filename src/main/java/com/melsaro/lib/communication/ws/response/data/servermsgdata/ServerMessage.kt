/*
 * Models one server message as a kotlinx.serialization data class whose JSON keys map onto these
 * properties through SerialName. Every property has a default, so a message missing any key still
 * decodes. type() maps msgType to a response type, and errorType() picks which field carries the
 * error code.
 */
package com.melsaro.lib.communication.ws.response.data.servermsgdata

import com.melsaro.lib.communication.ws.response.WsServerMessageResponseType
import com.melsaro.lib.communication.ws.response.data.WsTicket
import com.melsaro.lib.domain.model.notification.ErrorType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys take these defaults: numbers become 0, lists and objects become null, IsPrivate
 * becomes false, but ForceUpdate becomes true.
 */
@Serializable
data class ServerMessage(
    @SerialName("Date") val date: String? = null,
    @SerialName("MsgTypeLog") val msgTypeLog: String? = null,
    @SerialName("IsPrivate") val isPrivate: Boolean = false,
    @SerialName("MsgType") val msgType: Int = 0,
    @SerialName("Value") val value: Long = 0L,
    @SerialName("Value2") val value2: Long = 0L,
    @SerialName("Value3") val value3: Long = 0L,
    @SerialName("Text") val text: String? = null,
    @SerialName("Text2") val text2: String? = null,
    @SerialName("IdPlayer") val idPlayer: Int = 0,
    @SerialName("IdTable") val idTable: Int = 0,
    @SerialName("IdTournament") val idTournament: Int = 0,
    @SerialName("Values") val values: List<Long?>? = null,
    @SerialName("Info") val tableInformation: TableInformationData? = null,
    @SerialName("Cards") val cardDataList: List<CardData?>? = null,
    @SerialName("AllCards") val allCardDataList: List<CardData?>? = null,
    @SerialName("CommunityCardsR2T1") val communityCardsR2T1: List<CardData?>? = null,
    @SerialName("CommunityCardsR2T2") val communityCardsR2T2: List<CardData?>? = null,
    @SerialName("CardsR2T") val cardsR2T: List<CardData?>? = null,
    @SerialName("Pots") val potDetailsList: List<PotDetailData>? = null,
    @SerialName("Pot") val potData: PotData? = null,
    @SerialName("PlayerData") val playerData: PlayerData? = null,
    @SerialName("ErrorCode") val errorCode: Int = 0,
    @SerialName("ForceUpdate") val isForceUpdate: Boolean = true,
    @SerialName("EmoticensPackages") val emotikenPackages: List<EmotikenPackageData?>? = null,
    @SerialName("JackPotWinnersTable") val jackpotWinners: List<JackpotWinnerData?>? = null,
    @SerialName("Tickets") val tickets: List<WsTicket?>? = null,
    @SerialName("CurrencyPackages") val currencyPackages: List<CurrencyPackageData?>? = null,
    @SerialName("SeventyTwoInfo") val seventyTwoInfoList: List<SeventyTwoData?>? = null
) {

    // This is internal, so only this module can call it; WsServerMessageResponseType.from does the
    // lookup.
    internal fun type() = WsServerMessageResponseType.from(msgType)

    // Without a positive error code, the error is carried in value.
    fun errorType(): ErrorType {
        // For example, errorCode 0 with value 12 gives 12, and errorCode 5 with value 12 gives 5.
        // A negative errorCode also falls back to value, and toInt() keeps only the low 32 bits of
        // that Long.
        val code = when {
            errorCode > 0 -> errorCode
            else -> value.toInt()
        }
        // ErrorType.from resolves whichever code was chosen, including 0 when both sources are
        // zero.
        return ErrorType.from(code)
    }
}
