/*
 * Immutable Snapshot holding the country list.
 */
package com.melsaro.lib.domain.model

import com.melsaro.lib.core.repository.data.Snapshot
import com.melsaro.lib.domain.model.country.Country

/**
 * The list is empty by default; construction and copy() are limited to this module.
 */
@ConsistentCopyVisibility
data class CountrySnapshot internal constructor(
    val countries: List<Country> = emptyList(),
) : Snapshot
