package com.melsaro.mobilepoker.app_compose.compose.screen.lobby

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import com.melsaro.mobilepoker.app_compose.allNodes
import com.melsaro.mobilepoker.app_compose.texts
import com.melsaro.mobilepoker.app_compose.settle
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Probe2ComposeTest {
    @Test fun pager0() = pager(0, true)
    @Test fun pager4() = pager(4, true)
    @Test fun nopager() = pager(0, false)
    @Test fun pagerFixed() = pager(4, true, listOf("Oak"))
    @Test fun pagerText() = pager(4, true, listOf("Oak"), false)

    fun pager(start: Int, usePager: Boolean, initial: List<String> = listOf(), lazy: Boolean = true) {
        val srv = com.melsaro.mobilepoker.app_compose.StandInServer()
        val count = mutableStateOf(start)
        val items = mutableStateOf(initial)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column(Modifier.fillMaxSize()) {
                Text("title")
                val state = rememberPagerState(0) { count.value }
                if (!usePager) { val list = items.value
                    if (list.isEmpty()) Text("loading") else
                    LazyColumn(Modifier.fillMaxSize()) { items(list.size) { Text(list[it]) } } } else
                HorizontalPager(state = state) { page ->
                    val list = items.value
                    if (list.isEmpty()) Text("loading $page") else if (!lazy) Text(list[0]) else
                    LazyColumn(Modifier.fillMaxSize()) { items(list.size) { Text(list[it]) } }
                }
            }
        }
        settle { false.also { } ; texts().contains("title") }
        count.value = 4
        settle { texts().any { it.startsWith("loading") } }
        items.value = listOf("Oak", "Pine")
        settle { texts().contains("Oak") }
        println("PROBE2 $start $usePager $initial $lazy " + allNodes().map { it.texts().toString() + it.layoutInfo.isPlaced }); srv.close()
    }
}
