/*
 * Builds the item list for the lobby legend. The static getEnabledItems methods map a tournament's
 * or a ring table's settings to legend ids. getItems turns such a list into one LobbyLegendItem
 * per known feature, moves the applying ones to the top and puts a "more" header in front of the
 * rest. The header's id equals the default group id given to disabled entries, which ties them to
 * it in the expandable base adapter.
 */
package com.melsaro.mobilepoker.ui.dialogs.lobby_legend;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ExpandableRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.lobby.ring.RingUIData;
import com.melsaro.mobilepoker.ui.lobby.tournament.TournamentUIData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LobbyLegendRecyclerAdapter extends ExpandableRecyclerAdapter<LobbyLegendItem> {

    /**
     * Legend ids shared by getEnabledItems, createLobbyLegend and the item ids. The values only
     * need to be distinct and to match between those methods.
     */
    private static final int LOBBY_CALL_TIME = 1;
    private static final int LOBBY_ICON_ANONYMOUS = 0;
    private static final int LOBBY_ICON_CAP = 2;
    private static final int LOBBY_ICON_HI_LO = 3;
    private static final int LOBBY_ICON_RE_BUY = 4;
    private static final int LOBBY_ICON_DOUBLE_RE_BUY = 5;
    private static final int LOBBY_ICON_FAST = 6;
    private static final int LOBBY_ICON_LATE_REGISTRATION = 7;
    private static final int LOBBY_ICON_STRADDLE = 8;
    private static final int LOBBY_ICON_ROCK = 9;
    private static final int LOBBY_ICON_RE_ENTRY = 10;
    private static final int LOBBY_ICON_BOUNTY = 11;
    private static final int LOBBY_ICON_DEALER_BOUNTY = 12;
    private static final int LOBBY_ICON_DOUBLE_BOARD = 13;
    private static final int LOBBY_ICON_ANTE = 14;
    private static final int LOBBY_ICON_PRIVATE = 15;
    private static final int LOBBY_ICON_RABBIT_HUNTING = 16;
    private static final int LOBBY_ICON_JACKPOT = 17;
    private static final int LOBBY_ICON_DISCONNECTION_PROTECTION = 18;
    private static final int LOBBY_ICON_FISH = 19;
    private static final int LOBBY_ICON_HOURGLASS = 20;
    private static final int LOBBY_ICON_72 = 21;
    private static final int LOBBY_ICON_R2T = 22;
    private static final int LOBBY_ICON_AOF = 23;
    /**
     * Id of the "more" header, and also the group id that LobbyLegendItem's four-argument
     * constructor gives each disabled entry built in createLobbyLegend.
     */
    public static final int LOBBY_LEGEND_MORE_EXPANDABLE_ITEM = Integer.MAX_VALUE;


    public LobbyLegendRecyclerAdapter(ItemHolderFactory holderFactory, RecyclerViewBinder<LobbyLegendItem> binder) {
        super(holderFactory, binder, false);
    }

    /**
     * Builds all 24 entries in the order written here, which stays the order within the enabled
     * group and within the disabled group after sorting. An entry is enabled when its id appears
     * in enabledItems. enabledItems must be non-null, since contains is called on it for every
     * entry; duplicate or unknown ids in it change nothing.
     */
    private ArrayList<LobbyLegendItem> createLobbyLegend(List<Integer> enabledItems) {
        ArrayList<LobbyLegendItem> legendItemList = new ArrayList<>();
        legendItemList.add(new LobbyLegendItem(LOBBY_ICON_ANONYMOUS, R.drawable.lobby_icon_anonymous, R.string.lobby_legend_anonymous, enabledItems.contains(LOBBY_ICON_ANONYMOUS)));
        legendItemList.add(new LobbyLegendItem(LOBBY_CALL_TIME, R.drawable.lobby_icon_call_time, R.string.call_time, enabledItems.contains(LOBBY_CALL_TIME)));
        legendItemList.add(new LobbyLegendItem(LOBBY_ICON_CAP, R.drawable.lobby_icon_max, R.string.lobby_legend_cap, enabledItems.contains(LOBBY_ICON_CAP)));
        legendItemList.add(new LobbyLegendItem(LOBBY_ICON_HI_LO, R.drawable.lobby_icon_hilo, R.string.lobby_legend_hi_lo, enabledItems.contains(LOBBY_ICON_HI_LO)));
        legendItemList.add(new LobbyLegendItem(LOBBY_ICON_RE_BUY, R.drawable.lobby_icon_rebuy, R.string.rebuy, enabledItems.contains(LOBBY_ICON_RE_BUY)));
        legendItemList.add(new LobbyLegendItem(LOBBY_ICON_DOUBLE_RE_BUY, R.drawable.lobby_icon_double_rebuy, R.string._2_x_rebuy, enabledItems.contains(LOBBY_ICON_DOUBLE_RE_BUY)));
        legendItemList.add(new LobbyLegendItem(LOBBY_ICON_FAST, R.drawable.lobby_icon_fast, R.string.fast, enabledItems.contains(LOBBY_ICON_FAST)));
        legendItemList.add(new LobbyLegendItem(LOBBY_ICON_LATE_REGISTRATION, R.drawable.lobby_icon_late_registration, R.string.lobby_legend_late_registration, enabledItems.contains(LOBBY_ICON_LATE_REGISTRATION)));
        legendItemList.add(new LobbyLegendItem(LOBBY_ICON_STRADDLE, R.drawable.lobby_icon_straddle, R.string.lobby_legend_straddle, enabledItems.contains(LOBBY_ICON_STRADDLE)));
        legendItemList.add(new LobbyLegendItem(LOBBY_ICON_ROCK, R.drawable.lobby_icon_rock, R.string.lobby_legend_rock, enabledItems.contains(LOBBY_ICON_ROCK)));
        legendItemList.add(new LobbyLegendItem(LOBBY_ICON_RE_ENTRY, R.drawable.lobby_icon_re_entry, R.string.lobby_legend_reentry, enabledItems.contains(LOBBY_ICON_RE_ENTRY)));
        legendItemList.add(new LobbyLegendItem(LOBBY_ICON_BOUNTY, R.drawable.lobby_icon_bounty, R.string.bounty, enabledItems.contains(LOBBY_ICON_BOUNTY)));
        legendItemList.add(new LobbyLegendItem(LOBBY_ICON_DEALER_BOUNTY, R.drawable.lobby_icon_dealer_bounty, R.string.lobby_legend_dealer_bounty, enabledItems.contains(LOBBY_ICON_DEALER_BOUNTY)));
        legendItemList.add(new LobbyLegendItem(LOBBY_ICON_DOUBLE_BOARD, R.drawable.lobby_icon_double_board, R.string.lobby_legend_double_board, enabledItems.contains(LOBBY_ICON_DOUBLE_BOARD)));
        legendItemList.add(new LobbyLegendItem(LOBBY_ICON_ANTE, R.drawable.lobby_icon_ante, R.string.tournament_details_structure_ante, enabledItems.contains(LOBBY_ICON_ANTE)));
        legendItemList.add(new LobbyLegendItem(LOBBY_ICON_PRIVATE, R.drawable.lobby_icon_private, R.string.private_word, enabledItems.contains(LOBBY_ICON_PRIVATE)));
        legendItemList.add(new LobbyLegendItem(LOBBY_ICON_RABBIT_HUNTING, R.drawable.lobby_icon_rabbit_hunting, R.string.rabbit_hunting, enabledItems.contains(LOBBY_ICON_RABBIT_HUNTING)));
        legendItemList.add(new LobbyLegendItem(LOBBY_ICON_JACKPOT, R.drawable.lobby_icon_jackpot, R.string.jackpot, enabledItems.contains(LOBBY_ICON_JACKPOT)));
        legendItemList.add(new LobbyLegendItem(LOBBY_ICON_DISCONNECTION_PROTECTION, R.drawable.lobby_icon_disconnection_protection, R.string.disconnection_protection, enabledItems.contains(LOBBY_ICON_DISCONNECTION_PROTECTION)));
        legendItemList.add(new LobbyLegendItem(LOBBY_ICON_FISH, R.drawable.lobby_icon_fish, R.string.profitability_restriction, enabledItems.contains(LOBBY_ICON_FISH)));
        legendItemList.add(new LobbyLegendItem(LOBBY_ICON_HOURGLASS, R.drawable.lobby_icon_hourglass, R.string.continuance_restriction, enabledItems.contains(LOBBY_ICON_HOURGLASS)));
        legendItemList.add(new LobbyLegendItem(LOBBY_ICON_72, R.drawable.lobby_icon_72, R.string.game_72, enabledItems.contains(LOBBY_ICON_72)));
        legendItemList.add(new LobbyLegendItem(LOBBY_ICON_R2T, R.drawable.lobby_icon_r2t, R.string.run_2_times_always_on, enabledItems.contains(LOBBY_ICON_R2T)));
        legendItemList.add(new LobbyLegendItem(LOBBY_ICON_AOF, R.drawable.lobby_icon_aof, R.string.allin_or_fold_game, enabledItems.contains(LOBBY_ICON_AOF)));
        return legendItemList;
    }

    /**
     * Returns the full legend ready for the adapter: enabled entries first, then the header if
     * needed, then the disabled entries, each group in createLobbyLegend order.
     */
    ArrayList<LobbyLegendItem> getItems(List<Integer> enabledItems) {
        ArrayList<LobbyLegendItem> legendItemList = createLobbyLegend(enabledItems);

        // Collections.sort is stable, so the only change is that enabled entries move ahead of
        // disabled ones; comparing rhs to lhs puts true first.
        Collections.sort(legendItemList, (lhs, rhs) -> {
            if (lhs == rhs) {
                return 0;
            }
            return Boolean.compare(rhs.enabled, lhs.enabled);
        });

        // insert the "more" header before the first disabled item, unless none is enabled
        for (int i = 0; i < legendItemList.size(); i++) {
            // With enabled ids {4, 6}, the sorted list starts with rebuy and fast, the loop stops
            // at i = 2 and the header is inserted there. When nothing is enabled, i is 0 and no
            // header is added. When everything is enabled, no disabled entry is found and no
            // header is added either.
            if (!legendItemList.get(i).enabled) {
                if (i != 0) {
                    // The header is built as disabled with NO_PARENT as its group, which
                    // LobbyLegendItem turns into the expandable header view type.
                    LobbyLegendItem more = new LobbyLegendItem(LOBBY_LEGEND_MORE_EXPANDABLE_ITEM,
                            -1,
                            R.string.more, false,
                            NO_PARENT);
                    legendItemList.add(i, more);
                }
                // Only the first disabled position matters, and the insert shifts later items, so
                // the loop ends here.
                break;
            }
        }

        return legendItemList;
    }

    /**
     * Maps tournament settings to legend ids. The order of adds is irrelevant because
     * createLobbyLegend only tests membership, and each id is added at most once. Count-based
     * features (rebuy limit, late registration duration, bounty) need a value strictly above zero.
     */
    public static ArrayList<Integer> getEnabledItems(TournamentUIData data) {
        ArrayList<Integer> enabledItems = new ArrayList<>();
        if (data.isDoubleRebuy()) {
            enabledItems.add(LOBBY_ICON_DOUBLE_RE_BUY);
        }
        if (data.getReBuyNbLimit() > 0) {
            enabledItems.add(LOBBY_ICON_RE_BUY);
        }
        if (data.isFast()) {
            enabledItems.add(LOBBY_ICON_FAST);
        }
        if (data.getLateRegistrationDuration() > 0) {
            enabledItems.add(LOBBY_ICON_LATE_REGISTRATION);
        }
        if (data.isReEntry()) {
            enabledItems.add(LOBBY_ICON_RE_ENTRY);
        }
        if (data.getBounty() > 0) {
            enabledItems.add(LOBBY_ICON_BOUNTY);
        }
        if (data.isPlayerAgeRantingEnabled()) {
            enabledItems.add(LOBBY_ICON_HOURGLASS);
        }
        if (data.isPlayerProfitabilityRatingEnabled()) {
            enabledItems.add(LOBBY_ICON_FISH);
        }
        return enabledItems;
    }

    /**
     * Ring table version, covering many more features than the tournament one, including cap and
     * rock games reported by the variant. Every check is independent, so any combination can be
     * enabled. Ids never added here, such as rebuy, late registration and re-entry, always show as
     * disabled for ring tables.
     */
    public static ArrayList<Integer> getEnabledItems(RingUIData data) {
        ArrayList<Integer> enabledItems = new ArrayList<>();
        if (data.isAnonymous()) {
            enabledItems.add(LOBBY_ICON_ANONYMOUS);
        }
        if (data.getVariant().isAnyCapGame()) {
            enabledItems.add(LOBBY_ICON_CAP);
        }
        if (data.isHiLo()) {
            enabledItems.add(LOBBY_ICON_HI_LO);
        }
        if (data.isFast()) {
            enabledItems.add(LOBBY_ICON_FAST);
        }
        if (data.isStraddle()) {
            enabledItems.add(LOBBY_ICON_STRADDLE);
        }
        if (data.getVariant().isAnyRockGame()) {
            enabledItems.add(LOBBY_ICON_ROCK);
        }
        if (data.hasRingBounty()) {
            enabledItems.add(LOBBY_ICON_BOUNTY);
        }
        if (data.isDoubleBoard()) {
            enabledItems.add(LOBBY_ICON_DOUBLE_BOARD);
        }
        // The ante entry is enabled only for an ante strictly above zero; zero leaves it disabled.
        if (data.getAnte() > 0) {
            enabledItems.add(LOBBY_ICON_ANTE);
        }
        if (data.isRabbitHunting()) {
            enabledItems.add(LOBBY_ICON_RABBIT_HUNTING);
        }
        if (data.hasJackpot()) {
            enabledItems.add(LOBBY_ICON_JACKPOT);
        }
        if (data.isCallTime()){
            enabledItems.add(LOBBY_CALL_TIME);
        }
        if (data.isProtectedTable()) {
            enabledItems.add(LOBBY_ICON_PRIVATE);
        }
        if (data.isOptionDisconnectionProtectionEnabled()) {
            enabledItems.add(LOBBY_ICON_DISCONNECTION_PROTECTION);
        }
        if (data.isPlayerAgeRantingEnabled()) {
            enabledItems.add(LOBBY_ICON_HOURGLASS);
        }
        if (data.isPlayerProfitabilityRatingEnabled()) {
            enabledItems.add(LOBBY_ICON_FISH);
        }
        if (data.is72()) {
            enabledItems.add(LOBBY_ICON_72);
        }
        if (data.isR2T()) {
            enabledItems.add(LOBBY_ICON_R2T);
        }
        if (data.isEnabledAoF()) {
            enabledItems.add(LOBBY_ICON_AOF);
        }
        return enabledItems;
    }
}
