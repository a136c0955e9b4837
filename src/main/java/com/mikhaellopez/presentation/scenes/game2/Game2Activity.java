/*
 * A tapping race between two players. ClickListener adds one percent per tap, stops at 100 and
 * sets finished so only one result screen appears. updateFirstPlayer and updateSecondPlayer redraw
 * a player's bar by splitting layout weight between a top and a bottom spacer and writing the
 * percent to two labels. onGameStop clears finished and both percents and redraws before
 * restarting the start view, and views are fetched through a lazily built cache.
 */
package com.mikhaellopez.presentation.scenes.game2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.home.component.BaseGameActivity;

import com.mikhaellopez.presentation.view.StartGameView;
import com.mikhaellopez.twoplayers.R;

import java.util.HashMap;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

public final class Game2Activity extends BaseGameActivity {
    /**
     * The Composite disposable.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The First player percent.
     */
    public int firstPlayerPercent;
    /**
     * The Second player percent.
     */
    public int secondPlayerPercent;
    /**
     * The Finished.
     */
    public boolean finished;
    /**
     * Cache of views found by id.
     */
    public HashMap<Integer, View> viewCache;

    /**
     * Initialize view.
     *
     * @see BaseGameActivity
     */
    public Game2Activity() {
        super(R.layout.game2_activity);
    }

    /**
     * Lazily builds the cache. A null lookup is stored but still counts as a miss, so it is
     * searched again next time.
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
        return 2;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        ((ImageView) getViewById(R.id.btnActionFirstPlayer)).setOnClickListener(new ClickListener(0, this));
        ((ImageView) getViewById(R.id.btnActionSecondPlayer)).setOnClickListener(new ClickListener(1, this));
        // Binds using the default value of the callback argument, so this class does no per-round
        // setup.
        StartGameView.bindGameActivity$default((StartGameView) getViewById(R.id.startGameView), this, null, 2);
    }

    @Override
    public void onGameStop() {
        // finished must return to false, or ClickListener would ignore every tap in the next game.
        finished = false;
        firstPlayerPercent = 0;
        secondPlayerPercent = 0;
        // Redrawing at 0 sets the top spacers to weight 100 and both labels to 0%.
        updateFirstPlayer();
        updateSecondPlayer();
        ((StartGameView) getViewById(R.id.startGameView)).restartGame();
    }

    /**
     * Updates first player
     */
    public final void updateFirstPlayer() {
        View view = getViewById(R.id.spaceTopFirstPlayer);
        Intrinsics.checkExpressionValueIsNotNull(view, "spaceTopFirstPlayer");
        // The two weights always sum to 100; at 30 percent the top spacer gets 70 and the bottom
        // 30, so the bottom share grows with each tap.
        setWeight(view, 100 - firstPlayerPercent);
        View view2 = getViewById(R.id.spaceBottomFirstPlayer);
        Intrinsics.checkExpressionValueIsNotNull(view2, "spaceBottomFirstPlayer");
        setWeight(view2, firstPlayerPercent);
        TextView textView = (TextView) getViewById(R.id.textResultFirstPlayerBack);
        Intrinsics.checkExpressionValueIsNotNull(textView, "textResultFirstPlayerBack");
        textView.setText(firstPlayerPercent + "%");
        TextView textView2 = (TextView) getViewById(R.id.textResultFirstPlayer);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "textResultFirstPlayer");
        textView2.setText(firstPlayerPercent + "%");
    }

    /**
     * Updates second player
     */
    public final void updateSecondPlayer() {
        View view = getViewById(R.id.spaceTopSecondPlayer);
        Intrinsics.checkExpressionValueIsNotNull(view, "spaceTopSecondPlayer");
        // Same split as updateFirstPlayer, applied to the second player's spacers and labels.
        setWeight(view, 100 - secondPlayerPercent);
        View view2 = getViewById(R.id.spaceBottomSecondPlayer);
        Intrinsics.checkExpressionValueIsNotNull(view2, "spaceBottomSecondPlayer");
        setWeight(view2, secondPlayerPercent);
        TextView textView = (TextView) getViewById(R.id.textResultSecondPlayerBack);
        Intrinsics.checkExpressionValueIsNotNull(textView, "textResultSecondPlayerBack");
        textView.setText(secondPlayerPercent + "%");
        TextView textView2 = (TextView) getViewById(R.id.textResultSecondPlayer);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "textResultSecondPlayer");
        textView2.setText(secondPlayerPercent + "%");
    }

    /**
     * Sets weight
     *
     * @param view The view
     * @param weight The weight
     */
    public final void setWeight(View view, int weight) {
        // A height of 0 lets the weight alone decide the height.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0, (float) weight));
    }

    @Override
    public void onPause() {
        super.onPause();
        compositeDisposable.clear();
    }
}
