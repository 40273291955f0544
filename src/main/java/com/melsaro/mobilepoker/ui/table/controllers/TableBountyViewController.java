/*
 * Shows a table's ring bounty as a formatted amount in a tappable layout that opens an info popup,
 * and offers that layout as the start or end point of chip animations. initView must run first,
 * since it looks up the views and builds the popup; parseBounty then shows or hides the layout on
 * each table update, and resetState hides it.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.customViews.ChipsView;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class TableBountyViewController extends StockViewController<Void> {
    private PokerTextView tableBountyTextView;
    private RelativeLayout tableBountyLayout;
    protected PopupWindow popupWindow;

    @Override
    protected void initView() {
        tableBountyLayout = rootView.findViewById(R.id.tableBountyLayout);
        tableBountyTextView = rootView.findViewById(R.id.tableBountyTextView);

        View customView = LayoutInflater.from(context).inflate(R.layout.bounty_info_pop_up_layout, null);
        // The popup is built once here and reused on every tap; it wraps its content and is not
        // focusable, so it does not take focus from the table.
        popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);

    }

    public void resetState() {
        AndroidUtil.hideView(tableBountyLayout);
    }

    public void parseBounty(TableData tableData) {
        // A bounty of zero or less hides the layout; setting the click listener again on each
        // update replaces the previous one.
        if (tableData.getTableInformation().getRingBounty() > 0) {
            String stringValue = tableData.getCurrencyData().getUserFriendlyValue(tableData.getTableInformation().getRingBounty());
            tableBountyTextView.setText(stringValue);

            tableBountyLayout.setOnClickListener(v -> openPopupWindow());

            AndroidUtil.showView(tableBountyLayout);
        } else {
            AndroidUtil.hideView(tableBountyLayout);
        }
    }

    private void openPopupWindow() {
        // The negative y offset equal to the layout's height lifts the popup so it opens over the
        // bounty layout rather than below it.
        popupWindow.showAsDropDown(tableBountyLayout, 0, -tableBountyLayout.getHeight(), 5);
    }

    public void animateBountyWon(ChipsView winingSeatView) {
        winingSeatView.moveFromViewAnimation(tableBountyLayout);
    }

    public void animateBountyCollected(ChipsView collectedSeatView) {
        collectedSeatView.moveToViewAnimation(tableBountyLayout);
    }
}
