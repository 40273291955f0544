/*
 * Immutable snapshot of lobby counters and display flags. It is passed to
 * NavigationStatsUIController.updateData, and NavigationStatsRecyclerAdapter reads it field by
 * field when it rebuilds its rows.
 */
package com.melsaro.mobilepoker.ui.lobby.navigationstats;

public class NavigationStats {

   /**
    * Counts are longs shown as-is through String.valueOf, so no range is checked here; the enable
    * flags are stored beside them.
    */
   final long onlinePlayers;
   final long idlePlayers;
   final long numOfTables;
   final long onlineRing;
   final long onlineTournament;
   final boolean enableTables;
   final boolean enableRing;
   final boolean enableTour;
   final boolean enableIdle;
   final boolean enableOnline;

   public NavigationStats(long onlinePlayers, long idlePlayers, long numOfTables, long onlineRing, long onlineTournament, boolean enableTables,
                          boolean enableRing, boolean enableTour, boolean enableIdle, boolean enableOnline) {
      this.onlinePlayers = onlinePlayers;
      this.idlePlayers = idlePlayers;
      this.numOfTables = numOfTables;
      this.onlineRing = onlineRing;
      this.onlineTournament = onlineTournament;
      this.enableTables = enableTables;
      this.enableRing = enableRing;
      this.enableTour = enableTour;
      this.enableIdle = enableIdle;
      this.enableOnline = enableOnline;
   }
}
