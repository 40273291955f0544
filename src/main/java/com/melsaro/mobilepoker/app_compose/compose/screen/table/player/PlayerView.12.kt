package com.melsaro.mobilepoker.app_compose.compose.screen.table.player
