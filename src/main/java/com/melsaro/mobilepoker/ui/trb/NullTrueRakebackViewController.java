/*
 * A do-nothing TrueRakebackViewController: init, initView, updateThemeList and
 * updateTrbThemeSummary are all overridden with empty bodies. Callers can therefore hold this
 * placeholder and call it freely until a real controller replaces it.
 */
package com.melsaro.mobilepoker.ui.trb;

import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.themes.TrbTheme;
import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.themesummary.TrbThemeSummaryResponse;

import java.util.List;

public class NullTrueRakebackViewController extends TrueRakebackViewController {
    @Override
    public void init(String token, boolean isCantobyte) {

    }

    /**
     * The empty body means no views are looked up or touched.
     */
    @Override
    protected void initView() {

    }

    @Override
    public void updateThemeList(List<TrbTheme> themes) {

    }

    @Override
    public void updateTrbThemeSummary(TrbThemeSummaryResponse trbThemeSummary) {

    }
}
