/*
 * Plays Game4Activity's grid of lines and blocks by clicking line views by id, then checks the
 * turn, the scores, the selected block and the win layout. A line that closes no block passes the
 * turn. A line that closes blocks scores one per block and keeps the turn. startGame clicks start
 * and runs 5 s of looper time before any test.
 */
package com.mikhaellopez.presentation.scenes.game4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mikhaellopez.twoplayers.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Game4ActivityTest {
    private Game4Activity activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(Game4Activity.class).setup().get();
        activity.findViewById(R.id.btnStartGame).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /**
     * Clicks in order without running the looper. The assertions that follow therefore rely on
     * each click handler updating currentPlayer and the scores at once.
     */
    private void tap(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }

    private String score(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aLineThatClosesNoBlockPassesTheTurnAndOneThatClosesABlockScoresAndKeepsIt() {
        tap(R.id.selectedView1to2);
        // Player 1 drew a line that closes nothing, so the turn moves to player 2.
        assertEquals(2, activity.currentPlayer);
        // A taken line does nothing.
        tap(R.id.selectedView1to2);
        assertEquals(2, activity.currentPlayer);
        // Player 2 draws 1to5 and the turn goes to 1. Player 1 draws 2to6 and the turn goes to 2.
        // Player 2 then draws 5to6, which closes block 1 with 1to2. Player 2 scores 1 and keeps
        // the turn.
        tap(R.id.selectedView1to5, R.id.selectedView2to6, R.id.selectedView5to6);
        assertTrue(activity.findViewById(R.id.selectedBloc1).isSelected());
        assertEquals("1", score(R.id.textScoreSecondPlayer));
        assertEquals("0", score(R.id.textScoreFirstPlayer));
        assertEquals(2, activity.currentPlayer);
    }

    @Test
    public void aSharedLineScoresTwoAndNineBlocksShowTheResult() {
        // The turns alternate through six lines that close nothing, leaving player 1 on turn.
        // Player 1 then draws 2to6, which closes both block 1 and block 2 at once. That scores 2
        // and keeps the turn at 1.
        tap(R.id.selectedView1to2, R.id.selectedView1to5, R.id.selectedView5to6,
                R.id.selectedView2to3, R.id.selectedView3to7, R.id.selectedView6to7, R.id.selectedView2to6);
        assertEquals("2", score(R.id.textScoreFirstPlayer));
        assertEquals(1, activity.currentPlayer);
        assertTrue(activity.findViewById(R.id.layoutWin).getVisibility() != View.VISIBLE);
        // Taps every id in LINES. Lines already drawn do nothing, as the first test shows, so only
        // the remaining lines are drawn and all nine blocks end up scored between the two players.
        tap(Game4Activity.LINES);
        assertEquals(9, activity.scoreFirstPlayer + activity.scoreSecondPlayer);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutWin).getVisibility());
    }
}
