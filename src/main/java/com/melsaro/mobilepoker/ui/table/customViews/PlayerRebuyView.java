package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.util.AttributeSet;

import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

/**
 * Badge on an opponent's seat with the number of rebuys the player made.
 */
public class PlayerRebuyView extends PokerTextView {

    public PlayerRebuyView(Context context) {
        super(context);
    }

    public PlayerRebuyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerRebuyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
