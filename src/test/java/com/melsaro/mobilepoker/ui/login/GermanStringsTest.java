/*
 * Checks that every string name in the default strings.xml also appears in the German file, and
 * that with the "de" qualifier the app's resources return the German texts. strings parses each
 * XML file's string elements into a map from name to text in file order. It turns \' into ' and
 * removes surrounding double quotes.
 */
package com.melsaro.mobilepoker.ui.login;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import com.melsaro.mobilepoker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The language the stand-in offers besides English: res/values-de holds every string of the
 * default file, and the app reads those texts when the device language is German.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de")
public class GermanStringsTest {

    @Test
    public void everyStringHasItsGermanTextAndTheAppReadsIt() throws Exception {
        // The paths are relative to the working directory, so the test expects to run from the
        // module's directory.
        Map<String, String> english = strings("src/main/res/values/strings.xml");
        Map<String, String> german = strings("src/main/res/values-de/strings.xml");
        // A TreeSet keeps the missing names sorted, so a failure message lists them in order; what
        // is left after removeAll are the English names with no German entry.
        TreeSet<String> untranslated = new TreeSet<>(english.keySet());
        untranslated.removeAll(german.keySet());
        assertEquals("strings without their German text", new TreeSet<String>(), untranslated);

        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // The package comes from a known string, so each name can be resolved by getIdentifier.
        String appPackage = resources.getResourcePackageName(R.string.about);
        for (Map.Entry<String, String> string : german.entrySet()) {
            // An unknown name gives id 0, and then getString throws.
            int id = resources.getIdentifier(string.getKey(), "string", appPackage);
            // The string's name is the failure message, so a mismatch shows which entry differs.
            assertEquals(string.getKey(), string.getValue(), resources.getString(id));
        }
    }

    private static Map<String, String> strings(String path) throws Exception {
        // Only string elements are read; plurals and string-array entries are not compared.
        NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(path)).getElementsByTagName("string");
        Map<String, String> strings = new LinkedHashMap<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            Element string = (Element) nodes.item(i);
            // Only the \' escape is undone; for example Don\'t becomes Don't.
            String text = string.getTextContent().replace("\\'", "'");
            // A quoted value keeps its spaces; the quotes are not part of the text.
            strings.put(string.getAttribute("name"), text.matches("\".*\"") ? text.substring(1, text.length() - 1) : text);
        }
        return strings;
    }
}
