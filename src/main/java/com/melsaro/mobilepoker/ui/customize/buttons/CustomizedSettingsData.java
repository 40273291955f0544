/*
 * Holds one immutable set of bet-button choices: three pre-flop and three post-flop slots, each in
 * a plain and an NL variant, stored as int ids, plus a percent for each of the six post-flop
 * slots. fetchData fills every value from CustomizePreferences, while createDefault uses fixed
 * CustomizedPassiveButton default ids and leaves every percent at zero. The Id getters return the
 * stored ids unchanged. The button getters turn each id into a CustomizedPassiveButton through
 * that class's pre-flop or post-flop lookup, passing the slot's default id and, for post-flop
 * slots, the slot's percent. Every field is final, so an instance never changes after it is built.
 */
package com.melsaro.mobilepoker.ui.customize.buttons;

import android.content.Context;

import com.melsaro.mobilepoker.core.data.BaseObject;

/**
 * No field has a setter, so a preference changed after construction only shows up in a new
 * instance built by fetchData.
 */
public class CustomizedSettingsData extends BaseObject {

    /**
     * Each int field holds a button id, read from preferences or taken from a default constant.
     * The Nl and plain groups are kept apart so each variant keeps its own three choices.
     */
    private final int preFlopNlButton1;
    private final int preFlopNlButton2;
    private final int preFlopNlButton3;

    private final int preFlopButton1;
    private final int preFlopButton2;
    private final int preFlopButton3;

    private final int postFlopButton1;
    private final int postFlopButton2;
    private final int postFlopButton3;

    private final int postFlopNlButton1;
    private final int postFlopNlButton2;
    private final int postFlopNlButton3;

    /**
     * Percents of the NL post-flop slots, which fetchData reads under the
     * POST_FLOP_BUTTON_n_PERCENT_NL ids. EnterPercentDialog stores percents through
     * CustomizePreferences as fractions, so an entry of 25 is held as 0.25.
     */
    private final double postFlopNlButton1Percent;
    private final double postFlopNlButton2Percent;
    private final double postFlopNlButton3Percent;

    /**
     * Percents of the plain post-flop slots, read under the PercentBetButton ids without the NL
     * suffix. Both percent groups stay 0 when the public constructor is used.
     */
    private final double postFlopButton1Percent;
    private final double postFlopButton2Percent;
    private final double postFlopButton3Percent;

    /**
     * Only fetchData can supply percents, because this constructor is private. The ids run
     * pre-flop NL, pre-flop, post-flop, then post-flop NL, followed by the NL percents before the
     * plain ones. Swapping two arguments of the same type still compiles, so keep callers in this
     * exact order.
     */
    private CustomizedSettingsData(int preFlopNlButton1, int preFlopNlButton2, int preFlopNlButton3,
                                   int preFlopButton1, int preFlopButton2, int preFlopButton3,
                                   int postFlopButton1, int postFlopButton2, int postFlopButton3,
                                   int postFlopNlButton1, int postFlopNlButton2, int postFlopNlButton3,
                                   double postFlopNlButton1Percent, double postFlopNlButton2Percent, double postFlopNlButton3Percent,
                                   double postFlopButton1Percent, double postFlopButton2Percent, double postFlopButton3Percent) {
        this.preFlopNlButton1 = preFlopNlButton1;
        this.preFlopNlButton2 = preFlopNlButton2;
        this.preFlopNlButton3 = preFlopNlButton3;
        this.preFlopButton1 = preFlopButton1;
        this.preFlopButton2 = preFlopButton2;
        this.preFlopButton3 = preFlopButton3;
        this.postFlopButton1 = postFlopButton1;
        this.postFlopButton2 = postFlopButton2;
        this.postFlopButton3 = postFlopButton3;
        this.postFlopNlButton1 = postFlopNlButton1;
        this.postFlopNlButton2 = postFlopNlButton2;
        this.postFlopNlButton3 = postFlopNlButton3;
        this.postFlopNlButton1Percent = postFlopNlButton1Percent;
        this.postFlopNlButton2Percent = postFlopNlButton2Percent;
        this.postFlopNlButton3Percent = postFlopNlButton3Percent;
        this.postFlopButton1Percent = postFlopButton1Percent;
        this.postFlopButton2Percent = postFlopButton2Percent;
        this.postFlopButton3Percent = postFlopButton3Percent;
    }

    /**
     * Sets all six percents to 0, and the post-flop getters pass that 0 on unchanged;
     * createDefault builds through this constructor. The ids keep the same order as the full
     * constructor.
     */
    public CustomizedSettingsData(int preFlopNlButton1, int preFlopNlButton2, int preFlopNlButton3,
                                  int preFlopButton1, int preFlopButton2, int preFlopButton3,
                                  int postFlopButton1, int postFlopButton2, int postFlopButton3,
                                  int postFlopNlButton1, int postFlopNlButton2, int postFlopNlButton3) {
        this.preFlopNlButton1 = preFlopNlButton1;
        this.preFlopNlButton2 = preFlopNlButton2;
        this.preFlopNlButton3 = preFlopNlButton3;
        this.preFlopButton1 = preFlopButton1;
        this.preFlopButton2 = preFlopButton2;
        this.preFlopButton3 = preFlopButton3;
        this.postFlopButton1 = postFlopButton1;
        this.postFlopButton2 = postFlopButton2;
        this.postFlopButton3 = postFlopButton3;
        this.postFlopNlButton1 = postFlopNlButton1;
        this.postFlopNlButton2 = postFlopNlButton2;
        this.postFlopNlButton3 = postFlopNlButton3;
        this.postFlopNlButton1Percent = 0;
        this.postFlopNlButton2Percent = 0;
        this.postFlopNlButton3Percent = 0;
        this.postFlopButton1Percent = 0;
        this.postFlopButton2Percent = 0;
        this.postFlopButton3Percent = 0;
    }

    /**
     * Reads all eighteen values from CustomizePreferences on every call, in the private
     * constructor's order. Each percent is looked up by its PercentBetButton id, and the three NL
     * ids feed the NL percent fields.
     */
    public static CustomizedSettingsData fetchData(Context context) {
        return new CustomizedSettingsData(
                CustomizePreferences.getPreFlopNlButton1(context),
                CustomizePreferences.getPreFlopNlButton2(context),
                CustomizePreferences.getPreFlopNlButton3(context),
                CustomizePreferences.getPreFlopButton1(context),
                CustomizePreferences.getPreFlopButton2(context),
                CustomizePreferences.getPreFlopButton3(context),
                CustomizePreferences.getPostFlopButton1(context),
                CustomizePreferences.getPostFlopButton2(context),
                CustomizePreferences.getPostFlopButton3(context),
                CustomizePreferences.getPostFlopNlButton1(context),
                CustomizePreferences.getPostFlopNlButton2(context),
                CustomizePreferences.getPostFlopNlButton3(context),
                CustomizePreferences.getPostFlopButtonPercent(context, PercentBetButton.POST_FLOP_BUTTON_1_PERCENT_NL.getId()),
                CustomizePreferences.getPostFlopButtonPercent(context, PercentBetButton.POST_FLOP_BUTTON_2_PERCENT_NL.getId()),
                CustomizePreferences.getPostFlopButtonPercent(context, PercentBetButton.POST_FLOP_BUTTON_3_PERCENT_NL.getId()),
                CustomizePreferences.getPostFlopButtonPercent(context, PercentBetButton.POST_FLOP_BUTTON_1_PERCENT.getId()),
                CustomizePreferences.getPostFlopButtonPercent(context, PercentBetButton.POST_FLOP_BUTTON_2_PERCENT.getId()),
                CustomizePreferences.getPostFlopButtonPercent(context, PercentBetButton.POST_FLOP_BUTTON_3_PERCENT.getId()));
    }

    /**
     * Builds the fallback set with zero percents. The NL and plain rows share the default ids for
     * slots 1 and 2 and differ only in slot 3, which takes the _NL constant for both the NL
     * pre-flop and the NL post-flop row.
     */
    public static CustomizedSettingsData createDefault() {
        return new CustomizedSettingsData(
                CustomizedPassiveButton.DEFAULT_PRE_FLOP_BUTTON_1,
                CustomizedPassiveButton.DEFAULT_PRE_FLOP_BUTTON_2,
                CustomizedPassiveButton.DEFAULT_PRE_FLOP_BUTTON_3_NL,
                CustomizedPassiveButton.DEFAULT_PRE_FLOP_BUTTON_1,
                CustomizedPassiveButton.DEFAULT_PRE_FLOP_BUTTON_2,
                CustomizedPassiveButton.DEFAULT_PRE_FLOP_BUTTON_3,
                CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_1,
                CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_2,
                CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_3,
                CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_1,
                CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_2,
                CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_3_NL);
    }

    /**
     * Returns the raw stored id without checking it, so a value that matches no button passes
     * straight through; only the button getters below resolve ids.
     */
    public int getPreFlopButton1Id() {
        return preFlopButton1;
    }

    public int getPreFlopButton2Id() {
        return preFlopButton2;
    }

    public int getPreFlopButton3Id() {
        return preFlopButton3;
    }

    public int getPreFlopNlButton1Id() {
        return preFlopNlButton1;
    }

    public int getPreFlopNlButton2Id() {
        return preFlopNlButton2;
    }

    public int getPreFlopNlButton3Id() {
        return preFlopNlButton3;
    }

    public int getPostFlopButton1Id() {
        return postFlopButton1;
    }

    public int getPostFlopButton2Id() {
        return postFlopButton2;
    }

    public int getPostFlopButton3Id() {
        return postFlopButton3;
    }

    public int getPostFlopNlButton1Id() {
        return postFlopNlButton1;
    }

    public int getPostFlopNlButton2Id() {
        return postFlopNlButton2;
    }

    public int getPostFlopNlButton3Id() {
        return postFlopNlButton3;
    }

    /**
     * Resolves the stored id through getPreFlopButtonById, passing the same default id that
     * createDefault puts in this slot.
     */
    public CustomizedPassiveButton getPreFlopButton1() {
        return CustomizedPassiveButton.getPreFlopButtonById(getPreFlopButton1Id(), CustomizedPassiveButton.DEFAULT_PRE_FLOP_BUTTON_1);
    }

    public CustomizedPassiveButton getPreFlopButton2() {
        return CustomizedPassiveButton.getPreFlopButtonById(getPreFlopButton2Id(), CustomizedPassiveButton.DEFAULT_PRE_FLOP_BUTTON_2);
    }

    public CustomizedPassiveButton getPreFlopButton3() {
        return CustomizedPassiveButton.getPreFlopButtonById(getPreFlopButton3Id(), CustomizedPassiveButton.DEFAULT_PRE_FLOP_BUTTON_3);
    }

    /**
     * NL pre-flop slots 1 and 2 reuse the plain pre-flop default ids, matching createDefault.
     */
    public CustomizedPassiveButton getPreFlopNlButton1() {
        return CustomizedPassiveButton.getPreFlopButtonById(getPreFlopNlButton1Id(), CustomizedPassiveButton.DEFAULT_PRE_FLOP_BUTTON_1);
    }

    public CustomizedPassiveButton getPreFlopNlButton2() {
        return CustomizedPassiveButton.getPreFlopButtonById(getPreFlopNlButton2Id(), CustomizedPassiveButton.DEFAULT_PRE_FLOP_BUTTON_2);
    }

    /**
     * This is the only NL pre-flop getter with its own default, DEFAULT_PRE_FLOP_BUTTON_3_NL.
     */
    public CustomizedPassiveButton getPreFlopNlButton3() {
        return CustomizedPassiveButton.getPreFlopButtonById(getPreFlopNlButton3Id(), CustomizedPassiveButton.DEFAULT_PRE_FLOP_BUTTON_3_NL);
    }

    /**
     * Post-flop getters add the slot's percent as a third argument. With createDefault or the
     * public constructor, that percent is 0.
     */
    public CustomizedPassiveButton getPostFlopButton1() {
        return CustomizedPassiveButton.getPostFlopButtonById(getPostFlopButton1Id(), CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_1, postFlopButton1Percent);
    }

    public CustomizedPassiveButton getPostFlopButton2() {
        return CustomizedPassiveButton.getPostFlopButtonById(getPostFlopButton2Id(), CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_2, postFlopButton2Percent);
    }

    public CustomizedPassiveButton getPostFlopButton3() {
        return CustomizedPassiveButton.getPostFlopButtonById(getPostFlopButton3Id(), CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_3, postFlopButton3Percent);
    }

    /**
     * NL post-flop getters pass the NL percent fields, so a percent saved for a plain slot does
     * not reach the NL button in the same position.
     */
    public CustomizedPassiveButton getPostFlopNlButton1() {
        return CustomizedPassiveButton.getPostFlopButtonById(getPostFlopNlButton1Id(), CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_1, postFlopNlButton1Percent);
    }

    public CustomizedPassiveButton getPostFlopNlButton2() {
        return CustomizedPassiveButton.getPostFlopButtonById(getPostFlopNlButton2Id(), CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_2, postFlopNlButton2Percent);
    }

    /**
     * As in the NL pre-flop row, only slot 3 uses an NL-specific default,
     * DEFAULT_POST_FLOP_BUTTON_3_NL.
     */
    public CustomizedPassiveButton getPostFlopNlButton3() {
        return CustomizedPassiveButton.getPostFlopButtonById(getPostFlopNlButton3Id(), CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_3_NL, postFlopNlButton3Percent);
    }
}
