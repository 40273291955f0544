package com.melsaro.mobilepoker.app_compose.compose.navigation

/**
 * Application mode selector.
 */
enum class AppMode {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes ordinal-based values.
     */
    Ryops,
    Cantobyte,
}
