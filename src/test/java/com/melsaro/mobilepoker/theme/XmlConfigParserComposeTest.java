/*
 * Reads R.xml.config through XmlConfigParser from the resources of the package this test runs
 * over. It expects that package to turn Compose on and the cantobyte flag off.
 */
package com.melsaro.mobilepoker.theme;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Runs over the compose resource package, where R.xml.config turns the Compose UI on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XmlConfigParserComposeTest {

    @Test
    public void composeBuildTurnsComposeOn() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        XmlConfigParser parser = new XmlConfigParser();

        assertTrue(parser.isComposeEnabled(resources));
        assertFalse(parser.isCantobyteEnabled(resources));
    }
}
