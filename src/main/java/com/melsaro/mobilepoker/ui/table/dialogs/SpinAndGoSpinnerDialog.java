/*
 * Shows a non-cancellable dialog that spins a vertical reel of multipliers and lands on the chosen
 * one. Callers build its arguments with makeBundle. When the view is created, the possible
 * multipliers are listed with the chosen one appended last, and the adapter binds each item as
 * text over its own background. One second later the list smooth-scrolls to that last item, and
 * once it is the last visible item a dismiss is posted two seconds later. The Handler holds both
 * delayed tasks and onDestroyView clears them, while a looping frame animation and a pulsing logo
 * play behind the reel.
 */
package com.melsaro.mobilepoker.ui.table.dialogs;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.table.dialogs.spin_and_go.Multiplier;
import com.melsaro.mobilepoker.ui.table.dialogs.spin_and_go.MultiplierItemHolderFactory;
import com.melsaro.mobilepoker.ui.table.dialogs.spin_and_go.SpinAndGoLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class SpinAndGoSpinnerDialog extends StockDialogFragment {
   private static final long DISMISS_DELAY = 2000;
   private static final long SCROLL_DELAY = 1000;
   private static final String POSSIBLE_MULTIPLIERS = "possible_multipliers";
   private static final String CHOSEN_MULTIPLIER = "multiplier";
   private static final float SCALE_SIZE = 1.1f;
   private static final int LOGO_ANIMATION_DURATION = 900;
   private final Handler handler = new Handler();
   /**
    * Index of the appended chosen multiplier, which is always the last item; the delayed scroll
    * targets it and the scroll listener compares against it.
    */
   private int positionToStopAt;
   private RecyclerView multipliersRecyclerView;

   /**
    * Binding is routed to bindItem, which casts each holder to MultiplierItemViewHolder, so the
    * factory must produce that holder type.
    */
   private final RecyclerAdapter<Multiplier> adapter = new RecyclerAdapter<>(
         new MultiplierItemHolderFactory(),
         new RecyclerViewBinder<>((holder, item, position) -> {
            bindItem((MultiplierItemHolderFactory.MultiplierItemViewHolder) holder, item);
         })
   );

   /**
    * Both values are read back in onDialogViewCreated under the same keys; the chosen value need
    * not be in the possible list, since it is appended to the reel separately.
    */
   public static Bundle makeBundle(final int multiplier, final ArrayList<Integer> possibleMultipliers) {
      final Bundle bundle = new Bundle();
      bundle.putInt(CHOSEN_MULTIPLIER, multiplier);
      bundle.putIntegerArrayList(POSSIBLE_MULTIPLIERS, possibleMultipliers);
      return bundle;
   }

   @Override
   protected Drawable getBackground() {
      return ResourcesCompat.getDrawable(getStockActivity().getResources(), R.drawable.spin_rays, getStockActivity().getTheme());
   }

   @Override
   protected boolean showCloseButton() {
      return false;
   }

   @Override
   protected boolean showLogo() {
      return false;
   }

   @Override
   protected int getLayout() {
      return R.layout.dialog_spin_and_go_layout;
   }

   @Override
   protected Dialog onDialogViewCreated(View view, AlertDialog.Builder dialogBuilder, Bundle savedInstanceState) {
      final int multiplier = getArguments().getInt(CHOSEN_MULTIPLIER);
      final ArrayList<Integer> possibleMultipliers = getArguments().getIntegerArrayList(POSSIBLE_MULTIPLIERS);

      multipliersRecyclerView = view.findViewById(R.id.multipliersRecyclerView);
      final SpinAndGoLayoutManager spinAndGoLayoutManager = new SpinAndGoLayoutManager(getContext());
      multipliersRecyclerView.setLayoutManager(spinAndGoLayoutManager);

      // Example: five possible multipliers plus the chosen one give six items, so positionToStopAt
      // is 5 and the reel ends on the chosen value.
      final List<Multiplier> listOfMultipliers = Multiplier.getListOfMultipliers(possibleMultipliers);
      listOfMultipliers.add(new Multiplier(multiplier));
      adapter.updateList(listOfMultipliers);
      positionToStopAt = listOfMultipliers.size() - 1;
      multipliersRecyclerView.setAdapter(adapter);

      setAnimations(view);
      // Back presses and outside taps cannot close the dialog; it closes through the timed
      // dismiss.
      setCancelable(false);
      setupRecyclerViewScrolling();

      return dialogBuilder.create();
   }

   private void setupRecyclerViewScrolling() {
      // The spin starts SCROLL_DELAY (one second) after the dialog is built, on the main-thread
      // Handler.
      handler.postDelayed(() -> multipliersRecyclerView.smoothScrollToPosition(positionToStopAt), SCROLL_DELAY);
      multipliersRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
         @Override
         public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // onScrolled fires on each scroll step; once the chosen item is the last visible
            // position, the delayed dismiss is queued. A null layout manager is skipped.
            if (layoutManager != null && layoutManager.findLastVisibleItemPosition() == positionToStopAt) {
               dismissAfterDelay();
            }
         }
      });
   }

   private void dismissAfterDelay() {
      handler.postDelayed(this::dismiss, DISMISS_DELAY);
   }

   @Override
   public void onDestroyView() {
      // Drops any pending scroll or dismiss task, so neither runs against a destroyed view.
      handler.removeCallbacksAndMessages(null);
      super.onDestroyView();
   }

   private void bindItem(final MultiplierItemHolderFactory.MultiplierItemViewHolder holder, final Multiplier data) {
      holder.textView.setText(data.toString());

      final Drawable background = ResourcesCompat.getDrawable(getStockActivity().getResources(), data.getBackgroundResId(), getStockActivity().getTheme());
      holder.container.setBackground(background);
   }

   private void setAnimations(final View rootView) {
      final ImageView logo = rootView.findViewById(R.id.spinAndGoLogo);
      final ImageView container = rootView.findViewById(R.id.spinAndGoContainer);
      // The container's drawable must be an AnimationDrawable, or this cast throws a
      // ClassCastException.
      final AnimationDrawable animationDrawable = (AnimationDrawable) container.getDrawable();
      animationDrawable.start();

      // Scales the logo to 110% and back every 900 ms without end, because REVERSE mode plays each
      // repeat backwards.
      final PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", SCALE_SIZE);
      final PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", SCALE_SIZE);
      final ObjectAnimator logoAnimation = ObjectAnimator.ofPropertyValuesHolder(logo, scaleX, scaleY);
      logoAnimation.setDuration(LOGO_ANIMATION_DURATION);
      logoAnimation.setRepeatCount(ObjectAnimator.INFINITE);
      logoAnimation.setRepeatMode(ObjectAnimator.REVERSE);
      logoAnimation.start();
   }
}
