/*
 * Fills the casino lobby's list. Each row shows the casino name until its logo loads, then swaps
 * in the logo. Tapping a row opens the casino straight away when it has no buy-in amount, or asks
 * for a cash amount first.
 */
package com.melsaro.mobilepoker.ui.casino;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.theme.ui.ImageLoadingCallback;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.util.List;

public class CasinoListViewController extends StockViewController<List<CasinoInfoUIData>> {

  /**
   * The binder casts each holder to ItemViewHolder, so the adapter must use
   * CasinoInfoItemHolderFactory's holders.
   */
  private final RecyclerAdapter<CasinoInfoUIData> recyclerAdapter = new RecyclerAdapter<>(new CasinoInfoItemHolderFactory(),
      new RecyclerViewBinder<>((holder, data, position) -> {
        onBind((CasinoInfoItemHolderFactory.ItemViewHolder) holder, data);

      }));

  @Override
  protected void initView() {
    RecyclerView recyclerView = rootView.findViewById(R.id.casino_list_recycler_view);
    recyclerView.setAdapter(recyclerAdapter);
  }

  @Override
  public void updateData(List<CasinoInfoUIData> data) {
    // Replaces the adapter's list with the new items.
    recyclerAdapter.updateList(data);
  }

  private void onBind(CasinoInfoItemHolderFactory.ItemViewHolder holder, CasinoInfoUIData data) {
    holder.container.setOnClickListener(v -> casinoClicked(data));
    // Visibility is reset on every bind, so a recycled row doesn't keep the previous casino's logo
    // showing. INVISIBLE keeps the image's space in the layout while the logo loads.
    holder.casinoText.setVisibility(View.VISIBLE);
    holder.casinoImage.setVisibility(View.INVISIBLE);
    holder.casinoText.setText(data.getName());
    holder.casinoImage.setContentDescription(data.getName());
    ImageUtil.setCasinoImage(holder.casinoImage, data.getLogo(), (ImageLoadingCallback) (drawable, model, target, dataSource, isFirstResource) -> {
      // When the logo arrives, the image is shown and the name text is removed.
      holder.casinoImage.setImageDrawable(drawable);
      holder.casinoImage.setVisibility(View.VISIBLE);
      holder.casinoText.setVisibility(View.GONE);
      return false;
    });
  }

  private void casinoClicked(CasinoInfoUIData casinoClicked){
    // An empty or null buy-in amount opens the web view directly with an empty balance. Otherwise
    // the amount dialog collects a balance first.
    if (TextUtils.isEmpty(casinoClicked.getCasinoInfoParametersData().getBuyInAmount())) {
      startPokerActivity(CasinoWebViewActivity.class, CasinoWebViewActivity.createBundle(casinoClicked.getName(), ""));
    } else {
      showPokerDialog(CasinoCashAmountDialog.class, CasinoCashAmountDialog.makeBundle(casinoClicked.getName()));
    }
  }
}
