/*
 * Maps each battleship board block type to the drawable used to draw it. Ship sizes, water and
 * rock get their own images, and every other type falls back to the plain field image.
 */
package com.melsaro.mobilepoker.util;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BattleShipsBoardInfoData;

public class BattleShipsUtil {

  public static int getBoardTypeImageRes(BattleShipsBoardInfoData.BoardBlockType type) {
    switch (type) {
      case ONE_BLOCK_SHIP:
        return R.drawable.bs_boat_1;
      case TWO_BLOCKS_SHIP:
        return R.drawable.bs_boat_2;
      case THREE_BLOCKS_SHIP:
        return R.drawable.bs_boat_3;
      case WATER:
        return R.drawable.bs_hit;
      case ROCK:
        return R.drawable.bs_land;
      default:
        return R.drawable.bs_field;
    }
  }
}
