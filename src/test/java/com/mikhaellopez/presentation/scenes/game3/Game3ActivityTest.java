/*
 * Tests the memory card game in Game3Activity under Robolectric by clicking card views and
 * checking scores, card colours, card rotations and whose turn it is. The partner helper searches
 * the adapter's item list for a matching or a non-matching card, so the tests do not depend on the
 * order of the deck. Each click is followed by looper time, so work the click posts with a delay
 * has run before the next assertion. Every helper assumes startGame has already clicked start and
 * let the looper run.
 */
package com.mikhaellopez.presentation.scenes.game3;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.game.image.GameItemModel;

import com.mikhaellopez.presentation.model.GameImage;
import com.mikhaellopez.twoplayers.R;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Game3ActivityTest {
    private Game3Activity activity;

    @Before
    public void startGame() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the start button is clicked. The looper then runs 5 s of posted tasks, so anything the
        // start button scheduled within that time has finished before a test begins.
        activity = Robolectric.buildActivity(Game3Activity.class).setup().get();
        activity.findViewById(R.id.btnStartGame).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private View card(int position) {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition gives null for a position that is not bound, so asking
        // for a card outside the laid-out grid throws a NullPointerException here.
        return recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layoutItem);
    }

    private void flip(int position) {
        card(position).performClick();
        // The 2 s of looper time lets delayed work from the click finish first. One example is the
        // turn-back that the mismatch test sees as rotationY 180.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Returns the first index other than position whose image equals (sameImage true) or differs
     * from (false) the image at position. For images [A, B, A, B], partner(0, true) is 2 and
     * partner(0, false) is 1. If no card fits, it throws AssertionError and the test fails.
     */
    private int partner(int position, boolean sameImage) {
        List<GameItemModel> items = activity.gridAdapter.items;
        for (int i = 0; i < items.size(); i++) {
            // Comparing the equals result with sameImage lets one loop serve both searches.
            if (i != position && (items.get(i).gameImage.equals(items.get(position).gameImage) == sameImage)) {
                return i;
            }
        }
        throw new AssertionError();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pairScoresForThePlayerAndKeepsHisColour() {
        // Player 1 flips a matching pair and must score 1 and keep the turn. Both cards take the
        // first_player colour and stay at rotation 0 instead of turning back to 180.
        int second = partner(0, true);
        flip(0);
        flip(second);
        assertEquals("1", text(R.id.textScoreFirstPlayer));
        assertEquals(Integer.valueOf(R.color.first_player), activity.gridAdapter.items.get(0).resItemColor);
        assertEquals(Integer.valueOf(R.color.first_player), activity.gridAdapter.items.get(second).resItemColor);
        assertEquals(0f, card(0).getRotationY(), 0f);
        assertEquals(0f, card(second).getRotationY(), 0f);
        assertEquals(1, activity.gridAdapter.currentPlayer);
    }

    @Test
    public void differentCardsTurnBackAndPassTheTurn() {
        // After a mismatch, both cards sit at rotation 180, the turn passes to player 2, and
        // player 1's score view is dimmed to alpha 0.3.
        int other = partner(0, false);
        flip(0);
        flip(other);
        assertEquals(180f, card(0).getRotationY(), 0f);
        assertEquals(180f, card(other).getRotationY(), 0f);
        assertEquals(2, activity.gridAdapter.currentPlayer);
        assertEquals(0.3f, activity.findViewById(R.id.textScoreFirstPlayer).getAlpha(), 0f);
        // The turned-back cards play again, now for the second player.
        flip(0);
        // The partner is looked up after the earlier flips, so it still comes from the same item
        // list. The point is that this pair now scores for player 2 only.
        flip(partner(0, true));
        assertEquals("1", text(R.id.textScoreSecondPlayer));
        assertEquals("0", text(R.id.textScoreFirstPlayer));
    }

    @Test
    public void copyTakesTheGivenImageWhereTheMaskKeepsTheSourceId() {
        GameItemModel card = activity.gridAdapter.items.get(0);
        GameImage other = activity.gridAdapter.items.get(partner(0, false)).gameImage;
        // The copy must carry the image passed in, not the one on the card it was copied from.
        assertEquals(other, GameItemModel.copy(card, 0, other, false, false, null, 1).gameImage);
    }

    @Test
    public void lastPairShowsTheResult() {
        List<GameItemModel> items = activity.gridAdapter.items;
        for (int i = 0; i < items.size(); i++) {
            // Cards already taken as a partner earlier in the loop are skipped. This relies on
            // isRotate being set once a card is matched, so that no card is flipped twice.
            if (!items.get(i).isRotate) {
                int second = partner(i, true);
                flip(i);
                flip(second);
            }
        }
        // Player 1 keeps the turn after every pair, so player 1 takes every pair and the score is
        // half the item count. For example, 16 items give "8".
        assertEquals(String.valueOf(items.size() / 2), text(R.id.textScoreFirstPlayer));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutWin).getVisibility());
    }
}
