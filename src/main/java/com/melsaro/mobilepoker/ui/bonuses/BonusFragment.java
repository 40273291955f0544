/*
 * Abstract base for one bonus tab: it lists gifts in a recycler with an unlock button each and
 * shows the player's points. Subclasses decide which gifts appear and how the feature banner info
 * is handled. onCreateView must run first, since it finds the views and attaches the adapter that
 * updateUI and setYourPoints use. When the game service connects, the default currency picks the
 * gifts, the points balance and the points flag. updateGifts reuses the same updateUI path, while
 * playerBalanceChanged refreshes only the points line. Tapping unlock sends a request built from
 * the gift's id and total amount.
 */
package com.melsaro.mobilepoker.ui.bonuses;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;
import com.melsaro.mobilepoker.communication.server.messages.requests.GiftUnlockRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.core.controlers.GiftsCallback;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.feature_banner.FeatureBannerHandler;
import com.melsaro.mobilepoker.storage.FeatureBannerPreferenceStorage;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

import java.util.List;
import java.util.Locale;

public abstract class BonusFragment extends StockFragment implements GiftsCallback {

    /**
     * The binder casts each holder to the factory's BonusViewHolder and passes it, with its item,
     * to onBind.
     */
    private final RecyclerAdapter<BonusUIData> recyclerAdapter = new RecyclerAdapter<>(new BonustemHolderFactory(),
            new RecyclerViewBinder<>((holder, itemData, position) -> onBind((BonustemHolderFactory.BonusViewHolder) holder, itemData)));
    private RecyclerView itemsRecyclerView;
    private PokerTextView yourPointsTextView;
    private PokerTextView noItemsMessage;
    /**
     * Protected so subclasses can use it in handleFeatureBanner.
     */
    protected ImageView featureBannerInfoImage;

    /**
     * Subclasses choose which gifts their tab shows; the result must not be null, since updateUI
     * calls isEmpty on it.
     */
    protected abstract List<GiftData> getFilteredGifts(List<GiftData> gifts);

    protected abstract void handleFeatureBanner(final FeatureBannerHandler featureBannerHandler);

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.fragment_gifts_layout;
    }

    @Override
    public View onCreateView(LayoutInflater viewInflater, ViewGroup viewGroup, Bundle bundle) {
        View result = super.onCreateView(viewInflater, viewGroup, bundle);

        itemsRecyclerView = result.findViewById(R.id.gifts_recycler_view);
        yourPointsTextView = result.findViewById(R.id.gifts_your_points);
        noItemsMessage = result.findViewById(R.id.no_gifts_message);
        featureBannerInfoImage = result.findViewById(R.id.feature_banner_info);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The divider follows the layout manager's orientation, which is vertical by default.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(itemsRecyclerView.getContext(), linearLayoutManager.getOrientation());
        itemsRecyclerView.setLayoutManager(linearLayoutManager);
        itemsRecyclerView.addItemDecoration(dividerItemDecoration);
        itemsRecyclerView.setAdapter(recyclerAdapter);
        return result;
    }

    @Override
    protected void onGameServiceConnected(PokerData data) {
        super.onGameServiceConnected(data);
        final CurrencyData currencyData = data.getDefaultCurrency();
        final PlayerBalanceData pointsCurrencyBalance = data.getPointsCurrencyBalance(currencyData.getId());
        // The gifts, the points balance and the show-points flag are all taken for the default
        // currency's id.
        updateUI(data.getGiftsForCurrency(currencyData.getId()), currencyData, pointsCurrencyBalance,
                data.shouldShowPointsForCurrency(data.getDefaultCurrency().getId()));
        handleFeatureBanner(new FeatureBannerHandler(data.getSettings().getFeatureBannerList(), data.getSettings().getEmailTemplates(),
                new FeatureBannerPreferenceStorage(getContext())));
    }

    protected void updateUI(final List<GiftData> data, final CurrencyData currencyData, final PlayerBalanceData pointsBalance,
                            final boolean shouldShowPoints) {
        final List<GiftData> filteredGifts = getFilteredGifts(data);

        // An empty filtered list hides the recycler while keeping its space (INVISIBLE) and shows
        // the no-items message; the adapter still receives the empty list.
        if (filteredGifts.isEmpty()) {
            itemsRecyclerView.setVisibility(View.INVISIBLE);
            noItemsMessage.setVisibility(View.VISIBLE);
        } else {
            itemsRecyclerView.setVisibility(View.VISIBLE);
            noItemsMessage.setVisibility(View.GONE);
        }

        // The conversion to BonusUIData is passed as a supplier, and every row shares the same
        // currency and points balance.
        recyclerAdapter.updateList(() -> BonusUIData.create(filteredGifts, currencyData, pointsBalance));
        setYourPoints(pointsBalance, shouldShowPoints);
    }

    private void setYourPoints(PlayerBalanceData pointsBalance, boolean shouldShowPoints) {
        if (!shouldShowPoints) {
            yourPointsTextView.setVisibility(View.GONE);
        } else {
            yourPointsTextView.setVisibility(View.VISIBLE);
            // A null balance counts as zero points.
            long currentPoints = pointsBalance != null ? pointsBalance.getValue() : 0;
            final String text = getString(R.string.your_points_with_placeholder, currentPoints);
            // The number is searched for in the formatted text so only its digits get the accent
            // color, at their first occurrence. With 250 points and a text such as "Your points:
            // 250", the span covers characters 13 to 16.
            int offset = text.indexOf(String.valueOf(currentPoints));
            int endIndex = offset + String.valueOf(currentPoints).length();
            Spannable spannable = new SpannableString(text);
            final int color = getResources().getColor(R.color.accent);
            spannable.setSpan(new ForegroundColorSpan(color), offset, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            yourPointsTextView.setText(spannable);
        }
    }

    private void onBind(BonustemHolderFactory.BonusViewHolder holder, BonusUIData data) {
        long pointsAvailable = data.getPointsBalance() != null ? data.getPointsBalance().getValue() : 0;
        // For example, 600 points against 500 required enables the button, while 400 leaves it
        // disabled.
        boolean shouldUnlockButtonBeEnabled = pointsAvailable >= data.getPointsRequired();

        holder.unlockButton.setEnabled(shouldUnlockButtonBeEnabled);
        String unlockText = holder.unlockButton.getContext().getString(R.string.unlock);
        // A percentage is added only when the gift is unlockable and has a cost. With progress 40
        // the label becomes the unlock text followed by " (40%)", while a zero-cost gift shows the
        // plain label.
        if (shouldUnlockButtonBeEnabled && data.getPointsRequired() != 0) {
            int progress = data.getProgress();
            holder.unlockButton.setText(String.format(Locale.getDefault(), "%s (%d%%)", unlockText, progress));
        } else {
            holder.unlockButton.setText(unlockText);
        }
        holder.valueTextView.setText(data.getCurrencyData().getUserFriendlyValue(data.getAmountRemaining()));
        holder.expirationDateTextView.updateDate(data.getExpirationDate());
        String type;

        // Types without their own label, such as the two refer-a-friend types, show the short
        // not-available text.
        switch (BonusType.getByValue(data.getType())) {

            case RAKE_BACK:
                type = getString(R.string.rake_back);
                break;
            case FREE_ROLLS:
                type = getString(R.string.free_rolls);
                break;
            case SIGNUP_BONUS:
                type = getString(R.string.signup_bonus);
                break;
            case DEPOSIT_BONUS:
                type = getString(R.string.deposit_bonus);
                break;
            default:
                type = getString(R.string.not_available_short);
        }
        holder.typeTextView.setText(type);

        // Set on every bind so a recycled holder unlocks the gift bound to it last.
        holder.unlockButton.setOnClickListener(v -> unlockGift(data));
    }

    @Override
    public void updateGifts(List<GiftData> data, final CurrencyData currencyData, final PlayerBalanceData pointsBalance, boolean shouldShowPoints) {
        updateUI(data, currencyData, pointsBalance, shouldShowPoints);
    }

    @Override
    public void playerBalanceChanged(final PlayerBalanceData pointsBalance, final boolean shouldShowPoints) {
        setYourPoints(pointsBalance, shouldShowPoints);
    }

    private void unlockGift(BonusUIData data) {
        // Sends the gift's total amount, not its remaining amount.
        sendMessage(GiftUnlockRequest.create(data.getId(), data.getAmountTotal()));
    }
}
