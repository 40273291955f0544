/*
 * Shows a stack of chip images and a balance label for a seat or for the pot. setBalance writes
 * the label through PokerUtil and then redraws the chip images. While showOneChip is true, which
 * is its default, that redraw is one blank chip, using the pot variant when isPotView is set.
 * Otherwise the amount is split greedily into denominations from 100 million down to one cent, and
 * the five largest denominations go into fixed image slots, each image chosen by value and by a
 * count capped at four. setIsPotView and setShowOneChip only change what the next setBalance call
 * draws, so they belong before it. The two translate animations slide the whole view to or from
 * another view on screen and report to an optional listener.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChipsView extends LinearLayout {
    /**
     * Denominations are doubles, and setChipImage matches them with exact equality. The value it
     * receives must therefore be one of these constants, which getChipInfoList passes through
     * unchanged.
     */
    private static final double HUNDRED_MILLION = 100_000_000;
    private static final double FIFTY_MILLION = 50_000_000;
    private static final double TEN_MILLION = 10_000_000;
    private static final double FIVE_MILLION = 5_000_000;
    private static final double ONE_MILLION = 1_000_000;
    private static final double FIVE_HUNDRED_THOUSAND = 500_000;
    private static final double HUNDRED_THOUSAND = 100_000;
    private static final double FIFTY_THOUSAND = 50_000;
    private static final double TEN_THOUSAND = 10_000;
    private static final double FIVE_THOUSAND = 5_000;
    private static final double ONE_THOUSAND = 1_000;
    private static final double FIVE_HUNDRED = 500;
    private static final double HUNDRED = 100;
    private static final double FIFTY = 50;
    private static final double TEN = 10;
    private static final double FIVE = 5;
    private static final double ONE = 1;
    private static final double FIFTY_CENT = 0.5;
    private static final double TEN_CENT = 0.1;
    private static final double FIVE_CENT = 0.05;
    private static final double ONE_CENT = 0.01;

    private static final long ANIMATION_DURATION = 500;
    /**
     * Duration in milliseconds shared by both translate animations.
     */
    private final long animationDuration = ANIMATION_DURATION;
    private AppCompatTextView balance;
    private AppCompatImageView chipImageBottom_1;
    /**
     * Filler slot that never receives an image; setChipsImages and hideAllChips decide whether it
     * takes up layout space.
     */
    private AppCompatImageView bottomChipImageHelper_1;
    private AppCompatImageView chipImageBottom_2;
    private AppCompatImageView chipImageBottom_3;
    private AppCompatImageView chipImageTop_4;
    private AppCompatImageView chipImageTop_5;
    /**
     * True by default, so the denomination split is skipped and one blank chip is drawn until
     * setShowOneChip(false) is called.
     */
    private boolean showOneChip = true;
    /**
     * Read by setChipsImages to choose the pot blank chip; it is set through setIsPotView.
     */
    private boolean isPotView = false;

    public ChipsView(Context context) {
        super(context);
        initializeViews(context);
    }

    public ChipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public ChipsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeViews(context);
    }

    /**
     * Inflates chips_layout with this view as its parent and caches the children. Later methods
     * use these fields with no null check, so they rely on the layout holding every id looked up
     * here.
     */
    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.chips_layout, this);

        balance = view.findViewById(R.id.chipsBalance);

        chipImageBottom_1 = view.findViewById(R.id.chips_bottom_1);
        bottomChipImageHelper_1 = view.findViewById(R.id.chips_bottom_helper_1);
        chipImageBottom_2 = view.findViewById(R.id.chips_bottom_2);
        chipImageBottom_3 = view.findViewById(R.id.chips_bottom_3);
        chipImageTop_4 = view.findViewById(R.id.chips_top_4);
        chipImageTop_5 = view.findViewById(R.id.chips_top_5);
    }

    private void setChipsImages(double balance) {
        // Every slot is hidden first so that images left by an earlier, larger split do not
        // remain. As a result, a split with no entries (an amount below one cent, or not positive)
        // shows nothing at all.
        hideAllChips();

        // In this mode the amount is ignored entirely and only the middle bottom slot is used.
        if (showOneChip) {
            Drawable blankChipDrawable = isPotView
                    ? ResourcesCompat.getDrawable(getResources(), R.drawable.chip_pot_blank, getContext().getTheme())
                    : ResourcesCompat.getDrawable(getResources(), R.drawable.chip_blank, getContext().getTheme());

            chipImageBottom_2.setImageDrawable(blankChipDrawable);
            chipImageBottom_2.setVisibility(VISIBLE);

            return;
        }

        List<ChipInfo> chipInfoList = getChipInfoList(balance);

        // Sorts descending by chip value. getChipInfoList already builds the list from largest to
        // smallest, so this keeps that order and makes the slot layout independent of how the list
        // was built.
        Collections.sort(chipInfoList, (chipInfo_1, chipInfo_2) ->
            Double.compare(chipInfo_2.getChipValue(), chipInfo_1.getChipValue()));

        int chipsCount = chipInfoList.size();

        // Slots are chosen by the number of denominations. One uses bottom_2. Two use bottom_1 and
        // bottom_2. Three add top_4. Four use bottom_2, bottom_3, top_4 and top_5. Five or more
        // fill all five slots, largest first.
        if (chipsCount == 1) {
            ChipInfo chipInfo = chipInfoList.get(0);

            setChipImage(chipInfo.getChipValue(), chipInfo.getCount(), chipImageBottom_2);
        } else if (chipsCount == 2) {
            ChipInfo chipInfo_1 = chipInfoList.get(0);
            ChipInfo chipInfo_2 = chipInfoList.get(1);

            // Switched from GONE to INVISIBLE so that the helper's space counts in the layout for
            // the two- and three-denomination arrangements while it stays unseen.
            bottomChipImageHelper_1.setVisibility(INVISIBLE);

            setChipImage(chipInfo_1.getChipValue(), chipInfo_1.getCount(), chipImageBottom_1);
            setChipImage(chipInfo_2.getChipValue(), chipInfo_2.getCount(), chipImageBottom_2);
        } else if (chipsCount == 3) {
            ChipInfo chipInfo_1 = chipInfoList.get(0);
            ChipInfo chipInfo_2 = chipInfoList.get(1);
            ChipInfo chipInfo_3 = chipInfoList.get(2);

            bottomChipImageHelper_1.setVisibility(INVISIBLE);

            setChipImage(chipInfo_1.getChipValue(), chipInfo_1.getCount(), chipImageBottom_1);
            setChipImage(chipInfo_2.getChipValue(), chipInfo_2.getCount(), chipImageBottom_2);
            setChipImage(chipInfo_3.getChipValue(), chipInfo_3.getCount(), chipImageTop_4);
        } else if (chipsCount == 4) {
            ChipInfo chipInfo_1 = chipInfoList.get(0);
            ChipInfo chipInfo_2 = chipInfoList.get(1);
            ChipInfo chipInfo_3 = chipInfoList.get(2);
            ChipInfo chipInfo_4 = chipInfoList.get(3);

            setChipImage(chipInfo_1.getChipValue(), chipInfo_1.getCount(), chipImageBottom_2);
            setChipImage(chipInfo_2.getChipValue(), chipInfo_2.getCount(), chipImageBottom_3);
            setChipImage(chipInfo_3.getChipValue(), chipInfo_3.getCount(), chipImageTop_4);
            setChipImage(chipInfo_4.getChipValue(), chipInfo_4.getCount(), chipImageTop_5);
        } else if (chipsCount >= 5) {
            ChipInfo chipInfo_1 = chipInfoList.get(0);
            ChipInfo chipInfo_2 = chipInfoList.get(1);
            ChipInfo chipInfo_3 = chipInfoList.get(2);
            ChipInfo chipInfo_4 = chipInfoList.get(3);
            ChipInfo chipInfo_5 = chipInfoList.get(4);

            setChipImage(chipInfo_1.getChipValue(), chipInfo_1.getCount(), chipImageBottom_1);
            setChipImage(chipInfo_2.getChipValue(), chipInfo_2.getCount(), chipImageBottom_2);
            setChipImage(chipInfo_3.getChipValue(), chipInfo_3.getCount(), chipImageBottom_3);
            setChipImage(chipInfo_4.getChipValue(), chipInfo_4.getCount(), chipImageTop_4);
            setChipImage(chipInfo_5.getChipValue(), chipInfo_5.getCount(), chipImageTop_5);
        }
    }

    /**
     * Greedy split: each denomination no larger than what is left is taken as many times as it
     * fits, and the remainder carries on. Tracing 1234.56: 1000 once leaves 234.56, 100 twice
     * leaves 34.56, 10 three times leaves 4.56, 1 four times leaves 0.56, 0.5 once leaves 0.06,
     * 0.05 once leaves 0.01, and 0.01 once leaves 0. Only denominations actually taken are added,
     * so every entry has a count of at least one, and a zero or negative amount gives an empty
     * list.
     */
    private List<ChipInfo> getChipInfoList(double balance) {
        List<ChipInfo> chipInfoList = new ArrayList<>();
        double[] chipValues = {
                HUNDRED_MILLION, FIFTY_MILLION, TEN_MILLION, FIVE_MILLION,
                ONE_MILLION, FIVE_HUNDRED_THOUSAND, HUNDRED_THOUSAND, FIFTY_THOUSAND,
                TEN_THOUSAND, FIVE_THOUSAND, ONE_THOUSAND, FIVE_HUNDRED,
                HUNDRED, FIFTY, TEN, FIVE, ONE, FIFTY_CENT,
                TEN_CENT, FIVE_CENT, ONE_CENT
        };

        double remainingBalance = balance;

        for (double chipValue : chipValues) {
            // Rounds to three decimals before each comparison. Subtraction residue, such as
            // 0.5599999999 from 4.56 minus 4, is then read as 0.56, and the smaller denominations
            // still match.
            remainingBalance = Math.round(remainingBalance * 1000) / 1000.0;
            if (remainingBalance >= chipValue) {
                ChipInfo result = updateChipsViewAndCalculateBalance(remainingBalance,
                        chipValue);
                chipInfoList.add(result);
                remainingBalance = result.getRemainingBalance();
            }
        }

        return chipInfoList;
    }

    /**
     * Whole-unit chips are counted with truncating division on the double directly. Sub-unit chips
     * are counted in integer thousandths: 0.3 split by 0.1 becomes 300 / 100 = 3 with nothing
     * left, whereas plain double division gives 2.9999999999999996 and truncates to 2. A chip
     * value of zero or less gives a count of zero and returns the balance unchanged.
     */
    private ChipInfo updateChipsViewAndCalculateBalance(double remainingBalance,
                                                        double chipValue) {
        long count;
        if (chipValue >= ONE) {
            count = (long) (remainingBalance / chipValue);
            remainingBalance -= count * chipValue;
        } else if (chipValue > 0) {
            double scaledBalance = Math.round(remainingBalance * 1000);
            double scaledChipValue = Math.round(chipValue * 1000);
            count = (long) (scaledBalance / scaledChipValue);
            // Converts the remainder back from thousandths: 560 thousandths with a 500 chip leaves
            // 60, which is returned as 0.06.
            remainingBalance = (scaledBalance - (scaledChipValue * count)) / 1000;
        } else {
            count = 0;
        }
        return new ChipInfo(chipValue, remainingBalance, count);
    }

    /**
     * Picks the image by exact denomination and by count. Four or more chips show the four-chip
     * image, three and two have their own images, and one or fewer show the single chip. A value
     * matching no constant falls back to the blank chip, or to the double blank when the count is
     * two. The view is made visible here, which is how slots hidden by hideAllChips come back.
     */
    private void setChipImage(double chipValue, long chipCount, AppCompatImageView chipImageView) {
        int chipDrawableResId;

        if (chipValue == HUNDRED_MILLION) {
            chipDrawableResId = (chipCount >= 4) ? R.drawable.chip100000000x4 :
                    (chipCount == 3) ? R.drawable.chip100000000x3 :
                            (chipCount == 2) ? R.drawable.chip100000000x2 :
                                    R.drawable.chip100000000;
        } else if (chipValue == FIFTY_MILLION) {
            chipDrawableResId = (chipCount >= 4) ? R.drawable.chip50000000x4 :
                    (chipCount == 3) ? R.drawable.chip50000000x3 :
                            (chipCount == 2) ? R.drawable.chip50000000x2 :
                                    R.drawable.chip50000000;
        } else if (chipValue == TEN_MILLION) {
            chipDrawableResId = (chipCount >= 4) ? R.drawable.chip10000000x4 :
                    (chipCount == 3) ? R.drawable.chip10000000x3 :
                            (chipCount == 2) ? R.drawable.chip10000000x2 :
                                    R.drawable.chip10000000;
        } else if (chipValue == FIVE_MILLION) {
            chipDrawableResId = (chipCount >= 4) ? R.drawable.chip5000000x4 :
                    (chipCount == 3) ? R.drawable.chip5000000x3 :
                            (chipCount == 2) ? R.drawable.chip5000000x2 :
                                    R.drawable.chip5000000;
        } else if (chipValue == ONE_MILLION) {
            chipDrawableResId = (chipCount >= 4) ? R.drawable.chip1000000x4 :
                    (chipCount == 3) ? R.drawable.chip1000000x3 :
                            (chipCount == 2) ? R.drawable.chip1000000x2 :
                                    R.drawable.chip1000000;
        } else if (chipValue == FIVE_HUNDRED_THOUSAND) {
            chipDrawableResId = (chipCount >= 4) ? R.drawable.chip500000x4 :
                    (chipCount == 3) ? R.drawable.chip500000x3 :
                            (chipCount == 2) ? R.drawable.chip500000x2 :
                                    R.drawable.chip500000;
        } else if (chipValue == HUNDRED_THOUSAND) {
            chipDrawableResId = (chipCount >= 4) ? R.drawable.chip100000x4 :
                    (chipCount == 3) ? R.drawable.chip100000x3 :
                            (chipCount == 2) ? R.drawable.chip100000x2 :
                                    R.drawable.chip100000;
        } else if (chipValue == FIFTY_THOUSAND) {
            chipDrawableResId = (chipCount >= 4) ? R.drawable.chip50000x4 :
                    (chipCount == 3) ? R.drawable.chip50000x3 :
                            (chipCount == 2) ? R.drawable.chip50000x2 :
                                    R.drawable.chip50000;
        } else if (chipValue == TEN_THOUSAND) {
            chipDrawableResId = (chipCount >= 4) ? R.drawable.chip10000x4 :
                    (chipCount == 3) ? R.drawable.chip10000x3 :
                            (chipCount == 2) ? R.drawable.chip10000x2 :
                                    R.drawable.chip10000;
        } else if (chipValue == FIVE_THOUSAND) {
            chipDrawableResId = (chipCount >= 4) ? R.drawable.chip5000x4 :
                    (chipCount == 3) ? R.drawable.chip5000x3 :
                            (chipCount == 2) ? R.drawable.chip5000x2 :
                                    R.drawable.chip5000;
        } else if (chipValue == ONE_THOUSAND) {
            chipDrawableResId = (chipCount >= 4) ? R.drawable.chip1000x4 :
                    (chipCount == 3) ? R.drawable.chip1000x3 :
                            (chipCount == 2) ? R.drawable.chip1000x2 :
                                    R.drawable.chip1000;
        } else if (chipValue == FIVE_HUNDRED) {
            chipDrawableResId = (chipCount >= 4) ? R.drawable.chip0500x4 :
                    (chipCount == 3) ? R.drawable.chip0500x3 :
                            (chipCount == 2) ? R.drawable.chip0500x2 :
                                    R.drawable.chip0500;
        } else if (chipValue == HUNDRED) {
            chipDrawableResId = (chipCount >= 4) ? R.drawable.chip0100x4 :
                    (chipCount == 3) ? R.drawable.chip0100x3 :
                            (chipCount == 2) ? R.drawable.chip0100x2 :
                                    R.drawable.chip0100;
        } else if (chipValue == FIFTY) {
            chipDrawableResId = (chipCount >= 4) ? R.drawable.chip0050x4 :
                    (chipCount == 3) ? R.drawable.chip0050x3 :
                            (chipCount == 2) ? R.drawable.chip0050x2 :
                                    R.drawable.chip0050;
        } else if (chipValue == TEN) {
            chipDrawableResId = (chipCount >= 4) ? R.drawable.chip0010x4 :
                    (chipCount == 3) ? R.drawable.chip0010x3 :
                            (chipCount == 2) ? R.drawable.chip0010x2 :
                                    R.drawable.chip0010;
        } else if (chipValue == FIVE) {
            chipDrawableResId = (chipCount >= 4) ? R.drawable.chip0005x4 :
                    (chipCount == 3) ? R.drawable.chip0005x3 :
                            (chipCount == 2) ? R.drawable.chip0005x2 :
                                    R.drawable.chip0005;
        } else if (chipValue == ONE) {
            chipDrawableResId = (chipCount >= 4) ? R.drawable.chip0001x4 :
                    (chipCount == 3) ? R.drawable.chip0001x3 :
                            (chipCount == 2) ? R.drawable.chip0001x2 :
                                    R.drawable.chip0001;
        } else if (chipValue == FIFTY_CENT) {
            chipDrawableResId = (chipCount >= 4) ? R.drawable.chip000050x4 :
                    (chipCount == 3) ? R.drawable.chip000050x3 :
                            (chipCount == 2) ? R.drawable.chip000050x2 :
                                    R.drawable.chip000050;
        } else if (chipValue == TEN_CENT) {
            chipDrawableResId = (chipCount >= 4) ? R.drawable.chip00001x4 :
                    (chipCount == 3) ? R.drawable.chip00001x3 :
                            (chipCount == 2) ? R.drawable.chip00001x2 :
                                    R.drawable.chip00001;
        } else if (chipValue == FIVE_CENT) {
            chipDrawableResId = (chipCount >= 4) ? R.drawable.chip000005x4 :
                    (chipCount == 3) ? R.drawable.chip000005x3 :
                            (chipCount == 2) ? R.drawable.chip000005x2 :
                                    R.drawable.chip000005;
        } else if (chipValue == ONE_CENT) {
            chipDrawableResId = (chipCount >= 4) ? R.drawable.chip000001x4 :
                    (chipCount == 3) ? R.drawable.chip000001x3 :
                            (chipCount == 2) ? R.drawable.chip000001x2 :
                                    R.drawable.chip000001;
        } else {
            chipDrawableResId = (chipCount == 2) ? R.drawable.chip_double_blank : R.drawable.chip_blank;
        }

        chipImageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), chipDrawableResId, getContext().getTheme()));
        chipImageView.setVisibility(VISIBLE);
    }

    /**
     * INVISIBLE keeps each chip slot's space in the layout. The helper is set GONE and takes no
     * space until setChipsImages switches it to INVISIBLE.
     */
    private void hideAllChips() {
        hideBottomChips();
        hideTopChips();
    }

    private void hideBottomChips() {
        chipImageBottom_1.setVisibility(INVISIBLE);
        chipImageBottom_2.setVisibility(INVISIBLE);
        chipImageBottom_3.setVisibility(INVISIBLE);
        bottomChipImageHelper_1.setVisibility(GONE);
    }

    private void hideTopChips() {
        chipImageTop_4.setVisibility(INVISIBLE);
        chipImageTop_5.setVisibility(INVISIBLE);
    }

    /**
     * The label comes only from the name text via PokerUtil, and the chips come only from the
     * numeric amount, so neither is derived from the other here.
     */
    public void setBalance(String name, double balanceForChipsUI) {
        balance.setText(PokerUtil.formatBalanceText(name));
        setChipsImages(balanceForChipsUI);
    }

    /**
     * Only true restyles the label, with the pot background and yellow text; false just clears the
     * flag. The flag is read at the next setBalance, so this call should come first.
     */
    public void setIsPotView(boolean isPotView) {
        this.isPotView = isPotView;

        if (isPotView) {
            balance.setBackground(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.text_background_pot, getContext().getTheme()));
            balance.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow));
        }
    }

    /**
     * Takes effect at the next setBalance; false switches drawing to the denomination split.
     */
    public void setShowOneChip(boolean showOneChip) {
        this.showOneChip = showOneChip;
    }

    /**
     * Slides this view from its own place to the other view, measured between the top-left corners
     * of both on screen. With this view at (100, 200) and the target at (300, 50), the offset is
     * (200, -150).
     */
    public void moveToViewAnimation(View view) {
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);

        int[] startLocation = new int[2];
        this.getLocationOnScreen(startLocation);

        TranslateAnimation translateAnimation = new TranslateAnimation(0, viewLocation[0] - startLocation[0],
                0, viewLocation[1] - startLocation[1]);
        translateAnimation.setDuration(animationDuration);
        // Without fill-after, the view appears back at its own layout position once the animation
        // ends.
        translateAnimation.setFillAfter(false);

        // The listener is attached to each new animation when it is created, so setting it later
        // only affects later animations.
        if (animationListener != null) {
            translateAnimation.setAnimationListener(animationListener);
        }

        this.startAnimation(translateAnimation);
    }

    /**
     * Reverse of moveToViewAnimation: the view starts shifted onto the other view's top-left
     * corner and slides back to zero offset, its own place.
     */
    public void moveFromViewAnimation(View view) {
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);

        int[] startLocation = new int[2];
        this.getLocationOnScreen(startLocation);

        TranslateAnimation translateAnimation = new TranslateAnimation(viewLocation[0] - startLocation[0], 0,
                viewLocation[1] - startLocation[1], 0);
        translateAnimation.setDuration(animationDuration);
        translateAnimation.setFillAfter(false);

        if (animationListener != null) {
            translateAnimation.setAnimationListener(animationListener);
        }

        this.startAnimation(translateAnimation);
    }

    /**
     * Null until setAnimationListener is called; until then the animations run without callbacks.
     */
    private Animation.AnimationListener animationListener;

    public void setAnimationListener(Animation.AnimationListener listener) {
        this.animationListener = listener;
    }

    /**
     * Immutable result of one greedy step: the denomination, how many of it were taken, and the
     * amount left for the next, smaller denomination.
     */
    private static class ChipInfo {
        private final double chipValue;
        private final double remainingBalance;
        private final long count;

        public ChipInfo(double chipValue, double remainingBalance, long count) {
            this.chipValue = chipValue;
            this.remainingBalance = remainingBalance;
            this.count = count;
        }

        public double getChipValue() {
            return chipValue;
        }

        public double getRemainingBalance() {
            return remainingBalance;
        }

        public long getCount() {
            return count;
        }
    }
}
