/*
 * Shows the outcome of a rob spell: a header with the caster's avatar, name and chip count sits
 * above a list of players that scrolls by itself until its last row, taken as the robbed player,
 * comes into view. setData cancels earlier work and fills the header, then posts the spin after a
 * short delay. A scroll listener detects the stop, switches the background to its end frames, and
 * either counts chips between that row and the header or, when the robbed player used immunity or
 * the row isn't found, just waits. Both paths post the listener's callback after a one-second
 * pause, and clearing the two handlers is what drops any of these posts still pending. The list
 * ignores touches and moves only through the custom smooth scroller.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SpellPlayerData;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.table.data.SpellPlayerUIData;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.ImageUtil;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.List;

public class RobbedPlayerSpinnerView extends LinearLayout {
  /**
   * Pause after the spin or chip count ends before onAnimationCompleted is called.
   */
  private static final long END_ANIMATION_DELAY_MS = 1000L;
  /**
   * Wait between a valid setData and the start of the spin.
   */
  private static final long START_ANIMATION_DELAY_MS = 200L;
  /**
   * Shared by both chip-count animators so they finish together; only the row animator's end
   * schedules completion.
   */
  private static final long MONEY_TRANSFER_ANIM_DURATION_MS = 1500L;

  private ImageView playerAvatarImageView;
  private PokerTextView castedByTextView;
  private PokerTextView chipsTakenTextView;
  private PokerTextView castedAmountTextView;
  private ImageView robAPlayerLogoImageView;
  private ImageView robAPlayerBackgroundImageView;
  private RecyclerView recyclerView;
  private AnimationCompleteListener listener;
  /**
   * Counts the robbed row's amount text; its end posts the completion callback.
   */
  private ValueAnimator amountAnimator;
  /**
   * Counts the header amount text alongside amountAnimator.
   */
  private ValueAnimator castedAmountAnimator;
  /**
   * The binder assumes every bound holder is an ItemViewHolder and every item a SpellPlayerUIData,
   * casting both without checks.
   */
  private final RecyclerAdapter<SpellPlayerUIData> adapter = new RecyclerAdapter<>(new RobbedItemHolderFactory(), new RecyclerViewBinder((viewHolder, item, position) -> {
    RobbedItemHolderFactory.ItemViewHolder holder = (RobbedItemHolderFactory.ItemViewHolder) viewHolder;
    SpellPlayerUIData data = (SpellPlayerUIData) item;
    onBind(holder, data);
  }));
  /**
   * Holds only the delayed spin start.
   */
  private final Handler spinnerAnimationHandler = new Handler();
  /**
   * Holds every delayed completion post, so clearing it stops a pending onAnimationCompleted.
   */
  private final Handler endAnimationHandler = new Handler();
  /**
   * Linear interpolation truncated to long, which ofObject needs to produce Long values: from 1200
   * to 1000 at fraction 0.5 gives 1200 + 0.5 × −200 = 1100.
   */
  private final TypeEvaluator<Long> longEvaluator = (fraction, startValue, endValue) -> (long) (startValue + fraction * (endValue - startValue));

  public RobbedPlayerSpinnerView(Context context) {
    super(context);
    init(context);
  }

  public RobbedPlayerSpinnerView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public RobbedPlayerSpinnerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  /**
   * Called from every constructor, so all view fields are set before setData can run; the list
   * gets a vertical LinearLayoutManager, blocked touches, spacing and the shared adapter.
   */
  private void init(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    View view = inflater.inflate(R.layout.robbed_player_spinner_view_layout, this);
    robAPlayerLogoImageView = view.findViewById(R.id.rob_a_player_logo);
    robAPlayerBackgroundImageView = view.findViewById(R.id.rob_a_player_background);
    playerAvatarImageView = view.findViewById(R.id.player_avatar);
    recyclerView = view.findViewById(R.id.recycler_view);
    castedByTextView = view.findViewById(R.id.spell_casted_by);
    castedAmountTextView = view.findViewById(R.id.spell_casted_amount);
    chipsTakenTextView = view.findViewById(R.id.chips_taken_text);

    recyclerView.addOnItemTouchListener(new RecyclerViewDisabler());
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addItemDecoration(new SpacesItemDecoration());
    recyclerView.setAdapter(adapter);
  }

  /**
   * Replaces whatever is showing with a new rob animation. Invalid input still leaves a cleared
   * view, and because the listener is stored only after the check, it is never called for that
   * input. robbedPlayers must be non-null, and its last element is the row that the spin stops on
   * and animates as the robbed player.
   */
  public void setData(AnimationCompleteListener listener, SpellPlayerData castedByPlayerData, SpellPlayerData robbedPlayerData, CurrencyData currency, boolean anyTournament,
                      long blind, long chipsTaken, String avatarServerUrl, List<SpellPlayerData> robbedPlayers) {
    // Runs before the input check, so callbacks pending from an earlier call are cancelled even
    // when this call returns early. An earlier call's scroll listeners and running animators go
    // first, since a cancelled animator still posts completion.
    recyclerView.clearOnScrollListeners();
    if(amountAnimator != null) {
      amountAnimator.cancel();
    }
    if(castedAmountAnimator != null) {
      castedAmountAnimator.cancel();
    }
    // Hides the info line and removes the header arrow left by a previous transfer.
    chipsTakenTextView.setVisibility(GONE);
    castedAmountTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    resetData();
    if(robbedPlayers.isEmpty() || currency == null || castedByPlayerData == null || robbedPlayerData == null) {
      return;
    }
    this.listener = listener;
    initCastedByPlayerData(castedByPlayerData, robbedPlayerData, currency, blind, avatarServerUrl, chipsTaken, anyTournament);
    // Row items are built from the server list with the same currency, blind, display setting and
    // avatar URL used for the header.
    startRobAPlayerAnimation(SpellPlayerUIData.create(robbedPlayers, currency, chipsTaken, blind, PokerUtil.isBBChipsEnabled(getContext(), anyTournament), avatarServerUrl),
            robbedPlayerData, castedByPlayerData, chipsTaken, blind, currency, anyTournament);
  }

  /**
   * Also returns the list to its first row, so the next spin starts from the top.
   */
  public void resetData() {
    // Scroll listeners added in startRobAPlayerAnimation and value animators already running are
    // removed in setData, not here, since the dialog's onPause calls this too.
    spinnerAnimationHandler.removeCallbacksAndMessages(null);
    endAnimationHandler.removeCallbacksAndMessages(null);
    recyclerView.scrollToPosition(0);
  }

  /**
   * The header shows the caster's chips as they were before the rob: the server value minus
   * chipsTaken, unless the robbed player used immunity and nothing moved. With 5000 chips and 300
   * taken it shows 4700, the value castedAmountAnimator later counts up from.
   */
  private void initCastedByPlayerData(SpellPlayerData castedByPlayerData, SpellPlayerData robbedPlayerData, CurrencyData currency, long blind, String avatarServerUrl,
                                      long chipsTaken, boolean isAnyTournament) {
    startLogoPulsingAnimation();
    String name = castedByPlayerData.getName();
    ImageUtil.setAvatarImage(castedByPlayerData.getAvatar(), avatarServerUrl, playerAvatarImageView,
            ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.avatar_default, getContext().getTheme()));
    castedByTextView.setText(getContext().getString(R.string.spell_casted_by_text, name));

    double playerChips = robbedPlayerData.hasUsedImmunity() ? castedByPlayerData.getChips() : castedByPlayerData.getChips() - chipsTaken;

    String amountString = currency.getUserFriendlyValueWitRespectToTournament(playerChips, blind, PokerUtil.isBBChipsEnabled(getContext(), isAnyTournament));
    castedAmountTextView.setText(amountString);
  }

  /**
   * Loads the rows, then after START_ANIMATION_DELAY_MS registers a scroll listener and
   * smooth-scrolls to the last row while the start frames play.
   */
  private void startRobAPlayerAnimation(List<SpellPlayerUIData> robbedPlayers, SpellPlayerData robbedPlayerData, SpellPlayerData castedByPlayerData, long chipsTaken, long blind,
                                        CurrencyData currency, boolean isAnyTournament) {
    adapter.updateList(robbedPlayers);

    // The spin always stops on the last row, which is treated as the robbed player.
    final int robbedPlayerIndex = robbedPlayers.size() - 1;

    spinnerAnimationHandler.postDelayed(() -> {
      recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
          super.onScrollStateChanged(recyclerView, newState);
          // Runs on every scroll state change but acts only once the last row is visible, then
          // removes itself, so the end sequence runs once per spin.
          if(((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() == robbedPlayerIndex) {
            recyclerView.removeOnScrollListener(this);
            startSpinnerAnimation(false);
            // The lookup can return null if that row isn't laid out; then, as with immunity, no
            // chips are counted and completion is posted directly.
            RobbedItemHolderFactory.ItemViewHolder lastViewHolder = (RobbedItemHolderFactory.ItemViewHolder) recyclerView.findViewHolderForAdapterPosition(robbedPlayerIndex);
            if(lastViewHolder != null && !robbedPlayerData.hasUsedImmunity()) {
              startTransferMoneyAnimation(lastViewHolder.playerAmount, robbedPlayerData, castedByPlayerData, chipsTaken, blind, currency, isAnyTournament);
            } else {
              endAnimationHandler.postDelayed(() -> {
                if(listener != null) {
                  listener.onAnimationCompleted();
                }
              }, END_ANIMATION_DELAY_MS);
            }
          }
        }
      });
      // The listener is already attached when the scroll starts, so no state change of this scroll
      // is missed.
      CustomSmoothScroller smoothScroller = new CustomSmoothScroller(getContext());
      smoothScroller.setTargetPosition(robbedPlayerIndex);
      startSpinnerAnimation(true);
      recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
    }, START_ANIMATION_DELAY_MS);
  }

  /**
   * Moves chipsTaken between the row and the header over 1.5 s. amountAnimator counts the row down
   * from the first player argument's chips plus chipsTaken to those chips, e.g. 1000 chips with
   * 200 taken runs 1200 → 1000, beside a down arrow in the primary colour. castedAmountAnimator
   * counts the header up from the second player argument's chips minus chipsTaken to those chips,
   * beside an accent up arrow. The call site passes the robbed player first.
   */
  private void startTransferMoneyAnimation(PokerTextView updatedTextView, SpellPlayerData castedByPlayerData, SpellPlayerData robbedPlayerData, long chipsTaken, long blind,
                                           CurrencyData currency, boolean isAnyTournament) {
    int accentColor = ContextCompat.getColor(getContext(), R.color.accent);
    int primaryColor = ContextCompat.getColor(getContext(), R.color.primary);
    Drawable arrowUpIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.money_transfer_arrow_up, getContext().getTheme());
    Drawable arrowDownIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.money_transfer_arrow_down, getContext().getTheme());

    // SRC_IN paints each arrow's opaque pixels in one colour and keeps its shape.
    arrowDownIcon.setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
    arrowUpIcon.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);

    long castedByStartChips = castedByPlayerData.getChips();
    long robbedByStartChips = robbedPlayerData.getChips();

    long castedByEndChips = castedByStartChips + chipsTaken;
    long robbedByEndChips = robbedByStartChips - chipsTaken;

    amountAnimator = ValueAnimator.ofObject(longEvaluator, castedByEndChips, castedByEndChips - chipsTaken);
    castedAmountAnimator = ValueAnimator.ofObject(longEvaluator, robbedByEndChips, robbedByEndChips + chipsTaken);

    amountAnimator.setDuration(MONEY_TRANSFER_ANIM_DURATION_MS);
    castedAmountAnimator.setDuration(MONEY_TRANSFER_ANIM_DURATION_MS);
    amountAnimator.addUpdateListener(animation -> {
      long animationValue = (long) animation.getAnimatedValue();
      // Colour and arrow are set on the row's view each frame; onBind restores the defaults when
      // the holder is rebound.
      updatedTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDownIcon, null);
      updatedTextView.setTextColor(getResources().getColor(R.color.primary));
      updatedTextView.setText(currency.getUserFriendlyValueWitRespectToTournament(animationValue, blind, PokerUtil.isBBChipsEnabled(getContext(), isAnyTournament)));
    });
    amountAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        // Completion hangs off this animator alone; the header animator has the same duration and
        // ends with it.
        endAnimationHandler.postDelayed(() -> {
          if(listener != null) {
            listener.onAnimationCompleted();
          }
        }, END_ANIMATION_DELAY_MS);
      }
    });
    castedAmountAnimator.addUpdateListener(animation -> {
      long animationValue = (long) animation.getAnimatedValue();
      castedAmountTextView.setCompoundDrawablesWithIntrinsicBounds(arrowUpIcon, null, null, null);
      castedAmountTextView.setText(currency.getUserFriendlyValueWitRespectToTournament(animationValue, blind, PokerUtil.isBBChipsEnabled(getContext(), isAnyTournament)));
    });

    // The info line, with both names and the formatted amount, appears only on this path, where
    // chips actually move.
    String amountTakenFormattedValue = currency.getUserFriendlyValueWitRespectToTournament(chipsTaken, blind, PokerUtil.isBBChipsEnabled(getContext(), isAnyTournament));
    String infoString = getContext().getString(R.string.robbed_player_for_amount_info, robbedPlayerData.getName(), castedByPlayerData.getName(), amountTakenFormattedValue);

    chipsTakenTextView.setText(infoString);
    chipsTakenTextView.setVisibility(VISIBLE);
    amountAnimator.start();
    castedAmountAnimator.start();
  }

  private void startLogoPulsingAnimation() {
    // Runs on each valid setData; startAnimation replaces a pulse already running on the logo.
    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rob_a_player_pulsing_animation);
    robAPlayerLogoImageView.startAnimation(animation);
  }

  /**
   * Each drawable resource must be an animation-list, or the AnimationDrawable cast fails.
   */
  private void startSpinnerAnimation(boolean start) {
    robAPlayerBackgroundImageView.setImageResource(start ? R.drawable.rob_a_player_spin_start_animation : R.drawable.rob_a_player_spin_end_animation);
    AnimationDrawable backgroundAnim = (AnimationDrawable) robAPlayerBackgroundImageView.getDrawable();
    backgroundAnim.start();
  }

  /**
   * Rebinds a possibly recycled row, restoring the amount's colour and drawables from the holder's
   * saved copies so that arrows and colour from an earlier transfer don't carry over. The immunity
   * icon shows only for players who used immunity.
   */
  private void onBind(RobbedItemHolderFactory.ItemViewHolder holder, SpellPlayerUIData playerData) {
    holder.playerName.setText(playerData.getName());
    holder.playerAmount.setText(playerData.getPlayerAmount());
    holder.playerAmount.setTextColor(holder.defaultAmountColors);
    // setCompoundDrawables keeps the bounds the saved drawables already had.
    holder.playerAmount.setCompoundDrawables(holder.defaultAmountDrawables[0], holder.defaultAmountDrawables[1], holder.defaultAmountDrawables[2],
            holder.defaultAmountDrawables[3]);
    holder.immunityIcon.setVisibility(playerData.hasUsedImmunity() ? VISIBLE : View.GONE);
    ImageUtil.setAvatarImage(playerData.getAvatar(), playerData.getAvatarServerUrl(), holder.playerAvatar,
            ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.avatar_default, getContext().getTheme()));
  }

  public interface AnimationCompleteListener {
    void onAnimationCompleted();
  }

  /**
   * Adds 8 px, not dp, above and below each row, so adjacent rows sit 16 px apart.
   */
  private static class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
      outRect.left = 0;
      outRect.right = 0;
      outRect.bottom = 8;
      outRect.top = 8;
    }
  }

  private static class RobbedItemHolderFactory implements ItemHolderFactory {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
      // 1: player item, 3: empty item
      if(viewType == RecyclerItemType.ITEM) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.robbed_player_list_item, parent, false);
        return new ItemViewHolder(view);
      } else if(viewType == RecyclerItemType.EMPTY_LIST) {
        return new EmptyItemViewHolder(parent);
      }
      // Any other view type gets no holder.
      return null;
    }

    /**
     * Saves the amount view's layout-defined colours and drawables when the holder is created, so
     * onBind can undo what the transfer animation changed.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {
      final ImageView playerAvatar;
      final PokerTextView playerName;
      final PokerTextView playerAmount;
      final ImageView immunityIcon;
      final ColorStateList defaultAmountColors;
      final Drawable[] defaultAmountDrawables;

      public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
        playerName = itemView.findViewById(R.id.robbed_player_name);
        playerAmount = itemView.findViewById(R.id.robbed_player_amount);
        playerAvatar = itemView.findViewById(R.id.robbed_player_avatar);
        immunityIcon = itemView.findViewById(R.id.robbed_immunity_icon);
        defaultAmountColors = playerAmount.getTextColors();
        defaultAmountDrawables = playerAmount.getCompoundDrawables();
      }
    }
  }

  /**
   * Intercepts every touch and then ignores it, so the user can neither scroll nor tap rows; only
   * the smooth scroller moves the list.
   */
  private static class RecyclerViewDisabler implements RecyclerView.OnItemTouchListener {

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, MotionEvent e) {
      return true;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
  }

  /**
   * Scroller with a fixed physical speed that drives the spin.
   */
  private static class CustomSmoothScroller extends LinearSmoothScroller {
    private static final float MILLISECONDS_PER_INCH = 250f;

    public CustomSmoothScroller(Context context) {
      super(context);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
      return super.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
      // Milliseconds per pixel: 250 ms per inch divided by pixels per inch. At 480 dpi that is
      // about 0.52 ms per pixel, so 1000 px take about 520 ms.
      return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
    }

    @Override
    protected int getVerticalSnapPreference() {
      // Stops with the target row aligned to the list's top edge.
      return SNAP_TO_START;
    }
  }
}
