/*
 * Contract whose single method answers whether the implementer is a tournament.
 */
package com.melsaro.lib.domain.model.common

interface Summary {
    fun isTournament(): Boolean
}
