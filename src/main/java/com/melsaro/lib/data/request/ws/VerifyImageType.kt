/*
 * Gives each verification image kind a fixed integer code for requests.
 */
package com.melsaro.lib.data.request.ws

    @Suppress("MagicNumber")
    enum class VerifyImageType(val value: Int) {
        IDENTIFICATION(1),
        ADDRESS_VERIFICATION(2),
        OTHER(3);

        companion object {
            private val map = entries.associateBy(VerifyImageType::value)
            /**
             * Looking up an unlisted code such as 4 throws IllegalStateException instead of
             * returning null.
             */
            fun fromValue(value: Int): VerifyImageType = map[value] ?: error("Unknown Verify Image Type value: $value")
        }
    }
