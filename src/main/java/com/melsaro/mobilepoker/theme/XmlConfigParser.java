/*
 * Reads boolean feature flags from the bundled config XML resource. Each query opens the resource
 * afresh and walks every start tag. On the first tag whose id attribute parses to the wanted
 * number, it returns that tag's value attribute as a boolean. Any failure is logged and treated as
 * disabled, and the parser is closed in every case.
 */
package com.melsaro.mobilepoker.theme;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.util.PokerLog;

public class XmlConfigParser {

    /**
     * Attribute names looked up, without a namespace, on every start tag.
     */
    private static final String ID = "id";
    private static final String VALUE = "value";

    /**
     * Numbers matched against the id attribute: a tag with id 0 drives the cantobyte flag and a
     * tag with id 1 drives the compose flag.
     */
    private static final int CANTOBYTE_ENABLED_ID = 0;
    private static final int COMPOSE_ENABLED_ID = 1;

    /**
     * Tags without an id are skipped. An id that is not an integer throws NumberFormatException,
     * which the catch turns into false. Boolean.parseBoolean gives true only for "true" in any
     * letter case, so a missing value attribute or "yes" reads as false.
     */
    public boolean isCantobyteEnabled(Resources resources) {
        XmlResourceParser parser = null;
        try {
            parser = resources.getXml(R.xml.config);

            int eventType = parser.getEventType();

            while (eventType != XmlResourceParser.END_DOCUMENT) {
                if (eventType == XmlResourceParser.START_TAG) {
                    String idValue = parser.getAttributeValue(null, ID);

                    if (idValue != null) {
                        int id = Integer.parseInt(idValue);
                        if (CANTOBYTE_ENABLED_ID == id) {
                            String valueValue = parser.getAttributeValue(null, VALUE);

                            return Boolean.parseBoolean(valueValue);
                        }
                    }
                }

                eventType = parser.next();
            }
        } catch (Exception e) {
            PokerLog.e("XmlConfigParser", "Failed while parsing xml");
        } finally {
            if (parser != null) {
                parser.close();
            }
        }

        // Reached when no tag carries id 0 or when parsing failed.
        return false;
    }

    /**
     * Same scan as isCantobyteEnabled, matching id 1 instead.
     */
    public boolean isComposeEnabled(Resources resources) {
        XmlResourceParser parser = null;
        try {
            parser = resources.getXml(R.xml.config);

            int eventType = parser.getEventType();

            while (eventType != XmlResourceParser.END_DOCUMENT) {
                if (eventType == XmlResourceParser.START_TAG) {
                    String idValue = parser.getAttributeValue(null, ID);

                    if (idValue != null) {
                        int id = Integer.parseInt(idValue);
                        if (COMPOSE_ENABLED_ID == id) {
                            String valueValue = parser.getAttributeValue(null, VALUE);

                            return Boolean.parseBoolean(valueValue);
                        }
                    }
                }

                eventType = parser.next();
            }
        } catch (Exception e) {
            PokerLog.e("XmlConfigParser", "Failed while parsing xml");
        } finally {
            if (parser != null) {
                parser.close();
            }
        }

        return false;
    }
}
