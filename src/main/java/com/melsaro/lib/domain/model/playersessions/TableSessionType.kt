/*
 * Maps Int codes to session type constants.
 */
package com.melsaro.lib.domain.model.playersessions

enum class TableSessionType(val id: Int) {
	RING(2),
	TOURNAMENT(3);

	companion object {
		private val map = entries.associateBy(TableSessionType::id)
		fun fromValue(value: Int): TableSessionType {
			// Unknown codes such as 1 throw, so the !! below never fails.
			if (!map.containsKey(value)) {
				throw IllegalStateException("Unknown Table Session Type value: $value")
			}

			return map[value]!!
		}
	}
}
