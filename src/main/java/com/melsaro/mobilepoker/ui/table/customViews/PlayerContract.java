package com.melsaro.mobilepoker.ui.table.customViews;

import com.melsaro.mobilepoker.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The views that make up one chair of the table layout. playersList holds the ten chairs in chair
 * order (chair 0 is where the current player sits), which is the order ChairsController indexes.
 * An id of 0 marks a view the chair does not have: only chair 0 shows the hand strength.
 */
public class PlayerContract {

    public static final List<PlayerContract> playersList = Collections.unmodifiableList(Arrays.asList(
            new PlayerContract(R.id.tablePlayerView1, R.id.tableChipsView1, R.id.tableChips72View1, R.id.handStrengthContainer),
            new PlayerContract(R.id.tablePlayerView2, R.id.tableChipsView2, R.id.tableChips72View2, 0),
            new PlayerContract(R.id.tablePlayerView3, R.id.tableChipsView3, R.id.tableChips72View3, 0),
            new PlayerContract(R.id.tablePlayerView4, R.id.tableChipsView4, R.id.tableChips72View4, 0),
            new PlayerContract(R.id.tablePlayerView5, R.id.tableChipsView5, R.id.tableChips72View5, 0),
            new PlayerContract(R.id.tablePlayerView6, R.id.tableChipsView6, R.id.tableChips72View6, 0),
            new PlayerContract(R.id.tablePlayerView7, R.id.tableChipsView7, R.id.tableChips72View7, 0),
            new PlayerContract(R.id.tablePlayerView8, R.id.tableChipsView8, R.id.tableChips72View8, 0),
            new PlayerContract(R.id.tablePlayerView9, R.id.tableChipsView9, R.id.tableChips72View9, 0),
            new PlayerContract(R.id.tablePlayerView10, R.id.tableChipsView10, R.id.tableChips72View10, 0)
    ));

    public final int playerViewId;
    public final int chipsViewId;
    public final int chips72Id;
    public final int handStrengthId;

    private PlayerContract(int playerViewId, int chipsViewId, int chips72Id, int handStrengthId) {
        this.playerViewId = playerViewId;
        this.chipsViewId = chipsViewId;
        this.chips72Id = chips72Id;
        this.handStrengthId = handStrengthId;
    }
}
