package com.melsaro.mobilepoker.app_compose.compose.screen.lobby

import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import com.melsaro.lib.domain.model.AccountSnapshot
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.StandInServer
import com.melsaro.mobilepoker.app_compose.app.appController
import com.melsaro.mobilepoker.app_compose.app.repository
import com.melsaro.mobilepoker.app_compose.click
import com.melsaro.mobilepoker.app_compose.clickAfter
import com.melsaro.mobilepoker.app_compose.clickDescribed
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.model.LobbyViewModel
import com.melsaro.mobilepoker.app_compose.isOnScreen
import com.melsaro.mobilepoker.app_compose.isShown
import com.melsaro.mobilepoker.app_compose.logInToTheLobby
import com.melsaro.mobilepoker.app_compose.repository.storage.PokerStorage
import com.melsaro.mobilepoker.app_compose.repository.viewmodel.ViewModelFactory
import com.melsaro.mobilepoker.app_compose.scrollToEndOfListWith
import com.melsaro.mobilepoker.app_compose.settle
import com.melsaro.mobilepoker.app_compose.startMainActivity
import com.melsaro.mobilepoker.app_compose.tap
import com.melsaro.mobilepoker.app_compose.tabs
import com.melsaro.mobilepoker.app_compose.texts
import com.melsaro.mobilepoker.app_compose.typeInto
import com.melsaro.mobilepoker.app_compose.waitForShown
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The lobby's jobs against the stand-in game server, from the app's start and the login screen:
 * the lists by tab, the currency, the ring info dialogs and the logout from the menu and a new login that lists the tables.
 */
@RunWith(RobolectricTestRunner::class)
class LobbyComposeTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer()
    }

    @After
    fun stopServer() {
        server.close()
    }

    @Test
    fun eachTabListsItsGamesInTheSelectedCurrency() {
        val activity = startMainActivity()
        // The pager slides as on a device, through the pages between.
        Settings.Global.putFloat(activity.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
        activity.logInToTheLobby()
        // The ring tab shows the dollar tables, not the euro one.
        assertTrue(isShown("Pine"))
        assertFalse(isShown("Elm"))

        // Sit&go, spin&go and tournament tabs follow the ring tab.
        listOf("Heads-up Sit & Go", "Spin & Go", "Sunday Major").forEachIndexed { index, name ->
            tabs()[index + 1].tap()
            assertTrue(texts().toString(), waitForShown(name))
        }
        assertFalse(isShown("Oak"))

        // A tab two places away opens too, not one the pager slides past: cash games from the
        // tournaments, then the tournaments from cash games, each read once the slide has ended.
        listOf(0 to "Pine", 3 to "Sunday Major").forEach { (tab, name) ->
            tabs()[tab].tap()
            val tapped = System.currentTimeMillis()
            settle { System.currentTimeMillis() - tapped > 2_000 }
            assertTrue(texts().toString(), tabs()[tab].config.getOrNull(SemanticsProperties.Selected) == true && isOnScreen(name))
        }
    }

    @Test
    fun changingTheCurrencyListsThatCurrencysTables() {
        val activity = startMainActivity().logInToTheLobby()
        // The currency dialog has no body in this app, so the change goes through the lobby's view
        // model as the dialog's choice would; the lobby shown follows the stored selection.
        val lobby = ViewModelFactory(activity.repository, activity.appController).create(LobbyViewModel::class.java)
        lobby.changeCurrency(activity.repository.currencySnapshot.value.currencies.single { it.code == "EUR" })

        assertTrue(texts().toString(), waitForShown("Elm"))
        assertFalse(isShown("Oak"))
    }

    @Test
    fun theCurrencyPickedInAnEarlierRunIsListedAtTheNextLogin() {
        // The euro (id 2) as an earlier run of the app left it in the lobby's store; this run's
        // storage has not read that store yet, as after a restart.
        val earlierRun = CoroutineScope(Dispatchers.IO)
        runBlocking {
            PreferenceDataStoreFactory.create(scope = earlierRun) {
                RuntimeEnvironment.getApplication().preferencesDataStoreFile(PokerStorage.StoreType.Lobby.storeName)
            }.edit { it[intPreferencesKey("selected_currency_id")] = 2 }
        }
        earlierRun.cancel()

        startMainActivity().logInToTheLobby(table = "Elm")
        assertFalse(isShown("Oak"))
    }

    @Test
    fun ringInfoDialogsOpenAndClose() {
        val activity = startMainActivity().logInToTheLobby()
        val legend = activity.getString(R.string.lobby_legend_title)

        // The row of feature icons beside the table name opens the legend; its close icon shuts it.
        clickAfter("Oak", 1)
        assertTrue(waitForShown(legend))
        clickAfter(legend)
        assertTrue(texts().toString(), settle { !isShown(legend) })

        // The jackpot icon shows the table's jackpot.
        clickAfter("Oak", 2)
        assertTrue(texts().toString(), waitForShown("Bad beat jackpot"))
    }

    @Test
    fun backClosesTheMenuDrawerThenAsksToLogOut() {
        val activity = startMainActivity().logInToTheLobby()
        val question = activity.getString(R.string.logout_text_confirmation)

        clickDescribed("Lobby Menu")
        assertTrue(texts().toString(), settle { isOnScreen("Rakeback level") })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(texts().toString(), settle { !isOnScreen("Rakeback level") })
        assertFalse(isShown(question))

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(texts().toString(), waitForShown(question))
    }

    @Test
    fun loggingOutFromTheMenuReturnsToTheSignIn() {
        val activity = startMainActivity().logInToTheLobby()
        val logout = activity.getString(R.string.logout)

        clickDescribed("Lobby Menu")
        assertTrue(texts().toString(), settle { isOnScreen("Rakeback level") })
        scrollToEndOfListWith("Cashier")
        click(logout)
        assertTrue(waitForShown(activity.getString(R.string.logout_text_confirmation)))
        click(logout)

        assertTrue(texts().toString(), waitForShown(activity.getString(R.string.sign_in)))
        assertFalse(isShown("Oak"))
        // The server closes the session's connection, and the client then drops the session's data
        // (a sign-in tapped before that close came would be dropped with it); signing in again
        // opens a new connection and the lobby.
        assertTrue(settle { activity.repository.accountSnapshot.value == AccountSnapshot() })
        typeInto(activity.getString(R.string.username), "demo")
        typeInto(activity.getString(R.string.password), "demo1234")
        click(activity.getString(R.string.sign_in))
        assertTrue(texts().toString(), waitForShown(activity.getString(R.string.ring_game_tab_label)))
        assertTrue(texts().toString(), waitForShown("Oak"))
    }
}
