/*
 * Enumerates every navigation menu entry, each with a fixed int id that NavigationItem passes to
 * the list item as its id. The ids run from 0 to 62 in declaration order with no gaps, so each id
 * currently equals the constant's ordinal(). Because each value is stored explicitly, an entry's
 * id stays the same if constants are reordered, as long as their numbers are kept.
 */
package com.melsaro.mobilepoker.ui.common.navigation;

enum NavigationItemType {
    CASHIER(0),
    TRANSACTION_HISTORY(1),
    PROMOTIONS(2),
    BONUSES_AND_TICKETS(3),
    TRUE_RAKEBACK(4),
    REFER_A_FRIEND(5),
    SHOP(6),
    SETTINGS(7),
    MUSIC_VOLUME(8),
    CHANGE_SKIN(9),
    CUSTOMIZE_TABLE(10),
    CUSTOMIZE_BUTTONS(11),
    GLOBAL_RUN_2_TIMES(12),
    GLOBAL_RUN_2_TIMES_ON(13),
    GLOBAL_RUN_2_TIMES_OFF(14),
    GLOBAL_RUN_2_TIMES_ASK(15),
    PROFILE(16),
    HAND_HISTORY(17),
    CHANGE_PASSWORD(18),
    SELF_EXCLUDE(19),
    SUPPORT(20),
    REPORT_A_BUG(21),
    CONTACT_OPTIONS(22),
    ABOUT(23),
    LEGAL(24),
    LEADERBOARD(25),
    PRIVACY_POLICY(26),
    TERMS_AND_CONDITIONS(27),
    RESPONSIBLE_GAMING(28),
    LOGOUT(29),
    AUTO_REBUY(30),
    CARDS_DISPLAY(31),
    SORT_CARDS(32),
    SORT_CARDS_DEFAULT(33),
    SORT_CARDS_HIGH_TO_LOW(34),
    SORT_CARDS_LOW_TO_HIGH(35),
    SORT_CARDS_BY_SUIT(36),
    STACK_DISPLAY(37),
    STACK_IN_BB_CASH(38),
    STACK_IN_BB_TOURNAMENT(39),
    GAMEPLAY(40),
    TABLE_RUN_2_TIMES(41),
    TABLE_RUN_2_TIMES_ON(42),
    TABLE_RUN_2_TIMES_OFF(43),
    TABLE_RUN_2_TIMES_ASK(44),
    ALL_IN_CONFIRMATION(45),
    AUTO_MUCK(46),
    NEVER_RABBIT_HUNT(47),
    POST_BB_AUTOMATICALLY(48),
    INTERFACE_AND_EXPERIENCE(49),
    JUMP_TO_TABLE(50),
    SWIPE_TABLE(51),
    SHOW_EMPTY_SEAT(52),
    MUTE_TOGGLE(53),
    WARN_WHEN_FOLDING(54),
    KEEP_SCREEN_ON(55),
    ALWAYS_BRING_IN(56),
    TIME_BANK(57),
    TIME_BANK_ALWAYS(58),
    TIME_BANK_AT_LEAST_1BB(59),
    TIME_BANK_AT_LEAST_2BB(60),
    TIME_BANK_AT_LEAST_5BB(61),
    TIME_BANK_AT_LEAST_10BB(62);

    /**
     * Read directly by NavigationItem. Two constants sharing a number would give their list items
     * the same id.
     */
    final int id;

    NavigationItemType(int id) {
        this.id = id;
    }
}
