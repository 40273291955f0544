/*
 * Draws one poker seat. It inflates the seat layout, binds its child views and redraws them from
 * server PlayerData and TableData. The main entry is parsePlayerData, which calls resetData and
 * then reapplies the avatar, cards, bet chips, bounty, spells, status, balance and HUD value. Turn
 * state goes through playerTurn into an UpdatePlayerTimeUIController, which calls back
 * onUpdateTimeTick to redraw the countdown text and the flashing frame. Three main-thread Handlers
 * time the chat bubble, the last-action label and the celebrity bounty pulse, and animator fields
 * are kept so the reset paths can cancel them. PlayerLocation, read from XML attributes before
 * inflation, picks the mirrored icon slots and the card layout.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerBountySpells;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerSpell;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerCallTimeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.ui.lobby.filters.GameSpeed;
import com.melsaro.mobilepoker.ui.table.controllers.CardsController;
import com.melsaro.mobilepoker.ui.table.controllers.NullUpdatePlayerTimeUIController;
import com.melsaro.mobilepoker.ui.table.controllers.PlayerViewController;
import com.melsaro.mobilepoker.ui.table.controllers.UpdatePlayerTimeUIController;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.NoteColor;
import com.melsaro.mobilepoker.ui.table.data.PlayerVpip;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.FormattingUtil;
import com.melsaro.mobilepoker.util.ImageUtil;
import com.melsaro.mobilepoker.util.PokerLog;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Implements UpdateTimeCallback so the time controller installed through
 * setUpdatePlayerTimeController can push countdown ticks into this view. All state lives in the
 * view's fields, and every Handler here posts to the main looper, so callbacks run on the UI
 * thread.
 */
public class PlayerView extends LinearLayout implements UpdatePlayerTimeUIController.UpdateTimeCallback {

    /**
     * Each ring pulse lasts 700 ms and repeats 6 times after the first run, so the pulse runs 700
     * × (6 + 1) = 4900 ms. Adding the 1500 ms chips animation gives 6400 ms for the combined
     * won-and-lost total.
     */
    public static final int PLAYER_WON_72_ANIMATION_DURATION = 700;
    public static final int PLAYER_WON_72_ANIMATION_REPEAT = 6;
    public static final int PLAYER_WON_72_ANIMATION_TOTAL_DURATION = PLAYER_WON_72_ANIMATION_DURATION * (PLAYER_WON_72_ANIMATION_REPEAT + 1);
    public static final int PLAYER_72_CHIPS_ANIMATION = 1500;
    public static final int PLAYER_WON_AND_LOST_72_ANIMATION_TOTAL_DURATION = PLAYER_72_CHIPS_ANIMATION + PLAYER_WON_72_ANIMATION_TOTAL_DURATION;
    /**
     * The inner ring fades back and forth every 800 ms, while the echo ring grows and fades over
     * 1400 ms before restarting, so the two rings drift out of step.
     */
    public static final int PLAYER_TURN_PULSE_RING_DURATION = 800;
    public static final int PLAYER_TURN_PULSE_RING_ECHO_DURATION = 1400;
    public static final int CHIPS_BOUGHT_ANIMATION_DURATION = 2500;
    public static final int LAST_PLAYER_ACTION_DURATION = 3000;

    private View clickArea;
    private ImageView dealerView;
    private ImageView straddleView;
    private ImageView rockView;
    private ImageView playerAvatar;
    private ImageView playerAvatarBackground;
    private ImageView playerBackground;
    private ImageView targetIconImageView;
    private ImageView playerBountySpell;
    private ImageView targetIconOverlay;
    private ImageView emoticonImageView;
    private ImageView noteImageView;
    private ImageView rotateSeatsIcon;
    private ImageView mutedPlayerIcon;
    private ImageView flagView;
    private ImageView playerAgeView;
    private ImageView playerTurnPulseRingImageView;
    private ImageView playerTurnPulseRingEchoImageView;

    // Pro player & HUD vpip views
    private ImageView proPlayerMark;
    private PokerTextView hudVPIPPercentage;
    private AppCompatImageView playerWon72RingImageView;
    private AppCompatImageView playerWon72RaysImageView;

    // Card replacement/count views
    private CardsReplacedLayout cardsReplacedLayout;

    private PlayerLocation playerLocation;
    private PlayerDisconnectionProtectionView disconnectionProtection;
    private ImageView disconnectionProtectionBadge;
    private PlayerTimerSweepView playerWaitingAnimationImageView;
    private PokerTextView playerTextTop;
    private PokerTextView playerTextBottom;
    private PokerTextView bountyValueTextView;
    private PokerTextView chat;
    private PokerTextView playerActionTextView;
    private PokerTextView chipsGainedTextView;
    private PokerTextView chips72TextView;
    private ChipsView chipsView;
    private CardsController cardsController;
    private PlayerCallTimeView playerCallTimeView;
    private PlayerRebuyView playerRebuyView;
    private PlayerEarnedSpellView playerEarnedSpellView;
    private PlayerIconClickListener clickListener;
    private View handStrengthLayout;
    private View playerActionLayout;
    private View playerBountyLayout;

    private RotateAnimation playerWon72RaysAnimation;
    private ObjectAnimator playerWon72RingPulseAnimation;
    private ObjectAnimator playerTurnPulseRingAnimation;
    private ObjectAnimator playerTurnPulseRingEchoAnimation;
    private AnimationSet player72ChipsAnimation;

    private int regularTextColor;
    private int highlightedTextColor;
    private int thinkingOverlayColor;
    private float capBalanceTextSize;
    private float balanceTextSize;

    /**
     * Set and cleared by the listener of the bought-chips move animation. While it is true,
     * playerBoughtChips adds the amount still on screen to the new gain, so two purchases in a row
     * show one combined figure.
     */
    private boolean chipsAnimationInProgress;
    /**
     * When true, setChatMessage drops incoming messages. forceHideChatBubble sets it and
     * allowChatBubbles clears it.
     */
    private boolean forceHideBubble = false;

    /**
     * -11 is both the starting value and the value resetData restores. isMe and
     * shouldShowActionForPlayer compare sender ids against playerId, so a reset seat matches only
     * a sender id equal to -11.
     */
    private int playerId = -11;
    private int position = -11;
    private int noteColorId;
    private String playerName;
    private String note = "";

    /**
     * Starts as a null-object controller, so stop, start and the time getters can be called before
     * a real controller is installed, without null checks.
     */
    private UpdatePlayerTimeUIController updatePlayerTimeUIController = new NullUpdatePlayerTimeUIController();

    private final Handler chatBubbleHandler = new Handler(Looper.getMainLooper());
    /**
     * Clears the text as well as hiding the bubble, so the next setChatMessage starts from an
     * empty view.
     */
    private final Runnable chatBubbleHideRunnable = new Runnable() {
        @Override
        public void run() {
            chat.setText("");
            chat.setVisibility(View.GONE);
        }
    };

    /**
     * A full celebrity pulse cycle is fade in 500 ms, wait 500 ms, fade out 500 ms, wait 500 ms,
     * which is 2000 ms in all. The handler holds the delayed restarts so resetBountyView can
     * cancel them.
     */
    private final int celebrityAnimationDuration = 500;
    private final Handler celebrityAnimationHandler = new Handler(Looper.getMainLooper());

    private final Handler playerActionHandler = new Handler(Looper.getMainLooper());
    /**
     * Hides the last-action label. setLastPlayerAction posts it after LAST_PLAYER_ACTION_DURATION,
     * and hideStraddle removes it.
     */
    private final Runnable playerActionRunnable = new Runnable() {
        @Override
        public void run() {
            if (playerActionLayout != null) {
                AndroidUtil.hideView(playerActionLayout);
            }
        }
    };

    /**
     * Without an AttributeSet obtainAttributes is skipped, so playerLocation stays null.
     * setupPlayerIcons then takes the left-hand slot branch, and setCardsController passes null as
     * the location.
     */
    public PlayerView(Context context) {
        super(context);
        initializeViews(context);
    }

    /**
     * obtainAttributes must run before initializeViews, because inflation leads to
     * setupPlayerIcons, which reads playerLocation to choose the mirrored icon slots.
     */
    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainAttributes(context, attrs);
        initializeViews(context);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        obtainAttributes(context, attrs);
        initializeViews(context);
    }

    public void setBountyClickListener(PlayerIconClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Inflates the seat layout into this LinearLayout. Clipping is turned off so children such as
     * the scaled turn rings and the pulsing 72 ring can draw beyond the seat bounds. Text colours
     * and the two balance text sizes are read once here and reused by setLastPlayerAction and
     * setPlayerBalance.
     */
    private void initializeViews(Context context) {
        this.setClipChildren(false);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(getPlayerViewLayout(), this);
        regularTextColor = getContext().getResources().getColor(R.color.text_color);
        highlightedTextColor = getContext().getResources().getColor(R.color.accent);
        thinkingOverlayColor = getContext().getResources().getColor(R.color.inactiveText);
        capBalanceTextSize = getContext().getResources().getDimension(R.dimen.text_size_extra_small_x2);
        balanceTextSize = getContext().getResources().getDimension(R.dimen.text_size_extra_small);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        playerTextTop = findViewById(R.id.player_text_top);
        playerTextBottom = findViewById(R.id.player_text_bottom);
        playerBackground = findViewById(R.id.player_background);
        setupPlayerIcons();
        playerWaitingAnimationImageView = findViewById(R.id.player_waiting_timer);
        playerAvatar = findViewById(R.id.player_avatar);
        clickArea = findViewById(R.id.player_click_area);
        rockView = findViewById(R.id.player_rock_icon);
        chat = findViewById(R.id.chat_text);
        cardsReplacedLayout = findViewById(R.id.player_cards_replaced_layout);
        chipsGainedTextView = findViewById(R.id.chipsGainedTextView);
        bountyValueTextView = findViewById(R.id.bountyValueTextView);
        targetIconImageView = findViewById(R.id.targetIconImageView);
        playerBountySpell = findViewById(R.id.player_visible_bounty_spell);
        targetIconOverlay = findViewById(R.id.targetIconOverlay);
        playerBountyLayout = findViewById(R.id.playerBountyLayout);
        emoticonImageView = findViewById(R.id.emoticonPlayerImageView);
        playerActionLayout = findViewById(R.id.player_action_layout);
        playerActionTextView = findViewById(R.id.player_action_text_view);
        playerRebuyView = findViewById(R.id.player_rebuy_view);
        playerCallTimeView = findViewById(R.id.player_call_time);
        playerAvatarBackground = findViewById(R.id.player_avatar_background);
        rotateSeatsIcon = findViewById(R.id.player_rotate_seats);
        disconnectionProtection = findViewById(R.id.player_disconnection_protection_view);
        disconnectionProtectionBadge = findViewById(R.id.player_disconnection_protection_badge);
        playerEarnedSpellView = findViewById(R.id.player_spell_view);
        playerWon72RingImageView = findViewById(R.id.player_72_ring);
        playerWon72RaysImageView = findViewById(R.id.player_72_rays);
        playerTurnPulseRingImageView = findViewById(R.id.player_turn_pulse_ring);
        playerTurnPulseRingEchoImageView = findViewById(R.id.player_turn_pulse_ring_echo);

        playerBountyLayout.setOnClickListener(view -> onBountyClicked());

        // Start with the default avatar image
        if (playerAvatar != null) {
            playerAvatar.setImageDrawable(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.avatar_default, getContext().getTheme()));
        }

        hideBountyView();
    }

    private void setupPlayerIcons() {
        Resources resources = getContext().getResources();
        Resources.Theme theme = getContext().getTheme();
        // Right and Middle seats swap left and right slots, so the dealer button, flag, note, HUD
        // value, pro mark, mute and age icons mirror the left-seat layout. The chosen views are
        // then given their fixed drawables.
        if (playerLocation == PlayerLocation.Right || playerLocation == PlayerLocation.Middle) {
            // for players on the right side or in the middle, icons are mirrored
            dealerView = findViewById(R.id.player_top_right_image);
            straddleView = findViewById(R.id.player_top_left_image);
            flagView = findViewById(R.id.player_middle_right_image);
            noteImageView = findViewById(R.id.player_bottom_right_image_2);
            hudVPIPPercentage = findViewById(R.id.player_bottom_right_text_view);
            proPlayerMark = findViewById(R.id.player_bottom_left_image_2);
            mutedPlayerIcon = findViewById(R.id.player_bottom_left_image);
            playerAgeView = findViewById(R.id.player_middle_left_image);
        } else {
            dealerView = findViewById(R.id.player_top_left_image);
            straddleView = findViewById(R.id.player_top_right_image);
            flagView = findViewById(R.id.player_middle_left_image);
            noteImageView = findViewById(R.id.player_bottom_left_image_2);
            hudVPIPPercentage = findViewById(R.id.player_bottom_left_text_view);
            proPlayerMark = findViewById(R.id.player_bottom_right_image_2);
            mutedPlayerIcon = findViewById(R.id.player_bottom_right_image);
            playerAgeView = findViewById(R.id.player_middle_right_image);
        }
        dealerView.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.dealer, theme));
        straddleView.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.straddle_player, theme));
        mutedPlayerIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.mute, theme));
        proPlayerMark.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.pro_icon, theme));
    }

    private void onBountyClicked() {
        if (clickListener != null) {
            clickListener.onBountyClicked();
        }
    }

    private void onPlayerSeatChangedClicked(int tableId, int playerId) {
        if (clickListener != null) {
            clickListener.onPlayerSeatChangeClicked(tableId, playerId);
        }
    }

    private void onPlayerHudVpipClicked(int tableId, int playerId) {
        if (clickListener != null) {
            clickListener.onPlayerHudVpipClicked(tableId, playerId);
        }
    }

    public void togglePlayerBountyVisibility() {
        AndroidUtil.toggleVisibility(bountyValueTextView);
    }

    /**
     * A missing playerLocation attribute defaults to 0, which PlayerLocation.from maps to Left.
     * The TypedArray is recycled once the single value has been read.
     */
    private void obtainAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PlayerView);
        playerLocation = PlayerLocation.from(attributes.getInt(R.styleable.PlayerView_playerLocation, 0));
        attributes.recycle();
    }

    public boolean isMe(int id) {
        return playerId == id;
    }

    /**
     * Only clears the name and balance text and shows the sit-out frame. Cards, icons, timers and
     * animations are left as they are, unlike resetData.
     */
    public void showEmptySeat() {
        resetPlayerAndBalance();
        setPlayerBackground(getPlayerSeatOutDrawable());
    }

    /**
     * Returns the seat to its take-a-seat state. It clears cards, ids, the bet chips, note, HUD
     * value, the running timer and sweep, the icons, the bounty, the spells, the 72 views and the
     * seat-change icon. parsePlayerData calls this first, so every rebuild starts from this state.
     */
    public void resetData() {
        resetCards();
        playerId = -11;
        position = -11;
        dealerView.setVisibility(View.INVISIBLE);
        if (chipsView != null) {
            // The old animation's listener is detached before clearAnimation, so it gets no
            // further callbacks from that animation while the chips are zeroed and hidden.
            if (chipsView.getAnimation() != null) {
                chipsView.getAnimation().setAnimationListener(null);
            }
            chipsView.clearAnimation();
            chipsView.setBalance("0", 0);
            chipsView.setVisibility(View.INVISIBLE);
        }
        setNote(null, false);
        resetHudVPIPPercentage();
        // The timer controller is stopped before the sweep, so no later tick redraws the countdown
        // on a seat that is being cleared.
        updatePlayerTimeUIController.stop();
        stopPlayerWaitingAnimation();
        setPlayerBackground(getPlayerTakeSeatDrawable());
        resetPlayerIcon();
        resetPlayerAndBalance();
        if (emoticonImageView != null) {
            emoticonImageView.setVisibility(GONE);
        }
        AndroidUtil.hideView(cardsReplacedLayout);
        AndroidUtil.hideView(proPlayerMark);
        hideBountyView();
        hideHandStrength();
        playerRebuyView.setText("0");
        AndroidUtil.hideView(playerRebuyView);
        playerCallTimeView.resetData();
        hideDisconnectionProtection();
        playerTextBottom.setVisibility(View.VISIBLE);
        playerEarnedSpellView.setVisibility(GONE);
        playerWon72RingImageView.setVisibility(GONE);
        playerWon72RaysImageView.setVisibility(GONE);
        if (chips72TextView != null) {
            chips72TextView.setVisibility(View.GONE);
        }
        playerBountySpell.setVisibility(View.GONE);
        resetRotateSeats();
    }

    private void resetPlayerAndBalance() {
        playerTextTop.setText("");
        playerTextBottom.setText("");
        playerName = "";
    }

    /**
     * Clearing the colour filter removes the thinking overlay that updatePlayerTime may have left
     * on the frame, so every state change starts unflashed.
     */
    private void setPlayerBackground(Drawable drawable) {
        playerBackground.setImageDrawable(drawable);
        playerBackground.setColorFilter(null);
    }

    /**
     * Fills the controller's card slots for this view straight away with the XML location.
     * parsePlayerData later repopulates them if the variant needs the Middle layout.
     */
    public void setCardsController(CardsController cardsController) {
        this.cardsController = cardsController;
        cardsController.populateCardsList(this, playerLocation);
    }

    /**
     * The previous controller is stopped before it is replaced, so it can't keep delivering ticks
     * to this view.
     */
    public void setUpdatePlayerTimeController(UpdatePlayerTimeUIController updatePlayerTimeUIController) {
        this.updatePlayerTimeUIController.stop();
        this.updatePlayerTimeUIController = updatePlayerTimeUIController;
    }

    /**
     * The click area is tagged with this PlayerView so one shared listener can tell which seat was
     * clicked.
     */
    public void setPlayerListener(OnClickListener listener) {
        clickArea.setTag(this);
        clickArea.setOnClickListener(listener);
    }

    public void setPlayerTouchListener(OnTouchListener listener) {
        clickArea.setOnTouchListener(listener);
    }

    public void setOnBubbleClickListener(OnClickListener listener) {
        chat.setOnClickListener(listener);
    }

    /**
     * Formats the stack with the table's currency, blind and big-blind display setting. In cap
     * games the text combines the player's cap money and stack through player_cap_balance, shown
     * on several lines in the smaller size. Other games use one line in the regular size.
     */
    public void setPlayerBalance(long moneyAmount, TableData tableData) {
        CurrencyData currencyData = tableData.getCurrencyData();
        long blind = tableData.getTableSummariesData().getBlind();
        String balance = currencyData.getUserFriendlyValueWitRespectToTournament(moneyAmount, blind, PokerUtil.isBBChipsEnabled(getContext(), tableData.isAnyTournament()));
        if (tableData.getVariant().isAnyCapGame()) {
            // If the seat's player is missing from tableData in a cap game, the method returns
            // before touching the text, so the previous balance stays on screen.
            PlayerData player = tableData.getPlayer(playerId);
            if (player == null) {
                return;
            }
            String capBalance = currencyData.getUserFriendlyValueWitRespectToTournament(player.getCapMoney(), blind, PokerUtil.isBBChipsEnabled(getContext(), tableData.isAnyTournament()));
            balance = getContext().getString(R.string.player_cap_balance, capBalance, balance);
            playerTextBottom.setSingleLine(false);
            playerTextBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX, capBalanceTextSize);
        } else {
            playerTextBottom.setSingleLine(true);
            playerTextBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX, balanceTextSize);
        }
        playerTextBottom.setVisibility(View.VISIBLE);
        playerTextBottom.setText(balance);
    }

    /**
     * Shows a rising "+amount" for the difference between the old and new displayed balances. For
     * example, if the old text parses to 100 and the new amount formats to 150, the label shows
     * +50. If the difference is zero or negative, only the balance is updated.
     */
    public void playerBoughtChips(long boughtChips, TableData tableData) {
        String currentBankBalance = playerTextBottom.getText().toString();
        double boughtChipValue;
        if (!TextUtils.isEmpty(currentBankBalance)) {
            try {
                boughtChipValue = FormattingUtil.getValueFromString(currentBankBalance);
            } catch (NumberFormatException e) {
                PokerLog.e("PlayerView", "exception: ", e);
                boughtChipValue = 0;
            }
        } else {
            boughtChipValue = 0;
        }
        // setPlayerBalance overwrites the bottom text, so the old balance has to be read before
        // this call.
        setPlayerBalance(boughtChips, tableData);
        double value = FormattingUtil.getValueFromString(tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(boughtChips, tableData.getTableSummariesData().getBlind(), PokerUtil.isBBChipsEnabled(getContext(), tableData.isAnyTournament())));
        // While an earlier gain is still animating, its on-screen value is added before
        // subtracting the old balance, so the new label carries both gains.
        if (chipsAnimationInProgress) {
            value += FormattingUtil.getValueFromString(chipsGainedTextView.getText().toString());
        }
        value -= boughtChipValue;

        if (value > 0) {
            String boughtChipString = FormattingUtil.getFormattedValue(value);
            chipsGainedTextView.setVisibility(VISIBLE);
            chipsGainedTextView.setAlpha(1);
            chipsGainedTextView.setText(getContext().getString(R.string.add_value, boughtChipString));
            AnimationSet animationSet = new AnimationSet(true);
            // Moves the label 150 px up from its own position while the paired alpha fades it out,
            // both over CHIPS_BOUGHT_ANIMATION_DURATION (2500 ms). On end the label goes GONE and
            // the in-progress flag is cleared.
            Animation moveAnimation = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0.0f, TranslateAnimation.ABSOLUTE, 0.0f, TranslateAnimation.ABSOLUTE, 0.0f, TranslateAnimation.ABSOLUTE, -150);
            moveAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    chipsAnimationInProgress = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    chipsGainedTextView.setVisibility(GONE);
                    chipsAnimationInProgress = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            Animation fadeOutAnimation = new AlphaAnimation(1, 0);
            animationSet.addAnimation(moveAnimation);
            animationSet.addAnimation(fadeOutAnimation);
            animationSet.setDuration(CHIPS_BOUGHT_ANIMATION_DURATION);
            chipsGainedTextView.startAnimation(animationSet);
        }
    }

    public ChipsView getChipsView() {
        return chipsView;
    }

    public void setChipsView(ChipsView chipsView) {
        this.chipsView = chipsView;
    }

    public ImageView getEmoticonImageView() {
        return emoticonImageView;
    }

    public void setHandStrengthLayout(View handStrengthLayout) {
        this.handStrengthLayout = handStrengthLayout;
    }

    public void setChips72TextView(PokerTextView chips72TextView) {
        this.chips72TextView = chips72TextView;
    }

    public void setDealerViewVisible() {
        dealerView.setVisibility(View.VISIBLE);
    }

    public int getPlayerId() {
        return playerId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private void showPlayerIcon() {
        playerAvatar.setVisibility(View.VISIBLE);
        flagView.setVisibility(View.VISIBLE);
        playerAvatarBackground.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the avatar, using the default drawable as the fallback, then the flag, the age badge
     * and the profitability frame.
     */
    private void setAvatar(String avatar, String serverHttp, int ageRating, int profitabilityRating, String country) {
        ImageUtil.setAvatarImage(avatar, serverHttp, playerAvatar, ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.avatar_default, getContext().getTheme()));
        ImageUtil.setFlagImage(country, serverHttp, flagView);
        // While the 72 ring is showing, showWin72Animation has set the frame to the default
        // background, so the profitability frame is not reapplied on top of the celebration.
        if(playerWon72RingImageView.getVisibility() != VISIBLE) {
            setProfitabilityImage(profitabilityRating);
        }
        setPlayerAge(ageRating);
    }

    /**
     * Shows the 72 win: the rays spin once per 4000 ms without end, and the ring scales to 1.1 and
     * back for 7 runs (4900 ms). Both animation objects are created once and reused on later
     * calls. The profitability frame is swapped for the default background during the effect.
     */
    public void showWin72Animation() {
        playerWon72RaysImageView.setVisibility(View.VISIBLE);
        playerWon72RingImageView.setVisibility(View.VISIBLE);
        removeProfitabilityImage();
        if (playerWon72RaysAnimation == null) {
            playerWon72RaysAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        }
        playerWon72RaysAnimation.setInterpolator(new LinearInterpolator());
        playerWon72RaysAnimation.setRepeatCount(Animation.INFINITE);
        playerWon72RaysAnimation.setDuration(4000L);
        playerWon72RaysImageView.startAnimation(playerWon72RaysAnimation);

        if (playerWon72RingPulseAnimation == null) {
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.1f);
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.1f);
            playerWon72RingPulseAnimation = ObjectAnimator.ofPropertyValuesHolder(playerWon72RingImageView, scaleX, scaleY);
        }
        playerWon72RingPulseAnimation.setDuration(PLAYER_WON_72_ANIMATION_DURATION);
        playerWon72RingPulseAnimation.setRepeatCount(PLAYER_WON_72_ANIMATION_REPEAT);
        playerWon72RingPulseAnimation.setRepeatMode(ValueAnimator.REVERSE);
        // When the ring pulse finishes it also cancels the endless ray rotation and hides both
        // views. That is the only place where the rays stop on their own.
        playerWon72RingPulseAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (playerWon72RaysAnimation != null) {
                    playerWon72RaysAnimation.cancel();
                }
                playerWon72RingImageView.setVisibility(GONE);
                playerWon72RaysImageView.setVisibility(GONE);
            }
        });
        playerWon72RingPulseAnimation.start();
    }

    /**
     * Floats the 72 chip amount in blue for a win or red for a loss. Timing is a fade in from 0 to
     * 300 ms, a move from 200 to 1700 ms and a fade out from 800 to 1100 ms. AnimationSet(false)
     * keeps each child's own interpolator. chips72TextView must already have been supplied through
     * setChips72TextView.
     */
    public void start72ChipsAnimation(boolean isWon, String chipsAmount) {
        Resources resources = getContext().getResources();
        AlphaAnimation alphaAnimationIn = new AlphaAnimation(0, 1);
        alphaAnimationIn.setInterpolator(new AccelerateInterpolator());
        alphaAnimationIn.setDuration(300);

        TranslateAnimation translateAnimation;
        // A win moves the text vertically from +50 to -50 px. A loss moves it sideways by 150 px,
        // to the right for Right seats and to the left for every other location.
        if (isWon) {
            translateAnimation = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0f, TranslateAnimation.ABSOLUTE, 0f, TranslateAnimation.ABSOLUTE, 50f, TranslateAnimation.ABSOLUTE, -50f);
        } else if (playerLocation == PlayerLocation.Right) {
            translateAnimation = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0f, TranslateAnimation.ABSOLUTE, 150f, TranslateAnimation.ABSOLUTE, 0f, TranslateAnimation.ABSOLUTE, 0);
        } else {
            translateAnimation = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0f, TranslateAnimation.ABSOLUTE, -150f, TranslateAnimation.ABSOLUTE, 0f, TranslateAnimation.ABSOLUTE, 0);
        }
        translateAnimation.setStartOffset(200);
        translateAnimation.setDuration(1500);

        AlphaAnimation alphaAnimationOut = new AlphaAnimation(1, 0);
        alphaAnimationOut.setInterpolator(new AccelerateInterpolator());
        alphaAnimationOut.setStartOffset(800);
        alphaAnimationOut.setDuration(300);

        // The set is rebuilt on every call from the child animations made in that call, so the
        // move matches this call's result.
        player72ChipsAnimation = new AnimationSet(false);
        player72ChipsAnimation.addAnimation(alphaAnimationIn);
        player72ChipsAnimation.addAnimation(translateAnimation);
        player72ChipsAnimation.addAnimation(alphaAnimationOut);
        player72ChipsAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                chips72TextView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                chips72TextView.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        chips72TextView.setText(chipsAmount);
        int color = resources.getColor(isWon ? R.color.blue : R.color.red);
        chips72TextView.setTextColor(color);
        chips72TextView.startAnimation(player72ChipsAnimation);
    }

    /**
     * Ratings with no matching frame (getProfitabilityImage returns 0) fall back to
     * vertical_avatar_default.
     */
    private void setProfitabilityImage(int profitabilityRating) {
        Resources resources = getContext().getResources();
        Resources.Theme theme = getContext().getTheme();
        int profitabilityImage = getProfitabilityImage(profitabilityRating);
        if (profitabilityImage == 0) {
            profitabilityImage = R.drawable.vertical_avatar_default;
        }
        playerAvatarBackground.setImageDrawable(ResourcesCompat.getDrawable(resources, profitabilityImage, theme));
    }

    /**
     * Only 1, 2, 4 and 8 map to frame drawables (avatar_frame_loosing, avatar_frame_neutral,
     * avatar_frame_profitable, avatar_frame_shark). Any other rating returns 0, which callers
     * treat as "no profitability frame".
     */
    private int getProfitabilityImage(int profitabilityRating) {
        switch (profitabilityRating) {
            case 1:
                return R.drawable.avatar_frame_loosing;
            case 2:
                return R.drawable.avatar_frame_neutral;
            case 4:
                return R.drawable.avatar_frame_profitable;
            case 8:
                return R.drawable.avatar_frame_shark;
            default:
                return 0;
        }
    }

    /**
     * Ratings 1, 2 and 4 show rank_1, rank_2 and rank_3. Any other value returns without touching
     * the view, so it keeps the visibility resetData gave it (INVISIBLE on the parsePlayerData
     * path).
     */
    private void setPlayerAge(int ageRating) {
        Resources resources = getContext().getResources();
        Resources.Theme theme = getContext().getTheme();
        switch (ageRating) {
            case 1:
                playerAgeView.setVisibility(View.VISIBLE);
                playerAgeView.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.rank_1, theme));
                return;
            case 2:
                playerAgeView.setVisibility(View.VISIBLE);
                playerAgeView.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.rank_2, theme));
                return;
            case 4:
                playerAgeView.setVisibility(View.VISIBLE);
                playerAgeView.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.rank_3, theme));
                return;
            default:
                return;
        }
    }

    /**
     * Hides the avatar, flag, mute, frame and age views and restores the default avatar image. It
     * also cancels the 72 and turn-pulse animators, so none of them keeps running into the next
     * player's seat.
     */
    private void resetPlayerIcon() {
        mutedPlayerIcon.setVisibility(View.INVISIBLE);
        playerAvatar.setVisibility(View.INVISIBLE);
        flagView.setVisibility(View.INVISIBLE);
        playerAvatar.setImageDrawable(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.avatar_default, getContext().getTheme()));
        playerAvatarBackground.setVisibility(View.INVISIBLE);
        removeProfitabilityImage();
        playerAvatarBackground.setColorFilter(null);
        playerAgeView.setVisibility(View.INVISIBLE);
        if (playerWon72RaysAnimation != null) {
            playerWon72RaysAnimation.cancel();
        }
        if (playerWon72RingPulseAnimation != null) {
            playerWon72RingPulseAnimation.cancel();
        }
        if (player72ChipsAnimation != null) {
            player72ChipsAnimation.cancel();
        }
        stopTurnPulseAnimation();
    }

    private void removeProfitabilityImage() {
        Resources resources = getContext().getResources();
        Resources.Theme theme = getContext().getTheme();
        playerAvatarBackground.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.vertical_avatar_default, theme));
    }

    /**
     * The note icon shows only for a non-empty note at a non-anonymous table. Its colour comes
     * from noteColorId as it is at call time, so setNoteColorId must run first for a new colour to
     * appear.
     */
    public void setNote(String note, boolean isAnonymous) {
        noteImageView.setVisibility((!TextUtils.isEmpty(note) && !isAnonymous) ? View.VISIBLE : View.INVISIBLE);
        NoteColor colorById = NoteColor.getNoteColorById(noteColorId);
        noteImageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), colorById.getDrawableId(getContext()), getContext().getTheme()));
        this.note = note;
    }

    private void resetHudVPIPPercentage() {
        hudVPIPPercentage.setVisibility(View.INVISIBLE);
        hudVPIPPercentage.setBackground(null);
        hudVPIPPercentage.setText(null);
        hudVPIPPercentage.setOnClickListener(null);
    }

    /**
     * The HUD badge's background comes from the VPIP status and its text is the percentage. A
     * click reports the player id held in the vpip object, together with the table id.
     */
    public void setHudVpip(int tableId, PlayerVpip vpip) {
        hudVPIPPercentage.setVisibility(View.VISIBLE);
        hudVPIPPercentage.setBackground(ResourcesCompat.getDrawable(getResources(), vpip.getVpipStatus().getResId(), getContext().getTheme()));
        hudVPIPPercentage.setText(String.valueOf(vpip.getVpipPercentage()));
        hudVPIPPercentage.setOnClickListener(v -> onPlayerHudVpipClicked(tableId, vpip.getPlayerId()));
    }

    public void setNoteColorId(int noteColorId) {
        this.noteColorId = noteColorId;
    }

    public String getNote() {
        return note;
    }

    public int getNoteColorId() {
        return noteColorId;
    }

    /**
     * Rebuilds the whole seat from the server snapshot. With null playerData the seat stays in the
     * state resetData left, and is not made visible here. Otherwise every part is reapplied. The
     * order matters: showBountyView runs before shouldShowBountySpell, which can then swap the
     * target for a spell icon, and setStatus runs last among the status parts, so the fold look
     * overrides the default frame.
     */
    public void parsePlayerData(TableData payload, PlayerData playerData, String serverHttp, String note, CardConfig cardConfig, PlayerViewController.SpellCallback callback) {
        resetData();
        if (playerData == null) {
            return;
        }
        // The player's call-time status is kept with the player, so the rebuilt seat shows it again.
        if (playerData.getPlayerCallTimeData() != null) {
            callTimeStatusChanged(playerData.getPlayerCallTimeData());
        }
        // Variants with fewer than five cards always use the Middle card layout. The card slots
        // are repopulated only when that layout differs from the one the controller currently
        // holds.
        PlayerLocation location = payload.getVariant().hasLessThanFiveCards() ? PlayerLocation.Middle : playerLocation;
        if(cardsController.currentPlayerLocation != location) {
            cardsController.populateCardsList(this, location);
        }
        CurrencyData currencyData = payload.getCurrencyData();
        // This local playerId shadows the field. The seat-change click listener below reads
        // this.playerId at click time instead.
        int playerId;
        int tableId = payload.getTableInformation().getId();
        boolean isMe = payload.isMe(playerData.getId());
        enlargePlayerIfNeeded(isMe);
        setVisibility(View.VISIBLE);
        this.playerId = playerId = playerData.getId();
        position = playerData.getRank();

        setNote(note, payload.getTableSummariesData().isAnonymous());

        showPlayerIcon();
        setAvatar(playerData.getAvatar(), serverHttp, playerData.getAgeRating(), playerData.getProfitabilityRating(), playerData.getCountry());

        if (playerData.isDealer()) {
            dealerView.setVisibility(View.VISIBLE);
        } else {
            dealerView.setVisibility(View.INVISIBLE);
        }

        parseCards(playerData, cardConfig, isMe);
        long playerBid = playerData.getMoneyBid();
        // Bet chips appear only for a positive bid. The chips view gets both the formatted string
        // and the plain currency number.
        if (playerBid > 0) {
            chipsView.setVisibility(View.VISIBLE);
            String playerBidString = currencyData.getUserFriendlyValueWitRespectToTournament(playerData.getMoneyBid(), payload.getTableSummariesData().getBlind(), PokerUtil.isBBChipsEnabled(getContext(), payload.isAnyTournament()));
            double finValue = currencyData.getUserFriendlyValueAsNumber(playerData.getMoneyBid());
            chipsView.setBalance(playerBidString, finValue);
        } else {
            chipsView.setVisibility(View.INVISIBLE);
        }

        // A positive bounty shows the target (celebrity style when flagged), and avatar taps then
        // open the bounty as well.
        if (playerData.getBounty() > 0) {
            showBountyView(playerData.isCelebrity());
            bountyValueTextView.setText(currencyData.getUserFriendlyValue(playerData.getBounty()));
            if (playerAvatar != null) {
                playerAvatar.setOnClickListener(view -> onBountyClicked());
            }
        } else {
            hideBountyView();
        }

        proPlayerMark.setVisibility(playerData.isProPlayer() ? View.VISIBLE : View.INVISIBLE);

        updateRockStatus(playerData);

        updateStraddleStatus(playerData);

        updateCardReplacedCount(playerData);

        updateMutedIcon(playerData);

        playerRebuyView.setText(String.valueOf(playerData.getNbRebuy()));

        updatePlayerBankTime(playerData, isMe);

        setPlayerBalance(playerData.getMoney(), payload);

        PlayerStatus status = PlayerStatus.getByValue(playerData.getStatus());
        // The rebuy badge counts only in tournaments with at least one rebuy, and setStatus hides
        // it for the local player.
        setStatus(status, playerData.isHasFold(), payload.isAnyTournament() && playerData.getNbRebuy() > 0, isMe, playerData.getDisconnectionProtectionTimeUntilInMillis(), playerData.getName(), playerData.getProfitabilityRating());
        shouldShowBountySpell(playerData.getPlayerSpells(), playerData);
        if (playerData.getPlayerSpells() != null && playerData.getPlayerSpells().getNoSpellZoneData() == null) {
            showEarnedSpellView(playerData.getPlayerSpells().getEarnedSpells());
        }
        // The listener checks for spells at click time, so a seat without spells can be tapped
        // without opening the popup.
        playerEarnedSpellView.setOnClickListener(v -> {
            if (playerData.getPlayerSpells() != null) {
                callback.openActivationSpellPopup(playerEarnedSpellView, playerData, isMe, tableId);
            }
        });
        handleSeatChangeVisibility(isMe, payload.getSpellSeatChangeExpirationTime());
        rotateSeatsIcon.setOnClickListener(v -> onPlayerSeatChangedClicked(tableId, this.playerId));

        PlayerVpip vpip = payload.getVpipForPlayer(playerId);
        if (vpip != null) {
            setHudVpip(tableId, vpip);
        } else {
            resetHudVPIPPercentage();
        }
    }

    /**
     * The local player's seat is drawn 20% larger. Every other seat is set back to scale 1, so a
     * reused view never keeps the enlargement.
     */
    private void enlargePlayerIfNeeded(boolean isMe) {
        if (isMe) {
            setScaleX(1.2f);
            setScaleY(1.2f);
        } else {
            setScaleX(1.0f);
            setScaleY(1.0f);
        }
    }

    /**
     * The local player never sees the seat-change icon. Other seats show it pulsing only while the
     * spell's expiration time is later than the current clock.
     */
    public void handleSeatChangeVisibility(boolean isMe, long spellExpirationTime) {
        if (isMe) {
            resetRotateSeats();
        } else if (spellExpirationTime > System.currentTimeMillis()) {
            Animation pulsingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_seats_pulsing_animation);
            rotateSeatsIcon.setVisibility(VISIBLE);
            rotateSeatsIcon.startAnimation(pulsingAnimation);
        } else {
            resetRotateSeats();
        }
    }

    private void resetRotateSeats() {
        rotateSeatsIcon.clearAnimation();
        rotateSeatsIcon.setVisibility(GONE);
    }

    /**
     * An active bounty spell, outside a no-spell zone, hides the target icons but keeps the bounty
     * layout, then shows the spell. A hidden spell gets the generic spell_indicator and a visible
     * one gets its variant icon. Otherwise the bounty view follows the bounty amount.
     */
    private void shouldShowBountySpell(PlayerBountySpells playerSpells, PlayerData playerData) {
        if (playerSpells != null && playerSpells.getBountySpell() != null && playerSpells.getBountySpell().hasSpell() && playerSpells.getNoSpellZoneData() == null) {
            resetBountyView();
            boolean isHidden = playerSpells.getBountySpell().isHiddenSpell();
            playerBountySpell.setBackgroundResource(isHidden ? R.drawable.spell_indicator : playerSpells.getBountySpell().getSpellVariant().getIcon());
            playerBountySpell.setVisibility(View.VISIBLE);
        } else {
            if (playerData.getBounty() > 0) {
                showBountyView(playerData.isCelebrity());
            } else {
                hideBountyView();
            }
        }
    }

    /**
     * Remaining bank time is start + balance - now. For example, a 30000 ms bank started 12000 ms
     * ago leaves 18000 ms, so the timer starts with 30000 full and 18000 left. If the bank has not
     * started or has run out, both bank fields on the shared PlayerData are zeroed.
     */
    private void updatePlayerBankTime(PlayerData playerData, boolean isMe) {
        long timeBankStartTime = playerData.getTimeBankStarted();
        long bankTimeLeft = timeBankStartTime + playerData.getTimeBankBalanceMillis() - System.currentTimeMillis();
        if (timeBankStartTime > 0 && bankTimeLeft > 0) {
            startPlayerBankTimeTimer(playerData.getTimeBankBalanceMillis(), bankTimeLeft, isMe);
        } else {
            playerData.setTimeBankStarted(0);
            playerData.setTimeBalanceMillis(0);
        }
    }

    public void updateMutedIcon(PlayerData playerData) {
        mutedPlayerIcon.setVisibility(playerData.isMuted() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Adds cards without clearing existing ones, and only for players who have not folded and have
     * card data.
     */
    public void parseCards(PlayerData playerData, CardConfig cardConfig, boolean shouldShow) {
        if (!playerData.isHasFold() && playerData.getCardDatas() != null) {
            addCards(playerData.getCardDatas(), playerData.getDrawR2TCardList(), cardConfig, shouldShow);
        }
    }

    /**
     * Always clears the cards first. New cards are added only when clearCards is true and card
     * data exists, so passing false leaves the seat empty.
     */
    public void parseCards(PlayerData playerData, CardConfig cardConfig, boolean clearCards, boolean shouldShow) {
        resetCards();
        if (clearCards && playerData.getCardDatas() != null) {
            addCards(playerData.getCardDatas(), playerData.getDrawR2TCardList(), cardConfig, shouldShow);
        }
    }

    /**
     * The replaced-cards badge shows only for a non-empty list. Null and empty lists both hide it.
     */
    public void updateCardReplacedCount(PlayerData playerData) {
        if ((playerData.getReplacedCards() != null) && !playerData.getReplacedCards().isEmpty()) {
            AndroidUtil.showView(cardsReplacedLayout);
            cardsReplacedLayout.setCardsReplaced(playerData.getReplacedCards());
        } else {
            AndroidUtil.hideView(cardsReplacedLayout);
        }
    }

    /**
     * Regular cards are added under the "card_player_type" key, then the draw R2T cards through
     * their own controller call.
     */
    private void addCards(List<CardData> cards, List<CardData> drawR2TCard, CardConfig cardConfig, boolean shouldShow) {
        cardsController.addCards(getContext(), cards, "card_player_type", cardConfig, shouldShow);
        cardsController.addDrawR2TCards(drawR2TCard, cardConfig, shouldShow);
    }

    private void resetCards() {
        cardsController.resetCards();
    }

    /**
     * Starts from the player's name in enabled text, then each status may replace the text and
     * pick its frame and avatar drawables. LEAVE_SEAT and SIT_OUT share the sit-out drawables,
     * DISCONNECTED keeps the name, CASHIER shows the seating text on default drawables. The
     * playerName field set here is what updatePlayerTime restores.
     */
    private void setStatus(PlayerStatus status, boolean hasFold, boolean hasRebuy, boolean isMe, long disconnectionProtectionTimeUntilInMillis, String playerName, int profitabilityRating) {
        playerRebuyView.setVisibility((hasRebuy && !isMe) ? VISIBLE : GONE);
        this.playerName = playerName;
        playerTextTop.setText(playerName);
        playerTextTop.setEnabled(true);
        switch (status) {
            case LEAVE_SEAT:
                playerTextTop.setText(getContext().getResources().getString(R.string.leaving));
                playerTextTop.setEnabled(false);
                setPlayerBackground(getPlayerSeatOutDrawable());
                setPlayerAvatarBackground(getAvatarSeatOutDrawable(), profitabilityRating);
                break;
            case DISCONNECTED:
                setPlayerBackground(getPlayerDisconnectedDrawable());
                setPlayerAvatarBackground(getAvatarDisconnectedDrawable(), profitabilityRating);
                break;
            case SIT_OUT:
                playerTextTop.setText(getContext().getResources().getString(R.string.sit_out));
                playerTextTop.setEnabled(false);
                setPlayerBackground(getPlayerSeatOutDrawable());
                setPlayerAvatarBackground(getAvatarSeatOutDrawable(), profitabilityRating);
                break;
            case CASHIER:
                playerTextTop.setText(getContext().getResources().getString(R.string.seating));
                playerTextTop.setEnabled(false);
                setPlayerBackground(getPlayerDefaultDrawable());
                setPlayerAvatarBackground(getAvatarDefaultDrawable(), profitabilityRating);
                break;
            default:
                setPlayerBackground(getPlayerDefaultDrawable());
                setPlayerAvatarBackground(getAvatarDefaultDrawable(), profitabilityRating);
                break;
        }
        handleDisconnectionProtection(disconnectionProtectionTimeUntilInMillis);
        // The fold look is applied after the status look, so a folded player always shows the fold
        // frame and fold avatar, whatever the status.
        if (hasFold) {
            updateFoldUI();
        }
    }

    /**
     * A known profitability frame takes priority over the status drawable, so a disconnected or
     * sitting-out player keeps that frame.
     */
    private void setPlayerAvatarBackground(Drawable drawable, int profitabilityRating) {
        int profitabilityImage = getProfitabilityImage(profitabilityRating);
        if (profitabilityImage == 0) {
            playerAvatarBackground.setImageDrawable(drawable);
        } else {
            playerAvatarBackground.setImageResource(profitabilityImage);
        }
    }

    /**
     * The protection end time must be positive and still in the future. Zero or a past time hides
     * the view.
     */
    private boolean shouldShowDisconnectionProtection(long disconnectionProtectionTimeUntilInMillis) {
        return disconnectionProtectionTimeUntilInMillis > 0 && disconnectionProtectionTimeUntilInMillis > System.currentTimeMillis();
    }

    private void updateFoldUI() {
        setPlayerBackground(getPlayerFoldDrawable());
        playerAvatarBackground.setImageDrawable(getAvatarFoldDrawable());
        playerTextTop.setEnabled(false);
        playerTextTop.setText(getContext().getString(R.string.fold));
    }

    /**
     * The protection view gets the end time to count toward. Otherwise both views are hidden and
     * their data reset.
     */
    public void handleDisconnectionProtection(long disconnectionProtectionTimeUntilInMillis) {
        if (shouldShowDisconnectionProtection(disconnectionProtectionTimeUntilInMillis)) {
            disconnectionProtection.setVisibility(VISIBLE);
            disconnectionProtectionBadge.setVisibility(VISIBLE);
            disconnectionProtection.show(disconnectionProtectionTimeUntilInMillis);
        } else {
            hideDisconnectionProtection();
        }
    }

    private void hideDisconnectionProtection() {
        disconnectionProtection.setVisibility(GONE);
        disconnectionProtectionBadge.setVisibility(GONE);
        disconnectionProtection.resetData();
    }

    /**
     * Any running countdown is stopped first, so two timers never run at once. On this player's
     * turn the frame resets, the pulse starts, and either the normal turn timer or, once a time
     * bank has started, the bank timer runs. Off turn, animations and the timer stop and setStatus
     * restores the seat look.
     */
    public void playerTurn(boolean isPlayerTurn, PlayerData playerData, boolean isHandReplay, boolean hasRebuy, boolean isMe, GameSpeed gameSpeed, int profitabilityRating) {
        PlayerStatus status = PlayerStatus.getByValue(playerData.getStatus());
        boolean playerHasFold = playerData.isHasFold();
        long playerTurnStartTime = playerData.getPlayerTurnStarted();
        stopUpdatePlayerTimer();
        if (isPlayerTurn) {
            setPlayerBackground(getPlayerDefaultDrawable());
            startTurnPulseAnimation();
            if (playerData.getTimeBankStarted() == 0) {
                startUpdatePlayerTimer(gameSpeed, playerTurnStartTime, isMe);
            } else {
                updatePlayerBankTime(playerData, isMe);
            }
        } else {
            // The time bank fields on the shared PlayerData are zeroed when the turn is not this
            // player's.
            playerData.setTimeBankStarted(0);
            playerData.setTimeBalanceMillis(0);
            stopPlayerWaitingAnimation();
            stopTurnPulseAnimation();
            setStatus(status, playerHasFold, hasRebuy, isMe, playerData.getDisconnectionProtectionTimeUntilInMillis(), playerData.getName(), profitabilityRating);
            updatePlayerTimeUIController.stop();
            stopPlayerWaitingAnimation();
        }

        // A hand replay stops both turn animations regardless of whether it is this player's turn.
        if (isHandReplay) {
            stopPlayerWaitingAnimation();
            stopTurnPulseAnimation();
        }
    }

    public void stopPlayerWaitingAnimation() {
        playerWaitingAnimationImageView.stop();
    }

    private void startTurnPulseAnimation() {
        if (playerTurnPulseRingAnimation == null) {
            playerTurnPulseRingAnimation = ObjectAnimator.ofFloat(playerTurnPulseRingImageView, ALPHA, 0.35f, 1f);
            playerTurnPulseRingAnimation.setDuration(PLAYER_TURN_PULSE_RING_DURATION);
            playerTurnPulseRingAnimation.setRepeatCount(Animation.INFINITE);
            playerTurnPulseRingAnimation.setRepeatMode(ValueAnimator.REVERSE);
        }

        if (playerTurnPulseRingEchoAnimation == null) {
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.5f);
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.5f);
            PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(ALPHA, 0.6f, 0.0f);
            playerTurnPulseRingEchoAnimation = ObjectAnimator.ofPropertyValuesHolder(playerTurnPulseRingEchoImageView, scaleX, scaleY, alpha);
            playerTurnPulseRingEchoAnimation.setDuration(PLAYER_TURN_PULSE_RING_ECHO_DURATION);
            playerTurnPulseRingEchoAnimation.setRepeatCount(Animation.INFINITE);
            playerTurnPulseRingEchoAnimation.setRepeatMode(ValueAnimator.RESTART);
        }

        // The ring views are reset before starting, so a restarted echo begins at scale 1 and
        // alpha 0.6 instead of where the last cancel left it.
        resetTurnPulseRingViews();
        playerTurnPulseRingImageView.setVisibility(VISIBLE);
        playerTurnPulseRingEchoImageView.setVisibility(VISIBLE);
        playerTurnPulseRingAnimation.start();
        playerTurnPulseRingEchoAnimation.start();
    }

    private void stopTurnPulseAnimation() {
        if (playerTurnPulseRingAnimation != null) {
            playerTurnPulseRingAnimation.cancel();
        }
        if (playerTurnPulseRingEchoAnimation != null) {
            playerTurnPulseRingEchoAnimation.cancel();
        }
        resetTurnPulseRingViews();
        playerTurnPulseRingImageView.setVisibility(GONE);
        playerTurnPulseRingEchoImageView.setVisibility(GONE);
    }

    private void resetTurnPulseRingViews() {
        playerTurnPulseRingImageView.setAlpha(1f);
        playerTurnPulseRingEchoImageView.setAlpha(0.6f);
        playerTurnPulseRingEchoImageView.setScaleX(1f);
        playerTurnPulseRingEchoImageView.setScaleY(1f);
    }

    /**
     * Clears last hand's dealer button, bet chips and waiting sweep, then reapplies status and
     * balance from the new hand's data.
     */
    public void handStart(PlayerData playerData, TableData tableData) {
        cardsController.onHandStart();

        dealerView.setVisibility(View.INVISIBLE);

        chipsView.setBalance("0", 0);
        chipsView.setVisibility(View.INVISIBLE);

        stopPlayerWaitingAnimation();

        PlayerStatus status = PlayerStatus.getByValue(playerData.getStatus());
        setStatus(status, playerData.isHasFold(), tableData.isAnyTournament() && playerData.getNbRebuy() > 0, tableData.isMe(playerData.getId()), playerData.getDisconnectionProtectionTimeUntilInMillis(), playerData.getName(), playerData.getProfitabilityRating());
        setPlayerBalance(playerData.getMoney(), tableData);
    }

    /**
     * The chips view always takes the new pot value. It is visible only for a positive pot, so
     * zero hides it.
     */
    public void setPot(long potValue, TableData tableData) {
        CurrencyData currencyData = tableData.getCurrencyData();
        String potString = currencyData.getUserFriendlyValueWitRespectToTournament(potValue, tableData.getTableSummariesData().getBlind(), PokerUtil.isBBChipsEnabled(getContext(), tableData.isAnyTournament()));
        double finValue = currencyData.getUserFriendlyValueAsNumber(potValue);
        chipsView.setBalance(potString, finValue);
        if (potValue > 0) {
            chipsView.setVisibility(View.VISIBLE);
        } else {
            chipsView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * With ignoreTimebank the top text goes back to the saved player name. Otherwise it shows the
     * whole seconds left and flashes the frame overlay on even seconds.
     */
    public void updatePlayerTime(boolean isSelf, long timeLeft, boolean ignoreTimebank) {
        if (ignoreTimebank) {
            playerTextTop.setText(playerName);
        } else {
            // Integer division drops the remainder: 6900 ms shows 6 and adds the overlay, and 7300
            // ms shows 7 and clears it, so the frame alternates once per second.
            int seconds = (int) (timeLeft / 1000);
            playerTextTop.setText(getContext().getString(R.string.time_left_seconds, seconds));
            if (seconds % 2 == 0) {
                playerBackground.setColorFilter(thinkingOverlayColor, PorterDuff.Mode.SRC_ATOP);
            } else {
                playerBackground.setColorFilter(null);
            }
        }
    }

    public void setChatMessage(String message) {
        if (forceHideBubble) {
            return;
        }
        chat.setText(message);
        chat.setVisibility(View.VISIBLE);
        // Any pending hide is dropped and a new one is scheduled 5000 ms later on the main thread.
        chatBubbleHandler.removeCallbacks(chatBubbleHideRunnable);
        chatBubbleHandler.postDelayed(chatBubbleHideRunnable, 5000);
    }

    public void allowChatBubbles() {
        forceHideBubble = false;
    }

    /**
     * Posting at the front of the queue hides the bubble before any other pending main-thread
     * work. The bubble stays suppressed until allowChatBubbles is called.
     */
    public void forceHideChatBubble() {
        forceHideBubble = true;
        chatBubbleHandler.removeCallbacks(chatBubbleHideRunnable);
        chatBubbleHandler.postAtFrontOfQueue(chatBubbleHideRunnable);
    }

    //-------------------------------- DRAWABLES ----------------------------------------------------//
    private Drawable getPlayerTakeSeatDrawable() {
        return ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.vertical_take_a_seat, getContext().getTheme());
    }

    private Drawable getPlayerSeatOutDrawable() {
        return ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.vertical_player_frame_sitout, getContext().getTheme());
    }

    private Drawable getAvatarSeatOutDrawable() {
        return ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.vertical_avatar_sitout, getContext().getTheme());
    }

    private Drawable getPlayerFoldDrawable() {
        return ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.vertical_player_frame_fold, getContext().getTheme());
    }

    private Drawable getAvatarFoldDrawable() {
        return ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.vertical_avatar_fold, getContext().getTheme());
    }

    private Drawable getPlayerDisconnectedDrawable() {
        return ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.vertical_player_frame_disconnected, getContext().getTheme());
    }

    private Drawable getAvatarDisconnectedDrawable() {
        return ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.vertical_avatar_disconnected, getContext().getTheme());
    }

    private Drawable getPlayerDefaultDrawable() {
        return ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.vertical_player_frame_default, getContext().getTheme());
    }

    private Drawable getAvatarDefaultDrawable() {
        return ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.vertical_avatar_default, getContext().getTheme());
    }

    private int getPlayerViewLayout() {
        return R.layout.player_layout;
    }

    /**
     * Folds the cards in the controller, switches to the fold look and shows a "fold" label unless
     * the sender is this seat's player.
     */
    public void onFold(int senderId) {
        cardsController.onPlayerFold();
        updateFoldUI();
        setLastPlayerAction(getContext().getString(R.string.fold), senderId);
    }

    public void setLastPlayerAction(String action, int senderId) {
        setLastPlayerAction(action, regularTextColor, senderId);
    }

    public void setStraddleAction(int senderId) {
        straddleView.setVisibility(View.VISIBLE);
        setLastPlayerAction(getContext().getString(R.string.straddle), highlightedTextColor, senderId);
    }

    /**
     * Earlier pending hides are removed, so the label stays for the full 3000 ms after the latest
     * action instead of vanishing early.
     */
    private void setLastPlayerAction(String action, int color, int senderId) {
        if (shouldShowActionForPlayer(senderId)) {
            playerActionHandler.removeCallbacksAndMessages(null);
            playerActionTextView.setText(action);
            playerActionTextView.setTextColor(color);
            AndroidUtil.showView(playerActionLayout);
            playerActionHandler.postDelayed(playerActionRunnable, LAST_PLAYER_ACTION_DURATION);
        }
    }

    /**
     * For example, with playerId 42, an action sent by 42 shows no label here, and any other
     * sender id shows one.
     */
    private boolean shouldShowActionForPlayer(int senderId) {
        return !isMe(senderId);
    }

    public void onCardHidden(List<CardData> cardDataList, List<CardData> drawR2TCardList, CardConfig cardConfig, boolean shouldShow) {
        addCards(cardDataList, drawR2TCardList, cardConfig, shouldShow);
    }

    /**
     * The rebuy badge is hidden once cards are revealed, so it does not sit beside the shown hand.
     */
    public void onRevealCard(RevealCardData revealCardData, CardConfig cardConfig, boolean shouldShow) {
        playerRebuyView.setVisibility(GONE);
        cardsController.revealCards(revealCardData.getCardDataList(), "card_player_type", cardConfig, shouldShow);
    }

    public void onCardDiscard() {
        cardsController.onDiscardCards();
    }

    public void updateRockStatus(PlayerData playerData) {
        rockView.setVisibility(playerData.isRock() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Also cancels the pending label hide and hides the label at once, so a straddle label doesn't
     * linger.
     */
    public void hideStraddle() {
        playerActionHandler.removeCallbacksAndMessages(null);
        AndroidUtil.hideView(playerActionLayout);
        straddleView.setVisibility(View.INVISIBLE);
    }

    /**
     * Only acts while the straddle icon is not already visible. It consumes the flag by clearing
     * postedStraddle on the shared PlayerData, so a later call with the same data won't show the
     * icon again.
     */
    public void updateStraddleStatus(PlayerData playerData) {
        if (straddleView.getVisibility() != View.VISIBLE) {
            straddleView.setVisibility(playerData.isPostedStraddle() ? View.VISIBLE : View.INVISIBLE);
            playerData.setPostedStraddle(false);
        }
    }

    public void displayHandStrength(String handStrength) {
        if (handStrengthLayout != null) {
            AndroidUtil.showView(handStrengthLayout);
            PokerTextView handStrengthTextView = handStrengthLayout.findViewById(R.id.informationTextView);
            handStrengthTextView.setText(handStrength);
        }
    }

    public void hideHandStrength() {
        if (handStrengthLayout != null) {
            AndroidUtil.hideView(handStrengthLayout);
        }
    }

    /**
     * Any running fade is cancelled first, so an earlier hide's end action cannot hide a newly
     * shown emoticon. Hiding waits 400 ms, fades over 250 ms, then goes GONE and resets alpha to 1
     * so the next show is opaque.
     */
    public void setEmoticonVisible(boolean visible) {
        if (visible) {
            emoticonImageView.animate().cancel();
            emoticonImageView.setAlpha(1f);
            emoticonImageView.setVisibility(View.VISIBLE);
        } else {
            emoticonImageView.animate().cancel();
            emoticonImageView.animate().alpha(0f).setStartDelay(400).setDuration(250).withEndAction(() -> {
                emoticonImageView.setVisibility(GONE);
                emoticonImageView.setAlpha(1f);
            }).start();
        }
    }

    public void callTimeStatusChanged(PlayerCallTimeData callTimeData) {
        playerCallTimeView.callTimeStatusChanged(callTimeData);
    }

    public void stopUpdatePlayerTimer() {
        updatePlayerTimeUIController.stop();
    }

    /**
     * Disconnection protection is hidden while the bank timer runs, then the sweep is redrawn from
     * the controller's time left and full time.
     */
    public void startPlayerBankTimeTimer(long timeBalance, long timeLeft, boolean isMe) {
        updatePlayerTimeUIController.start(timeBalance, timeLeft, isMe);
        hideDisconnectionProtection();
        updatePlayerAnimation(updatePlayerTimeUIController.getTimeLeft(), updatePlayerTimeUIController.getFullTime());
    }

    public void startUpdatePlayerTimer(GameSpeed gameSpeed, long startTime, boolean isMe) {
        updatePlayerTimeUIController.start(gameSpeed, startTime, isMe);
        updatePlayerAnimation(updatePlayerTimeUIController.getTimeLeft(), updatePlayerTimeUIController.getFullTime());
    }

    /**
     * The sweep always restarts. It is drawn only when more than 1000 ms remain, so a nearly
     * expired timer shows no sweep.
     */
    private void updatePlayerAnimation(long timeLeft, long fullTime) {
        stopPlayerWaitingAnimation();
        if (timeLeft > 1000) {
            playerWaitingAnimationImageView.start(fullTime, timeLeft, playerBackground.getDrawable());
        }
    }

    // Implementation of UpdateTimeCallback interface
    @Override
    public void onUpdateTimeTick(long millisLeft, boolean isTurn, boolean ignoreTimeBank) {
        // Each tick goes straight to updatePlayerTime. ignoreTimeBank true restores the name
        // instead of a countdown.
        updatePlayerTime(isTurn, millisLeft, ignoreTimeBank);
    }

    /**
     * Seat side read from the playerLocation XML attribute. It picks mirrored icon slots and card
     * layouts, and the 72 loss direction.
     */
    public enum PlayerLocation {
        Left(0),
        Right(1),
        Middle(2);

        private final Integer value;

        private static final Map<Integer, PlayerLocation> locations = new HashMap<>();

        PlayerLocation(int value) {
            this.value = value;
        }

        /**
         * Looks the value up in the map built by the static block. Any value other than 0, 1 or 2
         * returns null.
         */
        public static PlayerLocation from(int value) {
            return locations.get(value);
        }

        static {
            // Runs after the constants and the map field are initialised, filling the map from
            // each constant's int value.
            for (PlayerLocation location : Objects.requireNonNull(PlayerLocation.class.getEnumConstants())) {
                locations.put(location.value, location);
            }
        }
    }

    /**
     * Celebrity bounties use the celebrity text colour and target image and start the endless
     * overlay pulse. Normal bounties use the plain target and stop any pulse and pending restart.
     */
    private void showBountyView(boolean isCelebrity) {
        targetIconImageView.setVisibility(View.VISIBLE);
        if (isCelebrity) {
            bountyValueTextView.setTextColor(getResources().getColor(R.color.player_view_bounty_celebrity_text_color));
            targetIconImageView.setImageResource(R.drawable.target_celebrity);
            targetIconOverlay.setVisibility(View.VISIBLE);
            startPulseCelebrityAnimation();
        } else {
            bountyValueTextView.setTextColor(getResources().getColor(R.color.player_view_bounty_normal_text_color));
            targetIconImageView.setImageResource(R.drawable.target);
            targetIconOverlay.setVisibility(View.GONE);
            targetIconOverlay.clearAnimation();
            celebrityAnimationHandler.removeCallbacksAndMessages(null);
        }
        AndroidUtil.showView(playerBountyLayout);
    }

    /**
     * Hides only the target icons and stops the pulse. The bounty layout keeps its visibility,
     * which shouldShowBountySpell relies on to show a spell in the same area.
     */
    private void resetBountyView() {
        targetIconImageView.setVisibility(GONE);
        targetIconOverlay.setVisibility(GONE);
        targetIconOverlay.clearAnimation();
        celebrityAnimationHandler.removeCallbacksAndMessages(null);
    }

    private void hideBountyView() {
        resetBountyView();
        AndroidUtil.hideView(playerBountyLayout);
    }

    /**
     * Pending restarts are removed first, so a new pulse never runs alongside an old one. The fade
     * in ends by scheduling the reverse fade 500 ms later, and that one schedules this method
     * again, so the loop runs until resetBountyView or showBountyView clears the handler.
     */
    private void startPulseCelebrityAnimation() {
        celebrityAnimationHandler.removeCallbacksAndMessages(null);
        AlphaAnimation animScale = new AlphaAnimation(0.0f, 1.0f);
        animScale.setDuration(celebrityAnimationDuration);
        animScale.setFillAfter(true);
        animScale.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                celebrityAnimationHandler.postDelayed(() -> {
                    startReversePulseCelebrityAnimation();
                }, celebrityAnimationDuration);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        targetIconOverlay.startAnimation(animScale);
    }

    private void startReversePulseCelebrityAnimation() {
        AlphaAnimation animScale = new AlphaAnimation(1.0f, 0.0f);
        animScale.setDuration(celebrityAnimationDuration);
        animScale.setFillAfter(true);
        animScale.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                celebrityAnimationHandler.postDelayed(() -> {
                    startPulseCelebrityAnimation();
                }, celebrityAnimationDuration);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        targetIconOverlay.startAnimation(animScale);
    }

    /**
     * The spell view receives the earned list before it is made visible.
     */
    private void showEarnedSpellView(List<PlayerSpell> earnedSpells) {
        playerEarnedSpellView.show(earnedSpells);
        playerEarnedSpellView.setVisibility(View.VISIBLE);
    }

    /**
     * Callbacks for the bounty area, the seat-change icon and the HUD VPIP badge. Each forwarder
     * checks for a null listener, so clicks before setBountyClickListener are ignored.
     */
    public interface PlayerIconClickListener {
        void onBountyClicked();

        void onPlayerSeatChangeClicked(int tableId, int playerId);

        void onPlayerHudVpipClicked(int tableId, int playerId);
    }
}
