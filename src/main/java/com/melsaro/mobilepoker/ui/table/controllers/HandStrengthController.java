/*
 * Shows one or two hand strength labels. The second label is used for the low hand in Hi/Lo games
 * or a second hand otherwise. Both texts are cached, because the first label's prefix depends on
 * whether a second text exists. For that reason secondCardsChanged also rewrites the first label.
 * reset clears the cache so the next hand starts without prefixes.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.text.TextUtils;
import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStrengthData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.HandType;
import com.melsaro.mobilepoker.ui.lobby.filters.Variant;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.ArrayList;
import java.util.List;

public class HandStrengthController extends StockViewController<Void>
{
    private PokerTextView primaryHandStrengthTextView;
    private PokerTextView secondaryHandStrengthTextView;
    private String primaryHandText;
    private String secondaryHandText;

    @Override
    protected void initView()
    {
        primaryHandStrengthTextView = rootView.findViewById(R.id.handStrength);
        secondaryHandStrengthTextView = rootView.findViewById(R.id.secondHandStrength);
    }

    /**
     * Visibility follows the raw strength text, while the shown text may carry a prefix. With no
     * cards the type is HIDDEN and the card list is empty.
     */
    public void cardsChanged(HandStrengthData handStrengthData, Variant variant)
    {
        HandType handType = getHandType(handStrengthData);

        String firstHandStrength = PokerUtil.getHandTypeText(handType, getCards(handStrengthData), context);

        this.primaryHandText = firstHandStrength;
        primaryHandStrengthTextView.setVisibility(TextUtils.isEmpty(firstHandStrength) ? View.GONE : View.VISIBLE);

        // Uses the cached second text, so if it arrives later, secondCardsChanged refreshes this
        // label with the right prefix.
        primaryHandStrengthTextView.setText(getPrimaryText(variant.isHiLo(), !TextUtils.isEmpty(secondaryHandText), primaryHandText));
    }

    public void secondCardsChanged(HandStrengthData handStrengthData, Variant variant)
    {
        HandType handType = getHandType(handStrengthData);

        String secondHandStrength = PokerUtil.getHandTypeText(handType, getCards(handStrengthData), context);
        this.secondaryHandText = secondHandStrength;
        secondaryHandStrengthTextView.setVisibility(TextUtils.isEmpty(secondHandStrength) ? View.GONE : View.VISIBLE);

        secondaryHandStrengthTextView.setText(getSecondaryText(variant.isHiLo(), secondaryHandText));

        primaryHandStrengthTextView.setText(getPrimaryText(variant.isHiLo(), !TextUtils.isEmpty(secondaryHandText), primaryHandText));
    }

    private List<CardData> getCards(HandStrengthData handStrengthData)
    {
        if (handStrengthData != null && handStrengthData.getCards() != null && !handStrengthData.getCards().isEmpty())
        {
            return handStrengthData.getCards();
        }
        return new ArrayList<>();
    }

    /**
     * HIDDEN is returned whenever the data or its card list is null or empty, matching the empty
     * list from getCards.
     */
    private HandType getHandType(HandStrengthData handStrengthData)
    {
        if (handStrengthData != null && handStrengthData.getCards() != null && !handStrengthData.getCards().isEmpty())
        {
            return HandType.getByValue(handStrengthData.getValue());
        }
        return HandType.HIDDEN;
    }

    private String getSecondaryText(boolean isHiLo, String secondHandStrength)
    {
        if (isHiLo)
        {
            return "Lo: " + secondHandStrength;
        }
        else
        {
            return "HS2: " + secondHandStrength;
        }
    }

    /**
     * Hi/Lo always wins; otherwise "HS1: " appears only beside a second hand. For example,
     * strength X gives "Hi: X" in Hi/Lo, "HS1: X" with a second hand, and plain X alone.
     */
    private String getPrimaryText(boolean isHiLo, boolean hasSecondHand, String firstHandStrength)
    {
        if (isHiLo)
        {
            return "Hi: " + firstHandStrength;
        }
        if (hasSecondHand)
        {
            return "HS1: " + firstHandStrength;
        }
        return firstHandStrength;
    }

    public void reset()
    {
        AndroidUtil.hideView(primaryHandStrengthTextView);
        AndroidUtil.hideView(secondaryHandStrengthTextView);
        primaryHandText = null;
        secondaryHandText = null;
    }
}
