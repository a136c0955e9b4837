package app.selvono.logic;

import kotlin.jvm.internal.Intrinsics;

public final class BoardModel {
    public enum Outcome {
        NOTHING,
        DRAW,
        PLAYER1_WINS,
        PLAYER2_WINS
    }

    public final int[][] grid;

    // Number of free cells left in each column
    public final int[] freeRows;

    public int columns;

    public int rows;

    public boolean isFull;

    // Value of the last scanned cell; after a winning line it holds the winner
    public int lastCell;

    /**
     * Columns come from the first row, so the grid needs at least one row, and every row must be
     * as long as it.
     */
    public BoardModel(int[][] grid, int[] freeRows) {
        Intrinsics.checkNotNullParameter(grid, "grid");
        Intrinsics.checkNotNullParameter(freeRows, "free");
        this.grid = grid;
        this.freeRows = freeRows;
        this.columns = grid[0].length;
        this.rows = grid.length;
    }
}
