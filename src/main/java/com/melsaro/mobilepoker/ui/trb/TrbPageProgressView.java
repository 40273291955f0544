/*
 * Draws a horizontal row of circular dots, one per page, with the current page in the active color
 * and every other dot in the inactive color. Size, spacing, page count and current page can come
 * from XML attributes. setPageCount rebuilds every dot, while setCurrentPage only recolors the
 * dots already there. currentPage counts from 1, so the dot at index currentPage - 1 is the active
 * one.
 */
package com.melsaro.mobilepoker.ui.trb;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;

public class TrbPageProgressView extends LinearLayout {

    private int dotSize = 0;
    private int dotSpace = 0;
    private int pageCount = 0;
    private int currentPage = 0;
    /**
     * Holds a color resource id, not an ARGB value; it is resolved through getColor each time the
     * dots are colored.
     */
    private int activeColor = R.color.primary;  // Default active color
    private final int inactiveColor = R.color.cantobyte_edittext_default; // Color for every dot except the current one

    public TrbPageProgressView(Context context) {
        super(context);
        init(context, null);
    }

    public TrbPageProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TrbPageProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        // The defaults are converted to pixels first, so that XML attributes given in any unit can
        // override them in pixel form.
        dotSize = dpToPx(20);  // Default dot size in dp
        dotSpace = dpToPx(8);  // Default space in dp

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TrbPageProgressView);
            dotSize = a.getDimensionPixelSize(R.styleable.TrbPageProgressView_dotSize, dotSize);
            dotSpace = a.getDimensionPixelSize(R.styleable.TrbPageProgressView_dotSpace, dotSpace);
            pageCount = a.getInt(R.styleable.TrbPageProgressView_pageCount, pageCount);
            currentPage = a.getInt(R.styleable.TrbPageProgressView_currentPage, currentPage);
            // Recycling the TypedArray after reading hands it back to the system for reuse.
            a.recycle();
        }

        if (isInEditMode()) {
            // Show 5 dots in editor preview mode
            pageCount = 5;
        }

        // With the default pageCount of 0 and no attribute or edit mode, the view starts with no
        // children until setPageCount is called.
        if (pageCount > 0) {
            buildDots();
        }
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        buildDots();
    }

    /**
     * The new activeColor only appears because buildDots runs again here; setCurrentPage alone
     * would also pick it up, but only for dots that already exist.
     */
    public void setPageCount(int pageCount, int activeColor) {
        this.pageCount = pageCount;
        this.activeColor = activeColor;
        buildDots();
    }

    /**
     * Uses the existing child count, so the page count stays the same. The default currentPage of
     * 0, or any value above the count, leaves every dot inactive.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        updateDots();
    }

    private void buildDots() {
        removeAllViews();  // Clear previous views

        for (int i = 0; i < pageCount; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(dotSize, dotSize);
            // The margin applies to both sides of each dot, so neighbouring dots end up 2 *
            // dotSpace apart, which is 16dp by default.
            params.setMargins(dotSpace, 0, dotSpace, 0);
            // mutate gives each dot its own drawable state; otherwise setColor could change a
            // drawable shared by every dot.
            GradientDrawable shape =
                    (GradientDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.circle_shape, getContext().getTheme()).mutate();
            // Set the dot as active (with specified color) or inactive
            if (i == (currentPage - 1)) {
                shape.setColor(getResources().getColor(activeColor));
            } else {
                shape.setColor(getResources().getColor(inactiveColor));
            }
            dot.setBackground(shape);

            dot.setLayoutParams(params);
            addView(dot);
        }
    }

    private void updateDots() {
        // currentPage 1 maps to child index 0.
        int activeIndex = currentPage - 1;

        for (int i = 0; i < getChildCount(); i++) {
            // Update each dot's appearance based on whether it's the current page
            GradientDrawable shape =
                    (GradientDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.circle_shape, getContext().getTheme()).mutate();

            if (i == activeIndex) {
                // Use the active color for the current page
                shape.setColor(getResources().getColor(activeColor));
            } else {
                // Use the inactive color for all other pages
                shape.setColor(getResources().getColor(inactiveColor));
            }

            getChildAt(i).setBackground(shape);
        }
    }

    private int dpToPx(int dp) {
        // The cast truncates, so 8dp at a density of 2.625 gives 21.0px, and 1dp at 1.5 gives 1px
        // instead of 1.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
