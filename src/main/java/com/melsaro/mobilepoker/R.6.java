package com.melsaro.mobilepoker;

public final class R {

    public static final class string {
        public static int tournament_registration_not_enough_funds = 2131952947;
        public static int tournament_registration_not_enough_rakeback = 2131952948;
        public static int tournament_registration_open_text = 2131952949;
        public static int tournament_registration_private = 2131952950;
        public static int tournament_running_text = 2131952951;
        public static int tournament_starting_notification_text = 2131952952;
        public static int tournament_starts = 2131952953;
        public static int tournament_title_congrats = 2131952954;
        public static int tournament_you_have_won_money = 2131952955;
        public static int tournaments_tab_label = 2131952956;
        public static int tourney_info = 2131952957;
        public static int tourney_tab_label = 2131952958;
        public static int transaction_history = 2131952959;
        public static int transaction_type_buy_in = 2131952960;
        public static int transaction_type_cash_out = 2131952961;
        public static int transaction_type_deposit = 2131952962;
        public static int transaction_type_deposit_bonus = 2131952963;
        public static int transaction_type_external_bet = 2131952964;
        public static int transaction_type_external_win = 2131952965;
        public static int transaction_type_jackpot = 2131952966;
        public static int transaction_type_rabbit_hunting = 2131952967;
        public static int transaction_type_raf_bonus = 2131952968;
        public static int transaction_type_rakeback = 2131952969;
        public static int transaction_type_sign_up_bonus = 2131952970;
        public static int transaction_type_tournament_addon = 2131952971;
        public static int transaction_type_tournament_buy_in = 2131952972;
        public static int transaction_type_tournament_canceled = 2131952973;
        public static int transaction_type_tournament_unregister = 2131952974;
        public static int transaction_type_tournament_win = 2131952975;
        public static int transaction_type_withdrawal = 2131952976;
        public static int transaction_type_withdrawal_canceled = 2131952977;
        public static int transfer = 2131952978;
        public static int transfer_from = 2131952979;
        public static int transfer_money_disabled = 2131952980;
        public static int transfer_money_limit_exceeded = 2131952981;
        public static int transfer_money_limit_exceeded_with_both_values = 2131952982;
        public static int transfer_money_limit_exceeded_with_limit_only = 2131952983;
        public static int transfer_tab_label = 2131952984;
        public static int transfer_to = 2131952985;
        public static int trb = 2131952986;
        public static int tri_omaha = 2131952987;
        public static int triple_draw_2_7 = 2131952988;
        public static int triple_draw_a_5 = 2131952989;
        public static int triple_draw_betting_round_1 = 2131952990;
        public static int triple_draw_betting_round_2 = 2131952991;
        public static int triple_draw_betting_round_3 = 2131952992;
        public static int triple_draw_betting_round_4 = 2131952993;
        public static int triple_draw_drawing_round_1 = 2131952994;
        public static int triple_draw_drawing_round_2 = 2131952995;
        public static int triple_draw_drawing_round_3 = 2131952996;
        public static int true_rakeback = 2131952997;
        public static int true_rakeback_dashboard = 2131952998;
        public static int try_again = 2131952999;
        public static int try_out_new_theme_additional_text = 2131953000;
        public static int try_out_the_new_theme = 2131953001;
        public static int twitch_streaming = 2131953002;
        public static int two_bb = 2131953003;
        public static int two_seven_dramaha_cap = 2131953004;
        public static int two_seven_razz = 2131953005;
        public static int two_strings_with_dash = 2131953006;
        public static int two_thirds_pot = 2131953007;
        public static int type = 2131953008;
        public static int type_here = 2131953009;
        public static int unfortunately_there_is_no_club_called = 2131953010;
        public static int unknown = 2131953011;
        public static int unlock = 2131953012;
        public static int unmute = 2131953013;
        public static int unregister = 2131953014;
        public static int unregister_from_tournament = 2131953015;
        public static int unregistering = 2131953016;
        public static int unverified = 2131953017;
        public static int update = 2131953018;
        public static int update_password = 2131953019;
        public static int update_profile = 2131953020;
        public static int upload = 2131953021;
        public static int upload_a_scanned_copy_of_your_document = 2131953022;
        public static int upload_from_gallery = 2131953023;
        public static int uploading_image_wait = 2131953024;
        public static int used_spell_immunity_text = 2131953032;
        public static int used_spell_resurrection_text = 2131953033;
        public static int used_spell_rotate_seats_text = 2131953034;
        public static int used_spell_scan_text = 2131953035;
        public static int used_spell_skip_blinds_text = 2131953036;
        public static int used_spell_sudden_death_text = 2131953037;
        public static int username = 2131953038;
        public static int username_not_found = 2131953039;
        public static int value = 2131953040;
        public static int variant = 2131953041;
        public static int verification_pending = 2131953042;
        public static int verified = 2131953043;
        public static int verify_code = 2131953044;
        public static int verify_tab_label = 2131953045;
        public static int version = 2131953046;
        public static int version_dialog_message = 2131953047;
        public static int version_dialog_message_optional = 2131953048;
        public static int view_all = 2131953049;
        public static int vpip = 2131953050;
        public static int vpip_range = 2131953051;
        public static int wait = 2131953052;
        public static int waiting_list = 2131953053;
        public static int warn_when_folding = 2131953054;
        public static int watch_stream = 2131953055;
        public static int what_s_new = 2131953056;
        public static int when_action_is_needed = 2131953057;
        public static int when_players_are_left = 2131953058;
        public static int while_check_is_free = 2131953059;
        public static int winner = 2131953060;
        public static int withdraw = 2131953061;
        public static int withdraw_dialog_title = 2131953062;
        public static int withdraw_pending_message = 2131953063;
        public static int withdraw_tab_label = 2131953064;
        public static int withdraw_unverify_message = 2131953065;
        public static int withdrawal = 2131953066;
        public static int withdrawal_cancelled = 2131953067;
        public static int withdrawal_in_progress = 2131953068;
        public static int withdrawal_request_sent = 2131953069;
        public static int word_default = 2131953070;
        public static int wrong_password = 2131953071;
        public static int wrong_security_code = 2131953072;
        public static int wrong_user_or_password = 2131953073;
        public static int xth_blind_level = 2131953074;
        public static int yes = 2131953075;
        public static int you = 2131953076;
        public static int you_are_blacklisted = 2131953077;
        public static int you_are_officially_a_member_of = 2131953078;
        public static int you_can_add_on_with_amount = 2131953079;
        public static int you_have_a_ticket_for_this_tournament = 2131953080;
        public static int you_have_no_tickets_available = 2131953081;
        public static int your_account_is_locked = 2131953082;
        public static int your_available_balance = 2131953083;
        public static int your_balance_with_amount = 2131953084;
        public static int your_current_rank = 2131953085;
        public static int your_points_with_placeholder = 2131953086;
        public static int your_position = 2131953087;
        public static int zero_number = 2131953088;
        public static int zero_of_zero_number = 2131953089;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2132017163;
        public static int AppTheme_AppBarOverlay = 2132017164;
        public static int Cantobyte_EditText_Style_FilledBox = 2132017444;
        public static int CardImage = 2132017445;
        public static int CardReplacedTextViewStyle = 2132017446;
        public static int CardStyle = 2132017447;
        public static int CasinoItem = 2132017451;
        public static int CasinoItemHolder = 2132017452;
        public static int CircleImageView = 2132017453;
        public static int ColoredButton = 2132017454;
        public static int DefaultButtonStyle = 2132017455;
        public static int DefaultCheckboxStyle = 2132017456;
        public static int DefaultDropdownItemStyle = 2132017457;
        public static int DefaultRadioButtonStyle = 2132017458;
        public static int DefaultSpinnerItemStyle = 2132017459;
        public static int DefaultTextAppearanceBody1 = 2132017460;
        public static int DefaultTextAppearanceBody2 = 2132017461;
        public static int DefaultTextAppearanceLarge = 2132017462;
        public static int DefaultTextAppearanceMedium = 2132017463;
        public static int DefaultTextAppearanceSmall = 2132017464;
        public static int DefaultTextAppearanceTitle = 2132017465;
        public static int DrawerArrowStyle = 2132017467;
        public static int LobbyIconStyle = 2132017471;
        public static int LobbyListHeader = 2132017472;
        public static int LobbyListHeaderTextView = 2132017473;
        public static int LobbyListItem = 2132017474;
        public static int LobbyListItemTextView = 2132017476;
        public static int LobbyListItem_Portrait = 2132017475;
        public static int PlayersOnline = 2132017517;
        public static int PokerDialogTheme = 2132017518;
        public static int PokerSwitchStyle = 2132017519;
        public static int PopupMenu = 2132017520;
        public static int PortraitNavigationItem = 2132017521;
        public static int TabBarStyle = 2132017630;
        public static int TabBarStyleGeneral = 2132017632;
        public static int TabBarStyleGeneral_NoBackground = 2132017633;
        public static int TabBarStyle_NoBackground = 2132017631;
        public static int TabTextAppearance = 2132017634;
        public static int TableCommandButtonStyle = 2132017635;
        public static int TableTextView = 2132017636;
        public static int TextAppearance_MaterialComponents_Body1_Bold = 2132017769;
        public static int TextAppearance_MaterialComponents_Body2_Bold = 2132017771;
        public static int TextBold = 2132017789;
        public static int TextInputLayoutHintStyle = 2132017790;
        public static int VariantMixTableHeader = 2132018016;
        public static int VariantMixTableItem = 2132018017;
        public static int VariantMixTableTextStyle = 2132018018;
        public static int VerticalCommandButtonStyle = 2132018019;

        private style() {
        }
    }

    public static final class styleable {
        public static int CantobyteTextInputLayout_inputTypeCategory;
        public static int[] CantobyteTextInputLayout = {2130969245};

        public static int[] CustomKeyboardEditText = {16842930, 2130968579, 2130968699, 2130968904, 2130969260,
                2130969288, 2130969290, 2130969292, 2130969378, 2130969615, 2130969616, 2130969649};
        public static int CustomKeyboardEditText_aboveOf = 1;
        public static int CustomKeyboardEditText_android_entries;
        public static int CustomKeyboardEditText_belowOf = 2;
        public static int CustomKeyboardEditText_columns = 3;
        public static int CustomKeyboardEditText_itemHeight = 4;
        public static int CustomKeyboardEditText_itemTextSize = 5;
        public static int CustomKeyboardEditText_itemWidth = 6;
        public static int CustomKeyboardEditText_keyboard = 7;
        public static int CustomKeyboardEditText_leftOf = 8;
        public static int CustomKeyboardEditText_positionX = 9;
        public static int CustomKeyboardEditText_positionY = 10;
        public static int CustomKeyboardEditText_rightOf = 11;

        public static int[] FlatTableSlider = {2130969721, 2130969722, 2130969723, 2130969724, 2130969725, 2130969726};
        public static int FlatTableSlider_sliderGradientColors;
        public static int FlatTableSlider_sliderOrientation = 1;
        public static int FlatTableSlider_sliderPaddingBottom = 2;
        public static int FlatTableSlider_sliderPaddingLeft = 3;
        public static int FlatTableSlider_sliderPaddingRight = 4;
        public static int FlatTableSlider_sliderPaddingTop = 5;

        public static int[] HudCircularProgress = {2130969211, 2130969212};
        public static int HudCircularProgress_hud_progress_color_end;
        public static int HudCircularProgress_hud_progress_color_start = 1;

        public static int[] PlayerSideCardsLayout = {2130969650};
        public static int PlayerSideCardsLayout_right_player_side_cards;

        public static int[] PlayerView = {2130969608};
        public static int PlayerView_playerLocation;

        public static int[] PokerButton = {2130968734, 2130968742, 2130969252, 2130969921, 2130970018, 2130970022};
        public static int PokerButton_buttonMinWidth;
        public static int PokerButton_buttonType = 1;
        public static int PokerButton_isOnlyOutline = 2;
        public static int PokerButton_themeOverride = 3;
        public static int PokerButton_useCustomTextColor = 4;
        public static int PokerButton_useRoundedCorners = 5;

        public static int[] PokerCheckBox = {2130968769, 2130969835, 2130969895, 2130969913};
        public static int PokerCheckBox_checked;
        public static int PokerCheckBox_text = 1;
        public static int PokerCheckBox_textColor = 2;
        public static int PokerCheckBox_textSize = 3;

        public static int[] PokerCloseButton = {2130969700};
        public static int PokerCloseButton_showBackground;

        public static int[] PokerEditText = {2130969609, 2130970020};
        public static int PokerEditText_pokerBackground;
        public static int PokerEditText_useFullyRoundedCorners = 1;

        public static int[] PokerSpinner = {2130969626};
        public static int PokerSpinner_pushSpinnerToEnd;

        public static int[] PokerTableSlider = {2130968654, 2130969573, 2130969577, 2130969579, 2130969583, 2130969625,
                2130969720, 2130969728, 2130969923, 2130969932};
        public static int PokerTableSlider_backgroundColor;
        public static int PokerTableSlider_paddingBottom = 1;
        public static int PokerTableSlider_paddingLeft = 2;
        public static int PokerTableSlider_paddingRight = 3;
        public static int PokerTableSlider_paddingTop = 4;
        public static int PokerTableSlider_progressColor = 5;
        public static int PokerTableSlider_sliderBorderWidth = 6;
        public static int PokerTableSlider_sliderThickness = 7;
        public static int PokerTableSlider_thumb = 8;
        public static int PokerTableSlider_thumbSize = 9;

        public static int[] PokerTextView = {2130968984, 2130969386, 2130969570, 2130969915};
        public static int PokerTextView_customTextColor;
        public static int PokerTextView_linkify = 1;
        public static int PokerTextView_outlineText = 2;
        public static int PokerTextView_textType = 3;

        public static int[] RoundedTableSlider = {2130969718, 2130969755};
        public static int RoundedTableSlider_sizeInDegrees;
        public static int RoundedTableSlider_startAngle = 1;

        public static int[] SearchDropDown = {2130969049};
        public static int SearchDropDown_enableSearch;

        public static int[] TrbPageProgressView = {2130968969, 2130969012, 2130969013, 2130969586};
        public static int TrbPageProgressView_currentPage;
        public static int TrbPageProgressView_dotSize = 1;
        public static int TrbPageProgressView_dotSpace = 2;
        public static int TrbPageProgressView_pageCount = 3;

        public static int[] TrueRakebackThemeSummaryView = {2130969549};
        public static int TrueRakebackThemeSummaryView_nameText;

        public static int[] table_tip_2_strip = {2130969255};
        public static int table_tip_2_strip_is_tip_2_strip;

        private styleable() {
        }
    }

    public static final class xml {
        public static int config = 2132148224;
        public static int provider_paths = 2132148229;

        private xml() {
        }
    }
}
