/*
 * Builds a scrollable tournament info dialog from one TournamentDetails value and an optional
 * player list, showing the caller's standing, player counts, blind information, countdowns and
 * optional spell, prize, rebuy and multi-day rows. These are followed by an always-present details
 * button, then a Fall Guys section and a multi-day section when their data is present. Every value
 * is worked out from the parameters on each composition, and button taps go back to the caller
 * through the callbacks instead of being handled here. TourneyInfoRow and TourneyInfoCountdownRow
 * give each line the same layout, with the label on the left and the value on the right. ordinal
 * adds the English suffixes used for position and level numbers.
 */
package com.melsaro.mobilepoker.app_compose.compose.dialog.tourneyinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.melsaro.lib.domain.model.table.common.TableType
import com.melsaro.lib.domain.model.table.common.TableVariant
import com.melsaro.lib.domain.model.tournament.FallGuysLevel
import com.melsaro.lib.domain.model.tournament.TournamentDetails
import com.melsaro.lib.domain.model.tournament.TournamentPlayer
import com.melsaro.lib.domain.model.tournament.multiday.MultiDayConfiguration
import com.melsaro.lib.domain.model.tournament.multiday.MultiDayEndsOn
import com.melsaro.lib.domain.model.tournament.multiday.MultiDayLevel
import com.melsaro.lib.domain.model.tournament.multiday.MysteryBountyType
import com.melsaro.lib.util.parseDate
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.toStringResourceId
import com.melsaro.mobilepoker.app_compose.compose.shared.userFriendlyValue
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.PokerDialog
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerIcon
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerButton
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType
import java.text.DateFormat

/**
 * Rows appear in a fixed top-to-bottom order, and most are optional. A null players list or a null
 * myPlayerId leaves the caller's player unresolved, so the position shows as not available and the
 * rebuys row is hidden.
 */
@Composable
fun TourneyInfoDialog(
  details: TournamentDetails,
  players: List<TournamentPlayer>?,
  myPlayerId: Int?,
  showFeatureBannerIcon: Boolean,
  onDismissRequest: () -> Unit,
  onOpenFeatureBanner: () -> Unit,
  onOpenFallGuysDialog: () -> Unit,
  onOpenMysteryBountyDialog: () -> Unit,
  onMoreDetails: () -> Unit
) {
  PokerDialog(onDismissRequest = onDismissRequest, title = details.name) {

    // The fixed 280dp width and vertical scroll keep long content, with both extra sections
    // showing, scrollable inside the dialog.
    Column(
      modifier = Modifier
        .width(280.dp)
        .verticalScroll(rememberScrollState()),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {

      // The info icon appears only when the flag is true, and tapping it calls
      // onOpenFeatureBanner.
      if (showFeatureBannerIcon) {
        Row(
          modifier = Modifier
            .fillMaxWidth(),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.Top
        ) {

          PokerIcon(
            painter = AppTheme.res.painter(R.drawable.outline_info),
            onIconAction = onOpenFeatureBanner
          )
        }
      }

      // The null check sits inside the predicate, so a null myPlayerId matches no player rather
      // than comparing against null.
      val myPlayer = players?.firstOrNull { myPlayerId != null && it.playerId == myPlayerId }
      val myChips = myPlayer?.nbChips

      // Position is one more than the number of players holding more chips
      val position = if (myChips == null) {
        stringResource(R.string.not_available_short)
      } else {
        // Players with equal chips are not counted, so ties share a position. For example, with
        // 5000 chips against others holding 12000 and 5000, one player has more chips, which gives
        // "2nd".
        val nbPlayersWithMoreChips = players?.count { it.nbChips > myChips } ?: 0
        ordinal(nbPlayersWithMoreChips + 1)
      }

      TourneyInfoRow(
        label = stringResource(R.string.your_position),
        value = position
      )

      // Shows active over registered players, for example "45/100".
      TourneyInfoRow(
        label = stringResource(R.string.players_remaining),
        value = "${details.numberOfActivePlayers}/${details.numberOfPlayerRegistered}"
      )

      // A blind level of 0 is shown as "/", and any other level as "#7" style text.
      val blindLevel = if (details.blindLevel == 0L) {
        "/"
      } else {
        "#${details.blindLevel}"
      }

      TourneyInfoRow(
        label = stringResource(R.string.blind_level),
        value = blindLevel
      )

      // The big blind is taken as twice nextBlind. For example, nextBlind 100 with ante 25 gives
      // "100/200" followed by the ante text formatted with 25. When nextBlind is 0 or less, the
      // row still appears but with an empty value.
      val nextBlinds = if (details.nextBlind > 0) {
        buildString {
          append("${details.nextBlind}/${details.nextBlind * 2}")

          if (details.nextAnte > 0) {
            append(" ")
            append(stringResource(R.string.ante_table_text, details.nextAnte))
          }
        }
      } else {
        ""
      }

      TourneyInfoRow(
        label = stringResource(R.string.next_blinds),
        value = nextBlinds
      )

      // Each countdown row is added only when its remaining millis is positive, so zero or
      // negative values hide the row.
      if (details.millisUntilGameStart > 0) {
        TourneyInfoCountdownRow(
          label = stringResource(R.string.starts_in),
          millis = details.millisUntilGameStart
        )
      }

      if (details.millisUntilNextGame > 0) {
        TourneyInfoCountdownRow(
          label = stringResource(R.string.next_game_in),
          millis = details.millisUntilNextGame
        )
      }

      // The no-spell-zone row needs spells enabled in the settings and a non-null bounty spell
      // configuration.
      if (details.settings.areSpellsEnabled) {
        details.bountySpellConfiguration?.let { spellConfiguration ->
          TourneyInfoRow(
            label = stringResource(R.string.no_spell_zone),
            value = spellConfiguration.run {
              stringResource(
                R.string.no_spell_zone_players,
                requiredAmountOfPlayersToActivateSpell
              )
            }
          )
        }
      }

      if (details.millisUntilTournamentBreak > 0) {
        TourneyInfoCountdownRow(
          label = stringResource(R.string.game_break),
          millis = details.millisUntilTournamentBreak
        )
      }

      if (details.millisUntilAddonBreak > 0) {
        TourneyInfoCountdownRow(
          label = stringResource(R.string.addon_break_label),
          millis = details.millisUntilAddonBreak
        )
      }

      // Uses the prize entry at position 1. The row is left out if prizes is null, has no
      // position-1 entry, or that entry has no chips. The amount is formatted through the
      // tournament currency.
      details.prizes
        ?.firstOrNull { it.position == 1 }
        ?.chips
        ?.let { prizesChips ->
          TourneyInfoRow(
            label = stringResource(R.string.first_prize),
            value = details.currency.userFriendlyValue(prizesChips.amount)
          )
        }

      // The multiplier appears only for SpinNGo tables, for example "X10".
      if (details.type == TableType.SpinNGo) {
        TourneyInfoRow(
          label = stringResource(R.string.prize_multiplier),
          value = "X${details.spinNGoMultiplier}"
        )
      }

      val rebuysCount = myPlayer?.nbRebuy

      // Rebuys left is the limit minus the rebuys already used, so a limit of 3 with 1 used shows
      // "2". The row needs a positive limit and a resolved own player.
      if (details.reBuyNbLimit > 0 && rebuysCount != null) {
        TourneyInfoRow(
          label = stringResource(R.string.rebuys_left),
          value = (details.reBuyNbLimit - rebuysCount).toString()
        )
      }

      // This row skips NOT_SET and TOP_LEVEL levels. PLAYERS_LEFT chooses the players text, and
      // any other endsOn value chooses the blind-level text, both fed the same number.
      details.multiDayConfiguration
        ?.takeUnless {
          it.level == MultiDayLevel.NOT_SET ||
                  it.level == MultiDayLevel.TOP_LEVEL
        }
        ?.let { configuration ->
          TourneyInfoRow(
            label = stringResource(R.string.current_level_ends),
            value = if (configuration.endsOn == MultiDayEndsOn.PLAYERS_LEFT) {
              stringResource(
                R.string.when_players_are_left,
                configuration.blindLevelOrPlayersLeft
              )
            } else {
              stringResource(
                R.string.after_blind_level,
                configuration.blindLevelOrPlayersLeft
              )
            }
          )
        }

      // The more-details button is shown in every case, between the summary rows and the optional
      // sections.
      PokerButton(
        modifier = Modifier
          .fillMaxWidth()
          .padding(top = 8.dp),
        text = stringResource(R.string.see_more_details),
        colors = AppTheme.res.buttonColor(buttonType = PokerButtonType.Main),
        onClick = onMoreDetails
      )

      // The Fall Guys section is drawn only when the levels list is non-null and non-empty.
      if (!details.fallGuysLevels.isNullOrEmpty()) {
        FallGuysSection(
          details = details,
          onOpenFallGuysDialog = onOpenFallGuysDialog
        )
      }

      // Unlike the ends-row above, any level except NOT_SET reaches MultiDaySection, TOP_LEVEL
      // included, which is handled there.
      details.multiDayConfiguration
        ?.takeUnless { it.level == MultiDayLevel.NOT_SET }
        ?.let { multiDayConfiguration ->
          MultiDaySection(
            multiDayConfiguration = multiDayConfiguration,
            hasMysteryBountyPrizeData = !details.mysteryBountyPrizes.isNullOrEmpty(),
            onOpenMysteryBountyDialog = onOpenMysteryBountyDialog
          )
        }
    }
  }
}

@Composable
private fun FallGuysSection(
  details: TournamentDetails,
  onOpenFallGuysDialog: () -> Unit
) {
  // The null fallback keeps variantAt callable on a plain list, even though the caller has already
  // checked for a non-empty list.
  val fallGuysLevels = details.fallGuysLevels ?: emptyList()

  Column(
    modifier = Modifier.padding(top = 16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {

      PokerText(
          text = stringResource(R.string.fall_guys_structure),
          fontWeight = FontWeight.Bold
      )

    // If the current level lies outside the list, the variant is null and no suffix is added. For
    // example, level 2 of 5 shows "2/5" plus the variant name. Both vars are reused for the next
    // level below.
    var variant = fallGuysLevels.variantAt(details.fallGuysCurrentLevel)
    var variantText = variant?.let { " ${stringResource(it.toStringResourceId())}" } ?: ""

    TourneyInfoRow(
      label = stringResource(R.string.current_level),
      value = "${details.fallGuysCurrentLevel}/${details.fallGuysTotalLevels}$variantText"
    )

    // The next-level rows are shown only while the current level is below the total, so they
    // vanish on the final level.
    if (details.fallGuysCurrentLevel < details.fallGuysTotalLevels) {
      variant = fallGuysLevels.variantAt(details.fallGuysCurrentLevel + 1)
      variantText = variant?.let { " ${stringResource(it.toStringResourceId())}" } ?: ""

      TourneyInfoRow(
        label = stringResource(R.string.next_level),
        value = "${ordinal(details.fallGuysCurrentLevel + 1)}${variantText}"
      )

      TourneyInfoRow(
        label = stringResource(R.string.next_level_players),
        value = details.fallGuysNextLevelStartsWith.toString()
      )
    }

    // Prizes are given at the last level, so a total of 5 shows "5th" followed by the lowercased
    // level word.
    TourneyInfoRow(
      label = stringResource(R.string.prizes_at),
      value = "${ordinal(details.fallGuysTotalLevels)} ${
        stringResource(R.string.level).lowercase()
      }"
    )

    PokerButton(
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = 8.dp),
      text = stringResource(R.string.see_fall_guys_structure),
      colors = AppTheme.res.buttonColor(buttonType = PokerButtonType.Main),
      onClick = onOpenFallGuysDialog
    )
  }
}

// Levels are 1-based
private fun List<FallGuysLevel>.variantAt(level: Int): TableVariant? =
  getOrNull(level - 1)?.variant

/**
 * The battle ships type maps to its own text, and every other type, plain MYSTERY_BOUNTY included,
 * maps to the classic text.
 */
@Composable
private fun BountyModeRow(
  multiDayConfiguration: MultiDayConfiguration
) {
  val modeText = if (multiDayConfiguration.mysteryBountyType == MysteryBountyType.MYSTERY_BOUNTY_BATTLE_SHIPS) {
    R.string.bounty_mode_battle_ships
  } else {
    R.string.bounty_mode_classic
  }

  TourneyInfoRow(
    label = stringResource(R.string.bounty_mode),
    value = stringResource(modeText)
  )
}

@Composable
private fun MultiDaySection(
  multiDayConfiguration: MultiDayConfiguration,
  hasMysteryBountyPrizeData: Boolean,
  onOpenMysteryBountyDialog: () -> Unit
) {
  // A top-level configuration shows only bounty information and returns early, and it renders
  // nothing when mystery bounty is disabled.
  if (multiDayConfiguration.level == MultiDayLevel.TOP_LEVEL) {
    if (multiDayConfiguration.enableMysteryBounty) {
      Column(
        modifier = Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {

        BountyModeRow(multiDayConfiguration)

        // The prize button appears only for the plain MYSTERY_BOUNTY type when the caller has
        // passed prize data.
        if (
          multiDayConfiguration.mysteryBountyType == MysteryBountyType.MYSTERY_BOUNTY &&
          hasMysteryBountyPrizeData
        ) {
          PokerButton(
            modifier = Modifier
              .fillMaxWidth()
              .padding(top = 8.dp),
            text = stringResource(R.string.see_fall_guys_structure),
            colors = AppTheme.res.buttonColor(buttonType = PokerButtonType.Main),
            onClick = onOpenMysteryBountyDialog
          )
        }
      }
    }

    return
  }

  // Without a next-day configuration, a non-top level renders nothing.
  val nextDayConfiguration = multiDayConfiguration.nextDayTournamentConfiguration
    ?: return

  Column(
    modifier = Modifier.padding(top = 16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {

    PokerText(
      text = stringResource(R.string.next_level_information),
      fontWeight = FontWeight.Bold
    )

    TourneyInfoRow(
      label = stringResource(R.string.level_name),
      value = nextDayConfiguration.name
    )

    // An empty starting string hides the schedule row.
    if (nextDayConfiguration.starting.isNotEmpty()) {

      // When parseDate returns a date, it is formatted with the default locale's date-time format.
      // Otherwise the raw string is shown unchanged.
      val schedule = nextDayConfiguration.starting
        .parseDate()
        ?.let { date ->
          DateFormat
            .getDateTimeInstance()
            .format(date)
        }
        ?: nextDayConfiguration.starting

      TourneyInfoRow(
        label = stringResource(R.string.schedule),
        value = schedule
      )
    }

    // Branch order matters. carryChipsToNewLevel false shows a fresh stack whatever sumChips is.
    // Carry with sumChips shows chips from the previous levels, and carry alone shows chips
    // carried from the previous level.
    val startingChips = when {
      !nextDayConfiguration.carryChipsToNewLevel ->
        stringResource(R.string.fresh_stack)

      nextDayConfiguration.sumChips ->
        stringResource(R.string.chips_from_prev_levels)

      else ->
        stringResource(R.string.carried_chips_from_prev_level)
    }

    TourneyInfoRow(
      label = stringResource(R.string.starting_chips),
      value = startingChips
    )

    // The qualifiers row needs mystery bounty enabled and a players-left ending. It then shows
    // blindLevelOrPlayersLeft as the number of qualifiers.
    if (
      multiDayConfiguration.enableMysteryBounty &&
      multiDayConfiguration.endsOn == MultiDayEndsOn.PLAYERS_LEFT
    ) {
      TourneyInfoRow(
        label = stringResource(R.string.qualifiers_to_next_level),
        value = multiDayConfiguration.blindLevelOrPlayersLeft.toString()
      )
    }

    if (multiDayConfiguration.enableMysteryBounty) {
      BountyModeRow(multiDayConfiguration)
    }
  }
}

/**
 * The 11–13 check on number % 100 comes before the last digit, so 112 gives "112th" while 21 gives
 * "21st" and 102 gives "102nd". Zero gives "0th".
 */
private fun ordinal(number: Int): String {
  val mod100 = number % 100
  val suffix =
    if (11 <= mod100 && mod100 < 14) {
      "th"
    } else {
      when (number % 10) {
        1 -> "st"
        2 -> "nd"
        3 -> "rd"
        else -> "th"
      }
    }

  return "$number$suffix"
}

/**
 * The label takes weight 1, which pushes the bold value to the right edge at its natural width,
 * and each row gets 4dp of top spacing.
 */
@Composable
private fun TourneyInfoRow(
  label: String,
  value: String,
  modifier: Modifier = Modifier
) {
  Row(
    modifier = modifier
      .fillMaxWidth()
      .padding(top = 4.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
  ) {

    PokerText(
      modifier = Modifier.weight(1f),
      text = label
    )

    PokerText(
      text = value,
      fontWeight = FontWeight.Bold
    )
  }
}

/**
 * Uses the same layout as TourneyInfoRow, but passes millis unchanged to CountdownText in place of
 * a fixed value.
 */
@Composable
private fun TourneyInfoCountdownRow(
  label: String,
  millis: Long,
  modifier: Modifier = Modifier
) {
  Row(
    modifier = modifier
      .fillMaxWidth()
      .padding(top = 4.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
  ) {

    PokerText(
      modifier = Modifier.weight(1f),
      text = label
    )

    CountdownText(millis = millis)
  }
}

@Preview
@Composable
private fun TourneyInfoDialogPreview() {

  val tournamentDetails = TournamentDetails.dummyTournamentDetails

  // With player 1 holding 5000 chips and player 2 holding 12000, one player has more chips, so the
  // preview shows the position "2nd".
  val players = listOf(
    TournamentPlayer.dummyTournamentPlayer(
      1,
      5_000L
    ),
    TournamentPlayer.dummyTournamentPlayer(
      2,
      12_000L
    )
  )

  TourneyInfoDialog(
    details = tournamentDetails,
    players = players,
    myPlayerId = 1,
    showFeatureBannerIcon = true,
    onDismissRequest = {},
    onOpenFeatureBanner = {},
    onOpenFallGuysDialog = {},
    onOpenMysteryBountyDialog = {},
    onMoreDetails = {}
  )
}
