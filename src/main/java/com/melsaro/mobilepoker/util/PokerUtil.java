/*
 * Stateless static helpers for the poker client. They cover table and lobby decisions read from
 * TableData and PokerData, localized hand-strength labels built from a HandType plus its card
 * list, and stake, balance and per-seat name and fund text formatted through CurrencyData. No
 * state is shared between methods. The only one that reads storage is isBBChipsEnabled, which
 * builds a fresh TableSettingsPreferenceStorage from the Context on every call. The int overload
 * of getHandTypeText converts through HandType.getByValue and delegates to the enum overload.
 */
package com.melsaro.mobilepoker.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.GameStatus;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.HandType;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.storage.TableSettingsPreferenceStorage;
import com.melsaro.mobilepoker.ui.lobby.filters.Limit;
import com.melsaro.mobilepoker.ui.lobby.filters.Variant;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;
import com.melsaro.mobilepoker.ui.table.data.TableData;

import java.util.ArrayList;
import java.util.List;

public class PokerUtil {

    public static boolean shouldSortCards(Variant variant) {
        return variant.isAnyOmaha() || variant.isHoldem();
    }

    public static boolean shouldNotUseSideCards(Variant variant) {
        return variant.isAny7CardStud() || variant.hasDrawRounds();
    }

    /**
     * A ticketId of 0 or a null or empty list returns false without scanning. Otherwise the list
     * is scanned linearly for an equal id, so id 7 with tickets [3, 7] gives true.
     */
    public static boolean hasTicketForTournament(int ticketId, List<Ticket> tickets) {
        if (ticketId != 0 && tickets != null && !tickets.isEmpty()) {
            for (Ticket ticket : tickets) {
                if (ticket.getId() == ticketId) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Avatar ids 1 to 6 each map to their own lobby color. Any other value, including 0 or a
     * negative id, falls back to R.color.activeText.
     */
    public static int getLobbyColorId(int avatarId) {
        switch (avatarId) {
            case 1:
                return R.color.lobby_item_color_1;
            case 2:
                return R.color.lobby_item_color_2;
            case 3:
                return R.color.lobby_item_color_3;
            case 4:
                return R.color.lobby_item_color_4;
            case 5:
                return R.color.lobby_item_color_5;
            case 6:
                return R.color.lobby_item_color_6;
            default:
                return R.color.activeText;
        }
    }

    /**
     * Returns true only when every veto passes: the table is not a hand replay, the jump-to-table
     * preference is on, the table is not already the active one, and the active table is not
     * waiting on the player's turn, not in showdown and not showing the player at the cashier.
     * With no active table only the first three checks apply.
     */
    public static boolean shouldJumpToTable(TableData tableData, PokerData pokerData) {
        if (tableData.isHandReplay()) {
            return false;
        }

        if (!pokerData.getMemberProfilePreferences().isJumpToTable()) {
            return false;
        }

        if (tableData.getTableInformation().getId() == pokerData.getActiveTableId()) {
            return false;
        }

        TableData activeTable = pokerData.getActiveTable();

        if (activeTable != null && activeTable.getPlayerTurnChangeData().isMyTurn()) {
            return false;
        }

        if (activeTable != null && activeTable.getTableInformation().getStatus() == GameStatus.SHOWDOWN.getValue()) {
            return false;
        }

        // A null PlayerData from getMyData counts as not buying chips, so it does not block the
        // jump.
        return !(activeTable != null && isPlayerBuyingChips(activeTable.getMyData()));

    }

    private static boolean isPlayerBuyingChips(PlayerData playerData) {
        return playerData != null && playerData.getStatus() == PlayerStatus.CASHIER.getValue();
    }


    public static String getHandTypeText(int handType, List<CardData> cardDataList, Context context) {
        return getHandTypeText(HandType.getByValue(handType), cardDataList, context);
    }

    /**
     * Ranks are read from fixed indices, so the list must put the hand's defining cards first.
     * TWO_PAIR reads indices 0 and 2, the first card of each pair; FULL_HOUSE reads 0 and 3, the
     * triple and then the pair. A list shorter than the indices read throws
     * IndexOutOfBoundsException, and any type with no case returns an empty string.
     */
    public static String getHandTypeText(HandType handType, List<CardData> cardDataList, Context context) {
        String textToSet = "";

        switch (handType) {
            case HIGH:
                textToSet = context.getString(R.string.hand_strength_high, CardData.getCardNumberString(cardDataList.get(0).getNumber()));
                break;

            case PAIR:
                textToSet = context.getString(R.string.hand_strength_pair, CardData.getCardNumberString(cardDataList.get(0).getNumber()));
                break;

            case TWO_PAIR:
                textToSet = context.getString(R.string.hand_strength_two_pairs, CardData.getCardNumberString(cardDataList.get(0).getNumber()), CardData.getCardNumberString(cardDataList.get(2).getNumber()));
                break;

            case TRIPLE:
                textToSet = context.getString(R.string.hand_strength_3_of_a_kind, CardData.getCardNumberString(cardDataList.get(0).getNumber()));
                break;

            case STRAIGHT:
                textToSet = context.getString(R.string.hand_strength_straight, CardData.getCardNumberString(cardDataList.get(0).getNumber()));
                break;

            case FLUSH:
                CardData card = cardDataList.get(0);
                textToSet = context.getString(R.string.hand_strength_flush, CardData.getCardNumberString(card.getNumber()), CardData.getCardSuitString(card.getSuit()));
                break;

            case FULL_HOUSE:
                textToSet = context.getString(R.string.hand_strength_full_house, CardData.getCardNumberString(cardDataList.get(0).getNumber()),
                        CardData.getCardNumberString(cardDataList.get(3).getNumber()));
                break;

            case FOUR_OF_KIND:
                textToSet = context.getString(R.string.hand_strength_4_of_a_kind, CardData.getCardNumberString(cardDataList.get(0).getNumber()));
                break;

            case STRAIGHT_FLUSH:
                CardData cardData = cardDataList.get(0);
                // Rank 14 is the ace, so an ace-high straight flush gets the royal flush label,
                // which takes no rank argument.
                if (cardData.getNumber() == 14) {
                    textToSet = context.getString(R.string.hand_strength_royal_flush);
                } else {
                    textToSet = context.getString(R.string.hand_strength_straight_flush, CardData.getCardNumberString(cardData.getNumber()));
                }
                break;

            case BADUGI_1_CARD:
                textToSet = context.getString(R.string.hand_strength_badugi_1_card, CardData.getCardNumberString(cardDataList.get(0).getNumber()));
                break;

            case BADUGI_2_CARDS:
                textToSet = context.getString(R.string.hand_strength_badugi_2_card, CardData.getCardNumberString(cardDataList.get(0).getNumber()),
                        CardData.getCardNumberString(cardDataList.get(1).getNumber()));
                break;

            case BADUGI_3_CARDS:
                textToSet = context.getString(R.string.hand_strength_badugi_3_card, CardData.getCardNumberString(cardDataList.get(0).getNumber()),
                        CardData.getCardNumberString(cardDataList.get(1).getNumber()), CardData.getCardNumberString(cardDataList.get(2).getNumber()));
                break;

            case BADUGI_4_CARDS:
                textToSet = context.getString(R.string.hand_strength_badugi_4_card, CardData.getCardNumberString(cardDataList.get(0).getNumber()),
                        CardData.getCardNumberString(cardDataList.get(1).getNumber()), CardData.getCardNumberString(cardDataList.get(2).getNumber()),
                        CardData.getCardNumberString(cardDataList.get(3).getNumber()));
                break;

            case LO:
                StringBuilder sb = new StringBuilder();
                // The caller's list is reordered, since the sort's result is read back from
                // cardDataList itself.
                CardSortingUtil.sortCards(cardDataList, CardSortType.HIGH_TO_LOW);

                // Only 14 is written as a letter and every other rank is appended as its raw
                // number. Ranks ordered 14, 5, 3 therefore give "A 5 3".
                for (int i = 0; i < cardDataList.size(); i++) {
                    // 14 is the ace
                    if (cardDataList.get(i).getNumber() == 14) {
                        sb.append("A");
                    } else {
                        sb.append(cardDataList.get(i).getNumber());
                    }

                    // The separator is skipped after the last card, so the text has no trailing
                    // space.
                    if (i + 1 != cardDataList.size()) {
                        sb.append(" ");
                    }
                }

                textToSet = sb.toString();
                break;

            default:
                break;
        }
        return textToSet;
    }

    /**
     * Summaries with fewer than two players are skipped. An empty list gives 0.
     */
    public static int getNumOfTablesWithAtLeastTwoPlayers(List<RingSummariesData> ringSummariesData) {
        int count = 0;

        for (RingSummariesData data : ringSummariesData) {
            if (data.getPlayerCount() < 2) {
                continue;
            }

            count++;
        }

        return count;
    }

    public static boolean playerCanOnlyAllIn(TableData tableData) {
        return playerCanOnlyAllIn(tableData, tableData.getPlayerTurnChangeData());
    }

    /**
     * True when the minimum raise is 0, or at a pot-limit Omaha or Omaha5 table when the minimum
     * raise equals the player's balance. For example, a balance of 500 with a minimum raise of 500
     * is true at pot-limit Omaha but false at no-limit Hold'em.
     */
    public static boolean playerCanOnlyAllIn(TableData tableData, PlayerTurnChangeData playerTurnChangeData) {
        boolean isPotLimit = tableData.getLimit().isPotLimit();
        boolean isOmaha = tableData.getVariant().isOmahaOrOmaha5();
        boolean doesMinimumRaiseEqualsBalance = playerTurnChangeData.getMinimumRaise() == playerTurnChangeData.getPlayerBalance();

        return playerTurnChangeData.getMinimumRaise() == 0 || (isOmaha && isPotLimit && doesMinimumRaiseEqualsBalance);
    }

    /**
     * Fixed limit shows 2x and 4x the stake, and every other limit shows the stake and 2x. A stake
     * of 1 gives "2 / 4" for fixed limit and "1 / 2" otherwise, each amount formatted by
     * CurrencyData.
     */
    public static String getStakeTitle(double stakeAmount, Limit limit, CurrencyData currencyData) {
        if (limit.isFixedLimit()) {
            return currencyData.getUserFriendlyValue(2 * stakeAmount) + " / " + currencyData.getUserFriendlyValue(4 * stakeAmount);
        }
        return currencyData.getUserFriendlyValue(stakeAmount) + " / " + currencyData.getUserFriendlyValue(2 * stakeAmount);
    }

    public static boolean isDrawRound(Variant variant, GameStatus status) {
        // Single-draw variants count as a draw round in every status. Triple-draw variants count
        // only at TRIPLE_DRAW_BETTING_ROUND_4.
        boolean isDrawVariantWith1Draw = variant.isDrawVariantWithOnly1Draw();
        boolean isDrawVariantWith3DrawOnDraw = variant.isDrawVariantWith3Draw()
                && (status == GameStatus.TRIPLE_DRAW_BETTING_ROUND_4);

        return isDrawVariantWith1Draw || isDrawVariantWith3DrawOnDraw;
    }

    public static boolean isBBChipsEnabled(Context context, boolean isTournamentTable) {
        TableSettingsPreferenceStorage tableSettingsPreferenceStorage = new TableSettingsPreferenceStorage(context);
        boolean BBsTournamentStatus = tableSettingsPreferenceStorage.getBBsTournamentStatus();
        boolean BBsRingStatus = tableSettingsPreferenceStorage.getBBsRingStatus();

        // Tournament and ring tables read separate stored flags.
        return (isTournamentTable && BBsTournamentStatus) || (!isTournamentTable && BBsRingStatus);
    }

    /**
     * Always returns exactly playersCount entries. A null name, or any exception from the lookup
     * such as an index past the list end, becomes an empty string so seat positions stay aligned.
     */
    public static ArrayList<String> playerNamesFromPlayers(List<PlayerData> playerDatas, int playersCount) {
        ArrayList<String> names = new ArrayList<>();

        for (int i = 0; i < playersCount; i++) {
            try {
                String name = playerDatas.get(i).getName();
                names.add(name != null ? name : "");
            } catch (Exception ignored) {
                names.add("");
            }
        }

        return names;
    }

    public static CharSequence formatBalanceText(String balance) {
        // The last dot in the string is taken as the decimal point.
        int dot = balance.lastIndexOf('.');
        if (dot == -1) return balance;

        int start = dot + 1;
        int end = start;
        while (end < balance.length() && Character.isDigit(balance.charAt(end))) end++;
        // A dot not followed by a digit, as in "12.", leaves the text unchanged.
        if (end == start) {
            return balance;
        }

        String digits = balance.substring(start, end);
        // All-zero decimals are dropped along with the dot and any suffix is kept, so "12.00 USD"
        // becomes "12 USD".
        if (!digits.isEmpty() && digits.chars().allMatch(c -> c == '0')) {
            return balance.substring(0, dot) + balance.substring(end);
        }

        SpannableString ss = new SpannableString(balance);
        // Otherwise the dot and its digits are shrunk to 70% size, so in "12.50 USD" only ".50" is
        // smaller.
        ss.setSpan(new RelativeSizeSpan(0.7f), dot, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Same seat-aligned contract as the name list. A failing lookup shows the formatted value of
     * 0.0.
     */
    public static ArrayList<String> playerFundsFromPlayers(List<PlayerData> playerDatas, CurrencyData currencyData, int playersCount) {
        ArrayList<String> funds = new ArrayList<>();

        for (int i = 0; i < playersCount; i++) {
            try {
                funds.add(currencyData.getUserFriendlyValue(playerDatas.get(i).getMoney()));
            } catch (Exception ignored) {
                funds.add(currencyData.getUserFriendlyValue(0.0));
            }
        }

        return funds;
    }
}
