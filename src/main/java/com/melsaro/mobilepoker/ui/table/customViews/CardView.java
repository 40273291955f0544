package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.customize.skin.CustomizeSkinSelectionItem;
import com.melsaro.mobilepoker.ui.recentTableBar.CardUIData;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.views.CardViewImageView;
import com.melsaro.mobilepoker.util.AndroidUtil;

/**
 * Card view that inflates card_view into itself and keeps the number, suit, hidden, highlighted
 * and discard state from the last set call, so toString and isHidden report what is currently on
 * screen.
 */
public class CardView extends LinearLayout
{
	public static final String CARD_TABLE_TYPE         = "card_table_type";
	public static final String CARD_PLAYER_TYPE        = "card_player_type";
	public static final String CARD_RECENT_BAR_TYPE    = "card_recent_bar_type";

	/**
	 * Length of each half of the flip in milliseconds, so one full card turn takes 600 ms.
	 */
	public static final int    CARD_ROTATION_DURATION = 300;

	private       CardViewImageView cardDrawable;
	private       ImageView         cardFadedOverlayView;
	//Layout elements
	private       ImageView         cardDiscardView;
	private       View              raiseCardView;
	private       View              lowerCardView;
	private       View              rabbitHuntingView;
	//Card data
	private       int               number;
	private       int               suit;
	private       boolean           isHidden;
	private       boolean           isHighlighted;
	private       boolean           isSelectedForDiscard = false;
	//Theme
	private       ThemeManager      themeManager;

	public CardView(Context context)
	{
		super(context);
		initializeViews(getContext());
	}

	public CardView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initializeViews(getContext());
	}

	public CardView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initializeViews(getContext());
	}

	public CardView(Context context, AttributeSet attrs, int defStyleAttr, int
			defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);

		initializeViews(getContext());
	}

	//------------------------------------------------------------------------//
	// LAYOUT METHODS
	//------------------------------------------------------------------------//

	/**
	 * Inflates the views in the layout.
	 *
	 * @param context the current context for the view.
	 */
	private void initializeViews(Context context)
	{
		// Only outside the layout editor are the context resources a ThemeManager, so the cast is
		// skipped there and themeManager stays null in previews.
		if (!isInEditMode())
			this.themeManager = (ThemeManager) this.getContext().getResources();

		LayoutInflater inflater = (LayoutInflater)
				context.getSystemService(Context
						.LAYOUT_INFLATER_SERVICE);
		// Children are attached to this view; the fields pointing at them are bound right after
		// inflating, and every public setter relies on them.
		inflater.inflate(R.layout.card_view, this);

		cardDrawable = findViewById(R.id.cardViewDrawable);
		cardFadedOverlayView = findViewById(R.id.cardFadedOverlayView);
		cardDiscardView = findViewById(R.id.cardDiscardView);
		raiseCardView = findViewById(R.id.raiseCardView);
		lowerCardView = findViewById(R.id.lowerCardView);
		rabbitHuntingView = findViewById(R.id.rabbitHuntingView);
	}

	//------------------------------------------------------------------------//
	// PUBLIC METHODS
	//------------------------------------------------------------------------//

	public boolean isSelectedForDiscard()
	{
		return isSelectedForDiscard;
	}

	/**
	 * Sets the recent card view's image.
	 *
	 * @param cardUIData the recent card view's data for the view.
	 */
	public void setRecentCard(CardUIData cardUIData)
	{
		// Resets the size to wrap content because the view is reused and may still hold a table or
		// player size from an earlier setCardDrawable call.
		cardDrawable.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
				.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

		// Builds the recent bar key, e.g. number 10 and suit 1 give "card_recent_bar_diamond_10".
		String       cardKey      = getCardName(CARD_RECENT_BAR_TYPE,
				cardUIData.getNumber(),
				cardUIData.getSuit());
		// Recent bar names are used as they are and do not go through the theme's card front
		// lookup.
		cardDrawable.setImage(cardKey);
		fadeCard(false);
		setVisibility(VISIBLE);

		// Recent bar cards are always face up without the fade, so the stored flags are cleared to
		// match.
		this.isHidden            = false;
		this.isHighlighted       = false;
		this.number              = cardUIData.getNumber();
		this.suit                = cardUIData.getSuit();
		this.isSelectedForDiscard = cardUIData.isSelectedForDiscard();
		this.rabbitHuntingView.setVisibility(cardUIData.isRabbitHunting() ?
				VISIBLE : GONE);
	}

	/**
	 * Sets the card view's image.
	 *
	 * @param type     the type of the card.
	 * @param cardData the data corresponding to the card view.
	 */
	public void setCardDrawable(String type, CardData cardData)
	{
		setCardDrawable(type, cardData, null, false, false);
	}

	/**
	 * Sets the card view's image.
	 *
	 * @param type             the type of the card.
	 * @param cardData         the data corresponding to the card view.
	 * @param cardConfig       the card config options.
	 * @param shouldShowAnimation whether the card turning should be animated or not.
	 */
	public void setCardDrawable(String type,
	                            CardData cardData,
	                            CardConfig cardConfig,
	                            boolean shouldShowAnimation)
	{
		setCardDrawable(type, cardData, cardConfig, shouldShowAnimation, false);
	}

	/**
	 * Sets the card view's image.
	 *
	 * @param type       the type of the card.
	 * @param cardData   the data corresponding to the card view.
	 * @param cardConfig the card config options.
	 * @param shouldShowAnimation whether the card turning should be animated or not.
	 * @param shouldUseThemeSize whether the card should use current theme size
	 */
	public void setCardDrawable(String type,
	                            CardData cardData,
	                            CardConfig cardConfig,
	                            boolean shouldShowAnimation,
	                            boolean shouldUseThemeSize)
	{
		// The values are read into locals, and the fields are only overwritten at the end, after
		// the image is set.
		int     number    = cardData.getNumber();
		int     suit      = cardData.getSuit();
		boolean isHidden  = cardData.isHidden();
		// The server's faded flag is kept as isHighlighted; when true, the faded overlay is shown.
		boolean isHighlighted = cardData.isFaded();

		//Resets the card drawable to wrap its content.
		cardDrawable.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
				.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

		// Table cards without a config use the theme table size; when a config is given, the block
		// below decides the size.
		if (CARD_TABLE_TYPE.equals(type) && cardConfig == null)
		{
			//Checks the theme table card size and sets that to the card.
			int          width  = getCardWidth(this.getContext(),
					this.themeManager.getTableCardSize(CustomizeSkinSelectionItem.DEFAULT_TABLE_CARD_SIZE));
			int          height = getCardHeight(this.getContext(),
					this.themeManager.getTableCardSize(CustomizeSkinSelectionItem.DEFAULT_TABLE_CARD_SIZE));
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
			cardDrawable.setLayoutParams(params);
		}

		// With a config, face-up player cards get the player size and bottom margin, and table
		// cards get the R2T dimens when smaller cards are on; any other case keeps the
		// wrap-content params set above.
		if (cardConfig != null)
		{
			//Preparing the base card drawable layout params
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cardDrawable.getLayoutParams();

			//Checking the type of the card and whether it is hidden.
			if (CARD_PLAYER_TYPE.equals(type) && !cardData.isHidden())
			{
				//Choose what size the player cards should be.
				int cardWidth;
				int cardHeight;
				int cardBottomMargin;

				if (shouldUseThemeSize)
				{
					// The large-cards option overrides whatever player size the theme holds.
					String cardSize = cardConfig.useLargeCards() ? CustomizeSkinSelectionItem.PLAYER_CARD_SIZE_VERY_LARGE : themeManager.getPlayerCardSize(CustomizeSkinSelectionItem.DEFAULT_PLAYER_CARD_SIZE);
					cardWidth = getCardWidth(this.getContext(),
							cardSize);
					cardHeight = getCardHeight(this.getContext(),
							cardSize);
					cardBottomMargin = getPlayerCardBottomMargin(this.getContext(),
							cardSize);
				}
				else
				{
					cardWidth = getCardWidth(this.getContext(),
							CustomizeSkinSelectionItem.DEFAULT_PLAYER_CARD_SIZE);
					cardHeight = getCardHeight(this.getContext(),
							CustomizeSkinSelectionItem.DEFAULT_PLAYER_CARD_SIZE);
					cardBottomMargin = getPlayerCardBottomMargin(this.getContext(),
							CustomizeSkinSelectionItem.DEFAULT_PLAYER_CARD_SIZE);
				}

				// Fresh params replace the old ones, so only the bottom margin is set and any
				// earlier margins or rules are dropped.
				params = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
				params.setMargins(0, 0, 0, cardBottomMargin);
			}
			else if (cardConfig.isR2tSmallerCards() && CARD_TABLE_TYPE.equals(type))
			{
				int width  = (int) getContext().getResources().getDimension(R.dimen.r2t_card_width);
				int height = (int) getContext().getResources().getDimension(R.dimen.r2t_card_height);
				params = new RelativeLayout.LayoutParams(width, height);
			}

			cardDrawable.setLayoutParams(params);
			cardDrawable.invalidate();
		}

		//Preparing the front and back of the card.
		String cardBackDrawable  = this.themeManager.getCardBack();
		String cardFrontDrawable;

		if (isHidden)
			cardFrontDrawable = cardBackDrawable;
		else
		{
			cardFrontDrawable = getCardName(type, number, suit);
			// Only table and player names are resolved through the theme; every other type uses
			// the raw name.
			if (CARD_TABLE_TYPE.equals(type) || CARD_PLAYER_TYPE.equals(type))
				cardFrontDrawable = this.themeManager.getCardFront(cardFrontDrawable);
		}

		//If the card should animate or not.
		if (shouldShowAnimation && !cardData.isAlreadyAnimated())
			animateCardTurning(cardBackDrawable, cardFrontDrawable, cardData);
		else
		{
			cardDrawable.setImage(cardFrontDrawable);
		}

		// For hidden cards the overlay keeps its previous visibility.
		if (!isHidden)
			fadeCard(isHighlighted);

		setVisibility(VISIBLE);
		this.isHidden = isHidden;
		this.isHighlighted = isHighlighted;
		this.number = number;
		this.suit = suit;
		this.isSelectedForDiscard = cardData.isSelectedForDiscard();
		// Unlike the checks above, this call requires type to be non-null.
		if (type.equals(CARD_PLAYER_TYPE))
		{
			updateSelectedState();
			// Public cards show the raise marker and all others show the lower marker; exactly one
			// of the two is visible.
			this.raiseCardView.setVisibility(cardData.isPublic() ? VISIBLE :
					GONE);
			this.lowerCardView.setVisibility(cardData.isPublic() ? GONE :
					VISIBLE);
		}
		this.rabbitHuntingView.setVisibility(cardData.isRabbitHunting() ?
				VISIBLE : GONE);
	}

	public boolean isHidden()
	{
		return isHidden;
	}

	/**
	 * Shows a 3D card turning animation when a card has been received or dealt.
	 *
	 * @param cardBackDrawable  the drawable of the back of the card.
	 * @param cardFrontDrawable the drawable of the front of the card.
	 * @param cardData          the data corresponding to the card.
	 */
	private void animateCardTurning(String cardBackDrawable,
	                                String cardFrontDrawable,
	                                CardData cardData)
	{
		// The back shows while the card turns to 90 degrees, edge-on, where swapping the image
		// cannot be seen. It then jumps to -90 and turns back to 0 showing the front.
		cardDrawable.setImage(cardBackDrawable);
		// The flag is set before the animation runs, so a flip cancelled by resetData still counts
		// as done.
		cardData.setAlreadyAnimated(true);

		// Draws through a hardware layer only while the rotation runs.
		animate()
				.withLayer()
				.rotationY(90F)
				.setDuration(CARD_ROTATION_DURATION)
				.withEndAction(() -> {
					cardDrawable.setImage(cardFrontDrawable);
					setRotationY(-90F);

					animate()
							.withLayer()
							.rotationY(0F)
							.setDuration(CARD_ROTATION_DURATION)
							.start();
				})
				.start();
	}

	/**
	 * Shows or hides the faded overlay of the card.
	 *
	 * @param shouldFade if the card should be faded or not.
	 */
	private void fadeCard(boolean shouldFade)
	{
		if (shouldFade)
			cardFadedOverlayView.setVisibility(VISIBLE);
		else
			cardFadedOverlayView.setVisibility(GONE);
	}

	/**
	 * Inverts the selected for discard state for the card and
	 * shows the card discard view.
	 */
	public void selectDeselectCard()
	{
		// Toggles the state and refreshes the overlay to match it.
		isSelectedForDiscard = !isSelectedForDiscard;
		updateSelectedState();
	}

	private void updateSelectedState()
	{
		// Sets the overlay image on every update, so the image does not depend on what the layout
		// declared.
		this.cardDiscardView.setImageResource(R.drawable.select_overlay);
		if (this.isSelectedForDiscard)
		{
			AndroidUtil.showView(this.cardDiscardView);
		}
		else
		{
			AndroidUtil.hideView(this.cardDiscardView);
		}
	}

	/**
	 * Resets the data for the card view.
	 */
	public void resetData()
	{
		setPadding(0, 0, 0, 0);

		cardDrawable.setImage(R.drawable.card_back);
		cardFadedOverlayView.setVisibility(GONE);

		// -1 marks that no card is assigned.
		suit               = -1;
		number             = -1;
		isHighlighted      = false;
		isHidden           = false;
		isSelectedForDiscard = false;

		AndroidUtil.hideView(cardDiscardView);

		//Clears the animation and cancel the card turning animation
		clearAnimation();
		resetCardRotationAnimation();
	}

	/**
	 * Resets the card rotation animation.
	 */
	private void resetCardRotationAnimation()
	{
		this.animate().cancel();
		// Rotation is reset after the cancel because the flip may have left the view mid-turn or
		// at -90.
		this.setRotationY(0F);
	}

	//------------------------------------------------------------------------//
	// UTIL METHODS
	//------------------------------------------------------------------------//

	public static int getHistoryCardDrawableId(int cardNumber, int cardSuit)
	{
		// Numbers run from 2 to 14, where 11 to 14 are J, Q, K and A, and suits run 0 hearts, 1
		// diamonds, 2 clubs and 3 spades; e.g. (14, 3) gives history_card_spades_a. Any other
		// value throws, with the same message for a bad suit as for a bad number.
		switch (cardNumber)
		{
			case 2:
				switch (cardSuit)
				{
					case 0:
						return R.drawable.history_card_hearts_2;

					case 1:
						return R.drawable.history_card_diamonds_2;

					case 2:
						return R.drawable
								.history_card_clubs_2;

					case 3:
						return R.drawable
								.history_card_spades_2;

					default:
						throw new IllegalStateException("wrong card number");
				}

			case 3:
				switch (cardSuit)
				{
					case 0:
						return R.drawable.history_card_hearts_3;

					case 1:
						return R.drawable.history_card_diamonds_3;

					case 2:
						return R.drawable
								.history_card_clubs_3;

					case 3:
						return R.drawable
								.history_card_spades_3;

					default:
						throw new IllegalStateException("wrong card number");
				}

			case 4:
				switch (cardSuit)
				{
					case 0:
						return R.drawable.history_card_hearts_4;

					case 1:
						return R.drawable.history_card_diamonds_4;

					case 2:
						return R.drawable
								.history_card_clubs_4;

					case 3:
						return R.drawable
								.history_card_spades_4;

					default:
						throw new IllegalStateException("wrong card number");
				}

			case 5:
				switch (cardSuit)
				{
					case 0:
						return R.drawable.history_card_hearts_5;

					case 1:
						return R.drawable.history_card_diamonds_5;

					case 2:
						return R.drawable
								.history_card_clubs_5;

					case 3:
						return R.drawable
								.history_card_spades_5;

					default:
						throw new IllegalStateException("wrong card number");
				}

			case 6:
				switch (cardSuit)
				{
					case 0:
						return R.drawable.history_card_hearts_6;

					case 1:
						return R.drawable.history_card_diamonds_6;

					case 2:
						return R.drawable
								.history_card_clubs_6;

					case 3:
						return R.drawable
								.history_card_spades_6;

					default:
						throw new IllegalStateException("wrong card number");
				}

			case 7:
				switch (cardSuit)
				{
					case 0:
						return R.drawable.history_card_hearts_7;

					case 1:
						return R.drawable.history_card_diamonds_7;

					case 2:
						return R.drawable
								.history_card_clubs_7;

					case 3:
						return R.drawable
								.history_card_spades_7;

					default:
						throw new IllegalStateException("wrong card number");
				}

			case 8:
				switch (cardSuit)
				{
					case 0:
						return R.drawable.history_card_hearts_8;

					case 1:
						return R.drawable.history_card_diamonds_8;

					case 2:
						return R.drawable
								.history_card_clubs_8;

					case 3:
						return R.drawable
								.history_card_spades_8;

					default:
						throw new IllegalStateException("wrong card number");
				}

			case 9:
				switch (cardSuit)
				{
					case 0:
						return R.drawable.history_card_hearts_9;

					case 1:
						return R.drawable.history_card_diamonds_9;

					case 2:
						return R.drawable
								.history_card_clubs_9;

					case 3:
						return R.drawable
								.history_card_spades_9;

					default:
						throw new IllegalStateException("wrong card number");
				}

			case 10:
				switch (cardSuit)
				{
					case 0:
						return R.drawable.history_card_hearts_t;

					case 1:
						return R.drawable.history_card_diamonds_t;

					case 2:
						return R.drawable
								.history_card_clubs_t;

					case 3:
						return R.drawable
								.history_card_spades_t;

					default:
						throw new IllegalStateException("wrong card number");
				}

			case 11:
				switch (cardSuit)
				{
					case 0:
						return R.drawable.history_card_hearts_j;

					case 1:
						return R.drawable.history_card_diamonds_j;

					case 2:
						return R.drawable
								.history_card_clubs_j;

					case 3:
						return R.drawable
								.history_card_spades_j;

					default:
						throw new IllegalStateException("wrong card number");
				}

			case 12:
				switch (cardSuit)
				{
					case 0:
						return R.drawable.history_card_hearts_q;

					case 1:
						return R.drawable.history_card_diamonds_q;

					case 2:
						return R.drawable
								.history_card_clubs_q;

					case 3:
						return R.drawable
								.history_card_spades_q;

					default:
						throw new IllegalStateException("wrong card number");
				}

			case 13:
				switch (cardSuit)
				{
					case 0:
						return R.drawable.history_card_hearts_k;

					case 1:
						return R.drawable.history_card_diamonds_k;

					case 2:
						return R.drawable
								.history_card_clubs_k;

					case 3:
						return R.drawable
								.history_card_spades_k;

					default:
						throw new IllegalStateException("wrong card number");
				}

			case 14:
				switch (cardSuit)
				{
					case 0:
						return R.drawable.history_card_hearts_a;

					case 1:
						return R.drawable.history_card_diamonds_a;

					case 2:
						return R.drawable
								.history_card_clubs_a;

					case 3:
						return R.drawable
								.history_card_spades_a;

					default:
						throw new IllegalStateException("wrong card number");
				}

			default:
				throw new IllegalStateException("wrong card number");
		}
	}

	/**
	 * Gets the string name of the card.
	 *
	 * @param cardType   the type of the card.
	 * @param cardNumber the number of the card.
	 * @param cardSuit   the suit of the card.
	 */
	private static String getCardName(String cardType, int cardNumber, int cardSuit)
	{
		// An unknown suit does not throw; it leaves an empty suit part, e.g. table type, suit 7,
		// number 5 gives "table__5".
		String suit = "";
		switch (cardSuit)
		{
			case 0:
				suit = "heart";
				break;

			case 1:
				suit = "diamond";
				break;

			case 2:
				suit = "club";
				break;

			case 3:
				suit = "spade";
				break;
		}

		//Checks the type of the card (recentBar card, table card or player card).
		String value = "";

		// Table is matched exactly and player ignoring case; any other type, null included, gets
		// the recent bar prefix.
		if (CARD_TABLE_TYPE.equals(cardType))
			value = "table_";
		else if (CARD_PLAYER_TYPE.equalsIgnoreCase(cardType))
			value = "player_";
		else
			value = "card_recent_bar_";

		switch (cardNumber)
		{
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 2:
				value += suit + "_" + cardNumber;
				break;

			case 10:
				// A ten is "t" only when the player type matches exactly, so player ten of clubs
				// is "player_club_t" and table ten of clubs is "table_club_10".
				String tenName = CARD_PLAYER_TYPE.equals(cardType) ? "t" : "10";
				value += suit + "_" + tenName;
				break;

			case 11:
				value += suit + "_" + "j";
				break;

			case 12:
				value += suit + "_" + "q";
				break;

			case 13:
				value += suit + "_" + "k";
				break;

			case 14:
				value += suit + "_" + "a";
				break;

			default:
				throw new IllegalStateException
						("wrong card number " + cardNumber);
		}

		return value;
	}

	/**
	 * Gets the card width for the current theme.
	 *
	 * @param context  the current context for the view.
	 * @param cardKey  the themeCardKey (sizes)
	 * @return the card width.
	 */
	public static int getCardWidth(Context context, String cardKey)
	{
		// Looks up the dimen named key + "_width", e.g. "<key>_width", and truncates its pixel
		// value to int. The context resources must be a ThemeManager.
		return (int) context.getResources().getDimension(
				((ThemeManager) context.getResources())
						.getDimenIdByName(cardKey + "_width"));
	}

	/**
	 * Gets the card height for the current theme.
	 *
	 * @param context  the current context for the view.
	 * @param cardKey  the themeCardKey (sizes)
	 * @return the card height.
	 */
	public static int getCardHeight(Context context, String cardKey)
	{
		// Same lookup as the width, using the "_height" suffix.
		return (int) context.getResources().getDimension(
				((ThemeManager) context.getResources())
						.getDimenIdByName(cardKey + "_height"));
	}

	/**
	 * Gets the player card bottom margin the player cards of current theme.
	 *
	 * @param context  the current context for the view.
	 * @param cardKey  the themeCardKey (sizes)
	 * @return the card margin bottom.
	 */
	public static int getPlayerCardBottomMargin(Context context, String cardKey)
	{
		// Same lookup as the width, using the "_margin_bottom" suffix.
		return (int) context.getResources().getDimension(
				((ThemeManager) context.getResources())
						.getDimenIdByName(cardKey + "_margin_bottom"));
	}

	@Override
	public String toString()
	{
		// The label reads CardData, but the values come from this view's last set call.
		return "CardData{" + "number=" + this.number + ", suit=" + this.suit + ", isHidden=" + this
				.isHidden + ", " + "isHighlighted=" + this.isHighlighted + '}';
	}
}
