package com.melsaro.lib.communication.retrofit.player.sessions.hand

/**
 * Describes a field of a hand session: the kind of value it holds and what it means.
 */
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class CrownDescription(val name: String, val description: String)
