package com.melsaro.mobilepoker.core.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.util.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * LauncherActivity skips the settings requests, and AppReadyToLaunchController lets the launch go
 * on, only when PokerData is ready: a currency from the server that the settings also name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppReadyToLaunchTest {

    private final PokerDataImpl pokerData = new PokerDataImpl();

    @Test
    public void readyOnlyOnceACurrencyNamedInTheSettingsIsKnown() {
        assertFalse(pokerData.isAppReadyToLaunch());

        pokerData.setSettings(settings("USD,EUR"));
        pokerData.setCurrencies(List.of(currency(2, "GBP")));
        assertFalse(pokerData.isAppReadyToLaunch());

        pokerData.setCurrencies(List.of(currency(1, "EUR")));
        assertTrue(pokerData.isAppReadyToLaunch());
    }

    @Test
    public void currenciesBeforeSettingsAreNotEnough() {
        pokerData.setCurrencies(List.of(currency(1, "USD")));
        assertTrue(pokerData.hasData());
        assertFalse(pokerData.isAppReadyToLaunch());

        pokerData.setSettings(settings("USD"));
        assertTrue(pokerData.isAppReadyToLaunch());

        // Closing the service drops the data, so the next start asks for the settings again.
        pokerData.dropData();
        assertFalse(pokerData.isAppReadyToLaunch());
    }

    private static SettingsData settings(String currencies) {
        return JsonUtil.fromJson("{\"Currencies\":\"" + currencies + "\",\"RakebackLevelStructures\":\"[]\"}", SettingsData.class);
    }

    private static CurrencyData currency(int id, String code) {
        return JsonUtil.fromJson("{\"Id\":" + id + ",\"Code\":\"" + code + "\",\"IsVisibleToClient\":true}", CurrencyData.class);
    }
}
