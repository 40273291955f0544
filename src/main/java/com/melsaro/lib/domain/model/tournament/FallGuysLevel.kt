/*
 * Describes one level by its number, startWith value, table variant and limit. The constructor and
 * copy are module-internal, so code outside the module builds instances through the companion
 * factory.
 */
package com.melsaro.lib.domain.model.tournament

import com.melsaro.lib.domain.model.table.common.TableLimit
import com.melsaro.lib.domain.model.table.common.TableVariant

@ConsistentCopyVisibility
data class FallGuysLevel internal constructor(
    val levelNumber: Int,
    val startWith: Int,
    val variant: TableVariant,
    val limit: TableLimit
) {
    companion object {
        fun dummyFallGuysLevel(
            levelNumber: Int,
            startWith: Int,
            variant: TableVariant,
            limit: TableLimit
        ): FallGuysLevel {
            // Arguments are passed by position, and levelNumber and startWith are both Int, so
            // swapping them would still compile.
            return FallGuysLevel(
                levelNumber,
                startWith,
                variant,
                limit
            )
        }
    }
}
