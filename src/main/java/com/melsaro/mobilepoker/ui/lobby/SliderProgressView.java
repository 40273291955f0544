/*
 * Draws a paging footer: previous and next buttons around a row of dots, one dot per page.
 * setupSlider sets the page count, wires the buttons to a ClickListener and builds the dots.
 * onSelectedPage must then be called for each page shown, because only it colours the dots and
 * switches the next button between Next and Close. On the last page, the next button reports a
 * close instead of a next click.
 */
package com.melsaro.mobilepoker.ui.lobby;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButtonType;

public class SliderProgressView extends LinearLayout {

    private PokerButton btnPrevious;
    private PokerButton btnNext;
    private LinearLayout ballContainer;
    /**
     * Always at least 1, because a page size of 0 is stored as 1.
     */
    private int pageSizeCounter;
    /**
     * Starts at 0 and changes only through onSelectedPage; setupSlider does not reset it.
     */
    private int selectedPageIndex;

    public SliderProgressView(Context context) {
        super(context);
        init(context);
    }

    public SliderProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SliderProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View sliderProgres = inflater.inflate(R.layout.slider_progress_view, this, true);

        btnPrevious = sliderProgres.findViewById(R.id.button_previouse);
        btnNext = sliderProgres.findViewById(R.id.button_next);
        ballContainer = sliderProgres.findViewById(R.id.ball_progress_container);
    }

    public void setupSlider(final ClickListener clickListener, int pagesSize) {
        pageSizeCounter = pagesSize == 0 ? 1 : pagesSize;
        ballContainer.removeAllViews();
        // A single page hides the previous button and the dots; INVISIBLE keeps their space in the
        // layout.
        btnPrevious.setVisibility(pageSizeCounter == 1 ? INVISIBLE : VISIBLE);
        ballContainer.setVisibility(pageSizeCounter == 1 ? INVISIBLE : VISIBLE);

        btnPrevious.setOnClickListener(view -> {
            // With a null listener, clicks do nothing.
            if (null != clickListener) {
                clickListener.onPreviousButtonClicked();
            }
        });

        btnNext.setOnClickListener(view -> {
            if (null != clickListener) {
                // Last-page check. For example, with 3 pages, index 2 sends close; with one page
                // and the default index 0, the button closes.
                if ((pageSizeCounter - 1) == selectedPageIndex) {
                    clickListener.onCloseButtonClicked();
                } else {
                    clickListener.onNextButtonClicked();
                }
            }
        });

        populateProgress(pageSizeCounter);
    }

    private void populateProgress(int pageCount) {
        // No dots are added for a single page, so handleProgressColors finds none to colour.
        if (pageCount > 1) {
            for (int index = 0; index < pageCount; index++) {
                // Sizes are raw pixels: each dot is 30 by 30 with a margin of 5 on each side.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(30, 30);
                lp.setMargins(5, 0, 5, 0);
                View ballView = new View(getContext());
                ballView.setLayoutParams(lp);
                ballView.setBackground(getBallBackground(false));
                // The tag holds the dot's page index.
                ballView.setTag(index);
                ballContainer.addView(ballView);
            }
        }
    }

    public void onSelectedPage(int index) {
        selectedPageIndex = index;
        handleProgressColors(index);
        handleButtonText(index);
    }

    private void handleProgressColors(int index) {
        int ballCount = ballContainer.getChildCount();
        // Runs only with more than one dot; each selection creates a new drawable for every dot.
        if (ballCount > 1) {
            for (int pageCurrentIndex = 0; pageCurrentIndex < ballCount; pageCurrentIndex++) {
                View ballView = ballContainer.getChildAt(pageCurrentIndex);
                ballView.setBackground(getBallBackground(pageCurrentIndex == index));
            }
        }
    }

    private void handleButtonText(int index) {
        // Same last-page rule as the next button's click handler, so the label and the reported
        // action stay in step.
        if ((pageSizeCounter - 1) == index) {
            btnNext.setText(getResources().getString(R.string.close));
            btnNext.changePokerButtonType(PokerButtonType.MAIN_BUTTON);
        } else {
            btnNext.setText(getResources().getString(R.string.next));
            btnNext.changePokerButtonType(PokerButtonType.ACCENT_BUTTON);
        }
    }

    private ShapeDrawable getBallBackground(boolean selected) {
        ShapeDrawable ballBackground = new ShapeDrawable(new OvalShape());
        // The selected dot uses the accent colour; all others are white.
        int backgroundColor = selected ? getResources().getColor(R.color.accent) : Color.WHITE;
        ballBackground.getPaint().setColor(backgroundColor);

        return ballBackground;
    }

    /**
     * Callbacks for the footer buttons; close replaces next on the last page.
     */
    public interface ClickListener {
        void onPreviousButtonClicked();

        void onNextButtonClicked();

        void onCloseButtonClicked();
    }
}
