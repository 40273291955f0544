package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.CardViewImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Card backs beside the current player's seat, shown while the hand is hidden. It holds one view
 * per possible hole card (MAX_CARDS), all invisible until CardsController fills them. The
 * right_player_side_cards attribute lines the cards up from the end instead of the start.
 */
public class PlayerSideCardsLayout extends LinearLayout {
    private static final int MAX_CARDS = 7;

    private final List<ImageView> sideCardViews = new ArrayList<>();

    public PlayerSideCardsLayout(Context context) {
        super(context);
        init(context, null);
    }

    public PlayerSideCardsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PlayerSideCardsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        boolean rightSide = false;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PlayerSideCardsLayout);
            rightSide = a.getBoolean(R.styleable.PlayerSideCardsLayout_right_player_side_cards, false);
            a.recycle();
        }
        setOrientation(HORIZONTAL);
        setGravity((rightSide ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL);

        for (int i = 0; i < MAX_CARDS; i++) {
            CardViewImageView card = new CardViewImageView(context);
            card.setVisibility(INVISIBLE);
            // A card back as high as the layout, at its own width for that height.
            card.setAdjustViewBounds(true);
            addView(card, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            sideCardViews.add(card);
        }
    }

    /**
     * The card views in seat order; the list itself cannot be changed.
     */
    public List<ImageView> getSideCardViews() {
        return Collections.unmodifiableList(sideCardViews);
    }
}
