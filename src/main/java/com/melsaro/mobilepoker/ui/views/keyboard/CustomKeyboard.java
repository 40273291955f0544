/*
 * Builds an on-screen grid of text keys from styled XML attributes and shows it in a popup window,
 * either at fixed coordinates or next to anchor views looked up by id in the activity's root view.
 * The constructor reads every attribute once, builds the grid of TextView keys, and then gives the
 * popup the same column count, key sizes and item count, so that the popup's size calculations
 * match the grid. A key tap reaches the callback through the grid, and dismissing the popup
 * reaches it through onDismiss. setCallback must therefore run before the first tap or dismissal.
 */
package com.melsaro.mobilepoker.ui.views.keyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

/**
 * Registers itself as the popup's dismiss listener so that closing the popup can be forwarded to
 * the callback.
 */
public class CustomKeyboard implements PopupWindow.OnDismissListener {

    /**
     * Zero means "attribute not set" in every read below, so an explicit zero coordinate, size or
     * id cannot be told apart from an absent one.
     */
    private static final int DEFAULT_INT_VALUE = 0;
    private final StockActivity activity;
    private final KeyboardPopup popupWindow;
    private final KeyboardGridView gridView;
    private Callback callback;

    public CustomKeyboard(StockActivity activity, AttributeSet attrs) {
        this.activity = activity;
        TypedArray a = activity.obtainStyledAttributes(attrs, R.styleable.CustomKeyboardEditText);
        int x = a.getInt(R.styleable.CustomKeyboardEditText_positionX, DEFAULT_INT_VALUE);
        int y = a.getInt(R.styleable.CustomKeyboardEditText_positionY, DEFAULT_INT_VALUE);
        int columns = a.getInt(R.styleable.CustomKeyboardEditText_columns, DEFAULT_INT_VALUE);
        int aboveOfId = a.getResourceId(R.styleable.CustomKeyboardEditText_aboveOf, DEFAULT_INT_VALUE);
        int leftOfId = a.getResourceId(R.styleable.CustomKeyboardEditText_leftOf, DEFAULT_INT_VALUE);
        int belowOfId = a.getResourceId(R.styleable.CustomKeyboardEditText_belowOf, DEFAULT_INT_VALUE);
        int rightOfId = a.getResourceId(R.styleable.CustomKeyboardEditText_rightOf, DEFAULT_INT_VALUE);
        int columnWidth = a.getDimensionPixelSize(R.styleable.CustomKeyboardEditText_itemWidth, DEFAULT_INT_VALUE);
        int columnHeight = a.getDimensionPixelSize(R.styleable.CustomKeyboardEditText_itemHeight, DEFAULT_INT_VALUE);
        int textSize = a.getDimensionPixelSize(R.styleable.CustomKeyboardEditText_itemTextSize, DEFAULT_INT_VALUE);
        // The entries array must be present: values.length is read below and the grid iterates
        // over it.
        CharSequence[] values = a.getTextArray(R.styleable.CustomKeyboardEditText_android_entries);
        a.recycle();

        this.gridView = new KeyboardGridView(activity);
        this.gridView.setColumnWidth(columnWidth);
        this.gridView.setColumnHeight(columnHeight);
        this.gridView.setTextSize(textSize);
        // The column count must be positive, because both the grid and the popup's height
        // calculation divide by it.
        this.gridView.setNumColumns(columns);
        this.gridView.setItems(values);
        // build reads the setters' values once to create the keys, so it has to come after them;
        // later setter calls would not rebuild the grid.
        this.gridView.build();
        // Absolute placement needs both coordinates to be non-zero; for example, x=100 with y=0
        // falls back to placement relative to the anchor views.
        this.popupWindow = new KeyboardPopup(activity, gridView)
                .setIsAbsolute(x != DEFAULT_INT_VALUE && y != DEFAULT_INT_VALUE)
                .setPositionX(x)
                .setPositionY(y)
                .setLeftOf(leftOfId)
                .setRightOf(rightOfId)
                .setBelowOf(belowOfId)
                .setAboveOf(aboveOfId)
                .setColumnNumber(columns)
                .setColumnWidth(columnWidth)
                .setColumnHeight(columnHeight)
                .setItemCount(values.length)
                .setOnKeyboardDismissListener(this);
    }

    @Override
    public void onDismiss() {
        // Throws if setCallback was never called, since the callback is dereferenced directly.
        this.callback.onKeyboardDismiss();
    }

    public void show() {
        // Skips showing the popup while the activity is closing.
        if (!this.activity.isFinishing()) {
            this.popupWindow.show();
        }
    }

    public void hide() {
        // Dismisses only a popup that is showing, so the dismiss listener fires only for a real
        // close.
        if (this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
    }

    public boolean isShown() {
        return this.popupWindow.isShowing();
    }

    void setCallback(Callback callback) {
        this.callback = callback;
        this.gridView.setCallback(callback);
    }

    interface Callback {
        void onKeyPressed(String value);

        void onKeyboardDismiss();
    }

    /**
     * A focusable popup window placed relative to the activity's root view, which holds the
     * keyboard grid as its content.
     */
    private static final class KeyboardPopup extends PopupWindow {

        private final View parent;

        private boolean isAbsolute = false;
        private int positionX = DEFAULT_INT_VALUE;
        private int positionY = DEFAULT_INT_VALUE;
        private int leftOf = DEFAULT_INT_VALUE;
        private int rightOf = DEFAULT_INT_VALUE;
        private int aboveOf = DEFAULT_INT_VALUE;
        private int belowOf = DEFAULT_INT_VALUE;
        private int columnNumber = DEFAULT_INT_VALUE;
        private int columnWidth = DEFAULT_INT_VALUE;
        private int columnHeight = DEFAULT_INT_VALUE;
        private int itemCount = DEFAULT_INT_VALUE;

        private KeyboardPopup(StockActivity activity,
                              View keyboard) {
            // WRAP_CONTENT lets the window take the grid's own size, and the final true makes the
            // popup focusable.
            super(keyboard, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            this.parent = activity.getRootView();
            this.setBackgroundDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.dialog_background, activity.getTheme()));
            // Together with the background set above, this lets a touch outside the popup dismiss
            // it.
            this.setOutsideTouchable(true);
            // Sets the system UI flags on the keyboard content so that the navigation and status
            // bars stay hidden while the popup is up.
            this.enableImmersiveMode();
        }

        private KeyboardPopup setIsAbsolute(boolean isAbsolute) {
            this.isAbsolute = isAbsolute;
            return this;
        }

        private KeyboardPopup setPositionX(int positionX) {
            this.positionX = positionX;
            return this;
        }

        private KeyboardPopup setPositionY(int positionY) {
            this.positionY = positionY;
            return this;
        }

        private KeyboardPopup setLeftOf(int leftOf) {
            this.leftOf = leftOf;
            return this;
        }

        private KeyboardPopup setRightOf(int rightOf) {
            this.rightOf = rightOf;
            return this;
        }

        private KeyboardPopup setAboveOf(int aboveOf) {
            this.aboveOf = aboveOf;
            return this;
        }

        private KeyboardPopup setBelowOf(int belowOf) {
            this.belowOf = belowOf;
            return this;
        }

        private KeyboardPopup setColumnNumber(int columnNumber) {
            this.columnNumber = columnNumber;
            return this;
        }

        private KeyboardPopup setColumnWidth(int columnWidth) {
            this.columnWidth = columnWidth;
            return this;
        }

        private KeyboardPopup setColumnHeight(int columnHeight) {
            this.columnHeight = columnHeight;
            return this;
        }

        private KeyboardPopup setItemCount(int itemCount) {
            this.itemCount = itemCount;
            return this;
        }

        private KeyboardPopup setOnKeyboardDismissListener(OnDismissListener listener) {
            super.setOnDismissListener(listener);
            return this;
        }

        /**
         * In relative mode, the anchors are applied in the order left, above, right, below, and a
         * later anchor can overwrite a coordinate that an earlier one set.
         */
        private void show() {
            if (isAbsolute) {
                if (this.parent.isAttachedToWindow()) {
                    this.showAtLocation(this.parent, Gravity.NO_GRAVITY, this.positionX, this.positionY);
                }
            } else {
                // Zero also serves as "not yet computed", so the above and below branches fill x
                // only if no earlier branch set it. A left anchor that happens to yield x=0 is
                // therefore re-centred.
                int x = DEFAULT_INT_VALUE;
                int y = DEFAULT_INT_VALUE;
                final int width = this.calculatePopupWidth();
                final int height = this.calculatePopupHeight();
                final View viewLeft = this.parent.findViewById(this.leftOf);
                final View viewRight = this.parent.findViewById(this.rightOf);
                final View viewAbove = this.parent.findViewById(this.aboveOf);
                final View viewBelow = this.parent.findViewById(this.belowOf);

                // Puts the popup's right edge against the anchor's left edge, with the tops
                // aligned; for an anchor at (300, 500) and a width of 240, the popup goes to (60,
                // 500).
                if (viewLeft != null) {
                    final int[] location = new int[2];
                    viewLeft.getLocationInWindow(location);
                    x = location[0] - width;
                    y = location[1];
                }

                if (viewAbove != null) {
                    final int[] location = new int[2];
                    viewAbove.getLocationInWindow(location);

                    // Centres the popup horizontally on the anchor. For an anchor at x=100 that is
                    // 60 wide and a popup 240 wide, x = 100 - 90 = 10; for a popup 40 wide, x =
                    // 100 + 10 = 110.
                    if (x == DEFAULT_INT_VALUE) {
                        final int anchorWidth = viewAbove.getWidth();
                        if (width >= anchorWidth) {
                            x = location[0] - ((width - anchorWidth) / 2);
                        } else {
                            x = location[0] + ((anchorWidth - width) / 2);
                        }
                    }
                    // Subtracting the popup height makes the popup's bottom edge touch the
                    // anchor's top edge.
                    y = location[1] - height;
                }

                if (viewRight != null) {
                    final int[] location = new int[2];
                    viewRight.getLocationInWindow(location);
                    // The right anchor sets y only if it is still unset, but it always overwrites
                    // x, so it takes precedence over left and above for horizontal position.
                    if (y == DEFAULT_INT_VALUE) {
                        y = location[1];
                    }
                    x = location[0] + viewRight.getWidth();
                }

                if (viewBelow != null) {
                    final int[] location = new int[2];
                    viewBelow.getLocationInWindow(location);

                    if (x == DEFAULT_INT_VALUE) {
                        final int anchorWidth = viewBelow.getWidth();
                        if (width >= anchorWidth) {
                            x = location[0] - ((width - anchorWidth) / 2);
                        } else {
                            x = location[0] + ((anchorWidth - width) / 2);
                        }
                    }
                    // The below anchor always overwrites y, so it takes precedence over every
                    // earlier anchor for vertical position.
                    y = location[1] + viewBelow.getHeight();
                }

                // Shows the popup only when the root view is attached to a window; otherwise
                // nothing happens.
                if (this.parent.isAttachedToWindow()) {
                    this.showAtLocation(this.parent, Gravity.NO_GRAVITY, x, y);
                }
            }
        }

        /**
         * Each key has a fixed width, so the popup width equals the row width, for example 3
         * columns × 80 px = 240 px.
         */
        private int calculatePopupWidth() {
            return this.columnNumber * this.columnWidth;
        }

        private int calculatePopupHeight() {
            // Ceiling division over the rows, the same as the grid uses: 10 items in 3 columns
            // give 3 full rows plus 1 partial row, which is 4 × columnHeight.
            final int partialRow = (this.itemCount % this.columnNumber) != 0 ? 1 : 0;
            return ((this.itemCount / this.columnNumber) + partialRow) * this.columnHeight;
        }

        private void enableImmersiveMode() {
            this.getContentView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * A vertical LinearLayout of horizontal rows, each row holding up to columnCount fixed-size
     * text keys.
     */
    private static class KeyboardGridView extends LinearLayout {

        private int columnWidth;
        private int columnHeight;
        private int columnCount;
        private int itemTextSize;
        private CharSequence[] charSequencesValues;
        private Callback callback;

        private KeyboardGridView(Context context) {
            super(context);
        }

        private void setColumnWidth(int columnWidth) {
            this.columnWidth = columnWidth;
        }

        private void setColumnHeight(int columnHeight) {
            this.columnHeight = columnHeight;
        }

        private void setTextSize(int size) {
            this.itemTextSize = size;
        }

        private void setNumColumns(int columnCount) {
            this.columnCount = columnCount;
        }

        private void setItems(CharSequence[] charSequencesValues) {
            this.charSequencesValues = charSequencesValues;
        }

        private void build() {
            this.setOrientation(LinearLayout.VERTICAL);
            this.createLayout(this.charSequencesValues);
        }

        private void setCallback(Callback callback) {
            this.callback = callback;
        }

        /**
         * Fills the rows in row-major order, with index = row × columnCount + column. With 10
         * texts and 3 columns, rows 0–2 are full and row 3 holds only index 9, because the break
         * ends that row early.
         */
        private void createLayout(final CharSequence[] texts) {
            final int partialRow = (texts.length % this.columnCount) != 0 ? 1 : 0;
            final int rowCount = (texts.length / this.columnCount) + partialRow;
            final LinearLayout[] viewArray = new LinearLayout[rowCount];
            for (int i = 0; i < rowCount; i++) {
                viewArray[i] = this.createRow();

                for (int j = 0; j < this.columnCount; j++) {
                    final int index = (i * this.columnCount) + j;
                    if (texts.length > index) {
                        View view = this.createChild(texts, index);
                        viewArray[i].addView(view);
                    } else {
                        break;
                    }
                }
                this.addView(viewArray[i]);
            }
        }

        private View createChild(CharSequence[] texts, int index) {
            TypedValue typedValue = new TypedValue();
            // Resolves the theme's selectableItemBackground so that each key shows the standard
            // touch feedback.
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
            final Drawable drawable = ResourcesCompat.getDrawable(this.getContext().getResources(), typedValue.resourceId, this.getContext().getTheme());

            TextView textView = new TextView(this.getContext());
            textView.setBackground(drawable);
            textView.setGravity(Gravity.CENTER);
            textView.setTextAppearance(this.getContext(), R.style.TextAppearance_MaterialComponents_Body1_Bold);
            textView.setWidth(this.columnWidth);
            textView.setHeight(this.columnHeight);
            // Sets the size in pixels, because the attribute was read with getDimensionPixelSize.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.itemTextSize);
            textView.setClickable(true);
            textView.setFocusable(true);
            textView.setText(texts[index].toString());
            textView.setTag(index);
            // Sends the key's displayed text, not its index, so the labels in entries are the
            // values the callback receives.
            textView.setOnClickListener(view -> this.callback.onKeyPressed(((TextView) view).getText().toString()));
            return textView;
        }

        private LinearLayout createRow() {
            LinearLayout layout = new LinearLayout(this.getContext());
            layout.setOrientation(LinearLayout.HORIZONTAL);
            return layout;
        }
    }
}
