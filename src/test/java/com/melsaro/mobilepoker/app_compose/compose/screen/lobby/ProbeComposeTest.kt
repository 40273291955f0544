package com.melsaro.mobilepoker.app_compose.compose.screen.lobby

import androidx.compose.ui.semantics.Role
import com.melsaro.mobilepoker.app_compose.*
import com.melsaro.mobilepoker.app_compose.app.repository
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProbeComposeTest {
    private lateinit var server: StandInServer

    @Before
    fun start() { org.robolectric.shadows.ShadowLog.stream = System.out; server = StandInServer() }

    @After
    fun stop() { server.close() }

    private fun p(label: String) { println("PROBE $label " + allNodes().filter { it.layoutInfo.isPlaced }.flatMap { it.texts() }) }
    private fun step(label: String, block: () -> Unit) {
        try { block() } catch (e: Throwable) { println("PROBE FAIL $label $e") }
        p(label)
    }
    private fun dump(l: String) { println("PROBE ---- $l"); allNodes().forEach { n -> var d = 0; var q = n.parent; while (q != null) { d++; q = q.parent }
                if (n.layoutInfo.isPlaced) println("PROBE " + " ".repeat(d) + n.id + " " + n.boundsInRoot + " " + n.texts() + " " + n.config.map { it.key.name }.filter { it in setOf("OnClick", "Role", "ContentDescription", "SetText") }) } }

    @Test
    fun probe() {
        val activity = startMainActivity()
        activity.logInToTheLobby()
        step("info") { clickInside("Oak", 0) }
        step("info close") { click(activity.getString(com.melsaro.mobilepoker.R.string.close)) }
        step("legend") { clickInside("Oak", 1) }
        dump("legend")
        step("currency") { click("USD") }
        step("eur") { click("EUR") }
        step("usd") { click("EUR"); click("USD") }
        step("open Oak") { click("Oak") }
        settle { false }
        dump("table")
    }
}
