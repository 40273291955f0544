/*
 * Builds a Compose color palette from an optional set of textual color overrides. withOverlay goes
 * through each overlay field it lists and converts any present value with the private
 * String.toColor parser. It writes the result into a freshly constructed ThemeColors, and keeps
 * that object's constructor default wherever the override is absent or cannot be parsed. toColor
 * accepts six-digit RGB or eight-digit ARGB hex text, optionally prefixed with one '#', and
 * returns null for anything else so that the caller's elvis fallback takes over. The two functions
 * share no state.
 */
package com.melsaro.mobilepoker.app_compose.compose.theme.overlay

import androidx.compose.ui.graphics.Color

import com.melsaro.mobilepoker.app_compose.compose.theme.color.ThemeColors
import com.melsaro.mobilepoker.app_compose.compose.theme.color.ThemeColorsOverlay

/**
 * Returns new [ThemeColors] with colors taken from [overlayColors] applied over
 * the default [ThemeColors] values, or this palette when [overlayColors] is null.
 * Null fields in [overlayColors] keep the default values.
 */
fun ThemeColors.withOverlay(overlayColors: ThemeColorsOverlay?): ThemeColors {
    // A null overlay returns the receiver instance itself, not a copy. ThemeColors properties are
    // mutable, as the assignments below show, so a caller that later changes the returned palette
    // also changes the receiver in this case. A non-null overlay always yields a separate object,
    // even when all of its fields are null.
    val overlay = overlayColors ?: return this

    // Only this branch creates a new object, so ThemeColors needs a no-argument constructor.
    // Inside apply, an unqualified name such as primary resolves to the new ThemeColors(), the
    // innermost implicit receiver. Every right-hand fallback therefore reads that object's
    // constructor default, not the receiver's value. Colors the receiver already carried are not
    // passed through when an overlay is given.
    return ThemeColors().apply {
        // Every line below follows the same pattern. If the overlay value is null, or toColor
        // rejects its text, the left side is null and the elvis reassigns the field's current
        // default. For example, "#1E88E5" sets primary to the opaque color 0xFF1E88E5. The string
        // "blue" fails hex parsing at the 'l' and leaves the default in place without any error.
        // Each line reads and writes only its own field, so the order of the lines does not
        // matter. A ThemeColors field with no line here can never be overridden.
        primary = overlay.primary?.toColor() ?: primary
        primaryDark = overlay.primaryDark?.toColor() ?: primaryDark
        accent = overlay.accent?.toColor() ?: accent
        accent80 = overlay.accent80?.toColor() ?: accent80
        accent30 = overlay.accent30?.toColor() ?: accent30
        activeText = overlay.activeText?.toColor() ?: activeText
        inactiveText = overlay.inactiveText?.toColor() ?: inactiveText
        textBackground = overlay.textBackground?.toColor() ?: textBackground
        drawerBackground = overlay.drawerBackground?.toColor() ?: drawerBackground
        lobbyItemBackground = overlay.lobbyItemBackground?.toColor() ?: lobbyItemBackground
        tabBarBackground = overlay.tabBarBackground?.toColor() ?: tabBarBackground
        secondaryTabBarBackground = overlay.secondaryTabBarBackground?.toColor() ?: secondaryTabBarBackground
        // On each line the assigned property, the overlay field and the fallback share one name.
        // Renaming a field on only one of the two types therefore stops this line from compiling,
        // instead of silently pairing the wrong colors.
        two_background_list_first_color = overlay.two_background_list_first_color?.toColor() ?: two_background_list_first_color
        two_background_list_second_color = overlay.two_background_list_second_color?.toColor() ?: two_background_list_second_color
        two_background_list_lighter_color = overlay.two_background_list_lighter_color?.toColor() ?: two_background_list_lighter_color
        dialog_background_color = overlay.dialog_background_color?.toColor() ?: dialog_background_color
        // Start and end values are resolved independently. An overlay that supplies only
        // dialog_background_color_start keeps the default end color, so a partial overlay can
        // combine an override with a default in the same pair.
        dialog_background_color_start = overlay.dialog_background_color_start?.toColor() ?: dialog_background_color_start
        dialog_background_color_end = overlay.dialog_background_color_end?.toColor() ?: dialog_background_color_end
        dialog_background_stroke_color = overlay.dialog_background_stroke_color?.toColor() ?: dialog_background_stroke_color
        // Seven blocks of nine lines follow: left 1 to 4, then right 1 to 3. Each block holds
        // start and end colors for the default, pressed and disabled states, followed by a text
        // color for each of those states. Each of the nine is overridden independently. For
        // example, overriding only pressed_start for left_1 leaves pressed_end and all of left_1's
        // other colors at their defaults.
        table_button_left_1_default_start = overlay.table_button_left_1_default_start?.toColor() ?: table_button_left_1_default_start
        table_button_left_1_default_end = overlay.table_button_left_1_default_end?.toColor() ?: table_button_left_1_default_end
        table_button_left_1_pressed_start = overlay.table_button_left_1_pressed_start?.toColor() ?: table_button_left_1_pressed_start
        table_button_left_1_pressed_end = overlay.table_button_left_1_pressed_end?.toColor() ?: table_button_left_1_pressed_end
        table_button_left_1_disabled_start = overlay.table_button_left_1_disabled_start?.toColor() ?: table_button_left_1_disabled_start
        table_button_left_1_disabled_end = overlay.table_button_left_1_disabled_end?.toColor() ?: table_button_left_1_disabled_end
        table_button_left_1_default_text = overlay.table_button_left_1_default_text?.toColor() ?: table_button_left_1_default_text
        table_button_left_1_pressed_text = overlay.table_button_left_1_pressed_text?.toColor() ?: table_button_left_1_pressed_text
        table_button_left_1_disabled_text = overlay.table_button_left_1_disabled_text?.toColor() ?: table_button_left_1_disabled_text
        table_button_left_2_default_start = overlay.table_button_left_2_default_start?.toColor() ?: table_button_left_2_default_start
        table_button_left_2_default_end = overlay.table_button_left_2_default_end?.toColor() ?: table_button_left_2_default_end
        table_button_left_2_pressed_start = overlay.table_button_left_2_pressed_start?.toColor() ?: table_button_left_2_pressed_start
        table_button_left_2_pressed_end = overlay.table_button_left_2_pressed_end?.toColor() ?: table_button_left_2_pressed_end
        table_button_left_2_disabled_start = overlay.table_button_left_2_disabled_start?.toColor() ?: table_button_left_2_disabled_start
        table_button_left_2_disabled_end = overlay.table_button_left_2_disabled_end?.toColor() ?: table_button_left_2_disabled_end
        table_button_left_2_default_text = overlay.table_button_left_2_default_text?.toColor() ?: table_button_left_2_default_text
        table_button_left_2_pressed_text = overlay.table_button_left_2_pressed_text?.toColor() ?: table_button_left_2_pressed_text
        table_button_left_2_disabled_text = overlay.table_button_left_2_disabled_text?.toColor() ?: table_button_left_2_disabled_text
        table_button_left_3_default_start = overlay.table_button_left_3_default_start?.toColor() ?: table_button_left_3_default_start
        table_button_left_3_default_end = overlay.table_button_left_3_default_end?.toColor() ?: table_button_left_3_default_end
        table_button_left_3_pressed_start = overlay.table_button_left_3_pressed_start?.toColor() ?: table_button_left_3_pressed_start
        table_button_left_3_pressed_end = overlay.table_button_left_3_pressed_end?.toColor() ?: table_button_left_3_pressed_end
        table_button_left_3_disabled_start = overlay.table_button_left_3_disabled_start?.toColor() ?: table_button_left_3_disabled_start
        table_button_left_3_disabled_end = overlay.table_button_left_3_disabled_end?.toColor() ?: table_button_left_3_disabled_end
        table_button_left_3_default_text = overlay.table_button_left_3_default_text?.toColor() ?: table_button_left_3_default_text
        table_button_left_3_pressed_text = overlay.table_button_left_3_pressed_text?.toColor() ?: table_button_left_3_pressed_text
        table_button_left_3_disabled_text = overlay.table_button_left_3_disabled_text?.toColor() ?: table_button_left_3_disabled_text
        table_button_left_4_default_start = overlay.table_button_left_4_default_start?.toColor() ?: table_button_left_4_default_start
        table_button_left_4_default_end = overlay.table_button_left_4_default_end?.toColor() ?: table_button_left_4_default_end
        table_button_left_4_pressed_start = overlay.table_button_left_4_pressed_start?.toColor() ?: table_button_left_4_pressed_start
        table_button_left_4_pressed_end = overlay.table_button_left_4_pressed_end?.toColor() ?: table_button_left_4_pressed_end
        table_button_left_4_disabled_start = overlay.table_button_left_4_disabled_start?.toColor() ?: table_button_left_4_disabled_start
        table_button_left_4_disabled_end = overlay.table_button_left_4_disabled_end?.toColor() ?: table_button_left_4_disabled_end
        table_button_left_4_default_text = overlay.table_button_left_4_default_text?.toColor() ?: table_button_left_4_default_text
        table_button_left_4_pressed_text = overlay.table_button_left_4_pressed_text?.toColor() ?: table_button_left_4_pressed_text
        table_button_left_4_disabled_text = overlay.table_button_left_4_disabled_text?.toColor() ?: table_button_left_4_disabled_text
        table_button_right_1_default_start = overlay.table_button_right_1_default_start?.toColor() ?: table_button_right_1_default_start
        table_button_right_1_default_end = overlay.table_button_right_1_default_end?.toColor() ?: table_button_right_1_default_end
        table_button_right_1_pressed_start = overlay.table_button_right_1_pressed_start?.toColor() ?: table_button_right_1_pressed_start
        table_button_right_1_pressed_end = overlay.table_button_right_1_pressed_end?.toColor() ?: table_button_right_1_pressed_end
        table_button_right_1_disabled_start = overlay.table_button_right_1_disabled_start?.toColor() ?: table_button_right_1_disabled_start
        table_button_right_1_disabled_end = overlay.table_button_right_1_disabled_end?.toColor() ?: table_button_right_1_disabled_end
        table_button_right_1_default_text = overlay.table_button_right_1_default_text?.toColor() ?: table_button_right_1_default_text
        table_button_right_1_pressed_text = overlay.table_button_right_1_pressed_text?.toColor() ?: table_button_right_1_pressed_text
        table_button_right_1_disabled_text = overlay.table_button_right_1_disabled_text?.toColor() ?: table_button_right_1_disabled_text
        table_button_right_2_default_start = overlay.table_button_right_2_default_start?.toColor() ?: table_button_right_2_default_start
        table_button_right_2_default_end = overlay.table_button_right_2_default_end?.toColor() ?: table_button_right_2_default_end
        table_button_right_2_pressed_start = overlay.table_button_right_2_pressed_start?.toColor() ?: table_button_right_2_pressed_start
        table_button_right_2_pressed_end = overlay.table_button_right_2_pressed_end?.toColor() ?: table_button_right_2_pressed_end
        table_button_right_2_disabled_start = overlay.table_button_right_2_disabled_start?.toColor() ?: table_button_right_2_disabled_start
        table_button_right_2_disabled_end = overlay.table_button_right_2_disabled_end?.toColor() ?: table_button_right_2_disabled_end
        table_button_right_2_default_text = overlay.table_button_right_2_default_text?.toColor() ?: table_button_right_2_default_text
        table_button_right_2_pressed_text = overlay.table_button_right_2_pressed_text?.toColor() ?: table_button_right_2_pressed_text
        table_button_right_2_disabled_text = overlay.table_button_right_2_disabled_text?.toColor() ?: table_button_right_2_disabled_text
        table_button_right_3_default_start = overlay.table_button_right_3_default_start?.toColor() ?: table_button_right_3_default_start
        table_button_right_3_default_end = overlay.table_button_right_3_default_end?.toColor() ?: table_button_right_3_default_end
        table_button_right_3_pressed_start = overlay.table_button_right_3_pressed_start?.toColor() ?: table_button_right_3_pressed_start
        table_button_right_3_pressed_end = overlay.table_button_right_3_pressed_end?.toColor() ?: table_button_right_3_pressed_end
        table_button_right_3_disabled_start = overlay.table_button_right_3_disabled_start?.toColor() ?: table_button_right_3_disabled_start
        table_button_right_3_disabled_end = overlay.table_button_right_3_disabled_end?.toColor() ?: table_button_right_3_disabled_end
        table_button_right_3_default_text = overlay.table_button_right_3_default_text?.toColor() ?: table_button_right_3_default_text
        table_button_right_3_pressed_text = overlay.table_button_right_3_pressed_text?.toColor() ?: table_button_right_3_pressed_text
        table_button_right_3_disabled_text = overlay.table_button_right_3_disabled_text?.toColor() ?: table_button_right_3_disabled_text
        // Four more blocks use the same nine-field layout: main, accent, red and disabled buttons.
        // Each state's start, end and text color are resolved separately, exactly as in the table
        // button blocks.
        main_button_default_start = overlay.main_button_default_start?.toColor() ?: main_button_default_start
        main_button_default_end = overlay.main_button_default_end?.toColor() ?: main_button_default_end
        main_button_pressed_start = overlay.main_button_pressed_start?.toColor() ?: main_button_pressed_start
        main_button_pressed_end = overlay.main_button_pressed_end?.toColor() ?: main_button_pressed_end
        main_button_disabled_start = overlay.main_button_disabled_start?.toColor() ?: main_button_disabled_start
        main_button_disabled_end = overlay.main_button_disabled_end?.toColor() ?: main_button_disabled_end
        main_button_default_text = overlay.main_button_default_text?.toColor() ?: main_button_default_text
        main_button_pressed_text = overlay.main_button_pressed_text?.toColor() ?: main_button_pressed_text
        main_button_disabled_text = overlay.main_button_disabled_text?.toColor() ?: main_button_disabled_text
        accent_button_default_start = overlay.accent_button_default_start?.toColor() ?: accent_button_default_start
        accent_button_default_end = overlay.accent_button_default_end?.toColor() ?: accent_button_default_end
        accent_button_pressed_start = overlay.accent_button_pressed_start?.toColor() ?: accent_button_pressed_start
        accent_button_pressed_end = overlay.accent_button_pressed_end?.toColor() ?: accent_button_pressed_end
        accent_button_disabled_start = overlay.accent_button_disabled_start?.toColor() ?: accent_button_disabled_start
        accent_button_disabled_end = overlay.accent_button_disabled_end?.toColor() ?: accent_button_disabled_end
        accent_button_default_text = overlay.accent_button_default_text?.toColor() ?: accent_button_default_text
        accent_button_pressed_text = overlay.accent_button_pressed_text?.toColor() ?: accent_button_pressed_text
        accent_button_disabled_text = overlay.accent_button_disabled_text?.toColor() ?: accent_button_disabled_text
        red_button_default_start = overlay.red_button_default_start?.toColor() ?: red_button_default_start
        red_button_default_end = overlay.red_button_default_end?.toColor() ?: red_button_default_end
        red_button_pressed_start = overlay.red_button_pressed_start?.toColor() ?: red_button_pressed_start
        red_button_pressed_end = overlay.red_button_pressed_end?.toColor() ?: red_button_pressed_end
        red_button_disabled_start = overlay.red_button_disabled_start?.toColor() ?: red_button_disabled_start
        red_button_disabled_end = overlay.red_button_disabled_end?.toColor() ?: red_button_disabled_end
        red_button_default_text = overlay.red_button_default_text?.toColor() ?: red_button_default_text
        red_button_pressed_text = overlay.red_button_pressed_text?.toColor() ?: red_button_pressed_text
        red_button_disabled_text = overlay.red_button_disabled_text?.toColor() ?: red_button_disabled_text
        disabled_button_default_start = overlay.disabled_button_default_start?.toColor() ?: disabled_button_default_start
        disabled_button_default_end = overlay.disabled_button_default_end?.toColor() ?: disabled_button_default_end
        disabled_button_pressed_start = overlay.disabled_button_pressed_start?.toColor() ?: disabled_button_pressed_start
        disabled_button_pressed_end = overlay.disabled_button_pressed_end?.toColor() ?: disabled_button_pressed_end
        disabled_button_disabled_start = overlay.disabled_button_disabled_start?.toColor() ?: disabled_button_disabled_start
        disabled_button_disabled_end = overlay.disabled_button_disabled_end?.toColor() ?: disabled_button_disabled_end
        disabled_button_default_text = overlay.disabled_button_default_text?.toColor() ?: disabled_button_default_text
        disabled_button_pressed_text = overlay.disabled_button_pressed_text?.toColor() ?: disabled_button_pressed_text
        disabled_button_disabled_text = overlay.disabled_button_disabled_text?.toColor() ?: disabled_button_disabled_text
        // The remaining fields are single colors that are not split by state. Each one is still
        // overridden or kept on its own, with no link to any neighbouring line.
        light_divider = overlay.light_divider?.toColor() ?: light_divider
        backgroundColor = overlay.backgroundColor?.toColor() ?: backgroundColor
        sliderBackgroundColor = overlay.sliderBackgroundColor?.toColor() ?: sliderBackgroundColor
        table_button_bounty_text_color = overlay.table_button_bounty_text_color?.toColor() ?: table_button_bounty_text_color
        player_view_bounty_celebrity_text_color = overlay.player_view_bounty_celebrity_text_color?.toColor() ?: player_view_bounty_celebrity_text_color
        player_view_bounty_normal_text_color = overlay.player_view_bounty_normal_text_color?.toColor() ?: player_view_bounty_normal_text_color
        // A field's name constrains nothing about its value. overlay.red may hold any six- or
        // eight-digit hex string and is applied exactly as given, with no check of hue or
        // contrast.
        blue = overlay.blue?.toColor() ?: blue
        red = overlay.red?.toColor() ?: red
        yellow = overlay.yellow?.toColor() ?: yellow
        orange = overlay.orange?.toColor() ?: orange
        purple = overlay.purple?.toColor() ?: purple
        green = overlay.green?.toColor() ?: green
        pink = overlay.pink?.toColor() ?: pink
        indigo = overlay.indigo?.toColor() ?: indigo
        cyan = overlay.cyan?.toColor() ?: cyan
        lime = overlay.lime?.toColor() ?: lime
        grey = overlay.grey?.toColor() ?: grey
        green_2 = overlay.green_2?.toColor() ?: green_2
        orange_2 = overlay.orange_2?.toColor() ?: orange_2
        // The numbered lobby item colors run from 1 to 6. An overlay can replace any subset of
        // them, and the unreplaced ones keep their defaults, so a palette can mix overridden and
        // default entries.
        lobby_item_color_1 = overlay.lobby_item_color_1?.toColor() ?: lobby_item_color_1
        lobby_item_color_2 = overlay.lobby_item_color_2?.toColor() ?: lobby_item_color_2
        lobby_item_color_3 = overlay.lobby_item_color_3?.toColor() ?: lobby_item_color_3
        lobby_item_color_4 = overlay.lobby_item_color_4?.toColor() ?: lobby_item_color_4
        lobby_item_color_5 = overlay.lobby_item_color_5?.toColor() ?: lobby_item_color_5
        lobby_item_color_6 = overlay.lobby_item_color_6?.toColor() ?: lobby_item_color_6
        rakeback_basic_color = overlay.rakeback_basic_color?.toColor() ?: rakeback_basic_color
        rakeback_bronze_color = overlay.rakeback_bronze_color?.toColor() ?: rakeback_bronze_color
        rakeback_silver_color = overlay.rakeback_silver_color?.toColor() ?: rakeback_silver_color
        rakeback_gold_color = overlay.rakeback_gold_color?.toColor() ?: rakeback_gold_color
        rakeback_platinum_color = overlay.rakeback_platinum_color?.toColor() ?: rakeback_platinum_color
        rakeback_diamond_color = overlay.rakeback_diamond_color?.toColor() ?: rakeback_diamond_color
        arrow_color = overlay.arrow_color?.toColor() ?: arrow_color
        icons_color = overlay.icons_color?.toColor() ?: icons_color
        message_sender_color = overlay.message_sender_color?.toColor() ?: message_sender_color
        message_time_color = overlay.message_time_color?.toColor() ?: message_time_color
        chat_admin_color = overlay.chat_admin_color?.toColor() ?: chat_admin_color
        status_cancelled = overlay.status_cancelled?.toColor() ?: status_cancelled
        status_pending = overlay.status_pending?.toColor() ?: status_pending
        status_processed = overlay.status_processed?.toColor() ?: status_processed
        tournament_announced_color = overlay.tournament_announced_color?.toColor() ?: tournament_announced_color
        tournament_registering_color = overlay.tournament_registering_color?.toColor() ?: tournament_registering_color
        tournament_late_reg_color = overlay.tournament_late_reg_color?.toColor() ?: tournament_late_reg_color
        tournament_running_color = overlay.tournament_running_color?.toColor() ?: tournament_running_color
        // Each hud statistic color comes as a start and end pair, resolved independently like the
        // dialog and button pairs above. The hud statistic background that follows is a single
        // value.
        hud_statistic_blue_start = overlay.hud_statistic_blue_start?.toColor() ?: hud_statistic_blue_start
        hud_statistic_blue_end = overlay.hud_statistic_blue_end?.toColor() ?: hud_statistic_blue_end
        hud_statistic_red_start = overlay.hud_statistic_red_start?.toColor() ?: hud_statistic_red_start
        hud_statistic_red_end = overlay.hud_statistic_red_end?.toColor() ?: hud_statistic_red_end
        hud_statistic_green_start = overlay.hud_statistic_green_start?.toColor() ?: hud_statistic_green_start
        hud_statistic_green_end = overlay.hud_statistic_green_end?.toColor() ?: hud_statistic_green_end
        // This is the last assignment. apply returns the new ThemeColors, which becomes
        // withOverlay's result with every listed field either overridden or left at its default.
        hud_statistic_background = overlay.hud_statistic_background?.toColor() ?: hud_statistic_background
    }
}

/**
 * Parses a hex color string to a Color object; returns null unless it has 6 or 8 hex digits.
 */
private fun String.toColor(): Color? {
    // Remove # if present
    val hex = this.trim().removePrefix("#")
    // The text is parsed as a Long because an eight-digit value such as FFFFFFFF (4294967295)
    // exceeds Int.MAX_VALUE. Parsing into an Int would reject every eight-digit color whose alpha
    // byte is 80 or higher. An empty string, any non-hex character, or a second '#' makes parsing
    // fail and the function return null. For example, "##FFFFFF" keeps one '#' after removePrefix,
    // and "0x336699" fails at the 'x'.
    val colorValue = hex.toLongOrNull(16) ?: return null
    // The length is measured on the cleaned text, after trimming and removing the '#'. So "
    // #336699 " counts as 6, and leading zeros count as digits: "0000FF" is a valid six-digit
    // value even though the number is small. The digit count, not the numeric value, decides
    // whether an alpha byte is expected.
    val length = hex.length

    // Only the digit counts 6 and 8 produce a color. Every other length returns null and hands the
    // decision back to the caller's fallback, including three-digit shorthand such as "#FFF" and
    // seven-digit strings.
    return when (length) {
        // The OR fills the top byte with FF and leaves the lower 24 bits untouched. For "336699",
        // 0x336699 or 0xFF000000 gives 0xFF336699. toInt keeps the low 32 bits, producing a
        // negative Int whose bit pattern is ARGB, and Color(Int) reads that bit pattern as an
        // opaque color.
        6 -> Color((colorValue or 0xFF000000).toInt())  // No alpha, add full opacity
        // Eight digits are read as AARRGGBB, with alpha first, matching the ARGB layout that
        // Color(Int) expects. "80FF0000" becomes red at alpha 0x80, roughly half opacity. A string
        // in the RRGGBBAA order, such as "FF000080", is instead read as alpha FF, red 00, green 00
        // and blue 80: an opaque dark blue.
        8 -> Color(colorValue.toInt())          // Has alpha
        else -> null
    }
}
