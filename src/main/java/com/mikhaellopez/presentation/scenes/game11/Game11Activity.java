/*
 * Runs a two-player matching round. startRound picks a random image, rotation and tint as the
 * target and shows it. It then fills both players' grids with the same shuffled twelve tiles: one
 * match and eleven that differ in rotation or color. Each grid reports through a GameResultHandler
 * tagged with its player index. A timed Completable chain ends in TimeReducer, and its disposable
 * lives in compositeDisposable, which onPause and onGameStop clear. Scores go through the setters
 * so both labels stay in step, and checkGameOver shows the result screen once either score is 10.
 */
package com.mikhaellopez.presentation.scenes.game11;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.home.component.BaseGameActivity;
import game11.adapter.ColorAdapter;
import game11.adapter.ColorItem;
import game11.adapter.TimeReducer;

import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;
import com.mikhaellopez.presentation.model.GameImage;
import com.mikhaellopez.presentation.view.StartGameView;
import com.mikhaellopez.twoplayers.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

import unnamed.GameResultHandler;
import unnamed.UpdateLoaderProgressCallable;

public final class Game11Activity extends BaseGameActivity {
    /**
     * The colors a tile can be tinted with.
     */
    public final List<Integer> colors =
            CollectionsKt.listOf(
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
     * Three rotations and eight colors give 24 combinations per image, and wrong tiles may use any
     * of the 23 that are not the target's.
     */
    public final List<Float> rotations =
            CollectionsKt.listOf(
                    0f,
                    90f,
                    180f
            );
    /**
     * The Images.
     */
    public final List<GameImage> images = GameImage.Companion.getAll();
    /**
     * The Adapter 1.
     */
    public final ColorAdapter adapter1 = new ColorAdapter();
    /**
     * The Adapter 2.
     */
    public final ColorAdapter adapter2 = new ColorAdapter();
    /**
     * The Composite disposable.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The Delay ms.
     */
    public long delayMs = 2000;
    /**
     * First player score.
     */
    public int firstPlayerScore = 0;
    /**
     * Second player score.
     */
    public int secondPlayerScore = 0;
    /**
     * Cache of views found by id.
     */
    public HashMap<Integer, View> viewCache;

    /**
     * Ends the game once a player has reached ten points.
     *
     * @param activity The game activity
     * @return whether the game is over
     */
    public static final boolean checkGameOver(Game11Activity activity) {
        // The game ends only when a score equals exactly 10. showResultScreen receives both scores either
        // way.
        int firstScore = activity.firstPlayerScore;
        boolean over;
        if (firstScore != 10 && activity.secondPlayerScore != 10) {
            over = false;
        } else {
            activity.showResultScreen(firstScore, activity.secondPlayerScore);
            over = true;
        }
        return over;
    }

    /**
     * Draws one index from each list, so the target is uniform over images × 3 rotations × 8
     * colors. The indexes themselves, not just the values, go to createRandomTile so it can reroll
     * against the target.
     */
    public static final void startRound(Game11Activity activity) {
        Random.Default random = Random.Default;
        int indexImage = random.nextInt(0, activity.images.size());
        int indexRotation = random.nextInt(0, activity.rotations.size());
        int indexColor = random.nextInt(0, activity.colors.size());
        int newImage = activity.images.get(indexImage).getRes();
        float newRotation = activity.rotations.get(indexRotation).floatValue();
        int newColor = activity.colors.get(indexColor);
        ((ImageView) activity.getViewById(R.id.imageGameBackground)).setImageDrawable(ContextCompat.getDrawable(activity, newImage));
        ((ImageView) activity.getViewById(R.id.imageGame)).setImageDrawable(ContextCompat.getDrawable(activity, newImage));
        ((ImageView) activity.getViewById(R.id.imageGame))
                .setColorFilter(ContextCompat.getColor(activity, newColor),
                        PorterDuff.Mode.SRC_IN);
        // Both views get the same rotation. Only imageGame is tinted, and SRC_IN keeps the
        // drawable's shape while replacing its colors with the chosen one.
        ImageView imageGameBackground = (ImageView) activity.getViewById(R.id.imageGameBackground);
        Intrinsics.checkExpressionValueIsNotNull(imageGameBackground, "imageGameBackground");
        imageGameBackground.setRotation(newRotation);
        ImageView imageGame = (ImageView) activity.getViewById(R.id.imageGame);
        Intrinsics.checkExpressionValueIsNotNull(imageGame, "imageGame");
        imageGame.setRotation(newRotation);

        // The first callable runs at subscription and its completion is held 400 ms on the main
        // thread. Then the second callable runs and its completion is held delayMs, so with the
        // 2000 ms default TimeReducer fires about 2400 ms after startRound.
        Disposable disposable =
                new CompletableFromCallable(new UpdateLoaderProgressCallable(0, activity))
                        .delay(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .andThen(new CompletableFromCallable(new UpdateLoaderProgressCallable(1, activity))
                        ).delay(activity.delayMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe(new TimeReducer(activity));

        // Keeping the disposable in compositeDisposable lets onPause and onGameStop cancel a
        // pending delay, so TimeReducer does not fire for a paused or stopped round.
        Intrinsics.checkExpressionValueIsNotNull(disposable, "Completable.fromCallable…ide = false\n            }");
        Intrinsics.checkParameterIsNotNull(disposable, "$this$addTo");
        CompositeDisposable compositeDisposable = activity.compositeDisposable;
        Intrinsics.checkParameterIsNotNull(compositeDisposable, "compositeDisposable");
        compositeDisposable.add(disposable);

        // Only the matching tile carries true; every tile from createRandomTile carries false.
        List<ColorItem> list = CollectionsKt.arrayListOf(
                new ColorItem(newImage, newRotation, newColor, true)
        );
        // Eleven wrong tiles beside the right one
        Iterator it = RangesKt.until(0, 11).iterator();
        // Wrong tiles are not compared with one another, so two of them can show the same rotation
        // and color.
        while (it.hasNext()) {
            it.next();
            list.add(activity.createRandomTile(indexImage, indexRotation, indexColor));
        }
        // Shuffled once and given to both adapters, so both players see the match in the same
        // position. The 1 + 11 = 12 items equal the count used with populateItems.
        List<ColorItem> shuffledList = CollectionsKt.shuffled(list);
        // The handler's first argument, 0 or 1, tells the two grids apart.
        activity.adapter1.setItems(shuffledList, new GameResultHandler(0, activity));
        activity.adapter2.setItems(shuffledList, new GameResultHandler(1, activity));
    }

    /**
     * Initialize view.
     *
     * @see BaseGameActivity
     */
    public Game11Activity() {
        super(R.layout.game11_activity);
    }

    /**
     * The cache is created on first use and a hit is returned directly. A null from findViewById
     * is stored but still reads as a miss, so that id is searched again on every call.
     */
    public View getViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public int getGameNumber() {
        return 11;
    }

    @Override
    public void onAttachedToWindow() {
        // The start view's callback runs startRound, so rounds begin only through it. Both grids
        // get their adapters and 12 initial items before any target exists.
        super.onAttachedToWindow();

        ((StartGameView) getViewById(R.id.startGameView)).bindGameActivity(this, () -> {
            startRound(this);
            return Unit.INSTANCE;
        });

        RecyclerView recyclerView1 = (RecyclerView) getViewById(R.id.recyclerView1);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView1, "recyclerView1");
        recyclerView1.setAdapter(adapter1);
        RecyclerView recyclerView2 = (RecyclerView) getViewById(R.id.recyclerView2);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recyclerView2");
        recyclerView2.setAdapter(adapter2);
        adapter1.populateItems(12);
        adapter2.populateItems(12);
    }

    @Override
    public void onGameStop() {
        // Scores reset through the setters so the labels show 0 as well. delayMs returns to 2000,
        // pending timers are cancelled, the loader empties and both grids refill before the start
        // view restarts.
        setFirstPlayerScore(0);
        setSecondPlayerScore(0);
        delayMs = 2000;
        compositeDisposable.clear();
        ((CircularFillableLoaders) getViewById(R.id.circularFillableLoaders)).setProgress(0, 0);
        adapter1.populateItems(12);
        adapter2.populateItems(12);
        ((StartGameView) getViewById(R.id.startGameView)).restartGame();
    }

    /**
     * Creates a tile with the given image whose rotation and color are not both the given ones.
     */
    public final ColorItem createRandomTile(int indexImage, int indexRotation, int indexColor) {
        // Recurses only when both draws hit the target's rotation and color, a 1 in 24 chance per
        // try, so it takes about 1.04 tries on average. The image index is kept, so every tile
        // shows the target's image.
        Random.Default random = Random.Default;
        int index5 = random.nextInt(0, rotations.size());
        int index6 = random.nextInt(0, colors.size());
        return (index5 == indexRotation && index6 == indexColor)
                ? createRandomTile(indexImage, indexRotation, indexColor)
                : new ColorItem(
                images.get(indexImage).getRes(),
                rotations.get(index5),
                colors.get(index6),
                false
        );
    }

    /**
     * Sets first player score.
     *
     * @param score The score
     */
    public final void setFirstPlayerScore(int score) {
        // The field is written before the labels so both of them, the plain one and the Back one,
        // show the new value.
        firstPlayerScore = score;
        TextView textScoreFirstPlayer = (TextView) getViewById(R.id.textScoreFirstPlayer);
        Intrinsics.checkExpressionValueIsNotNull(textScoreFirstPlayer, "textScoreFirstPlayer");
        textScoreFirstPlayer.setText(String.valueOf(firstPlayerScore));
        TextView textScoreFirstPlayerBack = (TextView) getViewById(R.id.textScoreFirstPlayerBack);
        Intrinsics.checkExpressionValueIsNotNull(textScoreFirstPlayerBack, "textScoreFirstPlayerBack");
        textScoreFirstPlayerBack.setText(String.valueOf(firstPlayerScore));
    }

    /**
     * Sets second player score.
     *
     * @param score The score
     */
    public final void setSecondPlayerScore(int score) {
        // Same as setFirstPlayerScore, for the second player's field and two labels.
        secondPlayerScore = score;
        TextView textScoreSecondPlayer = (TextView) getViewById(R.id.textScoreSecondPlayer);
        Intrinsics.checkExpressionValueIsNotNull(textScoreSecondPlayer, "textScoreSecondPlayer");
        textScoreSecondPlayer.setText(String.valueOf(secondPlayerScore));
        TextView textScoreSecondPlayerBack = (TextView) getViewById(R.id.textScoreSecondPlayerBack);
        Intrinsics.checkExpressionValueIsNotNull(textScoreSecondPlayerBack, "textScoreSecondPlayerBack");
        textScoreSecondPlayerBack.setText(String.valueOf(secondPlayerScore));
    }

    @Override
    public void onPause() {
        super.onPause();
        // clear rather than dispose leaves the container usable, so startRound can add new timers
        // after the activity resumes.
        compositeDisposable.clear();
    }
}
