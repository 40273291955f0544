/*
 * Shows a popup that lists a player's spells, one row per spell with an icon, a name and a button;
 * in activate mode a button can activate a spell that is not yet activated. initView builds the
 * reusable window once, init attaches the listener and the dismiss callback, and each show call
 * clears and rebuilds the rows before displaying the window. A successful activation reports the
 * spell variant and table id to the listener and then dismisses the popup, which also triggers the
 * dismiss callback.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.BountySpellDescriptionModel;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerBountySpells;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerSpell;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.SpellDescriptionUtil;

import java.util.List;

public class PlayerActivationSpellPopupController extends StockViewController<Void> {

    /**
     * Built once in initView and reused, so initView must run before init or show; each show only
     * replaces the rows inside it.
     */
    private PopupWindow popupWindow;
    /**
     * Holds one inflated row per spell, in sorted list order.
     */
    private LinearLayout container;
    /**
     * Stays null until init runs, so button clicks before then do nothing.
     */
    private SpellActivationListener listener;

    @Override
    protected void initView() {
        View popupView = LayoutInflater.from(context).inflate(R.layout.spell_activation_popup_layout, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touches outside the window dismiss it, and since it is not focusable it does not take
        // input focus from the window behind it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
        container = popupWindow.getContentView().findViewById(R.id.popup_spell_container);
    }

    public void init(final SpellActivationListener listener) {
        this.listener = listener;
        // Runs on every dismissal, whether from an outside touch or from the dismiss after an
        // activation; calling init again replaces this callback.
        popupWindow.setOnDismissListener(() -> {
            if (listener != null) {
                listener.onSpellPopupWindowDismissed();
            }
        });
    }

    /**
     * Returns true only when there is at least one spell to show; tableId is not used for display
     * and is only passed back through onSpellActivation.
     */
    public boolean show(View parent, List<BountySpellDescriptionModel> spellDescriptionList, List<PlayerSpell> playerSpellList,
                        boolean activate, boolean alignTop, int tableId) {
        // Sorting comes before the rows are built, so each row's index matches its position in
        // this sorted list, which the click handlers capture.
        playerSpellList = PlayerBountySpells.sortAllSpells(playerSpellList);
        // Without this, showing the popup again would leave the previous rows in place and
        // duplicate them.
        container.removeAllViews();

        if (!playerSpellList.isEmpty()) {
            for (int i = 0; i < playerSpellList.size(); i++) {
                addChildView(parent.getContext(), container, playerSpellList, spellDescriptionList, playerSpellList.get(i), i,
                        activate, tableId);
            }
            showPopup(parent, alignTop);
            return true;
        }
        // With an empty list the container is left empty and the window is not shown.
        return false;
    }

    private void showPopup(View parent, boolean alignTop) {
        if (alignTop) {
            final int[] pos = new int[2];
            parent.getLocationOnScreen(pos);
            // Puts the popup's bottom edge at the parent's top, using the content view's measured
            // height.
            View contentView = popupWindow.getContentView();
            contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // For example, a parent whose top is at screen y 900 and content measured at 300
            // pixels tall gives y 600, so the popup covers 600 to 900.
            int y = pos[1] - contentView.getMeasuredHeight();
            popupWindow.showAtLocation(parent, Gravity.TOP, 0, y);
        } else {
            // Otherwise the popup is anchored directly below the parent.
            popupWindow.showAsDropDown(parent);
        }
    }

    private void addChildView(Context context, LinearLayout parent, List<PlayerSpell> playerSpellList,
                              List<BountySpellDescriptionModel> spellDescriptionList,
                              PlayerSpell item, int pos, boolean activate, int tableId) {
        // The row is inflated against the container for its layout params but not attached, so the
        // explicit addView call is what adds it.
        View childView = LayoutInflater.from(context).inflate(R.layout.player_activation_spell_item, parent, false);
        parent.addView(childView);

        ImageView iconView = childView.findViewById(R.id.spell_icon);
        PokerTextView name = childView.findViewById(R.id.spell_name);
        PokerButton activationButton = childView.findViewById(R.id.spell_action_button);

        iconView.setBackgroundResource(PlayerBountySpells.BountySpellVariant.getIconByStatus(item.getSpellVariant(), item.getStatus()));
        name.setText(SpellDescriptionUtil.resolveNameBySettings(context, item.getSpellVariant(), spellDescriptionList));

        String title;
        boolean enable;
        // In activate mode the label shows the status and only NO_ACTIVATED rows are clickable;
        // otherwise every button is disabled, and NO_ACTIVATED rows are labelled as available
        // instead.
        if (activate) {
            title = resources.getString(item.getStatus().getTextRes()).toUpperCase();
            enable = item.getStatus() == PlayerBountySpells.SpellStatus.NO_ACTIVATED;
        } else {
            if (item.getStatus() == PlayerBountySpells.SpellStatus.NO_ACTIVATED) {
                title = resources.getString(R.string.available_spell).toUpperCase();
            } else {
                title = resources.getString(item.getStatus().getTextRes()).toUpperCase();
            }
            enable = false;
        }
        activationButton.setText(title);
        activationButton.setEnabled(enable);
        activationButton.setOnClickListener(view -> {
            // Status is checked again at click time. The table id is passed as the listener's
            // tableId argument. Dismissing also fires onSpellPopupWindowDismissed.
            if (listener != null && playerSpellList != null && playerSpellList.size() > pos && activate) {
                if (playerSpellList.get(pos).getStatus() == PlayerBountySpells.SpellStatus.NO_ACTIVATED) {
                    listener.onSpellActivation(playerSpellList.get(pos).getSpellVariant(), tableId);
                    popupWindow.dismiss();
                }
            }
        });
    }

    public interface SpellActivationListener {

        void onSpellActivation(PlayerBountySpells.BountySpellVariant spellVariant, int tableId);

        void onSpellPopupWindowDismissed();
    }
}
