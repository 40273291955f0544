/*
 * Inflates a layout holding two grids and fills them from a two-dimensional board of blocks. One
 * grid gets an image per block, and the other a clickable tile at the same row and column. A tap
 * on a tile sends a hit request for that block through the given dialog fragment, unless no shots
 * are left or the block is a rock, in which case a toast is shown instead. Every constructor goes
 * through init, so both grids exist before setShipBoard is called. Each setShipBoard call rebuilds
 * both grids from scratch, and a null board leaves the current grids unchanged.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.requests.BattleShipsHitRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BattleShipsBoardInfoData.BoardBlockInfo;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BattleShipsBoardInfoData.BoardBlockType;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.views.widget.PokerToast;
import com.melsaro.mobilepoker.util.BattleShipsUtil;

public class BattleShipBoardView extends LinearLayout {
    private static final String TAG = BattleShipBoardView.class.getSimpleName();

    private GridLayout shipBoard;
    private GridLayout coverBoard;

    public BattleShipBoardView(Context context) {
        super(context);
        init(context);
    }

    public BattleShipBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BattleShipBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root attaches the layout's children directly under this
        // LinearLayout, and the returned root is this view.
        View rootView = inflater.inflate(R.layout.battle_ship_board_view, this);

        shipBoard = rootView.findViewById(R.id.playing_board);
        coverBoard = rootView.findViewById(R.id.cover_board);
    }

    public void setShipBoard(StockDialogFragment stockDialogFragment, BoardBlockInfo[][] board, int tableId, int playerId, int availableShots) {
        if (board != null) {
            // Both grids are emptied first, so a rebuilt board does not append to the previous
            // cells.
            shipBoard.removeAllViews();
            coverBoard.removeAllViews();

            int rowCount = board.length;
            // The column count is read from the first row. A board with no rows throws
            // ArrayIndexOutOfBoundsException here, and a row shorter than the first throws inside
            // the loop.
            int colCount = board[0].length;

            shipBoard.setRowCount(rowCount);
            shipBoard.setColumnCount(colCount);
            coverBoard.setRowCount(rowCount);
            coverBoard.setColumnCount(colCount);

            for (int row = 0; row < rowCount; row++) {
                for (int col = 0; col < colCount; col++) {
                    BoardBlockInfo boardBlockInfo = board[row][col];
                    GridLayout.LayoutParams param = new GridLayout.LayoutParams();
                    // Zero size with weight 1 on both specs shares the grid's space equally, so on
                    // an 8 by 8 board each cell takes one eighth of the width and height.
                    param.width = 0;
                    param.height = 0;
                    param.rowSpec = GridLayout.spec(row, 1, 1f);
                    param.columnSpec = GridLayout.spec(col, 1, 1f);

                    ImageView imageView = new ImageView(getContext());
                    imageView.setLayoutParams(param);
                    imageView.setTag(boardBlockInfo.getBlockId());

                    // Hidden blocks get no image at all.
                    if (boardBlockInfo.getType() != BoardBlockType.HIDDEN) {
                        imageView.setImageResource(BattleShipsUtil.getBoardTypeImageRes(boardBlockInfo.getType()));
                    }

                    FrameLayout frameLayout = new FrameLayout(getContext());
                    // The same LayoutParams object is given to the image and the tile, which
                    // places both at the same row and column of their own grid.
                    frameLayout.setLayoutParams(param);
                    frameLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bs_field, getContext().getTheme()));
                    frameLayout.setTag(boardBlockInfo.getBlockId());
                    frameLayout.setOnClickListener(v -> {
                        int blockInfoId = boardBlockInfo.getBlockId();
                        Log.d(TAG, "blockInfoId: " + blockInfoId);
                        // availableShots and boardBlockInfo were captured when the board was
                        // built, so a tap checks the values from that setShipBoard call, not newer
                        // ones.
                        if (availableShots == 0) {
                            PokerToast.showToast(getContext(), getContext().getString(R.string.no_bullets), Toast.LENGTH_SHORT);
                            return;
                        }
                        // Rocks are refused here before any request is sent, and the toast
                        // explains why.
                        if (boardBlockInfo.getType() == BoardBlockType.ROCK) {
                            PokerToast.showToast(getContext(), getContext().getString(R.string.rock_hit_disabled), Toast.LENGTH_SHORT);
                            return;
                        }

                        BattleShipsHitRequest message = BattleShipsHitRequest.create(playerId, tableId, boardBlockInfo.getBlockId());
                        // The board is not changed locally after a hit. A new state appears only
                        // through another setShipBoard call.
                        stockDialogFragment.sendMessage(message);
                    });

                    shipBoard.addView(imageView);
                    coverBoard.addView(frameLayout);
                }
            }
        }
    }
}
