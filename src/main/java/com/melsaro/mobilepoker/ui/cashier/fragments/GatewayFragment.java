/*
 * Drives a cashier screen that lets the user pick a payment gateway, fill in that gateway's fields
 * and submit, with subclasses supplying the gateway list, the amount bounds, the button text and
 * the actual request. onCreateView binds the views and shows an empty state;
 * onGameServiceConnected or reloadGateways passes a gateway list to setupSpinner, which picks
 * currentlySelectedGateway, calls displayLayout to build one GatewayFieldView per gateway field,
 * and shows the gateways as a single label, a tile grid or a spinner. A submit click runs
 * validate, then onSubmit either opens the gateway's submit URL or sends the field values as JSON
 * through sendRequest. The selection survives recreation through the saved instance state, and
 * cacheable field values are kept in default SharedPreferences under a username and gateway name
 * key, then used to prefill the fields.
 */
package com.melsaro.mobilepoker.ui.cashier.fragments;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;
import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayData;
import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayFieldData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.feature_banner.FeatureBannerHandler;
import com.melsaro.mobilepoker.storage.FeatureBannerPreferenceStorage;
import com.melsaro.mobilepoker.ui.cashier.GatewayCallback;
import com.melsaro.mobilepoker.ui.cashier.GatewayErrorController;
import com.melsaro.mobilepoker.ui.cashier.GatewayWebActivity;
import com.melsaro.mobilepoker.ui.cashier.NullGatewayErrorController;
import com.melsaro.mobilepoker.ui.cashier.customviews.GatewayFieldView;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;
import com.melsaro.mobilepoker.ui.views.widget.PokerSpinner;
import com.melsaro.mobilepoker.ui.views.widget.PokerSpinner.PokerSpinnerItem;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.ImageUtil;
import com.melsaro.mobilepoker.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class GatewayFragment extends StockFragment implements GatewayCallback { 

    /**
     * The subclass's simple name is appended to this key on save and restore, so each subclass
     * reads back only the selection it wrote.
     */
    private static final String CURRENT_GATEWAY_KEY = "current_gateway_key";
    protected static final String ERROR_TAG = DepositFragment.class.getSimpleName() + "_error_tag";

    /**
     * The gateway whose fields are on screen: null until setupSpinner takes the first gateway,
     * cleared again by reloadGateways, and read by validate and the submit listener.
     */
    protected PaymentGatewayData  currentlySelectedGateway;

    private PokerSpinner<PokerSpinnerItem> spinner;
    private PokerTextView oneGatewayView;
    private RecyclerView gatewayTileGrid;
    private View gatewayHeaderContainer;
    private ViewGroup fieldsView;
    private PokerEditText amountEditText;
    private PokerTextView gatewayDescription;
    private PokerButton submit;
    /**
     * Starts as a null-object controller so that calls made before createControllersView have a
     * target; createControllersView replaces it with the real controller.
     */
    private GatewayErrorController gatewayErrorController = new NullGatewayErrorController();
    /**
     * When true, onSubmit shows the update-profile error for URL-based gateways instead of opening
     * the URL.
     */
    private boolean mustUpdateProfile = false;

    private boolean tileGridEnabled = false;
    /**
     * Backing list for the tile grid; buildTileItems rebuilds the tiles from it on each selection
     * change.
     */
    private List<PaymentGatewayData> tileGateways = new ArrayList<>();
    /**
     * Forwards each bind to onBindGatewayTile, casting the holder to the tile holder type.
     */
    private final RecyclerViewBinder<GatewayTileUIItem> gatewayTileViewBinder = new RecyclerViewBinder<>(
            (holder, data, position) -> onBindGatewayTile((GatewayTileItemHolderFactory.GatewayTileViewHolder) holder, data));
    private final RecyclerAdapter<GatewayTileUIItem> gatewayTileAdapter = new RecyclerAdapter<>(
            new GatewayTileItemHolderFactory(), gatewayTileViewBinder);

    /**
     * Bounds are in user-friendly units; validate converts them with the gateway's currency and
     * skips any bound equal to 0.
     */
    protected abstract double getMinAmountValue(PaymentGatewayData gateway);
    protected abstract double getMaxAmountValue(PaymentGatewayData gateway);
    protected abstract List<PaymentGatewayData> getGateways(PokerData data);
    @StringRes
    protected abstract int getSubmitText();
    /**
     * Receives the field values as a JSON object keyed by field name, the gateway name, the amount
     * already converted by the currency data, and the currency id.
     */
    protected abstract void sendRequest(String json, String gatewayName, long amount, int currencyId);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        fieldsView = v.findViewById(R.id.gatewayContainer);
        gatewayDescription = v.findViewById(R.id.gatewayDescription);
        gatewayHeaderContainer = v.findViewById(R.id.gatewayHeaderContainer);
        spinner = v.findViewById(R.id.gatewaySpinner);
        oneGatewayView = v.findViewById(R.id.gatewayOneItemView);
        gatewayTileGrid = v.findViewById(R.id.gatewayTileGrid);
        amountEditText = v.findViewById(R.id.gatewayAmount);
        submit = v.findViewById(R.id.submit);
        // The button text comes from the subclass.
        submit.setText(getSubmitText());

        initGridTile();
        // Gateways only arrive with PokerData, so the screen starts in the empty state with
        // header, amount and submit hidden.
        displayEmptyLayout();

        return v;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(CURRENT_GATEWAY_KEY + getClass().getSimpleName(), currentlySelectedGateway);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(savedInstanceState != null) {
            // setupSpinner keeps a non-null selection instead of taking the first gateway, so the
            // restored gateway stays selected if it arrives before the list is set up.
            currentlySelectedGateway = (PaymentGatewayData) savedInstanceState.getSerializable(CURRENT_GATEWAY_KEY + getClass().getSimpleName());
        }
    }

    @Override
    protected void onGameServiceConnected(@NonNull final PokerData data) {
        super.onGameServiceConnected(data);

        // Both settings are read again on each connection, before setupSpinner, which depends on
        // tileGridEnabled.
        mustUpdateProfile = data.getSettings().isUpdateProfilePriorToFirstDeposit();
        tileGridEnabled = data.getSettings().isDepositTileGridEnabled();

        setupSpinner(getGateways(data));

        // The listener captures this PokerData, so feature banners and email templates come from
        // the connection that installed it.
        submit.setOnClickListener(v -> {
            if(validate())
                onSubmit(currentlySelectedGateway, data.getSettings().getFeatureBannerList(), data.getSettings().getEmailTemplates());
        });
    }

    @Override
    protected void createControllersView(@NonNull ScreenOrientation orientation, @NonNull View v) {
        super.createControllersView(orientation, v);
        gatewayErrorController = StockViewController.Factory.create(new GatewayErrorController(), getStockActivity(), this, v);
    }

    @Override
    public void reloadGateways(List<PaymentGatewayData> depositGateways, List<PaymentGatewayData> withdrawGateways, String username, boolean mustUpdateProfile) {
        this.mustUpdateProfile = mustUpdateProfile;
        // Cleared so that setupSpinner selects the first gateway of the new list rather than one
        // from the old list.
        currentlySelectedGateway = null;

        if(this instanceof WithdrawFragment) {
            setupSpinner(withdrawGateways);
        } else {
            setupSpinner(depositGateways);
        }
    }

    /**
     * Casts every child of fieldsView to GatewayFieldView, which holds because displayLayout adds
     * only that type; each field's data is copied into a new object.
     */
    protected List<PaymentGatewayFieldData> getGatewayValues() {
        List<PaymentGatewayFieldData> gatewayValues = new ArrayList<>();

        for (int i = 0; i < fieldsView.getChildCount(); i++) {
            GatewayFieldView gatewayFieldView = (GatewayFieldView)fieldsView.getChildAt(i);
            gatewayValues.add(new PaymentGatewayFieldData(gatewayFieldView.getPaymentGatewayFieldData()));
        }

        return gatewayValues;
    }

    protected void resetAmount() {
        amountEditText.setText("");
    }

    protected GatewayErrorController getErrorController() {
        return gatewayErrorController;
    }

    /**
     * Converts the typed decimal with the currency's getValueFromUserFriendly; a custom amount
     * field takes precedence over the amount edit text, an empty or hidden source gives 0, and
     * unparsable text throws NumberFormatException, which validate catches.
     */
    private long getAmount(PaymentGatewayData gateway) {
        PaymentGatewayFieldData customData = gateway.getCustomAmountFieldData();
        if(customData == null) {
            return gateway.getShowAmountField() && !TextUtils.isEmpty(amountEditText.getText())
                    ? gateway.getCurrencyData().getValueFromUserFriendly(Double.parseDouble(amountEditText.getText().toString()))
                    : 0L;
        } else {
            return !TextUtils.isEmpty(customData.getCurrentValue())
                    ? gateway.getCurrencyData().getValueFromUserFriendly(Double.parseDouble(customData.getCurrentValue()))
                    : 0L;
        }
    }

    /**
     * Turns a missing preference entry into an empty map, so displayLayout's lookups give null
     * values rather than failing.
     */
    private HashMap<String, String> restoreSavedGateways(String gatewayUserName, String gatewayName) {
        HashMap<String, String> map = restoreDataFromSharedPrefs(gatewayUserName, gatewayName);
        return map == null ? new HashMap<>() : map;
    }

    private void initGridTile() {
        // The column count 3 must match the span given to the decoration and the more-than-3
        // threshold in setupTileGrid.
        gatewayTileGrid.setLayoutManager(new GridLayoutManager(getContext(), 3));
        gatewayTileGrid.addItemDecoration(new GatewayTileItemDecoration(3,
                (int) getResources().getDimension(R.dimen.view_padding_8)));
        gatewayTileGrid.setAdapter(gatewayTileAdapter);
    }

    /**
     * Picks one of three presentations: an empty list disables submit and shows the empty state;
     * one gateway shows a label with its logo; several gateways show the tile grid when it is
     * enabled and this is a DepositFragment, otherwise the spinner. displayLayout runs before the
     * choice, so the fields exist in every case.
     */
    private void setupSpinner(final List<PaymentGatewayData> gateways) {
        submit.setEnabled(!gateways.isEmpty());

        if(gateways.isEmpty()) {
            displayEmptyLayout();
            return;
        }

        if (currentlySelectedGateway == null) {
            currentlySelectedGateway = gateways.get(0);
        }
        displayLayout(currentlySelectedGateway);

        // Only the deposit screen can use tiles, so any other subclass always falls back to the
        // spinner or the single label.
        boolean displayTileGrid = tileGridEnabled && this instanceof DepositFragment;

        if (gateways.size() == 1) {
            AndroidUtil.hideView(spinner);
            AndroidUtil.hideView(gatewayTileGrid);
            AndroidUtil.showView(oneGatewayView);
            oneGatewayView.setText(getStringTranslation(currentlySelectedGateway.getDisplayName()));
            ImageUtil.setCompoundDrawableLeft(currentlySelectedGateway.getLogo(), oneGatewayView);
            oneGatewayView.setCompoundDrawablePadding(20);
        } else if (displayTileGrid) {
            AndroidUtil.hideView(spinner);
            AndroidUtil.hideView(oneGatewayView);
            AndroidUtil.showView(gatewayTileGrid);
            setupTileGrid(gateways);
        } else {
            AndroidUtil.showView(spinner);
            AndroidUtil.hideView(oneGatewayView);
            AndroidUtil.hideView(gatewayTileGrid);
            setupSpinnerAdapter(gateways);
        }
    }

    private void setupTileGrid(List<PaymentGatewayData> gateways) {
        tileGateways = gateways;

        ViewGroup.LayoutParams layoutParams = gatewayTileGrid.getLayoutParams();
        // More than 3 gateways needs more than one row of 3 columns, so the grid gets a fixed peek
        // height; for example, 5 gateways fill two rows, but only the peek height is shown. With 3
        // or fewer the grid wraps its content.
        layoutParams.height = tileGateways.size() > 3
                ? (int) getResources().getDimension(R.dimen.gateway_tile_grid_peek_height)
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        gatewayTileGrid.setLayoutParams(layoutParams);

        gatewayTileAdapter.updateList(buildTileItems());
    }

    /**
     * Each tile gets its index as position and a selected flag from equals against the current
     * gateway; the flag is part of GatewayTileUIItem equality, so a selection change yields items
     * that compare different.
     */
    private List<GatewayTileUIItem> buildTileItems() {
        List<GatewayTileUIItem> items = new ArrayList<>();
        for (int i = 0; i < tileGateways.size(); i++) {
            PaymentGatewayData gateway = tileGateways.get(i);
            items.add(new GatewayTileUIItem(i, gateway,
                    getStringTranslation(gateway.getDisplayName()),
                    gateway.equals(currentlySelectedGateway)));
        }
        return items;
    }

    /**
     * Shows the logo only when its URL is non-empty and picks the background from the selected
     * flag.
     */
    private void onBindGatewayTile(GatewayTileItemHolderFactory.GatewayTileViewHolder holder, GatewayTileUIItem data) {
        holder.name.setText(data.getName());

        String logoUrl = data.getGateway().getLogo();
        if (!TextUtils.isEmpty(logoUrl)) {
            AndroidUtil.showView(holder.logo);
            ImageUtil.setImage(holder.logo, logoUrl);
        } else {
            AndroidUtil.hideView(holder.logo);
        }

        holder.itemView.setBackground(ResourcesCompat.getDrawable(getResources(),
                data.isSelected() ? R.drawable.selection_item_selected_background : R.drawable.gateway_tile_not_selected_background, null));

        holder.itemView.setOnClickListener(v -> {
            // Clicking the selected tile does nothing, because displayLayout would rebuild the
            // fields and discard values typed but not yet saved.
            if (data.getGateway().equals(currentlySelectedGateway)) {
                return;
            }
            currentlySelectedGateway = data.getGateway();
            gatewayTileAdapter.updateList(buildTileItems());
            displayLayout(currentlySelectedGateway);
        });
    }

    /**
     * Spinner positions equal indexes into gateways, so the listener maps a position straight back
     * to a gateway; if the current gateway is not in the list, position 0 is selected.
     */
    private void setupSpinnerAdapter(List<PaymentGatewayData> gateways) {
        ArrayList<PokerSpinnerItem> items = new ArrayList<>();
        int cnt = 0;
        int selectedItem = 0;
        for (PaymentGatewayData gateway : gateways) {
            items.add(new PokerSpinnerItem(cnt, getStringTranslation(gateway.getDisplayName()), gateway.getLogo()));
            if (gateway.equals(currentlySelectedGateway)) {
                selectedItem = cnt;
            }
            cnt++;
        }
        spinner.setItems(items);
        spinner.setOnItemSelectedListener(new PokerSpinner.OnItemSelectedListener<PokerSpinnerItem>() {
            @Override
            public void onItemSelected(int position, @NonNull PokerSpinnerItem item) {
                currentlySelectedGateway = gateways.get(position);
                displayLayout(currentlySelectedGateway);
            }
        });
        spinner.setSelection(selectedItem);
    }

    /**
     * Shows the fixed "No gateways" text and hides header, amount field and submit button;
     * displayLayout shows them again.
     */
    private void displayEmptyLayout() {
        gatewayDescription.setText("No gateways");

        AndroidUtil.hideView(gatewayHeaderContainer);
        AndroidUtil.hideView(amountEditText);
        AndroidUtil.hideView(submit);
    }

    /**
     * Rebuilds the whole field list on every call; the description is replaced only when its
     * translation is non-null, otherwise the current text stays.
     */
    private void displayLayout(PaymentGatewayData gateway) {

        AndroidUtil.showView(gatewayHeaderContainer);

        String gatewayDescText = getStringTranslation(gateway.getDescription());
        if(gatewayDescText != null)
            gatewayDescription.setText(Html.fromHtml(gatewayDescText, Html.FROM_HTML_MODE_LEGACY));

        List<PaymentGatewayFieldData> fields = gateway.getPaymentGatewayFieldData();
        fieldsView.removeAllViews();

        HashMap<String, String> map = restoreSavedGateways(gateway.getUsername(), gateway.getName());

        for(PaymentGatewayFieldData fieldData: fields) {
            // Writes the cached value into the gateway's own field data, or null when nothing was
            // cached, so GatewayFieldView starts from that value.
            fieldData.setCurrentValue(map.get(fieldData.getFieldName()));
            GatewayFieldView gatewayFieldView = new GatewayFieldView(getContext());
            gatewayFieldView.initGatewayView(fieldData, getStringTranslation(fieldData.getHints()));
            // Gives each field view an id derived from its field name, the same on every rebuild
            // for the same field.
            gatewayFieldView.setId(fieldData.getFieldName().hashCode());
            fieldsView.addView(gatewayFieldView);
        }

        amountEditText.setVisibility(shouldShowAmountEditText(gateway) ? View.VISIBLE : View.GONE);

        String amountHint = getStringTranslation(gateway.getAmountFieldHints());
        if(amountHint != null)
            amountEditText.setHint(amountHint);

        submit.setVisibility(gateway.isShowSubmit() ? View.VISIBLE: View.GONE);
    }

    /**
     * The edit text is shown only when the gateway asks for an amount and has no custom amount
     * field, which otherwise supplies the amount from among the fields.
     */
    private boolean shouldShowAmountEditText(PaymentGatewayData gateway) {
        return gateway.getShowAmountField() && gateway.getCustomAmountFieldData() == null;
    }

    /**
     * Only when the amount edit text is shown are empty and unparsable input rejected and the
     * amount checked against the bounds. For example, with a minimum of 10, the converted amount
     * is compared with getValueFromUserFriendly(10), and a bound of 0 is not checked. Then every
     * gateway field must be valid.
     */
    private boolean validate() {
        if(currentlySelectedGateway == null)
            return false;

        if(shouldShowAmountEditText(currentlySelectedGateway)) {
            if (TextUtils.isEmpty(amountEditText.getText().toString())) {
                amountEditText.setError("Must set amount");
                return false;
            }
            amountEditText.setError(null);

            long amount;
            try {
                amount = getAmount(currentlySelectedGateway);
            } catch (NumberFormatException e) {
                amountEditText.setError("Invalid amount");
                return false;
            }
            double minAmount = getMinAmountValue(currentlySelectedGateway);
            double maxAmount = getMaxAmountValue(currentlySelectedGateway);

            if (minAmount != 0 && amount < currentlySelectedGateway.getCurrencyData().getValueFromUserFriendly(minAmount)) {
                amountEditText.setError(amountEditText.getContext().getString(R.string.too_small_amount, minAmount));
                return false;
            }
            if (maxAmount != 0 && amount > currentlySelectedGateway.getCurrencyData().getValueFromUserFriendly(maxAmount)) {
                amountEditText.setError(amountEditText.getContext().getString(R.string.too_large_amount, maxAmount));
                return false;
            }
        }

        return areAllFieldsValid();
    }

    /**
     * A gateway with a submit URL never reaches submitToServer: either the update-profile error is
     * shown with a feature banner handler, or the URL opens in the browser or in the in-app web
     * view titled with the deposit string.
     */
    private void onSubmit(PaymentGatewayData gateway, List<FeatureBanner> featureBanner, String gwEmailTemplates) {

        if(!TextUtils.isEmpty(gateway.getSubmitUrl())) {
            if(mustUpdateProfile) {
                FeatureBannerPreferenceStorage storage = new FeatureBannerPreferenceStorage(getContext());
                FeatureBannerHandler handler = new FeatureBannerHandler(featureBanner, gwEmailTemplates, storage);
                gatewayErrorController.onDepositError(getContext(), getResources(), getChildFragmentManager(), ErrorType.DEPOSIT_USER_MUST_UPDATE_PROFILE, currentlySelectedGateway.getCurrencyData(), ERROR_TAG, handler);
            } else {
                if (gateway.isOpenInBrowser())
                    AndroidUtil.openUrl(getStockActivity(), gateway.getSubmitUrl());
                else
                    startGatewayWebView(gateway.getSubmitUrl(), R.string.deposit);
            }
            return;
        }

        submitToServer(gateway);
    }

    protected void startGatewayWebView(@NonNull String url, @StringRes int title) {
        Bundle bundle = GatewayWebActivity.createBundle(url, title);
        getStockActivity().startPokerActivity(PokerActivityCreator.create(getStockActivity(), GatewayWebActivity.class, bundle));
    }

    /**
     * An amount of 0 is replaced by depositMin times the currency multiplier; for example, a
     * minimum of 5 with multiplier 100 sends 500. Field values are cached before the request is
     * sent, so the cache is written whatever the request's outcome.
     */
    protected void submitToServer(PaymentGatewayData gateway) {
        long amount = getAmount(gateway);
        if(amount == 0) {
            amount = (long) gateway.getCurrencyData().getDepositMin() * gateway.getCurrencyData().getMultiplier();
        }

        List<PaymentGatewayFieldData> fieldData = getGatewayValues();
        saveDataToSharedPrefs(gateway.getUsername(), fieldData, gateway.getName());
        sendRequest(createJsonFromGatewayValues(fieldData), gateway.getName(), amount, gateway.getCurrencyData().getId());
    }

    /**
     * Calls isValid on every field instead of stopping at the first failure.
     */
    private boolean areAllFieldsValid() {
        boolean allValid = true;
        for (int i = 0; i < fieldsView.getChildCount(); i++) {
            GatewayFieldView gatewayFieldView = (GatewayFieldView)fieldsView.getChildAt(i);
            if(!gatewayFieldView.isValid()) {
                allValid = false;
            }
        }
        return allValid;
    }

    /**
     * Only fields that report shouldCacheIt are stored; each submit overwrites the whole entry
     * under username_gatewayName, so a non-cached field never appears in the stored map.
     */
    private void saveDataToSharedPrefs(String gatewayUserName, List<PaymentGatewayFieldData> paymentGatewayFieldData, String gatewayName) {
        HashMap<String, String> map = new HashMap<>();
        for(PaymentGatewayFieldData data: paymentGatewayFieldData) {
            if(data.shouldCacheIt())
                map.put(data.getFieldName(), data.getCurrentValue());
        }
        String json = JsonUtil.toJsonSafe(map);
        String key = gatewayUserName + "_" + gatewayName;
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString(key, json).apply();
    }

    /**
     * The empty default stands for a missing entry and gives null, which restoreSavedGateways
     * turns into an empty map.
     */
    private HashMap<String, String> restoreDataFromSharedPrefs(String gatewayUserName, String gatewayName) {
        String key = gatewayUserName + "_" + gatewayName;
        String json = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(key, "");

        if(json.isEmpty()) {
            return null;
        }

        return JsonUtil.fromJson(json, HashMap.class);
    }

    /**
     * Unlike the preference cache, this includes every field; if two fields share a name, the
     * later value wins.
     */
    private String createJsonFromGatewayValues(List<PaymentGatewayFieldData> fieldData) {
        HashMap<String, String> map = new HashMap<>();
        for(PaymentGatewayFieldData data: fieldData) {
            map.put(data.getFieldName(), data.getCurrentValue());
        }
        return JsonUtil.toJsonSafe(map);
    }
}
