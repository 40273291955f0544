package com.melsaro.mobilepoker;

/**
 * Resource identifiers for the application.
 */
public final class R {
    private R(){}

    public static final class anim {
        private anim(){}
        public static int blinking_indicator = 0x7f01000c;
        public static int infinite_rotation = 0x7f01001e;
        public static int rob_a_player_pulsing_animation = 0x7f01002e;
        public static int rotate_seats_pulsing_animation = 0x7f01002f;
    }

    public static final class array {
        private array(){}
        public static int custom_bet_keys = 0x7f030003;
        public static int slider_gradient_colors = 0x7f030007;
    }

    public static final class attr {
        private attr(){}
        public static int aboveOf = 0x7f040003;
        public static int backgroundColor = 0x7f04004e;
        public static int belowOf = 0x7f04007b;
        public static int buttonMinWidth = 0x7f04009e;
        public static int buttonType = 0x7f0400a6;
        public static int checked = 0x7f0400c1;
        public static int columns = 0x7f040148;
        public static int currentPage = 0x7f040189;
        public static int customTextColor = 0x7f040198;
        public static int dotSize = 0x7f0401b4;
        public static int dotSpace = 0x7f0401b5;
        public static int enableSearch = 0x7f0401d9;
        public static int hud_progress_color_end = 0x7f04027b;
        public static int hud_progress_color_start = 0x7f04027c;
        public static int inputTypeCategory = 0x7f04029d;
        public static int isOnlyOutline = 0x7f0402a4;
        public static int is_addon_pause_layout = 0x7f0402a6;
        public static int is_tip_2_strip = 0x7f0402a7;
        public static int itemHeight = 0x7f0402ac;
        public static int itemTextSize = 0x7f0402c8;
        public static int itemWidth = 0x7f0402ca;
        public static int keyboard = 0x7f0402cc;
        public static int leftOf = 0x7f040322;
        public static int linkify = 0x7f04032a;
        public static int nameText = 0x7f0403cd;
        public static int outlineText = 0x7f0403e2;
        public static int paddingBottom = 0x7f0403e5;
        public static int paddingLeft = 0x7f0403e9;
        public static int paddingRight = 0x7f0403eb;
        public static int paddingTop = 0x7f0403ef;
        public static int pageCount = 0x7f0403f2;
        public static int playerLocation = 0x7f040408;
        public static int pokerBackground = 0x7f040409;
        public static int positionX = 0x7f04040f;
        public static int positionY = 0x7f040410;
        public static int progressColor = 0x7f040419;
        public static int pushSpinnerToEnd = 0x7f04041a;
        public static int rightOf = 0x7f040431;
        public static int right_player_side_cards = 0x7f040432;
        public static int showBackground = 0x7f040464;
        public static int sizeInDegrees = 0x7f040476;
        public static int sliderBorderWidth = 0x7f040478;
        public static int sliderGradientColors = 0x7f040479;
        public static int sliderOrientation = 0x7f04047a;
        public static int sliderPaddingBottom = 0x7f04047b;
        public static int sliderPaddingLeft = 0x7f04047c;
        public static int sliderPaddingRight = 0x7f04047d;
        public static int sliderPaddingTop = 0x7f04047e;
        public static int sliderThickness = 0x7f040480;
        public static int startAngle = 0x7f04049b;
        public static int text = 0x7f0404eb;
        public static int textColor = 0x7f040527;
        public static int textSize = 0x7f040539;
        public static int textType = 0x7f04053b;
        public static int themeOverride = 0x7f040541;
        public static int thumb = 0x7f040543;
        public static int thumbSize = 0x7f04054c;
        public static int useCustomTextColor = 0x7f0405a2;
        public static int useFullyRoundedCorners = 0x7f0405a4;
        public static int useRoundedCorners = 0x7f0405a6;
    }

    public static final class color {
        private color(){}
        public static int accent = 0x7f060019;
        public static int accent30 = 0x7f06001a;
        public static int accent80 = 0x7f06001b;
        public static int accent_button_default_end = 0x7f06001c;
        public static int accent_button_default_start = 0x7f06001d;
        public static int accent_button_default_text = 0x7f06001e;
        public static int accent_button_disabled_end = 0x7f06001f;
        public static int accent_button_disabled_start = 0x7f060020;
        public static int accent_button_disabled_text = 0x7f060021;
        public static int accent_button_pressed_end = 0x7f060022;
        public static int accent_button_pressed_start = 0x7f060023;
        public static int accent_button_pressed_text = 0x7f060024;
        public static int activeText = 0x7f060027;
        public static int arrow_color = 0x7f06002a;
        public static int backgroundColor = 0x7f06002b;
        public static int blue = 0x7f060031;
        public static int cantobyte_blue_color = 0x7f06003c;
        public static int cantobyte_edittext_background = 0x7f06003d;
        public static int cantobyte_edittext_default = 0x7f06003e;
        public static int cantobyte_edittext_green = 0x7f06003f;
        public static int cantobyte_edittext_red = 0x7f060040;
        public static int cantobyte_text_color = 0x7f060041;
        public static int cyan = 0x7f060051;
        public static int dialog_background_color = 0x7f060078;
        public static int dialog_background_color_end = 0x7f060079;
        public static int dialog_background_color_start = 0x7f06007a;
        public static int dialog_background_stroke_color = 0x7f06007b;
        public static int disabled_button_default_end = 0x7f060080;
        public static int disabled_button_default_start = 0x7f060081;
        public static int disabled_button_default_text = 0x7f060082;
        public static int disabled_button_disabled_end = 0x7f060083;
        public static int disabled_button_disabled_start = 0x7f060084;
        public static int disabled_button_disabled_text = 0x7f060085;
        public static int disabled_button_pressed_end = 0x7f060086;
        public static int disabled_button_pressed_start = 0x7f060087;
        public static int disabled_button_pressed_text = 0x7f060088;
        public static int drawerBackground = 0x7f060089;
        public static int green = 0x7f06008e;
        public static int green_2 = 0x7f06008f;
        public static int green_accent_color = 0x7f060090;
        public static int grey = 0x7f060091;
        public static int hud_statistic_background = 0x7f060094;
        public static int hud_statistic_blue_end = 0x7f060095;
        public static int hud_statistic_blue_start = 0x7f060096;
        public static int hud_statistic_green_end = 0x7f060097;
        public static int hud_statistic_green_start = 0x7f060098;
        public static int hud_statistic_red_end = 0x7f060099;
        public static int hud_statistic_red_start = 0x7f06009a;
        public static int icons_color = 0x7f06009b;
        public static int inactiveText = 0x7f06009c;
        public static int indigo = 0x7f06009d;
        public static int light_divider = 0x7f06009e;
        public static int lime = 0x7f06009f;
        public static int lobbyItemBackground = 0x7f0600a0;
        public static int lobby_item_color_1 = 0x7f0600a1;
        public static int lobby_item_color_2 = 0x7f0600a2;
        public static int lobby_item_color_3 = 0x7f0600a3;
        public static int lobby_item_color_4 = 0x7f0600a4;
        public static int lobby_item_color_5 = 0x7f0600a5;
        public static int lobby_item_color_6 = 0x7f0600a6;
        public static int main_button_default_end = 0x7f060305;
        public static int main_button_default_start = 0x7f060306;
        public static int main_button_default_text = 0x7f060307;
        public static int main_button_disabled_end = 0x7f060308;
        public static int main_button_disabled_start = 0x7f060309;
        public static int main_button_disabled_text = 0x7f06030a;
        public static int main_button_pressed_end = 0x7f06030b;
        public static int main_button_pressed_start = 0x7f06030c;
        public static int main_button_pressed_text = 0x7f06030d;
        public static int message_sender_color = 0x7f0603b2;
        public static int message_time_color = 0x7f0603b3;
        public static int orange = 0x7f0603ed;
        public static int orange_2 = 0x7f0603ee;
        public static int pink = 0x7f0603ef;
        public static int player_view_bounty_celebrity_text_color = 0x7f0603f0;
        public static int player_view_bounty_normal_text_color = 0x7f0603f1;
        public static int primary = 0x7f0603f2;
        public static int primaryDark = 0x7f0603f3;
        public static int purple = 0x7f0603fc;
        public static int rakeback_basic_color = 0x7f0603fd;
        public static int rakeback_bronze_color = 0x7f0603fe;
        public static int rakeback_diamond_color = 0x7f0603ff;
        public static int rakeback_gold_color = 0x7f060400;
        public static int rakeback_platinum_color = 0x7f060401;
        public static int rakeback_silver_color = 0x7f060402;
        public static int red = 0x7f060403;
        public static int red_button_default_end = 0x7f060404;
        public static int red_button_default_start = 0x7f060405;
        public static int red_button_default_text = 0x7f060406;
        public static int red_button_disabled_end = 0x7f060407;
        public static int red_button_disabled_start = 0x7f060408;
        public static int red_button_disabled_text = 0x7f060409;
        public static int red_button_pressed_end = 0x7f06040a;
        public static int red_button_pressed_start = 0x7f06040b;
        public static int red_button_pressed_text = 0x7f06040c;
        public static int secondaryTabBarBackground = 0x7f06040f;
        public static int sliderBackgroundColor = 0x7f060414;
        public static int slider_border_color = 0x7f060415;
        public static int status_cancelled = 0x7f060416;
        public static int status_pending = 0x7f060417;
        public static int status_processed = 0x7f060418;
        public static int tabBarBackground = 0x7f06041f;
        public static int table_button_bounty_text_color = 0x7f060420;
        public static int table_button_left_1_default_end = 0x7f060421;
        public static int table_button_left_1_default_start = 0x7f060422;
        public static int table_button_left_1_default_text = 0x7f060423;
        public static int table_button_left_1_disabled_end = 0x7f060424;
        public static int table_button_left_1_disabled_start = 0x7f060425;
        public static int table_button_left_1_disabled_text = 0x7f060426;
        public static int table_button_left_1_pressed_end = 0x7f060427;
        public static int table_button_left_1_pressed_start = 0x7f060428;
        public static int table_button_left_1_pressed_text = 0x7f060429;
        public static int table_button_left_2_default_end = 0x7f06042a;
        public static int table_button_left_2_default_start = 0x7f06042b;
        public static int table_button_left_2_default_text = 0x7f06042c;
        public static int table_button_left_2_disabled_end = 0x7f06042d;
        public static int table_button_left_2_disabled_start = 0x7f06042e;
        public static int table_button_left_2_disabled_text = 0x7f06042f;
        public static int table_button_left_2_pressed_end = 0x7f060430;
        public static int table_button_left_2_pressed_start = 0x7f060431;
        public static int table_button_left_2_pressed_text = 0x7f060432;
        public static int table_button_left_3_default_end = 0x7f060433;
        public static int table_button_left_3_default_start = 0x7f060434;
        public static int table_button_left_3_default_text = 0x7f060435;
        public static int table_button_left_3_disabled_end = 0x7f060436;
        public static int table_button_left_3_disabled_start = 0x7f060437;
        public static int table_button_left_3_disabled_text = 0x7f060438;
        public static int table_button_left_3_pressed_end = 0x7f060439;
        public static int table_button_left_3_pressed_start = 0x7f06043a;
        public static int table_button_left_3_pressed_text = 0x7f06043b;
        public static int table_button_left_4_default_end = 0x7f06043c;
        public static int table_button_left_4_default_start = 0x7f06043d;
        public static int table_button_left_4_default_text = 0x7f06043e;
        public static int table_button_left_4_disabled_end = 0x7f06043f;
        public static int table_button_left_4_disabled_start = 0x7f060440;
        public static int table_button_left_4_disabled_text = 0x7f060441;
        public static int table_button_left_4_pressed_end = 0x7f060442;
        public static int table_button_left_4_pressed_start = 0x7f060443;
        public static int table_button_left_4_pressed_text = 0x7f060444;
        public static int table_button_right_1_default_end = 0x7f060445;
        public static int table_button_right_1_default_start = 0x7f060446;
        public static int table_button_right_1_default_text = 0x7f060447;
        public static int table_button_right_1_disabled_end = 0x7f060448;
        public static int table_button_right_1_disabled_start = 0x7f060449;
        public static int table_button_right_1_disabled_text = 0x7f06044a;
        public static int table_button_right_1_pressed_end = 0x7f06044b;
        public static int table_button_right_1_pressed_start = 0x7f06044c;
        public static int table_button_right_1_pressed_text = 0x7f06044d;
        public static int table_button_right_2_default_end = 0x7f06044e;
        public static int table_button_right_2_default_start = 0x7f06044f;
        public static int table_button_right_2_default_text = 0x7f060450;
        public static int table_button_right_2_disabled_end = 0x7f060451;
        public static int table_button_right_2_disabled_start = 0x7f060452;
        public static int table_button_right_2_disabled_text = 0x7f060453;
        public static int table_button_right_2_pressed_end = 0x7f060454;
        public static int table_button_right_2_pressed_start = 0x7f060455;
        public static int table_button_right_2_pressed_text = 0x7f060456;
        public static int table_button_right_3_default_end = 0x7f060457;
        public static int table_button_right_3_default_start = 0x7f060458;
        public static int table_button_right_3_default_text = 0x7f060459;
        public static int table_button_right_3_disabled_end = 0x7f06045a;
        public static int table_button_right_3_disabled_start = 0x7f06045b;
        public static int table_button_right_3_disabled_text = 0x7f06045c;
        public static int table_button_right_3_pressed_end = 0x7f06045d;
        public static int table_button_right_3_pressed_start = 0x7f06045e;
        public static int table_button_right_3_pressed_text = 0x7f06045f;
        public static int textBackground = 0x7f060460;
        public static int text_color = 0x7f060461;
        public static int tournament_announced_color = 0x7f060464;
        public static int tournament_late_reg_color = 0x7f060465;
        public static int tournament_registering_color = 0x7f060466;
        public static int tournament_running_color = 0x7f060467;
        public static int two_background_list_first_color = 0x7f060468;
        public static int two_background_list_lighter_color = 0x7f060469;
        public static int two_background_list_second_color = 0x7f06046a;
        public static int yellow = 0x7f06046d;
    }

    public static final class dimen {
        private dimen(){}
        public static int about_activity_logo_width_height = 0x7f070051;
        public static int activity_vertical_margin = 0x7f070052;
        public static int anti_bot_additional_textSize = 0x7f070053;
        public static int anti_bot_checkbox_margin = 0x7f070054;
        public static int anti_bot_layout_margin = 0x7f070055;
        public static int anti_bot_question_marginEndStart = 0x7f070056;
        public static int anti_bot_question_textSize = 0x7f070057;
        public static int anti_bot_timer_marginStartEnd = 0x7f070058;
        public static int anti_bot_timer_textSize = 0x7f070059;
        public static int avatar_margin_top = 0x7f07005b;
        public static int big_card_visible_area = 0x7f07005c;
        public static int big_chip_player_hand_strength_bottom_margin = 0x7f07005d;
        public static int big_chip_portrait_card_bottom_margin = 0x7f07005e;
        public static int big_chip_replaced_cards_margin_left = 0x7f07005f;
        public static int big_chip_top_button_margin = 0x7f070060;
        public static int bounty_textSize = 0x7f070061;
        public static int cantobyte_dialog_corner_radius = 0x7f070062;
        public static int cantobyte_dialog_line_height = 0x7f070063;
        public static int card_bottom_margin = 0x7f070064;
        public static int card_raise_height = 0x7f070065;
        public static int card_visible_area = 0x7f070066;
        public static int cards_layout_width = 0x7f070067;
        public static int cards_left_margin = 0x7f070068;
        public static int cardview_stroke_width = 0x7f07006c;
        public static int carousel_item_size = 0x7f07006d;
        public static int chips10_margin_bottom = 0x7f07006e;
        public static int chips10_margin_left = 0x7f07006f;
        public static int chips2_margin_right = 0x7f070070;
        public static int chips5_margin_right = 0x7f070071;
        public static int chips5_margin_top = 0x7f070072;
        public static int chips6_margin_bot = 0x7f070073;
        public static int chips7_margin_left = 0x7f070074;
        public static int chips_background_padding = 0x7f070075;
        public static int chips_gained_text_size = 0x7f070076;
        public static int chips_padding = 0x7f070077;
        public static int contact_us_image_size = 0x7f070080;
        public static int dealer_size = 0x7f070081;
        public static int dealer_size_portrait = 0x7f070082;
        public static int dialog_max_width = 0x7f0700b6;
        public static int drawer_avatar_size = 0x7f0700b9;
        public static int emoticon_dimen = 0x7f0700ba;
        public static int enlarged_cards_padding = 0x7f0700bb;
        public static int filter_radius = 0x7f0700bf;
        public static int filter_tab_item_radius = 0x7f0700c0;
        public static int game_active_commands_row_height = 0x7f0700c2;
        public static int gateway_tile_grid_peek_height = 0x7f0700c3;
        public static int gateway_tile_height = 0x7f0700c4;
        public static int gif_size = 0x7f0700c5;
        public static int hand_id_text_size = 0x7f0700c6;
        public static int hand_strength_bottom_margin = 0x7f0700c7;
        public static int hand_strength_text_size = 0x7f0700c8;
        public static int hand_won_background_radius = 0x7f0700c9;
        public static int land_anti_bot_btn_confirm_marginStart = 0x7f0700d4;
        public static int land_anti_bot_image_widthHeight = 0x7f0700d5;
        public static int land_game_active_button_height = 0x7f0700d6;
        public static int land_game_circle_button_size = 0x7f0700d7;
        public static int land_passive_commands_margin = 0x7f0700d8;
        public static int land_table_paddingBottom = 0x7f0700d9;
        public static int land_table_paddingStartEnd = 0x7f0700da;
        public static int land_table_paddingTop = 0x7f0700db;
        public static int landscape_navigation_drawer_right_width = 0x7f0700dc;
        public static int landscape_navigation_drawer_width = 0x7f0700dd;
        public static int landscape_slider_width = 0x7f0700de;
        public static int landscape_top_panel_height = 0x7f0700df;
        public static int landscape_top_panel_width = 0x7f0700e0;
        public static int legal_item_paddingStart = 0x7f0700e1;
        public static int lobby_icon_size = 0x7f0700e2;
        public static int lobby_tournament_item_height = 0x7f0700e3;
        public static int lobby_tournament_item_image_size = 0x7f0700e4;
        public static int lobby_tournament_item_register_button_width = 0x7f0700e5;
        public static int lobby_width_height_logo_size = 0x7f0700e6;
        public static int login_signIn_register_button_width = 0x7f0700e7;
        public static int margin_20 = 0x7f07034e;
        public static int multiplier_item_border_width = 0x7f07043a;
        public static int multiplier_item_height = 0x7f07043b;
        public static int nav_header_vertical_spacing = 0x7f07043c;
        public static int navigation_icon_size = 0x7f07043d;
        public static int navigation_sub_item_margin = 0x7f07043e;
        public static int next_to_each_other_card_visible_area = 0x7f07043f;
        public static int padding_inner_circle = 0x7f07044f;
        public static int padding_normal = 0x7f070450;
        public static int padding_outer_circle = 0x7f070451;
        public static int percent_icon_size = 0x7f070452;
        public static int player_avatar_top_padding = 0x7f070453;
        public static int player_background_circle_image_size = 0x7f070454;
        public static int player_background_circle_text_view_size = 0x7f070455;
        public static int player_call_time_size = 0x7f070456;
        public static int player_card_size_large_height = 0x7f070457;
        public static int player_card_size_large_margin_bottom = 0x7f070458;
        public static int player_card_size_large_width = 0x7f070459;
        public static int player_card_size_normal_height = 0x7f07045a;
        public static int player_card_size_normal_margin_bottom = 0x7f07045b;
        public static int player_card_size_normal_width = 0x7f07045c;
        public static int player_card_size_very_large_height = 0x7f07045d;
        public static int player_card_size_very_large_margin_bottom = 0x7f07045e;
        public static int player_card_size_very_large_width = 0x7f07045f;
        public static int player_chips_top_margin_negative = 0x7f070460;
        public static int player_hand_strength_bottom_margin = 0x7f070461;
        public static int player_hand_strength_text_size = 0x7f070462;
        public static int player_name_inverse_left_margin = 0x7f070463;
        public static int player_rebuy_size = 0x7f070464;
        public static int player_view10_bottom_margin = 0x7f070465;
        public static int player_view10_start_margin = 0x7f070466;
        public static int player_view2_bottom_margin = 0x7f070467;
        public static int player_view2_end_margin = 0x7f070468;
        public static int player_view5_end_margin = 0x7f070469;
        public static int player_view5_top_margin = 0x7f07046a;
        public static int player_view7_start_margin = 0x7f07046b;
        public static int player_view7_top_margin = 0x7f07046c;
        public static int players_waiting_indicator_text_size = 0x7f07046d;
        public static int poker_button_radius = 0x7f07046e;
        public static int poker_button_width = 0x7f07046f;
        public static int port_anti_bot_image_widthHeight = 0x7f070470;
        public static int portrait_slider_background_height = 0x7f070471;
        public static int portrait_slider_background_width = 0x7f070472;
        public static int pot_padding = 0x7f070473;
        public static int promo_code_icon_dimension = 0x7f070474;
        public static int r2t_card_height = 0x7f070475;
        public static int r2t_card_width = 0x7f070476;
        public static int r2t_radio_marginStart = 0x7f070477;
        public static int rabbit_hunting_card_icon = 0x7f070478;
        public static int recent_bar_side_padding = 0x7f070479;
        public static int recycler_item_padding = 0x7f07047a;
        public static int regular_table_middle_player_margin = 0x7f07047b;
        public static int replaced_card_background_corner_radius = 0x7f07047c;
        public static int rob_a_player_avatar_size = 0x7f07047d;
        public static int rob_a_player_item_size = 0x7f07047e;
        public static int rock_height_portrait = 0x7f07047f;
        public static int rock_width_portrait = 0x7f070480;
        public static int selection_item_dimension = 0x7f070481;
        public static int slider_progress_button_width = 0x7f070482;
        public static int spin_n_go_bottom_margin = 0x7f070483;
        public static int spin_n_go_top_margin = 0x7f070484;
        public static int table_bounty_text_size = 0x7f070485;
        public static int table_card_size_large_height = 0x7f070486;
        public static int table_card_size_large_width = 0x7f070487;
        public static int table_card_size_normal_height = 0x7f070488;
        public static int table_card_size_normal_width = 0x7f070489;
        public static int table_card_size_very_large_height = 0x7f07048a;
        public static int table_card_size_very_large_width = 0x7f07048b;
        public static int table_name_max_width = 0x7f07048c;
        public static int table_progress_width_height = 0x7f07048d;
        public static int text_size_body1 = 0x7f07048e;
        public static int text_size_body2 = 0x7f07048f;
        public static int text_size_button = 0x7f070490;
        public static int text_size_checkbox = 0x7f070491;
        public static int text_size_edit_text = 0x7f070492;
        public static int text_size_extra_large = 0x7f070493;
        public static int text_size_extra_large_x2 = 0x7f070494;
        public static int text_size_extra_large_x3 = 0x7f070495;
        public static int text_size_extra_small = 0x7f070496;
        public static int text_size_extra_small_x2 = 0x7f070497;
        public static int text_size_extra_small_x3 = 0x7f070498;
        public static int text_size_large = 0x7f070499;
        public static int text_size_large_x2 = 0x7f07049a;
        public static int text_size_large_x3 = 0x7f07049b;
        public static int text_size_lobby_player_number_landscape = 0x7f07049c;
        public static int text_size_lobby_player_number_portrait = 0x7f07049d;
        public static int text_size_medium = 0x7f07049e;
        public static int text_size_medium_small = 0x7f07049f;
        public static int text_size_medium_x2 = 0x7f0704a0;
        public static int text_size_medium_x3 = 0x7f0704a1;
        public static int text_size_radio_button = 0x7f0704a2;
        public static int text_size_small = 0x7f0704a3;
        public static int text_size_tab = 0x7f0704a4;
        public static int text_size_title = 0x7f0704a5;
        public static int top_bar_preview_background_border_height_tilt_radius = 0x7f0704ae;
        public static int top_bar_preview_background_border_radius = 0x7f0704af;
        public static int top_bar_preview_background_border_thickness = 0x7f0704b0;
        public static int top_bar_preview_background_height = 0x7f0704b1;
        public static int top_bar_preview_background_shadow_height_tilt = 0x7f0704b2;
        public static int top_bar_preview_background_shadow_width_tilt = 0x7f0704b3;
        public static int top_bar_preview_background_with = 0x7f0704b4;
        public static int top_margin_side_player = 0x7f0704b5;
        public static int tournament_info_background_radius = 0x7f0704b6;
        public static int vertical_player_bottom_margin = 0x7f0704b7;
        public static int view_padding_1 = 0x7f0704b8;
        public static int view_padding_10 = 0x7f0704b9;
        public static int view_padding_12 = 0x7f0704ba;
        public static int view_padding_16 = 0x7f0704bb;
        public static int view_padding_2 = 0x7f0704bc;
        public static int view_padding_24 = 0x7f0704bd;
        public static int view_padding_32 = 0x7f0704be;
        public static int view_padding_4 = 0x7f0704bf;
        public static int view_padding_40 = 0x7f0704c0;
        public static int view_padding_44 = 0x7f0704c1;
        public static int view_padding_48 = 0x7f0704c2;
        public static int view_padding_56 = 0x7f0704c3;
        public static int view_padding_6 = 0x7f0704c4;
        public static int view_padding_64 = 0x7f0704c5;
        public static int view_padding_72 = 0x7f0704c6;
        public static int view_padding_8 = 0x7f0704c7;
    }

    public static final class drawable {
        private drawable(){}
        public static int ring_buy_in_icon = 0x7f080cf5;
        public static int ring_card_default = 0x7f080cf6;
        public static int ring_card_selected = 0x7f080cf7;
        public static int ring_game_type_icon = 0x7f080cf8;
        public static int ring_more_arrow = 0x7f080cf9;
        public static int ring_players_icon = 0x7f080cfa;
        public static int ring_turn_pulse = 0x7f080cfb;
        public static int rob_a_player_spin_end_animation = 0x7f080cfc;
        public static int rob_a_player_spin_start_animation = 0x7f080cfd;
        public static int rock = 0x7f080cfe;
        public static int rounded_avatar_border = 0x7f080cff;
        public static int rounded_player_action_bg = 0x7f080d00;
        public static int rounded_text_view = 0x7f080d01;
        public static int rounded_text_view_active = 0x7f080d02;
        public static int rounded_text_view_disabled = 0x7f080d03;
        public static int scroll_bottom_icon_background = 0x7f080d04;
        public static int search_icon = 0x7f080d05;
        public static int select_overlay = 0x7f080d06;
        public static int selection_item_not_selected_background = 0x7f080d07;
        public static int selection_item_selected_background = 0x7f080d08;
        public static int setting_switch_on_circle = 0x7f080d09;
        public static int shop_icon_chat = 0x7f080d0a;
        public static int shop_icon_chips = 0x7f080d0b;
        public static int shop_icon_coin = 0x7f080d0c;
        public static int shop_icon_diamonds = 0x7f080d0d;
        public static int shop_icon_emoji = 0x7f080d0e;
        public static int shop_icon_tickets = 0x7f080d0f;
        public static int shop_info = 0x7f080d10;
        public static int shop_offer_1 = 0x7f080d11;
        public static int shop_offer_2 = 0x7f080d12;
        public static int shop_offer_3 = 0x7f080d13;
        public static int shop_offer_4 = 0x7f080d14;
        public static int shop_offer_5 = 0x7f080d15;
        public static int shop_offer_6 = 0x7f080d16;
        public static int shop_purchase = 0x7f080d17;
        public static int shop_purchased = 0x7f080d18;
        public static int side_bar_logo = 0x7f080d19;
        public static int side_drawer_checkmark = 0x7f080d1a;
        public static int side_drawer_sitout = 0x7f080d1b;
        public static int sign_up_bg = 0x7f080d1c;
        public static int skin_active = 0x7f080d1d;
        public static int slider_chip_00 = 0x7f080d1e;
        public static int slider_chip_01 = 0x7f080d1f;
        public static int slider_chip_02 = 0x7f080d20;
        public static int slider_chip_03 = 0x7f080d21;
        public static int slider_chip_04 = 0x7f080d22;
        public static int slider_chip_05 = 0x7f080d23;
        public static int slider_chip_06 = 0x7f080d24;
        public static int slider_chip_07 = 0x7f080d25;
        public static int slider_chip_08 = 0x7f080d26;
        public static int slider_chip_09 = 0x7f080d27;
        public static int slider_chip_10 = 0x7f080d28;
        public static int slider_head = 0x7f080d29;
        public static int small_multiplier_background = 0x7f080d2a;
        public static int spell_book_background = 0x7f080d2b;
        public static int spell_button_off = 0x7f080d2c;
        public static int spell_button_on = 0x7f080d2d;
        public static int spell_immunity_icon = 0x7f080d2e;
        public static int spell_immunity_icon_active = 0x7f080d2f;
        public static int spell_immunity_icon_inactive = 0x7f080d30;
        public static int spell_immunity_logo = 0x7f080d31;
        public static int spell_indicator = 0x7f080d32;
        public static int spell_legend_shape = 0x7f080d33;
        public static int spell_logo = 0x7f080d34;
        public static int spell_more = 0x7f080d35;
        public static int spell_resurrecition_icon = 0x7f080d36;
        public static int spell_resurrecition_icon_active = 0x7f080d37;
        public static int spell_resurrecition_icon_inactive = 0x7f080d38;
        public static int spell_resurrecition_logo = 0x7f080d39;
        public static int spell_rob_a_player_icon = 0x7f080d3a;
        public static int spell_rob_a_player_icon_active = 0x7f080d3b;
        public static int spell_rob_a_player_icon_inactive = 0x7f080d3c;
        public static int spell_rob_a_player_logo = 0x7f080d3d;
        public static int spell_rotate_seats_logo = 0x7f080d3e;
        public static int spell_scan_icon = 0x7f080d3f;
        public static int spell_scan_icon_active = 0x7f080d40;
        public static int spell_scan_icon_inactive = 0x7f080d41;
        public static int spell_scan_logo = 0x7f080d42;
        public static int spell_seat_change_icon = 0x7f080d43;
        public static int spell_seat_change_icon_active = 0x7f080d44;
        public static int spell_seat_change_icon_inactive = 0x7f080d45;
        public static int spell_skip_blinds_icon = 0x7f080d46;
        public static int spell_skip_blinds_icon_active = 0x7f080d47;
        public static int spell_skip_blinds_icon_inactive = 0x7f080d48;
        public static int spell_skip_blinds_logo = 0x7f080d49;
        public static int spell_spin_slot_frame_1 = 0x7f080d4a;
        public static int spell_spin_slot_frame_2 = 0x7f080d4b;
        public static int spell_spin_slot_off = 0x7f080d4c;
        public static int spell_spin_slot_on = 0x7f080d4d;
        public static int spell_sudden_death_icon = 0x7f080d4e;
        public static int spell_sudden_death_icon_active = 0x7f080d4f;
        public static int spell_sudden_death_icon_inactive = 0x7f080d50;
        public static int spell_sudden_death_logo = 0x7f080d51;
        public static int spin_and_go_container_animation = 0x7f080d52;
        public static int spin_logo = 0x7f080d53;
        public static int spin_rays = 0x7f080d54;
        public static int spin_slot_frame_1 = 0x7f080d55;
        public static int spin_slot_frame_2 = 0x7f080d56;
        public static int spinner_background = 0x7f080d57;
        public static int spinner_background_inverse = 0x7f080d58;
        public static int splash_animation = 0x7f080d59;
        public static int status_announced = 0x7f080d5a;
        public static int status_complete = 0x7f080d5b;
        public static int status_late = 0x7f080d5c;
        public static int status_registering = 0x7f080d5d;
        public static int status_running = 0x7f080d5e;
        public static int stock_dialog_background = 0x7f080d5f;
        public static int straddle_background_off = 0x7f080d60;
        public static int straddle_background_on = 0x7f080d61;
        public static int straddle_icon = 0x7f080d62;
        public static int straddle_player = 0x7f080d63;
        public static int tab_account_active = 0x7f080d64;
        public static int tab_account_inactive = 0x7f080d65;
        public static int tab_all_emoticons = 0x7f080d66;
        public static int tab_bonus_bonuses = 0x7f080d67;
        public static int tab_bonus_rakeback = 0x7f080d68;
        public static int tab_bonus_tickets = 0x7f080d69;
        public static int tab_cashier_deposit = 0x7f080d6a;
        public static int tab_cashier_history = 0x7f080d6b;
        public static int tab_cashier_transfer = 0x7f080d6c;
        public static int tab_cashier_verify = 0x7f080d6d;
        public static int tab_cashier_withdraw = 0x7f080d6e;
        public static int tab_casino_active = 0x7f080d6f;
        public static int tab_casino_inactive = 0x7f080d70;
        public static int tab_chat = 0x7f080d71;
        public static int tab_deposit_active = 0x7f080d72;
        public static int tab_deposit_inactive = 0x7f080d73;
        public static int tab_gif_chat = 0x7f080d74;
        public static int tab_home_active = 0x7f080d75;
        public static int tab_home_inactive = 0x7f080d76;
        public static int tab_icon_play_now = 0x7f080d77;
        public static int tab_icon_ring = 0x7f080d78;
        public static int tab_icon_sng = 0x7f080d79;
        public static int tab_icon_spin = 0x7f080d7a;
        public static int tab_icon_tile_account = 0x7f080d7b;
        public static int tab_icon_tile_casino = 0x7f080d7c;
        public static int tab_icon_tile_deposit = 0x7f080d7d;
        public static int tab_icon_tile_home = 0x7f080d7e;
        public static int tab_icon_tile_poker = 0x7f080d7f;
        public static int tab_icon_tournament = 0x7f080d80;
        public static int tab_mute_chat = 0x7f080d81;
        public static int tab_my_emoticons = 0x7f080d82;
        public static int tab_player_statistics = 0x7f080d83;
        public static int tab_poker_active = 0x7f080d84;
        public static int tab_poker_inactive = 0x7f080d85;
        public static int tab_quick_chat = 0x7f080d86;
        public static int tab_table_history = 0x7f080d87;
        public static int table = 0x7f080d88;
        public static int table_2 = 0x7f080d89;
        public static int table_3 = 0x7f080d8a;
        public static int table_4 = 0x7f080d8b;
        public static int table_background = 0x7f080d8c;
        public static int table_background_2 = 0x7f080d8d;
        public static int table_background_3 = 0x7f080d8e;
        public static int table_background_4 = 0x7f080d8f;
        public static int table_chat = 0x7f080d90;
        public static int table_dealer = 0x7f080d91;
        public static int table_header = 0x7f080d92;
        public static int table_icon = 0x7f080d93;
        public static int table_icon_disabled = 0x7f080d94;
        public static int table_icon_glow = 0x7f080d95;
        public static int table_logo = 0x7f080d96;
        public static int table_session_item_background = 0x7f080d97;
        public static int table_session_item_magnifier_background = 0x7f080d98;
        public static int table_setup_icon = 0x7f080d99;
        public static int target = 0x7f080d9a;
        public static int target_celebrity = 0x7f080d9b;
        public static int target_celebrity_overlay = 0x7f080d9c;
        public static int text_background = 0x7f080d9e;
        public static int text_background_pot = 0x7f080d9f;
        public static int ticket = 0x7f080da0;
        public static int ticket_count_background = 0x7f080da1;
        public static int tickets_active = 0x7f080da2;
        public static int tickets_inactive = 0x7f080da3;
        public static int tile_filter_circle_close = 0x7f080da4;
        public static int tile_filter_circle_close_white = 0x7f080da5;
        public static int tile_filter_close = 0x7f080da6;
        public static int tile_filter_tournament = 0x7f080da7;
        public static int tile_filter_tournament_white = 0x7f080da8;
        public static int tile_lobby_filter_backgroud = 0x7f080da9;
        public static int tile_mode_filter = 0x7f080daa;
        public static int tile_mode_filter_white = 0x7f080dab;
        public static int tile_search_icon = 0x7f080dac;
        public static int time_bank_off_icon = 0x7f080dad;
        public static int time_bank_on_icon = 0x7f080dae;
        public static int top_bar = 0x7f080db1;
        public static int top_bar_add = 0x7f080db2;
        public static int top_bar_exit = 0x7f080db3;
        public static int top_bar_item_overlay = 0x7f080db4;
        public static int top_bar_preview_active = 0x7f080db5;
        public static int top_bar_preview_inactive = 0x7f080db6;
        public static int top_bar_settings = 0x7f080db7;
        public static int top_bar_table_notification = 0x7f080db8;
        public static int tournament_info = 0x7f080db9;
        public static int tournament_won = 0x7f080dba;
        public static int tourney_icon_date = 0x7f080dbb;
        public static int tourney_icon_player = 0x7f080dbc;
        public static int tourney_icon_players = 0x7f080dbd;
        public static int tourney_icon_pot = 0x7f080dbe;
        public static int tourney_icon_satellite = 0x7f080dbf;
        public static int tourney_icon_time = 0x7f080dc0;
        public static int tourney_icon_trophy = 0x7f080dc1;
        public static int tourney_timer = 0x7f080dc2;
        public static int transparent_white_rect_shape = 0x7f080dc3;
        public static int trb_history_background = 0x7f080dc4;
        public static int trb_progress_level_image = 0x7f080dc5;
        public static int trb_unlock_indicator = 0x7f080dc6;
        public static int true_rakeback_empty_state_icon = 0x7f080dc7;
        public static int true_rakeback_summary_background = 0x7f080dc8;
        public static int true_rakeback_theme_progress_background = 0x7f080dc9;
        public static int true_rakeback_theme_progress_background_active = 0x7f080dca;
        public static int user_icon = 0x7f080dcb;
        public static int vertical_avatar_default = 0x7f080dcc;
        public static int vertical_avatar_disconnected = 0x7f080dcd;
        public static int vertical_avatar_fold = 0x7f080dce;
        public static int vertical_avatar_sitout = 0x7f080dcf;
        public static int vertical_player_frame_active = 0x7f080dd0;
        public static int vertical_player_frame_default = 0x7f080dd1;
        public static int vertical_player_frame_disconnected = 0x7f080dd2;
        public static int vertical_player_frame_fold = 0x7f080dd3;
        public static int vertical_player_frame_sitout = 0x7f080dd4;
        public static int vertical_slider_button = 0x7f080dd5;
        public static int vertical_slider_button_active = 0x7f080dd6;
        public static int vertical_slider_button_disabled = 0x7f080dd7;
        public static int vertical_slider_close = 0x7f080dd8;
        public static int vertical_slider_close_active = 0x7f080dd9;
        public static int vertical_slider_minus = 0x7f080dda;
        public static int vertical_slider_minus_active = 0x7f080ddb;
        public static int vertical_slider_open = 0x7f080ddc;
        public static int vertical_slider_open_active = 0x7f080ddd;
        public static int vertical_slider_plus = 0x7f080dde;
        public static int vertical_slider_plus_active = 0x7f080ddf;
        public static int vertical_table = 0x7f080de0;
        public static int vertical_table_2 = 0x7f080de1;
        public static int vertical_table_3 = 0x7f080de2;
        public static int vertical_table_4 = 0x7f080de3;
        public static int vertical_table_background = 0x7f080de4;
        public static int vertical_table_background_2 = 0x7f080de5;
        public static int vertical_table_background_3 = 0x7f080de6;
        public static int vertical_table_background_4 = 0x7f080de7;
        public static int vertical_table_dealer = 0x7f080de8;
        public static int vertical_take_a_seat = 0x7f080de9;
        public static int waitinglist_container = 0x7f080dea;
        public static int waitinglist_open = 0x7f080deb;
    }

    public static final class font {
        private font(){}
        public static int anton = 0x7f090000;
        public static int bold = 0x7f090001;
        public static int bold2 = 0x7f090002;
        public static int lato_regular = 0x7f090003;
        public static int medium = 0x7f090004;
        public static int medium2 = 0x7f090005;
        public static int regular = 0x7f090006;
        public static int regular2 = 0x7f090007;
    }

    public static final class id {
        private id(){}
        public static int AccentButton = 0x7f0a0001;
        public static int AccentText = 0x7f0a0002;
        public static int DisabledButton = 0x7f0a0006;
        public static int InverseText = 0x7f0a0008;
        public static int Left = 0x7f0a0009;
        public static int MainButton = 0x7f0a000b;
        public static int MainText = 0x7f0a000c;
        public static int Middle = 0x7f0a000d;
        public static int PrimaryText = 0x7f0a000f;
        public static int RedButton = 0x7f0a0010;
        public static int Right = 0x7f0a0011;
        public static int TableButtonLeft1 = 0x7f0a0019;
        public static int TableButtonLeft2 = 0x7f0a001a;
        public static int TableButtonLeft3 = 0x7f0a001b;
        public static int TableButtonLeft4 = 0x7f0a001c;
        public static int TableButtonRight1 = 0x7f0a001d;
        public static int TableButtonRight2 = 0x7f0a001e;
        public static int TableButtonRight3 = 0x7f0a001f;
        public static int aboutAppVersion = 0x7f0a0020;
        public static int action_bar_close_button = 0x7f0a0048;
        public static int action_bar_title = 0x7f0a004d;
        public static int active_commands_slider_container = 0x7f0a0059;
        public static int activity_hand_sessions_recycler_view = 0x7f0a005b;
        public static int activity_table_sessions_recycler_view = 0x7f0a005c;
        public static int activity_transaction_container = 0x7f0a005d;
        public static int activity_transaction_money_available = 0x7f0a005e;
        public static int activity_transaction_money_in_play = 0x7f0a005f;
        public static int activity_transaction_player_balance = 0x7f0a0060;
        public static int additionalInfoTextView = 0x7f0a0062;
        public static int addonBreakAfterContainer = 0x7f0a0063;
        public static int addonChipsAmount = 0x7f0a0064;
        public static int addonChipsContainer = 0x7f0a0065;
        public static int addonChipsCost = 0x7f0a0066;
        public static int addonDialogAddonBtn = 0x7f0a0067;
        public static int addonDialogCancel = 0x7f0a0068;
        public static int addonsUsedContainer = 0x7f0a0069;
        public static int all_in_confirmation_dialog_all_in_button = 0x7f0a0072;
        public static int all_in_confirmation_dialog_cancel_button = 0x7f0a0073;
        public static int amountTextView = 0x7f0a0077;
        public static int amount_to_unlock = 0x7f0a0078;
        public static int anteTextView = 0x7f0a007d;
        public static int ante_feature = 0x7f0a007e;
        public static int anti_bot_additional_text = 0x7f0a0080;
        public static int anti_bot_button_confirm = 0x7f0a0081;
        public static int anti_bot_button_skip = 0x7f0a0082;
        public static int anti_bot_checkbox1 = 0x7f0a0083;
        public static int anti_bot_checkbox2 = 0x7f0a0084;
        public static int anti_bot_checkbox3 = 0x7f0a0085;
        public static int anti_bot_checkbox4 = 0x7f0a0086;
        public static int anti_bot_image1 = 0x7f0a0087;
        public static int anti_bot_image2 = 0x7f0a0088;
        public static int anti_bot_image3 = 0x7f0a0089;
        public static int anti_bot_image4 = 0x7f0a008a;
        public static int anti_bot_question = 0x7f0a008b;
        public static int anti_bot_root_view = 0x7f0a008c;
        public static int anti_bot_timer = 0x7f0a008d;
        public static int aof_icon = 0x7f0a008f;
        public static int app_feature_banner_info = 0x7f0a0090;
        public static int application_list_content_view = 0x7f0a0091;
        public static int apply_theme = 0x7f0a0092;
        public static int ask_question_dialog_answer = 0x7f0a0095;
        public static int ask_question_dialog_cancel_button = 0x7f0a0096;
        public static int ask_question_dialog_question = 0x7f0a0097;
        public static int ask_question_dialog_submit_button = 0x7f0a0098;
        public static int ask_question_dialog_text_type_container = 0x7f0a0099;
        public static int ask_question_no_button = 0x7f0a009a;
        public static int ask_question_yes_button = 0x7f0a009b;
        public static int ask_question_yes_no_type_container = 0x7f0a009c;
        public static int auto_addon_tournament_checkbox = 0x7f0a00a4;
        public static int auto_double_rebuy_tournament_checkbox = 0x7f0a00a6;
        public static int auto_hit_timeout_container = 0x7f0a00a7;
        public static int auto_rebuy_tournament_checkbox = 0x7f0a00a8;
        public static int available_money = 0x7f0a00aa;
        public static int avatar_horizontal_guideline = 0x7f0a00ab;
        public static int avatarsRecyclerView = 0x7f0a00ac;
        public static int avg_pot = 0x7f0a00ad;
        public static int background_seek_bar = 0x7f0a00ae;
        public static int balance = 0x7f0a00af;
        public static int balanceChangedTextView = 0x7f0a00b0;
        public static int balanceLabel = 0x7f0a00b1;
        public static int balanceText = 0x7f0a00b2;
        public static int balanceTextView = 0x7f0a00b3;
        public static int balanceValue = 0x7f0a00b4;
        public static int balance_view = 0x7f0a00b5;
        public static int balance_view_hide_text = 0x7f0a00b6;
        public static int balance_view_show_text = 0x7f0a00b7;
        public static int ball_progress_container = 0x7f0a00b8;
        public static int bannerImage = 0x7f0a00b9;
        public static int banner_image = 0x7f0a00ba;
        public static int banner_image_description = 0x7f0a00bb;
        public static int battle_ships_image = 0x7f0a00be;
        public static int bidBarrier = 0x7f0a00c2;
        public static int blankTableImage = 0x7f0a00c3;
        public static int blind_increase_container = 0x7f0a00c4;
        public static int blindsAnteTextView = 0x7f0a00c5;
        public static int blindsTextView = 0x7f0a00c6;
        public static int blinds_label = 0x7f0a00c7;
        public static int blinds_value = 0x7f0a00c8;
        public static int boardView = 0x7f0a00ca;
        public static int body = 0x7f0a00cb;
        public static int bonus72TextView = 0x7f0a00cc;
        public static int bonus_progress_bar = 0x7f0a00cd;
        public static int bonus_recycler_view = 0x7f0a00ce;
        public static int bottomBarrier = 0x7f0a00d0;
        public static int bottomSpace = 0x7f0a00d1;
        public static int bottom_chip_guidline = 0x7f0a00d3;
        public static int bottom_helper_container_size = 0x7f0a00d4;
        public static int bountyContainer = 0x7f0a00d9;
        public static int bountyValueTextView = 0x7f0a00da;
        public static int bounty_earned_text = 0x7f0a00db;
        public static int bounty_feature = 0x7f0a00dc;
        public static int bounty_level_info_recycler = 0x7f0a00dd;
        public static int bounty_percent = 0x7f0a00de;
        public static int breakContainer = 0x7f0a00df;
        public static int bringInTextView = 0x7f0a00e0;
        public static int btn_cancel = 0x7f0a00e1;
        public static int bubbleBalanceChangedTextView = 0x7f0a00e2;
        public static int bubbleBalanceTextView = 0x7f0a00e3;
        public static int bubbleTextView = 0x7f0a00e4;
        public static int bullets_count = 0x7f0a00e5;
        public static int bullets_info_message = 0x7f0a00e6;
        public static int button1Text = 0x7f0a00e7;
        public static int button2Text = 0x7f0a00e8;
        public static int button3Text = 0x7f0a00e9;
        public static int button_next = 0x7f0a00eb;
        public static int button_ok = 0x7f0a00ec;
        public static int button_open_settings = 0x7f0a00ed;
        public static int button_previouse = 0x7f0a00ee;
        public static int buttons_container = 0x7f0a00ef;
        public static int buyButton = 0x7f0a00f0;
        public static int buy_chips_dialog_add_all = 0x7f0a00f1;
        public static int buy_chips_dialog_balance = 0x7f0a00f2;
        public static int buy_chips_dialog_buy = 0x7f0a00f3;
        public static int buy_chips_dialog_cancel = 0x7f0a00f4;
        public static int buy_chips_dialog_cash_dollar_balance = 0x7f0a00f5;
        public static int buy_chips_dialog_cash_dollar_container = 0x7f0a00f6;
        public static int buy_chips_dialog_cash_dollar_label = 0x7f0a00f7;
        public static int buy_chips_dialog_chips_amount = 0x7f0a00f8;
        public static int buy_chips_dialog_max = 0x7f0a00f9;
        public static int buy_chips_dialog_min = 0x7f0a00fa;
        public static int buy_chips_dialog_time_to_buy = 0x7f0a00fb;
        public static int buy_currency_package_dialog_amount = 0x7f0a00fc;
        public static int buy_currency_package_dialog_balance = 0x7f0a00fd;
        public static int buy_currency_package_dialog_buy = 0x7f0a00fe;
        public static int buy_currency_package_dialog_cancel = 0x7f0a00ff;
        public static int buy_currency_package_dialog_cost = 0x7f0a0100;
        public static int buy_in = 0x7f0a0101;
        public static int buy_in_range = 0x7f0a0102;
        public static int buyin_container = 0x7f0a0103;
        public static int call_time_active_image = 0x7f0a0105;
        public static int call_time_active_textView = 0x7f0a0106;
        public static int call_time_dialog_duration = 0x7f0a0107;
        public static int call_time_dialog_percent = 0x7f0a0108;
        public static int call_time_finished_image = 0x7f0a0109;
        public static int call_time_requires_activation_image = 0x7f0a010a;
        public static int cancelButton = 0x7f0a010b;
        public static int cancel_button = 0x7f0a010c;
        public static int cancel_download_theme = 0x7f0a010d;
        public static int canto_action_bar = 0x7f0a010e;
        public static int cantobyte_launcher_copyright = 0x7f0a010f;
        public static int cantobyte_launcher_loading_percent = 0x7f0a0110;
        public static int cantobyte_launcher_logo = 0x7f0a0111;
        public static int cantobyte_launcher_version = 0x7f0a0112;
        public static int capTextView = 0x7f0a0113;
        public static int card1 = 0x7f0a0114;
        public static int card2 = 0x7f0a0115;
        public static int card3 = 0x7f0a0116;
        public static int card4 = 0x7f0a0117;
        public static int card5 = 0x7f0a0118;
        public static int card6 = 0x7f0a0119;
        public static int card7 = 0x7f0a011a;
        public static int cardContainer = 0x7f0a011b;
        public static int cardDiscardView = 0x7f0a011c;
        public static int cardFadedOverlayView = 0x7f0a011d;
        public static int cardReplacedTextView1 = 0x7f0a011e;
        public static int cardReplacedTextView2 = 0x7f0a011f;
        public static int cardReplacedTextView3 = 0x7f0a0120;
        public static int cardViewDrawable = 0x7f0a0121;
        public static int card_replace_controls = 0x7f0a0122;
        public static int carousel_left_icon = 0x7f0a0123;
        public static int carousel_page_progress = 0x7f0a0124;
        public static int carousel_right_icon = 0x7f0a0125;
        public static int cash_auto_rebuy_on_off = 0x7f0a0127;
        public static int cash_dollar_container = 0x7f0a0128;
        public static int cash_dollar_divider = 0x7f0a0129;
        public static int casinoTableBtn = 0x7f0a012a;
        public static int casino_button = 0x7f0a012b;
        public static int casino_category_game_recycler_view = 0x7f0a012c;
        public static int casino_category_text = 0x7f0a012d;
        public static int casino_category_view_all = 0x7f0a012e;
        public static int casino_fragment_all_items_category_title = 0x7f0a012f;
        public static int casino_fragment_all_items_recycler_view = 0x7f0a0130;
        public static int casino_fragment_categories_and_games_recycler_view = 0x7f0a0131;
        public static int casino_image = 0x7f0a0132;
        public static int casino_item_container = 0x7f0a0133;
        public static int casino_list_recycler_view = 0x7f0a0134;
        public static int casino_text = 0x7f0a0135;
        public static int changeConfirm = 0x7f0a013d;
        public static int changeConfirmPassword = 0x7f0a013e;
        public static int changeNewPassword=0x7f0a013f;
        public static int change_password_title=0x7f0a0140;
        public static int changesTextView=0x7f0a0141;
        public static int chatBubbleItemsRecyclerView=0x7f0a0142;
        public static int chatItemContainer=0x7f0a0143;
        public static int chatItemIcon=0x7f0a0144;
        public static int chatPreviewRecyclerView=0x7f0a0145;
        public static int chat_recycler_view=0x7f0a0146;
        public static int chat_text=0x7f0a0147;
        public static int chipsBalance=0x7f0a014a;
        public static int chipsGainedTextView=0x7f0a014b;
        public static int chipsImageView=0x7f0a014c;
        public static int chips_bottom_1=0x7f0a014d;
        public static int chips_bottom_2=0x7f0a014e;
        public static int chips_bottom_3=0x7f0a014f;
        public static int chips_bottom_helper_1=0x7f0a0150;
        public static int chips_space=0x7f0a0151;
        public static int chips_taken_text=0x7f0a0152;
        public static int chips_top_4=0x7f0a0153;
        public static int chips_top_5=0x7f0a0154;
        public static int circle_next_level_label=0x7f0a0157;
        public static int circle_registration_running_label=0x7f0a0158;
        public static int classicChatTextView=0x7f0a0159;
        public static int close=0x7f0a015e;
        public static int close_button=0x7f0a015f;
        public static int close_slider_image=0x7f0a0160;
        public static int close_slider_image_view=0x7f0a0161;
        public static int club_description=0x7f0a0163;
        public static int club_id=0x7f0a0164;
        public static int club_image=0x7f0a0165;
        public static int club_info=0x7f0a0166;
        public static int club_name=0x7f0a0167;
        public static int commandsContainer=0x7f0a016a;
        public static int commands_container=0x7f0a016b;
        public static int confirmButton=0x7f0a016f;
        public static int contact_image=0x7f0a0173;
        public static int contact_item_container=0x7f0a0174;
        public static int contact_list_recycler_view=0x7f0a0175;
        public static int contact_text=0x7f0a0176;
        public static int container=0x7f0a0177;
        public static int contentContainer=0x7f0a0179;
        public static int contentPanel=0x7f0a017a;
        public static int costTextView=0x7f0a017f;
        public static int cover_board=0x7f0a0181;
        public static int currency=0x7f0a0183;
        public static int currencyGroup=0x7f0a0184;
        public static int currencySpinner=0x7f0a0185;
        public static int currencyToBuyTextView=0x7f0a0186;
        public static int currency_image_menu_item=0x7f0a0187;
        public static int currency_menu_item=0x7f0a0188;
        public static int currentBalanceTextView=0x7f0a0189;
        public static int currentLevelRakeLabel=0x7f0a018a;
        public static int currentRakebackLevelTextView=0x7f0a018b;
        public static int currentRankTextView=0x7f0a018c;
        public static int date_container=0x7f0a0192;
        public static int date_text_view=0x7f0a0194;
        public static int dealerDialogCancel=0x7f0a0195;
        public static int dealerOrTextView=0x7f0a0196;
        public static int dealerReplaceContainer=0x7f0a0197;
        public static int dealerStripContainer=0x7f0a0198;
        public static int dealerText=0x7f0a0199;
        public static int dealer_replace_tip=0x7f0a019a;
        public static int dealer_strip_tip=0x7f0a019b;
        public static int default_container=0x7f0a01a0;
        public static int deposit_now=0x7f0a01a3;
        public static int divider=0x7f0a01b1;
        public static int dividerView1=0x7f0a01b2;
        public static int dividerView2=0x7f0a01b3;
        public static int dividerView3=0x7f0a01b4;
        public static int dontShowBubbleCheckBox=0x7f0a01b5;
        public static int dontShowClassicChat=0x7f0a01b6;
        public static int dontShowGifCheckBox=0x7f0a01b7;
        public static int dont_show_again=0x7f0a01b8;
        public static int download_theme=0x7f0a01b9;
        public static int drawer_layout=0x7f0a01c3;
        public static int edit=0x7f0a01ca;
        public static int edit_club_info=0x7f0a01cb;
        public static int email=0x7f0a01cf;
        public static int emoticonBalanceTextView=0x7f0a01d1;
        public static int emoticonCountTextView=0x7f0a01d2;
        public static int emoticonDelayTextView=0x7f0a01d3;
        public static int emoticonImageView=0x7f0a01d4;
        public static int emoticonPlayerImageView=0x7f0a01d5;
        public static int emoticon_info_dialog_balance=0x7f0a01d6;
        public static int emoticon_info_dialog_buy=0x7f0a01d7;
        public static int emoticon_info_dialog_cancel=0x7f0a01d8;
        public static int emoticon_info_dialog_cost=0x7f0a01d9;
        public static int emoticon_info_dialog_shop_item_image=0x7f0a01da;
        public static int emotiken_dialog_balance=0x7f0a01db;
        public static int emotiken_dialog_buyButton=0x7f0a01dc;
        public static int emotiken_dialog_cancelButton=0x7f0a01dd;
        public static int emotiken_dialog_cost=0x7f0a01de;
        public static int emotiken_dialog_emotiken=0x7f0a01df;
        public static int emotiken_dialog_image=0x7f0a01e0;
        public static int emotikensTextView=0x7f0a01e1;
        public static int empty_list_progress_bar=0x7f0a01e2;
        public static int empty_list_title=0x7f0a01e3;
        public static int endBackgroundGuideline=0x7f0a01e5;
        public static int endBarrier=0x7f0a01e6;
        public static int enterPassword=0x7f0a01ea;
        public static int enter_percent_cancel_button=0x7f0a01eb;
        public static int enter_percent_ok_button=0x7f0a01ec;
        public static int entryFeeLabel=0x7f0a01ee;
        public static int error_message=0x7f0a01ef;
        public static int everyone_loses=0x7f0a01f1;
        public static int exit=0x7f0a01f2;
        public static int expand_icon=0x7f0a01f5;
        public static int expirationDateTextView=0x7f0a01f7;
        public static int expiration_bonus_date=0x7f0a01f8;
        public static int expiration_ticket_date=0x7f0a01f9;
        public static int explanationCheckBox=0x7f0a01fa;
        public static int external_alignment_layout=0x7f0a01fb;
        public static int extraEmoticonPriceTextView=0x7f0a01fc;
        public static int facebook_button=0x7f0a01fd;
        public static int fall_guys_game_type=0x7f0a01ff;
        public static int fall_guys_level=0x7f0a0200;
        public static int fall_guys_limit_type=0x7f0a0201;
        public static int fall_guys_players=0x7f0a0202;
        public static int featureBannerImage=0x7f0a0203;
        public static int feature_banner_info=0x7f0a0204;
        public static int feature_banner_viewpager=0x7f0a0205;
        public static int filter_expandable_item_container=0x7f0a020a;
        public static int filter_expandable_item_divider=0x7f0a020b;
        public static int filter_expandable_item_expand_icon=0x7f0a020c;
        public static int filter_expandable_item_name=0x7f0a020d;
        public static int filter_expandable_item_value=0x7f0a020e;
        public static int filter_menu_item=0x7f0a020f;
        public static int filter_option_name=0x7f0a0210;
        public static int filters_recycler_view=0x7f0a0211;
        public static int filters_search_clean=0x7f0a0212;
        public static int filters_search_icon=0x7f0a0213;
        public static int filters_search_table=0x7f0a0214;
        public static int first_user_avatar=0x7f0a0219;
        public static int foldDialogCheckBtn=0x7f0a0222;
        public static int foldDialogFoldBtn=0x7f0a0223;
        public static int footer_cantobyte_image=0x7f0a0224;
        public static int forgotPasswordContainerPassword=0x7f0a0226;
        public static int forgot_password_activity_close=0x7f0a0227;
        public static int forgot_password_activity_email=0x7f0a0228;
        public static int forgot_password_activity_send_code=0x7f0a0229;
        public static int forgot_password_change_password_activity_close=0x7f0a022a;
        public static int forgot_password_change_password_activity_new_password=0x7f0a022b;
        public static int forgot_password_change_password_activity_new_password_re_enter=0x7f0a022c;
        public static int forgot_password_change_password_activity_update_password=0x7f0a022d;
        public static int forgot_password_enter_code_activity_close=0x7f0a022e;
        public static int forgot_password_enter_code_activity_digit_1=0x7f0a022f;
        public static int forgot_password_enter_code_activity_digit_2=0x7f0a0230;
        public static int forgot_password_enter_code_activity_digit_3=0x7f0a0231;
        public static int forgot_password_enter_code_activity_digit_4=0x7f0a0232;
        public static int forgot_password_enter_code_activity_digit_5=0x7f0a0233;
        public static int forgot_password_enter_code_activity_email=0x7f0a0234;
        public static int forgot_password_enter_code_activity_error_label=0x7f0a0235;
        public static int forgot_password_enter_code_activity_verify_code=0x7f0a0236;
        public static int fragment_home_items_recycler_view=0x7f0a0238;
        public static int fragment_home_jackpot_banner_clickable_view=0x7f0a0239;
        public static int fragment_home_jackpot_banner_container=0x7f0a023a;
        public static int fragment_home_jackpot_banner_gif_container=0x7f0a023b;
        public static int fragment_home_jackpot_banner_gif_image_view=0x7f0a023c;
        public static int fragment_home_jackpot_banner_recycler_view=0x7f0a023d;
        public static int fragment_home_promo_banner_recycler_view=0x7f0a023e;
        public static int fragment_poker_filter_clear_icon=0x7f0a023f;
        public static int fragment_poker_filter_expanded=0x7f0a0240;
        public static int fragment_poker_filter_expanded_background=0x7f0a0241;
        public static int fragment_poker_filter_expanded_close=0x7f0a0242;
        public static int fragment_poker_filter_icon=0x7f0a0243;
        public static int fragment_poker_filter_menu_item=0x7f0a0244;
        public static int fragment_poker_filter_menu_my_tournaments_item=0x7f0a0245;
        public static int fragment_poker_filter_my_tournaments_icon=0x7f0a0246;
        public static int fragment_poker_filter_my_tournaments_text=0x7f0a0247;
        public static int fragment_poker_filter_reset=0x7f0a0248;
        public static int fragment_poker_filter_text=0x7f0a0249;
        public static int fragment_poker_filters_empty_full_tables=0x7f0a024a;
        public static int fragment_poker_filters_sort_tables=0x7f0a024b;
        public static int fragment_poker_filters_table_stakes=0x7f0a024c;
        public static int fragment_poker_filters_tournament_buy_in=0x7f0a024d;
        public static int fragment_poker_filters_tournament_general=0x7f0a024e;
        public static int fragment_poker_filters_tournament_status=0x7f0a024f;
        public static int fragment_poker_promo_banner_recycler_view=0x7f0a0250;
        public static int fragment_poker_quick_filters_tab_layout=0x7f0a0251;
        public static int fragment_poker_quick_sub_filters_tab_layout=0x7f0a0252;
        public static int fragment_transaction_recycler_view=0x7f0a0253;
        public static int gamePauseLabel=0x7f0a0256;
        public static int gamePauseTime=0x7f0a0257;
        public static int game_avg_pot_label=0x7f0a0258;
        public static int game_blinds_label=0x7f0a0259;
        public static int game_commands_1=0x7f0a025a;
        public static int game_commands_2=0x7f0a025b;
        public static int game_commands_3=0x7f0a025c;
        public static int game_commands_bet_raise=0x7f0a025d;
        public static int game_commands_check_call=0x7f0a025e;
        public static int game_commands_double_raise=0x7f0a025f;
        public static int game_commands_fold=0x7f0a0260;
        public static int game_commands_hand_replay_play_pause=0x7f0a0261;
        public static int game_commands_hand_replay_skip_next=0x7f0a0262;
        public static int game_commands_hand_replay_stop=0x7f0a0263;
        public static int game_commands_hide_cards=0x7f0a0264;
        public static int game_commands_minus=0x7f0a0265;
        public static int game_commands_passive_call_any=0x7f0a0266;
        public static int game_commands_passive_call_check=0x7f0a0267;
        public static int game_commands_passive_check_fold=0x7f0a0268;
        public static int game_commands_passive_raise_any_allin=0x7f0a0269;
        public static int game_commands_pay_big_blind=0x7f0a026a;
        public static int game_commands_plus=0x7f0a026b;
        public static int game_commands_replace_none=0x7f0a026c;
        public static int game_commands_replace_selected=0x7f0a026d;
        public static int game_commands_seek_bar=0x7f0a026e;
        public static int game_commands_show_cards=0x7f0a026f;
        public static int game_icons_container=0x7f0a0270;
        public static int game_limit=0x7f0a0271;
        public static int game_name=0x7f0a0272;
        public static int game_passive_controls=0x7f0a0273;
        public static int game_speed=0x7f0a0274;
        public static int game_stakes=0x7f0a0275;
        public static int game_type=0x7f0a0276;
        public static int game_variant_limit=0x7f0a0277;
        public static int gatewayAmount=0x7f0a0278;
        public static int gatewayContainer=0x7f0a0279;
        public static int gatewayDescription=0x7f0a027a;
        public static int gatewayFieldEditText=0x7f0a027b;
        public static int gatewayFieldImageValid=0x7f0a027c;
        public static int gatewayFieldSpinner=0x7f0a027d;
        public static int gatewayHeaderContainer=0x7f0a027e;
        public static int gatewayOneItemView=0x7f0a027f;
        public static int gatewaySpinner=0x7f0a0280;
        public static int gatewayTileGrid=0x7f0a0281;
        public static int gatewayTileLogo=0x7f0a0282;
        public static int gatewayTileName=0x7f0a0283;
        public static int general=0x7f0a0284;
        public static int gifTextView=0x7f0a0287;
        public static int gifts_recycler_view=0x7f0a0288;
        public static int gifts_your_points=0x7f0a0289;
        public static int give_up=0x7f0a028a;
        public static int handIdContainer=0x7f0a0292;
        public static int handStrength=0x7f0a0293;
        public static int handStrengthContainer=0x7f0a0294;
        public static int handWonContainer=0x7f0a0295;
        public static int hand_id_r2t_spell_container=0x7f0a0296;
        public static int hand_replay_controls=0x7f0a0297;
        public static int hand_session_item_card_1=0x7f0a0298;
        public static int hand_session_item_card_2=0x7f0a0299;
        public static int hand_session_item_card_3=0x7f0a029a;
        public static int hand_session_item_card_4=0x7f0a029b;
        public static int hand_session_item_card_5=0x7f0a029c;
        public static int hand_session_item_card_6=0x7f0a029d;
        public static int hand_session_item_card_7=0x7f0a029e;
        public static int hand_session_item_date_played=0x7f0a029f;
        public static int hand_session_item_hand_balance=0x7f0a02a0;
        public static int hand_session_item_id=0x7f0a02a1;
        public static int hand_session_item_main_pot=0x7f0a02a2;
        public static int hand_session_item_start_hand_replay=0x7f0a02a3;
        public static int hand_session_item_winner=0x7f0a02a4;
        public static int headerIcon=0x7f0a02a5;
        public static int header_game_limit=0x7f0a02a6;
        public static int header_game_name=0x7f0a02a7;
        public static int header_game_speed=0x7f0a02a8;
        public static int header_game_stakes=0x7f0a02a9;
        public static int header_game_type=0x7f0a02aa;
        public static int header_player_number=0x7f0a02ab;
        public static int header_player_statistics_gain=0x7f0a02ac;
        public static int header_player_statistics_gain_per_hand=0x7f0a02ad;
        public static int header_player_statistics_hands_played=0x7f0a02ae;
        public static int header_player_statistics_player_name=0x7f0a02af;
        public static int header_players_waiting_number=0x7f0a02b0;
        public static int header_table_play=0x7f0a02b1;
        public static int helperText=0x7f0a02b3;
        public static int his_chips=0x7f0a02b9;
        public static int historyAmount=0x7f0a02ba;
        public static int historyCancelButton=0x7f0a02bb;
        public static int historyDate=0x7f0a02bc;
        public static int historyProofReceiptImage=0x7f0a02bd;
        public static int historyStatus=0x7f0a02be;
        public static int historyType=0x7f0a02bf;
        public static int history_card_view=0x7f0a02c0;
        public static int history_container=0x7f0a02c1;
        public static int history_recycler_view=0x7f0a02c2;
        public static int home_item_image=0x7f0a02c5;
        public static int home_item_text=0x7f0a02c6;
        public static int home_promo_banner_item=0x7f0a02c7;
        public static int home_screen_logo=0x7f0a02c8;
        public static int howItWorksTextView=0x7f0a02cb;
        public static int hud_statistics_dialog_3bet=0x7f0a02cc;
        public static int hud_statistics_dialog_avatar=0x7f0a02cd;
        public static int hud_statistics_dialog_cbet=0x7f0a02ce;
        public static int hud_statistics_dialog_cbet_amount=0x7f0a02cf;
        public static int hud_statistics_dialog_check_raise=0x7f0a02d0;
        public static int hud_statistics_dialog_check_raise_amount=0x7f0a02d1;
        public static int hud_statistics_dialog_close=0x7f0a02d2;
        public static int hud_statistics_dialog_fold_to_3_bet=0x7f0a02d3;
        public static int hud_statistics_dialog_fold_to_c_bet=0x7f0a02d4;
        public static int hud_statistics_dialog_fold_to_c_bet_amount=0x7f0a02d5;
        public static int hud_statistics_dialog_fold_to_three_bet_amount=0x7f0a02d6;
        public static int hud_statistics_dialog_player_name=0x7f0a02d7;
        public static int hud_statistics_dialog_prf=0x7f0a02d8;
        public static int hud_statistics_dialog_prf_amount=0x7f0a02d9;
        public static int hud_statistics_dialog_prf_progress_bar=0x7f0a02da;
        public static int hud_statistics_dialog_steal=0x7f0a02db;
        public static int hud_statistics_dialog_steal_amount=0x7f0a02dc;
        public static int hud_statistics_dialog_three_bet_amount=0x7f0a02dd;
        public static int hud_statistics_dialog_three_bet_progress_bar=0x7f0a02de;
        public static int hud_statistics_dialog_total_hands_amount=0x7f0a02df;
        public static int hud_statistics_dialog_total_hands_bet=0x7f0a02e0;
        public static int hud_statistics_dialog_vpip=0x7f0a02e1;
        public static int hud_statistics_dialog_vpip_amount=0x7f0a02e2;
        public static int hud_statistics_dialog_vpip_progress_bar=0x7f0a02e3;
        public static int icon_private=0x7f0a02e7;
        public static int if_radio_button_out_of_chips=0x7f0a02e9;
        public static int if_radio_button_spinner_choice=0x7f0a02ea;
        public static int if_spinner=0x7f0a02eb;
        public static int imageView=0x7f0a02ef;
        public static int img_fingerprint=0x7f0a02f0;
        public static int img_logo=0x7f0a02f1;
        public static int immunity_container=0x7f0a02f3;
        public static int immunity_first_info_message=0x7f0a02f4;
        public static int immunity_icon=0x7f0a02f5;
        public static int immunity_second_info_message=0x7f0a02f6;
        public static int info=0x7f0a02f9;
        public static int info_popup_exclude_pre_flop_wins_label=0x7f0a02fa;
        public static int info_popup_exclude_pre_flop_wins_text=0x7f0a02fb;
        public static int info_popup_exclude_showdown_wins_label=0x7f0a02fc;
        public static int info_popup_exclude_showdown_wins_text=0x7f0a02fd;
        public static int info_popup_offsuit_only_label=0x7f0a02fe;
        public static int info_popup_offsuit_only_text=0x7f0a02ff;
        public static int info_popup_stake_label=0x7f0a0300;
        public static int info_popup_stake_text=0x7f0a0301;
        public static int info_popup_table_name=0x7f0a0302;
        public static int informationTextView=0x7f0a0303;
        public static int install_progress=0x7f0a0305;
        public static int install_progress_text=0x7f0a0306;
        public static int install_theme=0x7f0a0307;
        public static int item_bubble_TextView=0x7f0a030c;
        public static int item_bubble_cost_TextView=0x7f0a030d;
        public static int item_bubble_status_ImageView=0x7f0a030e;
        public static int item_container=0x7f0a030f;
        public static int item_description=0x7f0a0310;
        public static int item_status=0x7f0a0311;
        public static int item_subtitle=0x7f0a0312;
        public static int item_title=0x7f0a0313;
        public static int itemsRecyclerView=0x7f0a0315;
        public static int jackPotTextView=0x7f0a0316;
        public static int jackpotDescriptionTextView=0x7f0a0317;
        public static int jackpotGroup=0x7f0a0318;
        public static int jackpotPopupTitle=0x7f0a0319;
        public static int jackpotPrizeImageView=0x7f0a031a;
        public static int jackpotPrizePoolTextView=0x7f0a031b;
        public static int jackpotSpinRaysImageView=0x7f0a031c;
        public static int jackpotTitleImageView=0x7f0a031d;
        public static int jackpot_banner_name=0x7f0a031e;
        public static int jackpot_banner_prize=0x7f0a031f;
        public static int join_club=0x7f0a0320;
        public static int join_club_dialog_layout_club_name=0x7f0a0321;
        public static int join_club_dialog_layout_join=0x7f0a0322;
        public static int join_table_password_dialog_join=0x7f0a0323;
        public static int join_table_password_dialog_password=0x7f0a0324;
        public static int landscape_app_bar=0x7f0a0329;
        public static int landscape_ring_lobby_header_container=0x7f0a032a;
        public static int late_registration_container=0x7f0a032b;
        public static int late_registration_feature=0x7f0a032c;
        public static int launcher_logo=0x7f0a032d;
        public static int leave_club=0x7f0a032f;
        public static int leave_table_button=0x7f0a0330;
        public static int leave_table_dialog_call_time_container=0x7f0a0331;
        public static int leave_table_dialog_cancel=0x7f0a0332;
        public static int leave_table_dialog_description=0x7f0a0333;
        public static int leave_table_dialog_leave_seat=0x7f0a0334;
        public static int leave_table_dialog_leave_table=0x7f0a0335;
        public static int leave_table_dialog_sitout_container=0x7f0a0336;
        public static int leave_table_dialog_sitout_next_BB=0x7f0a0337;
        public static int leave_table_dialog_sitout_next_hand=0x7f0a0338;
        public static int leave_table_dialog_start_call_time=0x7f0a0339;
        public static int leave_table_dialog_table_container=0x7f0a033a;
        public static int leave_tournament_dialog_cancel=0x7f0a033b;
        public static int leave_tournament_dialog_do_not_ask_again=0x7f0a033c;
        public static int leave_tournament_dialog_proceed=0x7f0a033d;
        public static int leftEndOfTopBar=0x7f0a033f;
        public static int leftSpace=0x7f0a0340;
        public static int left_side_panel=0x7f0a0342;
        public static int limitTextView=0x7f0a0345;
        public static int line_separator=0x7f0a0348;
        public static int list_num=0x7f0a034c;
        public static int loader=0x7f0a034d;
        public static int loaderProgressBar=0x7f0a034e;
        public static int loading_theme=0x7f0a034f;
        public static int lobby_container=0x7f0a0350;
        public static int lobby_legend_dialog_close=0x7f0a0351;
        public static int lobby_legend_dialog_container=0x7f0a0352;
        public static int lobby_legend_dialog_dismiss_view_bottom=0x7f0a0353;
        public static int lobby_legend_dialog_dismiss_view_right=0x7f0a0354;
        public static int lobby_legend_dialog_dismiss_view_top=0x7f0a0355;
        public static int lobby_legend_dialog_item=0x7f0a0356;
        public static int lobby_legend_dialog_recycler_view=0x7f0a0357;
        public static int lobby_legend_dialog_title=0x7f0a0358;
        public static int lobby_logo=0x7f0a0359;
        public static int lobby_title=0x7f0a035a;
        public static int login_activity_app_version=0x7f0a035c;
        public static int login_activity_app_version_cantobyte=0x7f0a035d;
        public static int login_activity_beta_version_image=0x7f0a035e;
        public static int login_activity_bottom_container=0x7f0a035f;
        public static int login_activity_btn_login=0x7f0a0360;
        public static int login_activity_btn_sign_up=0x7f0a0361;
        public static int login_activity_center_container=0x7f0a0362;
        public static int login_activity_current_language=0x7f0a0363;
        public static int login_activity_input_password=0x7f0a0364;
        public static int login_activity_input_user_name=0x7f0a0365;
        public static int login_activity_language_container=0x7f0a0366;
        public static int login_activity_link_forgot_password=0x7f0a0367;
        public static int login_activity_logo=0x7f0a0368;
        public static int login_activity_remember_me=0x7f0a0369;
        public static int login_activity_terms_and_conditions_label=0x7f0a036a;
        public static int login_activity_terms_and_conditions_link=0x7f0a036b;
        public static int login_activity_text_sign_up=0x7f0a036c;
        public static int login_activity_text_sign_up_container=0x7f0a036d;
        public static int login_activity_welcome_message=0x7f0a036e;
        public static int logo_horizontal_guideline=0x7f0a036f;
        public static int logout=0x7f0a0370;
        public static int logout_now=0x7f0a0371;
        public static int lowerCardView=0x7f0a0372;
        public static int loyalty_container=0x7f0a0373;
        public static int loyalty_divider=0x7f0a0374;
        public static int mack_controls=0x7f0a0377;
        public static int main_container_view=0x7f0a0378;
        public static int maxRakebackContainer=0x7f0a0392;
        public static int maxRankTextView=0x7f0a0393;
        public static int maxRebuyContainer=0x7f0a0394;
        public static int member_profile_fragment=0x7f0a0395;
        public static int member_since=0x7f0a0396;
        public static int message=0x7f0a0397;
        public static int messageEditText=0x7f0a0398;
        public static int messageTextView=0x7f0a0399;

        public static int slider = 2131363290;
        public static int sliderBackground = 2131363291;
        public static int slider_commands_container = 2131363292;
        public static int slider_layout_everything_except_close_button = 2131363293;
        public static int slider_left = 2131363294;
        public static int slider_max_value = 2131363295;
        public static int slider_min_value = 2131363296;
        public static int slider_progress_view = 2131363297;
        public static int slider_right = 2131363298;
        public static int sortDefaultRadioButton = 2131363303;
        public static int space1 = 2131363305;
        public static int space2 = 2131363306;
        public static int spell_action_button = 2131363309;
        public static int spell_book_image = 2131363310;
        public static int spell_casted_amount = 2131363311;
        public static int spell_casted_by = 2131363312;
        public static int spell_casted_text = 2131363313;
        public static int spell_description = 2131363314;
        public static int spell_icon = 2131363315;
        public static int spell_logo_image = 2131363316;
        public static int spell_name = 2131363317;
        public static int spell_okay_button = 2131363318;
        public static int spinAndGoContainer = 2131363319;
        public static int spinAndGoLogo = 2131363320;
        public static int spinner1 = 2131363321;
        public static int spinner2 = 2131363322;
        public static int spinner3 = 2131363323;
        public static int spinner_end_vertical_right_guideline = 2131363324;
        public static int spinner_horizontal_guideline = 2131363325;
        public static int spinner_start_vertical_left_guideline = 2131363326;
        public static int spinner_top_horizontal_guideline = 2131363327;
        public static int spinner_vertical_left_guideline = 2131363328;
        public static int spinner_vertical_right_guideline = 2131363329;
        public static int startBackgroundGuideline = 2131363341;
        public static int startBarrier = 2131363342;
        public static int startTimeContainer = 2131363344;
        public static int startTimeLabel = 2131363345;
        public static int startTimeTextView = 2131363346;
        public static int starting_chips_container = 2131363350;
        public static int statusContainer = 2131363353;
        public static int statusImageView = 2131363354;
        public static int stay_logged_in = 2131363355;
        public static int stock_dialog_card_view = 2131363356;
        public static int stock_dialog_card_view_background = 2131363357;
        public static int stock_dialog_children_container = 2131363358;
        public static int stock_dialog_close = 2131363359;
        public static int stock_dialog_container = 2131363360;
        public static int stock_dialog_logo = 2131363361;
        public static int stock_dialog_title = 2131363362;
        public static int stock_dialog_title_container = 2131363363;
        public static int straddleIcon = 2131363365;
        public static int straddleSwitch = 2131363366;
        public static int submit = 2131363369;
        public static int subtitle = 2131363371;
        public static int tab_layout = 2131363375;
        public static int tableBackground = 2131363376;
        public static int tableBalanceContainer = 2131363377;
        public static int tableBountyLayout = 2131363378;
        public static int tableBountyTextView = 2131363379;
        public static int tableCard1 = 2131363380;
        public static int tableCard2 = 2131363381;
        public static int tableCard3 = 2131363382;
        public static int tableCard4 = 2131363383;
        public static int tableCard5 = 2131363384;
        public static int tableCardTwice1 = 2131363385;
        public static int tableCardTwice2 = 2131363386;
        public static int tableCardTwice3 = 2131363387;
        public static int tableCardTwice4 = 2131363388;
        public static int tableCardTwice5 = 2131363389;
        public static int tableCardsContainer = 2131363390;
        public static int tableChat = 2131363391;
        public static int tableChipsView1 = 2131363392;
        public static int tableChipsView10 = 2131363393;
        public static int tableChipsView2 = 2131363394;
        public static int tableChipsView3 = 2131363395;
        public static int tableChipsView4 = 2131363396;
        public static int tableChipsView5 = 2131363397;
        public static int tableChipsView6 = 2131363398;
        public static int tableChipsView7 = 2131363399;
        public static int tableChipsView8 = 2131363400;
        public static int tableChipsView9 = 2131363401;
        public static int tableDealerView = 2131363402;
        public static int tableHandId = 2131363403;
        public static int tableHistoryRecyclerView = 2131363404;
        public static int tableImage = 2131363405;
        public static int tableInfoContainer = 2131363406;
        public static int tableNameTextView = 2131363407;
        public static int tablePlayerView1 = 2131363408;
        public static int tablePlayerView10 = 2131363409;
        public static int tablePlayerView2 = 2131363410;
        public static int tablePlayerView3 = 2131363411;
        public static int tablePlayerView4 = 2131363412;
        public static int tablePlayerView5 = 2131363413;
        public static int tablePlayerView6 = 2131363414;
        public static int tablePlayerView7 = 2131363415;
        public static int tablePlayerView8 = 2131363416;
        public static int tablePlayerView9 = 2131363417;
        public static int tableTotalPot = 2131363418;
        public static int tableTotalPotContainer = 2131363419;
        public static int table_activity_container = 2131363420;
        public static int table_container = 2131363421;
        public static int table_details_long_text = 2131363422;
        public static int table_details_short_text = 2131363423;
        public static int table_info_secondary_view = 2131363424;
        public static int table_info_view = 2131363425;
        public static int table_item_list_recycler_view = 2131363426;
        public static int table_logo = 2131363427;
        public static int table_pager = 2131363428;
        public static int table_pause = 2131363429;
        public static int table_seat_out_i_am_back = 2131363430;
        public static int table_session_item_game_type = 2131363431;
        public static int table_session_item_number_of_hands_played = 2131363432;
        public static int table_session_item_result = 2131363433;
        public static int table_session_item_start = 2131363434;
        public static int table_session_item_table_details = 2131363435;
        public static int table_session_item_table_name = 2131363436;
        public static int table_top_bar = 2131363437;
        public static int takeSeatButton = 2131363453;
        public static int targetIconImageView = 2131363454;
        public static int targetIconOverlay = 2131363455;
        public static int textSpacerNoButtons = 2131363459;
        public static int textSpacerNoTitle = 2131363460;
        public static int textView = 2131363463;
        public static int themeImage = 2131363473;
        public static int themeImageProgressBar = 2131363474;
        public static int theme_wrapper = 2131363475;
        public static int then_radio_group = 2131363476;
        public static int then_table_def = 2131363477;
        public static int then_table_maximum = 2131363478;
        public static int then_table_min = 2131363479;
        public static int ticketDescriptionTextView = 2131363480;
        public static int ticketExpDateTextView = 2131363481;
        public static int ticketImageView = 2131363482;
        public static int ticketNameTextView = 2131363483;
        public static int ticketQuantityTextView = 2131363484;
        public static int ticket_name = 2131363485;
        public static int ticket_value = 2131363486;
        public static int ticketsRecyclerView = 2131363487;
        public static int tickets_recycler_view = 2131363488;
        public static int timeBankIcon = 2131363490;
        public static int timer_text = 2131363491;
        public static int titleTextView = 2131363494;
        public static int title_view = 2131363496;
        public static int toast_textView = 2131363497;
        public static int toggle_wait_list_button = 2131363499;
        public static int topBackgroundGuideline = 2131363501;
        public static int topBarrier = 2131363502;
        public static int topEndOfBottomBar = 2131363503;
        public static int topSpace = 2131363505;
        public static int top_chat_barrier = 2131363508;
        public static int tournamentNameTextView = 2131363510;
        public static int tournamentPriceTextView = 2131363511;
        public static int tournament_end_dialog_bounty_won = 2131363512;
        public static int tournament_end_dialog_close = 2131363513;
        public static int tournament_end_dialog_final_position = 2131363514;
        public static int tournament_end_dialog_go_to_loby = 2131363515;
        public static int tournament_end_dialog_icon = 2131363516;
        public static int tournament_end_dialog_prize_won = 2131363517;
        public static int tournament_end_dialog_subtitle = 2131363518;
        public static int tournament_end_dialog_won_container = 2131363519;
        public static int tournament_fall_guys_list = 2131363520;
        public static int tournament_game_type = 2131363521;
        public static int tournament_info_bounty = 2131363522;
        public static int tournament_info_description = 2131363523;
        public static int tournament_info_dialog_add_on_break = 2131363524;
        public static int tournament_info_dialog_add_on_break_label = 2131363525;
        public static int tournament_info_dialog_banner_info_button = 2131363526;
        public static int tournament_info_dialog_blind_increase = 2131363527;
        public static int tournament_info_dialog_blind_increase_label = 2131363528;
        public static int tournament_info_dialog_bounty_mode = 2131363529;
        public static int tournament_info_dialog_bounty_mode_container = 2131363530;
        public static int tournament_info_dialog_break_in = 2131363531;
        public static int tournament_info_dialog_break_in_label = 2131363532;
        public static int tournament_info_dialog_current_level = 2131363533;
        public static int tournament_info_dialog_current_level_ends = 2131363534;
        public static int tournament_info_dialog_current_level_ends_container = 2131363535;
        public static int tournament_info_dialog_ext_level_starting_chips_container = 2131363536;
        public static int tournament_info_dialog_fall_guys_container = 2131363537;
        public static int tournament_info_dialog_fall_guys_structure_button = 2131363538;
        public static int tournament_info_dialog_first_prize = 2131363539;
        public static int tournament_info_dialog_first_prize_group = 2131363540;
        public static int tournament_info_dialog_first_prize_label = 2131363541;
        public static int tournament_info_dialog_level_info_structure_button = 2131363542;
        public static int tournament_info_dialog_more_details_button = 2131363543;
        public static int tournament_info_dialog_next_game_in = 2131363544;
        public static int tournament_info_dialog_next_game_in_label = 2131363545;
        public static int tournament_info_dialog_next_level = 2131363546;
        public static int tournament_info_dialog_next_level_container = 2131363547;
        public static int tournament_info_dialog_next_level_info_container = 2131363548;
        public static int tournament_info_dialog_next_level_name = 2131363549;
        public static int tournament_info_dialog_next_level_name_container = 2131363550;
        public static int tournament_info_dialog_next_level_qualifiers = 2131363551;
        public static int tournament_info_dialog_next_level_qualifiers_container = 2131363552;
        public static int tournament_info_dialog_next_level_schedule = 2131363553;
        public static int tournament_info_dialog_next_level_schedule_container = 2131363554;
        public static int tournament_info_dialog_next_level_starting_chips = 2131363555;
        public static int tournament_info_dialog_next_level_title = 2131363556;
        public static int tournament_info_dialog_no_spell_zone = 2131363557;
        public static int tournament_info_dialog_no_spell_zone_label = 2131363558;
        public static int tournament_info_dialog_players_blind_level = 2131363559;
        public static int tournament_info_dialog_players_blind_level_value = 2131363560;
        public static int tournament_info_dialog_players_next_blinds = 2131363561;
        public static int tournament_info_dialog_players_next_blinds_value = 2131363562;
        public static int tournament_info_dialog_players_still_playing = 2131363563;
        public static int tournament_info_dialog_players_still_playing_label = 2131363564;
        public static int tournament_info_dialog_prize_multiplier = 2131363565;
        public static int tournament_info_dialog_prize_multiplier_group = 2131363566;
        public static int tournament_info_dialog_prize_multiplier_label = 2131363567;
        public static int tournament_info_dialog_prizes = 2131363568;
        public static int tournament_info_dialog_qualified_for_next_level = 2131363569;
        public static int tournament_info_dialog_qualified_for_next_level_container = 2131363570;
        public static int tournament_info_dialog_re_buys_group = 2131363571;
        public static int tournament_info_dialog_re_buys_left = 2131363572;
        public static int tournament_info_dialog_re_buys_left_label = 2131363573;
        public static int tournament_info_dialog_your_position = 2131363574;
        public static int tournament_info_dialog_your_position_label = 2131363575;
        public static int tournament_info_registration_allowed = 2131363576;
        public static int tournament_info_tournament_addon_after_break = 2131363577;
        public static int tournament_info_tournament_addon_used_all_players = 2131363578;
        public static int tournament_info_tournament_blind_increase = 2131363579;
        public static int tournament_info_tournament_break = 2131363580;
        public static int tournament_info_tournament_buy_in = 2131363581;
        public static int tournament_info_tournament_late_registration = 2131363582;
        public static int tournament_info_tournament_min_players = 2131363583;
        public static int tournament_info_tournament_re_buy_cost = 2131363584;
        public static int tournament_info_tournament_re_buy_max = 2131363585;
        public static int tournament_info_tournament_re_buy_used_all_players = 2131363586;
        public static int tournament_info_tournament_start_addon = 2131363587;
        public static int tournament_info_tournament_start_date = 2131363588;
        public static int tournament_info_tournament_start_re_buy = 2131363589;
        public static int tournament_info_tournament_starting_chips = 2131363590;
        public static int tournament_item_details = 2131363591;
        public static int tournament_item_game_type = 2131363592;
        public static int tournament_item_image = 2131363593;
        public static int tournament_item_players_registered = 2131363594;
        public static int tournament_item_players_registered_icon = 2131363595;
        public static int tournament_item_register_button = 2131363596;
        public static int tournament_item_start_date = 2131363597;
        public static int tournament_item_start_date_icon = 2131363598;
        public static int tournament_item_start_time = 2131363599;
        public static int tournament_item_start_time_icon = 2131363600;
        public static int tournament_item_starts_in = 2131363601;
        public static int tournament_item_starts_in_label = 2131363602;
        public static int tournament_item_subtitle = 2131363603;
        public static int tournament_item_ticket = 2131363604;
        public static int tournament_item_title = 2131363605;
        public static int tournament_players_recycler_view = 2131363606;
        public static int tournament_prizes_recycler_view = 2131363607;
        public static int tournament_re_entry_dialog_price = 2131363608;
        public static int tournament_re_entry_dialog_re_enter_button = 2131363609;
        public static int tournament_spell_legend_list_container = 2131363610;
        public static int tournament_status = 2131363611;
        public static int tournament_structure_ante = 2131363612;
        public static int tournament_structure_blind = 2131363613;
        public static int tournament_structure_blind_duration_minutes = 2131363614;
        public static int tournament_structure_break_duration = 2131363615;
        public static int tournament_structure_recycler_view = 2131363616;
        public static int tournament_tables_container = 2131363617;
        public static int tournament_tables_expand_table_item = 2131363618;
        public static int tournament_tables_expand_table_item_container = 2131363619;
        public static int tournament_tables_high = 2131363620;
        public static int tournament_tables_low = 2131363621;
        public static int tournament_tables_player_chips = 2131363622;
        public static int tournament_tables_player_name = 2131363623;
        public static int tournament_tables_player_number = 2131363624;
        public static int tournament_tables_recycler_view = 2131363625;
        public static int tournament_time_date = 2131363626;
        public static int transaction_item_amount = 2131363627;
        public static int transaction_item_balance = 2131363628;
        public static int transaction_item_container = 2131363629;
        public static int transaction_item_date = 2131363630;
        public static int transaction_item_description = 2131363631;
        public static int transaction_item_type = 2131363632;
        public static int transfer_button = 2131363633;
        public static int transfer_input_amount = 2131363634;
        public static int transfer_input_reason = 2131363635;
        public static int transfer_input_user_name = 2131363636;
        public static int trb_avg_rakeback_percent = 2131363647;
        public static int trb_avg_vpip = 2131363648;
        public static int trb_carousel_recycler_view = 2131363649;
        public static int trb_container = 2131363650;
        public static int trb_empty_container = 2131363651;
        public static int trb_expected = 2131363652;
        public static int trb_history_collect = 2131363653;
        public static int trb_history_item_date = 2131363654;
        public static int trb_history_item_rakeback = 2131363655;
        public static int trb_history_recycler_view = 2131363656;
        public static int trb_multiplier = 2131363657;
        public static int trb_progress_view = 2131363658;
        public static int trb_rake_paid = 2131363659;
        public static int trb_theme_spinner = 2131363660;
        public static int trb_total_hands = 2131363661;
        public static int trb_total_rakeback_percent = 2131363662;
        public static int trb_trb = 2131363663;
        public static int trb_vpip = 2131363664;
        public static int try_again = 2131363666;
        public static int typeTextView = 2131363667;
        public static int unlockButton = 2131363671;
        public static int unlock_refer_bonus = 2131363672;
        public static int unlocked_percent = 2131363673;
        public static int unregisterButton = 2131363674;
        public static int update_progressBar = 2131363676;
        public static int update_theme = 2131363677;
        public static int used_spell_casted_text_desc = 2131363679;
        public static int userAvatarImageView = 2131363680;
        public static int user_avatar = 2131363681;
        public static int user_data_scrollView = 2131363682;
        public static int user_element_data_container = 2131363683;
        public static int username = 2131363684;
        public static int valueTextView = 2131363685;
        public static int variantChangeContainer = 2131363686;
        public static int variantTextView = 2131363687;
        public static int variantsRecyclerView = 2131363688;
        public static int verifyContainer = 2131363689;
        public static int verifyMessage = 2131363690;
        public static int verifyProgressBar = 2131363691;
        public static int verify_choose_file1 = 2131363692;
        public static int verify_choose_file2 = 2131363693;
        public static int verify_file1_name = 2131363694;
        public static int verify_file2_name = 2131363695;
        public static int verify_upload_button = 2131363696;
        public static int versionNameTextView = 2131363697;
        public static int versionsRecyclerView = 2131363698;
        public static int verticalLine = 2131363699;
        public static int vertical_blank_table_bottom_guideline = 2131363700;
        public static int vertical_blank_table_top_guideline = 2131363701;
        public static int vertical_half_screen = 2131363702;
        public static int vertical_table_bottom_guideline = 2131363704;
        public static int vertical_table_top_guideline = 2131363705;
        public static int viewMyTableButton = 2131363706;
        public static int wait_list_container = 2131363717;
        public static int wait_list_content_container = 2131363718;
        public static int wait_list_header = 2131363719;
        public static int wait_list_join_leave_button = 2131363720;
        public static int wait_list_player_name = 2131363721;
        public static int wait_list_position = 2131363722;
        public static int wait_list_recycler_view = 2131363723;
        public static int webView = 2131363724;
        public static int webView_container = 2131363725;
        public static int whatsNewTextView = 2131363727;
        public static int winnersRecyclerView = 2131363729;
        public static int withdrawMessage = 2131363732;
        public static int withdrawVerifiedContainer = 2131363733;
        public static int write_message = 2131363739;
        public static int yesButton = 2131363742;
        public static int yourBalanceLabel = 2131363743;
        public static int yourBalanceTextView = 2131363744;
        public static int yourCurrentRankLabel = 2131363745;
    }

    public static final class integer {
        private integer(){}
        public static int casino_items_span_count = 2131427333;
        public static int max_multiline_edittext_length = 2131427379;
    }

    public static final class layout {
        private layout(){}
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
    }

    public static final class menu {
        private menu(){}
        public static int lobby = 0x7f0f0000;
    }

    public static final class mipmap {
        private mipmap(){}
        public static int launcher_icon = 0x7f100000;

        public static int notification_icon = 0x7f100001;
    }

    public static final class plurals {
        private plurals(){}
        public static int cards = 0x7f110000;

        public static int lobby_timer_days = 0x7f110001;

        public static int registration_allowed_label = 0x7f110003;
    }

    public static final class raw {
        private raw(){}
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
    }

    public static final class string {
        private string(){}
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
    }

    public static final class style {
        private style(){}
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
    }

    public static final class styleable {
        private styleable(){}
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
    }

    public static final class xml {
        private xml(){}
        public static int config = 2132148224;
        public static int provider_paths = 2132148229;
    }
}
