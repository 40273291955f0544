/*
 * Feeds raw WebSocket JSON text to WsMessageHandler, which writes through RepositoryImpl into a
 * PokerSnapshot that the tests read back. frame puts a payload under a key equal to its Response
 * name, and serverMsg wraps one or more entries in a ServerMsg array. Most tests first seed the
 * state the frame under test needs: enabled currencies in the configuration, then CurrenciesInfo,
 * then the member profile and a table summary.
 */
package com.melsaro.lib.communication.handlers

import com.melsaro.lib.communication.ws.core.WsManager
import com.melsaro.lib.core.repository.RepositoryImpl
import com.melsaro.lib.core.repository.data.PokerSnapshot
import com.melsaro.lib.domain.model.account.BalanceType
import com.melsaro.lib.domain.model.notification.ErrorType
import com.melsaro.lib.domain.model.notification.NotificationType
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

class WsMessageHandlerTest {

    /**
     * JUnit builds a new instance per test, so each test starts from an empty snapshot.
     */
    private val snapshot = PokerSnapshot()
    /**
     * The two-argument callback given to RepositoryImpl does nothing.
     */
    private val handler = WsMessageHandler(RepositoryImpl(WsManager(), snapshot) { _, _ -> })

    /**
     * frame("MemberProfile", "{...}") gives {"Response":"MemberProfile","MemberProfile":{...}}.
     */
    private fun frame(name: String, payload: String) = """{"Response":"$name","$name":$payload}"""

    /**
     * serverMsg(a, b) gives a ServerMsg frame whose payload is [a,b].
     */
    private fun serverMsg(vararg entries: String) = frame("ServerMsg", entries.joinToString(",", "[", "]"))

    private val usd = """{"Id":1,"Code":"USD","Name":"US Dollar","Symbol":"$","Multiplier":100,"IsVisibleToClient":true}"""

    @Test
    fun framesAreDispatchedByTheirResponseName() {
        // USD is enabled in the configuration before the CurrenciesInfo frame, which the
        // assertions then read back.
        snapshot.mutable.configurationSnapshot.update { it.copy(enabledCurrencies = listOf("USD")) }

        handler.handle(frame("CurrenciesInfo", "[$usd]"))
        handler.handle(frame("MemberProfile", """{"Id":7,"Username":"alice"}"""))

        assertEquals(listOf("USD"), snapshot.currencySnapshot.value.currencies.map { it.code })
        assertEquals(7, snapshot.accountSnapshot.value.details.id)
        assertEquals("alice", snapshot.accountSnapshot.value.details.username)
    }

    @Test
    fun unknownNamesAndFramesWithoutPayloadAreDropped() {
        handler.handle(frame("NoSuchResponse", """{"Id":7}"""))
        // Names MemberProfile but carries no payload key.
        handler.handle("""{"Response":"MemberProfile"}""")

        // The account id stays at its default 0, so neither frame changed it.
        assertEquals(0, snapshot.accountSnapshot.value.details.id)
    }

    @Test
    fun connectResponseWithLoginErrorEndsTheLogin() {
        // A login in progress is seeded so the test can see the error end it.
        snapshot.mutable.accountSnapshot.update { it.copy(isLoggingIn = true) }

        // MsgType 2001 with ErrorCode 11 must map to LOGIN_WRONG_PASSWORD, with Text carried as
        // the message.
        handler.handle(serverMsg("""{"MsgType":2001,"ErrorCode":11,"Text":"Wrong password"}"""))

        val notification = snapshot.notificationSnapshot.value.type as NotificationType.Error
        assertEquals(ErrorType.LOGIN_WRONG_PASSWORD, notification.errorType)
        assertEquals("Wrong password", notification.message)
        assertFalse(snapshot.accountSnapshot.value.isLoggingIn)
        assertFalse(snapshot.accountSnapshot.value.isLoggedIn)
    }

    @Test
    fun playerTurnChangeFillsPlayerOnTurn() {
        snapshot.mutable.configurationSnapshot.update { it.copy(enabledCurrencies = listOf("USD")) }
        handler.handle(frame("CurrenciesInfo", "[$usd]"))
        handler.handle(frame("MemberProfile", """{"Id":7,"Username":"alice"}"""))
        handler.handle(frame("TableSummary", """{"Id":3,"Name":"Oak","Currency":1,"Blind":10,"Limit":1,"Type":1,"Variant2":1,"Speed":1,"MaxPlayers":2}"""))
        // Table info for hand 5 with two players; player 7 has the profile's id, so it is this
        // account.
        handler.handle(
            serverMsg(
                """{"MsgType":0,"IdTable":3,"Info":{"Id":3,"HandNumber":5,"Players":[""" +
                    """{"Id":7,"Name":"alice","Money":1000,"Rank":0,"Status":1},""" +
                    """{"Id":8,"Name":"house","Money":900,"Rank":1,"Status":1}]}}"""
            )
        )

        // Turn change for player 7, traced by the assertions: Value 20 is the minimum bet, Value2
        // 40 the minimum raise, Value3 1000 the maximum raise; Values[0] 980 the balance, [1] 10
        // already bet, [3] 30 the pot, [4] 20 the highest bet, [6] 1 the bring-in flag.
        handler.handle(
            serverMsg("""{"MsgType":21,"IdTable":3,"IdPlayer":7,"Value":20,"Value2":40,"Value3":1000,"Values":[980,10,0,30,20,15,1,0,-1]}""")
        )

        val table = snapshot.summarySnapshot.value.rings.single().table!!
        val onTurn = table.playerOnTurn!!
        assertEquals(7, table.currentPlayerTurn)
        assertEquals(7, onTurn.playerId)
        assertTrue(onTurn.isMe)
        assertEquals(20L, onTurn.minimumBet)
        assertEquals(40L, onTurn.minimumRaise)
        assertEquals(1000L, onTurn.maximumRaise)
        assertEquals(980L, onTurn.playerBalance)
        assertEquals(10L, onTurn.playerAlreadyBet)
        assertEquals(30L, onTurn.pot)
        assertEquals(20L, onTurn.theHighestBet)
        assertTrue(onTurn.isBringIn)
        // The turn's start time must be set to a positive value.
        assertNotNull(table.players.single { it.id == 7 }.playerTurnStarted.takeIf { it > 0 })
    }

    @Test
    fun emotikenPackageBoughtSetsTheCashAndEmotikenBalances() {
        // A second currency with id 255 and multiplier 1.
        val emo = """{"Id":255,"Code":"EMO","Name":"Emotikens","Symbol":"E","Multiplier":1,"IsVisibleToClient":true}"""
        snapshot.mutable.configurationSnapshot.update { it.copy(enabledCurrencies = listOf("USD", "EMO")) }
        handler.handle(frame("CurrenciesInfo", "[$usd,$emo]"))
        // Two 1003 messages set player 7's balances: 100000 in currency 1 and 0 in currency 255.
        handler.handle(
            serverMsg(
                """{"MsgType":1003,"IdPlayer":7,"Value":100000,"Value2":1,"Values":[1]}""",
                """{"MsgType":1003,"IdPlayer":7,"Value":0,"Value2":255,"Values":[1]}"""
            )
        )

        // MsgType 155 with ErrorCode 0: Value 10 becomes the currency-255 balance and Value2 99900
        // the cash balance, so 100 cash units were spent.
        handler.handle(serverMsg("""{"MsgType":155,"ErrorCode":0,"Value":10,"Value2":99900,"Value3":1}"""))

        val balances = snapshot.accountSnapshot.value.balances
        assertEquals(99_900L, balances.single { it.currencyId == 1 && it.type == BalanceType.Cash }.value)
        assertEquals(10L, balances.single { it.currencyId == 255 }.value)
    }
}
