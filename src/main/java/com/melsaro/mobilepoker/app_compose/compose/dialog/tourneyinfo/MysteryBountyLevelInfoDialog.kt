/*
 * Shows mystery bounty prize tiers as a three-column table inside a dialog: a bold header row of
 * count, percent and prize, then one row per prize in list order. Each cell takes an equal
 * weighted share of its row, so columns line up without fixed widths. Missing prize fields show as
 * empty cells. The preview feeds in two sample tiers.
 */
package com.melsaro.mobilepoker.app_compose.compose.dialog.tourneyinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melsaro.lib.domain.model.tournament.multiday.MysteryBountyPrize
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.PokerDialog
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText

/**
 * Sample data for the design preview: one large tier and one smaller tier, given as preformatted
 * strings.
 */
@Preview
@Composable
private fun MysteryBountyLevelInfoDialogPreview() {
    val list = listOf(
        MysteryBountyPrize.dummyMysteryBountyPrize(
            count = "1",
            percent = "0.1%",
            prize = "$5,000"
        ),
        MysteryBountyPrize.dummyMysteryBountyPrize(
            count = "10",
            percent = "1%",
            prize = "$500"
        )
    )

    MysteryBountyLevelInfoDialog(
        prizes = list,
        onDismissRequest = {}
    )
}

/**
 * An empty prizes list still renders the header row. The body column scrolls vertically when there
 * are many tiers, at a fixed width of 240dp.
 */
@Composable
fun MysteryBountyLevelInfoDialog(
    prizes: List<MysteryBountyPrize>,
    onDismissRequest: () -> Unit
) {
    // Dialog
    PokerDialog(
        onDismissRequest = onDismissRequest,
        title = stringResource(id = R.string.bounty)
    ) {
        // Body
        Column(
            modifier = Modifier
                .width(240.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header row has no top padding; each data row below adds 4dp above itself to
            // separate it from the row before.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                MysteryBountyCell(text = stringResource(id = R.string.count), bold = true)
                MysteryBountyCell(text = "%", bold = true)
                MysteryBountyCell(text = stringResource(id = R.string.prize), bold = true)
            }

            prizes.forEach { prize ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // A null field becomes an empty cell rather than being skipped, so the
                    // remaining cells stay in their columns.
                    MysteryBountyCell(text = prize.count ?: "")
                    MysteryBountyCell(text = prize.percent ?: "")
                    MysteryBountyCell(text = prize.prize ?: "")
                }
            }
        }
    }
}

/**
 * Uses the RowScope receiver to reach weight. With three cells each weighted 1f in a full-width
 * 240dp row, each column gets about 80dp.
 */
@Composable
private fun RowScope.MysteryBountyCell(text: String, bold: Boolean = false) {
    // Text is held to one line, so long values cannot grow a row taller than its neighbours.
    PokerText(
        text = text,
        modifier = Modifier
            .weight(1f),
        maxLines = 1,
        fontWeight = if (bold) {
            FontWeight.Bold
        } else {
            FontWeight.Normal
        }
    )
}
