/*
 * Wraps TournamentDetails with an optional list of tables and implements Summary, so code holding
 * a Summary can tell this kind apart through isTournament. The companion offers two sample
 * tournaments that share details except for status and one flag; only the second carries tables.
 */
package com.melsaro.lib.domain.model.tournament

import com.melsaro.lib.domain.model.common.Summary
import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.table.Table
import com.melsaro.lib.domain.model.table.common.GameSpeed
import com.melsaro.lib.domain.model.table.common.TableLimit
import com.melsaro.lib.domain.model.table.common.TableNameColor
import com.melsaro.lib.domain.model.table.common.TableType
import com.melsaro.lib.domain.model.table.common.TableVariant

/**
 * tables defaults to null rather than an empty list, and in the shown code only
 * dummyTournamentWithTable fills it.
 */
@ConsistentCopyVisibility
data class Tournament internal constructor(
    val details: TournamentDetails,
    val tables: List<Table>? = null
) : Summary {

    /**
     * Always true, whatever the details or tables hold; this is how a Tournament reports itself
     * when seen only as a Summary.
     */
    override fun isTournament(): Boolean = true

    companion object {
        /**
         * Sample with no tables and status RunningWithLateRegistration; the two booleans after the
         * 1 are false and true. Every TournamentDetails argument is positional, so reordering that
         * constructor's parameters of the same type would silently shift these values.
         */
        val dummyTournament =
            Tournament(
                details =
                    TournamentDetails(
                        1,
                        "Dummy Tournament",
                        "",
                        "",
                        Currency.dummyCurrency,
                        TableLimit.NoLimit,
                        TableType.Tournament,
                        TableVariant.TexasHoldem,
                        TableNameColor.COLOR_1,
                        GameSpeed.Normal,
                        10,
                        null, 0L, false,
                        TournamentStatus.RunningWithLateRegistration,
                        0L, 1, false, true,
                        0L, 0L, 0L, 0L, 0L, "", 0, 0L, 0L, 0, 0, 0, 0.0,
                        0, 0, 0L, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                        null, null, null,
                        TournamentSettings.dummyTournamentSettings,
                        null, null, 0L, 0L, 0L, 0L, 0, 0, 0, null, null, null, 0L
                    )
            )

        /**
         * Matches dummyTournament except for status Completed and the second boolean after the 1
         * being false. It adds two tables, the second a copy of Table.dummyTable with id set to 2.
         */
        val dummyTournamentWithTable =
            Tournament(
                details =
                    TournamentDetails(
                        1,
                        "Dummy Tournament",
                        "",
                        "",
                        Currency.dummyCurrency,
                        TableLimit.NoLimit,
                        TableType.Tournament,
                        TableVariant.TexasHoldem,
                        TableNameColor.COLOR_1,
                        GameSpeed.Normal,
                        10,
                        null, 0L, false,
                        TournamentStatus.Completed,
                        0L, 1, false, false,
                        0L, 0L, 0L, 0L, 0L, "", 0, 0L, 0L, 0, 0, 0, 0.0,
                        0, 0, 0L, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                        null, null, null,
                        TournamentSettings.dummyTournamentSettings,
                        null, null, 0L, 0L, 0L, 0L, 0, 0, 0, null, null, null, 0L
                    ),
                tables =
                    listOf(
                        Table.dummyTable,
                        Table.dummyTable.copy(id = 2),
                    )
            )
    }
}
