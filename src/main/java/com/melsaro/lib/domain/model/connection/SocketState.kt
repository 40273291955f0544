/*
 * Models socket connectivity as two sealed states that only this module can construct.
 */
package com.melsaro.lib.domain.model.connection

sealed class SocketState {

    class Connected internal constructor() : SocketState()

    class Unavailable internal constructor() : SocketState()
}
