/*
 * Formats amounts stored as Long for display. Cash amounts are divided by the currency's
 * multiplier, given a fixed number of decimals, and decorated with a plus sign and a symbol.
 * Tournament amounts are printed as they are. formattedValue does the number work for both paths
 * and can shorten large values to a K, M or B suffix.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared

import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.table.common.TableLimit
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs

/**
 * Returns null when no currency has the id; the first match wins if ids repeat.
 */
fun List<Currency>.currency(id: Int): Currency? = firstOrNull { it.id == id }

fun Currency.stakeTitle(blind: Long, limit: TableLimit): String {
    // Fixed limit shows twice and four times the blind, so a blind of 50 gives 100/200; other
    // limits give 50/100.
    return if (limit == TableLimit.FixedLimit) {
        "${userFriendlyValue(blind * 2)}/${userFriendlyValue(blind * 4)}"
    } else {
        "${userFriendlyValue(blind)}/${userFriendlyValue(blind * 2)}"
    }
}

fun Currency.userFriendlyValue(
    value: Long,
    addPlus: Boolean = false,
    shorten: Boolean = true,
    isTournament: Boolean = false,
    withCurrencySymbol: Boolean = true,
) = userFriendlyValue(value.toDouble(), addPlus, shorten, isTournament, withCurrencySymbol)

// Returned as double
fun Currency.userFriendlyValueAsNumber(
    value: Long,
    isTournament: Boolean = false,
): Double {
    // Tournament values skip the multiplier, matching the tournament branch of userFriendlyValue.
    return if (isTournament)
        value.toDouble() else
        value.toDouble() / multiplier
}

fun Currency.userFriendlyValue(
    value: Double,
    addPlus: Boolean = false,
    shorten: Boolean = true,
    isTournament: Boolean = false,
    withCurrencySymbol: Boolean = true,
): String {
    if (isTournament) {
        // Tournament output gets no plus sign and no currency symbol, whatever the flags say.
        return formattedValue(input = value, shorten = shortenNumbers && shorten)
    } else {
        // Builds one zero per decimal, so numOfDecimal 2 gives "0.00" and 0 gives "#".
        val formatString =
            if (numOfDecimal > 0) {
                "0.${String(CharArray(numOfDecimal)).replace("\u0000", "0")}"
            } else {
                "#"
            }
        // Shortening happens only if both the currency's shortenNumbers and the caller's shorten
        // are true.
        var result = formattedValue(formatString, value / multiplier, shorten = shortenNumbers && shorten)


        // Zero and negative values get no plus sign.
        if (addPlus && value > 0)
            result = String.format(Locale.getDefault(), "%s%s", "+", result)

        return if (!hideSymbol && withCurrencySymbol) {
            if (addSymbolAfterValue)
                String.format(Locale.getDefault(), "%s%s", result, symbol)
            else
                String.format(Locale.getDefault(), "%s%s", symbol, result)
        } else {
            result
        }
    }
}

fun formattedValue(format: String = "#.#", input: Double, shorten: Boolean = false): String {
    // Values under 1000 in magnitude are never shortened, and grouping uses comma and dot whatever
    // the device locale is.
    return if (abs(input) < 1000 || !shorten) {
        DecimalFormatSymbols(Locale.US).run {
            groupingSeparator = ','
            decimalSeparator = '.'
            val decimalFormat = DecimalFormat(format, this)
            decimalFormat.groupingSize = 3
            decimalFormat.isGroupingUsed = true
            decimalFormat.format(input)
        }
    } else {

        val sign = input < 0
        // The fraction is dropped here, so shortening works on whole units only.
        val value = abs(input).toLong()
        val numberArray = arrayOf(
            1_000_000_000L, 1_000_000L, 1_000L
        )
        val characterArray = arrayOf(
            "B", "M", "K"
        )
        // Suffixes are tried from largest to smallest, and the first one that fits is used.
        for (i in numberArray.indices) {
            if (value < numberArray[i]) continue
            // Takes the single digit after the point by truncation, not rounding: 1,590,000 gives
            // 5, so the result is "1.5M". A zero digit is left out, so 2,000 gives "2K".
            val currentNumber = value % numberArray[i] / (numberArray[i] / 10)
            return (if (sign) "-" else "") +
                if (currentNumber == 0L) {
                    (value / numberArray[i]).toString()
                } else {
                    ((value / numberArray[i]).toString() + "." + currentNumber.toString())
                } +
                characterArray[i]
        }
        return ((if (sign) "-" else "") + value)
    }
}
