package com.melsaro.mobilepoker.app_compose.compose.screen.table

import android.content.res.Resources
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.melsaro.lib.domain.model.account.BalanceType
import com.melsaro.lib.domain.model.table.Table
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.StandInServer
import com.melsaro.mobilepoker.app_compose.allNodes
import com.melsaro.mobilepoker.app_compose.app.repository
import com.melsaro.mobilepoker.app_compose.click
import com.melsaro.mobilepoker.app_compose.clickAfter
import com.melsaro.mobilepoker.app_compose.clickStartingWith
import com.melsaro.mobilepoker.app_compose.clickablesAfter
import com.melsaro.mobilepoker.app_compose.compose.appmain.MainActivity
import com.melsaro.mobilepoker.app_compose.isShown
import com.melsaro.mobilepoker.app_compose.isTappable
import com.melsaro.mobilepoker.app_compose.logInToTheLobby
import com.melsaro.mobilepoker.app_compose.scrollListWith
import com.melsaro.mobilepoker.app_compose.settle
import com.melsaro.mobilepoker.app_compose.startMainActivity
import com.melsaro.mobilepoker.app_compose.tap
import com.melsaro.mobilepoker.app_compose.texts
import com.melsaro.mobilepoker.app_compose.typeInto
import com.melsaro.mobilepoker.app_compose.waitForShown
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The ring table's jobs against the stand-in game server, reached from the lobby as a user does:
 * a seat, the buy-in and a hand played to its showdown; a player's HUD; the draw at the five-card
 * draw table; sitting out, coming back and leaving; the table chat; the waiting list of a full table.
 */
@RunWith(RobolectricTestRunner::class)
class TableComposeTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer()
    }

    @After
    fun stopServer() {
        server.close()
    }

    private fun MainActivity.table(id: Int): Table? =
        repository.summarySnapshot.value.rings.single { it.details.id == id }.table

    private fun MainActivity.oak(): Table? = table(101)

    private fun MainActivity.openOak() {
        logInToTheLobby()
        click("Oak")
        assertTrue(texts().toString(), waitForShown("House"))
    }

    /** Taps the chair after the house player's and buys in with what the dialog offers. */
    private fun MainActivity.takeASeatAndBuyIn(tableId: Int = 101) {
        clickAfter("House")
        assertTrue(texts().toString(), waitForShown(getString(R.string.add_chips)))
        click(getString(android.R.string.ok))
        assertTrue(texts().toString(), settle { table(tableId)?.players?.singleOrNull { it.isMe }?.funds == 1_000L })
    }

    /** Checks, or calls, on each of my turns until the condition holds; false if it never does. */
    private fun MainActivity.checkOrCallUntil(condition: () -> Boolean): Boolean {
        val fold = getString(R.string.fold)
        val check = getString(R.string.check)
        val end = System.currentTimeMillis() + 240_000
        while (System.currentTimeMillis() < end) {
            settle { isShown(fold) || condition() }
            if (condition()) return true
            if (isShown(fold)) {
                val before = texts()
                clickStartingWith(if (isTappable(check)) check else "Call ")
                settle { texts() != before }
            }
        }
        return false
    }

    private fun won(): String? = texts().firstOrNull { it.contains(" won ") }

    /** The settings and chat icons down the table's top right corner. */
    private fun cornerIcons(): List<SemanticsNode> = clickablesAfter { it.startsWith("Hand id") }
        .filter { it.boundsInWindow.left > Resources.getSystem().displayMetrics.widthPixels / 2 }
        .sortedBy { it.boundsInWindow.top }

    private fun MainActivity.leaveTableFromTheMenu() {
        cornerIcons().first().tap()
        click(getString(R.string.leave_table_text))
    }

    @Test
    fun aBoughtInSeatPlaysAHandToItsShowdown() {
        val activity = startMainActivity()
        activity.openOak()
        activity.takeASeatAndBuyIn()

        // Check, or call, on each of my turns until the hand is won.
        assertTrue(texts().toString(), activity.checkOrCallUntil { won() != null })

        // Nobody folds, so the hand goes to a showdown over the whole board, which names the hand.
        assertTrue(won(), won()!!.contains("won with a"))
        assertEquals(5, activity.oak()!!.cards.size)
        assertTrue(settle { activity.oak()!!.players.sumOf { it.funds } == 2_000L })
    }

    @Test
    fun aTypedBuyInTakesTheSeatWithExactlyThatAmount() {
        val activity = startMainActivity()
        activity.openOak()
        clickAfter("House")
        assertTrue(texts().toString(), waitForShown(activity.getString(R.string.add_chips)))

        // Oak takes $4.00 to $10.00; 4.35 has no exact binary fraction.
        typeInto(activity.getString(R.string.buy_chips_text), "4.35")
        click(activity.getString(android.R.string.ok))
        fun myFunds() = activity.oak()?.players?.singleOrNull { it.isMe }?.funds ?: 0L
        assertTrue(texts().toString(), settle { myFunds() > 0L })
        assertEquals(435L, myFunds())
        assertTrue(texts().toString(), settle { isShown("$4.35") })
    }

    private fun raiseField(): SemanticsNode? = allNodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }

    @Test
    fun aSlowDragUpTheBetSliderRaisesTheAmount() {
        val activity = startMainActivity()
        activity.openOak()
        activity.takeASeatAndBuyIn()
        assertTrue(texts().toString(), settle { raiseField() != null })
        val before = raiseField()!!.texts().single()
        // The slider's plus and minus icons stand above the raise field, its track between them.
        // The finger goes up a pixel a move, less than a big blind each.
        val top = raiseField()!!.boundsInWindow.top
        val (plus, minus) = clickablesAfter { it == before }.filter { it.boundsInWindow.bottom in 1f..top }
        val x = plus.boundsInWindow.center.x
        val y = minus.boundsInWindow.top - 20f
        val start = SystemClock.uptimeMillis()
        for (move in 0..60) {
            val action = when (move) { 0 -> MotionEvent.ACTION_DOWN; 60 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, y - move, 0))
            settle()
        }
        val after = raiseField()!!.texts().single()
        assertTrue("$before -> $after", after.toLong() > before.toLong())
    }

    @Test
    fun aRaiseTypedOrLeftInBigBlindsKeepsItsChips() {
        val activity = startMainActivity()
        activity.logInToTheLobby()
        scrollListWith("Oak", "Cedar")
        click("Cedar")
        assertTrue(texts().toString(), waitForShown("House"))
        clickAfter("House")
        assertTrue(texts().toString(), waitForShown(activity.getString(R.string.add_chips)))
        click(activity.getString(android.R.string.ok))
        assertTrue(texts().toString(), settle { raiseField() != null })
        fun amount() = raiseField()!!.texts().single()
        // The menu's switch shows the raise field in big blinds of 100 chips, or in chips again.
        val inBBs = activity.getString(R.string.stacks_in_bbs_ring)
        fun switchUnits() = amount().let { shown -> click(inBBs); assertTrue(settle { amount() != shown }) }
        cornerIcons().first().tap()
        click(activity.getString(R.string.stack_display))
        switchUnits()
        // 4.1 big blinds are 410 chips, though 4.1 × 100 is 409.99… in binary.
        typeInto(amount(), "4.1")
        switchUnits()
        assertEquals("410", amount())
        // 205 chips show as 2.1 big blinds; Done on the untouched field keeps 205.
        typeInto(amount(), "205")
        switchUnits()
        raiseField()!!.config[SemanticsActions.OnImeAction].action!!()
        switchUnits()
        assertEquals("205", amount())
    }

    @Test
    fun aBadBeatAtTheShowdownShowsTheJackpotsWinners() {
        // The deck the server deals from: the house's four nines lose to my royal flush.
        System.setProperty("gameserver.deck", "9h,9d,Th,Jh,9c,9s,Qh,Kh,Ah")
        try {
            val activity = startMainActivity()
            activity.openOak()
            activity.takeASeatAndBuyIn()
            val check = activity.getString(R.string.check)
            for (cards in listOf(0, 3, 4, 5)) {
                assertTrue(texts().toString(), settle { activity.oak()!!.cards.size == cards && isShown(check) })
                click(check)
            }
            // The winners' popup: the loser, then the hand's winner.
            assertTrue(texts().toString(), settle { isShown("House") && isShown("$1,250.00") && isShown("demo") && isShown("$625.00") })
        } finally {
            System.clearProperty("gameserver.deck")
        }
    }

    @Test
    fun theHudBadgeOnASeatOpensThePlayersStatistics() {
        val activity = startMainActivity()
        activity.openOak()
        activity.takeASeatAndBuyIn()

        // The statistics come with the next hand's start: the house put chips in voluntarily in
        // the first hand, so its seat's badge shows a VPIP of 100, and a tap opens its HUD.
        assertTrue(texts().toString(), activity.checkOrCallUntil { isShown("100") })
        click("100")
        assertTrue(texts().toString(), waitForShown(activity.getString(R.string.hud_vpip)))
        assertEquals(listOf("House", "100%"), texts().take(2))
    }

    @Test
    fun atTheDrawTableAPickedCardIsReplaced() {
        val activity = startMainActivity()
        activity.logInToTheLobby()
        scrollListWith("Oak", "Rowan")
        click("Rowan")
        assertTrue(texts().toString(), waitForShown("House"))
        activity.takeASeatAndBuyIn(115)
        fun myCards() =
            activity.table(115)!!.players.single { it.isMe }.cards.orEmpty().map { it.number to it.suit }

        // After the first betting round the draw shows the five cards: the first is picked and
        // discarded.
        val firstDraw = activity.getString(R.string.triple_draw_drawing_round_1)
        assertTrue(texts().toString(), activity.checkOrCallUntil { isShown(firstDraw) })
        val dealt = myCards()
        assertEquals(5, dealt.size)
        clickablesAfter { it == firstDraw }.first().tap()
        click(activity.getString(R.string.discard_with_number, 1))

        // A new card takes the first one's place, the other four stay; the last betting round ends
        // at the showdown.
        assertTrue(settle { !isShown(firstDraw) && myCards() != dealt })
        assertEquals(dealt.drop(1), myCards().drop(1))
        assertTrue(myCards()[0] !in dealt)
        assertTrue(texts().toString(), activity.checkOrCallUntil { won()?.contains("won with a") == true })
    }

    @Test
    fun sittingOutComingBackAndLeavingTheSeatAndTheTable() {
        val activity = startMainActivity()
        activity.openOak()
        activity.takeASeatAndBuyIn()
        val imBack = activity.getString(R.string.i_am_back)

        activity.leaveTableFromTheMenu()
        click(activity.getString(R.string.sitout_next_hand))
        assertTrue(texts().toString(), waitForShown(imBack))
        click(imBack)
        assertTrue(texts().toString(), settle { !isShown(imBack) })

        // Leaving the seat takes the chips back to the account.
        activity.leaveTableFromTheMenu()
        click(activity.getString(R.string.leave_seat))
        assertTrue(settle { activity.oak()!!.players.none { it.isMe } })
        assertTrue(settle {
            activity.repository.accountSnapshot.value.balances
                .any { it.currencyId == 1 && it.type == BalanceType.CashOnTable && it.value == 0L }
        })

        // An onlooker leaves the table at once, back to the lobby.
        activity.leaveTableFromTheMenu()
        assertTrue(texts().toString(), settle { activity.oak() == null && isShown("Pine") })
    }

    @Test
    fun pineOpenedWhileAHandRunsShowsTheOtherPlayersCardsFaceDown() {
        val activity = startMainActivity()
        activity.logInToTheLobby()
        fun othersCards() = activity.table(102)?.players.orEmpty().filter { !it.isMe }.flatMap { it.cards.orEmpty() }
        click("Pine")
        assertTrue(texts().toString(), waitForShown("Guest"))

        // As the next hand is dealt, the table is left and opened again: its state comes mid-hand.
        // The rest of a hand and the pause after it can outlast one wait.
        val hand = activity.table(102)!!.handNumber
        fun dealt() = activity.table(102)!!.handNumber != hand && othersCards().size == 4
        assertTrue(texts().toString(), settle { dealt() } || settle { dealt() })
        activity.leaveTableFromTheMenu()
        click("Pine")
        assertTrue(texts().toString(), settle { isShown("Guest") && othersCards().size == 4 })
        assertTrue(othersCards().toString(), othersCards().all { it.isHidden })
    }

    @Test
    fun aChatMessageReachesTheTable() {
        val activity = startMainActivity()
        activity.openOak()
        val typeHere = activity.getString(R.string.type_here)

        cornerIcons()[1].tap()
        typeInto(typeHere, "Good luck all")
        clickAfter(typeHere)

        // The message shows in the chat, not only in the field it was typed in.
        assertTrue(texts().toString(), settle {
            allNodes().any { node ->
                node.config.getOrNull(SemanticsProperties.EditableText) == null &&
                    node.texts().any { it.contains("Good luck all") }
            }
        })
    }

    private fun clickableIds(): Set<Int> =
        allNodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.map { it.id }.toSet()

    @Test
    fun aFullTablesWaitingListTakesThePlayerAndLetsHimGo() {
        val activity = startMainActivity()
        activity.logInToTheLobby()
        click("Birch")
        assertTrue(texts().toString(), waitForShown("Guest"))

        // The waiting list's icon shows a moment after the full table; it opens the list.
        val before = clickableIds()
        assertTrue(settle { (clickableIds() - before).isNotEmpty() })
        val icon = clickableIds() - before
        allNodes().first { it.id in icon }.tap()
        assertTrue(texts().toString(), waitForShown(activity.getString(R.string.waiting_list)))

        val me = "1. " + activity.getString(R.string.you)
        click(activity.getString(R.string.wait))
        assertTrue(texts().toString(), waitForShown(me))
        click(activity.getString(R.string.leave))
        assertTrue(texts().toString(), settle { !isShown(me) && isShown(activity.getString(R.string.wait)) })
    }
}
