/*
 * Sends money from the user to another player in two steps. A tap on the transfer button parses
 * the amount field and sends it as a local request. The result comes back through onTransfer with
 * a currency id, a whole-number amount and a balance flag. Only then does the fragment read the
 * name and reason fields and send the server transfer request. The server's answer arrives in
 * onTransferMoneyResponse, which shows an error toast or, on success, clears all three fields that
 * onCreateView found.
 */
package com.melsaro.mobilepoker.ui.cashier.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalTransferRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.requests.TransferMoneyRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TransferMoneyData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.core.controlers.TransferCallback;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;
import com.melsaro.mobilepoker.ui.views.widget.PokerToast;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerLog;

public class TransferFragment extends StockFragment implements TransferCallback {

    private static final String TAG = TransferFragment.class.getSimpleName();

    /**
     * Bound in onCreateView; onTransfer reads them later, and onTransferMoneyResponse clears them.
     */
    private PokerEditText userNameEditText;
    private PokerEditText amountEditText;
    private PokerEditText reasonEditText;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        userNameEditText = view.findViewById(R.id.transfer_input_user_name);
        amountEditText = view.findViewById(R.id.transfer_input_amount);
        reasonEditText = view.findViewById(R.id.transfer_input_reason);
        view.findViewById(R.id.transfer_button).setOnClickListener(v -> {
            // Clears any earlier error first, so a valid later attempt does not keep the old
            // message. An empty field returns with no message and sends nothing.
            amountEditText.setError(null);
            String amountString = amountEditText.getText().toString();
            if (TextUtils.isEmpty(amountString)) {
                return;
            }
            try {
                // The amount as the field takes it, with decimals (7.25). Text that is no number
                // throws and goes to the catch below. A leading minus sign parses.
                double amount = Double.parseDouble(amountString);
                sendLocalMessage(LocalTransferRequest.create(amount));
            } catch(NumberFormatException e) {
                // Any text that does not parse shows the too-large-amount message, with
                // Integer.MAX_VALUE as its argument.
                amountEditText.setError(getStockActivity().getString(R.string.too_large_amount, Integer.MAX_VALUE));
            }
        });

        return view;
    }

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        return R.layout.transfer_fragment_layout;
    }

    @Override
    public void onTransfer(int currencyId, long amount, boolean isInsufficientBalance) {
        String username = "";
        String reason = "";
        // If reading either field throws, the exception is logged and the name stays empty, which
        // leads to the validation toast below.
        try {
            username = userNameEditText.getText().toString();
            reason = reasonEditText.getText().toString();
        } catch (Exception e) {
            PokerLog.e(TAG, e.toString());
        }

        // A zero amount or an empty name shows the validation toast. Otherwise, isInsufficientBalance
        // shows the insufficient-funds toast and sends nothing; only a false value sends the transfer.
        if (amount != 0 && !TextUtils.isEmpty(username)) {
            if (isInsufficientBalance) {
                PokerToast.showToast(
                        requireContext(),
                        getString(R.string.insufficient_funds),
                        Toast.LENGTH_SHORT
                );
            } else {
                sendMessage(
                        TransferMoneyRequest.create(amount, username, reason, currencyId)
                );
                // The keyboard is hidden only after a request is sent; both toast paths leave it
                // open.
                AndroidUtil.hideSoftKeyboard(getStockActivity());
            }
        } else {
            PokerToast.showToast(
                    requireContext(),
                    getString(R.string.enter_valid_username_and_amount),
                    Toast.LENGTH_SHORT
            );
        }
    }

    @Override
    public void onTransferMoneyResponse(TransferMoneyData data, CurrencyData currencyData) {
        String errorMessage = "";
        ErrorType error = ErrorType.getByValue(data.getErrorCode());
        if (error != null) {
            switch (error) {
                case TRANSFER_P2P_DISABLED:
                    errorMessage = getString(R.string.transfer_money_disabled);
                    break;
                case TRANSFER_P2P_LIMIT_EXCEEDING:
                    // With a positive already-sent value, the message shows both the daily limit
                    // and that amount, each formatted through currencyData. With zero or less, it
                    // shows only the limit.
                    errorMessage = data.getYouAlreadySent() > 0
                                   ? getString(
                            R.string.transfer_money_limit_exceeded_with_both_values,
                            currencyData.getUserFriendlyValue(data.getDailyLimit()),
                            currencyData.getUserFriendlyValue(data.getYouAlreadySent()))
                                   : getString(
                            R.string.transfer_money_limit_exceeded_with_limit_only,
                            currencyData.getUserFriendlyValue(data.getDailyLimit()));
                    break;
                case TRANSFER_P2P_USER_NOT_FOUND:
                    errorMessage = getString(R.string.username_not_found);
                    break;
                default:
                    // Any other recognised error shows the text sent with the response.
                    errorMessage = data.getText();
                    break;
            }
            PokerToast.showToast(requireContext(), errorMessage, Toast.LENGTH_SHORT);
        } else {
            // On success all three fields are emptied, so the next transfer starts from blank
            // input.
            amountEditText.setText("");
            userNameEditText.setText("");
            reasonEditText.setText("");
            PokerToast.showToast(
                    requireContext(),
                    getString(R.string.money_transfer_success),
                    Toast.LENGTH_SHORT
            );
        }
    }
}
