/*
 * Drives the login screen under Robolectric, with a fresh StandInServer for each test that is
 * closed afterwards. One test signs in through logInToTheLobby, then checks that the sign-in
 * button is gone, that the repository's account snapshot reports a login and that the lobby shows
 * the account's cash. The other test types a wrong password and waits until the account leaves its
 * logging-in state and the authenticating text disappears. It then signs in on the same screen.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.login

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.StandInServer
import com.melsaro.mobilepoker.app_compose.app.repository
import com.melsaro.mobilepoker.app_compose.click
import com.melsaro.mobilepoker.app_compose.isShown
import com.melsaro.mobilepoker.app_compose.logInToTheLobby
import com.melsaro.mobilepoker.app_compose.settle
import com.melsaro.mobilepoker.app_compose.startMainActivity
import com.melsaro.mobilepoker.app_compose.texts
import com.melsaro.mobilepoker.app_compose.typeInto
import com.melsaro.mobilepoker.app_compose.waitForShown
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Signing in with user name and password on the login screen, against the stand-in game server.
 */
@RunWith(RobolectricTestRunner::class)
class LoginComposeTest {

    /**
     * A new server is made before each test, so no session or table state carries from one test to
     * the next.
     */
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer()
    }

    @After
    fun stopServer() {
        // @After runs even when a test fails, so no server outlives its test.
        server.close()
    }

    @Test
    fun signingInOpensTheLobbyWithTheAccount() {
        val activity = startMainActivity().logInToTheLobby()

        assertFalse(isShown(activity.getString(R.string.sign_in)))
        // Reads the repository's account snapshot as well as the screen, so the session itself
        // must have changed, not just what is drawn.
        assertTrue(activity.repository.accountSnapshot.value.isLoggedIn)
        // The account's cash shows in the lobby menu.
        assertTrue(texts().toString(), isShown("$1,000.00"))
    }

    @Test
    fun aRefusedPasswordLeavesTheScreenReadyForAnotherTry() {
        val activity = startMainActivity()
        assertTrue(waitForShown(activity.getString(R.string.sign_in)))
        // The fields are found by their label strings from getString, the same text the screen
        // shows.
        typeInto(activity.getString(R.string.username), "demo")
        typeInto(activity.getString(R.string.password), "wrong")
        click(activity.getString(R.string.sign_in))

        // The wait ends with the refusal, and the screen takes the next attempt.
        assertTrue(settle { !activity.repository.accountSnapshot.value.isLoggingIn })
        // The screen's own progress text is waited out apart from the repository flag. texts() as
        // the message prints everything on screen if it never goes.
        assertTrue(texts().toString(), settle { !isShown(activity.getString(R.string.authenticating)) })
        assertTrue(isShown(activity.getString(R.string.sign_in)))
        // A successful sign-in on the same activity shows that the refused attempt left the fields
        // and button usable.
        activity.logInToTheLobby()
    }
}
