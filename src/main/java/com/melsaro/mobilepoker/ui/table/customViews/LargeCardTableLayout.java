/*
 * Draws up to seven card children overlapping from left to right. The children with ids card1 to
 * card7 are shifted right by half of choppedCardViewWidth per step and clipped to that width,
 * except the last visible card, which is drawn whole. Clipping happens only when more than one
 * CardView child is visible.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.melsaro.mobilepoker.R;

public class LargeCardTableLayout extends FrameLayout {

    /**
     * Width left showing for a covered card, five thirds of big_card_visible_area. Each next card
     * moves right by half of it.
     */
    float choppedCardViewWidth;

    public LargeCardTableLayout(Context context) {
        super(context);
        init(context);
    }

    public LargeCardTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LargeCardTableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // A visible area of 30 px gives 50 px, so the cards sit 25 px apart.
        choppedCardViewWidth = context.getResources().getDimension(R.dimen.big_card_visible_area) * 5 / 3;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Saved so that the translate and clip below affect only this child.
        int save = canvas.save();

        // left and top hold the child's top and bottom edges and become the clip rectangle's
        // vertical bounds.
        float left = child.getTop();
        float top = child.getBottom();
        float right = choppedCardViewWidth;
        // Children with other ids keep position 0 and get no shift, but are still clipped when
        // more than one card is visible.
        int position = 0;

        if (child.getId() == R.id.card1) {
            position = 1;
        } else if (child.getId() == R.id.card2) {
            position = 2;
            canvas.translate((int) (choppedCardViewWidth * 0.5d), 0);
        } else if (child.getId() == R.id.card3) {
            position = 3;
            canvas.translate((int) (choppedCardViewWidth * 1), 0);
        } else if (child.getId() == R.id.card4) {
            position = 4;
            canvas.translate((int) (choppedCardViewWidth * 1.5d), 0);
        } else if (child.getId() == R.id.card5) {
            position = 5;
            canvas.translate((int) (choppedCardViewWidth * 2), 0);
        } else if (child.getId() == R.id.card6) {
            position = 6;
            canvas.translate((int) (choppedCardViewWidth * 2.5d), 0);
        } else if (child.getId() == R.id.card7) {
            position = 7;
            // card7 is clipped at its own right edge instead of the chopped width.
            right = child.getRight();
            canvas.translate((int) (choppedCardViewWidth * 3), 0);
        }

        int visibleChildren = checkVisibleChildrenCount();

        if (visibleChildren > 1) {
            // Cards before the last visible position are clipped. With three visible cards, cards
            // 1 and 2 are cut to choppedCardViewWidth and card 3 is drawn whole. The clip comes
            // after the translate, so its x range starts at the shifted origin.
            if (position < visibleChildren) {
                canvas.clipRect(0, left, right, top);
            }
        }

        boolean drawn = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(save);

        return drawn;
    }

    /**
     * @return Number of visible children views. Only visible instances of {@link CardView} are
     * checked
     */
    private int checkVisibleChildrenCount() {
        // Recounted on every drawChild call; children that are not CardView instances are not
        // counted.
        int visibleCount = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((child instanceof CardView) && (child.getVisibility() == VISIBLE)) {
                visibleCount++;
            }
        }
        return visibleCount;
    }
}
