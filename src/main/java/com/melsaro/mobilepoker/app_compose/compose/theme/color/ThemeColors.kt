/*
 * Holds one mutable set of Compose colors for the app's theme, each a plain var set from a 32-bit
 * ARGB literal in 0xAARRGGBB order. Nothing here derives one color from another: each field is
 * independent, so two fields that hold the same value still change separately. The colors fall
 * into families by name: surfaces and text, button groups with fill and text colors per state, a
 * general palette, status and tier colors, and start/end pairs. Every new instance starts from
 * these same defaults, and callers may overwrite any field afterwards.
 */
package com.melsaro.mobilepoker.app_compose.compose.theme.color

import androidx.compose.ui.graphics.Color

/**
 * The fields are ordinary properties rather than Compose state. Assigning a new value after
 * composition does not by itself trigger recomposition; the new value only appears when a reader
 * recomposes for some other reason.
 */
class ThemeColors {
    /**
     * The top byte is alpha and the next three bytes are red, green and blue. Here alpha 0xff is
     * 255, which is fully opaque.
     */
    var primary: Color =  Color(0xfff44336)
    var primaryDark: Color =  Color(0xffd32f2f)
    var accent: Color =  Color(0xff87cc3e)
    /**
     * accent80 and accent30 keep accent's RGB bytes and change only alpha. 0xcc is 204, and
     * 204/255 is 0.80. 0x4d is 77, and 77/255 is about 0.30.
     */
    var accent80: Color =  Color(0xcc87cc3e)
    var accent30: Color =  Color(0x4d87cc3e)
    var activeText: Color =  Color(0xffffffff)
    var inverseActiveText: Color =  Color(0xff000000)
    /**
     * Alpha 0x61 is 97, so 97/255 gives about 38% white. The same value serves icons_color and the
     * disabled text of every button group except disabled_button.
     */
    var inactiveText: Color =  Color(0x61ffffff)
    var errorColorText: Color =  Color(0xffb00020)
    /**
     * Alpha 0x1F is 31, so 31/255 gives about 12% white.
     */
    var outlineColorText: Color = Color(0x1FFFFFFF)
    /**
     * Alpha 0x66 is 102, so 102/255 gives 40% black.
     */
    var textBackground: Color =  Color(0x66000000)
    /**
     * Alpha 0xe6 is 230, about 90% opacity. The three dialog background fields use the same alpha
     * over a different RGB.
     */
    var drawerBackground: Color =  Color(0xe6202528)
    var lobbyItemBackground: Color =  Color(0x96242424)
    var tabBarBackground: Color =  Color(0xff242424)
    var secondaryTabBarBackground: Color =  Color(0xff1b202b)
    /**
     * Alpha 0x00 makes this color fully transparent whatever its RGB bytes are, so whatever lies
     * beneath shows through.
     */
    var two_background_list_first_color: Color =  Color(0x00000000)
    var two_background_list_second_color: Color =  Color(0xff1e232e)
    var two_background_list_lighter_color: Color =  Color(0xff2f3545)
    var dialog_background_color: Color =  Color(0xe6232323)
    /**
     * Start and end both equal dialog_background_color, so any blend between the pair yields that
     * one color. Editing only one of the three fields makes them differ.
     */
    var dialog_background_color_start: Color =  Color(0xe6232323)
    var dialog_background_color_end: Color =  Color(0xe6232323)
    var dialog_background_stroke_color: Color =  Color(0x26ffffff)
    /**
     * Each button group below has nine fields: a start and an end fill for the default, pressed
     * and disabled states, then one text color per state. The disabled fills 0xff333333 and
     * 0xff1e1e1e repeat across the left, right, main and accent groups.
     */
    var table_button_left_1_default_start: Color =  Color(0xff73182a)
    var table_button_left_1_default_end: Color =  Color(0xffd63020)
    var table_button_left_1_pressed_start: Color =  Color(0xffff6142)
    var table_button_left_1_pressed_end: Color =  Color(0xffc92337)
    var table_button_left_1_disabled_start: Color =  Color(0xff333333)
    var table_button_left_1_disabled_end: Color =  Color(0xff1e1e1e)
    var table_button_left_1_default_text: Color =  Color(0xffffffff)
    var table_button_left_1_pressed_text: Color =  Color(0xffffffff)
    var table_button_left_1_disabled_text: Color =  Color(0x61ffffff)
    var table_button_left_2_default_start: Color =  Color(0xff915a0a)
    var table_button_left_2_default_end: Color =  Color(0xffe8b51b)
    var table_button_left_2_pressed_start: Color =  Color(0xffffd93f)
    var table_button_left_2_pressed_end: Color =  Color(0xffe29a00)
    var table_button_left_2_disabled_start: Color =  Color(0xff333333)
    var table_button_left_2_disabled_end: Color =  Color(0xff1e1e1e)
    var table_button_left_2_default_text: Color =  Color(0xffffffff)
    var table_button_left_2_pressed_text: Color =  Color(0xffffffff)
    var table_button_left_2_disabled_text: Color =  Color(0x61ffffff)
    var table_button_left_3_default_start: Color =  Color(0xff1a6a35)
    var table_button_left_3_default_end: Color =  Color(0xff63941e)
    var table_button_left_3_pressed_start: Color =  Color(0xff81b635)
    var table_button_left_3_pressed_end: Color =  Color(0xff268328)
    var table_button_left_3_disabled_start: Color =  Color(0xff333333)
    var table_button_left_3_disabled_end: Color =  Color(0xff1e1e1e)
    var table_button_left_3_default_text: Color =  Color(0xffffffff)
    var table_button_left_3_pressed_text: Color =  Color(0xffffffff)
    var table_button_left_3_disabled_text: Color =  Color(0x61ffffff)
    /**
     * Group left_4 repeats left_3 value for value, and both match accent_button as well. Each one
     * is still a separate field.
     */
    var table_button_left_4_default_start: Color =  Color(0xff1a6a35)
    var table_button_left_4_default_end: Color =  Color(0xff63941e)
    var table_button_left_4_pressed_start: Color =  Color(0xff81b635)
    var table_button_left_4_pressed_end: Color =  Color(0xff268328)
    var table_button_left_4_disabled_start: Color =  Color(0xff333333)
    var table_button_left_4_disabled_end: Color =  Color(0xff1e1e1e)
    var table_button_left_4_default_text: Color =  Color(0xffffffff)
    var table_button_left_4_pressed_text: Color =  Color(0xffffffff)
    var table_button_left_4_disabled_text: Color =  Color(0x61ffffff)
    /**
     * Groups right_1 to right_3 hold the same nine values as left_1 and main_button. Changing one
     * group leaves the others as they are.
     */
    var table_button_right_1_default_start: Color =  Color(0xff73182a)
    var table_button_right_1_default_end: Color =  Color(0xffd63020)
    var table_button_right_1_pressed_start: Color =  Color(0xffff6142)
    var table_button_right_1_pressed_end: Color =  Color(0xffc92337)
    var table_button_right_1_disabled_start: Color =  Color(0xff333333)
    var table_button_right_1_disabled_end: Color =  Color(0xff1e1e1e)
    var table_button_right_1_default_text: Color =  Color(0xffffffff)
    var table_button_right_1_pressed_text: Color =  Color(0xffffffff)
    var table_button_right_1_disabled_text: Color =  Color(0x61ffffff)
    var table_button_right_2_default_start: Color =  Color(0xff73182a)
    var table_button_right_2_default_end: Color =  Color(0xffd63020)
    var table_button_right_2_pressed_start: Color =  Color(0xffff6142)
    var table_button_right_2_pressed_end: Color =  Color(0xffc92337)
    var table_button_right_2_disabled_start: Color =  Color(0xff333333)
    var table_button_right_2_disabled_end: Color =  Color(0xff1e1e1e)
    var table_button_right_2_default_text: Color =  Color(0xffffffff)
    var table_button_right_2_pressed_text: Color =  Color(0xffffffff)
    var table_button_right_2_disabled_text: Color =  Color(0x61ffffff)
    var table_button_right_3_default_start: Color =  Color(0xff73182a)
    var table_button_right_3_default_end: Color =  Color(0xffd63020)
    var table_button_right_3_pressed_start: Color =  Color(0xffff6142)
    var table_button_right_3_pressed_end: Color =  Color(0xffc92337)
    var table_button_right_3_disabled_start: Color =  Color(0xff333333)
    var table_button_right_3_disabled_end: Color =  Color(0xff1e1e1e)
    var table_button_right_3_default_text: Color =  Color(0xffffffff)
    var table_button_right_3_pressed_text: Color =  Color(0xffffffff)
    var table_button_right_3_disabled_text: Color =  Color(0x61ffffff)
    var main_button_default_start: Color =  Color(0xff73182a)
    var main_button_default_end: Color =  Color(0xffd63020)
    var main_button_pressed_start: Color =  Color(0xffff6142)
    var main_button_pressed_end: Color =  Color(0xffc92337)
    var main_button_disabled_start: Color =  Color(0xff333333)
    var main_button_disabled_end: Color =  Color(0xff1e1e1e)
    var main_button_default_text: Color =  Color(0xffffffff)
    var main_button_pressed_text: Color =  Color(0xffffffff)
    var main_button_disabled_text: Color =  Color(0x61ffffff)
    var accent_button_default_start: Color =  Color(0xff1a6a35)
    var accent_button_default_end: Color =  Color(0xff63941e)
    var accent_button_pressed_start: Color =  Color(0xff81b635)
    var accent_button_pressed_end: Color =  Color(0xff268328)
    var accent_button_disabled_start: Color =  Color(0xff333333)
    var accent_button_disabled_end: Color =  Color(0xff1e1e1e)
    var accent_button_default_text: Color =  Color(0xffffffff)
    var accent_button_pressed_text: Color =  Color(0xffffffff)
    var accent_button_disabled_text: Color =  Color(0x61ffffff)
    /**
     * Every red_button fill, start and end, is 0xff8a0000. The three states therefore differ only
     * in text alpha: 0xff for default and pressed, 0x61 for disabled.
     */
    var red_button_default_start: Color =  Color(0xff8a0000)
    var red_button_default_end: Color =  Color(0xff8a0000)
    var red_button_pressed_start: Color =  Color(0xff8a0000)
    var red_button_pressed_end: Color =  Color(0xff8a0000)
    var red_button_disabled_start: Color =  Color(0xff8a0000)
    var red_button_disabled_end: Color =  Color(0xff8a0000)
    var red_button_default_text: Color =  Color(0xffffffff)
    var red_button_pressed_text: Color =  Color(0xffffffff)
    var red_button_disabled_text: Color =  Color(0x61ffffff)
    /**
     * All six disabled_button fills share one opaque value, and all three text fields share
     * another opaque value. This group therefore looks the same in every state.
     */
    var disabled_button_default_start: Color =  Color(0xff535b6b)
    var disabled_button_default_end: Color =  Color(0xff535b6b)
    var disabled_button_pressed_start: Color =  Color(0xff535b6b)
    var disabled_button_pressed_end: Color =  Color(0xff535b6b)
    var disabled_button_disabled_start: Color =  Color(0xff535b6b)
    var disabled_button_disabled_end: Color =  Color(0xff535b6b)
    var disabled_button_default_text: Color =  Color(0xff989da6)
    var disabled_button_pressed_text: Color =  Color(0xff989da6)
    var disabled_button_disabled_text: Color =  Color(0xff989da6)
    /**
     * Alpha 0x1a is 26, so 26/255 gives about 10% white.
     */
    var light_divider: Color =  Color(0x1affffff)
    var backgroundColor: Color =  Color(0xff202528)
    /**
     * Alpha 0xd5 is 213, so 213/255 gives about 84% black.
     */
    var sliderBackgroundColor: Color =  Color(0xd5000000)
    var table_button_bounty_text_color: Color =  Color(0xff934f37)
    var player_view_bounty_celebrity_text_color: Color =  Color(0xfffeb122)
    var player_view_bounty_normal_text_color: Color =  Color(0xffffffff)
    /**
     * This is a fully opaque named palette. green_2 and orange_2 hold values distinct from green
     * and orange, not copies of them.
     */
    var blue: Color =  Color(0xff29b6f6)
    var red: Color =  Color(0xffef5350)
    var yellow: Color =  Color(0xffffee58)
    var orange: Color =  Color(0xffffa726)
    var purple: Color =  Color(0xffab47bc)
    var green: Color =  Color(0xff66bb6a)
    var pink: Color =  Color(0xffec407a)
    var indigo: Color =  Color(0xff5c6bc0)
    var cyan: Color =  Color(0xff26c6da)
    var lime: Color =  Color(0xffd4e157)
    var grey: Color =  Color(0xff808080)
    var green_2: Color =  Color(0xff4caf50)
    var orange_2: Color =  Color(0xffff9800)
    /**
     * The six lobby item colors are numbered 1 to 6, and all are opaque.
     */
    var lobby_item_color_1: Color =  Color(0xffe73c3c)
    var lobby_item_color_2: Color =  Color(0xfff4da2a)
    var lobby_item_color_3: Color =  Color(0xff2764ff)
    var lobby_item_color_4: Color =  Color(0xff8fcc25)
    var lobby_item_color_5: Color =  Color(0xff843b70)
    var lobby_item_color_6: Color =  Color(0xff28edd1)
    /**
     * There is one opaque color per rakeback level, from basic to diamond. rakeback_basic_color is
     * plain white.
     */
    var rakeback_basic_color: Color =  Color(0xffffffff)
    var rakeback_bronze_color: Color =  Color(0xff874b28)
    var rakeback_silver_color: Color =  Color(0xffa3a1a1)
    var rakeback_gold_color: Color =  Color(0xfffee601)
    var rakeback_platinum_color: Color =  Color(0xff92d1fd)
    var rakeback_diamond_color: Color =  Color(0xfffd000a)
    var arrow_color: Color =  Color(0xffffffff)
    var icons_color: Color =  Color(0x61ffffff)
    var message_sender_color: Color =  Color(0xff9a9a9a)
    var message_time_color: Color =  Color(0xff7c7c7c)
    /**
     * This holds the same value as accent, 0xff87cc3e, but changing accent does not change it.
     */
    var chat_admin_color: Color =  Color(0xff87cc3e)
    /**
     * There are three status colors, all at full alpha.
     */
    var status_cancelled: Color =  Color(0xffea1111)
    var status_pending: Color =  Color(0xffff9800)
    var status_processed: Color =  Color(0xff00b807)
    /**
     * Each tournament state has its own opaque color: announced, registering, late registration
     * and running.
     */
    var tournament_announced_color: Color =  Color(0xff346daf)
    var tournament_registering_color: Color =  Color(0xff009143)
    var tournament_late_reg_color: Color =  Color(0xffd27e00)
    var tournament_running_color: Color =  Color(0xff7234af)
    /**
     * The three start/end pairs follow the same naming as the button fills.
     * hud_statistic_background is a single opaque color with no pair.
     */
    var hud_statistic_blue_start: Color =  Color(0xff00e5ff)
    var hud_statistic_blue_end: Color =  Color(0xff2979ff)
    var hud_statistic_red_start: Color =  Color(0xffff88d8)
    var hud_statistic_red_end: Color =  Color(0xffff4181)
    var hud_statistic_green_start: Color =  Color(0xff15e8e9)
    var hud_statistic_green_end: Color =  Color(0xff00ff87)
    var hud_statistic_background: Color =  Color(0xff3e4259)

}
