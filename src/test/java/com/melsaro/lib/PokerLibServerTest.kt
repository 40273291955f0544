package com.melsaro.lib

import com.melsaro.lib.data.pkrlib.DeviceInfo
import com.melsaro.lib.data.pkrlib.PokerConfiguration
import com.melsaro.lib.data.pkrlib.PokerLibData
import com.melsaro.lib.data.request.ws.Filters
import com.melsaro.lib.data.request.ws.WsBidRequest
import com.melsaro.lib.data.request.ws.WsBuyChipsRequest
import com.melsaro.lib.data.request.ws.WsGetTablesRequest
import com.melsaro.lib.data.request.ws.WsJoinTableRequest
import com.melsaro.lib.data.request.ws.WsTakeSeatRequest
import com.melsaro.lib.domain.Storage
import com.melsaro.lib.domain.model.account.BalanceType
import com.melsaro.lib.domain.model.connection.SocketState
import com.melsaro.lib.domain.model.table.common.PlayerOnTurn
import com.melsaro.lib.core.extensions.findAnyTable
import com.melsaro.lib.logger.LogSink
import gameserver.GameServer
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * lib's jobs through its own classes against the stand-in game server: the login chain (settings
 * over HTTP, game token, socket connect, CONNECT_RESPONSE and APP_READY_TO_USE) and a hand at a
 * ring table.
 */
class PokerLibServerTest {

    /**
     * Storage that keeps nothing: every get returns the caller's default and every put is dropped,
     * so the lib sees no saved values.
     */
    private object NoStorage : Storage {
        override fun getBoolean(key: String, defValue: Boolean) = defValue
        override fun putBoolean(key: String, value: Boolean) = Unit
        override fun getInt(key: String, defValue: Int) = defValue
        override fun putInt(key: String, value: Int) = Unit
        override fun getString(key: String, defValue: String?) = defValue
        override fun putString(key: String, value: String?) = Unit
        override fun getLong(key: String, defValue: Long) = defValue
        override fun putLong(key: String, value: Long) = Unit
    }

    /**
     * Log sink that drops every message.
     */
    private object Silent : LogSink {
        override fun v(tag: String, msg: String) = Unit
        override fun d(tag: String, msg: String) = Unit
        override fun d(tag: String, msg: String, tr: Throwable) = Unit
        override fun i(tag: String, msg: String) = Unit
        override fun w(tag: String, msg: String) = Unit
        override fun w(tag: String, msg: String, tr: Throwable) = Unit
        override fun e(tag: String, msg: String) = Unit
        override fun e(tag: String, msg: String, tr: Throwable) = Unit
    }

    /**
     * Set in startServerAndLib before each test.
     */
    private lateinit var server: GameServer
    private val pokerLib = PokerLib()

    @Before
    fun startServerAndLib() {
        // Port 0 for both HTTP and WebSocket lets the server take free ports, so tests do not
        // collide on fixed ones.
        server = GameServer.start(0, 0)
        pokerLib.start(PokerLibData(DeviceInfo("client", "device", "guid-1", "2.5.2.378"), NoStorage, false, Silent))
        // Points the already started lib at this test's server; it must come after start.
        pokerLib.updateServerParams(PokerConfiguration(server.baseUrl(), "skin", 1000L, 3))
    }

    @After
    fun stop() {
        // The lib is closed before the server it talks to.
        pokerLib.close()
        server.close()
    }

    /**
     * Blocks until the flow holds a value that meets condition and returns that value; as a
     * StateFlow replays its current value, a condition already true returns at once, and after 20
     * s withTimeout throws and fails the test.
     */
    private fun <T> StateFlow<T>.await(condition: (T) -> Boolean): T =
        runBlocking { withTimeout(20_000) { first(condition) } }

    @Test
    fun loginEndsLoggedInWithTheAccountLoaded() {
        val repository = pokerLib.apiRepository
        repository.requestSettings()
        repository.settingsSnapshot.await { it.settingsValid }
        assertEquals(listOf("USD", "EUR"), repository.currencySnapshot.value.currencies.map { it.code })

        repository.login("demo", "demo1234")

        // Three waits in turn: logged in, socket connected, then a cash balance, which is awaited
        // on its own since the first two can hold before any balance is present.
        repository.accountSnapshot.await { it.isLoggedIn }
        repository.connectionSnapshot.await { it.state is SocketState.Connected }
        val account = repository.accountSnapshot.await { account -> account.balances.any { it.type == BalanceType.Cash } }
        assertEquals("demo", account.details.username)
        assertFalse(account.isLoggingIn)
        assertEquals(100_000L, account.balances.single { it.currencyId == 1 && it.type == BalanceType.Cash }.value)
    }

    @Test
    fun wrongPasswordEndsTheLoginWithoutASocket() {
        val repository = pokerLib.apiRepository
        repository.requestSettings()
        repository.settingsSnapshot.await { it.settingsValid }

        repository.login("demo", "wrong")

        // Waits for the login to end either way, then checks it failed and the socket never
        // connected.
        repository.accountSnapshot.await { !it.isLoggingIn }
        assertFalse(repository.accountSnapshot.value.isLoggedIn)
        assertTrue(repository.connectionSnapshot.value.state is SocketState.Unavailable)
    }

    /**
     * The same login chain as the first test, stopping once the socket is Connected, without
     * waiting for balances.
     */
    private fun logIn() {
        val repository = pokerLib.apiRepository
        repository.requestSettings()
        repository.settingsSnapshot.await { it.settingsValid }
        repository.login("demo", "demo1234")
        repository.connectionSnapshot.await { it.state is SocketState.Connected }
    }

    @Test
    fun aHandAtARingTablePlaysThroughToItsEnd() {
        logIn()
        val repository = pokerLib.apiRepository
        val summaries = repository.summarySnapshot
        // Asks for ring tables (tableType 1) and waits until table 101 is in the summary.
        repository.sendRequest(WsGetTablesRequest(1, Filters(tableType = 1)))
        summaries.await { summary -> summary.rings.any { it.details.id == 101 } }

        repository.sendRequest(WsJoinTableRequest(101))
        // findAnyTable may return null until the table is known, hence the ?. and the comparison
        // with true.
        summaries.await { summary -> summary.findAnyTable(101)?.players?.isNotEmpty() == true }
        repository.sendRequest(WsTakeSeatRequest(101, 1))
        // Table 101 is present after the earlier waits; this waits until one of its players is
        // this account.
        summaries.await { summary -> summary.findAnyTable(101)!!.players.any { it.isMe } }
        repository.sendRequest(WsBuyChipsRequest(101, 0, 1_000L))

        // Check or call on each of my turns until a hand has ended.
        var answered: PlayerOnTurn? = null
        // Every summary emitted is mapped to table 101 and tested by first. A turn is answered
        // once: the identity check skips the same PlayerOnTurn object in later summaries. The bid
        // is minimumBet, never below 0, so a check when nothing is owed and a call otherwise. The
        // loop ends when previousHandNumber is no longer 0, that is, a hand has finished, or fails
        // after 30 s.
        val ended = runBlocking {
            withTimeout(30_000) {
                summaries.map { it.findAnyTable(101)!! }.first { table ->
                    val onTurn = table.playerOnTurn
                    if (onTurn != null && onTurn.isMe && onTurn !== answered) {
                        answered = onTurn
                        repository.sendRequest(WsBidRequest(101, table.handNumber, maxOf(onTurn.minimumBet, 0L)))
                    }
                    table.previousHandNumber != 0
                }
            }
        }

        val me = ended.players.single { it.isMe }
        val house = ended.players.single { !it.isMe }
        // Chips only move between the two players: both bought 1_000, so the total stays 2_000
        // whoever won; a 20-chip win gives 1_020 and 980.
        assertEquals(1_000L + 1_000L, me.funds + house.funds)
        // Waits for the account's chips-on-table balance in currency 1 to match this player's
        // table funds.
        val account = repository.accountSnapshot.await { account ->
            account.balances.any { it.currencyId == 1 && it.type == BalanceType.CashOnTable && it.value == me.funds }
        }
        // Cash fell by exactly the buy-in: 100_000 - 1_000 = 99_000.
        assertEquals(100_000L - 1_000L, account.balances.single { it.currencyId == 1 && it.type == BalanceType.Cash }.value)
    }
}
