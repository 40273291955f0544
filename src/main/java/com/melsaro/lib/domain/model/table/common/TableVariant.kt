/*
 * Maps integer game variant codes to poker variants and groups them into families that callers can
 * branch on. Codes come in through the internal from, which never throws and yields Unknown for
 * unmapped values. Each predicate tests membership in its own fixed set of entries, so a new
 * variant must be added to every set it belongs to. hasDrawRounds and isOmahaOrOmaha5 are built
 * from other predicates rather than from their own lists.
 */
package com.melsaro.lib.domain.model.table.common

enum class TableVariant(internal val value: Int) {
    Unknown(-100),
    Any(-92),
    TexasHoldem(1),
    TexasHoldemRock(2),
    TexasHoldemCap(3),
    Omaha3(9),
    Omaha(10),
    OmahaHiLo(11),
    Omaha5(12),
    Omaha5HiLo(13),
    Omaha6(14),
    TriOmaha(15),
    OmahaCap(16),
    TwoSevenTripleDraw(17),
    Badugi(18),
    Badeucey(19),
    SevenStud(20),
    SevenStudHiLo(21),
    Omaha5Cap(22),
    Omaha6Cap(23),
    Omaha7(24),
    Razz(25),
    FiveCardDraw(26),
    Omaha7Cap(27),
    SixPlusHoldem(28),
    TwoSevenSingleDraw(29),
    Omaha5HiLoCap(30),
    TwoSevenSingleDrawCap(31),
    A5TripleDraw(32),
    Badacey(33),
    TwoSevenRazz(34),
    Dramaha(35),
    TwoSevenDramaha(36),
    Dramadugi(37),
    DramahaCap(38),
    TwoSevenDramahaCap(39),
    DramadugiCap(40),
    MixTable(100);

    companion object {
        /**
         * Built once from all entries; every value is distinct, so no key is overwritten.
         */
        private val map = TableVariant.entries.associateBy { it.value }

        /**
         * An unmapped code such as 5 returns Unknown, while -92 and 100 return Any and MixTable
         * like any other mapped code.
         */
        internal fun from(value: Int): TableVariant {
            return map[value] ?: Unknown
        }
    }

    /**
     * True for all ten entries whose names end in Cap.
     */
    fun isAnyCapGame(): Boolean = this == TexasHoldemCap || this == Omaha7Cap ||
            this == Omaha6Cap || this == Omaha5Cap || this == OmahaCap ||
            this == TwoSevenSingleDrawCap || this == Omaha5HiLoCap ||
            this == DramahaCap || this == TwoSevenDramahaCap ||
            this == DramadugiCap

    /**
     * Includes Omaha5HiLoCap, so a variant can be both hi-lo and cap.
     */
    fun isHiLo(): Boolean = this == OmahaHiLo || this == Omaha5HiLo
            || this == SevenStudHiLo || this == Omaha5HiLoCap

    fun isMix(): Boolean = this == MixTable
    fun isHoldem(): Boolean = this == TexasHoldem
    fun isHoldemRock(): Boolean = this == TexasHoldemRock
    fun isHoldemCap(): Boolean = this == TexasHoldemCap
    /**
     * Matches only plain Omaha and Omaha5, not their hi-lo or cap forms.
     */
    fun isOmahaOrOmaha5(): Boolean = isOmaha() || isOmaha5()
    fun isOmaha(): Boolean = this == Omaha
    fun isOmaha5(): Boolean = this == Omaha5
    /**
     * Besides the Omaha entries, also matches Dramaha, TwoSevenDramaha and Dramadugi, which
     * isDrawVariantWithOnly1Draw matches too.
     */
    fun isAnyOmaha(): Boolean = this == Omaha || this == Omaha3 ||
            this == Omaha5 || this == Omaha5HiLo || this == Omaha5HiLoCap ||
            this == Omaha6 || this == Omaha7 || this == OmahaCap ||
            this == TriOmaha || this == OmahaHiLo || this == Omaha5Cap ||
            this == Omaha6Cap || this == Omaha7Cap || this == Dramaha ||
            this == TwoSevenDramaha || this == Dramadugi

    private fun isAnyHoldem(): Boolean = isHoldem() || isHoldemRock() || isHoldemCap()

    fun isAny7CardStud(): Boolean =
        this == SevenStud || this == SevenStudHiLo || this == Razz ||
                this == TwoSevenRazz

    /**
     * The two draw sets share no entry, so a true result means exactly one of them applies.
     */
    fun hasDrawRounds(): Boolean =
        isDrawVariantWithOnly1Draw() || isDrawVariantWith3Draw()

    fun isAnyRockGame(): Boolean = this == TexasHoldemRock

    /**
     * Ten single-draw entries, including the Dramaha and Dramadugi forms and their Cap versions.
     */
    fun isDrawVariantWithOnly1Draw(): Boolean =
        this == TwoSevenSingleDraw || this == TwoSevenSingleDrawCap ||
                this == FiveCardDraw ||
                this == Badacey || this == Dramaha || this == TwoSevenDramaha ||
                this == Dramadugi || this == DramahaCap ||
                this == TwoSevenDramahaCap || this == DramadugiCap

    fun isDrawVariantWith3Draw(): Boolean =
        this == TwoSevenTripleDraw || this == Badugi || this == Badeucey ||
                this == A5TripleDraw

    /**
     * Any (-92) is distinct from Unknown (-100), which from returns for unmapped codes.
     */
    fun isAny(): Boolean = this == Any

}
