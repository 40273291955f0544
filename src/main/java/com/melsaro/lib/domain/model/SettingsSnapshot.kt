/*
 * Immutable Snapshot bundling the login, table, tournament and app settings, with each group
 * defaulting to its no-argument instance.
 */
package com.melsaro.lib.domain.model

import com.melsaro.lib.core.repository.data.Snapshot
import com.melsaro.lib.domain.model.settings.app.AppSettings
import com.melsaro.lib.domain.model.settings.login.LoginSettings
import com.melsaro.lib.domain.model.settings.table.TableSettings
import com.melsaro.lib.domain.model.settings.tournament.TournamentSettings

data class SettingsSnapshot internal constructor(
    val loginSettings: LoginSettings = LoginSettings(),
    val tableSettings: TableSettings = TableSettings(),
    val tournamentSettings: TournamentSettings = TournamentSettings(),
    val appSettings: AppSettings = AppSettings(),
    val settingsValid: Boolean = false
) : Snapshot
