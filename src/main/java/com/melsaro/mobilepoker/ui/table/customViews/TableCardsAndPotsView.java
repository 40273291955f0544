/*
 * Shows a poker table's shared board cards and its pots. Inflating builds five main card slots and
 * five second-row slots, and the card container is tilted into a perspective view. The setCards
 * methods fill those slots from server card lists. Pot amounts become ChipsView children of a
 * container, and the total goes into a text view. The pot container and total-pot view are
 * supplied from outside through setChipsPotContainer and setTotalPot(View). They must be set
 * before resetData, setPot or setTotalPot(TableData, boolean) run, because those methods use them
 * without null checks.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotDetailData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.ArrayList;
import java.util.List;

public class TableCardsAndPotsView extends LinearLayout {

    /**
     * Main board slots, filled in populateCardsList; list index equals board position 0 to 4.
     */
    private final List<CardView> cards = new ArrayList<>();
    /**
     * Second-row slots at the same positions, used for communityCardsR2T2; resetCards hides them
     * with GONE rather than INVISIBLE.
     */
    private final List<CardView> cardsTwice = new ArrayList<>();

    private ViewGroup chipsPotContainer;
    private PokerTextView totalPot;
    protected View totalPotContainer;
    private static final float TABLE_PERSPECTIVE_ROTATION_X = 68f;
    private static final float TABLE_PERSPECTIVE_CAMERA_DISTANCE = 12000;
    private boolean showOneChip=true;

    public TableCardsAndPotsView(Context context) {
        super(context);
        initializeViews(context);
    }

    public TableCardsAndPotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public TableCardsAndPotsView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initializeViews(context);
    }

    /**
     * Inflates straight into this layout, so the card views are children of this view. The method
     * is protected so a subclass can inflate a different layout.
     */
    protected void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.table_cards_layout, this);
    }


    /**
     * Hides and empties the pot chips and sets the total text to "0". Card slots are reset too,
     * but the view's own visibility is left as it is.
     */
    public void resetData() {
        resetCards();
        chipsPotContainer.setVisibility(View.INVISIBLE);
        chipsPotContainer.removeAllViews();
        totalPot.setText("0");
        totalPotContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Main slots become INVISIBLE and keep their space in the row, while second-row slots become
     * GONE and take up no space.
     */
    private void resetCards() {
        for (CardView tableCard : cards){
            tableCard.resetData();
            tableCard.setVisibility(INVISIBLE);
        }
        for (CardView tableCard : cardsTwice){
            tableCard.resetData();
            tableCard.setVisibility(GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Without this, the scaled and rotated card container would be clipped at this view's
        // bounds.
        setClipChildren(false);
        // Runs here because the inflated children can only be found once inflation has finished.
        populateCardsList();
    }

    /**
     * The given container must hold a PokerTextView with id tableTotalPot; it is cast without a
     * check.
     */
    public void setTotalPot(View totalPotContainer) {
        this.totalPotContainer = totalPotContainer;
        this.totalPot = (PokerTextView) totalPotContainer.findViewById(R.id.tableTotalPot);
    }

    public void setChipsPotContainer(ViewGroup chipsPotContainer) {
        this.chipsPotContainer = chipsPotContainer;
    }

    public void setShowOneChip(boolean showOneChip){
        this.showOneChip=showOneChip;
    }

    /**
     * The order of the adds fixes the slot index used by setCards, so the ids must stay in board
     * order.
     */
    private void populateCardsList() {
        cards.add((CardView) findViewById(R.id.tableCard1));
        cards.add((CardView) findViewById(R.id.tableCard2));
        cards.add((CardView) findViewById(R.id.tableCard3));
        cards.add((CardView) findViewById(R.id.tableCard4));
        cards.add((CardView) findViewById(R.id.tableCard5));

        cardsTwice.add((CardView) findViewById(R.id.tableCardTwice1));
        cardsTwice.add((CardView) findViewById(R.id.tableCardTwice2));
        cardsTwice.add((CardView) findViewById(R.id.tableCardTwice3));
        cardsTwice.add((CardView) findViewById(R.id.tableCardTwice4));
        cardsTwice.add((CardView) findViewById(R.id.tableCardTwice5));

        View cardsContainer = findViewById(R.id.tableCardsContainer);
        // Scaling by density keeps the same perspective on every screen; at density 2 the distance
        // becomes 24000 pixels.
        cardsContainer.setCameraDistance(TABLE_PERSPECTIVE_CAMERA_DISTANCE * getResources().getDisplayMetrics().density);
        // Tilting by 68 degrees about X shrinks the height to roughly cos 68° ≈ 0.37. The 3x Y
        // scale brings it back to about 1.1 of the original, and X gets a smaller stretch.
        cardsContainer.setScaleY(3);
        cardsContainer.setScaleX(1.2f);
        cardsContainer.setRotationX(TABLE_PERSPECTIVE_ROTATION_X);
    }

    /**
     * Same as the full overload, with animation off.
     */
    public void setCards(List<CardData> publicCardsListR1, List<CardData> communityCardsR2T1, List<CardData> communityCardsR2T2){
        setCards(publicCardsListR1, communityCardsR2T1, communityCardsR2T2, false);
    }

    /**
     * The first list fills main slots from 0 and leaves outputCardViewIndex just past its last
     * card. R2T1 cards carry on in main slots from that index and hide the same-index second-row
     * slot. R2T2 cards start at the same index but go into second-row slots. For example, 3 public
     * cards, 2 R2T1 and 2 R2T2 give public in main 0–2, R2T1 in main 3–4 and R2T2 in second-row
     * 3–4. A null list is skipped, slots past a list keep their earlier cards, and an index past 4
     * throws IndexOutOfBoundsException.
     */
    public void setCards(List<CardData> publicCardsListR1, List<CardData> communityCardsR2T1, List<CardData> communityCardsR2T2, boolean animated) {
        int outputCardViewIndex=0;
        if(publicCardsListR1!=null){
            for(outputCardViewIndex=0; outputCardViewIndex< publicCardsListR1.size(); outputCardViewIndex++){
                CardData publicCardR1 = publicCardsListR1.get(outputCardViewIndex);
                cards.get(outputCardViewIndex).setCardDrawable("card_table_type", publicCardR1, getPublicCardConfig(), animated);
            }
        }
        // Both run-twice rows use this config with smaller cards, whereas the first list uses
        // getPublicCardConfig().
        CardConfig cardsTwiceConfig = new CardConfig();
        cardsTwiceConfig.setR2tSmallerCards(true);
        if(communityCardsR2T1!=null){
            int cardsTwiceIndex=outputCardViewIndex;
            for(int i = 0; i< communityCardsR2T1.size(); i++){
                CardData publicCardR2T1= communityCardsR2T1.get(i);
                cardsTwice.get(cardsTwiceIndex).setVisibility(INVISIBLE);
                cards.get(cardsTwiceIndex).setCardDrawable("card_table_type", publicCardR2T1, cardsTwiceConfig, animated);
                cardsTwiceIndex++;
            }
        }
        if(communityCardsR2T2!=null){
            for(int i = 0; i< communityCardsR2T2.size(); i++){
                CardData publicCardR2T2=communityCardsR2T2.get(i);
                cardsTwice.get(outputCardViewIndex).setCardDrawable("card_table_type", publicCardR2T2, cardsTwiceConfig, animated);
                outputCardViewIndex++;
            }
        }
    }

    /**
     * Makes this view visible, then rebuilds the pots. The total is shown only when tableData's
     * total pot is above zero, and the cards are drawn without animation.
     */
    public void parseTableInformationData(TableData tableData, TableInformationData tableInformationData) {
        this.setVisibility(VISIBLE);
        setPot(tableData, tableInformationData.getPotDetail());
        setTotalPot(tableData, tableData.getTotalPot() > 0);
        setCards(tableInformationData.getPublicCards(), tableInformationData.getCommunityCardsR2T1(), tableInformationData.getCommunityCardsR2T2());
    }

    /**
     * Either run-twice list takes priority and is drawn with no first list, so its cards start at
     * slot 0. Otherwise the full shared list is used, or failing that the showdown list. Every
     * path animates.
     */
    public void addSharedCards(GameStatusChangedData innerData){
        List<CardData> allSharedCards = innerData.getAllCardsList();
        List<CardData> activeAtShowdownCards = innerData.getCardsList();
        List<CardData> communityCardsR2T1 = innerData.getCommunityCardsR2T1();
        List<CardData> communityCardsR2T2 = innerData.getCommunityCardsR2T2();
        // When there are no card lists at all, the board is left untouched.
        if(allSharedCards == null && activeAtShowdownCards == null && communityCardsR2T1 == null && communityCardsR2T2 == null){
            return;
        }
        if(communityCardsR2T1 != null || communityCardsR2T2 != null){
            setCards(null, communityCardsR2T1, communityCardsR2T2, true);
        }
        else{
            if(allSharedCards != null){
                setCards(allSharedCards, null, null, true);
            }
            else {
                setCards(activeAtShowdownCards, null, null, true);
            }
        }
    }

    /**
     * Clears and rebuilds one ChipsView per pot, in list order. The container is shown only if at
     * least one pot is above zero, and a null list just hides it.
     */
    public void setPot(TableData tableData, List<PotDetailData> pots) {
        chipsPotContainer.removeAllViews();
        if (pots != null) {
            boolean somePotHasAmount = false;
            for (PotDetailData potData : pots) {
                long potTotalAmount = potData.getAmount();
                
                // Optionally show the amount including the rake in place of the pot amount
                if (tableData.isShowPotWithRakeAmount()) {
                    potTotalAmount = potData.getAmountIncludingRake();
                }
                
                CurrencyData currencyData = tableData.getCurrencyData();
                // The formatted text may be shown in big blinds, depending on
                // PokerUtil.isBBChipsEnabled and whether it is a tournament. potRaw is the plain
                // number passed alongside it.
                String formattedPotAmount = currencyData.getUserFriendlyValueWitRespectToTournament((double) potTotalAmount, tableData.getTableSummariesData().getBlind(), PokerUtil.isBBChipsEnabled(getContext(),tableData.isAnyTournament()));
                double potRaw = currencyData.getUserFriendlyValueAsNumber((double) potTotalAmount);
                boolean visible = potTotalAmount > 0;
                addPot(formattedPotAmount , potRaw ,visible);
                // This becomes true only for a pot with an amount, so a list of zero-amount
                // pots hides the container and leaves the total text as it was.
                somePotHasAmount |= visible;
            }

            if (somePotHasAmount) {
                chipsPotContainer.setVisibility(View.VISIBLE);
                // The total comes from tableData.calculatePot(), not from the pot amounts summed
                // in this loop.
                String tableTotalText = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(tableData.calculatePot(), tableData.getTableSummariesData().getBlind(), PokerUtil.isBBChipsEnabled(getContext(),tableData.isAnyTournament()));
                totalPot.setText(PokerUtil.formatBalanceText(tableTotalText));
            } else {
                chipsPotContainer.setVisibility(View.INVISIBLE);
            }
        } else {
            chipsPotContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Zero-amount pots are still added but set to GONE, so they take no space among the visible
     * pots. The 4-pixel top padding is in raw pixels.
     */
    private void addPot(String formattedPotAmount, double potRaw, boolean visible) {
        ChipsView singlePot = new ChipsView(getContext());
        singlePot.setIsPotView(true);
        singlePot.setShowOneChip(showOneChip);
        singlePot.setBalance(formattedPotAmount, potRaw);
        singlePot.setPadding(0,4,0,0);
        int potVisibility = visible ? View.VISIBLE : View.GONE;
        singlePot.setVisibility(potVisibility);
        chipsPotContainer.addView(singlePot);
    }

    /**
     * The text is updated even when setVisible is false. INVISIBLE keeps the total's space in the
     * layout.
     */
    public void setTotalPot(TableData tableData, boolean setVisible) {
        String formattedPotAmount = tableData.getCurrencyData()
                .getUserFriendlyValueWitRespectToTournament(tableData.getTotalPot(),
                        tableData.getTableSummariesData().getBlind(),
                        PokerUtil.isBBChipsEnabled(getContext(), tableData.isAnyTournament()));
        totalPot.setText(PokerUtil.formatBalanceText(formattedPotAmount));

        int visibility = setVisible ? View.VISIBLE : View.INVISIBLE;
        totalPotContainer.setVisibility(visibility);
    }

    public ViewGroup getChipsPotContainer() {
        return chipsPotContainer;
    }

    /**
     * The base class gives no config for the first-list cards; a subclass can override this to
     * change how they are drawn.
     */
    protected CardConfig getPublicCardConfig(){
        return null;
    }
}
