/*
 * Runs a race in which each player has his own grid adapter, filled with twelve random cards of
 * which exactly one is sad. A find scores, and handler later deals that player a new grid. The
 * player's own lock stays set in between. checkGameOver sets both locks and drops pending deals
 * once someone reaches 10. onGameStop clears pending deals, locks, scores and grids before showing
 * the start view again.
 */
package com.mikhaellopez.presentation.scenes.game10;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.component.BaseGameActivity;
import game10.adapter.EmoticonAdapter;
import game10.adapter.EmoticonItem;
import game10.adapter.FirstPlayerSelection;
import game10.adapter.SecondPlayerSelection;

import com.mikhaellopez.presentation.view.StartGameView;
import com.mikhaellopez.twoplayers.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

/**
 * Each player finds the sad emoticon among the happy ones in his grid. A find scores and deals him
 * a new grid. 10 wins.
 */
public final class Game10Activity extends BaseGameActivity {
    /**
     * Colours a card may take, drawn uniformly for each card.
     */
    public final List<Integer> colors = CollectionsKt.listOf(
            R.color.blue,
            R.color.green,
            R.color.red,
            R.color.pink,
            R.color.brown,
            R.color.yellow,
            R.color.primary,
            R.color.black
    );
    /**
     * Rotations in degrees, so cards differ in orientation as well as colour.
     */
    public final List<Integer> rotations = CollectionsKt.listOf(0, 90, 180, 270);
    /**
     * Each adapter gets its player number and a selection callback bound to this activity.
     */
    public EmoticonAdapter adapterFirstPlayer = new EmoticonAdapter(1, new FirstPlayerSelection(this));
    public EmoticonAdapter adapterSecondPlayer = new EmoticonAdapter(2, new SecondPlayerSelection(this));
    /**
     * Runs the updaters that deal a new grid after a find.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The first player's lock, set from his find until his new grid is dealt.
     */
    public boolean gameRunning = false;
    /**
     * The second player's lock, set from his find until his new grid is dealt.
     */
    public boolean actionLocked = false;
    public int firstPlayerScore = 0;
    public int secondPlayerScore = 0;

    public Game10Activity() {
        super(R.layout.game10_activity);
    }

    @Override
    public int getGameNumber() {
        return 10;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ((RecyclerView) _$_findCachedViewById(R.id.recyclerView1)).setAdapter(adapterFirstPlayer);
        ((RecyclerView) _$_findCachedViewById(R.id.recyclerView2)).setAdapter(adapterSecondPlayer);
        ((StartGameView) _$_findCachedViewById(R.id.startGameView)).bindGameActivity(this, () -> {
            // Each player gets his own independently drawn grid, so the two grids differ.
            adapterFirstPlayer.setItems(createCards());
            adapterSecondPlayer.setItems(createCards());
            adapterFirstPlayer.setRevealed(true);
            adapterSecondPlayer.setRevealed(true);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onGameStop() {
        // Removing every callback keeps a pending deal from refilling the adapters after they are
        // emptied below.
        handler.removeCallbacksAndMessages(null);
        gameRunning = false;
        actionLocked = false;
        setFirstPlayerScore(0);
        setSecondPlayerScore(0);
        adapterFirstPlayer.setRevealed(false);
        adapterSecondPlayer.setRevealed(false);
        adapterFirstPlayer.setItems(CollectionsKt.emptyList());
        adapterSecondPlayer.setItems(CollectionsKt.emptyList());
        ((StartGameView) _$_findCachedViewById(R.id.startGameView)).restartGame();
    }

    /**
     * Twelve cards: one sad emoticon among happy ones, each in a random colour and rotation.
     */
    public final List<EmoticonItem> createCards() {
        Random.Default random = Random.Default;
        List<EmoticonItem> cards = new ArrayList<>();
        // Only card 0 is built with the flag set, so each grid has exactly one sad card; the
        // shuffle hides its place.
        for (int i = 0; i < 12; i++) {
            // Colour and rotation are drawn for every card, the sad one included, so neither gives
            // it away.
            cards.add(new EmoticonItem(colors.get(random.nextInt(0, colors.size())),
                    rotations.get(random.nextInt(0, rotations.size())), i == 0));
        }
        // shuffled returns a new list and leaves cards in its original order.
        return CollectionsKt.shuffled(cards);
    }

    public final void setFirstPlayerScore(int score) {
        firstPlayerScore = score;
        ((TextView) _$_findCachedViewById(R.id.textScoreFirstPlayer)).setText(String.valueOf(score));
    }

    public final void setSecondPlayerScore(int score) {
        secondPlayerScore = score;
        ((TextView) _$_findCachedViewById(R.id.textScoreSecondPlayer)).setText(String.valueOf(score));
    }

    /**
     * Once a player has 10 points, both players are locked and the result shows.
     */
    public static final boolean checkGameOver(Game10Activity activity) {
        if (activity.firstPlayerScore == 10 || activity.secondPlayerScore == 10) {
            // Pending deals are dropped so no fresh grid appears under the result.
            activity.handler.removeCallbacksAndMessages(null);
            // Setting both locks blocks further finds from either player.
            activity.gameRunning = true;
            activity.actionLocked = true;
            activity.showResultScreen(activity.firstPlayerScore, activity.secondPlayerScore);
            // True tells the caller that the game is over.
            return true;
        }
        return false;
    }
}
