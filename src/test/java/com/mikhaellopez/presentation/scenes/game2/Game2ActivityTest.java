/*
 * Robolectric tests for the frame the game screens share, run through game 2, where each tap adds
 * one percent to the tapping player's bar and reaching 100 wins. Every MediaPlayer is captured as
 * it is created, so sounds() lists the played resources in order. idle moves the looper in one
 * jump. The ad tests first choose an ad mode through AdModeSelector, then compare the
 * interstitial's loaded state and last request before and after the game ends to tell whether it
 * was shown.
 */
package com.mikhaellopez.presentation.scenes.game2;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ads.AdModeSelector;
import app.ads.AdsManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mikhaellopez.presentation.AndroidApplication;
import com.mikhaellopez.twoplayers.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The game frame (title, start view, toolbar, result overlay, interstitial) run through game 2. */
@RunWith(RobolectricTestRunner.class)
public class Game2ActivityTest {
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private AndroidApplication app;

    @Before
    public void recordSounds() {
        app = (AndroidApplication) RuntimeEnvironment.getApplication();
        // ShadowMediaPlayer needs media info for each data source, and an empty MediaInfo lets
        // every sound be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // The create listener records each player, so the order of players is the order sounds
        // were created.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private List<Integer> sounds() {
        List<Integer> sounds = new ArrayList<>();
        for (ShadowMediaPlayer player : players) {
            sounds.add(player.getSourceResId());
        }
        return sounds;
    }

    private static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(Game2Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Game2Activity started() {
        Game2Activity activity = Robolectric.buildActivity(Game2Activity.class).setup().get();
        activity.findViewById(R.id.btnStartGame).performClick();
        // 5 s of game time is enough for the countdown to finish and hide the start layout.
        idle(5000);
        return activity;
    }

    private static void tap(Game2Activity activity, int id, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
        }
    }

    @Test
    public void titleIsTheGameNameAndTheScreenIsTracked() {
        Game2Activity activity = Robolectric.buildActivity(Game2Activity.class).setup().get();
        String name = activity.getString(R.string.game2);
        assertEquals(name, text(activity, R.id.textGameNameFront));
        assertEquals(name, text(activity, R.id.textGameNameBack));
        // The analytics object records screen names, and the game's name must be among them.
        assertTrue(FirebaseAnalytics.getInstance(app).screens.contains(name));
    }

    @Test
    public void playCountsDownWithSoundsThenHidesTheStartLayout() {
        Game2Activity activity = started();
        assertEquals(View.GONE, activity.findViewById(R.id.layoutStartGame).getVisibility());
        // The select sound plays for the button press, then one count sound plays for each
        // countdown step.
        assertEquals(List.of(R.raw.select, R.raw.count, R.raw.count, R.raw.count), sounds());
        // Each new sound releases the player before it.
        for (ShadowMediaPlayer player : players.subList(0, players.size() - 1)) {
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
    }

    @Test
    public void switchGameOpensAnotherGameAndFinishes() {
        Game2Activity activity = Robolectric.buildActivity(Game2Activity.class).setup().get();
        activity.findViewById(R.id.btnSwitchGame).performClick();
        // getNextStartedActivity shows the intent the switch button sent: any game class except
        // game 2.
        String next = shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
        assertTrue(next.startsWith("com.mikhaellopez.presentation.scenes.game"));
        assertNotEquals(Game2Activity.class.getName(), next);
        assertTrue(activity.isFinishing());
        // The last logged event carries the action for opening a random game.
        List<Bundle> events = FirebaseAnalytics.getInstance(app).a_4.params;
        assertEquals("start_open_random_game", events.get(events.size() - 1).getString("action"));
    }

    @Test
    public void toolbarReplayRestartsAndCloseGoesBack() {
        Game2Activity activity = started();
        // Five taps show as 5%, one percent each.
        tap(activity, R.id.btnActionFirstPlayer, 5);
        assertEquals("5%", text(activity, R.id.textResultFirstPlayer));
        activity.findViewById(R.id.btnToolbarReplay).performClick();
        // After replay and 1 s the bar reads 0% and the start layout is back.
        idle(1000);
        assertEquals("0%", text(activity, R.id.textResultFirstPlayer));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutStartGame).getVisibility());
        activity.findViewById(R.id.btnToolbarClose).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingTheScreenStopsTheGame() {
        ActivityController<Game2Activity> controller = Robolectric.buildActivity(Game2Activity.class).setup();
        tap(controller.get(), R.id.btnActionSecondPlayer, 3);
        controller.pause().stop();
        // After pause and stop, the second player's result reads 0% even though three taps were
        // made.
        assertEquals("0%", text(controller.get(), R.id.textResultSecondPlayer));
    }

    @Test
    public void firstTo100WinsOnceAndReplayStartsFrom0() {
        Game2Activity activity = started();
        tap(activity, R.id.btnActionFirstPlayer, 30);
        View bar = activity.findViewById(R.id.spaceBottomFirstPlayer);
        // After 30 taps the bottom spacer weighs 30 and the top one 70, adding up to 100 here.
        assertEquals(30f, ((LinearLayout.LayoutParams) bar.getLayoutParams()).weight, 0f);
        assertEquals(70f, ((LinearLayout.LayoutParams) activity.findViewById(R.id.spaceTopFirstPlayer).getLayoutParams()).weight, 0f);
        tap(activity, R.id.btnActionFirstPlayer, 70);
        // The 100th first-player tap wins, and a second-player tap after that leaves his result at
        // 0%.
        tap(activity, R.id.btnActionSecondPlayer, 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutWin).getVisibility());
        assertEquals(activity.getString(R.string.first_player_win_game), text(activity, R.id.textWinFront));
        assertEquals(ContextCompat.getColor(activity, R.color.first_player),
                ((ColorDrawable) activity.findViewById(R.id.viewBackgroundWin).getBackground()).getColor());
        assertEquals("0%", text(activity, R.id.textResultSecondPlayer));
        // The win sound is the last one created.
        assertEquals(Integer.valueOf(R.raw.win), sounds().get(sounds().size() - 1));

        activity.findViewById(R.id.btnWinReplay).performClick();
        idle(1000);
        assertEquals(View.GONE, activity.findViewById(R.id.layoutWin).getVisibility());
        // Replay hides the overlay, puts the status bar back to primary_dark and clears the bars.
        assertEquals(ContextCompat.getColor(activity, R.color.primary_dark), activity.getWindow().getStatusBarColor());
        assertEquals("0%", text(activity, R.id.textResultFirstPlayer));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutStartGame).getVisibility());
    }

    @Test
    public void equalScoresShowTheTie() {
        Game2Activity activity = started();
        // showResultScreen is called directly with equal scores, 4 and 4.
        activity.showResultScreen(4, 4);
        assertEquals(activity.getString(R.string.tie_replay), text(activity, R.id.textWinFront));
        assertEquals(ContextCompat.getColor(activity, R.color.background),
                ((ColorDrawable) activity.findViewById(R.id.viewBackgroundWin).getBackground()).getColor());
        assertFalse(sounds().contains(R.raw.win));
    }

    @Test
    public void winCloseFinishes() {
        Game2Activity activity = started();
        tap(activity, R.id.btnActionSecondPlayer, 100);
        assertEquals(activity.getString(R.string.second_player_win_game), text(activity, R.id.textWinFront));
        activity.findViewById(R.id.btnWinClose).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void winReplayShowsTheLoadedInterstitial() {
        // Picks the GOOGLE ad mode before the activity is built, so an interstitial is loaded
        // during the game.
        new AdModeSelector(app.getAdsManager(), () -> Unit.INSTANCE).invoke("GOOGLE");
        Game2Activity activity = started();
        com.google.android.gms.ads.InterstitialAd ad = app.getAdsManager().googleAdsHelper.interstitialAd;
        assertTrue(ad.isLoaded());
        // Keeps the current request so a fresh load after the ad is shown can be detected.
        Object request = ad.request;
        tap(activity, R.id.btnActionFirstPlayer, 100);
        activity.findViewById(R.id.btnWinReplay).performClick();
        // Shown, so the counter starts again and a fresh ad is requested
        assertNotSame(request, ad.request);
        assertEquals(0, app.getPrefsHelper().getCptShowInterstitial());
    }

    @Test
    public void noInterstitialOnceAdsAreRemoved() {
        new AdModeSelector(app.getAdsManager(), () -> Unit.INSTANCE).invoke("GOOGLE");
        // With removeAds set, finishing the game and switching opens another game without touching
        // the ad: the request stays the same and the ad stays loaded.
        app.getPrefsHelper().setRemoveAds(true);
        Game2Activity activity = started();
        com.google.android.gms.ads.InterstitialAd ad = app.getAdsManager().googleAdsHelper.interstitialAd;
        Object request = ad.request;
        tap(activity, R.id.btnActionFirstPlayer, 100);
        activity.findViewById(R.id.btnWinSwitchGame).performClick();
        assertNotEquals(Game2Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertSame(request, ad.request);
        assertTrue(ad.isLoaded());
    }

    @Test
    public void facebookAdIsReleasedOnDestroy() {
        // Picks the FACEBOOK mode, whose interstitial is loaded when the activity is set up.
        new AdModeSelector(app.getAdsManager(), () -> Unit.INSTANCE).invoke("FACEBOOK");
        ActivityController<Game2Activity> controller = Robolectric.buildActivity(Game2Activity.class).setup();
        com.facebook.ads.InterstitialAd ad = app.getAdsManager().facebookAdsHelper.interstitialAd;
        assertTrue(ad.isAdLoaded());
        // Destroying the activity leaves that interstitial no longer loaded.
        controller.pause().stop().destroy();
        assertFalse(ad.isAdLoaded());
    }
}
