/*
 * Parses an Android-style colors XML into a map from each color element's name attribute to that
 * element's text. The path-based parse loads the whole file into memory through FileManager and
 * passes the bytes as a stream to the stream-based parse. That method builds a pull parser with
 * namespaces off, finds the resources element and collects its color children. For example, a
 * resources element holding a color named bg with text #FF0000 yields the entry bg -> #FF0000.
 */
package com.melsaro.mobilepoker.theme;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlColorsParser {

    private static final String RESOURCES_TAG = "resources";
    private static final String COLOR_TAG = "color";
    private static final String COLOR_NAME_ATTR = "name";

    private final FileManager fileManager;

    public XmlColorsParser(FileManager fileManager) {
        this.fileManager = fileManager;
    }

    public HashMap<String, String> parse(String filePath) throws XmlPullParserException, IOException {
        ByteArrayOutputStream outputStream = fileManager.readFile(filePath);
        // If readFile cannot supply the file, the result is an empty map, not an exception.
        if (outputStream == null) {
            return new HashMap<>();
        }

        ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());

        return parse(inputStream);
    }

    /**
     * The stream is closed whether parsing returns or throws, so callers cannot reuse it
     * afterwards.
     */
    public HashMap<String, String> parse(InputStream inputStream) throws XmlPullParserException, IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(inputStream, null);

            return readResources(parser);

        } finally {
            inputStream.close();
        }
    }

    /**
     * Walks events until the first END_TAG. A resources start tag hands the parser to readColors;
     * reaching an end tag before one gives an empty map.
     */
    private HashMap<String, String> readResources(XmlPullParser parser) throws XmlPullParserException, IOException {
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_TAG) {
                if (eventType == XmlPullParser.START_TAG && parser.getName().equals(RESOURCES_TAG)) {
                    return readColors(parser);
                }
            eventType = parser.next();
        }

        return new HashMap<>();
    }

    /**
     * Starts on the resources start tag and stops at the next END_TAG this loop sees. readText
     * leaves the parser on each color's end tag, so the following next() steps past it. A repeated
     * name keeps the last value, and a missing name attribute becomes a null key.
     */
    private HashMap<String, String> readColors(XmlPullParser parser) throws XmlPullParserException, IOException {
        HashMap<String, String> colorXMLList = new HashMap<>();

        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_TAG) {
            if (eventType == XmlPullParser.START_TAG && parser.getName().equals(COLOR_TAG)) {
                String name = parser.getAttributeValue(null, COLOR_NAME_ATTR);
                String color = readText(parser);

                colorXMLList.put(name, color);
            }

            eventType = parser.next();
        }

        return colorXMLList;
    }

    /**
     * A color with no text returns "" and leaves the parser on its end tag. Otherwise nextTag
     * moves from the text to the closing tag.
     */
    private String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
        String result = "";

        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.getText();
            parser.nextTag();
        }

        return result;
    }
}
