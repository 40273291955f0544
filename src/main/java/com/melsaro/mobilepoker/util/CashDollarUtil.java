/*
 * Picks cash dollar amounts out of a player's balance entries. The first entry matching the
 * account type and currency, plus the table id for on-table money, wins. Its value is returned as
 * an absolute amount, and no match gives 0.
 */
package com.melsaro.mobilepoker.util;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.AccountType;

public class CashDollarUtil {
  public static long getCashDollarBalance(Iterable<PlayerBalanceData> playerBalanceData, int currency) {
    for (PlayerBalanceData balanceData : playerBalanceData) {
      if (balanceData.getType() == AccountType.CASH_DOLLAR.getValue()
          && balanceData.getCurrency() == currency) {
        return Math.abs(balanceData.getValue());
      }
    }
    return 0L;
  }

  public static long getCashDollarOnTable(Iterable<PlayerBalanceData> playerBalanceData, int currency, int tableId) {
    for (PlayerBalanceData balanceData : playerBalanceData) {
      if (balanceData.getType() == AccountType.CASH_DOLLAR_ON_TABLE.getValue()
          && balanceData.getCurrency() == currency
          && balanceData.getTableId() == tableId) {
        return Math.abs(balanceData.getValue());
      }
    }
    return 0L;
  }

  public static long getCashDollarOnTables(Iterable<PlayerBalanceData> playerBalanceData, int currency) {
    // Reuses the per-table lookup with table id 0, so only an entry recorded under table id 0 is
    // found.
    return getCashDollarOnTable(playerBalanceData, currency, 0);
  }
}
