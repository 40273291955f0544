package com.melsaro.mobilepoker.app_compose.compose.screen.lobby

import android.content.res.Resources
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.StandInServer
import com.melsaro.mobilepoker.app_compose.app.appController
import com.melsaro.mobilepoker.app_compose.app.repository
import com.melsaro.mobilepoker.app_compose.click
import com.melsaro.mobilepoker.app_compose.clickStartingWith
import com.melsaro.mobilepoker.app_compose.clickablesAfter
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.model.LobbyViewModel
import com.melsaro.mobilepoker.app_compose.findText
import com.melsaro.mobilepoker.app_compose.isShown
import com.melsaro.mobilepoker.app_compose.logInToTheLobby
import com.melsaro.mobilepoker.app_compose.repository.viewmodel.ViewModelFactory
import com.melsaro.mobilepoker.app_compose.settle
import com.melsaro.mobilepoker.app_compose.startMainActivity
import com.melsaro.mobilepoker.app_compose.tabs
import com.melsaro.mobilepoker.app_compose.tap
import com.melsaro.mobilepoker.app_compose.texts
import com.melsaro.mobilepoker.app_compose.waitForShown
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sit&go and spin&go from the lobby's lists against the stand-in game server: registering
 * starts one, its table opens with the house players and deals with the blinds rising, the
 * spin&go draws its multiplier; a bust in the scheduled tournament offers a re-entry.
 */
@RunWith(RobolectricTestRunner::class)
class TournamentComposeTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        // A blind level lasts a second, so the second hand is played at the next level.
        System.setProperty("gameserver.blindLevelSeconds", "1")
        // The scheduled tournament starts as soon as the account is registered.
        System.setProperty("gameserver.tournamentStartSeconds", "0")
        server = StandInServer()
    }

    @After
    fun stopServer() {
        server.close()
        System.clearProperty("gameserver.blindLevelSeconds")
        System.clearProperty("gameserver.tournamentStartSeconds")
        System.clearProperty("gameserver.deck")
    }

    @Test
    fun registeringForTheSpinAndGoOpensItsTableThatDeals() {
        val activity = startMainActivity().logInToTheLobby()
        tabs()[1].tap()
        assertTrue(texts().toString(), waitForShown("Heads-up Sit & Go"))
        // The entry fee and the house fee, a tenth of it.
        assertTrue(texts().toString(), isShown("$5.00 + $0.50"))
        tabs()[2].tap()
        assertTrue(texts().toString(), waitForShown("Spin & Go"))

        // The register button's dialog has no body in this app, so the registration goes through
        // the lobby's view model as the dialog's confirmation would.
        ViewModelFactory(activity.repository, activity.appController).create(LobbyViewModel::class.java)
            .registerOnTournament(301)
        // The table opens with the two house players, the spinner draws the multiplier and the
        // first hand is dealt.
        assertTrue(texts().toString(), waitForShown("House 2"))
        assertTrue(texts().toString(), waitForShown(activity.getString(R.string.multiplier)))
        assertTrue(texts().toString(), settle { findText { it.startsWith("Hand id: 301") } != null })
        // Checking or calling through it, a later hand is dealt at a risen level's blinds (a level
        // lasts a second, so a slow hand may skip one).
        assertTrue(texts().toString(), settle {
            if (isShown(activity.getString(R.string.fold))) {
                clickStartingWith(if (isShown(activity.getString(R.string.check))) activity.getString(R.string.check) else "Call ")
            }
            texts().any { text ->
                Regex("(\\d+)/(\\d+)").matchEntire(text)?.destructured?.let { (small, big) -> small.toInt() >= 20 && big.toInt() == 2 * small.toInt() } == true
            }
        })

        // The table's menu (the top icon of its right corner) opens the tournament's info.
        clickablesAfter { it.startsWith("Hand id") }
            .filter { it.boundsInWindow.left > Resources.getSystem().displayMetrics.widthPixels / 2 }
            .minBy { it.boundsInWindow.top }.tap()
        click(activity.getString(R.string.tourney_info))
        assertTrue(texts().toString(), waitForShown(activity.getString(R.string.prize_multiplier)))
        assertTrue(texts().toString(), isShown("House 2"))
        // The next level's blinds, from the live lobby's NextBlind.
        val info = texts()
        assertTrue(info.toString(), info[info.indexOf(activity.getString(R.string.next_blinds)) + 1].matches(Regex("\\d+/\\d+")))
    }

    @Test
    fun goingOutOfTheScheduledTournamentOffersAReEntry() {
        // The account's seven-deuce loses to the next seat's aces, whatever the board.
        System.setProperty("gameserver.deck", "7d,2c,Ah,As,Kh,Ks,Qh,Qs,Jh,Js,Th,Ts,9h,9s,8h,8s,6d")
        val activity = startMainActivity().logInToTheLobby()
        tabs()[3].tap()
        assertTrue(texts().toString(), waitForShown("Sunday Major"))
        ViewModelFactory(activity.repository, activity.appController).create(LobbyViewModel::class.java)
            .registerOnTournament(401)
        assertTrue(texts().toString(), waitForShown("House 5"))
        val reEnter = activity.getString(R.string.re_enter)
        // Raising four big blinds, then all-in after the flop, until out.
        val end = System.currentTimeMillis() + 120_000
        while (!isShown(reEnter) && System.currentTimeMillis() < end) settle {
            if (!isShown(reEnter) && isShown(activity.getString(R.string.fold))) {
                val allIn = texts().firstOrNull { it.startsWith("All-in $") }
                if (allIn == null) click(if (isShown(activity.getString(R.string.all_in))) activity.getString(R.string.all_in) else "4BB").also { settle() }
                clickStartingWith(allIn ?: texts().first { it.startsWith("Bet $") || it.startsWith("Raise $") })
            }
            isShown(reEnter)
        }
        assertTrue(texts().toString(), isShown(reEnter))
        System.clearProperty("gameserver.deck")
        click(reEnter)
        // Seated again, the account is dealt in and acts.
        assertTrue(texts().toString(), settle { !isShown(reEnter) && isShown(activity.getString(R.string.fold)) })
    }
}
