package com.melsaro.mobilepoker.ui.table.controllers;

public class NullChairsController extends ChairsController {

    @Override
    public int getChair(int i, int side_chairs, int currentPlayerSeat, int speed) {
        // Every seat maps to chair 0, whatever the arguments.
        return 0;
    }
}
