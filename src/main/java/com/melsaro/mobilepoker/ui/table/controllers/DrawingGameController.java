/*
 * Shows the player's own cards in a popup above the first seat, lets the player mark cards to
 * discard, and names the current betting or drawing round. The six card slots are collected in
 * initView, so initView must run before anything else here. The list order defines slot numbers.
 * Taps on a slot toggle its discard mark, and each change is reported as local messages with the
 * slot and the new total. discardSelectedCards then sends the marked slot numbers to the server,
 * and resetMyCards clears everything and hides the popup.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalCardSelectedRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalDiscardCountRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.ReplaceCardsRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.GameStatus;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.stockUI.UIMessageSender;
import com.melsaro.mobilepoker.ui.table.customViews.CardView;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.ArrayList;
import java.util.List;

public class DrawingGameController extends StockViewController<Void>
{
    /**
     * Six card slots in popup order; a slot's list index is the position sent in selection and
     * discard messages, so the add order in initView defines the numbering.
     */
    private final List<CardView> myCards = new ArrayList<>();

    private PopupWindow cardsPopupWindow;
    private View popupCardView;
    private View popupAnchor;
    private PokerTextView roundNameTextView;

    private int countSelectedCards()
    {
        int count = 0;
        for (CardView cardView : myCards)
        {
            if (cardView.isSelectedForDiscard())
            {
                count++;
            }
        }
        return count;
    }

    @Override
    protected void initView()
    {
        roundNameTextView = rootView.findViewById(R.id.roundNameTextView);

        // The popup is positioned relative to this view, the player background inside the first
        // seat view, in toggleMyCards.
        popupAnchor = rootView.findViewById(R.id.tablePlayerView1).findViewById(R.id.player_background);
        cardsPopupWindow = new PopupWindow(LayoutInflater.from(context).inflate(R.layout.my_cards_layout, null), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cardsPopupWindow.setOutsideTouchable(true);

        popupCardView = cardsPopupWindow.getContentView();

        // Clearing first keeps a repeated initView from doubling the slot list and shifting the
        // slot numbers.
        myCards.clear();
        myCards.add(popupCardView.findViewById(R.id.myCard1));
        myCards.add(popupCardView.findViewById(R.id.myCard2));
        myCards.add(popupCardView.findViewById(R.id.myCard3));
        myCards.add(popupCardView.findViewById(R.id.myCard4));
        myCards.add(popupCardView.findViewById(R.id.myCard5));
        myCards.add(popupCardView.findViewById(R.id.myCard6));

        setMyCardsListener();
    }

    /**
     * Hides and resets every slot, then shows one slot per card in order; for example, three cards
     * fill slots 0 to 2 and leave 3 to 5 hidden. A null list, or one longer than the six slots,
     * leaves all slots hidden. The current discard count is always reported afterwards.
     */
    public void setMyCards(List<CardData> datas, CardConfig config)
    {
        resetCardsInternal();
        if (datas != null && datas.size() <= myCards.size())
        {
            for (int i = 0; i < datas.size(); i++)
            {
                CardData data = datas.get(i);
                CardView cardView = myCards.get(i);
                AndroidUtil.showView(cardView);
                cardView.setCardDrawable("card_player_type", data, config, false, true);
            }
        }

        // The count is reported even when no card was drawn, so listeners get a value after every
        // refresh.
        int selectedCards = countSelectedCards();
        uiMessageSender.sendLocalMessage(LocalDiscardCountRequest.create(selectedCards));
    }

    /**
     * Does nothing when the player has no cards or may not replace them. Otherwise the cards are
     * refreshed before the open check, so a tap that closes the popup also redraws the slots and
     * re-sends the discard count.
     */
    public void toggleMyCards(PlayerData playerData, CardConfig config)
    {
        if (playerData.getCardDatas() == null || playerData.getCardDatas().isEmpty() || !playerData.shouldAllowReplaceCards())
        {
            return;
        }

        setMyCards(playerData.getCardDatas(), config);

        if (cardsPopupWindow.isShowing())
        {
            cardsPopupWindow.dismiss();
            return;
        }

        //We need to measure the view to make sure we have the correct values
        popupCardView.measure(0, 0);

        // Shifting left by half the width difference centres the popup over the anchor, and
        // shifting up by both heights moves it from below the anchor to above it. For example, a
        // popup 600 wide and 300 high over an anchor 200 wide and 100 high gives offsets -200 and
        // -400.
        int xOffsetOfAnchor = (popupCardView.getMeasuredWidth() - popupAnchor.getMeasuredWidth()) / 2;
        int yOffsetOfAnchor = popupCardView.getMeasuredHeight() + popupAnchor.getMeasuredHeight();

        cardsPopupWindow.showAsDropDown(popupAnchor, -xOffsetOfAnchor, -yOffsetOfAnchor, Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Reports a count of zero through the given sender before clearing the slots, then closes the
     * popup.
     */
    public void resetMyCards(final UIMessageSender uiMessageSender)
    {
        uiMessageSender.sendLocalMessage(LocalDiscardCountRequest.create(0));
        resetCardsInternal();
        cardsPopupWindow.dismiss();
    }

    private void resetCardsInternal()
    {
        for (CardView cardView : myCards)
        {
            cardView.resetData();
            AndroidUtil.hideView(cardView);
        }
    }

    private void setMyCardsListener()
    {
        for (CardView cardView : myCards)
        {
            // Each tap flips the slot's discard mark, sends that slot's position with its new
            // state, and then sends the recounted total. For example, marking slots 1 and 4 gives
            // a total of 2.
            cardView.setOnClickListener(v ->
            {
                if (!(v instanceof CardView))
                {
                    return;
                }

                CardView currentCardView = (CardView) v;

                currentCardView.selectDeselectCard();

                // Slot position comes from the list rather than the view, so it matches the
                // indices used by discardSelectedCards.
                int cardPosition = myCards.indexOf(currentCardView);
                if (cardPosition != -1)
                {
                    uiMessageSender.sendLocalMessage(LocalCardSelectedRequest.create(cardPosition, currentCardView.isSelectedForDiscard()));
                }
                int selectedCard = countSelectedCards();
                uiMessageSender.sendLocalMessage(LocalDiscardCountRequest.create(selectedCard));
            });
        }
    }

    /**
     * Shows the round name only for variants with draw rounds and only for the three drawing and
     * four betting statuses mapped below.
     */
    public void updateRoundNameAndVisibility(TableData tableData)
    {
        boolean hasDrawRounds = tableData.getVariant().hasDrawRounds();
        if (hasDrawRounds)
        {
            final Context context = roundNameTextView.getContext();
            final String roundName;
            GameStatus gameStatus = GameStatus.getByValue(tableData.getTableInformation().getStatus());
            if (gameStatus != null)
            {
                switch (gameStatus)
                {
                    case TRIPLE_DRAW_BETTING_ROUND_1:
                        roundName = context.getString(R.string.triple_draw_betting_round_1);
                        break;
                    case TRIPLE_DRAW_BETTING_ROUND_2:
                        roundName = context.getString(R.string.triple_draw_betting_round_2);
                        break;
                    case TRIPLE_DRAW_BETTING_ROUND_3:
                        roundName = context.getString(R.string.triple_draw_betting_round_3);
                        break;
                    case TRIPLE_DRAW_BETTING_ROUND_4:
                        roundName = context.getString(R.string.triple_draw_betting_round_4);
                        break;
                    case REPLACE_CARDS_1:
                        roundName = context.getString(R.string.triple_draw_drawing_round_1);
                        break;
                    case REPLACE_CARDS_2:
                        roundName = context.getString(R.string.triple_draw_drawing_round_2);
                        break;
                    case REPLACE_CARDS_3:
                        roundName = context.getString(R.string.triple_draw_drawing_round_3);
                        break;
                    default:
                        roundName = null;
                        break;
                }
            }
            else
            {
                roundName = null;
            }
            // A null name from an unknown or unmapped status hides the label instead of showing a
            // stale round.
            if (!TextUtils.isEmpty(roundName))
            {
                AndroidUtil.showView(roundNameTextView);
                roundNameTextView.setText(roundName);
            }
            else
            {
                roundNameTextView.setVisibility(View.GONE);
            }
        }
        else
        {
            roundNameTextView.setVisibility(View.GONE);
        }
    }

    /**
     * When replaceNone is set, an empty card list is sent whatever is selected. Otherwise
     * zero-based slot indices are sent joined by commas. For example, slots 0 and 3 give "0,3",
     * and no selection gives "".
     */
    public void discardSelectedCards(final UIMessageSender uiMessageSender, final int tableId, final int handNumber, boolean replaceNone)
    {
        StringBuilder crossedCards = new StringBuilder();

        if (replaceNone)
        {
            uiMessageSender.sendMessage(ReplaceCardsRequest.create(tableId, handNumber, crossedCards.toString()));
            return;
        }

        for (int i = 0; i < myCards.size(); i++)
        {
            if (myCards.get(i).isSelectedForDiscard())
            {
                // Each marked slot appends its index and a comma. For example, slots 1 and 4 build
                // "1,4,", and the trailing comma is trimmed below.
                crossedCards.append(i).append(",");
            }
        }

        //Drop the trailing separator, if any card was selected
        StringBuilder parameters = new StringBuilder(crossedCards.length() > 0 ? crossedCards.substring(0, crossedCards.length() - 1) : "");
        uiMessageSender.sendMessage(ReplaceCardsRequest.create(tableId, handNumber, parameters.toString()));
    }
}
