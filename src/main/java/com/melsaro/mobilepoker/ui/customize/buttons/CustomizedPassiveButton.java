/*
 * Defines the bet-size options shown in spinner widgets and the items that stored choices resolve
 * to. Each item holds an id, a label and a multiplier. For fixed buttons these come from
 * PreFlopButton or PostFlopButton entries; for percent buttons the multiplier is the percent
 * itself. Static factories build the option lists for each street and game type, and they map an
 * id read from CustomizePreferences back to an item, using a default id if the stored one is
 * unknown.
 */
package com.melsaro.mobilepoker.ui.customize.buttons;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.widget.PokerSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes null as the third argument of every PokerSpinnerItem constructor; only the id, the label
 * and the multiplier vary between items.
 */
public class CustomizedPassiveButton extends PokerSpinner.PokerSpinnerItem {

    /**
     * These ids are the fallbacks that CustomizePreferences returns for slots that have never been
     * saved.
     */
    public static final int DEFAULT_PRE_FLOP_BUTTON_1 = PreFlopButton.PRE_FLOP_BUTTON_BB.getId();
    public static final int DEFAULT_PRE_FLOP_BUTTON_2 = PreFlopButton.PRE_FLOP_BUTTON_3BB.getId();
    public static final int DEFAULT_PRE_FLOP_BUTTON_3 = PreFlopButton.PRE_FLOP_BUTTON_POT.getId();
    public static final int DEFAULT_PRE_FLOP_BUTTON_3_NL = PreFlopButton.PRE_FLOP_BUTTON_4BB.getId();

    public static final int DEFAULT_POST_FLOP_BUTTON_1 = PostFlopButton.POST_FLOP_BUTTON_HALF_POT.getId();
    public static final int DEFAULT_POST_FLOP_BUTTON_2 = PostFlopButton.POST_FLOP_BUTTON_TWO_THIRDS_OF_POT.getId();
    public static final int DEFAULT_POST_FLOP_BUTTON_3 = PostFlopButton.POST_FLOP_BUTTON_POT.getId();
    public static final int DEFAULT_POST_FLOP_BUTTON_3_NL = PostFlopButton.POST_FLOP_BUTTON_ALL_IN.getId();

    /**
     * For percent buttons this is the raw fraction, for example 0.375, not the rounded label
     * value.
     */
    private final double multiplier;

    /**
     * Used only for percent buttons that already have a value, with a literal label such as "37%".
     */
    private CustomizedPassiveButton(int id, double multiplier, String buttonName) {
        super(id, buttonName, null);
        this.multiplier = multiplier;
    }

    /**
     * Used for a percent button with no value yet: the negative percent is kept as the multiplier
     * and the label comes from a string resource.
     */
    private CustomizedPassiveButton(int id, double multiplier, int textId) {
        super(id, textId, null);
        this.multiplier = multiplier;
    }

    /**
     * Copies the id, the text resource and the multiplier from the enum entry, so a null entry
     * fails here.
     */
    private CustomizedPassiveButton(PreFlopButton button) {
        super(button.getId(), button.getResourceId(), null);
        this.multiplier = button.getMultiplier();
    }

    private CustomizedPassiveButton(PostFlopButton button) {
        super(button.getId(), button.getResourceId(), null);
        this.multiplier = button.getMultiplier();
    }

    public double getMultiplier() {
        return multiplier;
    }

    /**
     * Get list of pre flop buttons for displaying purposes.
     */
    public static List<CustomizedPassiveButton> getPreFlopButtonOptions(boolean noLimit) {
        // List order is the display order, and the "no button" choice always comes first.
        List<CustomizedPassiveButton> buttons = new ArrayList<>();
        buttons.add(new CustomizedPassiveButton(PreFlopButton.PRE_FLOP_BUTTON_NO_BUTTON));
        buttons.add(new CustomizedPassiveButton(PreFlopButton.PRE_FLOP_BUTTON_BB));
        buttons.add(new CustomizedPassiveButton(PreFlopButton.PRE_FLOP_BUTTON_3BB));
        buttons.add(new CustomizedPassiveButton(PreFlopButton.PRE_FLOP_BUTTON_4BB));
        buttons.add(new CustomizedPassiveButton(PreFlopButton.PRE_FLOP_BUTTON_5BB));
        buttons.add(new CustomizedPassiveButton(PreFlopButton.PRE_FLOP_BUTTON_10BB));

        // Limit lists offer pot but not all-in, and no-limit lists offer all-in but not pot, so
        // both lists have seven entries.
        if (!noLimit) {
            buttons.add(new CustomizedPassiveButton(PreFlopButton.PRE_FLOP_BUTTON_POT));
        }

        if (noLimit) {
            buttons.add(new CustomizedPassiveButton(PreFlopButton.PRE_FLOP_BUTTON_ALL_IN));
        }
        return buttons;
    }

    /**
     * Get list of post flop buttons for displaying purposes.
     */
    public static List<CustomizedPassiveButton> getPostFlopFirstButtonOptions(boolean noLimit, double percent) {
        // Yields the shared post-flop options plus one percent button: eight items for limit and
        // nine for no-limit.
        List<CustomizedPassiveButton> buttons = new ArrayList<>();
        addCommonButtons(buttons, noLimit);

        if (noLimit) {
            // Each slot and game type uses its own percent id, so the percent buttons of different
            // slots never share an id.
            buttons.add(getPercentButton(percent, PercentBetButton.POST_FLOP_BUTTON_1_PERCENT_NL.getId()));
        } else {
            buttons.add(getPercentButton(percent, PercentBetButton.POST_FLOP_BUTTON_1_PERCENT.getId()));
        }
        return buttons;
    }

    /**
     * Get list of post flop buttons for displaying purposes.
     */
    public static List<CustomizedPassiveButton> getPostFlopSecondButtonOptions(boolean noLimit, double percent) {
        List<CustomizedPassiveButton> buttons = new ArrayList<>();
        addCommonButtons(buttons, noLimit);

        if (noLimit) {
            buttons.add(getPercentButton(percent, PercentBetButton.POST_FLOP_BUTTON_2_PERCENT_NL.getId()));
        } else {
            buttons.add(getPercentButton(percent, PercentBetButton.POST_FLOP_BUTTON_2_PERCENT.getId()));
        }
        return buttons;
    }

    /**
     * Get list of post flop buttons for displaying purposes.
     */
    public static List<CustomizedPassiveButton> getPostFlopThirdButtonOptions(boolean noLimit, double percent) {
        // Unlike slots 1 and 2, this list leaves out the quarter-pot and third-pot options.
        List<CustomizedPassiveButton> buttons = new ArrayList<>();
        buttons.add(new CustomizedPassiveButton(PostFlopButton.POST_FLOP_BUTTON_NO_BUTTON));
        buttons.add(new CustomizedPassiveButton(PostFlopButton.POST_FLOP_BUTTON_HALF_POT));
        buttons.add(new CustomizedPassiveButton(PostFlopButton.POST_FLOP_BUTTON_TWO_THIRDS_OF_POT));
        buttons.add(new CustomizedPassiveButton(PostFlopButton.POST_FLOP_BUTTON_THREE_FOURTHS_OF_POT));
        buttons.add(new CustomizedPassiveButton(PostFlopButton.POST_FLOP_BUTTON_POT));
        if (noLimit) {
            buttons.add(new CustomizedPassiveButton(PostFlopButton.POST_FLOP_BUTTON_ALL_IN));
        }

        if (noLimit) {
            buttons.add(getPercentButton(percent, PercentBetButton.POST_FLOP_BUTTON_3_PERCENT_NL.getId()));
        } else {
            buttons.add(getPercentButton(percent, PercentBetButton.POST_FLOP_BUTTON_3_PERCENT.getId()));
        }
        return buttons;
    }

    public static CustomizedPassiveButton getPostFlopAllIn() {
        return new CustomizedPassiveButton(PostFlopButton.POST_FLOP_BUTTON_ALL_IN);
    }

    /**
     * Returns true only for the pre-flop pot id; every other pre-flop id gives false.
     */
    public static boolean isPreFlopButton(int id) {
        return PreFlopButton.PRE_FLOP_BUTTON_POT.getId() == id;
    }

    /**
     * Depends on PercentBetButton.getByValue returning null for any id that is not a percent
     * button.
     */
    public static boolean isPercentButton(int id) {
        return PercentBetButton.getByValue(id) != null;
    }

    /**
     * Returns pre flop button by given id.
     * If button wasn't found one will be returned by given default id.
     */
    public static CustomizedPassiveButton getPreFlopButtonById(int id, int defaultId) {
        // The defaultId must match a PreFlopButton; if neither id matches, null reaches the
        // constructor and dereferencing it throws.
        PreFlopButton button = PreFlopButton.getByValue(id);
        if (button == null) {
            button = PreFlopButton.getByValue(defaultId);
        }
        return new CustomizedPassiveButton(button);
    }

    /**
     * Returns post flop button by given id.
     * If button wasn't found one will be returned by given default id.
     */
    public static CustomizedPassiveButton getPostFlopButtonById(int id, int defaultId, double percent) {
        // Percent ids are checked first, so a stored percent id gives a percent button built from
        // the given percent instead of falling back to the default. As with pre-flop, the
        // defaultId must be a valid PostFlopButton id.
        if (PercentBetButton.getByValue(id) != null) {
            return getPercentButton(percent, id);
        } else {
            PostFlopButton button = PostFlopButton.getByValue(id);
            if (button == null) {
                button = PostFlopButton.getByValue(defaultId);
            }
            return new CustomizedPassiveButton(button);
        }
    }

    /**
     * Appends the options shared by post-flop slots 1 and 2, in display order, adding all-in only
     * for no-limit.
     */
    private static void addCommonButtons(List<CustomizedPassiveButton> buttons, boolean noLimit) {
        buttons.add(new CustomizedPassiveButton(PostFlopButton.POST_FLOP_BUTTON_NO_BUTTON));
        buttons.add(new CustomizedPassiveButton(PostFlopButton.POST_FLOP_BUTTON_QUARTER_POT));
        buttons.add(new CustomizedPassiveButton(PostFlopButton.POST_FLOP_BUTTON_THIRD_POT));
        buttons.add(new CustomizedPassiveButton(PostFlopButton.POST_FLOP_BUTTON_HALF_POT));
        buttons.add(new CustomizedPassiveButton(PostFlopButton.POST_FLOP_BUTTON_TWO_THIRDS_OF_POT));
        buttons.add(new CustomizedPassiveButton(PostFlopButton.POST_FLOP_BUTTON_THREE_FOURTHS_OF_POT));
        buttons.add(new CustomizedPassiveButton(PostFlopButton.POST_FLOP_BUTTON_POT));
        if (noLimit) {
            buttons.add(new CustomizedPassiveButton(PostFlopButton.POST_FLOP_BUTTON_ALL_IN));
        }
    }

    private static CustomizedPassiveButton getPercentButton(double percent, int id) {
        // A negative percent, such as the -1.0 that CustomizePreferences returns when nothing is
        // saved, shows the "enter percent" resource label.
        if (percent < 0) {
            return new CustomizedPassiveButton(id, percent, R.string.enter_percent);
        } else {
            // The label uses the same rounding as storage: 0.375 gives 3750, then 37, then "37%",
            // while the multiplier keeps 0.375.
            return new CustomizedPassiveButton(id, percent, (int) (Math.round(percent * 10000) / 100) + "%");
        }

    }

}
