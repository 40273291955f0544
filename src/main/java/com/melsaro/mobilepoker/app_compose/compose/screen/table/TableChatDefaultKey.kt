package com.melsaro.mobilepoker.app_compose.compose.screen.table

// Default per-item lambda for the chat list: yields null for every item.
object TableChatDefaultKey : (Any?) -> Nothing? {
    /**
     * Ignores its argument; the Nothing? return type permits only null.
     */
    override fun invoke(item: Any?): Nothing? = null
}
