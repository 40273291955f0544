/*
 * Maps a yes or no answer to an integer code: 0 for NO and 1 for YES.
 */
package com.melsaro.lib.data.request.ws

enum class YesNoResponse(val value: Int) {
    NO(0), YES(1);
}
