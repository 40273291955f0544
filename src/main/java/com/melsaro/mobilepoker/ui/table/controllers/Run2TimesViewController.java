/*
 * Shows the run-it-twice label for the table: a forced run always shows a green forced label;
 * otherwise the label appears only when current is true, using the given state or, when that is
 * NOT_SET, the globally stored preference.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.graphics.Color;
import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.Run2TimesState;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class Run2TimesViewController extends StockViewController<Void> {

    private PokerTextView run2Times;

    @Override
    protected void initView() {
        run2Times = rootView.findViewById(R.id.run2timeState);
    }

    public void updateState(Run2TimesState run2TimesState, boolean current, boolean forced) {
        if (forced) {
            run2Times.setText(run2Times.getContext().getString(R.string.run2time_label_forced));
            run2Times.setTextColor(Color.GREEN);
            run2Times.setVisibility(View.VISIBLE);
        } else if (current) {
            Run2TimesState globalState = lobbySettingsPreferenceStorage.getR2tGlobalState();
            // NOT_SET falls back to the global preference; for example NOT_SET with a global ASK
            // shows the ask label in green, while OFF shows the plain label in gray.
            Run2TimesState state = run2TimesState == Run2TimesState.NOT_SET ?
                    globalState :
                    run2TimesState;

            int color = state == Run2TimesState.OFF ? Color.GRAY : Color.GREEN;
            int textId = state == Run2TimesState.ASK ?
                    R.string.run2time_label_ask :
                    R.string.run2time_label;

            run2Times.setText(run2Times.getResources().getString(textId));
            run2Times.setTextColor(color);
            run2Times.setVisibility(View.VISIBLE);
        } else {
            // Neither forced nor current: the label is hidden.
            run2Times.setVisibility(View.GONE);
        }
    }
}
