package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;

/**
 * Shows how many cards were replaced in up to three draw rounds, with dividers between the visible
 * counts.
 */
public class CardsReplacedLayout extends LinearLayout
{

	/**
	 * Marks a round that was not played; any negative count is hidden.
	 */
	private static final int ROUND_NOT_PLAYED = -1;

	private PokerTextView cardReplacedTextView1;
	private PokerTextView cardReplacedTextView2;
	private PokerTextView cardReplacedTextView3;
	private View             dividerView1;
	private View             dividerView2;

	public CardsReplacedLayout(Context context)
	{
		super(context);
		initializeViews(context);
	}

	public CardsReplacedLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initializeViews(context);
	}

	public CardsReplacedLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initializeViews(context);
	}

	public CardsReplacedLayout(Context context, AttributeSet attrs, int defStyleAttr, int
			defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);

		initializeViews(context);
	}

	//------------------------------------------------------------------------//
	// LAYOUT METHODS
	//------------------------------------------------------------------------//

	/**
	 * Inflates the views in the layout.
	 * 
	 * @param context the current context for the view.
	 */
	private void initializeViews(Context context){
		LayoutInflater inflater = (LayoutInflater) context
		                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.cards_replaced_layout, this);
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		cardReplacedTextView1 = findViewById(R.id.cardReplacedTextView1);
		cardReplacedTextView2 = findViewById(R.id.cardReplacedTextView2);
		cardReplacedTextView3 = findViewById(R.id.cardReplacedTextView3);
		dividerView1 = findViewById(R.id.dividerView1);
		dividerView2 = findViewById(R.id.dividerView2);
	}

	/**
	 * Sets the number of cards that the player replaced in each round.
	 * 
	 * @param cardReplaced1 the number of cards replaced in round 1.
	 * @param cardReplaced2 the number of cards replaced in round 2.
	 * @param cardReplaced3 the number of cards replaced in round 3.
	 */
	public void setCardsReplaced(int cardReplaced1,
	                             int cardReplaced2,
	                             int cardReplaced3)
	{
		// Text is set even for negative counts, and the checks below decide whether they are
		// visible.
		cardReplacedTextView1.setText(String.valueOf(cardReplaced1));
		cardReplacedTextView2.setText(String.valueOf(cardReplaced2));
		cardReplacedTextView3.setText(String.valueOf(cardReplaced3));

		// Round 1 is always visible, even at -1. Round 2 is hidden only when round 3 is also
		// negative; if round 3 is shown, round 2 is shown too.
		if (cardReplaced3 < 0)
		{
			AndroidUtil.hideView(cardReplacedTextView3);
			AndroidUtil.hideView(dividerView2);

			if (cardReplaced2 < 0)
			{
				AndroidUtil.hideView(cardReplacedTextView2);
				AndroidUtil.hideView(dividerView1);
			}
			else
			{
				AndroidUtil.showView(cardReplacedTextView2);
				AndroidUtil.showView(dividerView1);
			}
		}
		else
		{
			AndroidUtil.showView(cardReplacedTextView3);
			AndroidUtil.showView(dividerView2);
			AndroidUtil.showView(cardReplacedTextView2);
			AndroidUtil.showView(dividerView1);
		}
	}

	/**
	 * Sets the number of cards that the player replaced in each round.
	 *
	 * @param cardReplacedList the number of cards replaced in each
	 *                         round.
	 */
	public void setCardsReplaced(List<Integer> cardReplacedList)
	{
		// Missing rounds become -1 and entries after the third are ignored, e.g. [2] gives (2, -1,
		// -1) and shows only round 1.
		int replacedR1 = !cardReplacedList.isEmpty() ?
				cardReplacedList.get(0) :
				ROUND_NOT_PLAYED;
		int replacedR2 = cardReplacedList.size() >= 2 ?
				cardReplacedList.get(1) :
				ROUND_NOT_PLAYED;
		int replacedR3 = cardReplacedList.size() >= 3 ?
				cardReplacedList.get(2) :
				ROUND_NOT_PLAYED;

		setCardsReplaced(replacedR1, replacedR2, replacedR3);
	}
}
