/*
 * Robolectric tests for game 10 that tap emoticon cards in each player's grid and check the score
 * text, the adapters' item lists and the result overlay. Setup runs the looper, clicks start and
 * lets 3 s pass. After a scoring tap the tests idle 1 s, longer than the 500 ms the selection
 * handlers wait before their follow-up.
 */
package com.mikhaellopez.presentation.scenes.game10;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.twoplayers.R;

import game10.adapter.EmoticonAdapter;
import game10.adapter.EmoticonItem;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Game10ActivityTest {
    private Game10Activity activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(Game10Activity.class).setup().get();
        // idle() runs only the tasks already due, so the start button is tapped on a settled
        // screen.
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.btnStartGame).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Taps the first card of the player's grid whose emoticon is, or is not, sad. */
    private void tap(int recyclerId, boolean sad) {
        RecyclerView recyclerView = activity.findViewById(recyclerId);
        List<EmoticonItem> items = ((EmoticonAdapter) recyclerView.getAdapter()).items;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSad == sad) {
                recyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.layoutItem).performClick();
                return;
            }
        }
    }

    private String score(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void sadTapScoresAndDealsThatPlayerANewGrid() {
        List<EmoticonItem> first = activity.adapterFirstPlayer.items;
        List<EmoticonItem> second = activity.adapterSecondPlayer.items;
        tap(R.id.recyclerView1, true);
        assertEquals("1", score(R.id.textScoreFirstPlayer));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Only the scoring player's list is replaced; the other grid keeps its list object.
        assertNotSame(first, activity.adapterFirstPlayer.items);
        assertSame(second, activity.adapterSecondPlayer.items);
        // Reaching 2 shows that taps on the first grid count again after the 1 s wait.
        tap(R.id.recyclerView1, true);
        assertEquals("2", score(R.id.textScoreFirstPlayer));
    }

    @Test
    public void happyOrHiddenTapDoesNotScore() {
        List<EmoticonItem> second = activity.adapterSecondPlayer.items;
        tap(R.id.recyclerView2, false);
        // A happy tap neither scores nor replaces the list, even after 1 s.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0", score(R.id.textScoreSecondPlayer));
        assertSame(second, activity.adapterSecondPlayer.items);
        // With the first grid set unrevealed, a sad tap does not score.
        activity.adapterFirstPlayer.setRevealed(false);
        shadowOf(getMainLooper()).idle();
        tap(R.id.recyclerView1, true);
        assertEquals("0", score(R.id.textScoreFirstPlayer));
    }

    @Test
    public void tenPointsShowTheResult() {
        for (int i = 0; i < 10; i++) {
            // Each sad tap is followed by 1 s, so the next grid is dealt before the next tap; the
            // tenth point shows the result.
            tap(R.id.recyclerView2, true);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals("10", score(R.id.textScoreSecondPlayer));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutWin).getVisibility());
    }
}
