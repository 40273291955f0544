package com.melsaro.mobilepoker;

// Integer identifiers of the app's layout, menu, mipmap, plurals, raw and string resources.
public final class R {

    public static final class layout {
        public static int activity_about_layout = 0x7f0d001c;

        public static int activity_buy_chat_bubbles = 0x7f0d001d;

        public static int activity_buy_emoticon = 0x7f0d001e;

        public static int activity_buy_emotikens = 0x7f0d001f;

        public static int activity_buy_ring_chips = 0x7f0d0020;

        public static int activity_buy_tickets = 0x7f0d0021;

        public static int activity_customize_skin_landscape = 0x7f0d0022;

        public static int activity_customize_skin_portrait = 0x7f0d0023;

        public static int activity_global_chat = 0x7f0d0024;

        public static int activity_hand_session_item = 0x7f0d0025;

        public static int activity_hand_sessions_portrait = 0x7f0d0026;

        public static int activity_login = 0x7f0d0027;

        public static int activity_member_profile = 0x7f0d0028;

        public static int activity_pick_server_avatar = 0x7f0d0029;

        public static int activity_quick_hand_replay_portrait = 0x7f0d002a;

        public static int activity_report_bug = 0x7f0d002b;

        public static int activity_self_exclude = 0x7f0d002c;

        public static int activity_shop = 0x7f0d002d;

        public static int activity_table_session_item = 0x7f0d002e;

        public static int activity_table_sessions_layout = 0x7f0d002f;

        public static int activity_tile_lobby = 0x7f0d0030;

        public static int activity_transaction_portrait = 0x7f0d0031;

        public static int activity_true_rakeback_portrait = 0x7f0d0032;

        public static int activity_webview = 0x7f0d0033;

        public static int anti_bot_layout = 0x7f0d0034;

        public static int app_bar_tile_lobby = 0x7f0d0035;

        public static int battle_ship_board_view = 0x7f0d0036;

        public static int bonus_item = 0x7f0d0037;

        public static int bounty_info_pop_up_layout = 0x7f0d0038;

        public static int buy_ticket_item_layout = 0x7f0d0039;

        public static int call_time_layout = 0x7f0d003a;

        public static int cantobyte_launcher_activity = 0x7f0d003b;

        public static int card_view = 0x7f0d003c;

        public static int cards_replaced_layout = 0x7f0d003d;

        public static int casino_category_games_item = 0x7f0d003e;

        public static int casino_category_item = 0x7f0d003f;

        public static int casino_list_item = 0x7f0d0040;

        public static int casino_recent_bar = 0x7f0d0041;

        public static int change_password_layout = 0x7f0d0042;

        public static int change_skin_layout = 0x7f0d0043;

        public static int chat_bubble_item_layout = 0x7f0d0044;

        public static int chat_item_view = 0x7f0d0045;

        public static int chips_layout = 0x7f0d0046;

        public static int club_popup_info_bubble = 0x7f0d0047;

        public static int contact_list_item = 0x7f0d0048;

        public static int currency_package_item_layout = 0x7f0d0049;

        public static int custom_toast_layout = 0x7f0d004b;

        public static int customize_skin_selection_item_layout = 0x7f0d004c;

        public static int date_popup_window = 0x7f0d004d;

        public static int dealer_tip_layout = 0x7f0d004e;

        public static int deposit_layout = 0x7f0d004f;

        public static int dialog_addon_layout = 0x7f0d005f;

        public static int dialog_alert_dialog_fragment_layout = 0x7f0d0060;

        public static int dialog_all_in_confirmation_layout = 0x7f0d0061;

        public static int dialog_ask_question_layout = 0x7f0d0062;

        public static int dialog_auto_rebuy_settings_layout = 0x7f0d0063;

        public static int dialog_battle_ships_layout = 0x7f0d0064;

        public static int dialog_buy_chips_layout = 0x7f0d0065;

        public static int dialog_buy_currency_package_layout = 0x7f0d0066;

        public static int dialog_buy_ticket_layout = 0x7f0d0067;

        public static int dialog_calltime_layout = 0x7f0d0068;

        public static int dialog_cantobyte_buy_chips_layout = 0x7f0d0069;

        public static int dialog_casino_cash_amount_layout = 0x7f0d006a;

        public static int dialog_chat_bubbles_info_layout = 0x7f0d006b;

        public static int dialog_confirm_exit_layout = 0x7f0d006c;

        public static int dialog_currency_theme_layout = 0x7f0d006d;

        public static int dialog_debug_layout = 0x7f0d006e;

        public static int dialog_deposit_now_layout = 0x7f0d006f;

        public static int dialog_edit_club_info_layout = 0x7f0d0070;

        public static int dialog_emoticon_info_layout = 0x7f0d0071;

        public static int dialog_emotiken_package_layout = 0x7f0d0072;

        public static int dialog_enter_percent_layout = 0x7f0d0073;

        public static int dialog_fold_layout = 0x7f0d0074;

        public static int dialog_hand_for_hand_layout = 0x7f0d0075;

        public static int dialog_info_layout = 0x7f0d0076;

        public static int dialog_info_spell_executed_layout = 0x7f0d0077;

        public static int dialog_jackpots_info_layout = 0x7f0d0078;

        public static int dialog_join_club_congrats_layout = 0x7f0d0079;

        public static int dialog_join_club_layout = 0x7f0d007a;

        public static int dialog_join_club_no_results_layout = 0x7f0d007b;

        public static int dialog_join_table_password_layout = 0x7f0d007c;

        public static int dialog_leave_table_confirmation_layout = 0x7f0d007d;

        public static int dialog_leave_table_layout = 0x7f0d007e;

        public static int dialog_leave_tournament_confirmation_layout = 0x7f0d007f;

        public static int dialog_lobby_legend_layout = 0x7f0d0080;

        public static int dialog_logout_layout = 0x7f0d0081;

        public static int dialog_message_info_layout = 0x7f0d0082;

        public static int dialog_mistery_bounty_level_info_layout = 0x7f0d0083;

        public static int dialog_mix_table_details_layout = 0x7f0d0084;

        public static int dialog_music_volume_layout = 0x7f0d0085;

        public static int dialog_must_update_member_profile_layout = 0x7f0d0086;

        public static int dialog_mute_player_layout = 0x7f0d0087;

        public static int dialog_new_theme_layout = 0x7f0d0088;

        public static int dialog_notification_permission_layout = 0x7f0d0089;

        public static int dialog_notification_permission_settings_layout = 0x7f0d008a;

        public static int dialog_play_again_tournament_layout = 0x7f0d008b;

        public static int dialog_player_info_layout = 0x7f0d008c;

        public static int dialog_popup_dialog_layout = 0x7f0d008d;

        public static int dialog_rakeback_level_layout = 0x7f0d008e;

        public static int dialog_rebuy_layout = 0x7f0d008f;

        public static int dialog_refer_a_friend_layout = 0x7f0d0090;

        public static int dialog_require_rakeback_layout = 0x7f0d0091;

        public static int dialog_ring_table_details_layout = 0x7f0d0092;

        public static int dialog_spell_info_layout = 0x7f0d0093;

        public static int dialog_spin_and_go_layout = 0x7f0d0094;

        public static int dialog_tournament_end_landscape_layout = 0x7f0d0095;

        public static int dialog_tournament_end_portrait_layout = 0x7f0d0096;

        public static int dialog_tournament_info_layout = 0x7f0d0097;

        public static int dialog_tournament_re_entry_layout = 0x7f0d0098;

        public static int dialog_tournament_registration_layout = 0x7f0d0099;

        public static int dialog_tournament_spell_legend_layout = 0x7f0d009a;

        public static int dialog_user_inactivity_layout = 0x7f0d009b;

        public static int dialog_version_changelog_layout = 0x7f0d009c;

        public static int emoticon_gif_item_layout = 0x7f0d009d;

        public static int emoticon_info_text_item_layout = 0x7f0d009e;

        public static int emoticon_item_layout = 0x7f0d009f;

        public static int emoticon_list_fragment = 0x7f0d00a0;

        public static int emotiken_package_item_layout = 0x7f0d00a1;

        public static int empty_layout = 0x7f0d00a2;

        public static int empty_list_text = 0x7f0d00a3;

        public static int external_alignment_layout = 0x7f0d00a4;

        public static int fall_guys_details_dialog = 0x7f0d00a5;

        public static int fall_guys_list_item = 0x7f0d00a6;

        public static int feature_banner_dialog_layout = 0x7f0d00a7;

        public static int feature_banner_list_item = 0x7f0d00a8;

        public static int filter_expandable_item_view = 0x7f0d00a9;

        public static int filter_item_view = 0x7f0d00aa;

        public static int fingerprint_layout = 0x7f0d00ac;

        public static int forgot_password_change_password_layout = 0x7f0d00ad;

        public static int forgot_password_enter_code_layout = 0x7f0d00ae;

        public static int forgot_password_layout = 0x7f0d00af;

        public static int fragment_casino_layout = 0x7f0d00b0;

        public static int fragment_chat = 0x7f0d00b1;

        public static int fragment_chat_bubble_list = 0x7f0d00b2;

        public static int fragment_customize_buttons = 0x7f0d00b3;

        public static int fragment_customize_skin_preview = 0x7f0d00b4;

        public static int fragment_customize_skin_selection = 0x7f0d00b5;

        public static int fragment_gifts_layout = 0x7f0d00b6;

        public static int fragment_home = 0x7f0d00b7;

        public static int fragment_member_profile = 0x7f0d00b8;

        public static int fragment_people_on_table_layout = 0x7f0d00b9;

        public static int fragment_player_statistics = 0x7f0d00ba;

        public static int fragment_poker_layout = 0x7f0d00bb;

        public static int fragment_table_details_layout = 0x7f0d00bc;

        public static int fragment_table_history = 0x7f0d00bd;

        public static int fragment_tickets_layout = 0x7f0d00be;

        public static int fragment_transaction_item = 0x7f0d00bf;

        public static int fragment_transaction_layout = 0x7f0d00c0;

        public static int game_72_info_pop_up_layout = 0x7f0d00c1;

        public static int game_hand_replay_commands = 0x7f0d00c2;

        public static int gateway_field_layout = 0x7f0d00c3;

        public static int gateway_layout = 0x7f0d00c4;

        public static int gateway_tile_item = 0x7f0d00c5;

        public static int gif_chat_layout = 0x7f0d00c6;

        public static int gifts_dialog_layout = 0x7f0d00c7;

        public static int gifts_header = 0x7f0d00c8;

        public static int global_chat_item_layout = 0x7f0d00c9;

        public static int global_chat_preview_item_layout = 0x7f0d00ca;

        public static int history_row_layout = 0x7f0d00cb;

        public static int home_item = 0x7f0d00cc;

        public static int home_promo_banner_item = 0x7f0d00cd;

        public static int jackpot_banner_text_item = 0x7f0d00d0;

        public static int jackpot_table_layout = 0x7f0d00d1;

        public static int jackpot_winner_layout = 0x7f0d00d2;

        public static int jackpot_winners_popup_layout = 0x7f0d00d3;

        public static int landscape_activity_customize_buttons = 0x7f0d00d4;

        public static int landscape_anti_bot_layout = 0x7f0d00d5;

        public static int landscape_app_bar_lobby = 0x7f0d00d6;

        public static int landscape_ask_question_yesno_layout = 0x7f0d00d7;

        public static int landscape_cashier_layout = 0x7f0d00d8;

        public static int landscape_casino_list_activity = 0x7f0d00d9;

        public static int landscape_contact_list_activity = 0x7f0d00da;

        public static int landscape_game_hand_replay_commands = 0x7f0d00db;

        public static int landscape_game_mack_commands = 0x7f0d00dc;

        public static int landscape_game_passive_commands = 0x7f0d00dd;

        public static int landscape_game_replace_cards_commands = 0x7f0d00de;

        public static int landscape_history_layout = 0x7f0d00df;

        public static int landscape_left_side_panel = 0x7f0d00e0;

        public static int landscape_lobby_activity = 0x7f0d00e1;

        public static int landscape_play_now_lobby_fragment = 0x7f0d00e2;

        public static int landscape_poker_table_activity = 0x7f0d00e3;

        public static int landscape_right_side_panel = 0x7f0d00e4;

        public static int landscape_ring_lobby_fragment = 0x7f0d00e5;

        public static int landscape_ring_lobby_header = 0x7f0d00e6;

        public static int landscape_ring_lobby_item = 0x7f0d00e7;

        public static int landscape_ring_lobby_play_now = 0x7f0d00e8;

        public static int landscape_table_layout = 0x7f0d00e9;

        public static int landscape_tournament_details_players_layout = 0x7f0d00ea;

        public static int launcher_activity = 0x7f0d00eb;

        public static int lobby_chat_preview_layout = 0x7f0d00ec;

        public static int lobby_club_container = 0x7f0d00ed;

        public static int lobby_icons_layout = 0x7f0d00ee;

        public static int lobby_legend_dialog_item_layout = 0x7f0d00ef;

        public static int lobby_recent_bar = 0x7f0d00f0;

        public static int mistery_bount_level_info_list_item = 0x7f0d0106;

        public static int multiplier_item_layout = 0x7f0d0127;

        public static int mute_chat_layout = 0x7f0d0128;

        public static int my_cards_layout = 0x7f0d0129;

        public static int navigation_filters = 0x7f0d012a;

        public static int navigation_history = 0x7f0d012b;

        public static int navigation_items_recycler_view = 0x7f0d012c;

        public static int navigation_lobby_balance_item = 0x7f0d012d;

        public static int navigation_lobby_landscape = 0x7f0d012e;

        public static int navigation_lobby_portrait = 0x7f0d012f;

        public static int navigation_lobby_stats_expandable_item_view = 0x7f0d0130;

        public static int navigation_lobby_stats_recycler_view = 0x7f0d0131;

        public static int navigation_side_menu_expandable_item_view = 0x7f0d0132;

        public static int navigation_side_menu_item_header_view = 0x7f0d0133;

        public static int navigation_side_menu_item_view = 0x7f0d0134;

        public static int navigation_side_menu_item_with_toggle_view = 0x7f0d0135;

        public static int navigation_side_menu_non_expandable_item_view = 0x7f0d0136;

        public static int navigation_side_menu_selectable_item_view = 0x7f0d0137;

        public static int navigation_side_menu_stats_item_view = 0x7f0d0138;

        public static int navigation_table_landscape = 0x7f0d0139;

        public static int navigation_table_portrait = 0x7f0d013a;

        public static int note_color_item_layout = 0x7f0d013b;

        public static int people_on_table_header = 0x7f0d0142;

        public static int people_on_table_item = 0x7f0d0143;

        public static int pick_avatar_layout = 0x7f0d0144;

        public static int play_now_buy_in_item = 0x7f0d0145;

        public static int play_now_game_type_item = 0x7f0d0146;

        public static int play_now_players_item = 0x7f0d0147;

        public static int play_now_popup = 0x7f0d0148;

        public static int player_action_layout = 0x7f0d0149;

        public static int player_activation_spell_item = 0x7f0d014a;

        public static int player_avatar = 0x7f0d014b;

        public static int player_background = 0x7f0d014c;

        public static int player_bounty_layout = 0x7f0d014d;

        public static int player_cards = 0x7f0d014e;

        public static int player_disconnection_protection_layout = 0x7f0d014f;

        public static int player_hand_strength_layout = 0x7f0d0150;

        public static int player_hud_statistics_dialog_layout = 0x7f0d0151;

        public static int player_layout = 0x7f0d0152;

        public static int player_layout_won_72 = 0x7f0d0153;

        public static int player_rebuy_layout = 0x7f0d0154;

        public static int player_spells_layout = 0x7f0d0155;

        public static int player_statistic_item = 0x7f0d0156;

        public static int player_statistics_header = 0x7f0d0157;

        public static int poker_action_bar = 0x7f0d0158;

        public static int poker_action_bar_landscape = 0x7f0d0159;

        public static int poker_theme = 0x7f0d015a;

        public static int portrait_activity_customize_buttons = 0x7f0d015b;

        public static int portrait_app_bar_lobby = 0x7f0d015c;

        public static int portrait_ask_question_yesno_layout = 0x7f0d015d;

        public static int portrait_cashier_layout = 0x7f0d015e;

        public static int portrait_casino_list_activity = 0x7f0d015f;

        public static int portrait_contact_list_activity = 0x7f0d0160;

        public static int portrait_game_active_commands = 0x7f0d0161;

        public static int portrait_game_commands_layout = 0x7f0d0162;

        public static int portrait_game_hand_replay_commands = 0x7f0d0163;

        public static int portrait_game_mack_commands = 0x7f0d0164;

        public static int portrait_game_passive_commands = 0x7f0d0165;

        public static int portrait_history_layout = 0x7f0d0166;

        public static int portrait_landscape_tournament_details_structure_layout = 0x7f0d0167;

        public static int portrait_landscape_tournament_details_tables_layout = 0x7f0d0168;

        public static int portrait_lobby_activity = 0x7f0d0169;

        public static int portrait_play_now_lobby_fragment = 0x7f0d016a;

        public static int portrait_ring_lobby_fragment = 0x7f0d016b;

        public static int portrait_ring_lobby_item = 0x7f0d016c;

        public static int portrait_ring_lobby_play_now = 0x7f0d016d;

        public static int portrait_table_layout = 0x7f0d016e;

        public static int portrait_table_layout_activity = 0x7f0d016f;

        public static int portrait_tournament_details_activity_layout = 0x7f0d0170;

        public static int portrait_tournament_details_info_layout = 0x7f0d0171;

        public static int portrait_tournament_details_players_layout = 0x7f0d0172;

        public static int portrait_tournament_details_prizes_layout = 0x7f0d0173;

        public static int progress_dialog_fragment_horizontal_layout = 0x7f0d0174;

        public static int progress_dialog_fragment_indeterminate_layout = 0x7f0d0175;

        public static int quick_chat_layout = 0x7f0d0176;

        public static int rake_back_bonus_item = 0x7f0d0177;

        public static int rakeback_level_drawer_layout = 0x7f0d0178;

        public static int rakeback_level_max_drawer_layout = 0x7f0d0179;

        public static int recent_bar_header = 0x7f0d017a;

        public static int recent_table_card_view_item = 0x7f0d017b;

        public static int recent_table_item = 0x7f0d017c;

        public static int ring_advertisement_item = 0x7f0d017d;

        public static int robbed_player_list_item = 0x7f0d017e;

        public static int robbed_player_spinner_view_layout = 0x7f0d017f;

        public static int shop_dialog_item = 0x7f0d0183;

        public static int shop_dialog_layout = 0x7f0d0184;

        public static int shop_item_layout = 0x7f0d0185;

        public static int shop_redirect_button = 0x7f0d0186;

        public static int simple_ring_lobby_item = 0x7f0d0187;

        public static int slider_progress_view = 0x7f0d0188;

        public static int small_tab_layout = 0x7f0d0189;

        public static int spell_activation_popup_layout = 0x7f0d018a;

        public static int stock_dialog_layout_landscape_container = 0x7f0d018b;

        public static int stock_dialog_layout_portrait_container = 0x7f0d018c;

        public static int stock_dialog_layout_title = 0x7f0d018d;

        public static int straddle_info_pop_up_layout = 0x7f0d018e;

        public static int tab_layout = 0x7f0d0190;

        public static int table_bounty_layout = 0x7f0d0191;

        public static int table_cards_layout = 0x7f0d0192;

        public static int table_history_item = 0x7f0d0193;

        public static int table_info_container = 0x7f0d0194;

        public static int table_pause_addon_layout = 0x7f0d0195;

        public static int table_pause_layout = 0x7f0d0196;

        public static int table_top_bar_layout = 0x7f0d0197;

        public static int ticket_header_layout = 0x7f0d0198;

        public static int ticket_row_layout = 0x7f0d0199;

        public static int tile_casino_webview_activity = 0x7f0d019a;

        public static int tournament_details_player_header_layout = 0x7f0d019b;

        public static int tournament_details_player_item_layout = 0x7f0d019c;

        public static int tournament_details_prize_header_layout = 0x7f0d019d;

        public static int tournament_details_prize_item_layout = 0x7f0d019e;

        public static int tournament_details_structure_item_layout = 0x7f0d019f;

        public static int tournament_details_structure_secondary_item_layout = 0x7f0d01a0;

        public static int tournament_details_table_item_layout = 0x7f0d01a1;

        public static int tournament_lobby_fragment = 0x7f0d01a2;

        public static int tournament_lobby_item = 0x7f0d01a3;

        public static int tournament_spell_legend_dialog_item_divider_layout = 0x7f0d01a4;

        public static int tournament_spell_legend_dialog_item_layout = 0x7f0d01a5;

        public static int transfer_fragment_layout = 0x7f0d01a6;

        public static int trb_history_item = 0x7f0d01a7;

        public static int trb_progress_item = 0x7f0d01a8;

        public static int variant_item_header_layout = 0x7f0d01a9;

        public static int variant_item_layout = 0x7f0d01aa;

        public static int verify_layout = 0x7f0d01ab;

        public static int version_item_layout = 0x7f0d01ac;

        public static int vertical_divider = 0x7f0d01ad;

        public static int vertical_slider_layout = 0x7f0d01ae;

        public static int wait_list_header_view = 0x7f0d01af;

        public static int wait_list_item_view = 0x7f0d01b0;

        public static int wait_list_layout = 0x7f0d01b1;

        public static int withdraw_layout = 0x7f0d01b2;

        private layout() {}
    }

    public static final class menu {
        public static int lobby = 0x7f0f0000;

        private menu() {}
    }

    public static final class mipmap {
        public static int launcher_icon = 0x7f100000;

        public static int notification_icon = 0x7f100001;

        private mipmap() {}
    }

    public static final class plurals {
        public static int cards = 0x7f110000;

        public static int lobby_timer_days = 0x7f110001;

        public static int registration_allowed_label = 0x7f110003;

        private plurals() {}
    }

    public static final class raw {
        public static int allin = 0x7f120000;

        public static int bet = 0x7f120001;

        public static int check = 0x7f120002;

        public static int chip = 0x7f120003;

        public static int chips_72_lost = 0x7f120004;

        public static int chips_72_won = 0x7f120005;

        public static int click = 0x7f120006;

        public static int demo_info_table_message = 0x7f120007;

        public static int demo_table_currency = 0x7f120008;

        public static int demo_table_summary_message = 0x7f120009;

        public static int fold = 0x7f12000c;

        public static int ka_ching = 0x7f12000d;

        public static int lobby_music = 0x7f12000e;

        public static int menu_open_close = 0x7f12000f;

        public static int player_reveal_cards_sound = 0x7f120010;

        public static int pre_bet = 0x7f120011;

        public static int raise = 0x7f120012;

        public static int slider_chip_all_in = 0x7f120013;

        public static int slider_chip_progress_10 = 0x7f120014;

        public static int theme_overlay = 0x7f120015;

        public static int time_running = 0x7f120016;

        public static int when_you_win_pot = 0x7f120017;

        public static int won_72_ring = 0x7f120018;

        public static int yourturn = 0x7f120019;

        private raw() {}
    }

    public static final class string {
        public static int _2_x_rebuy = 0x7f130000;

        public static int about = 0x7f13001c;

        public static int account_details = 0x7f13001d;

        public static int account_not_verified = 0x7f13001e;

        public static int account_tab_label = 0x7f13001f;

        public static int activated_spell = 0x7f130020;

        public static int add_amount_to_table = 0x7f130021;

        public static int add_chips = 0x7f130022;

        public static int add_note = 0x7f130023;

        public static int add_on_break = 0x7f130024;

        public static int add_on_break_after = 0x7f130025;

        public static int add_on_chips = 0x7f130026;

        public static int add_ons_used_all_players = 0x7f130027;

        public static int add_value = 0x7f130028;

        public static int additional_info_text = 0x7f130029;

        public static int addon = 0x7f13002a;

        public static int addon_break_label = 0x7f13002b;

        public static int admin_only = 0x7f13002c;

        public static int administrator = 0x7f13002d;

        public static int after_blind_level = 0x7f13002e;

        public static int al = 0x7f13002f;

        public static int all = 0x7f130030;

        public static int all_buy_in = 0x7f130031;

        public static int all_chat_bubbles_tab_name = 0x7f130032;

        public static int all_emoticons_tab_name = 0x7f130033;

        public static int all_in = 0x7f130034;

        public static int all_in_confirmation = 0x7f130035;

        public static int all_in_confirmation_lobby = 0x7f130036;

        public static int all_in_with_amount_no_brackets = 0x7f130037;

        public static int all_tables = 0x7f130038;

        public static int allin_or_fold_game = 0x7f130039;

        public static int already_logged_on_another_device = 0x7f13003a;

        public static int already_uploaded_waiting_for_approval = 0x7f13003b;

        public static int always_bring_in = 0x7f13003c;

        public static int amount = 0x7f13003d;

        public static int amount_in_bb = 0x7f13003e;

        public static int amount_in_bb_float = 0x7f13003f;

        public static int amount_with_value = 0x7f130040;

        public static int animated_slider = 0x7f130044;

        public static int ante_table_text = 0x7f130045;

        public static int app_downloading = 0x7f130046;

        public static int apply = 0x7f130048;

        public static int are_you_sure_leave_table_message = 0x7f130049;

        public static int are_you_sure_you_want_to_leave_this_table = 0x7f13004a;

        public static int authenticating = 0x7f13004b;

        public static int auto_add_chips_to = 0x7f13004c;

        public static int auto_add_on = 0x7f13004d;

        public static int auto_add_on_error_not_enough_funds = 0x7f13004e;

        public static int auto_buy_in_and_add_ons = 0x7f13004f;

        public static int auto_muck = 0x7f130050;

        public static int auto_post_big_blind = 0x7f130051;

        public static int auto_re_buy = 0x7f130052;

        public static int auto_re_buy_2x = 0x7f130053;

        public static int auto_rebuy_if_item_out_of_chips = 0x7f130054;

        public static int auto_rebuy_if_item_table_default = 0x7f130055;

        public static int auto_rebuy_if_item_table_max = 0x7f130056;

        public static int auto_rebuy_if_item_table_min = 0x7f130057;

        public static int auto_rebuy_then_table_default = 0x7f130058;

        public static int auto_rebuy_then_table_maximum = 0x7f130059;

        public static int auto_rebuy_then_table_minimum = 0x7f13005a;

        public static int available = 0x7f13005b;

        public static int available_spell = 0x7f13005c;

        public static int avg_pot_with_colon = 0x7f13005d;

        public static int avg_rakeback_percent = 0x7f13005e;

        public static int avg_vpip = 0x7f13005f;
    }
}
