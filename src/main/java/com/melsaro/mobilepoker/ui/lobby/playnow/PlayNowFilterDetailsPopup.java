/*
 * Owns three popup windows, for player count, buy-in and game type, each showing a RecyclerView of
 * choices from its own adapter. The constructor builds all three at once. set*Data fills an
 * adapter with its options and current selection, and show* opens the matching window either as a
 * drop-down or at the end edge of an anchor. The class listens both to item clicks, which close
 * every window, and to window dismissal, which sends the three current selections as one
 * LocalPlayNowFiltersUpdateRequest through the UIMessageSender.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalPlayNowFiltersUpdateRequest;
import com.melsaro.mobilepoker.ui.common.recycler.OnItemClickListener;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.lobby.playnow.adapters.BuyInListAdapter;
import com.melsaro.mobilepoker.ui.lobby.playnow.adapters.GameTypeListAdapter;
import com.melsaro.mobilepoker.ui.lobby.playnow.adapters.NumberOfPlayersListAdapter;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.BuyIn;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.GameType;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.NumberOfPlayer;
import com.melsaro.mobilepoker.ui.stockUI.UIMessageSender;

import java.util.List;

public class PlayNowFilterDetailsPopup implements PopupWindow.OnDismissListener, OnItemClickListener {

    private final UIMessageSender uiMessageSender;
    private final int xOffset;
    private final int yOffset;

    private PopupWindow playersPopupWindow;
    private PopupWindow buyInPopupWindow;
    private PopupWindow gameTypePopupWindow;

    private NumberOfPlayersListAdapter playersAdapter;
    private BuyInListAdapter buyInAdapter;
    private GameTypeListAdapter gameTypeAdapter;

    public PlayNowFilterDetailsPopup(UIMessageSender uiMessageSender, Context context, int width, int height, int xOffset, int yOffset) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // The windows and adapters are built before the final fields are assigned. Nothing in that
        // chain reads uiMessageSender or the offsets, which are used only later, when a window is
        // shown or dismissed.
        createNumberOfPlayers(inflater, width, height);
        createBuyIn(inflater, width, height);
        createGameType(inflater, width, height);

        this.uiMessageSender = uiMessageSender;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    public void setPlayersData(List<NumberOfPlayer> possibleItems, NumberOfPlayer selectedItem) {
        playersAdapter.setData(possibleItems, selectedItem);
    }

    public void setBuyInData(List<BuyIn> possibleItems, BuyIn selectedItem) {
        buyInAdapter.setData(possibleItems, selectedItem);
    }

    public void setGameTypeData(List<GameType> possibleItems, GameType selectedItem) {
        gameTypeAdapter.setData(possibleItems, selectedItem);
    }

    @Override
    public void onDismiss() {
        LocalMessageRequest request = LocalPlayNowFiltersUpdateRequest.create(
                buyInAdapter.getSelectedItem(),
                gameTypeAdapter.getSelectedItem(),
                playersAdapter.getSelectedItem());
        uiMessageSender.sendLocalMessage(request);
    }

    public void showPossibleNumberOfPlayers(View parent, boolean asDropDown) {
        showPopup(playersPopupWindow, parent, asDropDown);
    }

    public void showBuyInValues(View parent, boolean asDropDown) {
        showPopup(buyInPopupWindow, parent, asDropDown);
    }

    public void showGameTypeValues(View parent, boolean asDropDown) {
        showPopup(gameTypePopupWindow, parent, asDropDown);
    }

    /**
     * In drop-down mode the window keeps the width and height given at construction, and the
     * offsets shift it from the anchor's lower-left corner. Otherwise the width is overwritten
     * with the anchor's width and the height with MATCH_PARENT, and this change stays for later
     * shows of the same window. For example, a 400 px wide anchor gives a 400 px wide, full-height
     * window placed at Gravity.END.
     */
    private void showPopup(PopupWindow popupWindow, View parent, boolean asDropDown) {
        if (asDropDown) {
            popupWindow.showAsDropDown(parent, xOffset, yOffset);
        } else {
            popupWindow.setWidth(parent.getWidth());
            popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            popupWindow.showAtLocation(parent, Gravity.END, xOffset, yOffset);
        }
    }

    private void createNumberOfPlayers(LayoutInflater inflater, int width, int height) {
        createNumberOfPlayersAdapter();
        View popupView = setUpViews(inflater, playersAdapter);
        createNumberOfPlayersPopup(popupView, width, height);
    }

    private void createBuyIn(LayoutInflater inflater, int width, int height) {
        createBuyInAdapter();
        View popupView = setUpViews(inflater, buyInAdapter);
        createBuyInPopup(popupView, width, height);
    }

    private void createGameType(LayoutInflater inflater, int width, int height) {
        createGameTypeAdapter();
        View popupView = setUpViews(inflater, gameTypeAdapter);
        createGameTypePopup(popupView, width, height);
    }

    private View setUpViews(LayoutInflater inflater, RecyclerAdapter<?> adapter) {
        // Inflated with a null root, so the layout's root layout params are not applied and the
        // window size governs it instead; each window gets its own separately inflated copy.
        View popupView = inflater.inflate(R.layout.play_now_popup, null);
        // The close button dismisses all three windows; it reads the fields at click time, after
        // the constructor has created every window.
        popupView.findViewById(R.id.play_now_popup_close).setOnClickListener(view -> {
            buyInPopupWindow.dismiss();
            playersPopupWindow.dismiss();
            gameTypePopupWindow.dismiss();
        });
        RecyclerView recyclerView = popupView.findViewById(R.id.play_now_popup_recyclerview);
        recyclerView.setAdapter(adapter);
        return popupView;
    }


    private void createNumberOfPlayersPopup(View popupView, int width, int height) {
        // The window is focusable and outside-touchable, and its dismissal, however triggered,
        // calls onDismiss on this object.
        playersPopupWindow = new PopupWindow(popupView, width, height, true);
        playersPopupWindow.setOutsideTouchable(true);
        playersPopupWindow.setBackgroundDrawable(null);
        playersPopupWindow.setOnDismissListener(this);

    }

    /**
     * Configured like the player-count window, so its dismissal also reaches onDismiss.
     */
    private void createBuyInPopup(View popupView, int width, int height) {
        buyInPopupWindow = new PopupWindow(popupView, width, height, true);
        buyInPopupWindow.setOutsideTouchable(true);
        buyInPopupWindow.setBackgroundDrawable(null);
        buyInPopupWindow.setOnDismissListener(this);

    }

    private void createGameTypePopup(View popupView, int width, int height) {
        gameTypePopupWindow = new PopupWindow(popupView, width, height, true);
        gameTypePopupWindow.setOutsideTouchable(true);
        gameTypePopupWindow.setBackgroundDrawable(null);
        gameTypePopupWindow.setOnDismissListener(this);
    }

    private void createNumberOfPlayersAdapter() {
        NumberOfPlayersItemHolderFactory holderFactory = new NumberOfPlayersItemHolderFactory();
        // The lambda reads playersAdapter when a row is bound, not when the lambda is created, so
        // the field can be assigned two lines later.
        RecyclerViewBinder<NumberOfPlayer> numberOfPlayerItemBinder = new RecyclerViewBinder<>(
                (holder, item, position) -> playersAdapter.onBindNumberOfPlayersItem((NumberOfPlayersItemHolderFactory.ItemViewHolder) holder, item, position));
        playersAdapter = new NumberOfPlayersListAdapter(holderFactory, numberOfPlayerItemBinder);
        // Item clicks come back to onClick here, which closes every window.
        playersAdapter.setOnClickListener(this);
    }

    private void createBuyInAdapter() {

        BuyInItemHolderFactory holderFactory = new BuyInItemHolderFactory();
        RecyclerViewBinder<BuyIn> buyInItemBinder = new RecyclerViewBinder<>(
                (holder, item, position) -> buyInAdapter.onBindBuyInItem((BuyInItemHolderFactory.ItemViewHolder) holder, item, position));
        buyInAdapter = new BuyInListAdapter(holderFactory, buyInItemBinder);
        buyInAdapter.setOnClickListener(this);
    }

    private void createGameTypeAdapter() {

        GameTypeItemHolderFactory holderFactory = new GameTypeItemHolderFactory();
        RecyclerViewBinder<GameType> gameTypeItemBinder = new RecyclerViewBinder<>(
                (holder, item, position) -> gameTypeAdapter.onBindGameTypeItem((GameTypeItemHolderFactory.ItemViewHolder) holder, item, position));
        gameTypeAdapter = new GameTypeListAdapter(holderFactory, gameTypeItemBinder);
        gameTypeAdapter.setOnClickListener(this);
    }

    @Override
    public void onClick() {
        buyInPopupWindow.dismiss();
        playersPopupWindow.dismiss();
        gameTypePopupWindow.dismiss();
    }
}
