/*
 * Forwards Trb theme lists and theme summary responses to the callbacks as received, without
 * touching shared data; each handler maps to the callback method of the same kind.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.themes.TrbTheme;
import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.themesummary.TrbThemeSummaryResponse;

import java.util.List;

public class TrbController extends DefaultController<TrbCallback> {

    @Override
    protected void handleTrbThemes(List<TrbTheme> trbThemeList) {
        dispatchData(callback -> callback.onTrbThemes(trbThemeList));
    }

    @Override
    protected void handleTrbThemeSummary(TrbThemeSummaryResponse tbrThemeSummary) {
        dispatchData(callback -> callback.onTrbThemeSummary(tbrThemeSummary));
    }
}
