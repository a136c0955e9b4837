/*
 * Robolectric tests that play games 5 to 9 and 11 on their real screens. Each test opens its
 * activity through start, which taps the play button and waits until the countdown hides the start
 * layout. It then clicks views or RecyclerView cards and checks public activity fields, plus
 * result, which returns the win overlay's text. Frames are paused and time moves only through
 * idle, which steps the main looper in 20 ms slices, so animations, handler delays and game loops
 * run in the order the clock reaches them.
 */
package com.mikhaellopez.presentation.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimationHandler;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.game6.Game6ObstacleUpdater;
import app.game7.Game7Model;
import app.game8.Game8Adapter;
import app.game8.Game8Model;
import app.game9.Game9FirstPlayerClickListener;
import com.mikhaellopez.presentation.scenes.game11.Game11Activity;
import com.mikhaellopez.presentation.scenes.game5.Game5Activity;
import com.mikhaellopez.presentation.scenes.game6.Game6Activity;
import com.mikhaellopez.presentation.scenes.game7.Game7Activity;
import com.mikhaellopez.presentation.scenes.game8.Game8Activity;
import com.mikhaellopez.presentation.scenes.game9.Game9Activity;
import com.mikhaellopez.twoplayers.R;

import game11.adapter.ColorItem;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** Games 5 to 9 and 11, each played through its own screen from the start button to the result. */
@RunWith(RobolectricTestRunner.class)
public class GameScreensTest {

  /** Frames run only as the clock moves, so that game time follows the test's clock. */
  @Before
  public void pauseFrames() {
    ShadowChoreographer.setPaused(true);
  }

  /**
   * Steps 20 ms at a time rather than in one jump, so each posted delay and paused frame fires at
   * its own time. Values that are not multiples of 20 round up: 50 runs steps at 0, 20 and 40,
   * which is 60 ms.
   */
  private static void idle(long millis) {
    for (long time = 0; time < millis; time += 20) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
  }

  /** Opens the screen, taps the start view's play button and runs the countdown to the game's start. */
  private static <T extends Activity> T start(Class<T> type) {
    // setup() takes the activity through create, start and resume; the 100 ms idle then runs the
    // work queued during that before the play button is tapped.
    T activity = Robolectric.buildActivity(type).setup().get();
    idle(100);
    activity.findViewById(R.id.btnStartGame).performClick();
    View layoutStartGame = activity.findViewById(R.id.layoutStartGame);
    // Polls at most 100 times 100 ms, about 10 s of game time, and stops as soon as the start
    // layout is gone. If the countdown never ends, the assert below fails instead of the test
    // looping on.
    for (int i = 0; i < 100 && layoutStartGame.getVisibility() != View.GONE; i++) {
      idle(100);
    }
    assertEquals(View.GONE, layoutStartGame.getVisibility());
    return activity;
  }

  /** The result overlay's text, or null while it is hidden. */
  private static String result(Activity activity) {
    return activity.findViewById(R.id.layoutWin).getVisibility() == View.VISIBLE
        ? ((TextView) activity.findViewById(R.id.textWinFront)).getText().toString() : null;
  }

  private static void click(Activity activity, int... ids) {
    for (int id : ids) {
      activity.findViewById(id).performClick();
    }
  }

  /** Taps the card that a grid shows at this position. */
  private static void tap(RecyclerView recyclerView, int position) {
    // The 50 ms idle lets the grid lay out its rows first. findViewHolderForAdapterPosition
    // returns null for a position with no bound holder, and the chained call would then throw.
    idle(50);
    recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layoutItem).performClick();
  }

  @Test
  public void game5_threeInARowWinsTakenCellChangesNothingFullBoardDraws() {
    Game5Activity activity = start(Game5Activity.class);
    // The first click puts player 1's mark, 1, at board[0][0] and passes the turn. The second
    // click lands on the taken cell, so the turn stays with player 2.
    click(activity, R.id.bt1, R.id.bt1);
    assertEquals(1, activity.board[0][0]);
    assertEquals(2, activity.currentPlayer);
    // Clicks alternate player 2 and player 1, so player 1 holds bt1, bt2 and bt3 after the last
    // click and wins.
    click(activity, R.id.bt4, R.id.bt2, R.id.bt5, R.id.bt3);
    assertEquals(activity.getString(R.string.first_player_win_game), result(activity));

    // Replay gives the turn back to player 1 and clears the buttons' backgrounds.
    click(activity, R.id.btnWinReplay);
    assertEquals(1, activity.currentPlayer);
    assertEquals(null, activity.findViewById(R.id.bt1).getBackground());
    // X O X / X O O / O X X
    click(activity, R.id.bt1, R.id.bt2, R.id.bt3, R.id.bt5, R.id.bt4, R.id.bt6, R.id.bt8, R.id.bt7);
    // Eight moves leave no line, so no result shows yet; the ninth click fills the board and gives
    // the tie.
    assertEquals(null, result(activity));
    click(activity, R.id.bt9);
    assertEquals(activity.getString(R.string.tie_replay), result(activity));
  }

  @Test
  public void game6_playsUntilAnObstacleHitsAndReplayRestoresTheViews() {
    Game6Activity activity = start(Game6Activity.class);
    assertTrue(activity.running);
    // Clicks each player's area once, then allows up to 600 steps of 100 ms, one minute of game
    // time, for the round to end.
    click(activity, R.id.layoutGame6FirstPlayer, R.id.layoutGame6SecondPlayer);
    for (int i = 0; i < 600 && result(activity) == null; i++) {
      idle(100);
    }
    assertTrue(result(activity) != null);
    assertFalse(activity.running);
    // Obstacles already falling land within 1.5 s; the endless background animation stops with
    // the game.
    idle(2000);
    // A count of 0 means no animator is still registered once the game has ended and the extra 2 s
    // have passed.
    assertEquals(0, AnimationHandler.getAnimationCount());
    // No replay is clicked, yet the first player's spacers are back to weights 0 and 100 and the
    // start layout is visible again.
    assertEquals(0f, weight(activity, R.id.spaceLeftGame6Player1), 0f);
    assertEquals(100f, weight(activity, R.id.spaceRightGame6Player1), 0f);
    assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutStartGame).getVisibility());
  }

  private static float weight(Activity activity, int id) {
    // The cast holds only while the view sits in a LinearLayout.
    return ((LinearLayout.LayoutParams) activity.findViewById(id).getLayoutParams()).weight;
  }

  @Test
  public void game6_anObstacleEndsTheRoundOnlyOnThePlayersSide() {
    Game6Activity activity = start(Game6Activity.class);
    click(activity, R.id.layoutGame6FirstPlayer);
    idle(400);
    // Calls the landing callback directly with a player number and a flag. Per the asserts below,
    // (1, true) and (2, false) leave the round running, while (1, false) ends it with the second
    // player's win.
    Game6ObstacleUpdater obstacleLanded = new Game6ObstacleUpdater(activity);
    obstacleLanded.invoke(1, true);
    obstacleLanded.invoke(2, false);
    assertEquals(null, result(activity));
    assertEquals(1480L, activity.delayMillis);
    obstacleLanded.invoke(1, false);
    assertEquals(activity.getString(R.string.second_player_win_game), result(activity));
  }

  /**
   * Gives the list index of the card with this number for this player. The AssertionError carries
   * the number, so a failure names the missing card.
   */
  private static int card(List<Game7Model> cards, int number, int player) {
    for (int i = 0; i < cards.size(); i++) {
      if (cards.get(i).number == number && cards.get(i).playerNumber == player) {
        return i;
      }
    }
    throw new AssertionError(number);
  }

  @Test
  public void game7_numbersInOrderWinAndAnOutOfOrderTapDoesNothing() {
    Game7Activity activity = start(Game7Activity.class);
    RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
    List<Game7Model> cards = activity.cardAdapter.items;
    // Thirty cards; the loop below needs numbers 1 to 15 of player 1 among them.
    assertEquals(30, cards.size());
    // Tapping 2 before 1 is out of order, so no match is counted and the card stays unselected.
    tap(recyclerView, card(cards, 2, 1));
    assertEquals(0, activity.firstPlayerMatches);
    assertFalse(cards.get(card(cards, 2, 1)).isSelected);
    for (int number = 1; number <= 15; number++) {
      tap(recyclerView, card(cards, number, 1));
    }
    // The last in-order tap, on 15, stays selected and brings up the first player's win.
    assertTrue(cards.get(card(cards, 15, 1)).isSelected);
    assertEquals(activity.getString(R.string.first_player_win_game), result(activity));

    click(activity, R.id.btnWinReplay);
    // Replay turns off the selection display and resets the match count to 0.
    assertFalse(activity.cardAdapter.showSelection);
    assertEquals(0, activity.firstPlayerMatches);
  }

  /**
   * Returns the first card whose isResult equals right, so true finds the correct answer and false
   * finds any wrong one. It reads the grid's current adapter each call, so it follows a replaced
   * round.
   */
  private static int answer(RecyclerView recyclerView, boolean right) {
    List<Game8Model> items = ((Game8Adapter) recyclerView.getAdapter()).items;
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).isResult == right) {
        return i;
      }
    }
    throw new AssertionError(right);
  }

  @Test
  public void game8_wrongAnswersOnBothSidesStartANewRoundAndFiveRightOnesWin() {
    Game8Activity activity = start(Game8Activity.class);
    RecyclerView first = activity.findViewById(R.id.recyclerView1);
    RecyclerView second = activity.findViewById(R.id.recyclerView2);
    Game8Adapter round = (Game8Adapter) first.getAdapter();
    // Each round offers four answer cards.
    assertEquals(4, round.getItemCount());
    // A difference of 0 gets no wrong answer of 0 (0 times any operand).
    for (int i = 0; i < 60; i++) {
      assertNotEquals(0, activity.computeResult(0));
    }
    // A wrong tap disables the first player's answers for this round, so the right tap that
    // follows scores nothing.
    tap(first, answer(first, false));
    assertFalse(round.enabled);
    tap(first, answer(first, true));
    assertEquals(0, activity.firstScore);
    // The same adapter object means no new round has started yet.
    assertSame(round, first.getAdapter());
    // Once the second player also misses, a new adapter replaces the first grid and it is enabled
    // again.
    tap(second, answer(second, false));
    assertNotSame(round, first.getAdapter());
    assertTrue(((Game8Adapter) first.getAdapter()).enabled);
    // Each tap looks up the right answer in whatever grid is shown now, so five right answers in a
    // row win for the second player.
    for (int i = 0; i < 5; i++) {
      tap(second, answer(second, true));
    }
    assertEquals(activity.getString(R.string.second_player_win_game), result(activity));
  }

  /** Lets rounds pass until a new one starts whose name and colour match, or not. */
  private static void nextRound(Game9Activity activity, boolean same) {
    // A new round shows up as a different click listener object on the first player's button, and
    // that listener's model tells whether name and colour match.
    View button = activity.findViewById(R.id.btnActionFirstPlayer);
    Object old = shadowOf(button).getOnClickListener();
    // 5000 steps of 50 ms cap the wait at 250 s of game time before the test fails.
    for (int i = 0; i < 5000; i++) {
      idle(50);
      Game9FirstPlayerClickListener now = (Game9FirstPlayerClickListener) shadowOf(button).getOnClickListener();
      if (now != old && now.model.isSame == same) {
        return;
      }
    }
    throw new AssertionError(same);
  }

  @Test
  public void game9_aMatchScoresAWrongTapCostsAPointNotBelowZeroAndFiveWin() {
    Game9Activity activity = start(Game9Activity.class);
    View first = activity.findViewById(R.id.btnActionFirstPlayer);
    View second = activity.findViewById(R.id.btnActionSecondPlayer);
    nextRound(activity, false);
    // Both buttons are tapped in a non-matching round. The first score stays 0 rather than going
    // negative, and only the first button is dimmed to half alpha.
    click(activity, R.id.btnActionFirstPlayer, R.id.btnActionSecondPlayer);
    assertEquals(0, activity.firstPlayerScore);
    assertEquals(0.5f, first.getAlpha(), 0f);
    assertEquals(1f, second.getAlpha(), 0f);
    nextRound(activity, true);
    // In a matching round the second player taps first and scores; the first player's later tap
    // adds nothing.
    click(activity, R.id.btnActionSecondPlayer, R.id.btnActionFirstPlayer);
    assertEquals(1, activity.secondPlayerScore);
    assertEquals(0, activity.firstPlayerScore);
    nextRound(activity, false);
    // A tap in a non-matching round takes the second player's point back, from 1 to 0.
    click(activity, R.id.btnActionSecondPlayer);
    assertEquals(0, activity.secondPlayerScore);
    // Five matching rounds won by the first player show his win; the last assert reads his score
    // field as 0 once the result is up.
    for (int i = 0; i < 5; i++) {
      nextRound(activity, true);
      click(activity, R.id.btnActionFirstPlayer);
    }
    assertEquals(activity.getString(R.string.first_player_win_game), result(activity));
    assertEquals(0, activity.firstPlayerScore);
  }

  private static int tile(Game11Activity activity, boolean right) {
    // Searches the first grid's list only; the tiles are judged the same way on both sides because
    // the two adapters shared one list at the start.
    List<ColorItem> items = activity.adapter1.items;
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).isResult == right) {
        return i;
      }
    }
    throw new AssertionError(right);
  }

  private static View colouredTile(RecyclerView recyclerView, int position) {
    return recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image);
  }

  @Test
  public void game11_theSingleMatchingTileScoresMissesOnBothSidesDealAgainAndTenWin() {
    Game11Activity activity = start(Game11Activity.class);
    RecyclerView first = activity.findViewById(R.id.recyclerView1);
    RecyclerView second = activity.findViewById(R.id.recyclerView2);
    List<ColorItem> tiles = activity.adapter1.items;
    // Twelve tiles, and both adapters hold the very same list object.
    assertEquals(12, tiles.size());
    assertSame(tiles, activity.adapter2.items);
    ColorItem right = tiles.get(tile(activity, true));
    // The right tile's rotation equals that of the reference image imageGame.
    assertEquals(activity.findViewById(R.id.imageGame).getRotation(), right.rotation, 0f);
    // Exactly one tile matches the right one in both rotation and colour; every other tile differs
    // in at least one of them.
    for (ColorItem item : tiles) {
      assertEquals(item == right, item.rotation == right.rotation && item.color == right.color);
    }
    // A correct tap while the tiles still show their colour scores nothing. After 2.5 s the
    // coloured image is hidden with INVISIBLE.
    tap(first, tile(activity, true));
    assertEquals(0, activity.firstPlayerScore);
    assertEquals(View.VISIBLE, colouredTile(first, 0).getVisibility());
    idle(2500);
    assertEquals(View.INVISIBLE, colouredTile(first, 0).getVisibility());
    // A wrong tap dims the first grid, and a right tap from the dimmed side still scores nothing.
    tap(first, tile(activity, false));
    assertTrue(activity.adapter1.dimmed);
    tap(first, tile(activity, true));
    assertEquals(0, activity.firstPlayerScore);
    // When the second player also misses, a new list is dealt and the dimming is cleared.
    tap(second, tile(activity, false));
    assertNotSame(tiles, activity.adapter1.items);
    assertFalse(activity.adapter1.dimmed);
    // Every new deal again shows its colours first, so each tap is preceded by 2.5 s of idling;
    // ten right taps win for the second player.
    for (int i = 0; i < 10; i++) {
      idle(2500);
      tap(second, tile(activity, true));
    }
    assertEquals(10, activity.secondPlayerScore);
    assertEquals(activity.getString(R.string.second_player_win_game), result(activity));
  }
}
