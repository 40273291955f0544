package com.melsaro.mobilepoker.ui.table.dialogs.spin_and_go;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class Multiplier extends RecyclerData {

	private static final int COUNT_OF_ITEMS = 60;

	private int value;

	public Multiplier(int itemId) {
		super(itemId);
		this.value = itemId;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "X" + getValue();
	}

	/**
	 * Picks the background by value: below 300 is small, 300 to 499 is medium, 500 and above is
	 * huge.
	 */
	public int getBackgroundResId() {
		if(value < 300) {
			return R.drawable.small_multiplier_background;
		}else if(value < 500) {
			return R.drawable.medium_multiplier_background;
		}else{
			return R.drawable.huge_multiplier_background;
		}
	}

	/**
	 * Builds the 60 entries, each a random pick from multipliers. The list must not be empty,
	 * because Random.nextInt(0) throws. A repeated index is moved one place on, wrapping with the
	 * modulo: with 5 values, index 4 becomes 0.
	 */
	public static List<Multiplier> getListOfMultipliers(ArrayList<Integer> multipliers) {
		List<Multiplier> multiplierList = new ArrayList<>();
		Random random = new Random(System.currentTimeMillis());
		int previousIndex = -1;
		for (int i = 0; i < COUNT_OF_ITEMS; i++) {
			int multiplierIndex = random.nextInt(multipliers.size());
			// avoid picking the same multiplier twice in a row
			if(multiplierIndex == previousIndex) {
				multiplierIndex += 1;
				multiplierIndex %= multipliers.size();
			}
			previousIndex = multiplierIndex;
			multiplierList.add(new Multiplier(multipliers.get(multiplierIndex)));
		}
		return multiplierList;
	}

	@Override
	public int hashCode() {
		return Objects.hash(value);
	}

	/**
	 * Equality and hash use only value, not the item id, so changing it with setValue while the
	 * object is in a hashed collection breaks lookups.
	 */
	@Override
	public boolean equals(Object obj) {
		return (obj instanceof Multiplier && ((Multiplier) obj).value == value);
	}
}
