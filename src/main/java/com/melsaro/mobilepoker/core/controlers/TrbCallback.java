/*
 * Callback contract that delivers Trb theme lists and a single Trb theme summary response to the
 * UI.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.themes.TrbTheme;
import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.themesummary.TrbThemeSummaryResponse;

import java.util.List;

public interface TrbCallback extends Callback {
    void onTrbThemes(List<TrbTheme> trbThemes);

    void onTrbThemeSummary(TrbThemeSummaryResponse trbThemeSummaryResponse);
}
