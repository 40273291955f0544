/*
 * Turns a server ErrorType and its ErrorData into feedback for the user. onError first asks the
 * FeatureBannerHandler for a banner message for the type's numeric value, then picks a branch. The
 * connection types show or cancel a connection progress dialog, or start the launcher activity,
 * and mark the error handled; the rakeback type opens its own dialog. The remaining types choose a
 * localized string. A banner message, when present, replaces that string, and the result is shown
 * in one alert dialog and logged unless it is empty or the error was handled; a null errorType
 * produces no feedback.
 */
package com.melsaro.mobilepoker.ui.common;

import android.text.TextUtils;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.feature_banner.FeatureBannerHandler;
import com.melsaro.mobilepoker.ui.launcher.LauncherActivity;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.dialog.RequireRakebackDialog;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.util.AlertDialogFragment;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerLog;

public class ErrorViewController extends StockViewController<Void> {

    /**
     * showUiElements is read only by CONNECTION_LOST_UI and DISCONNECTED_BY_SERVER_UI; the other
     * branches and the final alert act whatever its value.
     */
    public void onError(ErrorType errorType, ErrorData errorData, boolean showUiElements, FeatureBannerHandler featureBannerHandler) {
        // Starts empty, so with null errorData and a type that sets no string the message stays
        // empty, and no alert appears unless a banner message exists.
        String error = "";
        boolean handled = false;
        if (errorData != null) error = errorData.getErrorText();

        // Looked up on every call, with -1 passed when errorType is null; a non-null result later
        // overrides whatever error string the switch chose.
        String bannerMessage = featureBannerHandler.getErrorBannerMessage(context, errorType == null ? -1 : errorType.getValue());
        if (errorType != null) {
            switch (errorType) {
                case CONNECTION_LOST_UI:
                    // The error is marked handled even when showUiElements is false, so in that
                    // case neither the progress dialog nor the final alert appears.
                    if (showUiElements) {
                        if (bannerMessage == null) {
                            // Falls back to the generic connecting text only when the banner
                            // handler returned nothing.
                            bannerMessage = resources.getString(R.string.connecting_to_server);
                        }
                        AlertDialogFragment.createIndeterminate(fragmentManager,
                                bannerMessage, AlertDialogFragment.IndeterminateDialogType.CONNECTION);
                    }
                    handled = true;
                    break;
                case DISCONNECTED_BY_SERVER_UI:
                    if (showUiElements) {
                        // Sends the user back to LauncherActivity; handled stays true so no alert
                        // is stacked on top.
                        startPokerActivity(LauncherActivity.class);
                    }
                    handled = true;
                    break;
                case CONNECTION_RETRIEVED_UI:
                    // Dismisses the connection progress dialog that CONNECTION_LOST_UI opens; this
                    // runs whatever showUiElements is, so a dialog shown earlier is still closed.
                    AlertDialogFragment.cancelIndeterminate(fragmentManager, AlertDialogFragment.IndeterminateDialogType.CONNECTION);
                    handled = true;
                    break;
                case TOURNAMENT_REGISTRATION_REQUIRES_RAKEBACK:
                    // Reads three values from errorData, so this type needs non-null errorData;
                    // the banner message, possibly null, goes to this dialog instead of to the
                    // alert.
                    showPokerDialog(RequireRakebackDialog.class,
                            RequireRakebackDialog.makeBundle(errorData.getValue2(), errorData.getValue3(), errorData.getIdTournament(), bannerMessage));
                    handled = true;
                    break;
                // From here on each case only sets error text and leaves handled false, so the
                // text reaches the alert at the end unless a banner message replaces it.
                case TOURNAMENT_REGISTRATION_NOT_ENOUGH_FUNDS:
                    error = resources.getString(R.string.tournament_registration_not_enough_funds);
                    break;
                case TOURNAMENT_REGISTRATION_PRIVATE:
                    error = resources.getString(R.string.tournament_registration_private);
                    break;
                case TOURNAMENT_REGISTRATION_DEPOSIT_REQUIRED:
                    error = resources.getString(R.string.tournament_registration_deposit_required);
                    break;
                case TOURNAMENT_REGISTRATION_REQUIRES_TICKET:
                    error = resources.getString(R.string.tournament_registration_no_ticket);
                    break;
                case REBUY_WHILE_PLAYING:
                    error = resources.getString(R.string.cannot_rebuy_while_playing);
                    break;
                case ACCOUNT_NOT_VERIFIED:
                    error = resources.getString(R.string.account_not_verified);
                    break;
                case LOGIN_CONNECTION_DETECTED_IN_ANOTHER_DEVICE:
                    error = resources.getString(R.string.already_logged_on_another_device);
                    break;
                case LOGIN_BLACK_LIST:
                    error = resources.getString(R.string.you_are_blacklisted);
                    break;
                case LOGIN_USER_NOT_FOUND:
                    error = resources.getString(R.string.username_not_found);
                    break;
                case DEVICE_USED_WITH_ANOTHER_ACCOUNT:
                    error = resources.getString(R.string.device_used_with_another_account);
                    break;
                case RESTRICTED_TO_SEAT_AT_THIS_TABLE:
                    // Keeps the text supplied by the server instead of a local string.
                    error = errorData.getErrorText();
                    break;
                case LOGIN_SKIN_MISMATCH:
                    error = resources.getString(R.string.wrong_user_or_password);
                    break;
                case LOGIN_WRONG_PASSWORD:
                // Both password failures show the same message.
                case PASSWORD_MISMATCH:
                    error = resources.getString(R.string.wrong_password);
                    break;
                case LOGIN_EMAIL_NOT_CONFIRMED:
                    error = resources.getString(R.string.email_not_confirmed);
                    break;
                case LOGIN_ACCOUNT_LOCKED:
                    error = resources.getString(R.string.your_account_is_locked);
                    break;
                case LOGIN_RESTRICTED_ACCOUNT:
                    error = resources.getString(R.string.restricted_account);
                    break;
                case LOGIN_BLOCKED_COUNTRY:
                    error = resources.getString(R.string.blocked_country);
                    break;
                case CONNECTION_FROM_ANOTHER_DEVICE:
                    error = resources.getString(R.string.connected_from_another_device);
                    break;
                case SAME_IP_AS_USER_PLAYING:
                    error = resources.getString(R.string.same_ip_address_error);
                    break;
                case COLLUSION_RESTRICTION:
                    error = resources.getString(R.string.collusion_restriction_error);
                    break;
                case WITHDRAWAL_IN_PROGRESS:
                    error = resources.getString(R.string.withdrawal_in_progress);
                    break;
                case DEPOSIT_REQUEST_RESTRICTED:
                    error = resources.getString(R.string.deposit_request_restricted);
                    break;
                case DEPOSIT_REQUEST_AMOUNT_TOO_SMALL:
                    error = resources.getString(R.string.deposit_amount_too_small);
                    break;
                case TRANSFER_P2P_DISABLED:
                    error = resources.getString(R.string.transfer_money_disabled);
                    break;
                case TRANSFER_P2P_LIMIT_EXCEEDING:
                    error = resources.getString(R.string.transfer_money_limit_exceeded);
                    break;
                case PLAY_NOW_ALREADY_SITTING_ON_TABLE_FOR_FILTERS:
                    error = resources.getString(R.string.play_now_join_same_table_error);
                    break;
                case LOGIN_SELF_EXCLUSION:
                    error = resources.getString(R.string.login_self_exclusion);
                    // Self exclusion also closes the connection progress dialog before the alert
                    // is shown.
                    AlertDialogFragment.cancelIndeterminate(fragmentManager, AlertDialogFragment.IndeterminateDialogType.CONNECTION);
                    break;
                case NOT_ENOUGH_FUNDS_ERROR:
                    error = resources.getString(R.string.play_now_not_enough_funds_error);
                    break;
                case CHANGE_PASSWORD_SUCCESS:
                    error = resources.getString(R.string.password_change_success);
                    break;
                case CHANGE_PASSWORD_FAIL:
                    error = resources.getString(R.string.password_change_fail);
                    break;
                case WITHDRAW_REQUEST_SENT:
                    error = resources.getString(R.string.withdrawal_request_sent);
                    break;
                // The three hand replay failures share one message.
                case HAND_REPLAY_START_ERROR:
                    error = resources.getString(R.string.hand_replay_error);
                    break;
                case HAND_DOES_NOT_EXIST:
                    error = resources.getString(R.string.hand_replay_error);
                    break;
                case HAND_WAS_NOT_PLAYED_BY_USER:
                    error = resources.getString(R.string.hand_replay_error);
                    break;
                case BUY_TICKET_NO_TICKET:
                    error = resources.getString(R.string.ticket_does_not_exist);
                    break;
                case BUY_TICKET_NO_MONEY:
                    error = resources.getString(R.string.ticket_not_enough_money);
                    break;
                case BUY_TICKET_EXCEEDED_MAX_TICKETS_PER_PLAYER:
                    error = resources.getString(R.string.ticket_exceeded_max_per_player);
                    break;
                case GIFT_UNLOCK_ERROR:
                    error = resources.getString(R.string.error_unlocking_bonus);
                    break;
                case BUY_EMOTICON_NO_MONEY:
                    error = resources.getString(R.string.not_enough_emotikens_message);
                    break;
                // UNKNOWN has no break and runs into default, which only breaks, so the generic
                // text is kept.
                case UNKNOWN:
                    error = resources.getString(R.string.something_went_wrong);
                // Any other type keeps the errorData text, or the empty string when errorData was
                // null.
                default:
                    break;
            }

            // Example: LOGIN_USER_NOT_FOUND with a banner message B shows B; with no banner it
            // shows the username_not_found string.
            String message = bannerMessage == null ? error : bannerMessage;
            // Handled types never reach the alert, and an empty message shows nothing; everything
            // else goes to an alert dialog and is logged under the ServerError tag.
            if (!TextUtils.isEmpty(message) && !handled) {
                AndroidUtil.showAlertDialog(fragmentManager, "StockActivity.ErrorTag", "", message);
                PokerLog.i("ServerError", message);
            }
        }
    }

    /**
     * Nothing to set up here; onError works only through dialogs and activity starts.
     */
    @Override
    protected void initView() {

    }
}
