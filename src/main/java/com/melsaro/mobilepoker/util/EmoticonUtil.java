package com.melsaro.mobilepoker.util;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.shop.EmotikenCurrencyType;

/**
 * Pictures for emotiken packages in the shop.
 */
public class EmoticonUtil {

    /**
     * Upper package sizes of the offer pictures shop_offer_1 to shop_offer_5; larger packages get
     * shop_offer_6.
     */
    private static final int[] AMOUNT_LIMITS = {100, 500, 1000, 5000, 10000};
    private static final int[] OFFER_DRAWABLES = {R.drawable.shop_offer_1, R.drawable.shop_offer_2, R.drawable.shop_offer_3,
            R.drawable.shop_offer_4, R.drawable.shop_offer_5, R.drawable.shop_offer_6};

    /**
     * The bigger the package, the fuller the picture; the pictures are the same for every
     * currency type.
     */
    public static int getDrawableForAmount(int amount, EmotikenCurrencyType emotikenCurrencyType) {
        int index = 0;
        while (index < AMOUNT_LIMITS.length && amount > AMOUNT_LIMITS[index]) {
            index++;
        }
        return OFFER_DRAWABLES[index];
    }
}
