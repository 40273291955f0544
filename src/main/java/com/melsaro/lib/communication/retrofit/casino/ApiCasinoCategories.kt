/*
 * Models a response body listing casino categories.
 */
package com.melsaro.lib.communication.retrofit.casino

import com.melsaro.lib.communication.retrofit.ResponseData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent "categories" field yields a null list, not an empty one.
 */
@Serializable
data class ApiCasinoCategories(
    @SerialName("categories")
    val casinoCategoryList: List<ApiCasinoCategory>? = null
) : ResponseData
