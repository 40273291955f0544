/*
 * Announces a pot's winners with an animated banner over the table. Names are looked up by player
 * id from the table data. The hand description comes from the first winner's result, and the
 * winner names are drawn in the accent colour. resetState hides the banner and stops running table
 * animations.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerHandResultData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.HandType;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerUtil;
import com.melsaro.mobilepoker.util.TableAnimationUtil;

import java.util.List;

public class HandWonViewController extends StockViewController<Void>
{
    /**
     * Passed as the duration to the banner show and hide animation.
     */
    public static final int HAND_WON_ANIMATION_DURATION = 600;

    private FrameLayout handWonContainer;
    private PokerTextView handWonTextView;
    private ViewGroup tableContainer;

    @Override
    protected void initView()
    {
        handWonContainer = rootView.findViewById(R.id.handWonContainer);
        handWonTextView = handWonContainer.findViewById(R.id.informationTextView);
        tableContainer = (ViewGroup) rootView;
    }

    public void displayWinner(TableData tableData, PotData potData)
    {
        final Context context = handWonTextView.getContext();
        StringBuilder textToDisplay = new StringBuilder();
        PlayerData playerData;
        // Each name is followed by a space, and ids not found at the table are skipped. For
        // example, two found winners give "P1 P2 ".
        for (PlayerHandResultData p : potData.getWinnersResult())
        {
            playerData = tableData.getPlayer(p.getIdPlayer());
            if (playerData != null)
            {
                textToDisplay.append(playerData.getName()).append(" ");
            }
        }

        //The hand description is taken from the first winner result
        PlayerHandResultData handResult = potData.getWinnersResult().get(0);

        List<CardData> displayCards = handResult.getCardDataList();

        String textResult;
        // Without shown cards only the pot win is stated. Otherwise the type text follows, with a
        // "Hi: " or "Lo: " prefix in Hi/Lo games, for example "P1 won with a Lo: X".
        if (displayCards == null || displayCards.isEmpty())
        {
            textResult = textToDisplay + "won the pot";
        }
        else
        {
            HandType handType = HandType.getByValue(handResult.getHandResult());
            String typeText = PokerUtil.getHandTypeText(handType, displayCards, context);

            textResult = textToDisplay + "won with a ";

            if (tableData.getVariant().isHiLo())
            {
                textResult += handType == HandType.LO ? "Lo: " : "Hi: ";
            }

            textResult += typeText;
        }

        SpannableString formatText = new SpannableString(textResult);
        final int accentColor = context.getResources().getColor(R.color.accent);
        // The span covers the names and their trailing space; for example, "P1 P2 " colours the
        // first six characters.
        formatText.setSpan(new ForegroundColorSpan(accentColor), 0, textToDisplay.toString().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        setHandWinnerText(formatText);
    }

    private void setHandWinnerText(SpannableString text)
    {
        // The show animation starts before the text is set, so the new text appears in the
        // animating banner.
        animateHandWonVisibility(true);
        handWonTextView.setText(text);
    }

    public void animateHandWonVisibility(final boolean isGoingToShow)
    {
        TableAnimationUtil.animateInformation(isGoingToShow, handWonContainer, tableContainer, HAND_WON_ANIMATION_DURATION);
    }

    public void resetState()
    {
        AndroidUtil.hideView(handWonContainer);
        TableAnimationUtil.endAnimations(tableContainer);
    }
}
