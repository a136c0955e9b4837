/*
 * Holds the board state for dots and boxes: the ids of its lines and blocks, whose turn it is, and
 * both scores. Taps are handled by a Game4BlockClickListener per line, bound when the start view
 * calls back. Selection lives in each view's selected flag, which isBlockSelected reads and
 * selectBlock sets in the current player's colour. findCachedView opens the view cache to helpers
 * outside the class, and onGameStop clears every line and block and resets scores and turn.
 */
package com.mikhaellopez.presentation.scenes.game4;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.game4.listeners.Game4BlockClickListener;
import app.home.component.BaseGameActivity;

import com.mikhaellopez.presentation.model.GameImage;
import com.mikhaellopez.presentation.view.StartGameView;
import com.mikhaellopez.twoplayers.R;


import kotlin.Unit;

/**
 * Dots and boxes: 16 dots in a 4×4 grid, 24 lines between them and 9 blocks. A player selects a
 * free line; closing a block scores and keeps the turn (Game4BlockClickListener).
 */
public final class Game4Activity extends BaseGameActivity {
    /**
     * Starting score for both players.
     */
    public static final int INITIAL_VALUE = 0;
    /**
     * The 24 lines, named by the two dots they join (dots 1 to 16 row by row).
     */
    public static final int[] LINES = {
            R.id.selectedView1to2, R.id.selectedView2to3, R.id.selectedView3to4,
            R.id.selectedView5to6, R.id.selectedView6to7, R.id.selectedView7to8,
            R.id.selectedView9to10, R.id.selectedView10to11, R.id.selectedView11to12,
            R.id.selectedView13to14, R.id.selectedView14to15, R.id.selectedView15to16,
            R.id.selectedView1to5, R.id.selectedView2to6, R.id.selectedView3to7, R.id.selectedView4to8,
            R.id.selectedView5to9, R.id.selectedView6to10, R.id.selectedView7to11, R.id.selectedView8to12,
            R.id.selectedView9to13, R.id.selectedView10to14, R.id.selectedView11to15, R.id.selectedView12to16
    };
    /**
     * The 9 block views; onGameStop clears each one.
     */
    public static final int[] BLOCKS = {
            R.id.selectedBloc1, R.id.selectedBloc2, R.id.selectedBloc3,
            R.id.selectedBloc4, R.id.selectedBloc5, R.id.selectedBloc6,
            R.id.selectedBloc7, R.id.selectedBloc8, R.id.selectedBloc9
    };
    /**
     * 1 or 2. setCurrentPlayer changes it, and selectBlock reads it for the colour.
     */
    public int currentPlayer = 1;
    public int scoreFirstPlayer = INITIAL_VALUE;
    public int scoreSecondPlayer = INITIAL_VALUE;

    public Game4Activity() {
        super(R.layout.game4_activity);
    }

    /**
     * Public so helpers outside the class, such as ViewExtensionsKt, can reach the cached views.
     */
    public View findCachedView(int id) {
        return _$_findCachedViewById(id);
    }

    @Override
    public int getGameNumber() {
        return 4;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The lines answer taps once the countdown is over.
        ((StartGameView) findCachedView(R.id.startGameView)).bindGameActivity(this, () -> {
            for (int id : LINES) {
                // Each listener gets its own line view along with the activity. Every start
                // callback binds a new listener, replacing the one from the previous game.
                findCachedView(id).setOnClickListener(new Game4BlockClickListener(findCachedView(id), this));
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onGameStop() {
        for (int id : LINES) {
            // Clearing selected makes isBlockSelected false again, so every line can be taken
            // anew.
            findCachedView(id).setSelected(false);
            findCachedView(id).setBackgroundResource(R.color.background_light);
        }
        for (int id : BLOCKS) {
            findCachedView(id).setSelected(false);
            // Blocks lose their background entirely, while lines above return to the light colour.
            findCachedView(id).setBackgroundResource(0);
        }
        setFirstPlayerScore(INITIAL_VALUE);
        setSecondPlayerScore(INITIAL_VALUE);
        // Player 1 always starts a new game.
        setCurrentPlayer(1);
        ((StartGameView) findCachedView(R.id.startGameView)).restartGame();
    }

    public final boolean isBlockSelected(View view) {
        return view.isSelected();
    }

    /**
     * Marks a line or a block in the current player's colour.
     */
    public final void selectBlock(View view) {
        view.setSelected(true);
        // The colour comes from currentPlayer at the moment of the call, so the turn must be set
        // before selecting.
        view.setBackgroundColor(ContextCompat.getColor(this, GameImage.Companion.getPlayerColor(currentPlayer)));
    }

    /**
     * The player to play sees his score at full opacity, the other's dimmed.
     */
    public final void setCurrentPlayer(int player) {
        currentPlayer = player;
        findCachedView(R.id.textScoreFirstPlayer).setAlpha(player == 1 ? 1f : 0.3f);
        findCachedView(R.id.textScoreSecondPlayer).setAlpha(player == 2 ? 1f : 0.3f);
    }

    public final void setFirstPlayerScore(int score) {
        scoreFirstPlayer = score;
        ((TextView) findCachedView(R.id.textScoreFirstPlayer)).setText(String.valueOf(score));
    }

    public final void setSecondPlayerScore(int score) {
        scoreSecondPlayer = score;
        ((TextView) findCachedView(R.id.textScoreSecondPlayer)).setText(String.valueOf(score));
    }
}
