package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.model

import com.melsaro.mobilepoker.app_compose.app.appController
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The lobby's stored currency as a lobby opened meanwhile reads it: its view model starts reading
 * while the last pick is still being written, and it must read that pick, not the one before.
 */
@RunWith(RobolectricTestRunner::class)
class LobbyStorageTest {

    @Test
    fun aReaderStartedWhileTheCurrencyIsWrittenReadsTheNewCurrency() = runBlocking {
        val lobbyStorage = RuntimeEnvironment.getApplication().appController.lobbyStorage
        for (currency in 1..100) {
            lobbyStorage.selectCurrency(currency)
            val read = withTimeoutOrNull(5_000) { lobbyStorage.selectedCurrencyFlow.first { it == currency } }
            assertEquals(currency, read)
        }
    }
}
