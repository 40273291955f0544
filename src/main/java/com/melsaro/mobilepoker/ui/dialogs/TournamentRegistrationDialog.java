/*
 * Registers for or unregisters from a tournament, with an optional partial buy-in choice.
 * makeBundle supplies the tournament id, the mode and the partial buy-in flag. onDialogViewCreated
 * reads them, binds the view fields, sets the title and button text, and wires both buttons. When
 * the game service connects, the tournament is looked up. If it is missing, the dialog dismisses;
 * otherwise the dialog subscribes to view updates for that tournament and fills in the name,
 * price, balance, start time and buy-in options. updateTournamentInfo uses the view fields bound
 * in onDialogViewCreated. Both buttons send an unsubscribe before dismissing.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.requests.MTTViewRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.TournamentRegistrationRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.DateUtil;
import com.melsaro.mobilepoker.util.PokerUtil;
import com.melsaro.mobilepoker.util.TournamentUtil;

import java.text.DateFormat;
import java.util.Date;

public class TournamentRegistrationDialog extends StockDialogFragment {

    private static final String KEY_TOURNAMENT_ID = "key_tournament_id";
    private static final String KEY_TOURNAMENT_REGISTER_UNREGISTER = "key_register_unregister";
    private static final String KEY_TOURNAMENT_PARTIAL_BUY_IN_ENABLED = "key_partial_buy_in_enabled";
    /**
     * Default id used when the arguments carry no tournament id.
     */
    private static final int NO_TOURNAMENT = -1;

    private PokerTextView tournamentNameTextView;
    private PokerTextView ticketDescriptionTextView;
    private PokerTextView tournamentPriceTextView;
    private PokerTextView yourBalanceTextView;
    private PokerTextView startTimeTextView;
    private PokerButton register;
    private ViewGroup startTimeContainer;
    private RadioGroup partialBuyInRadioGroup;
    /**
     * Read from the arguments in onDialogViewCreated; it is then used by the service callback, by
     * the subscription messages and by the register and unregister requests.
     */
    private int tournamentId;

    /**
     * register set to true means register mode and false means unregister mode;
     * partialBuyInEnabled only has an effect in register mode.
     */
    public static Bundle makeBundle(int tournamentId, boolean register, boolean partialBuyInEnabled) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TOURNAMENT_ID, tournamentId);
        bundle.putBoolean(KEY_TOURNAMENT_REGISTER_UNREGISTER, register);
        bundle.putBoolean(KEY_TOURNAMENT_PARTIAL_BUY_IN_ENABLED, partialBuyInEnabled);
        return bundle;
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        // If no summary exists for the id, the dialog closes before any subscribe message is sent.
        TournamentSummaries tournament = pokerData.getAnyTournamentSummaries(tournamentId);
        if (tournament == null) {
            dismiss();
        } else {
            // Starts updates for this tournament; each button handler ends them with
            // subscribeForTableChanges(false).
            subscribeForTableChanges(true);
            CurrencyData tournamentCurrency = pokerData.getCurrencyForId(tournament.getCurrency());
            // The balance is looked up for the tournament currency's id and formatted with that
            // same currency.
            PlayerBalanceData balance = pokerData.getCashCurrencyBalance(tournamentCurrency.getId());
            boolean hasTicketForTournament = PokerUtil.hasTicketForTournament(tournament.getTicketId(), pokerData.getTickets());
            String yourBalance = tournamentCurrency.getUserFriendlyValue(balance.getValue());
            int playerId = pokerData.getMemberProfile().getId();
            updateTournamentInfo(tournament, hasTicketForTournament, tournamentCurrency, yourBalance, playerId);
        }
    }

    private void updateTournamentInfo(TournamentSummaries tournament, boolean hasTicketForTournament, CurrencyData tournamentCurrency, String yourBalance, int playerId) {
        // With a ticket, the ticket description is shown and a ticket icon goes at the end of the
        // register button. The price is struck through unless the tournament is
        // registration-by-tickets only.
        if (hasTicketForTournament) {
            AndroidUtil.showView(ticketDescriptionTextView);
            if (!tournament.isRegistrationOnlyTickets()) {
                AndroidUtil.makeTextStrikeThrough(tournamentPriceTextView);
            }
            // From Android N on, the drawable comes from ResourcesCompat; older versions load the
            // vector resource through VectorDrawableCompat.
            Drawable drawable = AndroidUtil.isAtLeastN() ? ResourcesCompat.getDrawable(getResources(), R.drawable.ticket, getContext().getTheme()) :
                    VectorDrawableCompat.create(getContext().getResources(), R.drawable.ticket, getContext().getTheme());
            register.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            AndroidUtil.hideView(ticketDescriptionTextView);
            // Zero resource ids remove any compound drawable from the button.
            register.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // Sit-and-go and spin-and-go tournaments have their start-time row hidden; other
        // tournaments show the parsed start date.
        if (tournament.isSitNGoOrSpinNGoTournament()) {
            AndroidUtil.hideView(startTimeContainer);
        } else {
            AndroidUtil.showView(startTimeContainer);

            Date date = DateUtil.parseDate(tournament.getDateStarting());
            // The date uses the default locale's date-time format; a date that does not parse
            // shows "-".
            startTimeTextView.setText(date != null ? DateFormat.getDateTimeInstance().format(date) : "-");
        }

        yourBalanceTextView.setText(yourBalance);
        tournamentNameTextView.setText(tournament.getName());
        // A re-entry tournament that this player has dropped out of shows the plain buy-in title.
        // Otherwise the formatted title is used, which also takes the ticket-only and
        // free-initial-buy flags.
        if (tournament.isReEntry() && playerDroppedOut(tournament, playerId)) {
            tournamentPriceTextView.setText(TournamentUtil.getBuyInTitle(tournamentCurrency, tournament.getEntryFee(),
                    tournament.getHouseFeePercentage()));
        } else {
            tournamentPriceTextView.setText(TournamentUtil.getFormattedBuyInTitle(getContext(), tournamentCurrency,
                    tournament.getEntryFee(), tournament.isRegistrationOnlyTickets(),
                    tournament.isInitialBuyFree(), tournament.getHouseFeePercentage()));
        }

        // Old options are removed first; a tournament without variable buy-in returns here and
        // leaves the group empty.
        partialBuyInRadioGroup.removeAllViews();
        if(!tournament.isVariableBuyIn()) return;
        int checkedTag = 0;
        // One radio button per allowed percentage. Its tag holds the boxed percentage, which the
        // register click reads back.
        for (int percentage : tournament.getVariableBuyInTableList()) {
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
            // Each option uses right-to-left layout direction whatever the app locale.
            radioButton.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            radioButton.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            radioButton.setTextColor(getContext().getResources().getColor(R.color.accent));
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getContext().getResources().getDimension(R.dimen.text_size_medium));
            radioButton.setTag(percentage);
            // The title shows the percentage, the matching share of the entry fee, the house fee
            // share and the chip share. The fee and chip shares use integer division in long
            // arithmetic, which truncates: fee 999 at 50 percent gives 49950 / 100 = 499. The
            // house fee share divides by 100.0, so it keeps its fraction.
            String title = getContext().getResources().getString(R.string.partial_buy_in_item_value, percentage,
                            tournamentCurrency.getUserFriendlyValue((tournament.getEntryFee() * (long) percentage) / 100),
                            tournamentCurrency.getUserFriendlyValue((tournament.getEntryFee() * tournament.getHouseFeePercentage() * percentage) / 100.0),
                            (tournament.getTournamentStartupChips() * (long) percentage) / 100);
            radioButton.setText(title);
            // This tracks the largest percentage, so that option starts selected; for the list
            // [25, 50, 100] that is 100.
            if(percentage > checkedTag) checkedTag = percentage;
            partialBuyInRadioGroup.addView(radioButton);
        }
        // findViewWithTag compares tags with equals, so the boxed checkedTag matches the button
        // tagged with the same percentage.
        RadioButton radioButton = partialBuyInRadioGroup.findViewWithTag(checkedTag);
        radioButton.setChecked(true);
    }

    /**
     * Returns true only when the player list holds this player with zero or fewer chips. Missing
     * tournament information, or a player who is not in the list, gives false.
     */
    private boolean playerDroppedOut(TournamentSummaries tournament, int playerId) {
        if (tournament.getTournamentInformationData() != null) {
            for (TournamentInformationData.Player player : tournament.getTournamentInformationData().getPlayerDataList()) {
                if (player.getIdPlayer() == playerId && player.getNbChips() <= 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_tournament_registration_layout;
    }

    @Override
    protected int getDialogTitle() {
        return R.string.register_for_tournament;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
        tournamentId = getArguments().getInt(KEY_TOURNAMENT_ID, NO_TOURNAMENT);
        // Register mode is the default when the argument is missing.
        boolean register = getArguments().getBoolean(KEY_TOURNAMENT_REGISTER_UNREGISTER, true);
        boolean partialBuyInEnabled = getArguments().getBoolean(KEY_TOURNAMENT_PARTIAL_BUY_IN_ENABLED, false);

        ViewGroup partialBuyInContainer = view.findViewById(R.id.partial_buy_in_container);
        // The register handler checks this visibility to decide whether to read a percentage.
        partialBuyInContainer.setVisibility(partialBuyInEnabled && register ? View.VISIBLE : View.GONE);

        this.register = view.findViewById(R.id.register);
        if (register) {
            setTitle(getResources().getString(R.string.register_for_tournament));
            this.register.setText(getResources().getString(R.string.register));
        } else {
            setTitle(getResources().getString(R.string.unregister_from_tournament));
            this.register.setText(getResources().getString(R.string.unregister));
        }

        tournamentNameTextView = view.findViewById(R.id.tournamentNameTextView);
        ticketDescriptionTextView = view.findViewById(R.id.ticketDescriptionTextView);
        tournamentPriceTextView = view.findViewById(R.id.tournamentPriceTextView);
        partialBuyInRadioGroup = view.findViewById(R.id.partial_buy_in_radio_group);
        yourBalanceTextView = view.findViewById(R.id.yourBalanceTextView);
        startTimeTextView = view.findViewById(R.id.startTimeTextView);
        startTimeContainer = view.findViewById(R.id.startTimeContainer);

        PokerButton buyInCancelButton = view.findViewById(R.id.cancel_button);
        buyInCancelButton.setOnClickListener(v -> {
            subscribeForTableChanges(false);
            dismiss();
        });

        // Captures the mode for the click handler.
        final boolean impactRegister = register;
        this.register.setOnClickListener(v -> {
            if (impactRegister) {
                // The request defaults to 100 percent. getCheckedRadioButtonId returns -1 when
                // nothing is checked, findViewById then returns null, and the value stays 100.
                int percentageToRegister = 100;
                if (partialBuyInContainer.getVisibility() == View.VISIBLE) {
                    int selectedRadioButtonId = partialBuyInRadioGroup.getCheckedRadioButtonId();
                    View selectedRadioButton = partialBuyInRadioGroup.findViewById(selectedRadioButtonId);
                    if (selectedRadioButton != null) {
                        // Unboxes the Integer tag set when the option was built.
                        percentageToRegister = (int) selectedRadioButton.getTag();
                    }
                }
                sendMessage(TournamentRegistrationRequest.register(tournamentId, percentageToRegister));
            } else {
                sendMessage(TournamentRegistrationRequest.unregister(tournamentId));
            }
            // Unsubscribes in both modes before the dialog closes.
            subscribeForTableChanges(false);
            dismiss();
        });
        // Back and outside touches are ignored, so the dialog closes through the cancel or
        // register buttons, both of which unsubscribe first.
        setCancelable(false);
        return builder.create();
    }

    private void subscribeForTableChanges(boolean subscribe) {
        // The subscription state is sent as 1 to subscribe or 0 to unsubscribe, for the current
        // tournamentId.
        sendMessage(MTTViewRequest.create(tournamentId, subscribe ? 1 : 0));
    }
}
