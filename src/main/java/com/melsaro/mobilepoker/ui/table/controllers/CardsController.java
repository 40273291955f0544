/*
 * Shows one player's cards in that player's table layout: the seven face slots, the seven draw
 * slots and a strip of side card backs. populateCardsList must run first, since it binds the slot
 * lists, picks the visible layouts for the player's location, caches pixel spacings and clears
 * every slot. After that, addCards, revealCards and addDrawR2TCards fill slots in sorted or given
 * order, and each calls addPaddingIfNeeded to space every card after the first. The on* hand-event
 * methods clear the main slots, the draw slots or both.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.table.customViews.CardView;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerSideCardsLayout;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerView;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.views.CardViewImageView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.CardSortingUtil;

import java.util.ArrayList;
import java.util.List;

public class CardsController {

    /**
     * Seven face-card views of the active layout, in card1..card7 order; slot i shows the i-th
     * card after sorting.
     */
    private final List<CardView> mainCards = new ArrayList<>();
    /**
     * Seven draw views in the matching draw layout; slot i shows element i of the list given to
     * addDrawR2TCards.
     */
    private final List<CardView> drawR2TCards = new ArrayList<>();
    /**
     * Side strip set by populateCardsList. resetMainCards reads it, so no add, reveal or reset
     * call may come before populateCardsList.
     */
    private PlayerSideCardsLayout playerSideCardsView;

    /**
     * Pixel spacings cached by populateCardsList and read only by addPaddingIfNeeded.
     */
    private int defaultPadding;
    private int nextToEachOtherPadding;
    private int largerCardsPadding;
    private int normalCardsPadding;

    public PlayerView.PlayerLocation currentPlayerLocation;

    public void populateCardsList(final View rootView, final PlayerView.PlayerLocation currentPlayerLocation) {
        this.currentPlayerLocation = currentPlayerLocation;

        mainCards.clear();
        drawR2TCards.clear();

        View leftPlayerCardsLayout = rootView.findViewById(R.id.player_cards_left_layout);
        View rightPlayerCardsLayout = rootView.findViewById(R.id.player_cards_right_layout);
        View middlePlayerCardsLayout = rootView.findViewById(R.id.player_cards_middle_layout);
        View leftPlayerR2TCardsLayout = rootView.findViewById(R.id.player_cards_draw_r2t_left_layout);
        View rightPlayerR2TCardsLayout = rootView.findViewById(R.id.player_cards_draw_r2t_right_layout);
        View middlePlayerR2TCardsLayout = rootView.findViewById(R.id.player_cards_draw_r2t_middle_layout);

        View commonPlayerCardsLayout;
        View commonPlayerR2TCardsLayout;

        // Only the cards layout for the player's location stays visible. The draw layout of the
        // same side is chosen, but its visibility is left to the per-card calls.
        if (currentPlayerLocation == PlayerView.PlayerLocation.Right) {
            leftPlayerCardsLayout.setVisibility(View.GONE);
            middlePlayerCardsLayout.setVisibility(View.GONE);
            rightPlayerCardsLayout.setVisibility(View.VISIBLE);

            commonPlayerCardsLayout = rightPlayerCardsLayout;
            commonPlayerR2TCardsLayout = rightPlayerR2TCardsLayout;
        } else if (currentPlayerLocation == PlayerView.PlayerLocation.Left) {
            leftPlayerCardsLayout.setVisibility(View.VISIBLE);
            rightPlayerCardsLayout.setVisibility(View.GONE);
            middlePlayerCardsLayout.setVisibility(View.GONE);

            commonPlayerCardsLayout = leftPlayerCardsLayout;
            commonPlayerR2TCardsLayout = leftPlayerR2TCardsLayout;
        } else {
            middlePlayerCardsLayout.setVisibility(View.VISIBLE);
            rightPlayerCardsLayout.setVisibility(View.GONE);
            leftPlayerCardsLayout.setVisibility(View.GONE);

            commonPlayerCardsLayout = middlePlayerCardsLayout;
            commonPlayerR2TCardsLayout = middlePlayerR2TCardsLayout;
        }

        PlayerSideCardsLayout rightPlayerSideCardsLayout = rootView.findViewById(R.id.player_right_side_cards);
        rightPlayerSideCardsLayout.setVisibility(View.GONE);

        PlayerSideCardsLayout leftPlayerSideCardsLayout = rootView.findViewById(R.id.player_left_side_cards);
        leftPlayerSideCardsLayout.setVisibility(View.GONE);

        // The side strip goes on the side opposite the player: a Right player uses the left strip,
        // and Left or Middle players use the right strip.
        if (currentPlayerLocation == PlayerView.PlayerLocation.Right) {
            playerSideCardsView = leftPlayerSideCardsLayout;
        } else {
            playerSideCardsView = rightPlayerSideCardsLayout;
        }

        playerSideCardsView.setVisibility(View.VISIBLE);

        commonPlayerCardsLayout.setVisibility(View.VISIBLE);

        // Insertion order fixes slot order, so index 0 must be card1. addPaddingIfNeeded treats
        // index 0 as the unshifted first card.
        mainCards.add(commonPlayerCardsLayout.findViewById(R.id.card1));
        mainCards.add(commonPlayerCardsLayout.findViewById(R.id.card2));
        mainCards.add(commonPlayerCardsLayout.findViewById(R.id.card3));
        mainCards.add(commonPlayerCardsLayout.findViewById(R.id.card4));
        mainCards.add(commonPlayerCardsLayout.findViewById(R.id.card5));
        mainCards.add(commonPlayerCardsLayout.findViewById(R.id.card6));
        mainCards.add(commonPlayerCardsLayout.findViewById(R.id.card7));

        drawR2TCards.add(commonPlayerR2TCardsLayout.findViewById(R.id.card1));
        drawR2TCards.add(commonPlayerR2TCardsLayout.findViewById(R.id.card2));
        drawR2TCards.add(commonPlayerR2TCardsLayout.findViewById(R.id.card3));
        drawR2TCards.add(commonPlayerR2TCardsLayout.findViewById(R.id.card4));
        drawR2TCards.add(commonPlayerR2TCardsLayout.findViewById(R.id.card5));
        drawR2TCards.add(commonPlayerR2TCardsLayout.findViewById(R.id.card6));
        drawR2TCards.add(commonPlayerR2TCardsLayout.findViewById(R.id.card7));

        final Context context = rootView.getContext();

        // The second card's starting left padding is read before resetCards runs. It is later
        // restored for cards laid out without animation or side-by-side spacing.
        defaultPadding = mainCards.get(1).getPaddingLeft();
        nextToEachOtherPadding = (int) context.getResources().getDimension(R.dimen.next_to_each_other_card_visible_area);

        // Enlarged spacing adds the extra enlargement to the normal visible area. For example, a
        // 20 px visible area plus a 10 px enlargement gives a 30 px left margin instead of 20 px.
        largerCardsPadding = (int) (context.getResources().getDimension(R.dimen.enlarged_cards_padding) + context.getResources().getDimension(R.dimen.card_visible_area));
        normalCardsPadding = (int) context.getResources().getDimension(R.dimen.card_visible_area);

        // Starts with every slot hidden and every side back invisible.
        resetCards();
    }

    /**
     * Clears all draw slots, then fills slot i from cards[i]. A null or hidden entry still takes
     * its slot but is not drawn.
     */
    public void addDrawR2TCards(final List<CardData> cards, final @NonNull CardConfig cardConfig, final boolean isAnimate) {
        resetDrawCards();

        if (cards != null) {
            for (int i = 0; i < cards.size(); i++) {
                final CardData cardData = cards.get(i);
                final CardView cardView = drawR2TCards.get(i);

                final boolean validData = cardData != null && !cardData.isHidden();

                if (validData) {
                    // The drawable uses a fresh default CardConfig, not the caller's. The caller's
                    // config is used only for spacing below.
                    cardView.setCardDrawable("card_player_type", cardData, new CardConfig(), true, isAnimate);
                }

                addPaddingIfNeeded(i == 0, cardConfig, cardView, isAnimate);

                // INVISIBLE rather than GONE keeps the slot's width, so later draw cards keep
                // their positions after an empty one.
                cardView.setVisibility(validData ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    /**
     * Chooses between face cards and side backs. With no animation, no face-up card and side cards
     * allowed, only card backs are shown. Otherwise the main slots are refilled in sorted order.
     */
    public void addCards(final Context context, final List<CardData> cards, final String cardType, final @NonNull CardConfig cardConfig, final boolean isAnimate) {
        if (isAnimate || hasAnyPublicCards(cards) || cardConfig.shouldNotUseSideCards()) {
            resetMainCards();
            if (cards != null) {
                List<CardData> sortedCards = CardSortingUtil.sortCards(cards, cardConfig.getCardSortType());
                // At most seven cards fit, one per main slot. More than that throws instead of
                // being cut off.
                if (sortedCards.size() > mainCards.size()) {
                    throw new IllegalStateException("Too many cards! " + sortedCards);
                }

                for (int i = 0; i < sortedCards.size(); i++) {
                    final CardData cardData = sortedCards.get(i);
                    final CardView cardView = mainCards.get(i);

                    cardView.setCardDrawable(cardType, cardData, cardConfig, isAnimate, isAnimate);

                    addPaddingIfNeeded(i == 0, cardConfig, cardView, isAnimate);
                }
            }
        } else {
            // In this branch the main slots are not reset. Side view i gets the theme's card back,
            // so cards.size() must not exceed the number of side views.
            if (cards != null) {
                final ThemeManager themeManager = (ThemeManager) context.getResources();
                for (int i = 0; i < cards.size(); i++) {
                    CardViewImageView cardView = (CardViewImageView) playerSideCardsView.getSideCardViews().get(i);
                    cardView.setImage(themeManager.getCardBack());
                    AndroidUtil.showView(cardView);
                }
            }
        }
    }

    /**
     * Refills the main slots in sorted order. Each card is marked face-up first, and is marked
     * already animated exactly when no animation is requested, so that setCardDrawable draws the
     * face.
     */
    public void revealCards(final List<CardData> cards, final String cardType, final @NonNull CardConfig cardConfig, final boolean isAnimate) {
        resetMainCards();
        if (cards != null) {
            List<CardData> sortedCards = CardSortingUtil.sortCards(cards, cardConfig.getCardSortType());

            for (int i = 0; i < sortedCards.size(); i++) {
                final CardData cardData = sortedCards.get(i);

                final CardView cardView = mainCards.get(i);

                cardData.setHidden(false);
                cardData.setAlreadyAnimated(!isAnimate);
                cardView.setCardDrawable(cardType, cardData, cardConfig, isAnimate, isAnimate);

                addPaddingIfNeeded(i == 0, cardConfig, cardView, isAnimate);
            }
        }
    }

    /**
     * Leaves the first card as laid out. Each later card gets a left margin that is enlarged only
     * when animating with large cards, and one of two left-padding rules.
     */
    protected void addPaddingIfNeeded(final boolean isFirstCard, final @NonNull CardConfig cardConfig, final CardView cardView, final boolean isAnimate) {
        final boolean isCardsNextToEachOther = cardConfig.isCardsNextToEachOther();
        if (!isFirstCard) {
            final ThemeManager themeManager = (ThemeManager) cardView.getContext().getResources();
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cardView.getLayoutParams();

            // every card after the first is shifted by the visible card area
            layoutParams.leftMargin = isAnimate && (themeManager.isPlayerLargeCardSize() || cardConfig.useLargeCards()) ? largerCardsPadding : normalCardsPadding;
            cardView.setLayoutParams(layoutParams);

            // Side-by-side cards add the extra visible area to whatever left padding the view
            // already has.
            if (isCardsNextToEachOther) {
                cardView.setPadding(cardView.getPaddingLeft() + nextToEachOtherPadding, cardView.getPaddingTop(), cardView.getPaddingRight(), cardView.getPaddingBottom());
            }

            // With no animation and no side-by-side spacing, the padding goes back to the value
            // cached at populate time, so earlier extra padding does not stay.
            if (!isAnimate && !isCardsNextToEachOther) {
                cardView.setPadding(defaultPadding, cardView.getPaddingTop(), cardView.getPaddingRight(), cardView.getPaddingBottom());
            }
        }
    }

    /**
     * A discard clears only the main slots and side backs, and leaves draw slots as they are.
     */
    public void onDiscardCards() {
        resetMainCards();
    }

    /**
     * Folding and starting a hand clear both slot groups.
     */
    public void onPlayerFold() {
        resetMainCards();
        resetDrawCards();
    }

    public void onHandStart() {
        resetMainCards();
        resetDrawCards();
    }

    /**
     * Unlike a hidden draw entry, a reset draw slot is GONE, so it takes no space until it is
     * filled again.
     */
    public void resetDrawCards() {
        for (CardView discardedCards : drawR2TCards) {
            discardedCards.resetData();
            discardedCards.setVisibility(View.GONE);
        }
    }

    public void resetCards() {
        resetMainCards();
        resetDrawCards();
    }

    /**
     * Main slots become GONE, but side backs only INVISIBLE, so the side strip keeps its size.
     */
    private void resetMainCards() {
        for (CardView card : mainCards) {
            card.resetData();
            card.setVisibility(View.GONE);
        }

        for (ImageView view : playerSideCardsView.getSideCardViews()) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * True as soon as one card is face-up. A null list or a list that is all hidden gives false.
     */
    private boolean hasAnyPublicCards(List<CardData> cards) {
        if (cards == null) {
            return false;
        }

        for (CardData card : cards) {
            if (!card.isHidden()) {
                return true;
            }
        }

        return false;
    }
}
