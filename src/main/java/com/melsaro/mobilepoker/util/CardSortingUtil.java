/*
 * Returns a sorted copy of a card list, ordered by rank ascending, rank descending or by suit,
 * leaving the input list unchanged.
 */
package com.melsaro.mobilepoker.util;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CardSortingUtil {

  public static List<CardData> sortCards(List<CardData> cardList, CardSortType sortType) {
    Comparator<? super CardData> comparator = getComparator(sortType);
    // Sorting a copy keeps the caller's list as it was.
    List<CardData> sortedList = new ArrayList<>(cardList);

    Collections.sort(sortedList, comparator);

    return sortedList;
  }

  private static Comparator<? super CardData> getComparator(CardSortType sortType) {
    return (o1, o2) -> {
      switch (sortType) {
        case LOW_TO_HIGH:
          return o1.getNumber() - o2.getNumber();
        case HIGH_TO_LOW:
          return o2.getNumber() - o1.getNumber();
        case BY_SUIT:
          return customSuitSort(o1, o2);
        default:
          // Any other sort type compares all cards as equal; Collections.sort is stable, so the
          // copy keeps the input order.
          return 0;
      }
    };
  }

  /**
   * Traced through the branches, suits 0 to 3 come out in the order 3, 1, 2, 0, with higher
   * numbers first within a suit. For example, a in suit 2 against b in suit 0 returns -1, so suit
   * 2 comes first.
   */
  private static int customSuitSort(CardData a, CardData b) {
    if (a.getSuit() == b.getSuit()) {
      return b.getNumber() - a.getNumber(); // Order by higher number instead of lower
    } else if (b.getSuit() == 2) {
      // Suit 2 goes after suit 0 and before every other suit
      if (a.getSuit() == 0) {
        return 1;
      } else {
        return -1;
      }
    } else if (a.getSuit() == 2) {
      if (b.getSuit() == 0) {
        return -1;
      } else {
        return 1;
      }
    } else {
      return b.getSuit() - a.getSuit();
    }
  }
}
