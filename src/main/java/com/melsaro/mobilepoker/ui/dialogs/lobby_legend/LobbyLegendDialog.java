/*
 * Shows the lobby legend for a table or tournament, marking the features whose ids arrive in the
 * arguments. makeBundle stores the id list. onDialogViewCreated wires four views to close the
 * dialog, then populateView creates a LobbyLegendViewController bound to this fragment and its
 * view. It then feeds the controller data built from that list.
 */
package com.melsaro.mobilepoker.ui.dialogs.lobby_legend;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;

import java.util.ArrayList;

public class LobbyLegendDialog extends StockDialogFragment {
    private static final String TAG = LobbyLegendDialog.class.getSimpleName();
    /**
     * Prefixing the class name keeps this argument key specific to this dialog.
     */
    private static final String LEGEND_LIST_ARG = TAG + ".legend_list_arg";

    public static Bundle makeBundle(ArrayList<Integer> enabledItems) {
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList(LEGEND_LIST_ARG, enabledItems);

        return bundle;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
        // Three edge areas and the layout's own close button all dismiss the dialog; the base
        // class close button is switched off in showCloseButton.
        View dismissRight = view.findViewById(R.id.lobby_legend_dialog_dismiss_view_right);
        dismissRight.setOnClickListener(v -> dismiss());

        View dismissBottom = view.findViewById(R.id.lobby_legend_dialog_dismiss_view_bottom);
        dismissBottom.setOnClickListener(v -> dismiss());

        View dismissTop = view.findViewById(R.id.lobby_legend_dialog_dismiss_view_top);
        dismissTop.setOnClickListener(v -> dismiss());

        View closeButton = view.findViewById(R.id.lobby_legend_dialog_close);
        closeButton.setOnClickListener(v -> dismiss());

        populateView(view);

        return builder.create();
    }

    private void populateView(View view) {
        // The arguments are read without a null check, so the dialog must be created with the
        // bundle from makeBundle.
        Bundle arguments = getArguments();
        LobbyLegendViewController viewController = StockViewController.Factory.create(new LobbyLegendViewController(),
                getStockActivity(),
                this,
                view);
        // The view controller turns the id list into legend data before showing it.
        viewController.updateData(
                viewController.createDataForEnabledItems(arguments.getIntegerArrayList(LEGEND_LIST_ARG)));
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_lobby_legend_layout;
    }

    @Override
    protected boolean shouldSetBackground() {
        return false;
    }

    @Override
    protected boolean showCloseButton() {
        return false;
    }
}
