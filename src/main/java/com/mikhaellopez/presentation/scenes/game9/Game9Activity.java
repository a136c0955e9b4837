/*
 * Runs a Stroop-style reaction game: a color name is shown in some ink color, and each player
 * should tap their button only when the ink matches the word. Each round, startColorRound picks a
 * model through pickNextColor, paints the text, arms a delayed task and installs fresh click
 * listeners. onColorAnswered lets only the first tap of a round count. The interval shrinks each
 * round, and onRoundEnded plays a success sound or, at 5 points, shows the results and resets
 * through onGameStop. Pending timers are held in disposables, which onGameStop and onPause clear.
 */
package com.mikhaellopez.presentation.scenes.game9;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.home.component.BaseGameActivity;
import app.game9.Game9FinishRunnable;
import app.game9.Game9FirstPlayerClickListener;
import app.game9.Game9LoaderTask;
import app.game9.Game9Model;
import app.game9.Game9SecondPlayerClickListener;

import androidx.core.content.ContextCompat;

import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;
import com.mikhaellopez.presentation.view.StartGameView;
import com.mikhaellopez.twoplayers.R;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Touch when it's the same color by player color.
 */
public final class Game9Activity extends BaseGameActivity {

    /**
     * Holds the pending round timer; clear disposes it but keeps the container usable for later
     * rounds.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Delay before a round's timer completes. startColorRound cuts it by 40 each round down to
     * 1200, so starting from 2000 it reaches that floor after 20 rounds.
     */
    public long intervalMillis = 2000;
    public int firstPlayerScore = 0;
    public int secondPlayerScore = 0;
    /**
     * -1 means no word has been shown yet, so the first pick can never count as a repeat.
     */
    public int lastColorIndex = -1;
    /**
     * startColorRound schedules the timer only while this is true; it is set when play starts and
     * cleared on stop.
     */
    public boolean timerEnabled = false;
    /**
     * Set by the first answer in a round, so later taps are ignored until startColorRound clears
     * it.
     */
    public boolean answerLocked = false;
    public HashMap viewCache;

    /**
     * Parallel to colorValueIds: the same index names and paints the same color, which is how a
     * match is decided.
     */
    public final List<Integer> colorNameIds = CollectionsKt.listOf(
            R.string.blue,
            R.string.green,
            R.string.red,
            R.string.pink,
            R.string.yellow,
            R.string.brown
    );
    public final List<Integer> colorValueIds = CollectionsKt.listOf(
            R.color.blue,
            R.color.green,
            R.color.red,
            R.color.pink,
            R.color.yellow,
            R.color.brown
    );

    public Game9Activity() {
        super(R.layout.game9_activity);
    }

    // Looks up a view by id once and keeps it for later calls
    public View findViewCached(int id) {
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

    @Override
    public int getGameNumber() {
        return 9;
    }

    @Override
    public void onGameStop() {
        // Everything a round reads is reset, and disposables are cleared so no pending timer
        // completes into the reset game.
        timerEnabled = false;
        answerLocked = false;
        setFirstScore(0);
        setSecondScore(0);
        lastColorIndex = -1;
        intervalMillis = 2000;
        disposables.clear();
        ((StartGameView) findViewCached(R.id.startGameView)).restartGame();
        ((CircularFillableLoaders) findViewCached(R.id.circularFillableLoaders)).setProgress(0, 0);
        int primaryTextColor = ContextCompat.getColor(this, R.color.primary_text);
        ((TextView) findViewCached(R.id.textColorFront)).setTextColor(primaryTextColor);
        ((TextView) findViewCached(R.id.textColorFront)).setText("");
        ((TextView) findViewCached(R.id.textColorBack)).setText("");
        ((CircularFillableLoaders) findViewCached(R.id.circularFillableLoaders)).setProgress(0, 0);
        ((CircularFillableLoaders) findViewCached(R.id.circularFillableLoaders)).setColor(primaryTextColor);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ((StartGameView) findViewCached(R.id.startGameView)).bindGameActivity(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                timerEnabled = true;
                startColorRound(Game9Activity.this);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dropping the pending timer on pause stops a round from ending while the activity is not
        // in the foreground.
        disposables.clear();
    }

    public final Game9Model pickNextColor() {
        // The index runs from 0 to 5 because the upper bound is exclusive.
        final int nextIndex = Random.Default.nextInt(0, colorNameIds.size());
        // A repeat of the last word is rejected and redrawn recursively, so two rounds in a row
        // always show different words.
        if (lastColorIndex != nextIndex) {
            lastColorIndex = nextIndex;
            // About one round in three forces ink and word to match; otherwise the ink index comes
            // from pickOtherGame.
            boolean sameColorAsText = Random.Default.nextInt(0, 3) == 0;
            final int colorValueIndex = sameColorAsText
                    ? nextIndex
                    : pickOtherGame(nextIndex, 0, colorNameIds.size());
            // The match flag is computed from the final indices, so it stays correct whatever
            // index pickOtherGame returns.
            return new Game9Model(
                    colorNameIds.get(nextIndex),
                    colorValueIds.get(colorValueIndex),
                    nextIndex == colorValueIndex
            );
        } else {
            return pickNextColor();
        }
    }

    public final void setFirstScore(int firstScore) {
        this.firstPlayerScore = firstScore;
        ((TextView) findViewCached(R.id.textScoreFirstPlayer)).setText(String.valueOf(this.firstPlayerScore));
        ((TextView) findViewCached(R.id.textScoreFirstPlayerBack)).setText(String.valueOf(this.firstPlayerScore));
    }

    public final void setSecondScore(int secondScore) {
        this.secondPlayerScore = secondScore;
        ((TextView) findViewCached(R.id.textScoreSecondPlayer)).setText(String.valueOf(this.secondPlayerScore));
        ((TextView) findViewCached(R.id.textScoreSecondPlayerBack)).setText(String.valueOf(this.secondPlayerScore));
    }

    public static final void onRoundEnded(Game9Activity game9Activity) {
        // Reaching 5 shows the result screen with both scores, then resets through onGameStop; any
        // lower score only plays the success sound.
        if (game9Activity.firstPlayerScore == 5 || game9Activity.secondPlayerScore == 5) {
            game9Activity.showResultScreen(game9Activity.firstPlayerScore, game9Activity.secondPlayerScore);
            game9Activity.onGameStop();
        } else {
            game9Activity.playSound(R.raw.success);
        }
    }

    public static final void startColorRound(final Game9Activity game9Activity) {
        // Answers are unlocked first, so the new round accepts a tap.
        game9Activity.answerLocked = false;
        // Example: 1240 becomes 1200, after which the check fails and the interval stays at 1200.
        if (game9Activity.intervalMillis > 1200) {
            game9Activity.intervalMillis -= 40;
        }
        final Game9Model nextGameModel = game9Activity.pickNextColor();

        // Reset loader color
        int primaryTextColor = ContextCompat.getColor(game9Activity, R.color.primary_text);
        ((CircularFillableLoaders) game9Activity.findViewCached(R.id.circularFillableLoaders)).setColor(primaryTextColor);

        // Show color text
        ((TextView) game9Activity.findViewCached(R.id.textColorFront)).setTextColor(ContextCompat.getColor(game9Activity, nextGameModel.color));
        final String textColor = game9Activity.getString(nextGameModel.name);
        ((TextView) game9Activity.findViewCached(R.id.textColorFront)).setText(textColor);
        ((TextView) game9Activity.findViewCached(R.id.textColorBack)).setText(textColor);

        ((ImageView) game9Activity.findViewCached(R.id.btnActionFirstPlayer)).setAlpha(1f);
        ((ImageView) game9Activity.findViewCached(R.id.btnActionSecondPlayer)).setAlpha(1f);

        // Schedule the delayed tasks while the game is running
        if (game9Activity.timerEnabled) {
            // fromCallable runs the loader task on subscription; delay then postpones completion
            // by intervalMillis on the main thread, where the finish runnable runs.
            final Disposable disposable = Completable.fromCallable(new Game9LoaderTask<>(game9Activity))
                    .delay(game9Activity.intervalMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(new Game9FinishRunnable(game9Activity));
            // Adding the timer here lets onGameStop and onPause cancel it.
            game9Activity.disposables.add(disposable);
        }

        ((ImageView) game9Activity.findViewCached(R.id.btnActionFirstPlayer))
                .setOnClickListener(new Game9FirstPlayerClickListener(game9Activity, nextGameModel));

        ((ImageView) game9Activity.findViewCached(R.id.btnActionSecondPlayer))
                .setOnClickListener(new Game9SecondPlayerClickListener(game9Activity, nextGameModel));
    }

    public static final void onColorAnswered(Game9Activity game9Activity, TextView textView, View view, Game9Model game9Model, int color, Function1<? super Boolean, Unit> onAnswer) {
        // Only the first tap after startColorRound unlocks answers is handled, and both right and
        // wrong answers lock the round.
        if (!game9Activity.answerLocked) {
            boolean isCorrect = game9Model.isSame;
            game9Activity.answerLocked = true;
            // A correct tap tints the loader with the given color and reports true to onAnswer.
            if (isCorrect) {
                ((CircularFillableLoaders) game9Activity.findViewCached(R.id.circularFillableLoaders)).setColor(ContextCompat.getColor(textView.getContext(), color));
                onAnswer.invoke(true);
            } else {
                // A wrong tap dims the tapped button to half opacity until startColorRound
                // restores it, reports false, then vibrates and plays the negative sound.
                view.setAlpha(0.5f);
                onAnswer.invoke(false);
                game9Activity.vibrate();
                game9Activity.playSound(R.raw.negative);
            }
        }
    }
}
