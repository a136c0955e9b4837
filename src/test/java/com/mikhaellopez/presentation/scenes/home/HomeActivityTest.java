/*
 * Checks the launch path and the home screen: the splash hands over to HomeActivity and picks the
 * ads mode, the games grid has a fixed order and two-column layout, a tap opens a game, and back
 * must be pressed twice to quit. home and row are static so HomeMenuTest can reuse them. row
 * forces a fresh layout on each call, because RecyclerView only makes view holders for laid-out
 * positions.
 */
package com.mikhaellopez.presentation.scenes.home;

import static android.os.Looper.getMainLooper;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsManager;

import com.mikhaellopez.presentation.AndroidApplication;
import com.mikhaellopez.presentation.scenes.game12.Game12Activity;
import com.mikhaellopez.presentation.scenes.splash.SplashActivity;
import com.mikhaellopez.twoplayers.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Registers the select sound's android.resource source with ShadowMediaPlayer, giving a 100 ms
     * duration and no preparation delay, so the activity can prepare and play it. It then builds
     * and resumes HomeActivity.
     */
    static HomeActivity home() {
        // The select sound, as the media player stand-in of Robolectric knows it
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.select),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs everything posted during creation, so tests start from the settled screen.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    // Lays the grid out tall enough to hold every row, then returns the row at that position
    static View row(HomeActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.recyclerViewGames);
        // The 20000 px height makes room for all 14 rows, from position 0 to 13, so no holder
        // lookup gives null. The fixed 1000 px width keeps the row width comparisons stable.
        grid.measure(makeMeasureSpec(1000, EXACTLY), makeMeasureSpec(20000, EXACTLY));
        grid.layout(0, 0, 1000, 20000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void splashAsksAdsModeThenOpensHomeAndFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // The splash must start HomeActivity, finish itself, leave the ads mode at GOOGLE and log
        // the chosen mode under the LogHub tag.
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(AdsManager.AdsMode.GOOGLE, ((AndroidApplication) splash.getApplication()).getAdsManager().adsMode);
        assertTrue(ShadowLog.getLogsForTag("LogHub").stream().anyMatch(log -> log.msg.equals("RemoteConfig: ads_mode -> GOOGLE")));
    }

    @Test
    public void gridShowsNewestGameFirstInTwoColumns_andATapOpensThatGame() {
        HomeActivity activity = home();
        // Position 0 holds the random button. Positions 1 to 12 hold games 12 down to 1, at
        // position 13 - game, so game 12 is at 1 and game 1 is at 12. Position 13 holds the ads
        // card.
        assertNotNull(row(activity, 0).findViewById(R.id.btnRandom));
        for (int game = 12; game >= 1; game--) {
            int name = activity.getResources().getIdentifier("game" + game, "string", activity.getPackageName());
            TextView text = row(activity, 13 - game).findViewById(R.id.textGameNameFront);
            assertEquals(activity.getString(name), text.getText().toString());
        }
        assertNotNull(row(activity, 13).findViewById(R.id.layoutAds));
        // Rows 1 and 2 share a top, which shows two columns. Row 0 is wider than a game row, so it
        // spans the grid.
        assertEquals(row(activity, 1).getTop(), row(activity, 2).getTop());
        assertTrue(row(activity, 0).getWidth() > row(activity, 1).getWidth());

        // Row 1 is game 12. Tapping it must play the select sound and start Game12Activity.
        row(activity, 1).findViewById(R.id.btnGame).performClick();
        assertTrue(activity.getMediaPlayer().isPlaying());
        assertEquals(Game12Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backShowsTheQuitHint_andBackAgainWhileItShowsQuits() {
        HomeActivity activity = home();
        // The first back press must not finish the activity. After 600 ms the quit hint has faded
        // in to at least 0.5 alpha, and a second press then finishes.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(activity.findViewById(R.id.viewTapToQuit).getAlpha() >= 0.5f);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
