/*
 * Runs a reaction game in rounds: a random image is shown, both players' buttons get listeners
 * bound to that image, and an Rx timer fills the loader and leads on to the next round after
 * delayMillis. gameRunning gates answers, and compositeDisposable holds the pending timer so
 * endGame can cancel it. Scores change through setters that also update their text views, and
 * checkGameOver shows the result and stops once either score reaches 10. onGameStop resets scores
 * and views and returns to the start view.
 */
package com.mikhaellopez.presentation.scenes.game1;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.game.click.CircularLoaderCallable;
import app.game.click.GameRunnable;
import app.game.click.ImageClickListener;
import app.game.click.SecondPlayerClickListener;
import app.home.component.BaseGameActivity;

import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;
import com.mikhaellopez.presentation.model.GameImage;
import com.mikhaellopez.presentation.view.StartGameView;
import com.mikhaellopez.twoplayers.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;

/**
 * Tap when the image is an animal: a right tap scores, a wrong one costs a point. 10 wins.
 */
public final class Game1Activity extends BaseGameActivity {
    /**
     * Holds the round timer; clear cancels it and leaves the composite usable for the next game,
     * unlike dispose.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Read once at construction. startRound draws from it with replacement, so an image can repeat
     * in consecutive rounds.
     */
    public final List<GameImage> images = GameImage.Companion.getAll();
    /**
     * The round's time in ms: the loader fills over it, then the next image shows.
     */
    public long delayMillis = 2000;
    public int firstPlayerScore = 0;
    public int secondPlayerScore = 0;
    /**
     * Set while the shown image takes an answer. The first answer of a round clears it.
     */
    public boolean gameRunning = false;

    public Game1Activity() {
        super(R.layout.game1_activity);
    }

    @Override
    public int getGameNumber() {
        return 1;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ((StartGameView) _$_findCachedViewById(R.id.startGameView)).bindGameActivity(this, () -> {
            // Rounds begin only through this callback from the start view.
            startRound(this);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onGameStop() {
        // endGame comes first so a pending timer cannot start a round after the reset.
        endGame();
        setFirstPlayerScore(0);
        setSecondPlayerScore(0);
        ((CircularFillableLoaders) _$_findCachedViewById(R.id.circularFillableLoaders)).setProgress(0, 0);
        ((ImageView) _$_findCachedViewById(R.id.imageGame)).setImageDrawable(null);
        ((StartGameView) _$_findCachedViewById(R.id.startGameView)).restartGame();
    }

    /**
     * Stops the rounds: no answer counts and no next round starts.
     */
    public final void endGame() {
        gameRunning = false;
        compositeDisposable.clear();
    }

    public final void setFirstPlayerScore(int score) {
        firstPlayerScore = score;
        ((TextView) _$_findCachedViewById(R.id.textScoreFirstPlayer)).setText(String.valueOf(score));
    }

    public final void setSecondPlayerScore(int score) {
        secondPlayerScore = score;
        ((TextView) _$_findCachedViewById(R.id.textScoreSecondPlayer)).setText(String.valueOf(score));
    }

    public static final void checkGameOver(Game1Activity activity) {
        // Example: scores 10 and 7 show the result as 10 to 7, then cancel the timer.
        if (activity.firstPlayerScore == 10 || activity.secondPlayerScore == 10) {
            activity.showResultScreen(activity.firstPlayerScore, activity.secondPlayerScore);
            activity.endGame();
        }
    }

    /**
     * Shows a random image, hands it to both players' buttons and starts the next round once the
     * loader has filled over delayMillis.
     */
    public static final void startRound(Game1Activity activity) {
        // nextInt's upper bound is exclusive, so every index can be drawn. An empty images list
        // makes nextInt throw.
        GameImage gameImage = activity.images.get(Random.Default.nextInt(0, activity.images.size()));
        ImageView imageGame = (ImageView) activity._$_findCachedViewById(R.id.imageGame);
        imageGame.setImageDrawable(ContextCompat.getDrawable(activity, gameImage.getRes()));
        // SRC_IN paints the image's shape in the neutral text colour, replacing the tint a
        // previous answer left.
        imageGame.setColorFilter(ContextCompat.getColor(activity, R.color.primary_text), PorterDuff.Mode.SRC_IN);
        ImageView btnActionFirstPlayer = (ImageView) activity._$_findCachedViewById(R.id.btnActionFirstPlayer);
        // Resetting alpha undoes the dimming that applyImageChoice gives a wrong answer.
        btnActionFirstPlayer.setAlpha(1f);
        btnActionFirstPlayer.setOnClickListener(new ImageClickListener(activity, gameImage));
        ImageView btnActionSecondPlayer = (ImageView) activity._$_findCachedViewById(R.id.btnActionSecondPlayer);
        btnActionSecondPlayer.setAlpha(1f);
        btnActionSecondPlayer.setOnClickListener(new SecondPlayerClickListener(activity, gameImage));
        // Set only after both listeners are bound, so answers count from here.
        activity.gameRunning = true;
        // The callable runs at subscription and the completion is delayed on the main thread
        // scheduler, so GameRunnable runs on the UI thread.
        activity.compositeDisposable.add(Completable.fromCallable(new CircularLoaderCallable<>(activity))
                .delay(activity.delayMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new GameRunnable(activity)));
    }

    /**
     * Takes the round's first answer: an animal tints the image in the player's colour, anything
     * else dims his button. onChoice is told whether the answer was right.
     */
    public static final void applyImageChoice(Game1Activity activity, ImageView imageView, View buttonView, GameImage gameImage, int colorRes, Function1<? super Boolean, Unit> onChoice) {
        // Cleared before anything else so the round takes no further answer.
        activity.gameRunning = false;
        if (gameImage.isAnimal()) {
            imageView.setColorFilter(ContextCompat.getColor(activity, colorRes), PorterDuff.Mode.SRC_IN);
        } else {
            buttonView.setAlpha(0.5f);
        }
        // isAnimal is passed on, so true means the tap was right.
        onChoice.invoke(gameImage.isAnimal());
    }
}
