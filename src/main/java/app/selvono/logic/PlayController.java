/*
 * Drives a four-in-a-row game on a 6-row, 7-column grid from taps on the board view. A click maps
 * the tapped view's x to a column and drops the current player's value (1 or 2) into the lowest
 * free cell through the shared BoardModel. It then animates the matching CircleView, switches
 * player, and scans the grid for four equal non-zero cells horizontally, vertically and along both
 * diagonals. grid and columnHeights are the same arrays the BoardModel holds, so a write through
 * either is seen by both. reset must run before play, and selvoNoView must be set before any
 * accepted click.
 */
package app.selvono.logic;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.BounceInterpolator;

import androidx.core.content.ContextCompat;

import app.common.text.format.Strings;
import app.log.LogHub;

import com.mikhaellopez.circleview.CircleView;
import com.mikhaellopez.presentation.scenes.game12.SelvoNoView;
import com.mikhaellopez.twoplayers.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class PlayController implements View.OnClickListener {
    /**
     * Starts true, so clicks are ignored until reset; it is set again once a win or draw is found.
     */
    public boolean gameOver;

    public int currentPlayer;

    public final int[][] grid;

    /**
     * Free-cell count per column; 0 means the column is full.
     */
    public final int[] columnHeights;

    public final BoardModel board;

    public BoardModel.Outcome winner;

    public SelvoNoView selvoNoView;

    public PlayController() {
        // Rows first: grid[row][column], with row 0 at the top and row 5 at the bottom.
        int[][] iArr = new int[6][];
        for (int i = 0; i < 6; i++) {
            iArr[i] = new int[7];
        }
        this.grid = iArr;
        this.columnHeights = new int[7];
        this.board = new BoardModel(this.grid, this.columnHeights);
        this.winner = BoardModel.Outcome.NOTHING;
        this.gameOver = true;
    }

    public final void reset() {
        // Player 1 always moves first after a reset.
        this.currentPlayer = 1;
        this.gameOver = false;
        this.winner = BoardModel.Outcome.NOTHING;
        for (int i : RangesKt.until(0, 7)) {
            for (int i2 : RangesKt.until(0, 6)) {
                this.grid[i2][i] = 0;
            }
            // Every column gets 6 free cells, one per row.
            this.columnHeights[i] = 6;
        }
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A finished or never-reset game ignores taps without logging.
        if (this.gameOver) {
            return;
        }
        SelvoNoView selvoNoView = this.selvoNoView;
        // Each uninitialized-property check throws UninitializedPropertyAccessException, so the
        // view, its board and onFinished must be set before play.
        if (selvoNoView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selvoNoView");
            throw null;
        }
        float x = view.getX();
        CircleView[][] circleViewArr = selvoNoView.board;
        if (circleViewArr == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cells");
            throw null;
        }
        View view2 = circleViewArr[0][0];
        Intrinsics.checkNotNull(view2);
        // Integer division of the tap's x by one cell's width picks the column, then clamping
        // keeps it in 0..6. Example: x 250 with cells 100 wide gives column 2; x 900 gives 9,
        // which is clamped to 6.
        int width = (int) x / (int) (float) view2.getWidth();
        if (width < 0) {
            width = 0;
        } else if (width > 6) {
            width = 6;
        }
        LogHub.info(Strings.concat("SelvoNo PlayController: Selected column: ", width));
        int[] iArr = this.columnHeights;
        // Only a column with a free cell is played; a full one falls through to the log at the
        // end.
        if (iArr[width] != 0) {
            BoardModel boardModel = this.board;
            int i3 = this.currentPlayer;
            int[] freeRows = boardModel.freeRows;
            // Put the disc into the lowest free cell of the column
            if (freeRows[width] > 0) {
                // Example: 6 free cells put the disc in row 5, the bottom, and leave 5 free.
                boardModel.grid[freeRows[width] - 1][width] = i3;
                freeRows[width]--;
            }
            SelvoNoView selvoNoView2 = this.selvoNoView;
            if (selvoNoView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selvoNoView");
                throw null;
            }
            // Read after the decrement, so this is the row just filled, and it indexes the
            // matching circle.
            int i2 = iArr[width];
            CircleView[][] circleViewArr2 = selvoNoView2.board;
            if (circleViewArr2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cells");
                throw null;
            }
            CircleView circleView = circleViewArr2[i2][width];
            Intrinsics.checkNotNull(circleView);
            // Moves the circle above the parent's top by its own row depth plus 15 px plus one
            // cell, so animating back to translationY 0 drops it into place. Example: height 100
            // at row 5 starts at y -615.
            circleView.setY(-((float) ((circleView.getHeight() * i2) + 15 + circleView.getHeight())));
            circleView.setCircleColor(ContextCompat.getColor(selvoNoView2.getContext(), i3 == 1 ? R.color.first_player : R.color.second_player));
            ViewPropertyAnimator animate = circleView.animate();
            animate.translationY(0.0f);
            animate.setInterpolator(new BounceInterpolator());
            animate.start();
            Function0<Unit> function0 = selvoNoView2.onFinished;
            if (function0 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dropDisc");
                throw null;
            }
            // start() returns at once, so this callback runs while the drop is still animating.
            function0.invoke();
            // The turn passes before the scan, so a continuing game shows the next player.
            this.currentPlayer = this.currentPlayer == 1 ? 2 : 1;
            BoardModel.Outcome outcome = BoardModel.Outcome.NOTHING;
            boolean z = false;
            // isFull starts true and is cleared by any empty cell the scans visit; between them,
            // the four scans visit every cell.
            boardModel.isFull = true;
            boardModel.lastCell = 0;
            int i4 = boardModel.rows;
            loop0:
            for (int i5 = 0; i5 < i4; i5++) {
                // Horizontal: every row, with start columns 0..3, checking the three cells to the
                // right.
                int i6 = boardModel.columns - 3;
                for (int i7 = 0; i7 < i6; i7++) {
                    int[][] iArr2 = boardModel.grid;
                    int i8 = iArr2[i5][i7];
                    boardModel.lastCell = i8;
                    if (i8 == 0) {
                        boardModel.isFull = false;
                    }
                    if (i8 != 0 && iArr2[i5][i7 + 1] == i8 && iArr2[i5][i7 + 2] == i8 && iArr2[i5][i7 + 3] == i8) {
                        LogHub.info("SelvoNo BoardLogic: Horizontal check pass");
                        z = true;
                        break loop0;
                    }
                }
            }
            if (!z) {
                int i13 = boardModel.columns;
                loop2:
                for (int i14 = 0; i14 < i13; i14++) {
                    // Vertical: every column, with start rows 0..2, checking the three cells
                    // below.
                    int i15 = boardModel.rows - 3;
                    for (int i16 = 0; i16 < i15; i16++) {
                        int[][] iArr3 = boardModel.grid;
                        int i17 = iArr3[i16][i14];
                        boardModel.lastCell = i17;
                        if (i17 == 0) {
                            boardModel.isFull = false;
                        }
                        if (i17 != 0 && iArr3[i16 + 1][i14] == i17 && iArr3[i16 + 2][i14] == i17
                                && iArr3[i16 + 3][i14] == i17) {
                            LogHub.info("SelvoNo BoardLogic: Vertical check pass");
                            z = true;
                            break loop2;
                        }
                    }
                }
                if (!z) {
                    // Ascending diagonal: start rows 3..5 and columns 0..3, checking up and to the
                    // right.
                    int i21 = boardModel.rows;
                    loop4:
                    for (int i22 = 3; i22 < i21; i22++) {
                        int i23 = boardModel.columns - 3;
                        for (int i25 = 0; i25 < i23; i25++) {
                            int[][] iArr4 = boardModel.grid;
                            int i26 = iArr4[i22][i25];
                            boardModel.lastCell = i26;
                            if (i26 == 0) {
                                boardModel.isFull = false;
                            }
                            if (i26 != 0 && iArr4[i22 - 1][i25 + 1] == i26 && iArr4[i22 - 2][i25 + 2] == i26
                                    && iArr4[i22 - 3][i25 + 3] == i26) {
                                LogHub.info("SelvoNo BoardLogic: ascendingDiagonal check pass");
                                z = true;
                                break loop4;
                            }
                        }
                    }
                    if (!z) {
                        // Descending diagonal: start rows 3..5 and columns 3..6, checking up and
                        // to the left.
                        int i33 = boardModel.rows;
                        loop6:
                        for (int i34 = 3; i34 < i33; i34++) {
                            int i35 = boardModel.columns;
                            for (int i36 = 3; i36 < i35; i36++) {
                                int[][] iArr5 = boardModel.grid;
                                int i37 = iArr5[i34][i36];
                                boardModel.lastCell = i37;
                                if (i37 == 0) {
                                    boardModel.isFull = false;
                                }
                                if (i37 != 0 && iArr5[i34 - 1][i36 - 1] == i37 && iArr5[i34 - 2][i36 - 2] == i37
                                        && iArr5[i34 - 3][i36 - 3] == i37) {
                                    LogHub.info("SelvoNo BoardLogic: descendingDiagonal check pass");
                                    z = true;
                                    break loop6;
                                }
                            }
                        }
                    }
                }
            }
            if (z) {
                // On a win the scan stopped at the line's first cell, so lastCell holds the
                // winner's value.
                if (boardModel.lastCell == 1) {
                    outcome = BoardModel.Outcome.PLAYER1_WINS;
                } else {
                    outcome = BoardModel.Outcome.PLAYER2_WINS;
                }
            } else if (boardModel.isFull) {
                // No line and no empty cell means a draw; otherwise the outcome stays NOTHING.
                outcome = BoardModel.Outcome.DRAW;
            }
            this.winner = outcome;
            // The game continues: highlight the player whose turn it now is.
            if (outcome == BoardModel.Outcome.NOTHING) {
                SelvoNoView selvoNoView3 = this.selvoNoView;
                if (selvoNoView3 != null) {
                    selvoNoView3.setActivePlayer(this.currentPlayer);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("selvoNoView");
                    throw null;
                }
            }
            // Win or draw: further taps are ignored until reset.
            this.gameOver = true;
            SelvoNoView selvoNoView4 = this.selvoNoView;
            if (selvoNoView4 != null) {
                selvoNoView4.showOutcome(outcome);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("selvoNoView");
                throw null;
            }
        }
        // Reached only when the chosen column has no free cell.
        LogHub.info("SelvoNo PlayController: full column or game is finished");
    }
}
