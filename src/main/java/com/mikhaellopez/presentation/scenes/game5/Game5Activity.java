/*
 * Runs a game on a three-by-three grid of buttons. The nine buttons are fetched once through a
 * lazy list and a per-id view cache. Each button gets a Game5CellClickListener, and the start view
 * is bound to this activity, when the activity attaches to the window. board and currentPlayer
 * hold the match state, and onGameStop clears them back to zeros and player 1 along with every
 * button background.
 */
package com.mikhaellopez.presentation.scenes.game5;

import android.view.View;

import app.home.component.BaseGameActivity;
import app.game5.listeners.Game5CellClickListener;
import com.mikhaellopez.presentation.view.StartGameView;
import com.mikhaellopez.twoplayers.R;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

/**
 * Tic Tac Toe game.
 */
public final class Game5Activity extends BaseGameActivity {

  public HashMap viewCache;
  public final int[][] board = new int[3][3];
  public int currentPlayer = 1;
  /**
   * Built on the first getValue, so the lookups wait until onAttachedToWindow and run against the
   * inflated layout; bt1 to bt9 are visited in this order.
   */
  public final Lazy buttons =
      LazyKt.lazy(() -> CollectionsKt.listOf(findCachedViewById(R.id.bt1),
          findCachedViewById(R.id.bt2), findCachedViewById(R.id.bt3), findCachedViewById(R.id.bt4),
          findCachedViewById(R.id.bt5), findCachedViewById(R.id.bt6), findCachedViewById(R.id.bt7),
          findCachedViewById(R.id.bt8), findCachedViewById(R.id.bt9)));

  public Game5Activity() {
    super(R.layout.game5_activity);
  }

  /**
   * Looks each id up once: the first call creates the map, a miss calls findViewById and stores
   * the result, and later calls return the stored view; a stored null counts as a miss again.
   */
  public View findCachedViewById(int id) {
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    View view = (View) viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  @Override public int getGameNumber() {
    return 5;
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    for (View button : (List<View>) buttons.getValue()) {
      button.setBackground(null);
      button.setOnClickListener(new Game5CellClickListener(this));
    }
    StartGameView.bindGameActivity$default((StartGameView) findCachedViewById(R.id.startGameView), this, null, 2);
  }

  @Override public void onGameStop() {
    currentPlayer = 1;
    for (int i = 0; i <= 2; i++) {
      for (int j = 0; j <= 2; j++) {
        board[i][j] = 0;
      }
    }
    for (View view : (List<View>) buttons.getValue()) {
      view.setBackground(null);
    }
  }
}
