/*
 * Lists the stake bands a table can have, including Any, with no numeric codes.
 */
package com.melsaro.lib.domain.model.table.common

enum class TableStake {
    Any,
    Micro,
    Low,
    Medium,
    High
}
