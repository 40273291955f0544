/*
 * Builds a static poker table preview from bundled demo data and repaints parts of it when a skin
 * setting reaches parameterChanged. onCreateView looks up the preview views and gives the player
 * view a chips view and a cards controller. It then builds a one-player demo table and paints
 * every part from the current ThemeManager values. parameterChanged later repaints only the part
 * named by the setting's category. The demo table is kept in tableData, so after a card front or
 * player card size change the player's cards are redrawn with the same two random cards.
 */
package com.melsaro.mobilepoker.ui.customize.skin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalCustomizeSkinData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.response.TableOpenResponse;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.core.SystemFileReader;
import com.melsaro.mobilepoker.core.controlers.CustomizeSkinCallback;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.table.controllers.CardsController;
import com.melsaro.mobilepoker.ui.table.customViews.CardView;
import com.melsaro.mobilepoker.ui.table.customViews.ChipsView;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerView;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.views.CardViewImageView;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CustomizeSkinPreviewFragment extends StockFragment implements CustomizeSkinCallback {
    public static final String TAG = "CustomizeSkinPreviewFragment";
    /**
     * Seeded from the clock when the fragment is constructed, so each new instance deals its own
     * pair of demo cards; only generateRandomCard reads it.
     */
    private final Random random;

    private ImageView tableBackground;
    private ImageView table;
    private CardViewImageView cardBack;
    private CardViewImageView cardFront;
    private CardViewImageView cardFront2;
    private CardViewImageView cardFront3;
    private CardViewImageView cardFront4;
    private PlayerView playerView;

    /**
     * Built once per onCreateView; setupPlayerCards rereads it rather than dealing again.
     */
    private TableData tableData;

    public CustomizeSkinPreviewFragment() {
        random = new Random(System.currentTimeMillis());
    }

    public static CustomizeSkinPreviewFragment newInstance() {
        return new CustomizeSkinPreviewFragment();
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.fragment_customize_skin_preview;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // All eight views are looked up in the view the base class returns, so the layout must
        // contain every id; a missing id leaves its field null and fails on first use.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        tableBackground = view.findViewById(R.id.preview_table_background);
        table = view.findViewById(R.id.preview_table);
        cardBack = view.findViewById(R.id.preview_card_back);
        cardFront = view.findViewById(R.id.preview_card_front);
        cardFront2 = view.findViewById(R.id.preview_card_front_2);
        cardFront3 = view.findViewById(R.id.preview_card_front_3);
        cardFront4 = view.findViewById(R.id.preview_card_front_4);
        playerView = view.findViewById(R.id.playerView);

        // The player view gets its chips view and cards controller before any parsePlayerData
        // call, and it does not take clicks in the preview.
        playerView.setChipsView(new ChipsView(getContext()));
        playerView.setCardsController(new CardsController());
        playerView.setClickable(false);

        // tableData must exist before setupUI, because setupUI ends in setupPlayerCards, which
        // reads it.
        tableData = makeDummyTable();

        setupUI();

        return view;
    }

    @Override
    public void parameterChanged(LocalCustomizeSkinData skinData) {
        // requireContext throws IllegalStateException when the fragment is not attached, and the
        // cast throws ClassCastException unless the context's Resources is a ThemeManager.
        Context context = requireContext();
        ThemeManager resources = (ThemeManager) context.getResources();
        // Each case repaints one part, and categories without a case do nothing. Image names go
        // through ThemeManager.getDrawable, except the card back name, which goes straight to the
        // card view's setImage.
        switch (skinData.getCategory()) {
            case TABLE_BACKGROUND -> {
                Drawable tableBackgroundDrawable = resources.getDrawable(skinData.getName());
                tableBackground.setImageDrawable(tableBackgroundDrawable);
            }
            case TABLE -> {
                Drawable tableDrawable = resources.getDrawable(skinData.getName());
                table.setImageDrawable(tableDrawable);
            }
            case CARD_BACK -> cardBack.setImage(skinData.getName());
            // The sent name is not read here: all four sample fronts are reloaded from
            // getCardFront, so they show whatever front the theme reports now, and then the
            // player's cards are rebuilt.
            case CARD_FRONT -> {
                cardFront.setImage(resources.getCardFront(CustomizeSkinSelectionItem.DEFAULT_CARD));
                cardFront2.setImage(resources.getCardFront(CustomizeSkinSelectionItem.DEFAULT_CARD_2));
                cardFront3.setImage(resources.getCardFront(CustomizeSkinSelectionItem.DEFAULT_CARD_3));
                cardFront4.setImage(resources.getCardFront(CustomizeSkinSelectionItem.DEFAULT_CARD_4));

                setupPlayerCards();
            }
            // Here the name itself is the size key for CardView, whereas setupUI first maps the
            // default through getTableCardSize. Height is passed first because
            // updateTableCardSizes takes height before width.
            case TABLE_CARD_SIZE -> {
                int widthTableCard = CardView.getCardWidth(context, skinData.getName());
                int heightTableCard = CardView.getCardHeight(context, skinData.getName());
                updateTableCardSizes(heightTableCard, widthTableCard);
            }
            // The new size is not read from the setting; reparsing redraws the same player cards.
            case PLAYER_CARD_SIZE -> setupPlayerCards();
        }
    }

    /**
     * Takes the first table, the first currency and the first player from the demo responses, so
     * an empty list in the demo data throws IndexOutOfBoundsException. The player gets a zero bid,
     * two random cards and the localized player name, and the table summary is tagged with the
     * chosen currency id.
     */
    private TableData makeDummyTable() {
        SystemFileReader fileReader = new SystemFileReader(getContext());
        TableOpenResponse tableOpenResponse = AndroidUtil.getDemoTableOpenResponse(fileReader);
        TableInformationData tableInformationData = AndroidUtil.getDemoTableInfo(fileReader).getData().get(0).getTableInformation();
        CurrencyData currencyData = AndroidUtil.getDemoTableCurrency(fileReader).getCurrenciesInfoList().get(0);
        PlayerData playerData = tableInformationData.getPlayers().get(0);

        playerData.setMoneyBid(0L);

        List<CardData> cardDatas = new ArrayList<>();
        cardDatas.add(generateRandomCard());
        cardDatas.add(generateRandomCard());

        playerData.setCardDatas(cardDatas);
        playerData.setName( getResources().getString(R.string.player_name));

        TableSummariesData tableSummary = tableOpenResponse.getData();
        tableSummary.setCurrency(currencyData.getId());

        // TableData is keyed by this player's id, and setupPlayerCards later hands
        // tableData.getMyData() to the player view.
        TableData tableData = new TableData(playerData.getId());
        tableData.setTableSummariesData(tableSummary);
        tableData.setTableInformation(tableInformationData);
        tableData.setCurrencyData(currencyData);

        return tableData;
    }

    /**
     * Sizes the table cards for the default size item, then sets the portrait table background,
     * the landscape table image, the card back, the four sample fronts and the player's cards.
     * Both orientations are fixed here, whatever the device orientation is.
     */
    private void setupUI() {
        Context context = requireContext();
        ThemeManager resources = (ThemeManager) context.getResources();

        int widthTableCard = CardView.getCardWidth(context, resources.getTableCardSize(CustomizeSkinSelectionItem.DEFAULT_TABLE_CARD_SIZE));
        int heightTableCard = CardView.getCardHeight(context, resources.getTableCardSize(CustomizeSkinSelectionItem.DEFAULT_TABLE_CARD_SIZE));

        updateTableCardSizes(heightTableCard, widthTableCard);

        tableBackground.setImageDrawable(resources.getDrawable(resources.getPokerTableBackground(ScreenOrientation.REGULAR_PORTRAIT)));
        table.setImageDrawable(resources.getDrawable(resources.getPokerTable(ScreenOrientation.REGULAR_LANDSCAPE)));

        cardBack.setImage(resources.getCardBack());
        cardFront.setImage(resources.getCardFront(CustomizeSkinSelectionItem.DEFAULT_CARD));
        cardFront2.setImage(resources.getCardFront(CustomizeSkinSelectionItem.DEFAULT_CARD_2));
        cardFront3.setImage(resources.getCardFront(CustomizeSkinSelectionItem.DEFAULT_CARD_3));
        cardFront4.setImage(resources.getCardFront(CustomizeSkinSelectionItem.DEFAULT_CARD_4));

        setupPlayerCards();
    }

    private void setupPlayerCards() {
        // Passes empty strings, a fresh CardConfig and null along with the stored demo player, so
        // each call redraws from tableData.
        playerView.parsePlayerData(tableData, tableData.getMyData(), "", "", new CardConfig(), null);
    }

    // Card rank 2..14, suit 0..3
    private CardData generateRandomCard() {
        // nextInt(13) yields 0..12, and adding 2 gives the rank range, so 12 becomes 14. The two
        // calls are independent, so both cards can be the same card.
        return new CardData(random.nextInt(13) + 2, random.nextInt(4));
    }

    /**
     * Only the four fronts and the back are resized; the player view's cards are not changed here.
     */
    private void updateTableCardSizes(int height, int width){
        setLayoutParams(cardFront, height, width);
        setLayoutParams(cardFront2, height, width);
        setLayoutParams(cardFront3, height, width);
        setLayoutParams(cardFront4, height, width);
        setLayoutParams(cardBack, height, width);
    }

    private void setLayoutParams(View view, int height, int width){
        // The view must already have layout params from its parent layout, or this throws
        // NullPointerException. The same object is edited and set back so the view requests a new
        // layout.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
    }
}
