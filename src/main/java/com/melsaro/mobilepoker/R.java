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
        public static int add_chips_stopwatch = 0x7f080000;
        public static int anti_bot_image_shape = 0x7f080001;
        public static int aof_off = 0x7f080002;
        public static int aof_on = 0x7f080003;
        public static int arrow_left = 0x7f080004;
        public static int avatar_default = 0x7f080005;
        public static int avatar_frame_loosing = 0x7f080006;
        public static int avatar_frame_neutral = 0x7f080007;
        public static int avatar_frame_profitable = 0x7f080008;
        public static int avatar_frame_shark = 0x7f080009;
        public static int baseline_arrow_drop_down_20 = 0x7f08000a;
        public static int baseline_keyboard_arrow_left_white_36 = 0x7f08000b;
        public static int baseline_pause = 0x7f08000c;
        public static int baseline_play = 0x7f08000d;
        public static int beta = 0x7f08000e;
        public static int bottom_bar_slider_pointer = 0x7f08000f;
        public static int bounty_button = 0x7f080010;
        public static int bs_bg = 0x7f080011;
        public static int bs_boat_1 = 0x7f080012;
        public static int bs_boat_2 = 0x7f080013;
        public static int bs_boat_3 = 0x7f080014;
        public static int bs_field = 0x7f080015;
        public static int bs_hit = 0x7f080016;
        public static int bs_land = 0x7f080017;
        public static int buy_chips = 0x7f080018;
        public static int call_time_icon = 0x7f080019;
        public static int call_time_icon_attention = 0x7f08001a;
        public static int call_time_icon_check = 0x7f08001b;
        public static int cantobyte_betting_keyboard_shape = 0x7f08001c;
        public static int cantobyte_dialog_background = 0x7f08001d;
        public static int cantobyte_edit_text_background = 0x7f08001e;
        public static int cantobyte_edit_text_line = 0x7f08001f;
        public static int cantobyte_slider_betting_button_shape = 0x7f080020;
        public static int card_back = 0x7f080021;
        public static int card_overlay = 0x7f080022;
        public static int cashier_deposit_active = 0x7f080023;
        public static int cashier_deposit_inactive = 0x7f080024;
        public static int cashier_history_active = 0x7f080025;
        public static int cashier_history_inactive = 0x7f080026;
        public static int cashier_transfer_active = 0x7f080027;
        public static int cashier_transfer_inactive = 0x7f080028;
        public static int cashier_withdraw_active = 0x7f080029;
        public static int cashier_withdraw_inactive = 0x7f08002a;
        public static int casino_icon_animation = 0x7f08002b;
        public static int chat = 0x7f08002c;
        public static int check_circle_icon = 0x7f08002d;
        public static int checkbox_cantobyte_bg_shape = 0x7f08002e;
        public static int checkmark = 0x7f08002f;
        public static int chip000001 = 0x7f080030;
        public static int chip000001x2 = 0x7f080031;
        public static int chip000001x3 = 0x7f080032;
        public static int chip000001x4 = 0x7f080033;
        public static int chip000005 = 0x7f080034;
        public static int chip000005x2 = 0x7f080035;
        public static int chip000005x3 = 0x7f080036;
        public static int chip000005x4 = 0x7f080037;
        public static int chip00001 = 0x7f080038;
        public static int chip00001x2 = 0x7f080039;
        public static int chip00001x3 = 0x7f08003a;
        public static int chip00001x4 = 0x7f08003b;
        public static int chip000050 = 0x7f08003c;
        public static int chip000050x2 = 0x7f08003d;
        public static int chip000050x3 = 0x7f08003e;
        public static int chip000050x4 = 0x7f08003f;
        public static int chip0001 = 0x7f080040;
        public static int chip0001x2 = 0x7f080041;
        public static int chip0001x3 = 0x7f080042;
        public static int chip0001x4 = 0x7f080043;
        public static int chip0005 = 0x7f080044;
        public static int chip0005x2 = 0x7f080045;
        public static int chip0005x3 = 0x7f080046;
        public static int chip0005x4 = 0x7f080047;
        public static int chip0010 = 0x7f080048;
        public static int chip0010x2 = 0x7f080049;
        public static int chip0010x3 = 0x7f08004a;
        public static int chip0010x4 = 0x7f08004b;
        public static int chip0050 = 0x7f08004c;
        public static int chip0050x2 = 0x7f08004d;
        public static int chip0050x3 = 0x7f08004e;
        public static int chip0050x4 = 0x7f08004f;
        public static int chip0100 = 0x7f080050;
        public static int chip0100x2 = 0x7f080051;
        public static int chip0100x3 = 0x7f080052;
        public static int chip0100x4 = 0x7f080053;
        public static int chip0500 = 0x7f080054;
        public static int chip0500x2 = 0x7f080055;
        public static int chip0500x3 = 0x7f080056;
        public static int chip0500x4 = 0x7f080057;
        public static int chip1000 = 0x7f080058;
        public static int chip10000 = 0x7f080059;
        public static int chip100000 = 0x7f08005a;
        public static int chip1000000 = 0x7f08005b;
        public static int chip10000000 = 0x7f08005c;
        public static int chip100000000 = 0x7f08005d;
        public static int chip100000000x2 = 0x7f08005e;
        public static int chip100000000x3 = 0x7f08005f;
        public static int chip100000000x4 = 0x7f080060;
        public static int chip10000000x2 = 0x7f080061;
        public static int chip10000000x3 = 0x7f080062;
        public static int chip10000000x4 = 0x7f080063;
        public static int chip1000000x2 = 0x7f080064;
        public static int chip1000000x3 = 0x7f080065;
        public static int chip1000000x4 = 0x7f080066;
        public static int chip100000x2 = 0x7f080067;
        public static int chip100000x3 = 0x7f080068;
        public static int chip100000x4 = 0x7f080069;
        public static int chip10000x2 = 0x7f08006a;
        public static int chip10000x3 = 0x7f08006b;
        public static int chip10000x4 = 0x7f08006c;
        public static int chip1000x2 = 0x7f08006d;
        public static int chip1000x3 = 0x7f08006e;
        public static int chip1000x4 = 0x7f08006f;
        public static int chip5000 = 0x7f080070;
        public static int chip50000 = 0x7f080071;
        public static int chip500000 = 0x7f080072;
        public static int chip5000000 = 0x7f080073;
        public static int chip50000000 = 0x7f080074;
        public static int chip50000000x2 = 0x7f080075;
        public static int chip50000000x3 = 0x7f080076;
        public static int chip50000000x4 = 0x7f080077;
        public static int chip5000000x2 = 0x7f080078;
        public static int chip5000000x3 = 0x7f080079;
        public static int chip5000000x4 = 0x7f08007a;
        public static int chip500000x2 = 0x7f08007b;
        public static int chip500000x3 = 0x7f08007c;
        public static int chip500000x4 = 0x7f08007d;
        public static int chip50000x2 = 0x7f08007e;
        public static int chip50000x3 = 0x7f08007f;
        public static int chip50000x4 = 0x7f080080;
        public static int chip5000x2 = 0x7f080081;
        public static int chip5000x3 = 0x7f080082;
        public static int chip5000x4 = 0x7f080083;
        public static int chip_blank = 0x7f080084;
        public static int chip_double_blank = 0x7f080085;
        public static int chip_pot_blank = 0x7f080086;
        public static int circle_shape = 0x7f080087;
        public static int click_me_bubble = 0x7f080088;
        public static int close_button_shape = 0x7f080089;
        public static int close_icon = 0x7f08008a;
        public static int dealer = 0x7f08008b;
        public static int dealer_popup_replace = 0x7f08008c;
        public static int dealer_popup_strip = 0x7f08008d;
        public static int dialog_background = 0x7f08008e;
        public static int disconnection_protection = 0x7f08008f;
        public static int error_icon = 0x7f080090;
        public static int filter_active = 0x7f080091;
        public static int filter_standard = 0x7f080092;
        public static int filter_tab_background = 0x7f080093;
        public static int filter_tab_first_item_background = 0x7f080094;
        public static int filter_tab_item_background = 0x7f080095;
        public static int filter_tab_last_item_background = 0x7f080096;
        public static int filter_tab_rounded_item_background = 0x7f080097;
        public static int gateway_tile_not_selected_background = 0x7f080098;
        public static int groups = 0x7f080099;
        public static int history_card_diamonds_2 = 0x7f08009a;
        public static int history_card_diamonds_3 = 0x7f08009b;
        public static int history_card_diamonds_4 = 0x7f08009c;
        public static int history_card_diamonds_5 = 0x7f08009d;
        public static int history_card_diamonds_6 = 0x7f08009e;
        public static int history_card_diamonds_7 = 0x7f08009f;
        public static int history_card_diamonds_8 = 0x7f0800a0;
        public static int history_card_diamonds_9 = 0x7f0800a1;
        public static int history_card_diamonds_a = 0x7f0800a2;
        public static int history_card_diamonds_j = 0x7f0800a3;
        public static int history_card_diamonds_k = 0x7f0800a4;
        public static int history_card_diamonds_q = 0x7f0800a5;
        public static int history_card_diamonds_t = 0x7f0800a6;
        public static int history_card_hearts_2 = 0x7f0800a7;
        public static int history_card_hearts_3 = 0x7f0800a8;
        public static int history_card_hearts_4 = 0x7f0800a9;
        public static int history_card_hearts_5 = 0x7f0800aa;
        public static int history_card_hearts_6 = 0x7f0800ab;
        public static int history_card_hearts_7 = 0x7f0800ac;
        public static int history_card_hearts_8 = 0x7f0800ad;
        public static int history_card_hearts_9 = 0x7f0800ae;
        public static int history_card_hearts_a = 0x7f0800af;
        public static int history_card_hearts_j = 0x7f0800b0;
        public static int history_card_hearts_k = 0x7f0800b1;
        public static int history_card_hearts_q = 0x7f0800b2;
        public static int history_card_hearts_t = 0x7f0800b3;
        public static int hourglass = 0x7f0800b4;
        public static int hud_stat_indicator_avg = 0x7f0800b5;
        public static int hud_stat_indicator_bad = 0x7f0800b6;
        public static int hud_stat_indicator_good = 0x7f0800b7;
        public static int huge_multiplier_background = 0x7f0800b8;
        public static int ic_baseline_menu_24_white = 0x7f0800b9;
        public static int ic_baseline_send_24 = 0x7f0800ba;
        public static int ic_filter = 0x7f0800bb;
        public static int ic_visibility_off = 0x7f0800bc;
        public static int ic_visibility_on = 0x7f0800bd;
        public static int im_back_frame_1 = 0x7f0800be;
        public static int im_back_frame_2 = 0x7f0800bf;
        public static int im_back_frame_3 = 0x7f0800c0;
        public static int im_back_frame_4 = 0x7f0800c1;
        public static int im_back_frame_5 = 0x7f0800c2;
        public static int im_back_frame_6 = 0x7f0800c3;
        public static int im_back_frame_7 = 0x7f0800c4;
        public static int im_back_frame_8 = 0x7f0800c5;
        public static int im_back_frame_9 = 0x7f0800c6;
        public static int jackpot_cash_animation = 0x7f0800c7;
        public static int jackpot_chip_01 = 0x7f0800c8;
        public static int jackpot_chip_02 = 0x7f0800c9;
        public static int jackpot_chip_03 = 0x7f0800ca;
        public static int jackpot_chip_04 = 0x7f0800cb;
        public static int jackpot_chip_05 = 0x7f0800cc;
        public static int jackpot_chip_06 = 0x7f0800cd;
        public static int jackpot_chip_07 = 0x7f0800ce;
        public static int jackpot_chip_08 = 0x7f0800cf;
        public static int jackpot_chip_09 = 0x7f0800d0;
        public static int jackpot_chip_10 = 0x7f0800d1;
        public static int jackpot_chip_11 = 0x7f0800d2;
        public static int jackpot_chip_12 = 0x7f0800d3;
        public static int jackpot_chip_13 = 0x7f0800d4;
        public static int jackpot_chip_14 = 0x7f0800d5;
        public static int jackpot_chip_15 = 0x7f0800d6;
        public static int jackpot_chip_16 = 0x7f0800d7;
        public static int jackpot_chip_17 = 0x7f0800d8;
        public static int jackpot_chip_18 = 0x7f0800d9;
        public static int jackpot_chip_19 = 0x7f0800da;
        public static int jackpot_chip_20 = 0x7f0800db;
        public static int jackpot_chip_21 = 0x7f0800dc;
        public static int jackpot_chip_22 = 0x7f0800dd;
        public static int jackpot_chip_23 = 0x7f0800de;
        public static int jackpot_chip_24 = 0x7f0800df;
        public static int jackpot_chip_25 = 0x7f0800e0;
        public static int jackpot_popup = 0x7f0800e1;
        public static int jackpot_title_01 = 0x7f0800e2;
        public static int jackpot_title_02 = 0x7f0800e3;
        public static int jackpot_title_03 = 0x7f0800e4;
        public static int jackpot_title_04 = 0x7f0800e5;
        public static int jackpot_title_05 = 0x7f0800e6;
        public static int jackpot_title_06 = 0x7f0800e7;
        public static int jackpot_title_07 = 0x7f0800e8;
        public static int jackpot_title_08 = 0x7f0800e9;
        public static int jackpot_title_09 = 0x7f0800ea;
        public static int jackpot_title_10 = 0x7f0800eb;
        public static int jackpot_title_animation = 0x7f0800ec;
        public static int land_top_bar_settings = 0x7f0800ed;
        public static int leaderboard = 0x7f0800ee;
        public static int leave_table_sitout_iam_back = 0x7f0800ef;
        public static int lobby_all_button = 0x7f0800f0;
        public static int lobby_club_info_bubble = 0x7f0800f1;
        public static int lobby_icon_72 = 0x7f0800f2;
        public static int lobby_icon_anonymous = 0x7f0800f3;
        public static int lobby_icon_ante = 0x7f0800f4;
        public static int lobby_icon_aof = 0x7f0800f5;
        public static int lobby_icon_bounty = 0x7f0800f6;
        public static int lobby_icon_call_time = 0x7f0800f7;
        public static int lobby_icon_dealer_bounty = 0x7f0800f8;
        public static int lobby_icon_disconnection_protection = 0x7f0800f9;
        public static int lobby_icon_double_board = 0x7f0800fa;
        public static int lobby_icon_double_rebuy = 0x7f0800fb;
        public static int lobby_icon_fast = 0x7f0800fc;
        public static int lobby_icon_fish = 0x7f0800fd;
        public static int lobby_icon_hilo = 0x7f0800fe;
        public static int lobby_icon_hourglass = 0x7f0800ff;
        public static int lobby_icon_jackpot = 0x7f080100;
        public static int lobby_icon_late_registration = 0x7f080101;
        public static int lobby_icon_max = 0x7f080102;
        public static int lobby_icon_play_now_active = 0x7f080103;
        public static int lobby_icon_play_now_inactive = 0x7f080104;
        public static int lobby_icon_private = 0x7f080105;
        public static int lobby_icon_r2t = 0x7f080106;
        public static int lobby_icon_rabbit_hunting = 0x7f080107;
        public static int lobby_icon_re_entry = 0x7f080108;
        public static int lobby_icon_rebuy = 0x7f080109;
        public static int lobby_icon_ring_active = 0x7f08010a;
        public static int lobby_icon_ring_inactive = 0x7f08010b;
        public static int lobby_icon_rock = 0x7f08010c;
        public static int lobby_icon_sng_active = 0x7f08010d;
        public static int lobby_icon_sng_inactive = 0x7f08010e;
        public static int lobby_icon_spin_active = 0x7f08010f;
        public static int lobby_icon_spin_inactive = 0x7f080110;
        public static int lobby_icon_straddle = 0x7f080111;
        public static int lobby_icon_tourney_active = 0x7f080112;
        public static int lobby_icon_tourney_inactive = 0x7f080113;
        public static int lobby_landscape_bg = 0x7f080114;
        public static int lobby_portrait_bg = 0x7f080115;
        public static int lobby_thumbnail_casino = 0x7f080116;
        public static int lobby_thumbnail_holdem = 0x7f080117;
        public static int lobby_thumbnail_omaha = 0x7f080118;
        public static int lobby_thumbnail_sitngo = 0x7f080119;
        public static int lobby_thumbnail_slots = 0x7f08011a;
        public static int lobby_thumbnail_tournaments = 0x7f08011b;
        public static int login_checkbox_off = 0x7f08011c;
        public static int login_checkbox_on = 0x7f08011d;
        public static int logo_dialog = 0x7f08011e;
        public static int logo_white = 0x7f08011f;
        public static int medium_multiplier_background = 0x7f080120;
        public static int money_transfer_arrow_down = 0x7f080121;
        public static int money_transfer_arrow_up = 0x7f080122;
        public static int mute = 0x7f080123;
        public static int mute_player_icon = 0x7f080124;
        public static int nav_casino_off = 0x7f080125;
        public static int nav_casino_on = 0x7f080126;
        public static int navbar_logo = 0x7f080127;
        public static int navigation_item_selected_background = 0x7f080128;
        public static int navigation_item_unselected_background = 0x7f080129;
        public static int navigation_side_menu_autorebuy = 0x7f08012a;
        public static int navigation_side_menu_cards = 0x7f08012b;
        public static int navigation_side_menu_cashier = 0x7f08012c;
        public static int navigation_side_menu_collapse_arrow = 0x7f08012d;
        public static int navigation_side_menu_expand_arrow = 0x7f08012e;
        public static int navigation_side_menu_gameplay = 0x7f08012f;
        public static int navigation_side_menu_interface = 0x7f080130;
        public static int navigation_side_menu_logout = 0x7f080131;
        public static int navigation_side_menu_privacy = 0x7f080132;
        public static int navigation_side_menu_profile = 0x7f080133;
        public static int navigation_side_menu_promotions = 0x7f080134;
        public static int navigation_side_menu_settings = 0x7f080135;
        public static int navigation_side_menu_shop = 0x7f080136;
        public static int navigation_side_menu_stacks = 0x7f080137;
        public static int navigation_side_menu_support = 0x7f080138;
        public static int note_1 = 0x7f080139;
        public static int note_10 = 0x7f08013a;
        public static int note_11 = 0x7f08013b;
        public static int note_12 = 0x7f08013c;
        public static int note_2 = 0x7f08013d;
        public static int note_3 = 0x7f08013e;
        public static int note_4 = 0x7f08013f;
        public static int note_5 = 0x7f080140;
        public static int note_6 = 0x7f080141;
        public static int note_7 = 0x7f080142;
        public static int note_8 = 0x7f080143;
        public static int note_9 = 0x7f080144;
        public static int outline_info = 0x7f080145;
        public static int password_icon = 0x7f080146;
        public static int pro = 0x7f080147;
        public static int pro_icon = 0x7f080148;
        public static int raise_value_edit_text_background = 0x7f080149;
        public static int rank_1 = 0x7f08014a;
        public static int rank_2 = 0x7f08014b;
        public static int rank_3 = 0x7f08014c;
        public static int rays_72 = 0x7f08014d;
        public static int rebuy_arrow = 0x7f08014e;
        public static int ring_72 = 0x7f08014f;
        public static int history_card_clubs_2 = 0x7f080150;
        public static int history_card_clubs_3 = 0x7f080151;
        public static int history_card_clubs_4 = 0x7f080152;
        public static int history_card_clubs_5 = 0x7f080153;
        public static int history_card_clubs_6 = 0x7f080154;
        public static int history_card_clubs_7 = 0x7f080155;
        public static int history_card_clubs_8 = 0x7f080156;
        public static int history_card_clubs_9 = 0x7f080157;
        public static int history_card_clubs_t = 0x7f080158;
        public static int history_card_clubs_j = 0x7f080159;
        public static int history_card_clubs_q = 0x7f08015a;
        public static int history_card_clubs_k = 0x7f08015b;
        public static int history_card_clubs_a = 0x7f08015c;
        public static int history_card_spades_2 = 0x7f08015d;
        public static int history_card_spades_3 = 0x7f08015e;
        public static int history_card_spades_4 = 0x7f08015f;
        public static int history_card_spades_5 = 0x7f080160;
        public static int history_card_spades_6 = 0x7f080161;
        public static int history_card_spades_7 = 0x7f080162;
        public static int history_card_spades_8 = 0x7f080163;
        public static int history_card_spades_9 = 0x7f080164;
        public static int history_card_spades_t = 0x7f080165;
        public static int history_card_spades_j = 0x7f080166;
        public static int history_card_spades_q = 0x7f080167;
        public static int history_card_spades_k = 0x7f080168;
        public static int history_card_spades_a = 0x7f080169;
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
        public static int message_info_dialog = 0x7f0a039a;
        public static int message_info_dialog_message_text = 0x7f0a039b;
        public static int message_info_dialog_register_button = 0x7f0a039c;
        public static int messagesRecyclerView = 0x7f0a039d;
        public static int min_registration_container = 0x7f0a039e;
        public static int money_value = 0x7f0a039f;
        public static int multipliersRecyclerView = 0x7f0a03a0;
        public static int muteBubbleCheckBox = 0x7f0a03a1;
        public static int muteGifCheckBox = 0x7f0a03a2;
        public static int mute_dialog_go_back = 0x7f0a03a3;
        public static int mute_player_dialog_avatar = 0x7f0a03a4;
        public static int mute_player_dialog_cancel = 0x7f0a03a5;
        public static int mute_player_dialog_confirm = 0x7f0a03a6;
        public static int mute_player_dialog_description = 0x7f0a03a7;
        public static int mute_player_dialog_player_full_name = 0x7f0a03a8;
        public static int mute_player_dialog_player_name = 0x7f0a03a9;
        public static int myCard1 = 0x7f0a03aa;
        public static int myCard2 = 0x7f0a03ab;
        public static int myCard3 = 0x7f0a03ac;
        public static int myCard4 = 0x7f0a03ad;
        public static int myCard5 = 0x7f0a03ae;
        public static int myCard6 = 0x7f0a03af;
        public static int name = 0x7f0a03b0;
        public static int nav_view_left = 0x7f0a03b1;
        public static int nav_view_right = 0x7f0a03b2;
        public static int navigation_filters_container = 0x7f0a03b3;
        public static int navigation_history_container = 0x7f0a03b4;
        public static int navigation_home_button = 0x7f0a03b5;
        public static int navigation_item_available_number = 0x7f0a03b6;
        public static int navigation_item_cash_dollar_label = 0x7f0a03b7;
        public static int navigation_item_cash_dollar_number = 0x7f0a03b8;
        public static int navigation_item_leave_table_button = 0x7f0a03b9;
        public static int navigation_item_on_table_number = 0x7f0a03ba;
        public static int navigation_item_points_number = 0x7f0a03bb;
        public static int navigation_item_portrait_balance_container = 0x7f0a03bc;
        public static int navigation_item_user_avatar = 0x7f0a03bd;
        public static int navigation_item_user_name = 0x7f0a03be;
        public static int navigation_item_user_verified = 0x7f0a03bf;
        public static int navigation_items_recycler_view = 0x7f0a03c0;
        public static int navigation_leave_casino_button = 0x7f0a03c1;
        public static int navigation_lobby_landscape_container = 0x7f0a03c2;
        public static int navigation_lobby_portrait_container = 0x7f0a03c3;
        public static int navigation_lobby_stats_name = 0x7f0a03c4;
        public static int navigation_lobby_stats_number = 0x7f0a03c5;
        public static int navigation_lobby_stats_recycler_view = 0x7f0a03c6;
        public static int navigation_open_settings = 0x7f0a03c7;
        public static int navigation_side_menu_expandable_expand_icon = 0x7f0a03c8;
        public static int navigation_side_menu_expandable_icon = 0x7f0a03c9;
        public static int navigation_side_menu_expandable_item_container = 0x7f0a03ca;
        public static int navigation_side_menu_expandable_name = 0x7f0a03cb;
        public static int navigation_side_menu_header_item_name = 0x7f0a03cc;
        public static int navigation_side_menu_item_name = 0x7f0a03cd;
        public static int navigation_side_menu_non_expandable_icon = 0x7f0a03ce;
        public static int navigation_side_menu_non_expandable_indicator = 0x7f0a03cf;
        public static int navigation_side_menu_non_expandable_item_container = 0x7f0a03d0;
        public static int navigation_side_menu_non_expandable_name = 0x7f0a03d1;
        public static int navigation_side_menu_selectable_item_divider = 0x7f0a03d2;
        public static int navigation_side_menu_selectable_item_name = 0x7f0a03d3;
        public static int navigation_side_menu_toggle_item_check = 0x7f0a03d4;
        public static int navigation_side_menu_toggle_item_name = 0x7f0a03d5;
        public static int navigation_table_landscape_container = 0x7f0a03d6;
        public static int navigation_table_portrait_container = 0x7f0a03d7;
        public static int nextRakebackLevelCurrencyTextView = 0x7f0a03d8;
        public static int nextRakebackLevelTextView = 0x7f0a03d9;
        public static int nextRankTextView = 0x7f0a03da;
        public static int next_level_time = 0x7f0a03db;
        public static int noButton = 0x7f0a03dc;
        public static int no_bonuses_view = 0x7f0a03dd;
        public static int no_emotiken_packages = 0x7f0a03de;
        public static int no_gifts_message = 0x7f0a03df;
        public static int no_limit_button = 0x7f0a03e0;
        public static int no_ring_chips_packages = 0x7f0a03e1;
        public static int no_ticket_packages = 0x7f0a03e2;
        public static int no_tickets_layout = 0x7f0a03e3;
        public static int not_enough_money = 0x7f0a03e4;
        public static int note_image = 0x7f0a03e5;
        public static int numOfPlayersTextView = 0x7f0a03e6;
        public static int num_of_players = 0x7f0a03e7;
        public static int num_of_tickets = 0x7f0a03e8;
        public static int number_of_players = 0x7f0a03e9;
        public static int ok = 0x7f0a03ea;
        public static int okButton = 0x7f0a03eb;
        public static int okay = 0x7f0a03ec;
        public static int oneWeekRadioButton = 0x7f0a03ed;
        public static int openDemoTable = 0x7f0a03ee;
        public static int other_sounds_seek_bar = 0x7f0a03ef;
        public static int pager = 0x7f0a03f0;
        public static int partial_buy_in_container = 0x7f0a03f1;
        public static int partial_buy_in_radio_group = 0x7f0a03f2;
        public static int passive_standpat_discard = 0x7f0a03f3;
        public static int passwordEditText = 0x7f0a03f4;
        public static int password_requirements_description = 0x7f0a03f5;
        public static int password_requirements_title = 0x7f0a03f6;
        public static int people_on_table_recycler_view = 0x7f0a03f7;
        public static int percent_icon = 0x7f0a03f8;
        public static int percent_value_edit_text = 0x7f0a03f9;
        public static int percentageProgressTextView = 0x7f0a03fa;
        public static int person_cash_on_table = 0x7f0a03fb;
        public static int person_name = 0x7f0a03fc;
        public static int person_number = 0x7f0a03fd;
        public static int pickFromGalleryButton = 0x7f0a03fe;
        public static int pickFromServerButton = 0x7f0a03ff;
        public static int play_again_buy_in_cost = 0x7f0a0400;
        public static int play_again_message = 0x7f0a0401;
        public static int play_again_player_balance = 0x7f0a0402;
        public static int play_icon = 0x7f0a0403;
        public static int play_icon_sitting = 0x7f0a0404;
        public static int play_now_anchor = 0x7f0a0405;
        public static int play_now_blinds = 0x7f0a0406;
        public static int play_now_button = 0x7f0a0407;
        public static int play_now_buy_in = 0x7f0a0408;
        public static int play_now_buy_in_container = 0x7f0a0409;
        public static int play_now_card_buy_in = 0x7f0a040a;
        public static int play_now_card_game_type = 0x7f0a040b;
        public static int play_now_card_num_of_players = 0x7f0a040c;
        public static int play_now_container = 0x7f0a040d;
        public static int play_now_game_type = 0x7f0a040e;
        public static int play_now_game_type_value = 0x7f0a040f;
        public static int play_now_no_tables = 0x7f0a0410;
        public static int play_now_number_of_players = 0x7f0a0411;
        public static int play_now_player_number = 0x7f0a0412;
        public static int play_now_players = 0x7f0a0413;
        public static int play_now_players_popup_container = 0x7f0a0414;
        public static int play_now_popup_close = 0x7f0a0415;
        public static int play_now_popup_recyclerview = 0x7f0a0416;
        public static int playerBountyLayout = 0x7f0a0417;
        public static int playerView = 0x7f0a0418;
        public static int player_72_rays = 0x7f0a0419;
        public static int player_72_ring = 0x7f0a041a;
        public static int player_action_layout = 0x7f0a041b;
        public static int player_action_text_view = 0x7f0a041c;
        public static int player_active_controls = 0x7f0a041d;
        public static int player_avatar = 0x7f0a041e;
        public static int player_avatar_background = 0x7f0a041f;
        public static int player_background = 0x7f0a0420;
        public static int player_bottom_left_image = 0x7f0a0421;
        public static int player_bottom_left_image_2 = 0x7f0a0422;
        public static int player_bottom_left_text_view = 0x7f0a0423;
        public static int player_bottom_right_image = 0x7f0a0424;
        public static int player_bottom_right_image_2 = 0x7f0a0425;
        public static int player_bottom_right_text_view = 0x7f0a0426;
        public static int player_bounty_spell = 0x7f0a0427;
        public static int player_call_time = 0x7f0a0428;
        public static int player_cards_draw_r2t_left_layout = 0x7f0a0429;
        public static int player_cards_draw_r2t_middle_layout = 0x7f0a042a;
        public static int player_cards_draw_r2t_right_layout = 0x7f0a042b;
        public static int player_cards_left_layout = 0x7f0a042c;
        public static int player_cards_middle_layout = 0x7f0a042d;
        public static int player_cards_replaced_layout = 0x7f0a042e;
        public static int player_cards_right_layout = 0x7f0a042f;
        public static int player_celebrityImage = 0x7f0a0430;
        public static int player_click_area = 0x7f0a0431;
        public static int player_disconnection_protection_badge = 0x7f0a0432;
        public static int player_disconnection_protection_view = 0x7f0a0433;
        public static int player_earned_spell = 0x7f0a0434;
        public static int player_info_dialog_avatar = 0x7f0a0435;
        public static int player_info_dialog_mute_player = 0x7f0a0436;
        public static int player_info_dialog_player_bounty = 0x7f0a0437;
        public static int player_info_dialog_player_cash_dollar = 0x7f0a0438;
        public static int player_info_dialog_player_earned_spell_book = 0x7f0a0439;
        public static int player_info_dialog_player_full_name = 0x7f0a043a;
        public static int player_info_dialog_player_name = 0x7f0a043b;
        public static int player_info_dialog_player_note = 0x7f0a043c;
        public static int player_info_dialog_player_note_colors = 0x7f0a043d;
        public static int player_info_dialog_player_pro_icon = 0x7f0a043e;
        public static int player_info_dialog_player_pro_text = 0x7f0a043f;
        public static int player_info_dialog_save = 0x7f0a0440;
        public static int player_item_amount = 0x7f0a0441;
        public static int player_item_bounty = 0x7f0a0442;
        public static int player_item_bounty_won = 0x7f0a0443;
        public static int player_item_cardView = 0x7f0a0444;
        public static int player_item_name = 0x7f0a0445;
        public static int player_item_rank = 0x7f0a0446;
        public static int player_item_rebuy = 0x7f0a0447;
        public static int player_left_side_cards = 0x7f0a0448;
        public static int player_middle_left_image = 0x7f0a0449;
        public static int player_middle_right_image = 0x7f0a044a;
        public static int player_number = 0x7f0a044b;
        public static int player_progress_bar = 0x7f0a044c;
        public static int player_rebuy = 0x7f0a044d;
        public static int player_rebuy_view = 0x7f0a044e;
        public static int player_right_side_cards = 0x7f0a044f;
        public static int player_rock_icon = 0x7f0a0450;
        public static int player_rotate_seats = 0x7f0a0451;
        public static int player_spell_view = 0x7f0a0452;
        public static int player_statistics_gain = 0x7f0a0453;
        public static int player_statistics_gain_per_hand = 0x7f0a0454;
        public static int player_statistics_hands_played = 0x7f0a0455;
        public static int player_statistics_player_name = 0x7f0a0456;
        public static int player_statistics_recycler_view = 0x7f0a0457;
        public static int player_text_bottom = 0x7f0a0458;
        public static int player_text_top = 0x7f0a0459;
        public static int player_top_left_image = 0x7f0a045a;
        public static int player_top_right_image = 0x7f0a045b;
        public static int player_turn_pulse_ring = 0x7f0a045c;
        public static int player_turn_pulse_ring_echo = 0x7f0a045d;
        public static int player_visible_bounty_spell = 0x7f0a045e;
        public static int player_waiting_timer = 0x7f0a045f;
        public static int players_waiting_indicator = 0x7f0a0460;
        public static int players_waiting_number = 0x7f0a0461;
        public static int playing_board = 0x7f0a0462;
        public static int pokerTableBuyChipsBtn = 0x7f0a0463;
        public static int pokerTableOpenPreviousHand = 0x7f0a0464;
        public static int poker_theme_list = 0x7f0a0465;
        public static int poker_toolbar = 0x7f0a0466;
        public static int popupDescription = 0x7f0a0467;
        public static int popupDialogBanner = 0x7f0a0468;
        public static int popupRegisterBtn = 0x7f0a0469;
        public static int popup_spell_container = 0x7f0a046a;
        public static int postflop_buttons_container = 0x7f0a046b;
        public static int pot_limit_button = 0x7f0a046c;
        public static int preflop_buttons_container = 0x7f0a046d;
        public static int preview_card_back = 0x7f0a046e;
        public static int preview_card_front = 0x7f0a046f;
        public static int preview_card_front_2 = 0x7f0a0470;
        public static int preview_card_front_3 = 0x7f0a0471;
        public static int preview_card_front_4 = 0x7f0a0472;
        public static int preview_table = 0x7f0a0473;
        public static int preview_table_background = 0x7f0a0474;
        public static int prize = 0x7f0a0475;
        public static int prize_amount = 0x7f0a0476;
        public static int prize_cardView = 0x7f0a0477;
        public static int prize_percent = 0x7f0a0478;
        public static int prize_points = 0x7f0a0479;
        public static int prize_pool = 0x7f0a047a;
        public static int prize_rank = 0x7f0a047b;
        public static int prize_tickets = 0x7f0a047c;
        public static int prize_title_amount = 0x7f0a047d;
        public static int prize_title_percentage = 0x7f0a047e;
        public static int prize_title_points = 0x7f0a047f;
        public static int prize_title_tickets = 0x7f0a0480;
        public static int profile_update_description = 0x7f0a0481;
        public static int profile_update_skip_button = 0x7f0a0482;
        public static int profile_update_update_button = 0x7f0a0483;
        public static int progressTextView = 0x7f0a0484;
        public static int progress_bar = 0x7f0a0485;
        public static int progress_container = 0x7f0a0486;
        public static int progress_message = 0x7f0a0487;
        public static int progress_number = 0x7f0a0488;
        public static int progress_percent = 0x7f0a0489;
        public static int quick_hand_replay_cash_sessions_container = 0x7f0a048a;
        public static int quick_hand_replay_cash_sessions_image = 0x7f0a048b;
        public static int quick_hand_replay_cash_sessions_text = 0x7f0a048c;
        public static int quick_hand_replay_custom_date_container = 0x7f0a048d;
        public static int quick_hand_replay_custom_date_from = 0x7f0a048e;
        public static int quick_hand_replay_custom_date_from_container = 0x7f0a048f;
        public static int quick_hand_replay_custom_date_sessions_radio_button = 0x7f0a0490;
        public static int quick_hand_replay_custom_date_to = 0x7f0a0491;
        public static int quick_hand_replay_custom_date_to_container = 0x7f0a0492;
        public static int quick_hand_replay_hand_id_edit_text = 0x7f0a0493;
        public static int quick_hand_replay_hand_id_submit = 0x7f0a0494;
        public static int quick_hand_replay_last_ten_hands = 0x7f0a0495;
        public static int quick_hand_replay_number_of_last_sessions = 0x7f0a0496;
        public static int quick_hand_replay_number_of_sessions_radio_button = 0x7f0a0497;
        public static int quick_hand_replay_show_games = 0x7f0a0498;
        public static int quick_hand_replay_tournaments_sessions_container = 0x7f0a0499;
        public static int quick_hand_replay_tournaments_sessions_image = 0x7f0a049a;
        public static int quick_hand_replay_tournaments_sessions_text = 0x7f0a049b;
        public static int rabbitHunting = 0x7f0a049c;
        public static int rabbitHuntingContainer = 0x7f0a049d;
        public static int rabbitHuntingView = 0x7f0a049e;
        public static int raiseCardView = 0x7f0a049f;
        public static int raise_value_text_view = 0x7f0a04a0;
        public static int rakePaidTextView = 0x7f0a04a1;
        public static int rakeProgressBar = 0x7f0a04a2;
        public static int rakebackContainer = 0x7f0a04a3;
        public static int rakebackEarnedTextView = 0x7f0a04a4;
        public static int rakebackLevelTextView = 0x7f0a04a5;
        public static int re_buy_dialog_2x_re_buy_button = 0x7f0a04a6;
        public static int re_buy_dialog_re_buy_button = 0x7f0a04a7;
        public static int re_buy_dialog_table_pause = 0x7f0a04a8;
        public static int re_buy_dialog_time_to_buy = 0x7f0a04a9;
        public static int re_entry_feature = 0x7f0a04aa;
        public static int rebuyChipsContainer = 0x7f0a04ab;
        public static int rebuy_feature = 0x7f0a04ac;
        public static int rebuy_or_reentry_chips_text = 0x7f0a04ad;
        public static int rebuy_or_reentry_container = 0x7f0a04ae;
        public static int rebuy_or_reentry_cost_text = 0x7f0a04af;
        public static int rebuy_or_reentry_max_text = 0x7f0a04b0;
        public static int rebuy_or_reentry_used_text = 0x7f0a04b1;
        public static int rebuysUsedContainer = 0x7f0a04b2;
        public static int recent_table_add_on_notification = 0x7f0a04b3;
        public static int recent_table_background = 0x7f0a04b4;
        public static int recent_table_card_container = 0x7f0a04b5;
        public static int recent_table_card_view = 0x7f0a04b6;
        public static int recent_table_click_view = 0x7f0a04b7;
        public static int recent_table_fold = 0x7f0a04b8;
        public static int recent_table_list_recycler_view = 0x7f0a04b9;
        public static int recent_table_my_turn_notification = 0x7f0a04ba;
        public static int recent_table_name = 0x7f0a04bb;
        public static int recycler_view = 0x7f0a04bc;
        public static int redirect_button = 0x7f0a04bd;
        public static int redirect_buttons_container = 0x7f0a04be;
        public static int refer_a_friend_button = 0x7f0a04bf;
        public static int refer_a_friend_description = 0x7f0a04c0;
        public static int referrer_name = 0x7f0a04c1;
        public static int register = 0x7f0a04c2;
        public static int registerButton = 0x7f0a04c3;
        public static int registerButtonDisabled = 0x7f0a04c4;
        public static int registrationOpens = 0x7f0a04c5;
        public static int registration_allowed_container = 0x7f0a04c6;
        public static int registration_opens_container = 0x7f0a04c7;
        public static int registration_opens_timer = 0x7f0a04c8;
        public static int registration_running_label = 0x7f0a04c9;
        public static int registration_time = 0x7f0a04ca;
        public static int report_bug_cancel = 0x7f0a04cb;
        public static int report_bug_description = 0x7f0a04cc;
        public static int report_bug_send = 0x7f0a04cd;
        public static int report_bug_title = 0x7f0a04ce;
        public static int report_bug_upload_image = 0x7f0a04cf;
        public static int reset_button = 0x7f0a04d0;
        public static int right_main_betting_commands_container = 0x7f0a04d1;
        public static int ringChipPackagesRecyclerView = 0x7f0a04d2;
        public static int ring_buy_in = 0x7f0a04d3;
        public static int ring_details_dialog_cancel_button = 0x7f0a04d4;
        public static int ring_details_dialog_take_seat_button = 0x7f0a04d5;
        public static int ring_feature_banner_info = 0x7f0a04d6;
        public static int ring_game_name = 0x7f0a04d7;
        public static int ring_game_type = 0x7f0a04d8;
        public static int ring_lobby_item_container = 0x7f0a04d9;
        public static int ring_player_number = 0x7f0a04da;
        public static int ring_seat_image = 0x7f0a04db;
        public static int ring_table_progress = 0x7f0a04dc;
        public static int rob_a_player_background = 0x7f0a04dd;
        public static int rob_a_player_logo = 0x7f0a04de;
        public static int robbed_immunity_icon = 0x7f0a04df;
        public static int robbed_player_amount = 0x7f0a04e0;
        public static int robbed_player_avatar = 0x7f0a04e1;
        public static int robbed_player_name = 0x7f0a04e2;
        public static int robbed_spinner = 0x7f0a04e3;
        public static int root_details_container = 0x7f0a04e4;
        public static int rotateEveryTextView = 0x7f0a04e5;
        public static int roundNameTextView = 0x7f0a04e6;
        public static int run2timeState = 0x7f0a04e7;
        public static int save = 0x7f0a04e8;
        public static int saveButton = 0x7f0a04e9;
        public static int scrollToBottomImageView = 0x7f0a04ea;
        public static int secondHandStrength = 0x7f0a04eb;
        public static int second_user_avatar = 0x7f0a04ec;
        public static int selection_animated_slider = 0x7f0a04ed;
        public static int selection_animated_slider_container = 0x7f0a04ee;
        public static int selection_card_back_recycler_view = 0x7f0a04ef;
        public static int selection_card_front_recycler_view = 0x7f0a04f0;
        public static int selection_player_card_size_recycler_view = 0x7f0a04f1;
        public static int selection_table_background_recycler_view = 0x7f0a04f2;
        public static int selection_table_card_size_recycler_view = 0x7f0a04f3;
        public static int selection_table_recycler_view = 0x7f0a04f4;
        public static int setting_home_container = 0x7f0a04f5;
        public static int share_log = 0x7f0a04f6;
        public static int shopItemsRecyclerView = 0x7f0a04f7;
        public static int shop_item_buy_button = 0x7f0a04f8;
        public static int shop_item_image = 0x7f0a04f9;
        public static int shortest_stack_player = 0x7f0a04fa;
        public static int skin_image = 0x7f0a04fb;
        public static int skin_name = 0x7f0a04fc;
        public static int skin_selected = 0x7f0a04fd;
        public static int tableChips72View1 = 0x7f0a04fe;
        public static int tableChips72View2 = 0x7f0a04ff;
        public static int tableChips72View3 = 0x7f0a0500;
        public static int tableChips72View4 = 0x7f0a0501;
        public static int tableChips72View5 = 0x7f0a0502;
        public static int tableChips72View6 = 0x7f0a0503;
        public static int tableChips72View7 = 0x7f0a0504;
        public static int tableChips72View8 = 0x7f0a0505;
        public static int tableChips72View9 = 0x7f0a0506;
        public static int tableChips72View10 = 0x7f0a0507;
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
        public static int badacey = 0x7f130060;
        public static int badeucey = 0x7f130061;
        public static int badugi = 0x7f130062;
        public static int banned_from_chat = 0x7f130063;
        public static int bet = 0x7f130064;
        public static int bet_with_amount = 0x7f130065;
        public static int biometric_description = 0x7f130066;
        public static int biometric_title = 0x7f130067;
        public static int blind_level = 0x7f130068;
        public static int blinds = 0x7f130069;
        public static int blocked_country = 0x7f13006a;
        public static int bonus_72_table = 0x7f13006b;
        public static int bonuses = 0x7f13006c;
        public static int bonuses_and_tickets = 0x7f13006d;
        public static int bounty = 0x7f13006e;
        public static int bounty_colon_with_amount = 0x7f13006f;
        public static int bounty_mode = 0x7f130070;
        public static int bounty_mode_battle_ships = 0x7f130071;
        public static int bounty_mode_classic = 0x7f130072;
        public static int break_every_hour = 0x7f130073;
        public static int break_label = 0x7f130074;
        public static int bring_in = 0x7f130075;
        public static int bring_in_amount = 0x7f130076;
        public static int bring_in_with_amount = 0x7f130077;
        public static int bs_bounty_earned = 0x7f130078;
        public static int bubbles = 0x7f130079;
        public static int bullet_count = 0x7f13007a;
        public static int button_percent = 0x7f13007b;
        public static int buy_chat_bubbles = 0x7f13007c;
        public static int buy_chips_text = 0x7f13007d;
        public static int buy_chips_time_remaining = 0x7f13007e;
        public static int buy_emoticons = 0x7f13007f;
        public static int buy_in_value_2_play_now = 0x7f130080;
        public static int buy_in_value_play_now = 0x7f130081;
        public static int buy_ring_chips = 0x7f130082;
        public static int buy_tickets = 0x7f130083;
        public static int buy_virtual_currency = 0x7f130084;
        public static int buy_with_placeholder = 0x7f130085;
        public static int by_suit = 0x7f130086;
        public static int call = 0x7f130087;
        public static int call_any = 0x7f130088;
        public static int call_time = 0x7f130089;
        public static int call_with_amount = 0x7f13008a;
        public static int call_with_amount_no_brackets = 0x7f13008b;
        public static int cancel = 0x7f13008c;
        public static int cancel_acc_creation = 0x7f13008d;
        public static int cancel_acc_title = 0x7f13008e;
        public static int cancelled = 0x7f13008f;
        public static int cannot_rebuy_while_playing = 0x7f130090;
        public static int cantobyte_copyright = 0x7f130091;
        public static int capped_at_percent = 0x7f130092;
        public static int cards_display = 0x7f130093;
        public static int carried_chips_from_prev_level = 0x7f130094;
        public static int cash_dollar_available = 0x7f130095;
        public static int cash_dollar_balance = 0x7f130096;
        public static int cashier = 0x7f130097;
        public static int casino = 0x7f130098;
        public static int casino_chips = 0x7f130099;
        public static int casino_games = 0x7f13009a;
        public static int casino_lobby = 0x7f13009b;
        public static int casino_profile_update_description = 0x7f13009c;
        public static int casino_tab_label = 0x7f13009d;
        public static int change_password = 0x7f13009e;
        public static int change_skin = 0x7f13009f;
        public static int changelog = 0x7f1300a0;
        public static int channel_foreground_description = 0x7f1300a1;
        public static int channel_foreground_name = 0x7f1300a2;
        public static int channel_player_turn_description = 0x7f1300a3;
        public static int channel_player_turn_name = 0x7f1300a4;
        public static int channel_tournament_starting_description = 0x7f1300a5;
        public static int channel_tournament_starting_name = 0x7f1300a6;
        public static int chat_disabled = 0x7f1300a7;
        public static int chat_disabled_while_all_in = 0x7f1300a8;
        public static int chat_tab_name = 0x7f1300a9;
        public static int check = 0x7f1300aa;
        public static int check_fold = 0x7f1300ab;
        public static int check_is_free_are_you_sure_you_want_to_fold = 0x7f1300ac;
        public static int chips_from_prev_levels = 0x7f1300ad;
        public static int choose_images = 0x7f1300ae;
        public static int click_me_strip_me = 0x7f1300af;
        public static int click_to_add_note = 0x7f1300b0;
        public static int close = 0x7f1300b1;
        public static int collect = 0x7f1300b2;
        public static int collected = 0x7f1300b3;
        public static int collusion_restriction_error = 0x7f1300b4;
        public static int coming_soon = 0x7f1300b5;
        public static int confirm = 0x7f1300b6;
        public static int confirm_exit = 0x7f1300b7;
        public static int confirmation_dialog_allin_message = 0x7f1300b8;
        public static int congratulations = 0x7f1300b9;
        public static int connected_from_another_device = 0x7f1300ba;
        public static int connecting_to_server = 0x7f1300bb;
        public static int contact_us = 0x7f1300bc;
        public static int continuance_restriction = 0x7f1300bd;
        public static int cost_with_amount = 0x7f1300be;
        public static int count = 0x7f1300bf;
        public static int currency_with_value = 0x7f1300c0;
        public static int current_level = 0x7f1300c1;
        public static int current_level_ends = 0x7f1300c2;
        public static int customize_buttons = 0x7f1300c3;
        public static int customize_table = 0x7f1300c4;
        public static int data_not_available_for_currency = 0x7f1300c5;
        public static int deposit = 0x7f1300c6;
        public static int deposit_amount_too_small = 0x7f1300c7;
        public static int deposit_bonus = 0x7f1300c8;
        public static int deposit_now = 0x7f1300c9;
        public static int deposit_profile_update_description = 0x7f1300ca;
        public static int deposit_request_restricted = 0x7f1300cb;
        public static int deposit_tab_label = 0x7f1300cc;
        public static int device_used_with_another_account = 0x7f1300cd;
        public static int dialog_user_inactivity_title_text = 0x7f1300ce;
        public static int discard = 0x7f1300cf;
        public static int discard_with_number = 0x7f1300d0;
        public static int disconnection_protection = 0x7f1300d1;
        public static int disconnection_protection_new_row = 0x7f1300d2;
        public static int don_t_show = 0x7f1300d3;
        public static int dont_ask_again = 0x7f1300d4;
        public static int dont_show_again = 0x7f1300d5;
        public static int download_app = 0x7f1300d6;
        public static int download_app_background = 0x7f1300d7;
        public static int download_now = 0x7f1300d8;
        public static int downloading_with_percent = 0x7f1300d9;
        public static int dramadugi = 0x7f1300da;
        public static int dramadugi_cap = 0x7f1300db;
        public static int dramaha = 0x7f1300dc;
        public static int dramaha_2_7 = 0x7f1300dd;
        public static int dramaha_cap = 0x7f1300de;
        public static int edit_club_info = 0x7f1300df;
        public static int email = 0x7f1300e0;
        public static int email_not_confirmed = 0x7f1300e1;
        public static int emoticon_delay_with_numbers = 0x7f1300e2;
        public static int emoticon_error_maximum_reached = 0x7f1300e3;
        public static int emoticon_error_must_wait = 0x7f1300e4;
        public static int emoticon_error_not_enough_funds = 0x7f1300e5;
        public static int emoticon_limit_with_number = 0x7f1300e6;
        public static int empty_message = 0x7f1300e7;
        public static int end_of_tournament = 0x7f1300e8;
        public static int enter_5_digit_code_sent_to_email = 0x7f1300e9;
        public static int enter_form_10_to_90_percent = 0x7f1300ea;
        public static int enter_percent = 0x7f1300eb;
        public static int enter_valid_email = 0x7f1300ec;
        public static int enter_valid_username_and_amount = 0x7f1300ed;
        public static int error = 0x7f1300ee;
        public static int error_unlocking_bonus = 0x7f1300ef;
        public static int error_while_trying_to_open_url = 0x7f1300f0;
        public static int every_time_minutes = 0x7f1300f1;
        public static int everyone_loses = 0x7f1300f2;
        public static int exclamation_mark = 0x7f1300f3;
        public static int extra_emoticon_price = 0x7f1300f4;
        public static int fall_guys_structure = 0x7f1300f5;
        public static int fast = 0x7f1300f6;
        public static int field_cannot_be_empty = 0x7f1300f7;
        public static int file_app_chooser_error_message = 0x7f1300f8;
        public static int filters = 0x7f1300f9;
        public static int filters_sort_default = 0x7f1300fa;
        public static int filters_sort_high_to_low = 0x7f1300fb;
        public static int filters_stakes_all = 0x7f1300fc;
        public static int first_blind_level = 0x7f1300fd;
        public static int first_buyin_free = 0x7f1300fe;
        public static int first_prize = 0x7f1300ff;
        public static int five_bb = 0x7f130100;
        public static int five_card_draw = 0x7f130101;
        public static int fixed_limit = 0x7f130102;
        public static int fl = 0x7f130103;
        public static int fold = 0x7f130104;
        public static int fold_to_any_bet = 0x7f130105;
        public static int for_the_price_of_with_amount = 0x7f130106;
        public static int foreground_notification_action_kill = 0x7f130107;
        public static int foreground_notification_text = 0x7f130108;
        public static int forgot_password = 0x7f130109;
        public static int four_bb = 0x7f13010a;
        public static int free_rolls = 0x7f13010b;
        public static int freeroll = 0x7f13010c;
        public static int fresh_stack = 0x7f13010d;
        public static int game_72 = 0x7f13010e;
        public static int game_break = 0x7f13010f;
        public static int game_sessions = 0x7f130110;
        public static int game_type = 0x7f130111;
        public static int gameplay = 0x7f130112;
        public static int gif_chat_tab_name = 0x7f130113;
        public static int gifs = 0x7f130114;
        public static int gift_deposit_bonus = 0x7f130115;
        public static int gift_other = 0x7f130116;
        public static int gift_rakeback_bonus = 0x7f130117;
        public static int gift_refer_a_friend = 0x7f130118;
        public static int gift_refer_a_friend_referrer = 0x7f130119;
        public static int gift_refer_a_friend_register = 0x7f13011a;
        public static int gift_signup_bonus = 0x7f13011b;
        public static int go_to_lobby = 0x7f13011c;
        public static int governmend_id_sent = 0x7f13011d;
        public static int half_pot = 0x7f13011e;
        public static int hand_for_hand_play = 0x7f13011f;
        public static int hand_history = 0x7f130120;
        public static int hand_id_placeholder = 0x7f130121;
        public static int hand_replay_error = 0x7f130122;
        public static int hand_strength_3_of_a_kind = 0x7f130123;
        public static int hand_strength_4_of_a_kind = 0x7f130124;
        public static int hand_strength_badugi_1_card = 0x7f130125;
        public static int hand_strength_badugi_2_card = 0x7f130126;
        public static int hand_strength_badugi_3_card = 0x7f130127;
        public static int hand_strength_badugi_4_card = 0x7f130128;
        public static int hand_strength_flush = 0x7f130129;
        public static int hand_strength_full_house = 0x7f13012a;
        public static int hand_strength_high = 0x7f13012b;
        public static int hand_strength_pair = 0x7f13012c;
        public static int hand_strength_royal_flush = 0x7f13012d;
        public static int hand_strength_straight = 0x7f13012e;
        public static int hand_strength_straight_flush = 0x7f13012f;
        public static int hand_strength_two_pairs = 0x7f130130;
        public static int has_won = 0x7f130131;
        public static int hash_with_number = 0x7f130132;
        public static int hide_cards = 0x7f130133;
        public static int hide_empty = 0x7f130134;
        public static int hide_full = 0x7f130135;
        public static int hide_satellites = 0x7f130136;
        public static int high = 0x7f130137;
        public static int high_to_low = 0x7f130138;
        public static int his_chips = 0x7f130139;
        public static int history_tab_label = 0x7f13013a;
        public static int history_tab_name = 0x7f13013b;
        public static int history_verb_bet = 0x7f13013c;
        public static int history_verb_bid_rock = 0x7f13013d;
        public static int history_verb_bid_straddle = 0x7f13013e;
        public static int history_verb_blind_changed = 0x7f13013f;
        public static int history_verb_bought_chips = 0x7f130140;
        public static int history_verb_bounty_awarded = 0x7f130141;
        public static int history_verb_bounty_collected = 0x7f130142;
        public static int history_verb_called = 0x7f130143;
        public static int history_verb_checked = 0x7f130144;
        public static int history_verb_dealt_flop = 0x7f130145;
        public static int history_verb_dealt_river = 0x7f130146;
        public static int history_verb_dealt_turn = 0x7f130147;
        public static int history_verb_folded = 0x7f130148;
        public static int history_verb_hand_ended = 0x7f130149;
        public static int history_verb_hand_started = 0x7f13014a;
        public static int history_verb_joined = 0x7f13014b;
        public static int history_verb_left = 0x7f13014c;
        public static int history_verb_player_finished = 0x7f13014d;
        public static int history_verb_player_rock = 0x7f13014e;
        public static int history_verb_player_won = 0x7f13014f;
        public static int history_verb_pot_donation = 0x7f130150;
        public static int history_verb_rabbit_hunting_started = 0x7f130151;
        public static int history_verb_raised = 0x7f130152;
        public static int history_verb_replaced_cards = 0x7f130153;
        public static int history_verb_revealed_cards = 0x7f130154;
        public static int history_verb_round_started = 0x7f130155;
        public static int history_verb_run_2_times_first_series = 0x7f130156;
        public static int history_verb_run_2_times_second_series = 0x7f130157;
        public static int history_verb_tip_2_strip_dealer_changed = 0x7f130158;
        public static int history_verb_tip_2_strip_dealer_upgraded = 0x7f130159;
        public static int history_verb_went_all_in = 0x7f13015a;
        public static int hold_em = 0x7f13015b;
        public static int hold_em_cap = 0x7f13015c;
        public static int hold_em_rock = 0x7f13015d;
        public static int holdem_games = 0x7f13015e;
        public static int home_tab_label = 0x7f13015f;
        public static int hud_cbet = 0x7f130160;
        public static int hud_check_raise = 0x7f130161;
        public static int hud_fold_to_3_bet = 0x7f130162;
        public static int hud_fold_to_c_bet = 0x7f130163;
        public static int hud_pfr = 0x7f130164;
        public static int hud_steal = 0x7f130165;
        public static int hud_three_bet = 0x7f130166;
        public static int hud_total_hands = 0x7f130167;
        public static int hud_vpip = 0x7f130168;
        public static int hyper = 0x7f130169;
        public static int i_am_back = 0x7f13016a;
        public static int if_text = 0x7f13016b;
        public static int immunity_spell_desc_legend = 0x7f13016c;
        public static int immunity_spell_name = 0x7f13016d;
        public static int in_play = 0x7f13016e;
        public static int income_payout = 0x7f13016f;
        public static int install = 0x7f130170;
        public static int install_dialog_message = 0x7f130171;
        public static int installing_with_percent = 0x7f130172;
        public static int insufficient_funds = 0x7f130173;
        public static int interface_and_experience = 0x7f130174;
        public static int invalid_password = 0x7f130175;
        public static int invalid_user_name = 0x7f130176;
        public static int invalid_year = 0x7f130177;
        public static int jackpot = 0x7f130178;
        public static int jackpot_with_amount = 0x7f130179;
        public static int join_club = 0x7f13017a;
        public static int join_table_password_dialog_title = 0x7f13017b;
        public static int jump_to_table = 0x7f13017c;
        public static int keep_screen_on = 0x7f13017d;
        public static int language = 0x7f13017e;
        public static int language_dialog_title = 0x7f13017f;
        public static int last_amount_of_sessions = 0x7f130180;
        public static int last_ten_hands = 0x7f130181;
        public static int late_reg = 0x7f130182;
        public static int late_reg_ends = 0x7f130183;
        public static int late_register = 0x7f130184;
        public static int late_registration_end = 0x7f130185;
        public static int later = 0x7f130186;
        public static int leaderboard = 0x7f130187;
        public static int leave = 0x7f130188;
        public static int leave_call_time_info_msg = 0x7f130189;
        public static int leave_game = 0x7f13018a;
        public static int leave_seat = 0x7f13018b;
        public static int leave_table_text = 0x7f13018c;
        public static int leave_tournament = 0x7f13018d;
        public static int leave_tournament_explanation = 0x7f13018e;
        public static int leaving = 0x7f13018f;
        public static int legal_item_label = 0x7f130190;
        public static int letter_a = 0x7f130191;
        public static int level = 0x7f130192;
        public static int level_name = 0x7f130193;
        public static int limit_game_type = 0x7f130194;
        public static int limit_type = 0x7f130195;
        public static int limits = 0x7f130196;
        public static int live_chat = 0x7f130197;
        public static int loading = 0x7f130198;
        public static int loading_hand_sessions = 0x7f130199;
        public static int loading_table_sessions = 0x7f13019a;
        public static int loading_tables_available = 0x7f13019b;
        public static int loading_transactions = 0x7f13019c;
        public static int lobby_header_number_of_players = 0x7f13019d;
        public static int lobby_legend_anonymous = 0x7f13019e;
        public static int lobby_legend_cap = 0x7f13019f;
        public static int lobby_legend_dealer_bounty = 0x7f1301a0;
        public static int lobby_legend_double_board = 0x7f1301a1;
        public static int lobby_legend_hi_lo = 0x7f1301a2;
        public static int lobby_legend_late_registration = 0x7f1301a3;
        public static int lobby_legend_reentry = 0x7f1301a4;
        public static int lobby_legend_rock = 0x7f1301a5;
        public static int lobby_legend_straddle = 0x7f1301a6;
        public static int lobby_legend_title = 0x7f1301a7;
        public static int lobby_status_announced = 0x7f1301a8;
        public static int lobby_status_canceled = 0x7f1301a9;
        public static int lobby_status_completed = 0x7f1301aa;
        public static int lobby_status_running = 0x7f1301ab;
        public static int log_in = 0x7f1301ac;
        public static int login_remember_me = 0x7f1301ad;
        public static int login_self_exclusion = 0x7f1301ae;
        public static int logout = 0x7f1301af;
        public static int logout_text_confirmation = 0x7f1301b0;
        public static int low = 0x7f1301b1;
        public static int low_to_high = 0x7f1301b2;
        public static int loyalty_points = 0x7f1301b3;
        public static int max = 0x7f1301b4;
        public static int max_deposit_amount = 0x7f1301b5;
        public static int max_withdrawal_amount = 0x7f1301b6;
        public static int medium = 0x7f1301b7;
        public static int micro = 0x7f1301b8;
        public static int min = 0x7f1301b9;
        public static int min_deposit_amount = 0x7f1301ba;
        public static int min_withdrawal_amount = 0x7f1301bb;
        public static int minute = 0x7f1301bc;
        public static int mix_table = 0x7f1301bd;
        public static int money_transfer_success = 0x7f1301be;
        public static int more = 0x7f1301bf;
        public static int multiplier = 0x7f1301c0;
        public static int music_volume = 0x7f1301c1;
        public static int mute = 0x7f1301c2;
        public static int mute_chat_tab_name = 0x7f1301c3;
        public static int mute_dialog_description = 0x7f1301c4;
        public static int mute_dialog_mute = 0x7f1301c5;
        public static int mute_dialog_unmute = 0x7f1301c6;
        public static int mute_toggle = 0x7f1301c7;
        public static int my_chat_bubbles_tab_name = 0x7f1301c8;
        public static int my_emoticons_tab_name = 0x7f1301c9;
        public static int never_rabbit_hunt = 0x7f1301ca;
        public static int new_application_version = 0x7f1301cb;
        public static int next = 0x7f1301cc;
        public static int next_blinds = 0x7f1301cd;
        public static int next_game_in = 0x7f1301ce;
        public static int next_hand = 0x7f1301cf;
        public static int next_level = 0x7f1301d0;
        public static int next_level_information = 0x7f1301d1;
        public static int next_level_players = 0x7f1301d2;
        public static int nl = 0x7f1301d3;
        public static int no = 0x7f1301d4;
        public static int no_active_tables = 0x7f1301d5;
        public static int no_available_blind_info = 0x7f1301d6;
        public static int no_available_prizes = 0x7f1301d7;
        public static int no_bullets = 0x7f1301d8;
        public static int no_games_for_filters = 0x7f1301d9;
        public static int no_hand_sessions_available = 0x7f1301da;
        public static int no_internet_connection = 0x7f1301db;
        public static int no_limit = 0x7f1301dc;
        public static int no_network_dialog_message = 0x7f1301dd;
        public static int no_network_title = 0x7f1301de;
        public static int no_players_available = 0x7f1301df;
        public static int no_results = 0x7f1301e0;
        public static int no_spell_zone = 0x7f1301e1;
        public static int no_spell_zone_info_message = 0x7f1301e2;
        public static int no_spell_zone_players = 0x7f1301e3;
        public static int no_table_sessions_available = 0x7f1301e4;
        public static int no_tables_available = 0x7f1301e5;
        public static int no_transactions_available = 0x7f1301e6;
        public static int normal = 0x7f1301e7;
        public static int not_available_short = 0x7f1301e8;
        public static int not_enough_emotikens_message = 0x7f1301e9;
        public static int not_enough_funds_emotiken_message = 0x7f1301ea;
        public static int not_enough_money_with_amount = 0x7f1301eb;
        public static int not_of_age = 0x7f1301ec;
        public static int nothing_to_show = 0x7f1301ed;
        public static int notification_permission = 0x7f1301ee;
        public static int notification_permission_rationale_description = 0x7f1301ef;
        public static int notification_permission_settings_description = 0x7f1301f0;
        public static int num_of_players_to_start_level = 0x7f1301f1;
        public static int number_of_players_value_play_now = 0x7f1301f2;
        public static int number_with_multiplier = 0x7f1301f3;
        public static int number_with_percent = 0x7f1301f4;
        public static int okay_text = 0x7f1301f5;
        public static int omaha = 0x7f1301f6;
        public static int omaha3 = 0x7f1301f7;
        public static int omaha4 = 0x7f1301f8;
        public static int omaha5 = 0x7f1301f9;
        public static int omaha5_hi_lo = 0x7f1301fa;
        public static int omaha6 = 0x7f1301fb;
        public static int omaha7 = 0x7f1301fc;
        public static int omaha_5_cap = 0x7f1301fd;
        public static int omaha_5_hi_lo_cap = 0x7f1301fe;
        public static int omaha_6_cap = 0x7f1301ff;
        public static int omaha_7_cap = 0x7f130200;
        public static int omaha_cap = 0x7f130201;
        public static int omaha_games = 0x7f130202;
        public static int omaha_hi_lo = 0x7f130203;
        public static int one_half = 0x7f130204;
        public static int only_web_site_login_supported = 0x7f130205;
        public static int or = 0x7f130206;
        public static int other_games = 0x7f130207;
        public static int partial_buy_in_item_value = 0x7f130208;
        public static int password = 0x7f130209;
        public static int password_change_fail = 0x7f13020a;
        public static int password_change_success = 0x7f13020b;
        public static int password_not_match_requirements = 0x7f13020c;
        public static int pay_big_blind = 0x7f13020d;
        public static int pending = 0x7f13020e;
        public static int pick_avatar = 0x7f13020f;
        public static int pl = 0x7f130210;
        public static int play_again_player_balance_text = 0x7f130211;
        public static int play_again_registration_failed_toast_message = 0x7f130212;
        public static int play_again_subtitle = 0x7f130213;
        public static int play_again_title = 0x7f130214;
        public static int play_again_tournament_cost_text = 0x7f130215;
        public static int play_now_game_tab_label = 0x7f130216;
        public static int play_now_join_same_table_error = 0x7f130217;
        public static int play_now_not_enough_funds_error = 0x7f130218;
        public static int play_now_player_number = 0x7f130219;
        public static int play_now_players = 0x7f13021a;
        public static int player_cap_balance = 0x7f13021b;
        public static int player_name = 0x7f13021c;
        public static int player_statistics_tab_name = 0x7f13021d;
        public static int player_turn_notification_text = 0x7f13021e;
        public static int players_online = 0x7f13021f;
        public static int players_online_idle = 0x7f130220;
        public static int players_online_ring = 0x7f130221;
        public static int players_online_tour = 0x7f130222;
        public static int players_registered_with_placeholders = 0x7f130223;
        public static int players_remaining = 0x7f130224;
        public static int players_waiting_with_placeholder = 0x7f130225;
        public static int players_with_placeholder = 0x7f130226;
        public static int please_enter_password = 0x7f130227;
        public static int please_rebuy_to_continue_playing = 0x7f130228;
        public static int please_wait = 0x7f130229;
        public static int poker_tab_label = 0x7f13022a;
        public static int portrait_buy_in_with_variant_and_double_board_and_limit = 0x7f13022b;
        public static int portrait_buy_in_with_variant_and_limit = 0x7f13022c;
        public static int post_flop = 0x7f13022d;
        public static int pot = 0x7f13022e;
        public static int pot_colon = 0x7f13022f;
        public static int pot_limit = 0x7f130230;
        public static int pre_flop = 0x7f130231;
        public static int previous = 0x7f130232;
        public static int privacy = 0x7f130233;
        public static int privacy_policy_label = 0x7f130234;
        public static int private_game_tab_label = 0x7f130235;
        public static int private_word = 0x7f130236;
        public static int prize = 0x7f130237;
        public static int prize_multiplier = 0x7f130238;
        public static int prizes_at = 0x7f130239;
        public static int pro_player = 0x7f13023a;
        public static int processed = 0x7f13023b;
        public static int profile = 0x7f13023c;
        public static int profile_already_verified = 0x7f13023d;
        public static int profile_avatar_waiting_approve_msg = 0x7f13023e;
        public static int profile_element_empty_error_message = 0x7f13023f;
        public static int profile_element_format_error_message = 0x7f130240;
        public static int profile_update = 0x7f130241;
        public static int profile_updated_msg = 0x7f130242;
        public static int profitability_restriction = 0x7f130243;
        public static int promotions = 0x7f130244;
        public static int proof = 0x7f130245;
        public static int provide_email_for_reset_instructions = 0x7f130246;
        public static int public_word = 0x7f130247;
        public static int qty_with_amount = 0x7f130248;
        public static int qty_with_amount_and_max = 0x7f130249;
        public static int qualifiers_to_next_level = 0x7f13024a;
        public static int quarter_pot = 0x7f13024b;
        public static int quick_chat_tab_name = 0x7f13024c;
        public static int quick_hand_replay = 0x7f13024d;
        public static int r2t_global_ask = 0x7f13024e;
        public static int r2t_global_item_label = 0x7f13024f;
        public static int r2t_global_off = 0x7f130250;
        public static int r2t_global_on = 0x7f130251;
        public static int r2t_table_ask = 0x7f130252;
        public static int r2t_table_item_label = 0x7f130253;
        public static int r2t_table_off = 0x7f130254;
        public static int r2t_table_on = 0x7f130255;
        public static int rabbit_hunting = 0x7f130256;
        public static int rabbit_hunting_started_with_name = 0x7f130257;
        public static int rabbit_hunting_with_amount = 0x7f130258;
        public static int raise = 0x7f130259;
        public static int raise_any = 0x7f13025a;
        public static int raise_with_amount = 0x7f13025b;
        public static int rake_back = 0x7f13025c;
        public static int rakeback = 0x7f13025d;
        public static int rakeback_level = 0x7f13025e;
        public static int rakeback_level_max = 0x7f13025f;
        public static int rakeback_level_with_percentage = 0x7f130260;
        public static int rakeback_level_with_percentage_one_row = 0x7f130261;
        public static int rakeback_percent = 0x7f130262;
        public static int rakeback_range = 0x7f130263;
        public static int razz = 0x7f130264;
        public static int re_buy_chips = 0x7f130265;
        public static int re_buy_cost = 0x7f130266;
        public static int re_buy_number_of_times = 0x7f130267;
        public static int re_buy_used_all_players = 0x7f130268;
        public static int re_enter = 0x7f130269;
        public static int re_entries_used_all_players = 0x7f13026a;
        public static int re_entry_and_late_registration_end = 0x7f13026b;
        public static int re_entry_chips = 0x7f13026c;
        public static int re_entry_cost = 0x7f13026d;
        public static int re_entry_number_of_times = 0x7f13026e;
        public static int re_entry_price_with_amount = 0x7f13026f;
        public static int read_external_storage_permission_denied = 0x7f130270;
        public static int rebuy = 0x7f130271;
        public static int rebuy_period_end = 0x7f130272;
        public static int rebuy_up_to = 0x7f130273;
        public static int rebuys_left = 0x7f130274;
        public static int register = 0x7f130275;
        public static int register_completed_dialog_message = 0x7f130276;
        public static int register_completed_dialog_message_verify_email = 0x7f130277;
        public static int register_completed_dialog_title = 0x7f130278;
        public static int register_for_tournament = 0x7f130279;
        public static int registering = 0x7f13027a;
        public static int report_a_bug = 0x7f13027b;
        public static int report_a_bug_place_of_bug = 0x7f13027c;
        public static int report_bug_blocked = 0x7f13027d;
        public static int report_bug_disabled = 0x7f13027e;
        public static int report_bug_exception = 0x7f13027f;
        public static int report_bug_successful = 0x7f130280;
        public static int resource_folder = 0x7f130281;
        public static int resource_folder_fallback = 0x7f130282;
        public static int resource_folder_fallback_2 = 0x7f130283;
        public static int responsible_gaming_label = 0x7f130284;
        public static int restricted_account = 0x7f130285;
        public static int resurrection_spell_desc_legend = 0x7f130286;
        public static int resurrection_spell_name = 0x7f130287;
        public static int ring_game_tab_label = 0x7f130288;
        public static int rob_a_player_spell_desc_legend = 0x7f130289;
        public static int rob_a_player_spell_name = 0x7f13028a;
        public static int robbed_player_for_amount_info = 0x7f13028b;
        public static int rock_hit_disabled = 0x7f13028c;
        public static int rotate_every_with_placeholder = 0x7f13028d;
        public static int rotate_seats_immunity_info_message = 0x7f13028e;
        public static int rotate_seats_immunity_second_info_message = 0x7f13028f;
        public static int rotate_seats_spell_desc_legend = 0x7f130290;
        public static int rotate_seats_spell_name = 0x7f130291;
        public static int run2time_combined_text = 0x7f130292;
        public static int run2time_label = 0x7f130293;
        public static int run2time_label_ask = 0x7f130294;
        public static int run2time_label_forced = 0x7f130295;
        public static int run_2_times_always_on = 0x7f130296;
        public static int running_time = 0x7f130297;
        public static int same_ip_address_error = 0x7f130298;
        public static int save = 0x7f130299;
        public static int scan_spell_desc_legend = 0x7f13029a;
        public static int scan_spell_name = 0x7f13029b;
        public static int schedule = 0x7f13029c;
        public static int search_table = 0x7f13029d;
        public static int seating = 0x7f13029e;
        public static int second_blind_level = 0x7f13029f;
        public static int see_fall_guys_structure = 0x7f1302a0;
        public static int see_more_details = 0x7f1302a1;
        public static int selected_currency_has_theme = 0x7f1302a2;
        public static int self_exclude = 0x7f1302a3;
        public static int send_code = 0x7f1302a4;
        public static int sending = 0x7f1302a5;
        public static int server_error_dialog_message = 0x7f1302a6;
        public static int server_error_title = 0x7f1302a7;
        public static int settings = 0x7f1302a8;
        public static int seven_stud = 0x7f1302a9;
        public static int seven_stud_hi_lo = 0x7f1302aa;
        public static int shop = 0x7f1302ab;
        public static int shortest_stack_player = 0x7f1302ac;
        public static int should_share_logs = 0x7f1302ad;
        public static int show_cards = 0x7f1302ae;
        public static int show_complete = 0x7f1302af;
        public static int show_empty_seat = 0x7f1302b0;
        public static int sign_in = 0x7f1302b1;
        public static int sign_up = 0x7f1302b2;
        public static int signup_bonus = 0x7f1302b3;
        public static int single_draw_2_7 = 0x7f1302b4;
        public static int single_draw_2_7_cap = 0x7f1302b5;
        public static int sit_n_go_tab_label = 0x7f1302b6;
        public static int sit_out = 0x7f1302b7;
        public static int sitout_next_bb = 0x7f1302b8;
        public static int sitout_next_hand = 0x7f1302b9;
        public static int six_plus_holdem = 0x7f1302ba;
        public static int skip = 0x7f1302bb;
        public static int skip_blinds_spell_desc_legend = 0x7f1302bc;
        public static int skip_blinds_spell_name = 0x7f1302bd;
        public static int slash = 0x7f1302be;
        public static int something_went_wrong = 0x7f1302bf;
        public static int sort_cards = 0x7f1302c0;
        public static int speeds = 0x7f1302c1;
        public static int spell_casted_by_text = 0x7f1302c2;
        public static int spell_rejected_by_immunity = 0x7f1302c3;
        public static int spell_rejected_by_number_of_active_players = 0x7f1302c4;
        public static int spell_rejected_other_player_activated_rob_a_player = 0x7f1302c5;
        public static int spell_rejected_other_player_activated_sudden_death = 0x7f1302c6;
        public static int spell_rejected_other_player_requested_first = 0x7f1302c7;
        public static int spell_rejected_same_already_activated = 0x7f1302c8;
        public static int spell_status_activated = 0x7f1302c9;
        public static int spell_status_disabled = 0x7f1302ca;
        public static int spell_status_no_activated = 0x7f1302cb;
        public static int spell_status_taken_away = 0x7f1302cc;
        public static int spell_status_used = 0x7f1302cd;
        public static int spell_status_used_big_blind = 0x7f1302ce;
        public static int spell_status_used_small_blind = 0x7f1302cf;
        public static int spell_status_wasted = 0x7f1302d0;
        public static int spin_n_go_tab_label = 0x7f1302d1;
        public static int stack_display = 0x7f1302d2;
        public static int stacks_in_bbs_ring = 0x7f1302d3;
        public static int stacks_in_bbs_tournament = 0x7f1302d4;
        public static int stakes = 0x7f1302d5;
        public static int stakes_with_colon = 0x7f1302d6;
        public static int stand_pat = 0x7f1302d7;
        public static int start_call_time = 0x7f1302d8;
        public static int starting_chips = 0x7f1302d9;
        public static int starting_soon = 0x7f1302da;
        public static int starts_in = 0x7f1302db;
        public static int straddle = 0x7f1302dc;
        public static int straddle_additional_info = 0x7f1302dd;
        public static int subject_name_betting_round_1 = 0x7f1302de;
        public static int subject_name_betting_round_2 = 0x7f1302df;
        public static int subject_name_betting_round_3 = 0x7f1302e0;
        public static int subject_name_betting_round_4 = 0x7f1302e1;
        public static int subject_name_dealer = 0x7f1302e2;
        public static int subject_name_drawing_round_1 = 0x7f1302e3;
        public static int subject_name_drawing_round_2 = 0x7f1302e4;
        public static int subject_name_drawing_round_3 = 0x7f1302e5;
        public static int subject_name_hand_number = 0x7f1302e6;
        public static int subject_name_new_hand = 0x7f1302e7;
        public static int subject_name_tournament = 0x7f1302e8;
        public static int submit = 0x7f1302e9;
        public static int success = 0x7f1302ea;
        public static int successfully_bought_currency_package = 0x7f1302eb;
        public static int successfully_bought_ticket = 0x7f1302ec;
        public static int successfully_changed_avatar = 0x7f1302ed;
        public static int successfully_unlocked_bonus = 0x7f1302ee;
        public static int sudden_death_spell_desc_legend = 0x7f1302ef;
        public static int sudden_death_spell_name = 0x7f1302f0;
        public static int suddent_death_immunity_info_message = 0x7f1302f1;
        public static int support = 0x7f1302f2;
        public static int swipe_table = 0x7f1302f3;
        public static int synchronized_break = 0x7f1302f4;
        public static int tab_balance = 0x7f1302f5;
        public static int tab_cash_games = 0x7f1302f6;
        public static int tab_casino = 0x7f1302f7;
        public static int tab_deposits = 0x7f1302f8;
        public static int tab_extra = 0x7f1302f9;
        public static int tab_tournaments = 0x7f1302fa;
        public static int tab_withdrawals = 0x7f1302fb;
        public static int table_cap_text = 0x7f1302fc;
        public static int tables = 0x7f1302fd;
        public static int take_a_seat = 0x7f1302fe;
        public static int take_a_seat_play_now = 0x7f1302ff;
        public static int ten_bb = 0x7f130300;
        public static int terms_and_conditions = 0x7f130301;
        public static int terms_and_conditions_label = 0x7f130302;
        public static int terms_and_conditions_link = 0x7f130303;
        public static int theme = 0x7f130304;
        public static int theme_downloading = 0x7f130305;
        public static int third_blind_level = 0x7f130306;
        public static int third_pot = 0x7f130307;
        public static int three_bb = 0x7f130308;
        public static int three_quarters_pot = 0x7f130309;
        public static int ticket_does_not_exist = 0x7f13030a;
        public static int ticket_exceeded_max_per_player = 0x7f13030b;
        public static int ticket_not_enough_money = 0x7f13030c;
        public static int ticket_only = 0x7f13030d;
        public static int tickets = 0x7f13030e;
        public static int tickets_for = 0x7f13030f;
        public static int time_bank = 0x7f130310;
        public static int time_bank_always = 0x7f130311;
        public static int time_bank_at_least_10BB = 0x7f130312;
        public static int time_bank_at_least_1BB = 0x7f130313;
        public static int time_bank_at_least_2BB = 0x7f130314;
        public static int time_bank_at_least_5BB = 0x7f130315;
        public static int time_left_seconds = 0x7f130316;
        public static int too_large_amount = 0x7f130317;
        public static int too_small_amount = 0x7f130318;
        public static int tour_registration_opens = 0x7f130319;
        public static int tour_starts = 0x7f13031a;
        public static int tour_status_complete = 0x7f13031b;
        public static int tournament_bounty_won_with_amount = 0x7f13031c;
        public static int tournament_break = 0x7f13031d;
        public static int tournament_cancelled_text = 0x7f13031e;
        public static int tournament_details_info_tab_label = 0x7f13031f;
        public static int tournament_details_payouts_tabl_label = 0x7f130320;
        public static int tournament_details_structure_ante = 0x7f130321;
        public static int tournament_details_structure_tab_label = 0x7f130322;
        public static int tournament_details_tables_tab_label = 0x7f130323;
        public static int tournament_item_game_type = 0x7f130324;
        public static int tournament_late_registration_text = 0x7f130325;
        public static int tournament_position = 0x7f130326;
        public static int tournament_registration_deposit_required = 0x7f130327;
        public static int tournament_registration_no_ticket = 0x7f130328;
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
