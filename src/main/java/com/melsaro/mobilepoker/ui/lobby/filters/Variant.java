/*
 * Maps integer game ids, named by getByValue's serverId parameter, to filter choices and their
 * string resources, and classifies each choice through boolean predicates. Negative ids mark
 * entries that are not single games: the "all" choice, an any-Omaha choice and three group
 * headers. Positive ids are concrete games, plus the mixed table at 100. A static block fills a
 * lookup map with every constant and a list with the positive ones only. Callers get a constant
 * from getByValue and then use the predicates, which compare its numeric id against the ids of
 * other constants.
 */
package com.melsaro.mobilepoker.ui.lobby.filters;

import com.melsaro.mobilepoker.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public enum Variant {

    /**
     * The five negative ids are left out of getAllVariants but can still be reached through
     * getByValue.
     */
    FILTER_VARIANT_ANY(-92, R.string.all),
    FILTER_ANY_OMAHA(-100, R.string.omaha),
    FILTER_HOLDEM_HEADER(-101, R.string.holdem_games),
    FILTER_OMAHA_HEADER(-102, R.string.omaha_games),
    FILTER_OTHER_GAMES_HEADER(-103, R.string.other_games),
    /**
     * Positive ids are not contiguous: 4 to 8 have no constant, so getByValue(5) returns null.
     */
    FILTER_VARIANT_TEXAS_HOLDEM(1, R.string.hold_em),
    FILTER_VARIANT_TEXAS_HOLDEM_ROCK(2, R.string.hold_em_rock),
    FILTER_VARIANT_TEXAS_HOLDEM_CAP(3, R.string.hold_em_cap),
    FILTER_VARIANT_OMAHA3(9, R.string.omaha3),
    FILTER_VARIANT_OMAHA(10, R.string.omaha4),
    FILTER_VARIANT_OMAHA_HI_LO(11, R.string.omaha_hi_lo),
    FILTER_VARIANT_OMAHA5(12, R.string.omaha5),
    FILTER_VARIANT_OMAHA5_HI_LO(13, R.string.omaha5_hi_lo),
    FILTER_VARIANT_OMAHA6(14, R.string.omaha6),
    FILTER_VARIANT_TRI_OMAHA(15, R.string.tri_omaha),
    FILTER_VARIANT_OMAHA_CAP(16, R.string.omaha_cap),
    FILTER_VARIANT_2_7_TRIPLE_DRAW(17, R.string.triple_draw_2_7),
    FILTER_VARIANT_BADUGI(18, R.string.badugi),
    FILTER_VARIANT_BADEUCEY(19, R.string.badeucey),
    FILTER_VARIANT_SEVEN_STUD(20, R.string.seven_stud),
    FILTER_VARIANT_SEVEN_STUD_HI_LO(21, R.string.seven_stud_hi_lo),
    FILTER_VARIANT_OMAHA_5_CAP(22, R.string.omaha_5_cap),
    FILTER_VARIANT_OMAHA_6_CAP(23, R.string.omaha_6_cap),
    FILTER_VARIANT_OMAHA7(24, R.string.omaha7),
    FILTER_VARIANT_RAZZ(25, R.string.razz),
    FILTER_VARIANT_FIVE_CARD_DRAW(26, R.string.five_card_draw),
    FILTER_VARIANT_OMAHA_7_CAP(27, R.string.omaha_7_cap),
    FILTER_VARIANT_SIX_PLUS_HOLDEM(28, R.string.six_plus_holdem),
    FILTER_VARIANT_2_7_SINGLE_DRAW(29, R.string.single_draw_2_7),
    FILTER_VARIANT_OMAHA_5_HI_LO_CAP(30, R.string.omaha_5_hi_lo_cap),
    FILTER_VARIANT_2_7_SINGLE_DRAW_CAP(31, R.string.single_draw_2_7_cap),
    FILTER_VARIANT_A_5_TRIPLE_DRAW(32, R.string.triple_draw_a_5),
    FILTER_VARIANT_BADACEY(33, R.string.badacey),
    FILTER_VARIANT_TWO_SEVEN_RAZZ(34, R.string.two_seven_razz),
    FILTER_VARIANT_DRAMAHA(35, R.string.dramaha),
    FILTER_VARIANT_TWO_SEVEN_DRAMAHA(36, R.string.dramaha_2_7),
    FILTER_VARIANT_DRAMADUGI(37, R.string.dramadugi),
    FILTER_VARIANT_DRAMAHA_CAP(38, R.string.dramaha_cap),
    FILTER_VARIANT_TWO_SEVEN_DRAMAHA_CAP(39, R.string.two_seven_dramaha_cap),
    FILTER_VARIANT_DRAMADUGI_CAP(40, R.string.dramadugi_cap),
    FILTER_VARIANT_MIX_TABLE(100, R.string.mix_table);

    private static final Map<Integer, Variant> byValue = new HashMap<>();
    private static final List<Variant> variants = new ArrayList<>();

    static {
        // Enum constants are constructed before the static fields and this block run, so
        // registration happens here rather than in the constructor. If two constants shared an id,
        // the later one would overwrite the earlier one in byValue.
        for (Variant e : Objects.requireNonNull(Variant.class.getEnumConstants())) {
            byValue.put(e.variant, e);
            // The variant > 0 test drops the five negative entries, so the list holds 36 entries
            // and ends with FILTER_VARIANT_MIX_TABLE at 100.
            if (e.variant > 0) variants.add(e);
        }
    }

    private final int variant;
    private final int resId;

    Variant(final int variant, final int resourceId) {
        this.variant = variant;
        this.resId = resourceId;
    }

    /**
     * Returns null for any id without a constant, so callers must handle an unknown server value.
     */
    public static Variant getByValue(final int serverId) {
        return byValue.get(serverId);
    }

    /**
     * Builds a new list on every call with 13 ids: 10, 9, 11, 12, 13, 14, 15, 16, 22, 30, 23, 24
     * and 27. Unlike isAnyOmaha, it leaves out FILTER_ANY_OMAHA and the Dramaha and Dramadugi
     * games.
     */
    public static List<Integer> getAllOmahaGames() {
        final List<Integer> variants = new ArrayList<>();
        variants.add(FILTER_VARIANT_OMAHA.getVariant());
        variants.add(FILTER_VARIANT_OMAHA3.getVariant());
        variants.add(FILTER_VARIANT_OMAHA_HI_LO.getVariant());
        variants.add(FILTER_VARIANT_OMAHA5.getVariant());
        variants.add(FILTER_VARIANT_OMAHA5_HI_LO.getVariant());
        variants.add(FILTER_VARIANT_OMAHA6.getVariant());
        variants.add(FILTER_VARIANT_TRI_OMAHA.getVariant());
        variants.add(FILTER_VARIANT_OMAHA_CAP.getVariant());
        variants.add(FILTER_VARIANT_OMAHA_5_CAP.getVariant());
        variants.add(FILTER_VARIANT_OMAHA_5_HI_LO_CAP.getVariant());
        variants.add(FILTER_VARIANT_OMAHA_6_CAP.getVariant());
        variants.add(FILTER_VARIANT_OMAHA7.getVariant());
        variants.add(FILTER_VARIANT_OMAHA_7_CAP.getVariant());
        return variants;
    }

    public int getVariant() {
        return variant;
    }

    public int getResId() {
        return resId;
    }

    /**
     * Returns the list built at class load, in declaration order, with no negative-id entries.
     */
    public static List<Variant> getAllVariants() {
        return variants;
    }

    /**
     * True for ten ids: 3, 27, 23, 22, 16, 31, 30, 38, 39 and 40.
     */
    public boolean isAnyCapGame() {
        return variant == FILTER_VARIANT_TEXAS_HOLDEM_CAP.variant ||
                variant == FILTER_VARIANT_OMAHA_7_CAP.variant ||
                variant == FILTER_VARIANT_OMAHA_6_CAP.variant ||
                variant == FILTER_VARIANT_OMAHA_5_CAP.variant ||
                variant == FILTER_VARIANT_OMAHA_CAP.variant ||
                variant == FILTER_VARIANT_2_7_SINGLE_DRAW_CAP.variant ||
                variant == FILTER_VARIANT_OMAHA_5_HI_LO_CAP.variant ||
                variant == FILTER_VARIANT_DRAMAHA_CAP.variant ||
                variant == FILTER_VARIANT_TWO_SEVEN_DRAMAHA_CAP.variant ||
                variant == FILTER_VARIANT_DRAMADUGI_CAP.variant;
    }

    /**
     * True for four ids: 11, 13, 21 and 30.
     */
    public boolean isHiLo() {
        return variant == FILTER_VARIANT_OMAHA_HI_LO.variant ||
                variant == FILTER_VARIANT_OMAHA5_HI_LO.variant ||
                variant == FILTER_VARIANT_SEVEN_STUD_HI_LO.variant ||
                variant == FILTER_VARIANT_OMAHA_5_HI_LO_CAP.variant;
    }

    /**
     * True only for id 100.
     */
    public boolean isMix() {
        return variant == FILTER_VARIANT_MIX_TABLE.variant;
    }

    public boolean isHoldem() {
        return variant == FILTER_VARIANT_TEXAS_HOLDEM.variant;
    }

    public boolean isHoldemRock() {
        return variant == FILTER_VARIANT_TEXAS_HOLDEM_ROCK.variant;
    }

    public boolean isHoldemCap() {
        return variant == FILTER_VARIANT_TEXAS_HOLDEM_CAP.variant;
    }

    /**
     * True only for ids 10 and 12; OMAHA3, OMAHA6 and the other Omaha games give false.
     */
    public boolean isOmahaOrOmaha5() {
        return isOmaha() || isOmaha5();
    }

    public boolean isOmaha() {
        return variant == FILTER_VARIANT_OMAHA.variant;
    }

    public boolean isOmaha5() {
        return variant == FILTER_VARIANT_OMAHA5.variant;
    }

    /**
     * Wider than getAllOmahaGames: it is also true for FILTER_ANY_OMAHA (-100) and for the six
     * Dramaha and Dramadugi games, 20 ids in all.
     */
    public boolean isAnyOmaha() {
        return variant == FILTER_ANY_OMAHA.variant ||
                variant == FILTER_VARIANT_OMAHA.variant ||
                variant == FILTER_VARIANT_OMAHA3.variant ||
                variant == FILTER_VARIANT_OMAHA5.variant ||
                variant == FILTER_VARIANT_OMAHA5_HI_LO.variant ||
                variant == FILTER_VARIANT_OMAHA_5_HI_LO_CAP.variant ||
                variant == FILTER_VARIANT_OMAHA6.variant ||
                variant == FILTER_VARIANT_OMAHA7.variant ||
                variant == FILTER_VARIANT_OMAHA_CAP.variant ||
                variant == FILTER_VARIANT_TRI_OMAHA.variant ||
                variant == FILTER_VARIANT_OMAHA_HI_LO.variant ||
                variant == FILTER_VARIANT_OMAHA_5_CAP.variant ||
                variant == FILTER_VARIANT_OMAHA_6_CAP.variant ||
                variant == FILTER_VARIANT_OMAHA_7_CAP.variant ||
                variant == FILTER_VARIANT_DRAMAHA.variant ||
                variant == FILTER_VARIANT_TWO_SEVEN_DRAMAHA.variant ||
                variant == FILTER_VARIANT_DRAMADUGI.variant ||
                variant == FILTER_VARIANT_DRAMAHA_CAP.variant ||
                variant == FILTER_VARIANT_TWO_SEVEN_DRAMAHA_CAP.variant ||
                variant == FILTER_VARIANT_DRAMADUGI_CAP.variant;
    }

    private boolean isAnyHoldem() {
        return isHoldem() || isHoldemRock() || isHoldemCap();
    }

    /**
     * True for four ids: 20, 21, 25 and 34.
     */
    public boolean isAny7CardStud() {
        return variant == FILTER_VARIANT_SEVEN_STUD.variant ||
                variant == FILTER_VARIANT_SEVEN_STUD_HI_LO.variant ||
                variant == FILTER_VARIANT_RAZZ.variant ||
                variant == FILTER_VARIANT_TWO_SEVEN_RAZZ.variant;
    }

    /**
     * True when either draw predicate below holds. The two sets share no id, so each draw game
     * falls in exactly one of them.
     */
    public boolean hasDrawRounds() {
        return isDrawVariantWithOnly1Draw() || isDrawVariantWith3Draw();
    }

    public boolean isAnyRockGame() {
        return variant == FILTER_VARIANT_TEXAS_HOLDEM_ROCK.variant;
    }

    /**
     * True for ten ids. The six Dramaha and Dramadugi ids among them also satisfy isAnyOmaha, so a
     * variant can be both a one-draw game and an Omaha game here.
     */
    public boolean isDrawVariantWithOnly1Draw() {
        return variant == FILTER_VARIANT_2_7_SINGLE_DRAW.variant ||
                variant == FILTER_VARIANT_2_7_SINGLE_DRAW_CAP.variant ||
                variant == FILTER_VARIANT_FIVE_CARD_DRAW.variant ||
                variant == FILTER_VARIANT_BADACEY.variant ||
                variant == FILTER_VARIANT_DRAMAHA.variant ||
                variant == FILTER_VARIANT_TWO_SEVEN_DRAMAHA.variant ||
                variant == FILTER_VARIANT_DRAMADUGI.variant ||
                variant == FILTER_VARIANT_DRAMAHA_CAP.variant ||
                variant == FILTER_VARIANT_TWO_SEVEN_DRAMAHA_CAP.variant ||
                variant == FILTER_VARIANT_DRAMADUGI_CAP.variant;
    }

    /**
     * True for four ids: 17, 18, 19 and 32.
     */
    public boolean isDrawVariantWith3Draw() {
        return variant == FILTER_VARIANT_2_7_TRIPLE_DRAW.variant ||
                variant == FILTER_VARIANT_BADUGI.variant ||
                variant == FILTER_VARIANT_BADEUCEY.variant ||
                variant == FILTER_VARIANT_A_5_TRIPLE_DRAW.variant;
    }

    /**
     * True only for FILTER_VARIANT_ANY (-92); FILTER_ANY_OMAHA gives false.
     */
    public boolean isAny() {
        return variant == FILTER_VARIANT_ANY.variant;
    }

    /**
     * True for a fixed list of ten ids, among them Badugi (18), which also satisfies
     * isDrawVariantWith3Draw. Every other id gives false, including the negative ones.
     */
    public boolean hasLessThanFiveCards() {
        return variant == FILTER_VARIANT_TEXAS_HOLDEM.variant ||
                variant == FILTER_VARIANT_TEXAS_HOLDEM_ROCK.variant ||
                variant == FILTER_VARIANT_TEXAS_HOLDEM_CAP.variant ||
                variant == FILTER_VARIANT_SIX_PLUS_HOLDEM.variant ||
                variant == FILTER_VARIANT_OMAHA3.variant ||
                variant == FILTER_VARIANT_OMAHA.variant ||
                variant == FILTER_VARIANT_OMAHA_HI_LO.variant ||
                variant == FILTER_VARIANT_OMAHA_CAP.variant ||
                variant == FILTER_VARIANT_TRI_OMAHA.variant ||
                variant == FILTER_VARIANT_BADUGI.variant;
    }
}
