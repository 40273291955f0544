package com.melsaro.lib.domain.model.r2t

/**
 * Run2TimesState
 * - an enum to represent different types of states
 */
enum class Run2TimesState(val value: Int) {
    /**
     * Off this feature
     */
    Off(0),

    /**
     * On this feature
     */
    On(1),

    /**
     * Ask the user (If they want to use the feature or not)
     */
    Ask(2),

    /**
     * the state has not been initialized
     */
    NotSet(-100);

    companion object {
        /**
         * Values are distinct, so each key maps to exactly one entry; NotSet is found by -100.
         */
        private val map = entries.associateBy(Run2TimesState::value)

        /**
         * fromValue
         * @param value - the value to get Run2TimesState for
         * @return - Run2TimesState value
         */
        fun fromValue(value: Int): Run2TimesState {
            // Unlike RingBounty, an unknown value throws here instead of falling back to a
            // default.
            return map[value]
                ?: throw IllegalStateException("Unknown Run 2 Times State value: $value")
        }
    }
}
