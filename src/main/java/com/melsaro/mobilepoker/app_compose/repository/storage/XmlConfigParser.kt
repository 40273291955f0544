package com.melsaro.mobilepoker.app_compose.repository.storage

import android.content.res.Resources
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.app.PokerLog
import org.xmlpull.v1.XmlPullParser

object XmlConfigParser {

    private const val CANTOBYTE_ENABLED_ID = 0
    private const val ID = "id"
    private const val VALUE = "value"

    fun isCantobyteEnabled(resources: Resources): Boolean {
        try {
            // Scans every start tag in the document until one carries the wanted id.
            resources.getXml(R.xml.config).use {
                var eventType = it.eventType

                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        // parsing by id field, that way we will know the exact tag we are handling
                        val idTag = it.getAttributeValue(null, ID)
                        if (idTag != null) {
                            // A non-numeric id throws here, and the method falls back to false.
                            val id = idTag.toInt()
                            if (id == CANTOBYTE_ENABLED_ID) {
                                // The first matching tag decides. Only "true" in any case gives
                                // true, and a missing value gives false.
                                return it.getAttributeValue(null, VALUE).toBoolean()
                            }
                        }
                    }
                    eventType = it.next()
                }
            }
        } catch (e: Exception) {
            PokerLog.e("XmlConfigParser", "Failed while parsing xml")
        }
        // default should be false in case of failure
        return false
    }
}
