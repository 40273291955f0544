/*
 * Landscape variant of the play-now controller that opens each filter list as a side panel beside
 * one container instead of as a drop-down.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow;

import android.view.View;
import android.view.WindowManager;

import com.melsaro.mobilepoker.R;

class LandscapePlayNowFragmentViewController extends PlayNowFragmentViewController {
    private View playNowPlayerNumberContainer;

    @Override
    protected void initView() {
        super.initView();
        playNowPlayerNumberContainer = rootView.findViewById(R.id.play_now_players_popup_container);
        // Assigned after super.initView, so this popup is the one in use afterwards. Offsets are
        // zero and the click handlers pass asDropDown false, so showPopup sizes each panel to the
        // container's width at full height and places it at the END edge.
        playNowFilterDetailsPopup = new PlayNowFilterDetailsPopup(
                uiMessageSender,
                context,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT,
                0, 0);
    }

    @Override
    protected void onGameTypeCardClick(View view) {
        playNowFilterDetailsPopup.showGameTypeValues(playNowPlayerNumberContainer, false);
    }

    @Override
    protected void onBuyInCardClick(View view) {
        playNowFilterDetailsPopup.showBuyInValues(playNowPlayerNumberContainer, false);
    }

    @Override
    protected void onNumOfPlayersClickClick(View view) {
        playNowFilterDetailsPopup.showPossibleNumberOfPlayers(playNowPlayerNumberContainer, false);
    }
}
