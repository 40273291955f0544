/*
 * Themed Android button that builds its own state-based backgrounds and text colours from the
 * ButtonColorsVariants the ThemeManager returns for its PokerButtonType, and can run a timed
 * progress effect over that background. Constructors read XML attributes into fields, then init()
 * computes the corner radius and installs a StateListDrawable and a ColorStateList; changing the
 * type or the corner style reruns init(). startProgressAnimation stores a duration that
 * createAnimatedButton reads while the state list is rebuilt. That rebuild starts a shrinking
 * white stroke and, for the default state, a darkening blink. Started animators are kept in
 * runningAnimators so stopProgressAnimation can cancel them and restore the static background.
 * Every background passes through the overridden setBackground, which may swap in a theme
 * drawable.
 */
package com.melsaro.mobilepoker.ui.views.buttons;

import android.animation.FloatEvaluator;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.ButtonColor;
import com.melsaro.mobilepoker.communication.server.messages.data.ButtonColorsVariants;
import com.melsaro.mobilepoker.theme.ThemeManager;

import java.util.ArrayList;
import java.util.List;

public class PokerButton extends AppCompatButton {

    /**
     * Length of one dark-blink cycle in milliseconds; the cycle repeats until the stroke animation
     * is no longer running.
     */
    private static final long BLACK_OVERLAY_ANIMATION_DURATION = 1000;
    private static final int MAX_COLOR_VALUE = 255;
    /**
     * Drawable levels run from 0, fully clipped, to 10000, fully shown, the range the platform
     * defines for ClipDrawable.
     */
    private static final int CLIP_DRAWABLE_MAX_LEVEL = 10000;
    private static final float STROKE_ANIMATION_MAX_ALPHA = 0.80f;
    private static final float STROKE_ANIMATION_MIN_ALPHA = 0.20f;

    /**
     * Alpha bytes for the two ends of the stroke gradient: round(0.80 × 255) = 204 and round(0.20
     * × 255) = 51.
     */
    private final int maxStrokeAnimationAlpha = Math.round(STROKE_ANIMATION_MAX_ALPHA * MAX_COLOR_VALUE);
    private final int minStrokeAnimationAlpha = Math.round(STROKE_ANIMATION_MIN_ALPHA * MAX_COLOR_VALUE);

    //  progress from 0 to 1 - 0% blackOverlay alpha, 0.5f - 40%, 1 - 0%
    private final float[] alphaForBlackOverlay = {0f, 0.4f, 0f};

    /**
     * The view's Resources cast to ThemeManager, or one built locally in edit mode; it supplies
     * button colours, dimensions and theme drawables.
     */
    protected final ThemeManager themeManager;
    /**
     * Corner radius in pixels, set by init(): 100 when fully rounded corners are on, otherwise the
     * poker_button_radius dimension.
     */
    protected float radius;

    /**
     * When true, setBackground prefers a theme drawable even for buttons that are not table
     * buttons.
     */
    private final boolean shouldOverrideWithTheme;
    private final boolean isOnlyOutline;
    /**
     * Colour from the useCustomTextColor attribute; 0 counts as unset, so init() then falls back
     * to the state-based text colours.
     */
    @ColorInt
    private final int customTextColor;
    private final int minWidth;
    private PokerButtonType buttonType;
    /**
     * Stroke progress duration in milliseconds; above 0 createAnimatedButton builds animated
     * layers, and 0 gives static gradients.
     */
    private long strokeAnimationDuration = 0;
    private boolean useFullyRoundedCorners;
    /**
     * Every animator started for the current background, kept so stopProgressAnimation can cancel
     * them together.
     */
    private final List<ValueAnimator> runningAnimators = new ArrayList<>();

    /**
     * The superclass constructor runs before any field here is assigned, so buttonType is still
     * null and setBackground ignores any background applied during it.
     */
    public PokerButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        this.themeManager = getThemeManager(context);
        this.buttonType = getButtonType(attrs);
        this.shouldOverrideWithTheme = shouldOverrideWithTheme(attrs);
        this.isOnlyOutline = isOnlyOutline(attrs);
        this.minWidth = getButtonMinimumWidth(attrs);
        this.useFullyRoundedCorners = getButtonCornersStyle(attrs);
        this.customTextColor = getCustomTextColor(attrs);

        init();
    }

    public PokerButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.themeManager = getThemeManager(context);

        this.buttonType = getButtonType(attrs);
        this.shouldOverrideWithTheme = shouldOverrideWithTheme(attrs);
        this.isOnlyOutline = isOnlyOutline(attrs);
        this.minWidth = getButtonMinimumWidth(attrs);
        this.useFullyRoundedCorners = getButtonCornersStyle(attrs);
        this.customTextColor = getCustomTextColor(attrs);
        init();
    }

    /**
     * A null defStyleAttr falls back to the platform button style. The theme-override flag is
     * taken as given instead of being read from XML, and a non-null buttonType replaces the XML
     * type.
     */
    public PokerButton(final Context context,
                       final AttributeSet attrs,
                       final Integer defStyleAttr,
                       final boolean shouldOverrideWithTheme,
                       @Nullable final PokerButtonType buttonType) {
        super(context, attrs, defStyleAttr == null ? android.R.attr.buttonStyle : defStyleAttr);

        this.themeManager = getThemeManager(context);
        this.shouldOverrideWithTheme = shouldOverrideWithTheme;
        this.buttonType = buttonType == null ? getButtonType(attrs) : buttonType;
        this.isOnlyOutline = isOnlyOutline(attrs);
        this.minWidth = getButtonMinimumWidth(attrs);
        this.useFullyRoundedCorners = getButtonCornersStyle(attrs);
        this.customTextColor = getCustomTextColor(attrs);

        init();
    }

    private ThemeManager getThemeManager(Context context) {
        // In edit mode a ThemeManager is built directly from the context's assets, display metrics
        // and configuration, and its cache is initialised with null.
        if (isInEditMode()) {
            // fix for tools on custom views
            final String theme = "en";
            ThemeManager themeManager = new ThemeManager(context,
                    context.getAssets(),
                    context.getResources().getDisplayMetrics(),
                    context.getResources().getConfiguration(),
                    theme);
            themeManager.initCache(null);
            return themeManager;
        } else {
            // Outside edit mode the context must supply a ThemeManager as its Resources, otherwise
            // this cast throws ClassCastException.
            return (ThemeManager) getResources();
        }
    }

    private boolean shouldOverrideWithTheme(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.PokerButton);
        boolean shouldOverrideWithTheme = attributes.getBoolean(R.styleable.PokerButton_themeOverride, false);
        attributes.recycle();
        return shouldOverrideWithTheme;
    }

    private boolean isOnlyOutline(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.PokerButton);
        boolean isOnlyOutline = attributes.getBoolean(R.styleable.PokerButton_isOnlyOutline, false);
        attributes.recycle();
        return isOnlyOutline;
    }

    /**
     * Falls back to the poker_button_width dimension when buttonMinWidth is absent; the float
     * result is truncated to whole pixels.
     */
    private int getButtonMinimumWidth(AttributeSet attrs) {
        float defWidth = themeManager.getDimensionPixelSize(R.dimen.poker_button_width);
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.PokerButton);
        int width = (int) attributes.getDimension(R.styleable.PokerButton_buttonMinWidth, defWidth);
        attributes.recycle();
        return width;
    }

    /**
     * An absent buttonType attribute reads as 0, which fromAttr maps to MAIN_BUTTON; an index with
     * no matching type throws.
     */
    private PokerButtonType getButtonType(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.PokerButton);
        int typeIndex = attributes.getInt(R.styleable.PokerButton_buttonType, 0);
        attributes.recycle();

        return PokerButtonType.fromAttr(typeIndex);
    }

    private boolean getButtonCornersStyle(AttributeSet attrs) {
        // When isCantobyte(false) is true, corners are always fully rounded and the XML attribute
        // is not read.
        boolean isCantobyte = themeManager.isCantobyte(false);
        if (isCantobyte) {
            return true;
        } else {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.PokerButton);
            useFullyRoundedCorners = attributes.getBoolean(R.styleable.PokerButton_useRoundedCorners, false);
            attributes.recycle();
            return useFullyRoundedCorners;
        }
    }

    private int getCustomTextColor(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.PokerButton);
        int customTextColor = attributes.getColor(R.styleable.PokerButton_useCustomTextColor, 0);
        attributes.recycle();
        return customTextColor;
    }

    /**
     * True for the seven TABLE_BUTTON types; setBackground always tries a theme drawable for
     * these, whatever shouldOverrideWithTheme says.
     */
    private boolean isTableButton() {
        return buttonType == PokerButtonType.TABLE_BUTTON_LEFT_1
                || buttonType == PokerButtonType.TABLE_BUTTON_LEFT_2
                || buttonType == PokerButtonType.TABLE_BUTTON_LEFT_3
                || buttonType == PokerButtonType.TABLE_BUTTON_LEFT_4
                || buttonType == PokerButtonType.TABLE_BUTTON_RIGHT_1
                || buttonType == PokerButtonType.TABLE_BUTTON_RIGHT_2
                || buttonType == PokerButtonType.TABLE_BUTTON_RIGHT_3;
    }

    private void init() {
        // The radius must be computed before any drawable is built, because createButton,
        // createOutlineButton and createProgressDrawable all read it.
        this.radius = useFullyRoundedCorners
                ? 100f
                : themeManager.getDimensionPixelSize(R.dimen.poker_button_radius);

        setGravity(Gravity.CENTER);
        setMinimumWidth(minWidth);

        final ButtonColorsVariants colors = themeManager
                .getProvidedColorsForButton(buttonType);
        // If the theme has no colours for this type, the background and text colour are left as
        // they were.
        if (colors != null) {
            setBackground(makeButtonDrawable(colors, null));
            if (customTextColor != 0) {
                setTextColor(customTextColor);
            } else {
                setTextColor(makeTextColor(colors));
            }
        }
    }

    // this method change PokerButtonType
    public void changePokerButtonType(final PokerButtonType newPokerButtonType) {
        // Rerunning init() applies the new type's colours and, through setBackground, its theme
        // drawable if one exists.
        this.buttonType = newPokerButtonType;
        init();
    }

    public void setUseFullyRoundedCorners(boolean useFullyRoundedCorners) {
        this.useFullyRoundedCorners = useFullyRoundedCorners;
        init();
    }


    public void stopProgressAnimation() {
        // Reset before the rebuild so createAnimatedButton returns plain gradients; cancelled
        // animators stop without reaching their end value, so a pending callback is not called.
        strokeAnimationDuration = 0;
        for (ValueAnimator animator : runningAnimators) {
            animator.cancel();
        }
        runningAnimators.clear();
        final ButtonColorsVariants colors = themeManager.getProvidedColorsForButton(buttonType);
        if (colors != null) {
            setBackground(makeButtonDrawable(colors, null));
        }
        // Restores the clicks that the two-argument startProgressAnimation turns off.
        setClickable(true);
    }

    public void startProgressAnimation(long strokeAnimationDuration, AnimationFinishedCallback callback) {
        // Must be stored before makeButtonDrawable runs, since createAnimatedButton reads it; a
        // duration of 0 or less gives a static background, and the callback is then never called.
        this.strokeAnimationDuration = strokeAnimationDuration;
        final ButtonColorsVariants colors = themeManager.getProvidedColorsForButton(buttonType);
        if (colors != null) {
            setBackground(makeButtonDrawable(colors, callback));
        }
        setClickable(false);
    }

    /**
     * Same as the two-argument form, but clickability during the animation is left to the caller.
     */
    public void startProgressAnimation(long strokeAnimationDuration, AnimationFinishedCallback callback, boolean clickable) {
        this.strokeAnimationDuration = strokeAnimationDuration;
        final ButtonColorsVariants colors = themeManager.getProvidedColorsForButton(buttonType);
        if (colors != null) {
            setBackground(makeButtonDrawable(colors, callback));
        }
        setClickable(clickable);
    }

    /**
     * These setters are final so subclasses cannot change them; setBackgroundResource loads the
     * drawable and hands it to setBackground, so theming still applies.
     */
    @Override
    public final void setBackgroundResource(final int resId) {
        super.setBackgroundResource(resId);
    }

    @Override
    public final void setBackgroundDrawable(final Drawable background) {
        super.setBackgroundDrawable(background);
    }

    @Override
    public final void setBackgroundColor(final int color) {
        super.setBackgroundColor(color);
    }

    // Usually we don't want to overwrite any background, as we manipulate its shape and color with ShapeDrawable and StateListDrawable,
    // but background could be overridden if you really need, specify it in constructor
    @Override
    public void setBackground(Drawable background) {
        // A null type means construction has not finished; the background is dropped, and init()
        // later sets one when theme colours exist.
        if (buttonType == null) {
            return;
        }

        if (!shouldOverrideWithTheme && !isTableButton()) {
            super.setBackground(background);
            return;
        }

        // Themed and table buttons use the theme drawable named by realButtonName when one exists,
        // and it replaces the generated state list entirely.
        final Drawable backgroundDrawable = themeManager.getThemeDrawable(buttonType.realButtonName);
        if (backgroundDrawable != null) {
            super.setBackground(backgroundDrawable);
        } else {
            super.setBackground(background);
        }
    }

    // When button is disabled it cant be clickable. This method help keep button enabled but still clickable.
    // So button won't be changed to pressed state, but color would be changed to disabled variant nevertheless.
    public void setEnabledButClickable(boolean enabled) {
        // Replaces the state list with a single gradient, so pressed and focused states stop
        // changing the background until init() or a progress call rebuilds it.
        final ButtonColorsVariants colors = themeManager.getProvidedColorsForButton(buttonType);
        if (colors != null) {
            if (enabled) {
                setBackground(createButton(colors.defaultButtonColor));// set default button colors
            } else {
                setBackground(createButton(colors.disabledButtonColor));// set disabled button colors
            }
        }
    }

    /**
     * ColorStateList picks the first row whose states match, so focused beats pressed and
     * disabled, and the empty last row is the fallback. Example: a focused, disabled button shows
     * the default text colour.
     */
    private ColorStateList makeTextColor(final ButtonColorsVariants colors) {
        final int[][] states = new int[][]{
                new int[]{android.R.attr.state_focused},
                new int[]{android.R.attr.state_pressed},
                new int[]{-android.R.attr.state_enabled},
                new int[]{} //default
        };
        final int[] colorsState = new int[]{
                colors.defaultButtonColor.getColorText(),
                colors.pressedButtonColor.getColorText(),
                colors.disabledButtonColor.getColorText(),
                colors.defaultButtonColor.getColorText()
        };

        return new ColorStateList(states, colorsState);
    }

    /**
     * The state rows follow the same order as makeTextColor. Outline buttons never animate;
     * otherwise, when strokeAnimationDuration is above 0, each call starts new animators for the
     * default and pressed drawables.
     */
    private StateListDrawable makeButtonDrawable(final ButtonColorsVariants colors, @Nullable final AnimationFinishedCallback callback) {
        final Drawable defaultButtonDrawable;
        final Drawable pressedButtonDrawable;
        final Drawable disabledButtonDrawable;
        if (isOnlyOutline) {
            defaultButtonDrawable = createOutlineButton(colors.defaultButtonColor);
            pressedButtonDrawable = createOutlineButton(colors.pressedButtonColor);
            disabledButtonDrawable = createOutlineButton(colors.disabledButtonColor);
        } else {
            // Both drawables get a progress animator, but only the default one blinks and calls
            // the callback.
            defaultButtonDrawable = createAnimatedButton(colors.defaultButtonColor, true, callback);
            pressedButtonDrawable = createAnimatedButton(colors.pressedButtonColor, false, null);
            disabledButtonDrawable = createButton(colors.disabledButtonColor);
        }

        final StateListDrawable res = new StateListDrawable();
        res.addState(new int[]{android.R.attr.state_focused}, defaultButtonDrawable);
        res.addState(new int[]{android.R.attr.state_pressed}, pressedButtonDrawable);
        res.addState(new int[]{-android.R.attr.state_enabled}, disabledButtonDrawable);
        res.addState(new int[]{/* default */}, defaultButtonDrawable);

        return res;
    }

    /**
     * Transparent rectangle with a stroke in the start colour only: 5 px wide with fully rounded
     * corners, 4 px otherwise.
     */
    protected Drawable createOutlineButton(final ButtonColor currentButtonColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setStroke(useFullyRoundedCorners ? 5 : 4, currentButtonColor.getColorStart()); // the stroke width and color
        gradientDrawable.setColor(Color.TRANSPARENT);
        gradientDrawable.setCornerRadius(radius);

        return gradientDrawable;
    }

    /**
     * Vertical gradient from colorStart at the bottom to colorEnd at the top, using the current
     * radius.
     */
    protected Drawable createButton(final ButtonColor currentButtonColor) {
        final GradientDrawable res = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{currentButtonColor.getColorStart(), currentButtonColor.getColorEnd()});
        res.setCornerRadius(radius);
        return res;
    }

    /**
     * Called from the progress animator's update listener on the frame whose value reaches the end
     * of the range.
     */
    public interface AnimationFinishedCallback {
        void onAnimationFinished();
    }

    protected Drawable createAnimatedButton(final ButtonColor currentButtonColor,
                                            boolean shouldStartAnimation,
                                            @Nullable final AnimationFinishedCallback finishedCallback) {
        // The progress animator always starts here; the blink is added only when
        // shouldStartAnimation is true.
        if (strokeAnimationDuration > 0) {
            // Create button drawable with gradient color
            final GradientDrawable colorGradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{currentButtonColor.getColorStart(), currentButtonColor.getColorEnd()});
            colorGradient.setCornerRadius(radius);

            // Create stroke drawable
            final ClipDrawable strokeDrawable = createProgressDrawable();

            // The stroke sits beneath the colour gradient, and the gradient is inset 4 px on every
            // side, so the stroke shows as a 4 px frame. Each id equals its layer index, so the
            // listeners can look layers up with getId(0) and getId(1).
            final LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{strokeDrawable, colorGradient});
            layerDrawable.setId(0, 0);
            layerDrawable.setId(1, 1);
            layerDrawable.setLayerInset(1, 4, 4, 4, 4);
            layerDrawable.setLayerInset(0, 0, 0, 0, 0);

            final ValueAnimator strokeAnimator = startProgressAnimationInternal(strokeDrawable, layerDrawable, finishedCallback);
            if (shouldStartAnimation) {
                startButtonBlinking(colorGradient, layerDrawable, strokeAnimator);
            }

            return layerDrawable;
        } else {
            return createButton(currentButtonColor);
        }
    }

    /**
     * Animates 0 → 0.4 → 0 over 1000 ms and repeats, drawing a black SRC_ATOP filter over the
     * gradient; at the peak the alpha is round(0.4 × 255) = 102, about 40 % black.
     */
    private void startButtonBlinking(final Drawable colorGradient, final LayerDrawable layerDrawable, @NonNull final ValueAnimator strokeAnimator) {
        final ValueAnimator shadowAnimator = ValueAnimator.ofFloat(alphaForBlackOverlay);
        shadowAnimator.setEvaluator(new FloatEvaluator());
        shadowAnimator.addUpdateListener((animation) -> {

            float progress = (Float) animation.getAnimatedValue();

            int blackOverlayAlpha = Math.round(progress * MAX_COLOR_VALUE); // alpha from 0 - 255 respectively 0% -> 100% => progress * max_value
            int blackOverlay = Color.argb(blackOverlayAlpha, 0, 0, 0);
            colorGradient.setColorFilter(new PorterDuffColorFilter(blackOverlay, PorterDuff.Mode.SRC_ATOP));
            layerDrawable.setDrawableByLayerId(layerDrawable.getId(1), colorGradient);

            // Stop blinking animator when stroke animation finishes
            if (!strokeAnimator.isRunning()) {
                // Once the stroke animator has finished or been cancelled, setting the repeat
                // count to 0 lets the current cycle finish and then ends the blink.
                shadowAnimator.setRepeatCount(0);
            }
        });

        shadowAnimator.setDuration(BLACK_OVERLAY_ANIMATION_DURATION);
        shadowAnimator.setRepeatCount(ValueAnimator.INFINITE);
        shadowAnimator.start();
        runningAnimators.add(shadowAnimator);
    }

    private ValueAnimator startProgressAnimationInternal(final ClipDrawable strokeDrawable,
                                                         final LayerDrawable layerDrawable,
                                                         @Nullable final AnimationFinishedCallback finishedCallback) {
        // A single pass from 0 to 10000 over strokeAnimationDuration.
        final ValueAnimator progressAnimator = ValueAnimator.ofInt(0, CLIP_DRAWABLE_MAX_LEVEL);
        progressAnimator.setEvaluator(new IntEvaluator());
        progressAnimator.addUpdateListener((animation) -> {
            int level = (int) animation.getAnimatedValue();
            // The level is inverted so the visible stroke shrinks. At value 2500 the level is
            // 7500, and with START gravity the left three quarters stay visible; at 10000 nothing
            // is shown.
            strokeDrawable.setLevel(CLIP_DRAWABLE_MAX_LEVEL - level);
            layerDrawable.setDrawableByLayerId(layerDrawable.getId(0), strokeDrawable);

            // Invoke callback when animation finishes
            if (level == CLIP_DRAWABLE_MAX_LEVEL && finishedCallback != null) {
                finishedCallback.onAnimationFinished();
            }
        });

        progressAnimator.setDuration(strokeAnimationDuration);
        progressAnimator.setRepeatCount(0);
        progressAnimator.start();
        // Registered so stopProgressAnimation can cancel it.
        runningAnimators.add(progressAnimator);

        return progressAnimator;
    }

    /**
     * White horizontal gradient running from alpha 204 at the start to 51 at the end, clipped from
     * the start edge; level 10000 shows all of it before the animation begins.
     */
    private ClipDrawable createProgressDrawable() {
        // stroke
        final int[] colorStroke = new int[]{Color.argb(maxStrokeAnimationAlpha, 255, 255, 255),
                Color.argb(minStrokeAnimationAlpha, 255, 255, 255)};
        final GradientDrawable strokeShapeAnimation = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorStroke);
        strokeShapeAnimation.setShape(GradientDrawable.RECTANGLE);
        strokeShapeAnimation.setCornerRadius(radius);

        // progress/stroke drawable
        final ClipDrawable strokeDrawable = new ClipDrawable(strokeShapeAnimation, Gravity.START, ClipDrawable.HORIZONTAL);
        strokeDrawable.setLevel(CLIP_DRAWABLE_MAX_LEVEL);

        return strokeDrawable;
    }

}
