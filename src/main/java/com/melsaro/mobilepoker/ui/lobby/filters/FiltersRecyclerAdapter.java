/*
 * Builds and maintains the flat item list behind the lobby filter drawer: one header row per
 * filter category, each followed by its selectable options. Rows get consecutive integer ids, and
 * every option stores the id of the header it belongs to, so the base expandable adapter can group
 * them. getFilterItems builds the sections in a fixed order: variant, limit, speed, stake, and
 * optionally privacy. Each section helper takes the next free id and returns the id after its last
 * row. updateTypeAndFilters stores its arguments so that resetData can rebuild the same list
 * later, and updateItem refreshes one header after a selection.
 */
package com.melsaro.mobilepoker.ui.lobby.filters;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameFilters;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameVariant;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ExpandableRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FiltersRecyclerAdapter extends ExpandableRecyclerAdapter<FilterItem> {

    /**
     * These are the arguments of the last updateTypeAndFilters call, kept so resetData can rebuild
     * the list without the caller passing them again.
     */
    private Filters filters;
    private boolean isPlayNowAndRingPage;
    private GameFilters gameFilters;
    private LobbyFilterSettings lobbyFilterSettings;

    public FiltersRecyclerAdapter(ItemHolderFactory itemHolderFactory,
                                  RecyclerViewBinder<FilterItem> itemBinder) {
        super(itemHolderFactory, itemBinder, false);
    }

    /**
     * Stores the new inputs even when filters is null. In that case the current list is left as it
     * is, and later resetData calls also do nothing until a non-null Filters arrives.
     */
    public void updateTypeAndFilters(Filters filters,
                                     boolean isPlayNowAndRingPage,
                                     LobbyFilterSettings lobbyFilterSettings,
                                     GameFilters gameFilters) {
        this.filters = filters;
        this.isPlayNowAndRingPage = isPlayNowAndRingPage;
        this.lobbyFilterSettings = lobbyFilterSettings;
        this.gameFilters = gameFilters;
        if (filters != null) {
            // The list is produced lazily through a supplier handed to updateList; getFilterItems
            // dereferences filters, lobbyFilterSettings and gameFilters only as the null checks
            // inside it allow.
            updateList(() -> getFilterItems(filters, isPlayNowAndRingPage, lobbyFilterSettings, gameFilters));
        }
    }

    public void resetData() {
        if (filters != null) {
            updateList(() -> getFilterItems(filters, isPlayNowAndRingPage, lobbyFilterSettings, gameFilters));
        }
    }

    /**
     * Copies the currently selected value for item's category from filters into the header item,
     * so the header shows the new choice, then redraws only that row. The caller must pass the
     * header's own position, and filters must hold a non-null object for the category being read.
     */
    public void updateItem(int position, Filters filters, FilterItem item) {
        // filter types: 0 limit, 1 speed, 2 stake, 3 privacy, 4 game variant
        switch (item.filterType) {
            case Filters.LIMIT_ID:
                item.filterValue = filters.getLimit().getLimit();
                break;
            case Filters.SPEED_ID:
                item.filterValue = filters.getSpeed().getSpeed();
                break;
            case Filters.STAKE_ID:
                item.filterValue = filters.getStake().getStake();
                break;
            case Filters.PRIVACY_ID:
                // Privacy is held as a boolean in Filters but as an int in the item: 1 means show
                // private, 0 means not, matching the option values built by
                // createPrivacyFilterOptions.
                item.filterValue = filters.isShowPrivate() ? 1 : 0;
                break;
            case Filters.VARIANT_ID:
                item.filterValue = filters.getVariant().getVariant();
                break;
            default:
                throw new IllegalArgumentException("Must implement new variant id!");
        }
        notifyItemChanged(position);
    }

    /**
     * Ids are assigned in one running sequence. For example, with no gameFilters and N known
     * variants, the variant header is 0, the any-variant row is 1, the other-games row is 2, the
     * variants are 3..N+2, and the limit header takes N+3, with its options parented to N+3.
     */
    private List<FilterItem> getFilterItems(Filters filters, boolean isPlayNowAndRingPage,
                                            LobbyFilterSettings lobbyFilterSettings,
                                            GameFilters gameFilters) {
        ArrayList<FilterItem> itemsList = new ArrayList<>();
        // The variant header is fixed at id 0 because createVariantFilterOptions, called with 1,
        // computes its parentId as id - 1.
        itemsList.add(new FilterItem(0, Filters.VARIANT_ID, R.string.game_type, filters.getVariant().getVariant(), NO_PARENT));

        int id = 1;
        id = createVariantFilterOptions(id, itemsList, gameFilters);

        itemsList.add(new FilterItem(id, Filters.LIMIT_ID, R.string.limits, filters.getLimit().getLimit(), NO_PARENT));

        // Moves past the header just added, so the next helper's id - 1 points back at that
        // header.
        id += 1;
        id = createLimitFilterOptions(id, itemsList);

        itemsList.add(new FilterItem(id, Filters.SPEED_ID, R.string.speeds, filters.getSpeed().getSpeed(), NO_PARENT));

        id += 1;
        id = createSpeedFilterOptions(id, itemsList);

        itemsList.add(new FilterItem(id, Filters.STAKE_ID, R.string.stakes, filters.getStake().getStake(), NO_PARENT));

        id += 1;
        id = createStakeFilterOptions(id, itemsList);

        // The privacy section appears only when this is not the play-now ring page, the settings
        // enable privacy, and private tables are not already shown in the main lobby; otherwise
        // the list ends after stakes.
        if (!isPlayNowAndRingPage && lobbyFilterSettings.isShowPrivacy() && !lobbyFilterSettings.isShowPrivateTablesInMainLobby()) {
            itemsList.add(new FilterItem(id, Filters.PRIVACY_ID, R.string.privacy, filters.isShowPrivate() ? 1 : 0, NO_PARENT));

            id += 1;
            // Its return value is not needed because privacy is the last section.
            createPrivacyFilterOptions(id, itemsList);
        }
        return itemsList;
    }

    /**
     * Adds the any-variant row first. With server data, it then adds one group row per non-empty
     * entry, keyed by variant value, followed by the known variants that the entry's list
     * contains. Without server data it adds an other-games row and every known variant. It returns
     * the next free id.
     */
    private int createVariantFilterOptions(int id, ArrayList<FilterItem> itemsList,
                                           GameFilters gameFilters) {
        int parentId = id - 1;

        itemsList.add(new FilterItem(id, Filters.VARIANT_ID, Variant.FILTER_VARIANT_ANY.getResId(),
                Variant.FILTER_VARIANT_ANY.getVariant(), parentId, true, true));
        id += 1;

        if (gameFilters != null) {
            Map<Integer, List<GameVariant>> serverVariants = gameFilters.getServerVariants();

            for (Map.Entry<Integer, List<GameVariant>> entry : serverVariants.entrySet()) {
                List<GameVariant> value = entry.getValue();

                // A group with no variants gets no row at all, so it takes no id either.
                if (value.isEmpty()) {
                    continue;
                }

                int variantValue = entry.getKey();
                Variant currentVariant = Variant.getByValue(variantValue);

                itemsList.add(new FilterItem(id, Filters.VARIANT_ID, currentVariant.getResId(),
                        currentVariant.getVariant(), parentId, true, false));
                id += 1;

                for (Variant variant : Variant.getAllVariants()) {
                    // The id advances only when a row was actually added, which keeps ids gap-free
                    // when a known variant is missing from the server list.
                    if (addFilterIfSupported(itemsList, id, parentId, variant, value)) {
                        id += 1;
                    }
                }
            }
        } else {
            itemsList.add(new FilterItem(id, Filters.VARIANT_ID,
                    Variant.FILTER_OTHER_GAMES_HEADER.getResId(), Variant.FILTER_OTHER_GAMES_HEADER.getVariant(), parentId, true, true));
            id += 1;

            for (Variant variant : Variant.getAllVariants()) {
                itemsList.add(new FilterItem(id, Filters.VARIANT_ID, variant.getResId(),
                        variant.getVariant(), parentId));
                id += 1;
            }
        }

        return id;
    }

    /**
     * Adds the option for variant only if some GameVariant in values has the same variant number,
     * and reports whether it did so the caller can advance the id. An empty values list adds
     * nothing.
     */
    private boolean addFilterIfSupported(ArrayList<FilterItem> itemsList, int id, int parentId,
                                         Variant variant, List<GameVariant> values) {
        boolean isSupported = false;
        for (GameVariant value : values) {
            if (value.getVariant() == variant.getVariant()) {
                isSupported = true;
                break;
            }
        }

        if (isSupported) {
            itemsList.add(new FilterItem(id, Filters.VARIANT_ID, variant.getResId(),
                    variant.getVariant(), parentId));
        }
        return isSupported;
    }

    /**
     * Lists every Limit, including the any entry, as an option of the header at id - 1. The order
     * follows Limit.getAllLimits. The stake and speed helpers below work the same way.
     */
    private int createLimitFilterOptions(int id, ArrayList<FilterItem> itemsList) {
        int parentId = id - 1;
        for (Limit limit : Limit.getAllLimits()) {
            itemsList.add(new FilterItem(id, Filters.LIMIT_ID, limit.getResId(), limit.getLimit(), parentId));
            id += 1;
        }
        return id;
    }

    private int createStakeFilterOptions(int id, ArrayList<FilterItem> itemsList) {
        int parentId = id - 1;
        for (Stake stake : Stake.getAllStakes()) {
            itemsList.add(new FilterItem(id, Filters.STAKE_ID, stake.getResId(), stake.getStake(), parentId));
            id += 1;
        }
        return id;
    }

    private int createSpeedFilterOptions(int id, ArrayList<FilterItem> itemsList) {
        int parentId = id - 1;
        for (GameSpeed gameSpeed : GameSpeed.getAllSpeeds()) {
            itemsList.add(new FilterItem(id, Filters.SPEED_ID, gameSpeed.getResId(), gameSpeed.getSpeed(), parentId));
            id += 1;
        }
        return id;
    }

    /**
     * Adds exactly two options under the header at id - 1: private with value 1 and public with
     * value 0. These ids are id and id + 1.
     */
    private void createPrivacyFilterOptions(int id, ArrayList<FilterItem> itemsList) {
        int parentId = id - 1;
        itemsList.add(new FilterItem(id, Filters.PRIVACY_ID, R.string.private_word, 1, parentId));
        itemsList.add(new FilterItem(id + 1, Filters.PRIVACY_ID, R.string.public_word, 0, parentId));
    }
}
