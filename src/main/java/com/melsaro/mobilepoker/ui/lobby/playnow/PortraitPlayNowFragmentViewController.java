/*
 * Portrait form of the Play Now controller: it sizes the filter popup from the root view's width
 * and opens every option list at one shared anchor view.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow;

import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import com.melsaro.mobilepoker.R;

class PortraitPlayNowFragmentViewController extends PlayNowFragmentViewController {

    private View container;

    @Override
    protected void initView() {
        super.initView();
        container = rootView.findViewById(R.id.play_now_anchor);
        // Example: 16 dp gutters give a 32 dp margin, which is 64 px at density 2. A 1080 px-wide
        // root then gives a 952 px popup with a 32 px offset on both axes.
        int gutters = 16;
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gutters * 2, resources.getDisplayMetrics());
        int width = rootView.getMeasuredWidth() - margin * 2;
        int offset = margin / 2;
        playNowFilterDetailsPopup = new PlayNowFilterDetailsPopup(uiMessageSender, context, width, WindowManager.LayoutParams.WRAP_CONTENT, offset, offset);
    }

    @Override
    protected void onGameTypeCardClick(View view) {
        // All three lists open at the same anchor view, not at the card that was tapped.
        playNowFilterDetailsPopup.showGameTypeValues(container, true);
    }

    @Override
    protected void onBuyInCardClick(View view) {
        playNowFilterDetailsPopup.showBuyInValues(container, true);
    }

    @Override
    protected void onNumOfPlayersClickClick(View view) {
        playNowFilterDetailsPopup.showPossibleNumberOfPlayers(container, true);
    }
}
