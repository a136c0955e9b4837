/*
 * Handles a tap on one of nine cells of a three-in-a-row board. It records the current player's
 * number in the activity's shared board array, draws that player's mark and passes the turn. It
 * then checks rows, columns and both diagonals for a winner, or a full board for a draw. A decided
 * game opens the result screen; otherwise a select sound plays.
 */
package app.game5.listeners;

import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import com.mikhaellopez.presentation.model.GameImage;
import com.mikhaellopez.presentation.scenes.game5.Game5Activity;
import com.mikhaellopez.twoplayers.R;

public final class Game5CellClickListener implements View.OnClickListener {
    public final Game5Activity activity;

    @Override
    public final void onClick(View view) {
        // A cell with a background already holds a mark, so the tap is ignored and the turn does
        // not change.
        if (view.getBackground() != null) {
            return;
        }
        // bt1 to bt3 fill board[0..2][0], bt4 to bt6 fill board[0..2][1], and bt7 to bt9 fill
        // board[0..2][2]; the winner scan tests both index orders, so all eight lines are covered.
        switch (view.getId()) {
            case R.id.bt9:
                this.activity.board[2][2] = this.activity.currentPlayer;
                break;
            case R.id.bt8:
                this.activity.board[1][2] = this.activity.currentPlayer;
                break;
            case R.id.bt7:
                this.activity.board[0][2] = this.activity.currentPlayer;
                break;
            case R.id.bt6:
                this.activity.board[2][1] = this.activity.currentPlayer;
                break;
            case R.id.bt5:
                this.activity.board[1][1] = this.activity.currentPlayer;
                break;
            case R.id.bt4:
                this.activity.board[0][1] = this.activity.currentPlayer;
                break;
            case R.id.bt3:
                this.activity.board[2][0] = this.activity.currentPlayer;
                break;
            case R.id.bt2:
                this.activity.board[1][0] = this.activity.currentPlayer;
                break;
            case R.id.bt1:
                this.activity.board[0][0] = this.activity.currentPlayer;
                break;
            // An unknown id returns before drawing or passing the turn.
            default:
                return;
        }
        // This background is also what the check at the top of onClick uses to block a second tap
        // on the cell.
        view.setBackground(ContextCompat.getDrawable(view.getContext(), this.activity.currentPlayer == 1 ? R.drawable.x : R.drawable.o));
        // Below API 21 the mark is drawn without the player's tint.
        if (Build.VERSION.SDK_INT >= 21) {
            view.setBackgroundTintList(ContextCompat.getColorStateList(view.getContext(), GameImage.Companion.getPlayerColor(this.activity.currentPlayer)));
        }
        // The turn passes before the winner check; that check reads only the board, so the order
        // does not change who wins.
        this.activity.currentPlayer = this.activity.currentPlayer == 1 ? 2 : 1;
        // Winner: the player number, 3 for a full board without winner, 0 while the game goes on
        int winner;
        checkWinner:
        {
            int[][] board = this.activity.board;
            for (int row = 0; row <= 2; row++) {
                if (board[row][0] != 0 && board[row][0] == board[row][1] && board[row][0] == board[row][2]) {
                    winner = board[row][0];
                    break checkWinner;
                }
            }
            for (int column = 0; column <= 2; column++) {
                if (board[0][column] != 0 && board[0][column] == board[1][column] && board[0][column] == board[2][column]) {
                    winner = board[0][column];
                    break checkWinner;
                }
            }
            if (board[0][0] != 0 && board[0][0] == board[1][1] && board[0][0] == board[2][2]) {
                winner = board[0][0];
                break checkWinner;
            }
            if (board[2][0] != 0 && board[2][0] == board[1][1] && board[2][0] == board[0][2]) {
                winner = board[2][0];
                break checkWinner;
            }
            // The full-board check runs only when no line was found, so a last move that completes
            // a line counts as a win, not a draw.
            boolean full = true;
            for (int row = 0; row <= 2; row++) {
                for (int column = 0; column <= 2; column++) {
                    if (board[row][column] == 0) {
                        full = false;
                        break;
                    }
                }
                if (!full) {
                    break;
                }
            }
            winner = full ? 3 : 0;
        }
        if (winner != 0) {
            // Winner 1 gives scores (1, 0), winner 2 gives (0, 1), and a draw (3) gives (1, 1).
            this.activity.showResultScreen(winner == 2 ? 0 : 1, winner != 1 ? 1 : 0);
        } else {
            this.activity.playSound(R.raw.select);
        }
    }

    public Game5CellClickListener(Game5Activity game5Activity) {
        this.activity = game5Activity;
    }
}
