/*
 * Robolectric tests for game 1, where rounds show an image and a player's tap scores on an animal
 * and costs a point otherwise. Setup pauses frames with a 16 ms frame delay, clicks start and lets
 * 8 s pass. idle steps the looper 50 ms at a time. waitForImage lets rounds pass until the
 * drawable on screen matches a GameImage of the wanted kind, and the tests then tap and read the
 * score texts.
 */
package com.mikhaellopez.presentation.scenes.game1;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikhaellopez.presentation.model.GameImage;
import com.mikhaellopez.twoplayers.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class Game1ActivityTest {
    private Game1Activity activity;

    @Before
    public void startGame() {
        // Rounds follow each other without end: frames run only as the clock is moved on.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        activity = Robolectric.buildActivity(Game1Activity.class).setup().get();
        idle(100);
        activity.findViewById(R.id.btnStartGame).performClick();
        // 8 s of game time pass before any test looks for an image or taps.
        idle(8000);
    }

    /** Moves the clock on in small steps, so that each animation and delay runs in its turn. */
    private void idle(long millis) {
        // Rounds up to whole 50 ms steps: 120 runs three steps, 150 ms.
        for (long step = 0; step < millis; step += 50) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Lets rounds pass until the image shown takes an answer and is, or is not, an animal. */
    private void waitForImage(boolean animal) {
        for (int round = 0; round < 500; round++) {
            // getCreatedFromResId gives the resource the drawable came from, which is matched
            // against each GameImage's res to tell what is on screen.
            int res = shadowOf(((ImageView) activity.findViewById(R.id.imageGame)).getDrawable()).getCreatedFromResId();
            for (GameImage image : GameImage.Companion.getAll()) {
                // gameRunning is checked too, so the test never taps between rounds or after the
                // end.
                if (activity.gameRunning && image.getRes() == res && image.isAnimal() == animal) {
                    return;
                }
            }
            // Idles the game's current delayMillis before looking again; 500 tries bound the wait.
            idle(activity.delayMillis);
        }
        fail("no such image shown");
    }

    private String score(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void rightTapOnAnimalScores() {
        waitForImage(true);
        activity.findViewById(R.id.btnActionFirstPlayer).performClick();
        assertEquals("1", score(R.id.textScoreFirstPlayer));
        assertEquals("0", score(R.id.textScoreSecondPlayer));
    }

    @Test
    public void tapOnNonAnimalCostsAPointButNotBelowZero() {
        waitForImage(false);
        activity.findViewById(R.id.btnActionSecondPlayer).performClick();
        // A wrong tap at 0 leaves the score at 0.
        assertEquals("0", score(R.id.textScoreSecondPlayer));
        waitForImage(true);
        activity.findViewById(R.id.btnActionSecondPlayer).performClick();
        assertEquals("1", score(R.id.textScoreSecondPlayer));
        waitForImage(false);
        activity.findViewById(R.id.btnActionSecondPlayer).performClick();
        // After one point, a wrong tap takes it back, from 1 to 0.
        assertEquals("0", score(R.id.textScoreSecondPlayer));
    }

    @Test
    public void tenPointsShowTheResult() {
        for (int i = 0; i < 10; i++) {
            waitForImage(true);
            activity.findViewById(R.id.btnActionFirstPlayer).performClick();
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutWin).getVisibility());
        // Ten right taps by the first player bring up the result overlay and a score text of 10.
        assertEquals("10", score(R.id.textScoreFirstPlayer));
    }
}
