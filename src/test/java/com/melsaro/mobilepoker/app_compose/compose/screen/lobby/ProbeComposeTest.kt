package com.melsaro.mobilepoker.app_compose.compose.screen.lobby

import androidx.compose.ui.semantics.Role
import com.melsaro.mobilepoker.app_compose.*
import com.melsaro.mobilepoker.app_compose.app.repository
import com.melsaro.mobilepoker.app_compose.compose.appmain.waitFor
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProbeComposeTest {
    private lateinit var server: StandInServer

    @Before
    fun start() { server = StandInServer() }

    @After
    fun stop() { server.close() }

    private fun p(label: String) { println("PROBE $label " + texts()) }

    @Test
    fun probe() {
        val activity = startMainActivity()
        waitForShown(activity.getString(com.melsaro.mobilepoker.R.string.sign_in))
        p("login")
        try { activity.logInToTheLobby() } catch (e: Throwable) {
            p("after login")
            allNodes().forEach { n -> var d = 0; var q = n.parent; while (q != null) { d++; q = q.parent }
                println("PROBE " + " ".repeat(d) + n.id + " " + n.boundsInRoot + " " + n.texts() + " " + n.config.map { it.key.name }) }
            val s = activity.repository.summarySnapshot.value
            println("PROBE rings " + s.rings.map { "${it.details.id} ${it.details.type} cur=${it.details.currency.id} pw=${it.details.ringSettings.hasPassword}" } + " v=" + s.ringVersion)
            throw e }
        p("lobby")
        val tabs = nodesWithRole(Role.Tab)
        println("PROBE tabs " + tabs.size)
        for (i in 1 until tabs.size) {
            nodesWithRole(Role.Tab)[i].tap()
            waitFor { false.also { } || texts().any { it.contains("Sit") || it.contains("Spin") || it.contains("Sunday") } }
            p("tab $i")
        }
        nodesWithRole(Role.Tab)[0].tap()
        waitForShown("Oak")
        clickInside("Oak", 0)
        p("info")
    }
}
