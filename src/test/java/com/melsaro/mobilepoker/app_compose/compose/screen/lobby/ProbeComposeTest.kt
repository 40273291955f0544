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

    private fun p(label: String) { println("PROBE $label " + allNodes().filter { it.layoutInfo.isPlaced && it.boundsInRoot.left >= 0 }.flatMap { it.texts() }) }
    private fun step(label: String, block: () -> Unit) {
        try { block() } catch (e: Throwable) { println("PROBE FAIL $label $e") }
        p(label)
    }
    private fun dump(l: String) { println("PROBE ---- $l"); allNodes().forEach { n -> var d = 0; var q = n.parent; while (q != null) { d++; q = q.parent }
                if (n.layoutInfo.isPlaced && n.boundsInRoot.left >= 0) println("PROBE " + " ".repeat(d) + n.id + " " + n.boundsInRoot + " " + n.texts() + " " + n.config.map { it.key.name }.filter { it in setOf("OnClick", "Role", "ContentDescription", "SetText") }) } }

    @Test
    fun probe() {
        val activity = startMainActivity()
        activity.logInToTheLobby()
        step("open Oak") { click("Oak") }
        step("seat") { clickAfter("House", 0) }
        step("buy") { click("OK") }
        var acted = 0
        val end = System.currentTimeMillis() + 120_000
        var last = listOf<String>()
        while (System.currentTimeMillis() < end && acted < 8) {
            settle { findText { it == "Check" || it.startsWith("Call ") } != null }
            val t = allNodes().filter { it.layoutInfo.isPlaced && it.boundsInRoot.left >= 0 }.flatMap { it.texts() }
            if (t != last) { println("PROBE hand " + t); last = t }
            val b = findText { it == "Check" || it.startsWith("Call ") }
            if (b != null) { val l = b.texts().first { it == "Check" || it.startsWith("Call ") }; println("PROBE act $l"); click(l); acted++ }
        }
        for (i in 0 until 60) { settle { false.also { } ; System.currentTimeMillis() % 1000 < 30 }; p("t$i")
            val tb = activity.repository.summarySnapshot.value.rings.first { it.details.id == 101 }.table
            println("PROBE snap " + tb?.handNumber + " " + tb?.playerOnTurn + " " + tb?.players?.map { it.funds }) }
        dump("hand")
        val s = activity.repository.summarySnapshot.value.rings.first { it.details.id == 101 }.table
        println("PROBE table " + s?.players?.map { "${it.id} ${it.rank} ${it.funds} ${it.status} ${it.isMe} ${it.buyChipsUntilMillis}" })
    }
}
