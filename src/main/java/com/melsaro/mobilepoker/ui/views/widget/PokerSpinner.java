/*
 * Shows a horizontal row of an optional label followed by a text view that displays the selected
 * item with a drop-down arrow; tapping the row opens a popup ListView of all items, sized to its
 * widest row. The items list is shared by the list adapter, the selected-text view and the
 * indicator logic, and selectedIndex indexes into it, so items must be set before getSelectedItem
 * or setSelection are used. Picking a row in the popup dismisses it, updates the shown text, logo
 * and indicator, and then calls both listener callbacks. Items flagged with showIndicator get an
 * extra icon whose alpha blinks while the view is attached to a window.
 */
package com.melsaro.mobilepoker.ui.views.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class PokerSpinner<T extends PokerSpinner.PokerSpinnerItem> extends LinearLayout {

    /**
     * One half of a blink in milliseconds; with REVERSE repeat mode the alpha goes from 255 down
     * to 51 in 800 ms and back up in another 800 ms.
     */
    private static final int INDICATOR_BLINK_DURATION = 800;
    private static final int INDICATOR_MAX_ALPHA = 255;
    /**
     * 51 out of 255 is 20% opacity, the dimmest point of the blink.
     */
    private static final int INDICATOR_MIN_ALPHA = 51;

    /**
     * Handed by reference to the ArrayAdapter in createAdapter, so it is cleared and refilled in
     * place rather than replaced, which keeps the adapter showing the current items.
     */
    private final ArrayList<T> items = new ArrayList<>();
    /**
     * Kept as two separately mutated instances: indicator gets fixed bounds for popup rows, while
     * selectedIndicator is sized and placed by the LayerDrawable from makeIndicatorWithArrow.
     */
    private Drawable indicator;
    private Drawable selectedIndicator;
    private AppCompatTextView spinnerText;
    /**
     * Index into items of the shown entry; starts at 0 and is reset to 0 by addItemsInternal when
     * the new list is too short for it.
     */
    private int selectedIndex = 0;
    /**
     * Caller-supplied listener, run after internalClickListener has opened the popup.
     */
    private View.OnClickListener onClickListener = null;
    /**
     * A new window is created on every tap by invokeInternalClick; the item click handler
     * dismisses the most recent one.
     */
    private PopupWindow popupWindow;
    private ListView listView;
    /**
     * Current drop-down arrow, tinted for the enabled state; also reused as the second layer when
     * the selected item shows an indicator.
     */
    private Drawable arrowIcon;
    /**
     * Non-null only while blinking; updateIndicatorAnimation checks for null to avoid starting a
     * second animator.
     */
    private ValueAnimator indicatorAnimator;
    /**
     * The listener actually registered on this view: it opens the popup first and then forwards
     * the click to onClickListener if one is set.
     */
    private final View.OnClickListener internalClickListener = view -> {
        invokeInternalClick();

        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    };
    private AppCompatTextView label;
    private OnItemSelectedListener<T> onItemSelectedListener;

    public PokerSpinner(final Context context) {
        super(context);
        init(context, null);
    }

    public PokerSpinner(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PokerSpinner(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The error goes on the label view, which stays hidden (GONE) until non-empty label text is
     * set.
     */
    public void setError(String error) {
        label.setError(error);
    }

    public void setItems(List<T> items) {
        addItemsInternal(items);
    }

    /**
     * Ids equal list positions, so ["A", "B"] gives ids 0 and 1; the String constructor is used,
     * so getValue needs no Context, and the logo is null.
     */
    @NonNull
    public static List<PokerSpinnerItem> createFromStringItems(List<String> items) {
        ArrayList<PokerSpinnerItem> spinnerItems = new ArrayList<>();
        int index = 0;
        for (String item : items) {
            spinnerItems.add(new PokerSpinnerItem(index++, item, null));
        }
        return spinnerItems;
    }

    public void setLabelText(@StringRes int resId) {
        setLabelText(getContext().getString(resId));
    }

    public void setLabelText(CharSequence text) {
        label.setText(text);
        // Null or empty text hides the label completely, so it takes no space in the row.
        label.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setTextColor(@ColorInt int color) {
        spinnerText.setTextColor(color);
    }

    /**
     * Not range-checked: position must be a valid index into items or get throws. Unlike a tap in
     * the popup, this does not call onItemSelectedListener.
     */
    public void setSelection(int position) {
        this.selectedIndex = position;
        spinnerText.setText(items.get(position).getValue(getContext()));
        ImageUtil.setCompoundDrawableLeft(items.get(position).logoUrl, spinnerText);
        bindSelectedIndicator();
    }

    public void setIndicator(@DrawableRes int indicator) {
        // The drawable is loaded twice so the row copy and the selected-text copy are independent.
        // If either load returns null, indicator becomes null, which turns off bindIndicator,
        // bindSelectedIndicator and the blink animation.
        this.indicator = createIndicator(indicator);
        this.selectedIndicator = createIndicator(indicator);

        if (this.indicator != null && this.selectedIndicator != null) {
            // Only the row copy needs explicit bounds, because bindIndicator uses
            // setCompoundDrawablesRelative, which draws with the drawable's current bounds.
            int iconSize = getResources().getDimensionPixelSize(R.dimen.navigation_icon_size);
            this.indicator.setBounds(0, 0, iconSize, iconSize);
        } else {
            this.indicator = null;
        }
        bindSelectedIndicator();
        updateIndicatorAnimation();
    }

    private Drawable createIndicator(@DrawableRes int indicator) {
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), indicator, getContext().getTheme());
        // mutate gives this drawable its own state, so alpha changes from the blink stay off other
        // drawables loaded from the same resource.
        return drawable != null ? drawable.mutate() : null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts blinking when the view returns to a window, since onDetachedFromWindow stops
        // it.
        updateIndicatorAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the infinite animator while the view is off-window and resets both indicators to
        // full opacity.
        stopIndicatorAnimation();
    }

    public T getSelectedItem() {
        // Throws when items is empty, since selectedIndex defaults to 0.
        return items.get(selectedIndex);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // Routed through setOnClickListenerInternal so the registered listener stays
        // internalClickListener and the popup still opens; the argument is only stored for
        // forwarding, and null just stops forwarding.
        setOnClickListenerInternal(onClickListener, false);
    }

    private void setOnClickListenerInternal(@Nullable View.OnClickListener onClickListener, boolean isDefault) {
        // isDefault is true only for the call from createDropDown, which registers
        // internalClickListener without storing it as the forwarding target; storing it there
        // would make it forward to itself.
        super.setOnClickListener(internalClickListener);
        if (!isDefault) {
            this.onClickListener = onClickListener;
        }
    }

    private void init(final Context context, AttributeSet attrs) {
        // The label is added before the selected-item text so it comes first in the row;
        // createDropDown builds the ListView that addItemsInternal notifies, so it has to run
        // during construction, before any setItems call.
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(0, 0, 0, 0);
        addView(setUpLabel());
        addView(setUpSpinner(context, attrs));
        createDropDown(context);
    }

    private boolean shouldPushSpinnerToEnd(AttributeSet attrs) {
        // Reads the custom pushSpinnerToEnd attribute, which is false when the attribute is
        // absent.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PokerSpinner);
        boolean pushSpinnerToEnd = typedArray.getBoolean(R.styleable.PokerSpinner_pushSpinnerToEnd, false);
        typedArray.recycle();
        return pushSpinnerToEnd;
    }

    private AppCompatTextView setUpLabel() {
        label = new AppCompatTextView(getContext());
        final float textSize = getResources().getDimension(R.dimen.text_size_medium_x2);
        // The label is 90% of the text_size_medium_x2 size, e.g. 20 px becomes 18 px.
        float newTextSize = textSize - textSize / 10f;
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
        label.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginEnd((int) getResources().getDimension(R.dimen.view_padding_8));
        label.setLayoutParams(layoutParams);
        label.setVisibility(GONE);
        return label;
    }

    private AppCompatTextView setUpSpinner(Context context, AttributeSet attrs) {
        final int textSize = (int) getResources().getDimension(R.dimen.text_size_medium_x2);
        // Padding from the XML tag is applied to the inner text view, while init zeroes the outer
        // layout's padding, so the padding ends up inside the text view's background.
        final int[] attributes = new int[]{
                android.R.attr.paddingLeft,
                android.R.attr.paddingTop,
                android.R.attr.paddingBottom,
                android.R.attr.paddingRight
        };
        final int defaultPadding8 = (int) getResources().getDimension(R.dimen.view_padding_8);
        final int defaultPadding16 = (int) getResources().getDimension(R.dimen.view_padding_16);
        final TypedArray array = context.obtainStyledAttributes(attrs, attributes);
        // Defaults when an attribute is absent are view_padding_16 on the left and view_padding_8
        // on the other sides.
        final int paddingLeft = array.getDimensionPixelOffset(0, defaultPadding16);
        final int paddingTop = array.getDimensionPixelOffset(1, defaultPadding8);
        final int paddingBottom = array.getDimensionPixelOffset(2, defaultPadding8);
        final int paddingRight = array.getDimensionPixelOffset(3, defaultPadding8);
        array.recycle();
        spinnerText = new AppCompatTextView(context);
        arrowIcon = getIconByColor(true, context);
        spinnerText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrowIcon, null);
        spinnerText.setCompoundDrawablePadding(20);
        spinnerText.setGravity(Gravity.CENTER_VERTICAL);
        spinnerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        spinnerText.setTextColor(getSpinnerTextColor(true));
        spinnerText.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        spinnerText.setBackground(makeSpinnerBackground(context.getTheme()));
        // With pushSpinnerToEnd, zero width and weight 1 make the text fill the space left after
        // the label.
        if (shouldPushSpinnerToEnd(attrs)) {
            LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            spinnerText.setLayoutParams(layoutParams);
        }
        return spinnerText;
    }

    @NonNull
    private StateListDrawable makeSpinnerBackground(Resources.Theme theme) {
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.spinner_background, theme);
        Drawable drawableInverse = ResourcesCompat.getDrawable(getResources(), R.drawable.spinner_background_inverse, theme);
        Drawable drawableDisabled = ResourcesCompat.getDrawable(getResources(), R.drawable.spinner_background, theme);
        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first state set that matches, in the order they were added,
        // so pressed shows the inverse background and the empty set added last is the fallback.
        stateListDrawable.addState(new int[]{android.R.attr.state_focused}, drawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, drawableInverse);
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, drawableDisabled);
        stateListDrawable.addState(new int[]{}, drawable);
        return stateListDrawable;
    }

    private Drawable getIconByColor(final boolean enabled, Context context) {
        // A fresh arrow is loaded on each call and tinted activeText when enabled or grey when
        // disabled.
        int color = enabled ? R.color.activeText : R.color.grey;
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.baseline_arrow_drop_down_20, context.getTheme());
        if (drawable != null) {
            DrawableCompat.setTint(drawable, ContextCompat.getColor(context, color));
        }
        return drawable;
    }

    public void enableSpinner(final boolean enabled) {
        spinnerText.setTextColor(getSpinnerTextColor(enabled));
        // The arrow is rebuilt before bindSelectedIndicator, so a selected item's indicator is
        // layered with the newly tinted arrow. setClickable and setEnabled act on this layout,
        // which owns the listener that opens the popup.
        arrowIcon = getIconByColor(enabled, getContext());
        spinnerText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrowIcon, null);
        bindSelectedIndicator();
        setClickable(enabled);
        setEnabled(enabled);
    }

    @SuppressLint("ViewHolder")
    private ArrayAdapter<T> createAdapter(final Context context) {
        // The adapter wraps the items field itself, so changes from addItemsInternal appear after
        // notifyDataSetChanged. Rows reuse the base TextView from simple_list_item_1 and overwrite
        // its text with getValue(context) instead of the default toString.
        return new ArrayAdapter<T>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView = (TextView) super.getView(position, convertView, parent);
                T selectedItem = getItem(position);

                textView.setGravity(Gravity.CENTER);
                textView.setText(selectedItem.getValue(context));
                ImageUtil.setCompoundDrawableLeft(selectedItem.logoUrl, textView);
                bindIndicator(textView, selectedItem);
                return textView;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Drop-down rows are built the same way as getView rows.
                TextView textView = (TextView) super.getView(position, convertView, parent);
                T selectedItem = getItem(position);

                textView.setGravity(Gravity.CENTER);
                textView.setText(selectedItem.getValue(context));
                ImageUtil.setCompoundDrawableLeft(selectedItem.logoUrl, textView);
                bindIndicator(textView, selectedItem);
                return textView;
            }
        };
    }

    /**
     * Функция для задания индикатора
     */
    private void bindIndicator(TextView textView, T selectedItem) {
        // Only the end slot changes; the start (logo), top and bottom drawables are kept. Rows
        // with showIndicator false get null there, so a recycled row loses any indicator left from
        // an earlier item.
        if (indicator == null) return;

        Drawable[] drawables = textView.getCompoundDrawablesRelative();
        textView.setCompoundDrawablesRelative(
                drawables[0],
                drawables[1],
                selectedItem.showIndicator ? indicator : null,
                drawables[3]
        );
    }

    private void bindSelectedIndicator() {
        // Skipped when no indicator is configured or there are no items; otherwise selectedIndex
        // must be valid.
        if (indicator == null || items.isEmpty()) return;

        Drawable[] drawables = spinnerText.getCompoundDrawablesRelative();
        // A selected item with an indicator gets the indicator and arrow combined in the end slot;
        // otherwise the slot holds only the arrow.
        Drawable drawable = items.get(selectedIndex).showIndicator ? makeIndicatorWithArrow() : arrowIcon;

        spinnerText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                drawables[0],
                drawables[1],
                drawable,
                drawables[3]
        );
    }

    private Drawable makeIndicatorWithArrow() {
        // Places the indicator at the start and the arrow at the end of one drawable. With
        // iconSize 24, padding 8 and a 20 px arrow, layer 0 is 24x24 with a 28 px end inset and
        // layer 1 has a 32 px start inset, so both span 52 px.
        int iconSize = getResources().getDimensionPixelSize(R.dimen.navigation_icon_size);
        int padding = getResources().getDimensionPixelSize(R.dimen.view_padding_8);

        LayerDrawable drawable = new LayerDrawable(new Drawable[]{selectedIndicator, arrowIcon});
        drawable.setLayerSize(0, iconSize, iconSize);
        drawable.setLayerInsetRelative(0, 0, 0, padding + arrowIcon.getIntrinsicWidth(), 0);
        drawable.setLayerGravity(0, Gravity.CENTER_VERTICAL | Gravity.START);
        drawable.setLayerInsetRelative(1, iconSize + padding, 0, 0, 0);
        drawable.setLayerGravity(1, Gravity.CENTER_VERTICAL | Gravity.END);
        return drawable;
    }

    /**
     * Задание анимации индикатора (мигание, если хотя бы у одного элемента включён индикатор)
     */
    private void updateIndicatorAnimation() {
        // Blinking runs only when an indicator is set, at least one item wants it and the view is
        // attached; in every other case it is stopped and full alpha is restored.
        boolean hasIndicator = items.stream().anyMatch(item -> item.showIndicator);

        if (indicator != null && hasIndicator && isAttachedToWindow()) {
            // Already running, so the existing animator is kept instead of stacking a second one.
            if (indicatorAnimator != null) return;

            indicatorAnimator = ValueAnimator.ofInt(INDICATOR_MAX_ALPHA, INDICATOR_MIN_ALPHA);
            indicatorAnimator.setDuration(INDICATOR_BLINK_DURATION);
            indicatorAnimator.setRepeatCount(ValueAnimator.INFINITE);
            indicatorAnimator.setRepeatMode(ValueAnimator.REVERSE);
            // Each frame sets both copies to the same alpha and invalidates the selected text and
            // each visible popup row so they redraw with it.
            indicatorAnimator.addUpdateListener(animation -> {
                indicator.setAlpha((Integer) animation.getAnimatedValue());
                selectedIndicator.setAlpha((Integer) animation.getAnimatedValue());
                spinnerText.invalidate();
                for (int i = 0; i < listView.getChildCount(); i++) {
                    listView.getChildAt(i).invalidate();
                }
            });
            indicatorAnimator.start();
        } else {
            stopIndicatorAnimation();
        }
    }

    private void stopIndicatorAnimation() {
        // Does nothing to the animator when none is running; the alpha reset shows a stopped
        // indicator fully opaque rather than frozen partway through a blink.
        if (indicatorAnimator != null) {
            indicatorAnimator.cancel();
            indicatorAnimator = null;
        }
        if (indicator != null) {
            indicator.setAlpha(INDICATOR_MAX_ALPHA);
            selectedIndicator.setAlpha(INDICATOR_MAX_ALPHA);
        }
    }

    private void addItemsInternal(final List<T> items) {
        // Copies into the existing list because the adapter holds it. The previous selectedIndex
        // is kept when it fits: index 3 stays 3 with five items but becomes 0 with three. An empty
        // list leaves the shown text unchanged.
        this.items.clear();
        this.items.addAll(items);

        if (!this.items.isEmpty()) {
            if (selectedIndex >= items.size()) selectedIndex = 0;
            final PokerSpinnerItem currentItem = this.items.get(selectedIndex);
            spinnerText.setText(currentItem.getValue(getContext()));
            ImageUtil.setCompoundDrawableLeft(currentItem.logoUrl, spinnerText);
            bindSelectedIndicator();
        }
        ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
        updateIndicatorAnimation();
    }

    private void createDropDown(final Context context) {
        // Built once here; every popup created by invokeInternalClick reuses this ListView as its
        // content.
        listView = new ListView(context);
        listView.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.dialog_background, context.getTheme()));
        listView.setAdapter(createAdapter(context));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The popup is dismissed first and the old index is saved for the second callback.
            // Then the text, logo and indicator are updated for the chosen row, and both callbacks
            // run: first with the new position and item, then with this view's tag, the previous
            // position and item, and the new ones.
            popupWindow.dismiss();
            final int selectedPosition = selectedIndex;
            selectedIndex = position;
            final PokerSpinnerItem item = this.items.get(position);
            if (item.text != null) {
                spinnerText.setText(item.text);
            } else if (item.textId != 0) {
                spinnerText.setText(context.getResources().getString(item.textId));
            }
            ImageUtil.setCompoundDrawableLeft(item.logoUrl, spinnerText);
            bindSelectedIndicator();

            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(selectedIndex, (T) item);
                onItemSelectedListener.onItemSelected(getTag(), selectedPosition, items.get(selectedPosition), selectedIndex, (T) item);
            }
        });

        setOnClickListenerInternal(internalClickListener, true);
    }

    private void invokeInternalClick() {
        // The popup width is the widest row plus 20 px, but never less than the text view's width.
        // When it is wider, it is shifted left by half the excess to centre it: content 300 and
        // text 200 give xOffSet 50, so it is shown at -50.
        popupWindow = new PopupWindow(getContext());
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setContentView(listView);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
        final int indent = 20;
        int measuredContentWidth = measureContentWidth(listView.getAdapter()) + indent;
        final int xOffSet;
        final int spinWidth = spinnerText.getWidth();
        if (measuredContentWidth < spinWidth) {
            measuredContentWidth = spinWidth;
            xOffSet = 0;
        } else {
            xOffSet = (measuredContentWidth - spinWidth) / 2;
        }
        popupWindow.setWidth(measuredContentWidth);
        popupWindow.showAsDropDown(spinnerText, -xOffSet, 0);
    }

    /**
     * Measures the width of the given ListAdapter and returns the width in
     * pixels
     *
     * @param adapter ListAdapter
     * @return width in pixels
     */
    private int measureContentWidth(ListAdapter adapter) {
        // UNSPECIFIED lets each row report its natural width; the result is 0 when the adapter is
        // empty.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int count = adapter.getCount();
        int width = 0;
        int itemType = 0;

        FrameLayout layout = null;
        View itemView = null;

        for (int i = 0; i < count; i++) {
            final int positionType = adapter.getItemViewType(i);
            // A row view is reused only while the view type stays the same; when the type changes
            // it is dropped so getView builds a new one.
            if (positionType != itemType) {
                itemView = null;
                itemType = positionType;
            }
            if (layout == null) {
                // One throwaway FrameLayout serves as the parent passed to getView for every row.
                layout = new FrameLayout(getContext());
            }
            itemView = adapter.getView(i, itemView, layout);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            final int itemWidth = itemView.getMeasuredWidth();
            if (itemWidth > width) {
                width = itemWidth;
            }
        }
        return width;
    }

    @ColorInt
    private int getSpinnerTextColor(boolean enabled) {
        if (enabled) {
            return Color.WHITE;
        } else {
            return Color.GRAY;
        }
    }

    /**
     * Both methods default to no-ops so a listener can override either one; a pick in the popup
     * calls both.
     */
    public interface OnItemSelectedListener<T> {
        default void onItemSelected(int position, T selectedItem) {
        }

        default void onItemSelected(Object tag, int selectedPosition, T selectedItem, int position, T item) {
        }
    }

    /**
     * An entry holds either literal text (textId -1) or a string resource id (text null), and
     * getValue chooses between them by textId.
     */
    public static class PokerSpinnerItem {
        final String text;
        final int textId;
        final int id;
        final String logoUrl;
        /**
         * The only mutable field; setShowIndicator just stores the flag, so the change shows on
         * the next row bind or setItems call.
         */
        boolean showIndicator = false;

        public PokerSpinnerItem(int id, int textId, String logoUrl) {
            this.id = id;
            this.text = null;
            this.textId = textId;
            this.logoUrl = logoUrl;
        }

        public PokerSpinnerItem(int id, String text, String logoUrl) {
            this.id = id;
            this.text = text;
            this.textId = -1;
            this.logoUrl = logoUrl;
        }

        public int getId() {
            return id;
        }

        /**
         * Функция для отображения индикатора у элемента
         */
        public PokerSpinnerItem setShowIndicator(boolean showIndicator) {
            this.showIndicator = showIndicator;
            return this;
        }

        public String getValue() {
            // Passes a null context, so this works only for items built from literal text.
            return getValue(null);
        }

        public String getValue(Context context) {
            // Resource-backed items need a non-null context.
            if (textId == -1) {
                return text;
            } else {
                return context.getString(textId);
            }
        }
    }
}
