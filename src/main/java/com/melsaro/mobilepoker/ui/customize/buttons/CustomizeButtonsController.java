/*
 * Drives one panel of three spinners that pick the quick-bet buttons for pre-flop or post-flop
 * play, in no-limit or pot-limit mode. init or updateLimit sets the two flags, refreshAdapterData
 * loads the matching stored ids, and updateSpinnerOptions rebuilds each list so a plain button
 * chosen in one spinner is hidden from the other two. Picking a percent button opens
 * EnterPercentDialog, and onClose puts the spinner back on its earlier index. save writes the
 * current picks under the keys for the active flags, then sends the refreshed settings as a local
 * cache request.
 */
package com.melsaro.mobilepoker.ui.customize.buttons;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalCacheCustomizationRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.ui.views.widget.PokerSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CustomizeButtonsController extends StockViewController<Void> implements
        PokerSpinner.OnItemSelectedListener<CustomizedPassiveButton>, EnterPercentDialog.OnDismissListener {

    private static final String TAG = "CustomizeButtonsController";
    /**
     * The tag travels in the dialog bundle and comes back to onClose, which matches it to find the
     * spinner to restore.
     */
    private static final String SPINNER_1_TAG = TAG + "_spinner_1";
    private static final String SPINNER_2_TAG = TAG + "_spinner_2";
    private static final String SPINNER_3_TAG = TAG + "_spinner_3";

    private PokerTextView titleTextView;
    private PokerSpinner<CustomizedPassiveButton> spinner1;
    private PokerSpinner<CustomizedPassiveButton> spinner2;
    private PokerSpinner<CustomizedPassiveButton> spinner3;
    /**
     * Together these flags pick one of four groups of stored ids (pre-flop or post-flop, no-limit
     * or limit), which refreshAdapterData reads and save writes.
     */
    private boolean isNoLimit;
    private boolean isPreFlop;

    @Override
    protected void initView() {
        titleTextView = rootView.findViewById(R.id.titleTextView);

        spinner1 = rootView.findViewById(R.id.spinner1);
        spinner1.setTag(SPINNER_1_TAG);
        spinner2 = rootView.findViewById(R.id.spinner2);
        spinner2.setTag(SPINNER_2_TAG);
        spinner3 = rootView.findViewById(R.id.spinner3);
        spinner3.setTag(SPINNER_3_TAG);
    }

    /**
     * Reattaches a percent dialog found already open under its tag, so its callbacks still reach
     * this controller.
     */
    public void init(CustomizedSettingsData data, boolean isNoLimit, boolean isPreFlop) {
        this.isNoLimit = isNoLimit;
        this.isPreFlop = isPreFlop;
        refreshAdapterData(data);

        EnterPercentDialog dialog = findFragmentByTag(EnterPercentDialog.class, EnterPercentDialog.TAG);
        if (dialog != null) {
            dialog.setListener(this);
        }
    }

    /**
     * Reloads from stored preferences rather than the data given to init, so values saved just
     * before a mode switch are the ones shown.
     */
    public void updateLimit(boolean isNoLimit) {
        this.isNoLimit = isNoLimit;
        CustomizedSettingsData data = CustomizedSettingsData.fetchData(context);
        refreshAdapterData(data);
    }

    public void refreshAdapterData(CustomizedSettingsData data) {
        titleTextView.setText(isPreFlop ? R.string.pre_flop : R.string.post_flop);

        int button1Id;
        int button2Id;
        int button3Id;
        if (isNoLimit) {
            if (isPreFlop) {
                button1Id = data.getPreFlopNlButton1Id();
                button2Id = data.getPreFlopNlButton2Id();
                button3Id = data.getPreFlopNlButton3Id();
            } else {
                button1Id = data.getPostFlopNlButton1Id();
                button2Id = data.getPostFlopNlButton2Id();
                button3Id = data.getPostFlopNlButton3Id();
            }
        } else {
            if (isPreFlop) {
                button1Id = data.getPreFlopButton1Id();
                button2Id = data.getPreFlopButton2Id();
                button3Id = data.getPreFlopButton3Id();
            } else {
                button1Id = data.getPostFlopButton1Id();
                button2Id = data.getPostFlopButton2Id();
                button3Id = data.getPostFlopButton3Id();
            }
        }

        // Listeners are attached after the spinners are filled, so on the first call the fill
        // happens before this controller is registered.
        updateSpinnerOptions(button1Id, button2Id, button3Id);
        spinner1.setOnItemSelectedListener(this);
        spinner2.setOnItemSelectedListener(this);
        spinner3.setOnItemSelectedListener(this);
    }

    /**
     * Pre-flop uses the same option list for all three slots. Post-flop builds this slot's options
     * around the percentage stored for its percent button id, and that id is chosen by limit mode.
     * A fresh list is returned so callers can remove entries from it.
     */
    private List<CustomizedPassiveButton> getFirstButtonItems() {
        if (isPreFlop) {
            return new ArrayList<>(CustomizedPassiveButton.getPreFlopButtonOptions(isNoLimit));
        }
        final int percent =
                isNoLimit
                        ? PercentBetButton.POST_FLOP_BUTTON_1_PERCENT_NL.getId()
                        : PercentBetButton.POST_FLOP_BUTTON_1_PERCENT.getId();
        final double buttonPercentage = CustomizePreferences.getPostFlopButtonPercent(
                context,
                percent
        );
        return new ArrayList<>(CustomizedPassiveButton.getPostFlopFirstButtonOptions(isNoLimit, buttonPercentage));
    }

    /**
     * Same as getFirstButtonItems, but keyed by the second slot's percent button id.
     */
    private List<CustomizedPassiveButton> getSecondButtonItems() {
        if (isPreFlop) {
            return new ArrayList<>(CustomizedPassiveButton.getPreFlopButtonOptions(isNoLimit));
        }
        final int percent =
                isNoLimit
                        ? PercentBetButton.POST_FLOP_BUTTON_2_PERCENT_NL.getId()
                        : PercentBetButton.POST_FLOP_BUTTON_2_PERCENT.getId();
        final double buttonPercentage = CustomizePreferences.getPostFlopButtonPercent(
                context,
                percent
        );
        return new ArrayList<>(CustomizedPassiveButton.getPostFlopSecondButtonOptions(isNoLimit, buttonPercentage));
    }

    /**
     * Same as getFirstButtonItems, but keyed by the third slot's percent button id.
     */
    private List<CustomizedPassiveButton> getThirdButtonItems() {
        if (isPreFlop) {
            return new ArrayList<>(CustomizedPassiveButton.getPreFlopButtonOptions(isNoLimit));
        }
        final int percent =
                isNoLimit
                        ? PercentBetButton.POST_FLOP_BUTTON_3_PERCENT_NL.getId()
                        : PercentBetButton.POST_FLOP_BUTTON_3_PERCENT.getId();
        final double buttonPercentage = CustomizePreferences.getPostFlopButtonPercent(
                context,
                percent
        );
        return new ArrayList<>(CustomizedPassiveButton.getPostFlopThirdButtonOptions(isNoLimit, buttonPercentage));
    }

    @Override
    public void onItemSelected(final Object tag,
                               final int oldIndex,
                               final CustomizedPassiveButton oldValue,
                               final int newIndex,
                               final CustomizedPassiveButton newValue) {

        // The dialog gets the spinner's tag, both indices, the button id and its stored
        // percentage, so a closed dialog can put the spinner back by index. Every pick, percent or
        // not, then rebuilds all three lists from the current selections.
        if (CustomizedPassiveButton.isPercentButton(newValue.getId())) {
            showPokerDialog(
                    EnterPercentDialog.class,
                    EnterPercentDialog.makeBundle(
                            (String) tag,
                            oldIndex,
                            newIndex,
                            newValue.getId(),
                            CustomizePreferences.getPostFlopButtonPercent(context, newValue.getId())
                    )
            );
            EnterPercentDialog dialog = findFragmentByTag(EnterPercentDialog.class, EnterPercentDialog.TAG);
            dialog.setListener(this);
        }
        updateSpinnerOptions();
    }

    @Override
    public void onClose(String tag, int oldIndex) {
        // An unknown tag changes no selection, but the lists are still rebuilt.
        if (Objects.equals(spinner1.getTag(), tag)) {
            spinner1.setSelection(oldIndex);
        } else if (Objects.equals(spinner2.getTag(), tag)) {
            spinner2.setSelection(oldIndex);
        } else if (Objects.equals(spinner3.getTag(), tag)) {
            spinner3.setSelection(oldIndex);
        }
        updateSpinnerOptions();
    }

    /**
     * Reads the current picks, so all three spinners must already hold a selected item.
     */
    private void updateSpinnerOptions() {
        updateSpinnerOptions(
                spinner1.getSelectedItem().getId(),
                spinner2.getSelectedItem().getId(),
                spinner3.getSelectedItem().getId()
        );
    }

    // Each spinner leaves out the non-percent buttons already chosen in the other two.
    private void updateSpinnerOptions(int button1Id, int button2Id, int button3Id) {
        // Example: with plain ids A, B and C chosen, spinner 1 gets the options minus B and C and
        // selects A. Spinner 2 loses A and C, and spinner 3 loses A and B. Removal goes through
        // List.remove(int), using the index that findSelectedIndex returns.
        List<CustomizedPassiveButton> firstButtonItems = new ArrayList<>(getFirstButtonItems());
        if (!CustomizedPassiveButton.isPercentButton(button2Id)) {
            firstButtonItems.remove(findSelectedIndex(button2Id, firstButtonItems));
        }

        if (!CustomizedPassiveButton.isPercentButton(button3Id)) {
            firstButtonItems.remove(findSelectedIndex(button3Id, firstButtonItems));
        }

        // Items are set before the selection so the index refers to the new, shortened list.
        spinner1.setItems(firstButtonItems);
        spinner1.setSelection(findSelectedIndex(button1Id, firstButtonItems));

        List<CustomizedPassiveButton> secondButtonItems = new ArrayList<>(getSecondButtonItems());
        if (!CustomizedPassiveButton.isPercentButton(button1Id)) {
            secondButtonItems.remove(findSelectedIndex(button1Id, secondButtonItems));
        }

        if (!CustomizedPassiveButton.isPercentButton(button3Id)) {
            secondButtonItems.remove(findSelectedIndex(button3Id, secondButtonItems));
        }

        spinner2.setItems(secondButtonItems);
        spinner2.setSelection(findSelectedIndex(button2Id, secondButtonItems));

        List<CustomizedPassiveButton> thirdButtonItems = new ArrayList<>(getThirdButtonItems());
        if (!CustomizedPassiveButton.isPercentButton(button1Id)) {
            thirdButtonItems.remove(findSelectedIndex(button1Id, thirdButtonItems));
        }

        if (!CustomizedPassiveButton.isPercentButton(button2Id)) {
            thirdButtonItems.remove(findSelectedIndex(button2Id, thirdButtonItems));
        }

        spinner3.setItems(thirdButtonItems);
        spinner3.setSelection(findSelectedIndex(button3Id, thirdButtonItems));
    }

    /**
     * Uses the flags as they are at the moment of the call. CustomizeButtonsFragment.updateLimit
     * calls this before the mode changes, so the old mode's picks land under the old mode's keys.
     */
    void save() {
        if (isPreFlop) {
            if (isNoLimit) {
                CustomizePreferences.putPreFlopNlButton1(context, spinner1.getSelectedItem().getId());
                CustomizePreferences.putPreFlopNlButton2(context, spinner2.getSelectedItem().getId());
                CustomizePreferences.putPreFlopNlButton3(context, spinner3.getSelectedItem().getId());
            } else {
                CustomizePreferences.putPreFlopButton1(context, spinner1.getSelectedItem().getId());
                CustomizePreferences.putPreFlopButton2(context, spinner2.getSelectedItem().getId());
                CustomizePreferences.putPreFlopButton3(context, spinner3.getSelectedItem().getId());
            }
        } else {
            final CustomizedPassiveButton first = spinner1.getSelectedItem();
            final CustomizedPassiveButton second = spinner2.getSelectedItem();
            final CustomizedPassiveButton third = spinner3.getSelectedItem();

            // Only the first percent button in spinner order has its multiplier stored, under its
            // own id. A percent pick in a later slot keeps its earlier stored value.
            if (CustomizedPassiveButton.isPercentButton(first.getId())) {
                CustomizePreferences.putPostFlopButtonPercent(
                        context,
                        first.getMultiplier(),
                        first.getId()
                );
            } else if (CustomizedPassiveButton.isPercentButton(second.getId())) {
                CustomizePreferences.putPostFlopButtonPercent(
                        context,
                        second.getMultiplier(),
                        second.getId()
                );
            } else if (CustomizedPassiveButton.isPercentButton(third.getId())) {
                CustomizePreferences.putPostFlopButtonPercent(
                        context,
                        third.getMultiplier(),
                        third.getId()
                );
            }

            if (isNoLimit) {
                CustomizePreferences.putPostFlopNlButton1(context, first.getId());
                CustomizePreferences.putPostFlopNlButton2(context, second.getId());
                CustomizePreferences.putPostFlopNlButton3(context, third.getId());
            } else {
                CustomizePreferences.putPostFlopButton1(context, first.getId());
                CustomizePreferences.putPostFlopButton2(context, second.getId());
                CustomizePreferences.putPostFlopButton3(context, third.getId());
            }
        }
        // Settings are fetched again after the writes and sent out as a local cache request.
        uiMessageSender.sendLocalMessage(LocalCacheCustomizationRequest.create(CustomizedSettingsData.fetchData(context)));
    }

    /**
     * Linear search by id that returns 0, the first item, when the id is absent. Example: looking
     * up id 7 in [3, 7, 9] gives 1, and looking up 5 gives 0.
     */
    private int findSelectedIndex(int buttonId, List<CustomizedPassiveButton> buttonItems) {
        for (int i = 0; i < buttonItems.size(); i++) {
            if (buttonItems.get(i).getId() == buttonId) {
                return i;
            }
        }
        return 0;
    }

}
