/*
 * Shrinks an editable field's text until it fits the view's padded content area. The search tries
 * whole pixel sizes from an 8sp floor up to the last size that was asked for. Size, line-limit and
 * cache setters, plus text and view-size changes, all lead to adjustTextSize. That method builds
 * the available rectangle and runs a binary search, and the anonymous SizeTester lays out the
 * current text at each candidate size to judge whether it fits. Results are cached by text length
 * until a size or line-limit change clears them. Calls that arrive before the constructor finishes
 * skip the search.
 */
package com.melsaro.mobilepoker.ui.views.text;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

public class AutoSizePokerEditText extends AppCompatEditText {

    /**
     * Sentinel stored in maxLines meaning "no line limit"; the tester skips its line-count check
     * when it sees this value.
     */
    private static final int NO_LINE_LIMIT = -1;
    /**
     * Final, and true only after the constructor's last statement; overridden setters that run
     * during superclass construction see false, when textCachedSizes has not yet been assigned, so
     * they skip clearing the cache and searching.
     */
    private final boolean initialized;
    /**
     * Left and top stay 0; right and bottom hold the padded content width and height for the
     * tester's contains check.
     */
    private final RectF availableSpaceRect = new RectF();
    /**
     * Maps text length to the fitted pixel size; SparseIntArray.get returns 0 for a missing key,
     * so 0 means no cached entry.
     */
    private final SparseIntArray textCachedSizes = new SparseIntArray();
    /**
     * 8sp in pixels, the lowest size the search tries; at a scaled density of 2 this is 16 px.
     */
    private final Float minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics());
    private final SizeTester sizeTester;
    /**
     * Upper bound of the search, in pixels; it starts as the size the superclass applied and is
     * replaced by setTextSize calls.
     */
    private float maxTextSize;
    private float spacingMult = 1.0f;
    private float spacingAdd = 0.0f;
    private int widthLimit;
    private int maxLines;
    private boolean enableSizeCache = true;
    /**
     * Copy of the view's paint, created in setTypeface and resized per candidate, so the search
     * never changes the paint the view draws with.
     */
    private TextPaint paint;


    public AutoSizePokerEditText(final Context context) {
        this(context, null);
    }

    public AutoSizePokerEditText(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSizePokerEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // The superclass has already applied any XML text size, so that becomes the ceiling.
        maxTextSize = getTextSize();

        // maxLines has no initializer, so a value stored by setMaxLines or setLines during
        // superclass construction survives; only when nothing was stored does it become
        // NO_LINE_LIMIT.
        if (maxLines == 0) {
            maxLines = NO_LINE_LIMIT;
        }

        // Returns -1 when the text at suggestedSize fits the available space, and 1 when it is too
        // big or wraps past the line limit.
        sizeTester = new SizeTester() {
            final RectF textRect = new RectF();

            @Override
            public int onTestSize(final int suggestedSize, final RectF availableSPace) {
                paint.setTextSize(suggestedSize);
                final String text = getText().toString();

                final boolean singleLine = getMaxLines() == 1;

                // A single line is not wrapped: its height is one font spacing and its width is
                // the full measured text width.
                if (singleLine) {
                    textRect.bottom = paint.getFontSpacing();
                    textRect.right = paint.measureText(text);
                } else {
                    // Wraps at widthLimit with the same spacing values the view uses, so the
                    // measured height matches what will be drawn.
                    final StaticLayout layout = new StaticLayout(text, paint, widthLimit, Layout.Alignment.ALIGN_NORMAL, spacingMult, spacingAdd, true);

                    // more lines than allowed: the size is too big
                    if (getMaxLines() != NO_LINE_LIMIT && layout.getLineCount() > getMaxLines()) {
                        return 1;
                    }

                    textRect.bottom = layout.getHeight();
                    // The widest wrapped line gives the width, since lines can be narrower than
                    // widthLimit.
                    int maxWidth = -1;
                    for (int i = 0; i < layout.getLineCount(); i++) {
                        if (maxWidth < layout.getLineWidth(i)) {
                            maxWidth = (int) layout.getLineWidth(i);
                        }
                    }
                    textRect.right = maxWidth;
                }

                // With both rectangles anchored at the origin, contains compares only width and
                // height; for example, text 280x90 fits in 300x100 and yields -1.
                textRect.offsetTo(0, 0);

                if (availableSPace.contains(textRect)) {
                    return -1;
                }
                return 1;
            }
        };

        initialized = true;
    }

    @Override
    public void setTypeface(Typeface tf) {
        if (paint == null) {
            paint = new TextPaint(getPaint());
        }
        paint.setTypeface(tf);
        super.setTypeface(tf);
    }

    /**
     * The value is taken as sp and becomes only the ceiling; the size actually applied comes from
     * the search.
     */
    @Override
    public void setTextSize(final float size) {
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        textCachedSizes.clear();
        adjustTextSize();
    }

    @Override
    public void setMaxLines(final int maxLines) {
        // Stored locally because getMaxLines is overridden to return this field, and the tester
        // reads it.
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
        if (initialized) textCachedSizes.clear();
        reAdjust();
    }

    @Override
    public int getMaxLines() {
        return maxLines;
    }

    @Override
    public void setSingleLine() {
        super.setSingleLine();
        maxLines = 1;
        if (initialized) textCachedSizes.clear();
        reAdjust();
    }

    @Override
    public void setSingleLine(final boolean singleLine) {
        super.setSingleLine(singleLine);
        if (singleLine) {
            maxLines = 1;
        } else {
            maxLines = NO_LINE_LIMIT;
        }
        if (initialized) textCachedSizes.clear();
        reAdjust();
    }

    @Override
    public void setLines(final int lines) {
        super.setLines(lines);
        maxLines = lines;
        if (initialized) textCachedSizes.clear();
        reAdjust();
    }

    /**
     * Converts with the given unit; with no context it uses system display metrics.
     */
    @Override
    public void setTextSize(final int unit, final float size) {
        final Context context = getContext();
        final Resources r;

        if (context == null) {
            r = Resources.getSystem();
        } else {
            r = context.getResources();
        }

        maxTextSize = TypedValue.applyDimension(unit, size, r.getDisplayMetrics());
        textCachedSizes.clear();
        adjustTextSize();
    }

    /**
     * Recorded so the tester's StaticLayout uses the same spacing; this does not clear the cache
     * or run a new search.
     */
    @Override
    public void setLineSpacing(final float add, final float mult) {
        super.setLineSpacing(add, mult);
        spacingMult = mult;
        spacingAdd = add;
    }

    private void reAdjust() {
        adjustTextSize();
    }

    /**
     * Gives up while the padded width is zero or less, as before the first measure; onSizeChanged
     * calls it again once real dimensions exist.
     */
    private void adjustTextSize() {
        if (!initialized) {
            return;
        }
        final int startSize = Math.round(minTextSize);
        final int heightLimit = getMeasuredHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop();
        widthLimit = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();

        if (widthLimit <= 0) return;

        availableSpaceRect.right = widthLimit;
        availableSpaceRect.bottom = heightLimit;
        // Goes through super with pixels, because the overridden setTextSize would reset
        // maxTextSize and clear the cache.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, efficientTextSizeSearch(startSize, (int) maxTextSize, sizeTester, availableSpaceRect));
    }

    /**
     * Clears the cache on every toggle, so sizes stored earlier are never reused after caching is
     * turned back on.
     */
    public void setEnableSizeCache(boolean enableSizeCache) {
        this.enableSizeCache = enableSizeCache;
        textCachedSizes.clear();
        adjustTextSize();
    }

    /**
     * The cache key is only the text length, so two texts of equal length share one result until
     * something clears the cache.
     */
    private int efficientTextSizeSearch(final int start, final int end, final SizeTester sizeTester, final RectF availableSpace) {
        if (!enableSizeCache) {
            return binarySearch(start, end, sizeTester, availableSpace);
        }
        final String text = getText().toString();
        final int key = text.length();
        int size = textCachedSizes.get(key);
        if (size != 0) {
            return size;
        }
        size = binarySearch(start, end, sizeTester, availableSpace);
        textCachedSizes.put(key, size);
        return size;
    }

    /**
     * Searches start to end-1, so end itself is never tried. With start 16 and end 40, if 32 fits
     * and 33 does not: mid 27 fits, 33 fails, then 30, 31 and 32 fit, and 32 is returned.
     */
    private int binarySearch(final int start, final int end, final SizeTester sizeTester, final RectF availableSpace) {
        int lastBest = start;
        int lo = start;
        int hi = end - 1;
        int mid;
        while (lo <= hi) {
            // The unsigned shift halves lo+hi without going negative if the sum overflows.
            mid = (lo + hi) >>> 1;
            final int midValCmp = sizeTester.onTestSize(mid, availableSpace);
            // A fitting size moves the search upward; a failing one lowers hi, which also becomes
            // the fallback answer.
            if (midValCmp < 0) {
                lastBest = lo;
                lo = mid + 1;
            } else if (midValCmp > 0) {
                hi = mid - 1;
                lastBest = hi;
            } else {
                return mid;
            }
        }

        return lastBest;
    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        reAdjust();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Cached sizes depend on the view's dimensions, so they are dropped first; the search
        // reruns only when width or height actually changed.
        textCachedSizes.clear();
        super.onSizeChanged(w, h, oldw, oldh);
        if ((w != oldw) || (h != oldh))
            reAdjust();
    }

    /**
     * Negative means the size fits, positive means too large, zero means an exact match.
     */
    private interface SizeTester {
        int onTestSize(int suggestedSize, RectF availableSpace);
    }
}
