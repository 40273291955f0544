/*
 * Turns a colour resource XML into a map from each color element's name attribute to its text.
 * parse(filepath) reads the bytes through FileManager and hands them to parse(inputStream). That
 * method walks the document with a pull parser through readResources, readColors and readText. A
 * file that cannot be read gives an empty map, while malformed XML throws to the caller.
 */
package com.melsaro.mobilepoker.app_compose.repository.storage

import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream

class XmlColorsParser(private val fileManager: FileManager) {

    @Throws(XmlPullParserException::class, IOException::class)
    fun parse(filepath: String): HashMap<String, String> {
        // A null from readFile, such as for a missing file, becomes an empty map.
        val outStream = fileManager.readFile(filepath) ?: return HashMap()
        val inputStream = ByteArrayInputStream(outStream.toByteArray())

        return parse(inputStream)
    }

    @Throws(XmlPullParserException::class, IOException::class)
    fun parse(inputStream: InputStream): HashMap<String, String> {
        // use closes the stream after parsing, and also when an exception is thrown.
        inputStream.use {
            val parser: XmlPullParser = Xml.newPullParser()
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            parser.setInput(it, null)
            return readResources(parser)
        }
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun readResources(parser: XmlPullParser): HashMap<String, String> {
        // Scans to the first resources start tag; if an end tag comes first, the result is an
        // empty map.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            if (parser.name == RESOURCES_TAG) {
                return readColors(parser)
            }
        }

        return HashMap()
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun readColors(parser: XmlPullParser): HashMap<String, String> {
        val colors = HashMap<String, String>()

        // The loop ends at the first end tag it reaches itself; readText consumes each color's own
        // end tag, so for colour-only content this is the closing resources tag.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            if (parser.name == COLOR_TAG) {
                // For <color name="bg">#000</color> this stores bg to #000, and a repeated name
                // keeps the last value.
                colors[parser.getAttributeValue(null, COLOR_NAME_ATTR)] = readText(parser)
            }
        }

        return colors
    }

    @Throws(IOException::class, XmlPullParserException::class)
    private fun readText(parser: XmlPullParser): String {
        var result = ""
        // When there is text, nextTag moves onto the color's end tag; an empty element returns
        // END_TAG here and gives an empty string.
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.text
            parser.nextTag()
        }
        return result
    }

    companion object {
        private const val COLOR_NAME_ATTR = "name"
        private const val COLOR_TAG = "color"
        private const val RESOURCES_TAG = "resources"
    }
}
