/*
 * Shows the straddle icon for the table and a popup with a switch for turning straddle on or off.
 * updateIconState picks the on or off background from TableData and binds a tap that opens the
 * popup. The popup, inflated once in initView, has its switch set to the current state and sends a
 * set-straddle request to the server when it changes. Icon visibility is controlled separately by
 * updateIconVisibility.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.requests.SetStraddleRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.buttons.PokerSwitch;

public class StraddleViewController extends StockViewController<Void> {

    private ImageView straddleIcon;

    protected PopupWindow popupWindow;

    @Override
    protected void initView() {
        straddleIcon = rootView.findViewById(R.id.straddleIcon);
        initStraddlePopupWindow();
    }

    public void updateIconVisibility(boolean shouldBeVisible) {
        int visible = shouldBeVisible ? View.VISIBLE : View.GONE;
        straddleIcon.setVisibility(visible);
    }

    public void updateIconState(TableData tableData) {
        if (tableData.isStraddleOnForTable()) {
            straddleIcon.setBackground(
                    ResourcesCompat.getDrawable(
                            context.getResources(), R.drawable.straddle_background_on, context.getTheme()));
        } else {
            straddleIcon.setBackground(
                    ResourcesCompat.getDrawable(
                            context.getResources(), R.drawable.straddle_background_off, context.getTheme()));
        }

        // Rebinding on every state update lets the popup read the newest TableData.
        straddleIcon.setOnClickListener(v -> openStraddlePopup(tableData));
    }

    private void openStraddlePopup(TableData tableData) {
        // The same popup view is reused, so the switch is reset and its listener replaced on each
        // opening.
        if (popupWindow.getContentView() != null) {
            View contentView = popupWindow.getContentView();
            PokerSwitch straddleSwitch = contentView.findViewById(R.id.straddleSwitch);
            straddleSwitch.setChecked(tableData.isStraddleOnForTable());
            // Each change sends the request right away; the icon background only changes on a
            // later updateIconState call.
            straddleSwitch.setOnChangeListener((switchView, isOn) -> {
                uiMessageSender.sendMessage(SetStraddleRequest.create(tableData.getTableInformation().getId(), isOn));
            });

            popupWindow.showAsDropDown(straddleIcon);
        }
    }

    private void initStraddlePopupWindow() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View popupView = inflater.inflate(R.layout.straddle_info_pop_up_layout, null);

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
    }
}
