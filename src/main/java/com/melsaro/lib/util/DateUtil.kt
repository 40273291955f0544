package com.melsaro.lib.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The server's date formats, tried in this order; all are read as GMT and 'Z' is a literal.
 * DateFormat.parse ignores trailing text, so the forms with more fields come first.
 */
private val SERVER_DATE_FORMATS = listOf(
    "yyyy-MM-dd'T'HH:mm:ss'Z'",
    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
    "yyyy-MM-dd'T'HH:mm:ss",
    "MM/dd/yyyy hh:mm:ss a",
)

/**
 * Returns the first format that parses this string, or null if none does.
 */
fun String.parseDate(): Date? {
    for (pattern in SERVER_DATE_FORMATS) {
        val format = SimpleDateFormat(pattern, Locale.US)
        format.timeZone = TimeZone.getTimeZone("GMT")
        try {
            return format.parse(this)
        } catch (ignored: ParseException) {
        }
    }
    return null
}
