/*
 * Maps orientation codes to enum constants, with a reverse lookup built once from all entries.
 */
package com.melsaro.lib.data.request.ws

// Enum for HandStartOrientation
enum class HandStartOrientation(val value: Int) {
    LANDSCAPE(2),
    PORTRAIT(3);

    companion object {
        private val map = entries.associateBy { it.value }
        fun fromValue(value: Int): HandStartOrientation {
            // Any unlisted code, such as 1, throws IllegalStateException instead of returning
            // null.
            return map[value] ?: throw IllegalStateException("Unknown Hand Start Orientation value: $value")
        }
    }
}
