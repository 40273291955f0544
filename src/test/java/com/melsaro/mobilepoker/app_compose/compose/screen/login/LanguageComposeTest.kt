package com.melsaro.mobilepoker.app_compose.compose.screen.login

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.StandInServer
import com.melsaro.mobilepoker.app_compose.click
import com.melsaro.mobilepoker.app_compose.startMainActivity
import com.melsaro.mobilepoker.app_compose.texts
import com.melsaro.mobilepoker.app_compose.waitForShown
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Picking the stand-in's second language on the login screen shows the app's texts in it (its
 * own class: the choice is kept in the app's storage).
 */
@RunWith(RobolectricTestRunner::class)
class LanguageComposeTest {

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
    fun pickingGermanShowsTheLoginScreenInGerman() {
        val activity = startMainActivity()
        assertTrue(texts().toString(), waitForShown(activity.getString(R.string.sign_in)))

        click("English")
        click("Deutsch")

        assertTrue(texts().toString(), waitForShown("Anmelden"))
    }
}
