/*
 * Shows the end-of-tournament summary for the current player: final position, prize money and
 * bounty. Callers build the arguments with makeBundle, which formats every amount with the
 * tournament currency up front, so the dialog only reads plain values back from its arguments.
 * onDialogViewCreated decides from the raw prize whether the player won. It shows or hides the
 * prize and bounty rows, colours each formatted amount with the accent colour, and wires two
 * buttons: close only dismisses the dialog, while go-to-lobby also finishes the hosting activity.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TournamentEndResultData;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class TournamentEndDialog extends StockDialogFragment {

    /**
     * Simple class name, used as a prefix so every argument key below carries this dialog's name.
     */
    private static final String TAG = TournamentEndDialog.class.getSimpleName();

    private static final String TOURNAMENT_END_POSITION_ENDED = TAG + "_tournament_end_position_ended";
    private static final String TOURNAMENT_END_PRIZE_WON = TAG + "_tournament_end_prize_won";
    private static final String TOURNAMENT_END_PRIZE_WON_FORMATTED = TAG + "_tournament_end_prize_won_formatted";
    private static final String TOURNAMENT_BOUNTY_EARNED = TAG + "_tournament_bounty_earned";
    private static final String TOURNAMENT_BOUNTY_EARNED_FORMATTED = TAG + "_tournament_bounty_earned_formatted";
    private static final String TOURNAMENT_IS_BOUNTY = TAG + "_tournament_is_bounty";
    private static final String TOURNAMENT_PLAYER_NAME = TAG + "_tournament_player_name";
    private static final String TOURNAMENT_AMOUNT_OF_PLAYERS = TAG + "_tournament_amount_of_players";

    /**
     * Stores each amount twice: the raw value decides whether a row is shown, and the
     * currency-formatted string is what gets displayed. The result data and its player data are
     * dereferenced directly, so neither may be null. isBounty comes from the caller and not from
     * the result data.
     */
    public static Bundle makeBundle(
            TournamentEndResultData tournamentEndResultData,
            CurrencyData tournamentCurrency,
            boolean isBounty) {
        Bundle args = new Bundle();
        String moneyWonFormatted = tournamentCurrency.getUserFriendlyValue(tournamentEndResultData.getMoneyWon());
        String formattedBountyEarned = tournamentCurrency
                .getUserFriendlyValue(tournamentEndResultData.getPlayerData().getBountyEarned());
        args.putInt(TOURNAMENT_END_POSITION_ENDED, tournamentEndResultData.getPosition());
        args.putString(TOURNAMENT_END_PRIZE_WON_FORMATTED, moneyWonFormatted);
        // The prize is written with putDouble and the bounty with putLong; onDialogViewCreated
        // must read each one back with the matching getter, or it gets the default of zero.
        args.putDouble(TOURNAMENT_END_PRIZE_WON, tournamentEndResultData.getMoneyWon());
        args.putLong(TOURNAMENT_BOUNTY_EARNED, tournamentEndResultData.getPlayerData().getBountyEarned());
        args.putString(TOURNAMENT_BOUNTY_EARNED_FORMATTED, formattedBountyEarned);
        args.putBoolean(TOURNAMENT_IS_BOUNTY, isBounty);
        args.putString(TOURNAMENT_PLAYER_NAME, tournamentEndResultData.getPlayerData().getName());
        args.putInt(TOURNAMENT_AMOUNT_OF_PLAYERS, tournamentEndResultData.getNumberOfPlayers());
        return args;
    }

    @Override
    protected int getLayout() {
        // Every portrait variant gets the portrait layout; any other orientation gets the
        // landscape one.
        return getOrientation().isAnyPortrait() ? R.layout.dialog_tournament_end_portrait_layout
                : R.layout.dialog_tournament_end_landscape_layout;
    }

    @Override
    protected int getDialogTitle() {
        return R.string.end_of_tournament;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
        // Assumes the arguments were set from makeBundle; a missing key reads back as zero, false
        // or null.
        int tournamentEndPosition = getArguments().getInt(TOURNAMENT_END_POSITION_ENDED);
        int amountOfPlayers = getArguments().getInt(TOURNAMENT_AMOUNT_OF_PLAYERS);
        long bountyEarned = getArguments().getLong(TOURNAMENT_BOUNTY_EARNED);
        double prizeWon = getArguments().getDouble(TOURNAMENT_END_PRIZE_WON);
        String prizeWonFormatted = getArguments().getString(TOURNAMENT_END_PRIZE_WON_FORMATTED);
        String bountyEarnedFormatted = getArguments().getString(TOURNAMENT_BOUNTY_EARNED_FORMATTED);
        String playerName = getArguments().getString(TOURNAMENT_PLAYER_NAME);
        boolean isBountyTournament = getArguments().getBoolean(TOURNAMENT_IS_BOUNTY);
        // A win needs both a formatted prize string and a positive raw prize; for example prizeWon
        // 0.0 hides the won container and the prize row even when the string exists.
        boolean hasWon = prizeWonFormatted != null && prizeWon > 0d;
        PokerTextView finalPositionText = view.findViewById(R.id.tournament_end_dialog_final_position);
        PokerTextView prizeWonText = view.findViewById(R.id.tournament_end_dialog_prize_won);
        PokerTextView bountyWonText = view.findViewById(R.id.tournament_end_dialog_bounty_won);

        ViewGroup wonContainer = view.findViewById(R.id.tournament_end_dialog_won_container);
        View closeTournamentEndButton = view.findViewById(R.id.tournament_end_dialog_close);
        closeTournamentEndButton.setOnClickListener(v -> dismiss());

        View goToLobbyButton = view.findViewById(R.id.tournament_end_dialog_go_to_loby);
        // Finishing the hosting activity is what leaves the table, and dismiss then closes the
        // dialog itself.
        goToLobbyButton.setOnClickListener((View v) -> {
            getStockActivity().finish();
            dismiss();
        });
        wonContainer.setVisibility(hasWon ? View.VISIBLE : View.GONE);
        int textColor = getResources().getColor(R.color.accent);
        prizeWonText.setVisibility(hasWon ? View.VISIBLE : View.GONE);
        // The bounty row needs both a bounty tournament and a positive bounty; a bounty tournament
        // with bountyEarned 0 still hides it.
        bountyWonText.setVisibility(bountyEarned > 0 && isBountyTournament ? View.VISIBLE : View.GONE);
        if (hasWon) {
            // Only the first occurrence of the amount is coloured, from its index to index plus
            // length; if the text were "You have won $50", the span would cover characters 13 to
            // 16.
            String text = getString(R.string.tournament_you_have_won_money, prizeWonFormatted);
            SpannableString string = new SpannableString(text);
            int start = string.toString().indexOf(prizeWonFormatted);
            int end = start + prizeWonFormatted.length();
            string.setSpan(new ForegroundColorSpan(textColor), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            prizeWonText.setText(string);
        } else {
            // getDimension returns pixels, so the size is applied in COMPLEX_UNIT_PX; this
            // enlarges the position line when there is no prize line under it.
            finalPositionText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.text_size_large));
        }

        // The bounty text is set even when its row is hidden.
        bountyWonText.setText(getBountyText(bountyEarnedFormatted));
        // The position string receives the player name, the position and the player count, in that
        // order.
        finalPositionText.setText(getString(R.string.tournament_position, playerName, tournamentEndPosition, amountOfPlayers));
        return builder.create();
    }

    /**
     * Builds the bounty line the same way as the prize line, but adds the accent span only when
     * indexOf finds the amount in the resource text.
     */
    private SpannableString getBountyText(String bountyEarnedFormatted) {
        int accentColor = getResources().getColor(R.color.accent);
        String bountyWonText = getString(R.string.tournament_bounty_won_with_amount, bountyEarnedFormatted);
        SpannableString string = new SpannableString(bountyWonText);
        int start = string.toString().indexOf(bountyEarnedFormatted);
        int end = start + bountyEarnedFormatted.length();
        if (start != -1) {
            string.setSpan(new ForegroundColorSpan(accentColor), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return string;
    }
}
