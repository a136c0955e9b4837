/*
 * Builds a 6 by 7 board of CircleView cells in code and wires it to a PlayController that handles
 * every cell tap. onCreate links view and controller both ways and gives the view its win and
 * finish callbacks. The start view's callback resets the controller and makes player 1 active.
 * onGameStop resets the controller and repaints every cell in the empty colour.
 */
package com.mikhaellopez.presentation.scenes.game12;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.home.component.BaseGameActivity;
import app.selvono.logic.CellPlacedCallback;
import app.selvono.logic.PlayController;
import app.selvono.logic.SelectSoundCallback;

import com.mikhaellopez.circleview.CircleView;
import com.mikhaellopez.presentation.view.StartGameView;
import com.mikhaellopez.twoplayers.R;

import kotlin.Unit;

/**
 * Four in a row on a 6×7 board: SelvoNoView shows it, PlayController plays it.
 */
public final class Game12Activity extends BaseGameActivity {
    public final PlayController controller = new PlayController();

    public Game12Activity() {
        super(R.layout.game12_activity);
    }

    @Override
    public int getGameNumber() {
        return 12;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every cell gets the same size and no margin: PlayController reads the column as a cell's
        // x divided by the width of cell [0][0].
        SelvoNoView selvoNoView = (SelvoNoView) _$_findCachedViewById(R.id.selvoNoView);
        LinearLayout layoutBoard = selvoNoView.findViewById(R.id.layoutBoard);
        // 40 dp in pixels, truncated by the cast: density 2.0 gives 80 px and density 2.625 gives
        // 105 px.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        // Indexed [row][column]; row 0 is the first line added to layoutBoard.
        selvoNoView.board = new CircleView[6][7];
        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(this);
            // Lets cells draw past the bounds of their line.
            line.setClipChildren(false);
            layoutBoard.addView(line);
            for (int column = 0; column < 7; column++) {
                CircleView cell = new CircleView(this, null);
                cell.setCircleColor(ContextCompat.getColor(this, R.color.background_light));
                // One listener serves all 42 cells, and the controller tells them apart by the
                // clicked view's position.
                cell.setOnClickListener(controller);
                line.addView(cell, size, size);
                selvoNoView.board[row][column] = cell;
            }
        }
        selvoNoView.controller = controller;
        selvoNoView.showWin = new CellPlacedCallback(this);
        selvoNoView.onFinished = new SelectSoundCallback(this);
        // The controller's back reference is set last, once the view holds its board and
        // callbacks.
        controller.selvoNoView = selvoNoView;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ((StartGameView) _$_findCachedViewById(R.id.startGameView)).bindGameActivity(this, () -> {
            controller.reset();
            ((SelvoNoView) _$_findCachedViewById(R.id.selvoNoView)).setActivePlayer(1);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onGameStop() {
        controller.reset();
        // Repaints each cell to the empty colour it was given in onCreate.
        for (CircleView[] row : ((SelvoNoView) _$_findCachedViewById(R.id.selvoNoView)).board) {
            for (CircleView cell : row) {
                cell.setCircleColor(ContextCompat.getColor(this, R.color.background_light));
            }
        }
        ((StartGameView) _$_findCachedViewById(R.id.startGameView)).restartGame();
    }
}
