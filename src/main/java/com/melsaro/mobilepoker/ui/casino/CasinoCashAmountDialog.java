/*
 * Dialog that asks how much cash to bring into a casino. When the service connects, it shows the
 * player's CASH balance in the default currency and wires the OK button. OK checks the typed
 * amount against that balance, then opens the casino web view for the casino named in the
 * arguments. The views are bound in onDialogViewCreated, and onGameServiceConnected uses them, so
 * that binding has to happen first.
 */
package com.melsaro.mobilepoker.ui.casino;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.AccountType;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;
import com.melsaro.mobilepoker.ui.views.widget.PokerToast;
import com.melsaro.mobilepoker.util.FormattingUtil;

import java.math.BigDecimal;
import java.util.List;

public class CasinoCashAmountDialog extends StockDialogFragment {

    private static final String CASINO_INFO = "casino_info";

    private PokerTextView availableMoney;
    private PokerEditText moneyEditText;
    private PokerButton openCasino;

    @Override
    public void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        CurrencyData currencyData = pokerData.getDefaultCurrency();
        // A missing cash account gives 0, so every positive amount is then refused.
        Long balance = getBalanceByCurrencyId(pokerData.getPlayerBalanceList(), currencyData.getId());
        updateUI(currencyData, balance);
    }

    public static Bundle makeBundle(String casinoName){
        Bundle bundle = new Bundle();
        bundle.putString(CASINO_INFO, casinoName);

        return bundle;
    }

    /**
     * Returns the first entry matching both the currency id and the CASH account type, or 0 if
     * none match.
     */
    private long getBalanceByCurrencyId(List<PlayerBalanceData> playerBalanceDataList, int id){
        for (PlayerBalanceData playerBalanceData: playerBalanceDataList){
            if (playerBalanceData.getCurrency() == id && playerBalanceData.getType() == AccountType.CASH.getValue())
                return playerBalanceData.getValue();
        }

        return 0;
    }

    /**
     * The OK listener is attached only here, so OK does nothing until the game service has
     * connected.
     */
    private void updateUI(CurrencyData currencyData, Long balance){
        availableMoney.setText(currencyData.getUserFriendlyValue(balance));

        openCasino.setOnClickListener(view -> {
            boolean isDouble;
            try{
                // Empty or non-numeric text throws here and sets isDouble to false.
                Double.parseDouble(String.valueOf(moneyEditText.getText()));
                isDouble = true;
            } catch (NumberFormatException e) {
                isDouble = false;
            }

            if (!TextUtils.isEmpty(moneyEditText.getText()) && isDouble) {
                // Converts the typed amount to balance units using the currency multiplier. For
                // example, a parsed 2.5 with multiplier 100 gives 250, which is then compared with
                // the balance.
                double value = BigDecimal.valueOf(FormattingUtil.getValueFromString(moneyEditText.getText().toString())).multiply(BigDecimal.valueOf(currencyData.getMultiplier())).doubleValue();
                if (value > balance) {
                    // Replaces the input with the whole balance and moves the cursor to the end,
                    // so the player can confirm the maximum.
                    moneyEditText.setText(currencyData.getUserFriendlyValue(balance));
                    moneyEditText.setSelection(moneyEditText.getText().length());
                    PokerToast.showToast(requireContext(), getString(R.string.insufficient_funds), Toast.LENGTH_SHORT);
                } else {
                    // Passes the text as typed, not the multiplied value.
                    startCasino(moneyEditText.getText().toString());
                }
            }else {
                // Empty or unparseable input shows the same insufficient-funds toast.
                PokerToast.showToast(requireContext(), getString(R.string.insufficient_funds), Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_casino_cash_amount_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle bundle) {
        availableMoney = view.findViewById(R.id.available_money);
        moneyEditText = view.findViewById(R.id.money_value);
        openCasino = view.findViewById(R.id.ok);

        view.findViewById(R.id.cancel_button).setOnClickListener(v -> dismiss());

        return builder.create();
    }

    @Override
    protected int getDialogTitle() {
        return R.string.casino_chips;
    }

    /**
     * Reads the casino name that makeBundle stored, opens the web view with the typed amount, and
     * closes this dialog.
     */
    private void startCasino(String balance){
        String casinoName = getArguments().getString(CASINO_INFO);

        getStockActivity().startPokerActivity(PokerActivityCreator.create(getStockActivity(), CasinoWebViewActivity.class, CasinoWebViewActivity.createBundle(casinoName, balance)));
        dismiss();
    }
}
