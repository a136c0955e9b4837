/*
 * Plays rounds of quick arithmetic in which both players see the same expression and race to pick
 * the right answer from four choices in their own color. The start view's callback calls
 * startMathRound, which fills one list per player with the correct result and three wrong ones
 * from computeResult, each list in its own shuffled order. Each list gets a result action that
 * also holds the other player's adapter. Scores live in firstScore and secondScore, and
 * checkGameOver ends the match at 5 points. onGameStop zeroes the scores and detaches both lists.
 */
package com.mikhaellopez.presentation.scenes.game8;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.component.BaseGameActivity;
import app.game8.Game8Adapter;
import app.game8.Game8Model;

import com.mikhaellopez.presentation.model.GameImage;
import com.mikhaellopez.presentation.view.StartGameView;
import com.mikhaellopez.twoplayers.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

import unnamed.Game8ResultAction;

/**
 * Find the result by player color.
 */
public final class Game8Activity extends BaseGameActivity {

    /**
     * Change the scores through setFirstScore and setSecondScore, which also refresh the front and
     * back labels.
     */
    public int firstScore = 0;
    public int secondScore = 0;
    /**
     * Maps a view id to its view; created lazily on the first findViewCached call.
     */
    public HashMap viewCache;

    public Game8Activity() {
        super(R.layout.game8_activity);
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
        return 8;
    }

    @Override
    public void onGameStop() {
        // Scores are zeroed through the setters so the labels update; the operation text and both
        // answer lists stay empty until startMathRound builds a new round.
        setFirstScore(0);
        setSecondScore(0);
        ((TextView) findViewCached(R.id.textOperation)).setText("");
        ((RecyclerView) findViewCached(R.id.recyclerView1)).setAdapter(null);
        ((RecyclerView) findViewCached(R.id.recyclerView2)).setAdapter(null);
        ((StartGameView) findViewCached(R.id.startGameView)).restartGame();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ((StartGameView) findViewCached(R.id.startGameView)).bindGameActivity(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The start view calls this when play begins, and it builds the first round.
                startMathRound(Game8Activity.this);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Makes a wrong answer by adding, subtracting or multiplying the correct result with a random
     * 2 to 39. Results above 999, or equal to the correct result (a product of 0), are drawn again.
     * Subtraction never goes above the result, so the retry always ends. Example: result 12 with
     * operand 5 gives 17, 7 or 60.
     */
    public final int computeResult(int result) {
        int number = randomInt(2, 40);
        int computeResult;
        // randomInt(0, 3) yields 0, 1 or 2, choosing add, subtract or multiply.
        switch (randomInt(0, 3)) {
            case 0:
                computeResult = result + number;
                break;
            case 1:
                computeResult = result - number;
                break;
            case 2:
                computeResult = result * number;
                break;
            default:
                throw new RuntimeException("Unknown operator");
        }
        // The retry is recursive with fresh draws each time. Example: for result 900 every product
        // fails (at least 1800), while every addition (at most 939) and subtraction passes.
        if (computeResult > 999 || computeResult == result) {
            return computeResult(result);
        }
        return computeResult;
    }

    // Bit 1 of the mask takes 1 as lower bound, bit 2 takes 100 as upper bound
    public static int randomWithDefaults(Game8Activity game8Activity, int from, int until, int defaultsMask) {
        // Example: mask 3 calls randomInt(1, 100), giving 1 to 99; mask 1 with until 50 gives 1 to
        // 49.
        return game8Activity.randomInt((defaultsMask & 1) != 0 ? 1 : from, (defaultsMask & 2) != 0 ? 100 : until);
    }

    public final void setFirstScore(int firstScore) {
        this.firstScore = firstScore;
        ((TextView) findViewCached(R.id.textScoreFirstPlayer)).setText(String.valueOf(this.firstScore));
        ((TextView) findViewCached(R.id.textScoreFirstPlayerBack)).setText(String.valueOf(this.firstScore));
    }

    public final void setSecondScore(int secondScore) {
        this.secondScore = secondScore;
        ((TextView) findViewCached(R.id.textScoreSecondPlayer)).setText(String.valueOf(this.secondScore));
        ((TextView) findViewCached(R.id.textScoreSecondPlayerBack)).setText(String.valueOf(this.secondScore));
    }

    public final int randomInt(int from, int until) {
        // Kotlin's Random.nextInt(from, until) includes from, excludes until, and throws if until
        // is not greater than from.
        return Random.Default.nextInt(from, until);
    }

    public static final boolean checkGameOver(Game8Activity game8Activity) {
        // The first player to reach exactly 5 ends the match with both scores on the result
        // screen; true tells the caller the game is over.
        if (game8Activity.firstScore == 5 || game8Activity.secondScore == 5) {
            game8Activity.showResultScreen(game8Activity.firstScore, game8Activity.secondScore);
            return true;
        }
        return false;
    }

    public static final void startMathRound(Game8Activity game8Activity) {
        // A fresh adapter pair, tinted for player 1 and player 2, is built every round.
        Game8Adapter firstAdapter = new Game8Adapter(GameImage.Companion.getPlayerColor(1));
        ((RecyclerView) game8Activity.findViewCached(R.id.recyclerView1)).setAdapter(firstAdapter);

        Game8Adapter secondAdapter = new Game8Adapter(GameImage.Companion.getPlayerColor(2));
        ((RecyclerView) game8Activity.findViewCached(R.id.recyclerView2)).setAdapter(secondAdapter);

        int firstNumber, secondNumber, result;
        // Shuffling the three symbols and taking the first picks one operator with equal chance.
        String operator = CollectionsKt.shuffled(Arrays.asList("+", "-", "x")).get(0);
        switch (operator) {
            case "+":
                // Mask 3 draws both operands from 1 to 99, so sums run from 2 to 198.
                firstNumber = randomWithDefaults(game8Activity, 0, 0, 3);
                secondNumber = randomWithDefaults(game8Activity, 0, 0, 3);
                result = firstNumber + secondNumber;
                break;
            case "-":
                firstNumber = randomWithDefaults(game8Activity, 0, 0, 3);
                secondNumber = randomWithDefaults(game8Activity, 0, 0, 3);
                // Differences can be negative, from -98 to 98.
                result = firstNumber - secondNumber;
                break;
            case "x":
                // Products use smaller operands, 1 to 49 and 1 to 19, so results stay at or below
                // 931.
                firstNumber = randomWithDefaults(game8Activity, 0, 50, 1);
                secondNumber = randomWithDefaults(game8Activity, 0, 20, 1);
                result = firstNumber * secondNumber;
                break;
            default:
                throw new RuntimeException("Unknown operator");
        }
        ((TextView) game8Activity.findViewCached(R.id.textOperation)).setText(firstNumber + " " + operator + " " + secondNumber);

        // Only the first model is flagged correct; each wrong value comes from its own
        // computeResult call.
        List<Game8Model> results = new ArrayList<>(Arrays.asList(
                new Game8Model(result, true),
                new Game8Model(game8Activity.computeResult(result), false),
                new Game8Model(game8Activity.computeResult(result), false),
                new Game8Model(game8Activity.computeResult(result), false)
        ));

        // Each player gets an independent shuffle of the same four models, so the correct answer
        // usually sits in a different place for each. The action receives its own adapter first
        // and the opponent's second, with 0 or 1 as its first argument.
        firstAdapter.setItems(CollectionsKt.shuffled(results), new Game8ResultAction(0, game8Activity, firstAdapter, secondAdapter));
        secondAdapter.setItems(CollectionsKt.shuffled(results), new Game8ResultAction(1, game8Activity, secondAdapter, firstAdapter));
    }

}
