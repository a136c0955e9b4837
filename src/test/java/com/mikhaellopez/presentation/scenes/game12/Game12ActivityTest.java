/*
 * Robolectric tests for game 12, four in a row on a board of cells held by SelvoNoView. drop taps
 * the top cell of each column named in a digit string, and the players alternate starting with 1.
 * The controller's grid stores each disc as 1 or 2, filling from row 5 at the bottom up to row 0.
 * Each test builds a fresh activity with startGame.
 */
package com.mikhaellopez.presentation.scenes.game12;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mikhaellopez.twoplayers.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Game12ActivityTest {
    private Game12Activity activity;

    private void startGame() {
        activity = Robolectric.buildActivity(Game12Activity.class).setup().get();
        activity.findViewById(R.id.btnStartGame).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** Taps the top cell of each column given, one digit a column. */
    private void drop(String columns) {
        SelvoNoView view = activity.findViewById(R.id.selvoNoView);
        for (char column : columns.toCharArray()) {
            // column - '0' turns a digit character into a column index, so only columns 0 to 9 can
            // be named.
            view.board[0][column - '0'].performClick();
        }
    }

    private String result() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutWin).getVisibility());
        return ((TextView) activity.findViewById(R.id.textWinFront)).getText().toString();
    }

    @Test
    public void aDiscLandsInTheLowestFreeCellAndAFullColumnTakesNoMore() {
        startGame();
        drop("3");
        assertEquals(1, activity.controller.grid[5][3]);
        assertEquals(0, activity.controller.grid[4][3]);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.player2Indicator).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.player1Indicator).getVisibility());
        // These five drops fill column 3 up to row 0, the last disc being player 2's. The next
        // drop is refused, so the turn stays with player 1.
        drop("33333");
        assertEquals(2, activity.controller.grid[0][3]);
        drop("3");
        assertEquals(1, activity.controller.currentPlayer);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.player1Indicator).getVisibility());
    }

    @Test
    public void fourInARowInEachDirectionShowsThatPlayersWin() {
        // Across, down, then the two diagonals.
        String[][] games = {{"0011223", "first"}, {"01010121", "second"}, {"01122323363", "first"}, {"65544343303", "first"}};
        for (String[] game : games) {
            startGame();
            drop(game[0]);
            // game[0] is the failure message, so a failing case names its move string.
            assertEquals(game[0], activity.getString(game[1].equals("first")
                    ? R.string.first_player_win_game : R.string.second_player_win_game), result());
        }
    }

    @Test
    public void aFullBoardWithoutALineIsATie() {
        startGame();
        // 42 drops, one for each of the 7 by 6 cells, ordered so that neither player ever gets
        // four in a row.
        drop("012345601234560123456103254061234560123456");
        assertEquals(activity.getString(R.string.tie_replay), result());
    }
}
