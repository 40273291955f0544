/*
 * Shows the user's transaction history as a vertical list. When the game service connects, the
 * fragment stores the default currency and sends a history request for it. The reply arrives
 * through transactionsHistory, which wraps each record in a TransactionsHistoryUIData row and
 * hands the list to the adapter. The adapter's binder sends each row to onBind, or to
 * onBindEmptyView when there is nothing to show. onBind fills the date, type label, amount, status
 * colour, and the receipt and cancel buttons. The stored currency is shared by every row, both for
 * formatting amounts and for the cancel request.
 */
package com.melsaro.mobilepoker.ui.cashier.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.requests.TransactionHistoryRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.WithdrawalCancelRequest;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.cashier.HistoryItemHolderFactory;
import com.melsaro.mobilepoker.ui.cashier.TransactionHistoryType;
import com.melsaro.mobilepoker.ui.cashier.TransactionsHistoryCallback;
import com.melsaro.mobilepoker.ui.cashier.TransactionsHistoryData;
import com.melsaro.mobilepoker.ui.cashier.TransactionsHistoryStatus;
import com.melsaro.mobilepoker.ui.common.recycler.EmptyRecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerDataDispatcher;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.stockUI.ImageWebViewActivity;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.views.TopBottomMarginItemDivider;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class HistoryFragment extends StockFragment implements TransactionsHistoryCallback {

    /**
     * Routes each bind call by row kind. A data row is cast to the factory's item holder and
     * filled by onBind, and the empty-list row goes to onBindEmptyView.
     */
    private final RecyclerViewBinder<TransactionsHistoryUIData> viewBinder = new RecyclerViewBinder<>(new RecyclerDataDispatcher<TransactionsHistoryUIData>() {
        @Override
        public void onData(RecyclerView.ViewHolder holder, TransactionsHistoryUIData data, int position) {
            onBind((HistoryItemHolderFactory.ItemViewHolder) holder, data);
        }

        @Override
        public void onEmptyData(EmptyItemViewHolder holder, EmptyRecyclerData data) {
            onBindEmptyView(holder);

        }
    });
    /**
     * The factory builds the row views and viewBinder fills them. The same adapter field is
     * attached in onCreateView and refilled by updateList.
     */
    private final RecyclerAdapter<TransactionsHistoryUIData> recyclerAdapter = new RecyclerAdapter<>(new HistoryItemHolderFactory(), viewBinder);
    /**
     * Set in onGameServiceConnected. onBind reads it for every row's amount and for the cancel
     * request, so it must be set before any row is bound.
     */
    private CurrencyData currencyData;

    private void updateList(List<TransactionsHistoryData> data) {
        // Passes a supplier rather than a ready list. The supplier wraps the records, numbering
        // them from 1, and yields null if data is null.
        recyclerAdapter.updateList(() -> TransactionsHistoryUIData.create(data));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        RecyclerView historyRecyclerView = view.findViewById(R.id.history_recycler_view);
        setupRecyclerView(recyclerAdapter, historyRecyclerView);

        return view;
    }

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        // Both portrait variants share one layout, and every other orientation gets the landscape
        // layout.
        if (orientation.isAnyPortrait()) {
            return R.layout.portrait_history_layout;
        } else {
            return R.layout.landscape_history_layout;
        }
    }

    private void onBindEmptyView(EmptyItemViewHolder holder) {
        holder.title.setText(R.string.no_transactions_available);
    }

    /**
     * Every field is written on each bind, including blank and hidden states, because a recycled
     * holder still shows the previous row's values.
     */
    private void onBind(HistoryItemHolderFactory.ItemViewHolder holder, final TransactionsHistoryUIData model) {
        // A null or empty date shows blank. Otherwise parseDate gives a two-line local date and
        // time, or blank if the text does not match its pattern.
        if (!TextUtils.isEmpty(model.getDate())) {
            holder.date.setText(parseDate(model.getDate()));
        } else {
            holder.date.setText("");
        }
        // Cleared first so that a type code with no enum value leaves the label blank rather than
        // keeping the previous row's text.
        holder.type.setText("");
        // The receipt icon shows only for a non-null, non-empty URL. The listener is set either
        // way, but a GONE view cannot be tapped.
        boolean isVisible = model.getReceiptUrl() != null && !model.getReceiptUrl().isEmpty();
        holder.historyProofReceiptImage.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        holder.historyProofReceiptImage.setOnClickListener((v) -> {
            // Opens the row's receipt URL in ImageWebViewActivity with the proof title.
            getStockActivity().startPokerActivity(
                    PokerActivityCreator.create(
                            getStockActivity(),
                            ImageWebViewActivity.class,
                            ImageWebViewActivity.createBundle(model.getReceiptUrl(), R.string.proof)
                    )
            );
        });

        // Maps the numeric type code to a label. The two transfer kinds put extraInfo into their
        // format string, and any enum value not listed falls to the short not-available text.
        TransactionHistoryType type = TransactionHistoryType.getByValue(model.getType());
        if (type != null) {
            String text;
            switch (type) {
                case GIFT_SIGNUP_BONUS:
                    text = getString(R.string.gift_signup_bonus);
                    break;
                case RAKEBACK:
                    text = getString(R.string.rake_back);
                    break;
                case GIFT_DEPOSIT_BONUS:
                    text = getString(R.string.gift_deposit_bonus);
                    break;
                case GIFT_REFER_A_FRIEND_REGISTER:
                    text = getString(R.string.gift_refer_a_friend_register);
                    break;
                case GIFT_REFER_A_FRIEND_REFERRER:
                    text = getString(R.string.gift_refer_a_friend_referrer);
                    break;
                case GIFT_OTHER:
                    text = getString(R.string.gift_other);
                    break;
                case INCOME_PAYOUT:
                    text = getString(R.string.income_payout);
                    break;
                case TRANSFER:
                    text = getString(R.string.transfer_to, model.getExtraInfo());
                    break;
                case TRANSFER_FROM:
                    text = getString(R.string.transfer_from, model.getExtraInfo());
                    break;
                case WITHDRAWAL:
                    text = getString(R.string.withdrawal);
                    break;
                case DEPOSIT:
                    text = getString(R.string.deposit);
                    break;
                case RABBIT_HUNTING:
                    text = getString(R.string.rabbit_hunting);
                    break;
                case GIFT_RAKEBACK_BONUS:
                    text = getString(R.string.gift_rakeback_bonus);
                    break;
                case JACKPOT:
                    text = getString(R.string.jackpot);
                    break;
                case WITHDRAWAL_CANCELED:
                    text = getString(R.string.withdrawal_cancelled);
                    break;
                default:
                    text = getString(R.string.not_available_short);
            }
            holder.type.setText(text);
        }
        // Amount is the raw long from the record, turned into display text by the default
        // currency.
        holder.amount.setText(currencyData.getUserFriendlyValue(model.getAmount()));

        // Hidden before the status switch, and only the PENDING branch may show it again. This way
        // a recycled holder never keeps a cancel button from an earlier row.
        AndroidUtil.hideView(holder.cancelButton);
        // Each status sets its own text and colour. NOT_DEFINED shows the short not-available text
        // in the inactive colour.
        switch (TransactionsHistoryStatus.getByValue(model.getStatus())) {
            case NOT_DEFINED:
                holder.status.setTextColor(getResources().getColor(R.color.inactiveText));
                holder.status.setText(getString(R.string.not_available_short));
                break;
            case CANCELLED:
                holder.status.setTextColor(getResources().getColor(R.color.status_cancelled));
                holder.status.setText(getString(R.string.cancelled));
                break;
            case CONFIRMED:
                holder.status.setTextColor(getResources().getColor(R.color.status_processed));
                holder.status.setText(getString(R.string.processed));
                break;
            case PENDING:
                holder.status.setText(R.string.pending);
                holder.status.setTextColor(getResources().getColor(R.color.status_pending));
                // Whether a pending row offers cancellation is left to canCancelWithdrawal, which
                // a subclass can override.
                if (canCancelWithdrawal()) {
                    AndroidUtil.showView(holder.cancelButton);
                    holder.cancelButton.setOnClickListener(v -> {
                        // The request carries only the default currency id; nothing from this row
                        // goes into it.
                        sendMessage(
                                WithdrawalCancelRequest.create(currencyData.getId())
                        );
                    });
                } else {
                    AndroidUtil.hideView(holder.cancelButton);
                }
                break;
        }
    }

    /**
     * Hook for subclasses. This class returns true, so every PENDING row shows the cancel button.
     */
    protected boolean canCancelWithdrawal() {
        return true;
    }

    private void setupRecyclerView(RecyclerAdapter<TransactionsHistoryUIData> adapter, RecyclerView recyclerView) {
        // One column of rows, spaced top and bottom by recycler_item_padding, which the cast
        // truncates to whole pixels.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new TopBottomMarginItemDivider((int) getResources().getDimension(R.dimen.recycler_item_padding)));

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void transactionsHistory(List<TransactionsHistoryData> transactionHistory) {
        // Server reply to the request sent in onGameServiceConnected; it replaces the whole list.
        updateList(transactionHistory);
    }

    @Override
    public void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        // The currency is stored before the request goes out, so it is already set when the
        // reply's rows are bound.
        currencyData = pokerData.getDefaultCurrency();
        sendMessage(TransactionHistoryRequest.create(currencyData.getId()));
    }

    /**
     * Reads a timestamp in the pattern below, with milliseconds and a literal trailing Z, and
     * returns the date and the time in the device's own formats on two lines. On a ParseException
     * the trace is printed and the builder is still empty, so the result is an empty string.
     */
    private String parseDate(String inputDateStr) {
        StringBuilder sb = new StringBuilder();
        java.text.DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(getContext());
        java.text.DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(getContext());
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        // The input is read as GMT to match the trailing Z. The output formats then render the
        // instant in the device's default zone.
        inputFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            Date date = inputFormat.parse(inputDateStr);
            sb.append(dateFormat.format(date));
            sb.append("\n");
            sb.append(timeFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
