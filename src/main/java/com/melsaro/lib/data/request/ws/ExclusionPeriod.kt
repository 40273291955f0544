package com.melsaro.lib.data.request.ws

// Exclusion Period Enum
enum class ExclusionPeriod(val value: Int) {
    /**
     * Values are codes, not durations: ONE_MONTH is 2, not a count of months.
     */
    ONE_WEEK(1),
    ONE_MONTH(2)
}
