/*
 * Sets up a memory game around a GridAdapter that runs the cards and reports back through three
 * callbacks: whose turn it is, which player found a pair, and that the game ended. The activity
 * keeps and shows the scores, and dealCards builds a shuffled deck of PAIRS image pairs.
 * compositeDisposable is shared with the adapter, so clearing it in onGameStop cancels the
 * adapter's running work.
 */
package com.mikhaellopez.presentation.scenes.game3;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.game.image.GameItemModel;
import app.game.image.GridAdapter;
import app.home.component.BaseGameActivity;

import com.mikhaellopez.presentation.model.GameImage;
import com.mikhaellopez.presentation.view.StartGameView;
import com.mikhaellopez.twoplayers.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;

/**
 * Memory pairs: the players take turns turning two cards; a pair takes the player's colour and
 * scores for him, and the game ends once every card is turned.
 */
public final class Game3Activity extends BaseGameActivity {
    /**
     * Pairs dealt in a game: twenty cards in the grid's four columns.
     */
    public static final int PAIRS = 10;

    /**
     * Given to the adapter below; onGameStop clears it.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public int firstPlayerScore = 0;
    public int secondPlayerScore = 0;

    /**
     * Callbacks in order: turn change, pair found by a player, game end.
     */
    public final GridAdapter gridAdapter = new GridAdapter(compositeDisposable,
            player -> {
                setCurrentPlayer(player);
                return Unit.INSTANCE;
            },
            player -> {
                // Any player other than 1 scores for the second player.
                if (player == 1) {
                    setFirstPlayerScore(firstPlayerScore + 1);
                } else {
                    setSecondPlayerScore(secondPlayerScore + 1);
                }
                return Unit.INSTANCE;
            },
            () -> {
                // The scores shown are those held when the adapter reports the end.
                showResultScreen(firstPlayerScore, secondPlayerScore);
                return Unit.INSTANCE;
            });

    public Game3Activity() {
        super(R.layout.game3_activity);
    }

    @Override
    public int getGameNumber() {
        return 3;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ((StartGameView) _$_findCachedViewById(R.id.startGameView)).bindGameActivity(this, () -> {
            dealCards();
            return Unit.INSTANCE;
        });
        // Dealing here as well as in the start callback shows a grid before the game starts, and
        // the game then starts on a fresh deal.
        dealCards();
    }

    @Override
    public void onGameStop() {
        // Clearing the composite stops the flips still running before the fresh grid is dealt.
        compositeDisposable.clear();
        setFirstPlayerScore(0);
        setSecondPlayerScore(0);
        dealCards();
        ((StartGameView) _$_findCachedViewById(R.id.startGameView)).restartGame();
    }

    /**
     * Deals PAIRS random images, each twice under distinct ids, shuffled. Setting the adapter again
     * makes new card views, so no card keeps the rotation or colour of the last game.
     */
    public final void dealCards() {
        // A copy is shuffled so the list from getAll is not reordered. It must hold at least PAIRS
        // images, or get(i) throws.
        List<GameImage> images = new ArrayList<>(GameImage.Companion.getAll());
        Collections.shuffle(images);
        List<GameItemModel> cards = new ArrayList<>();
        // Ids 2i and 2i+1 carry the same image: with i = 3, cards 6 and 7 form a pair.
        for (int i = 0; i < PAIRS; i++) {
            cards.add(new GameItemModel(2 * i, images.get(i), false, false, null));
            cards.add(new GameItemModel(2 * i + 1, images.get(i), false, false, null));
        }
        // Shuffling the deck keeps pair partners from sitting side by side.
        Collections.shuffle(cards);
        ((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).setAdapter(gridAdapter);
        gridAdapter.setItems(cards);
    }

    /**
     * Shows whose turn it is: the score of the player to play is fully opaque, the other dimmed.
     */
    public final void setCurrentPlayer(int player) {
        _$_findCachedViewById(R.id.textScoreFirstPlayer).setAlpha(player == 1 ? 1f : 0.3f);
        _$_findCachedViewById(R.id.textScoreSecondPlayer).setAlpha(player == 2 ? 1f : 0.3f);
    }

    public final void setFirstPlayerScore(int score) {
        firstPlayerScore = score;
        ((TextView) _$_findCachedViewById(R.id.textScoreFirstPlayer)).setText(String.valueOf(score));
    }

    public final void setSecondPlayerScore(int score) {
        secondPlayerScore = score;
        ((TextView) _$_findCachedViewById(R.id.textScoreSecondPlayer)).setText(String.valueOf(score));
    }
}
