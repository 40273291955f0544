/*
 * Reads R.xml.config of the default resource package through XmlConfigParser and expects both
 * flags, Compose and cantobyte, to be off.
 */
package com.melsaro.mobilepoker.theme;

import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** R.xml.config of the standard build: neither the Compose UI nor the cantobyte skin. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XmlConfigParserTest {

    @Test
    public void standardBuildTurnsBothFlagsOff() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        XmlConfigParser parser = new XmlConfigParser();

        assertFalse(parser.isComposeEnabled(resources));
        assertFalse(parser.isCantobyteEnabled(resources));
    }
}
