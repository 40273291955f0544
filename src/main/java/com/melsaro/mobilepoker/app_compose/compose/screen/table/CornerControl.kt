/*
 * Names five corner control kinds; the constants carry no data.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

internal enum class CornerControl {
    CardReplace,
    ShowCards,
    ActionButtons,
    PayBigBlind,
    AskQuestion,
}
