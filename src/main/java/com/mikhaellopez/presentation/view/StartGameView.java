/*
 * Runs a start overlay for a game screen. The constructor inflates the layout and reads styled
 * attributes for the rules text, the rules width and whether a countdown runs. bindGameActivity
 * stores the host activity and the start callback, then wires the clicks through setupStartClick.
 * An accepted start click plays a sound, runs either a 3-2-1 countdown or a plain fade-out, then
 * invokes the callback and hides and resets the overlay. restartGame clears the subscriptions,
 * rewires the clicks and fades the overlay back in, and onDetachedFromWindow clears the shared
 * CompositeDisposable.
 */
package com.mikhaellopez.presentation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.game.attrs.ThemeAttrs;
import app.game.core.util.AnimationUtils;
import app.startgame.PlaySelectSoundTask;
import app.home.component.BaseGameActivity;
import app.animation.CompletableUtils;

import com.google.android.material.button.MaterialButton;
import com.jakewharton.rxbinding2.internal.AnyToUnit;
import com.jakewharton.rxbinding2.view.RxView;
import com.mikhaellopez.twoplayers.R;

import java.util.HashMap;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import unnamed.PlayCountSoundCallable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class StartGameView extends FrameLayout {
    /**
     * Holds the start-click subscription and any restart fade-in. clear() disposes them but keeps
     * the container usable, so setupStartClick can add new ones afterwards.
     */
    public final CompositeDisposable compositeDisposable;
    public Function0<Unit> onGameStarted;
    /**
     * Boxed flag read from attribute index 2, defaulting to true. The click chain tests it with
     * Intrinsics.areEqual, so true selects the countdown and false or null selects the plain
     * fade-out.
     */
    public Boolean showRules;
    /**
     * Stays null until bindGameActivity runs, and the switch-game button does nothing while it is
     * null.
     */
    public BaseGameActivity gameActivity;
    /**
     * Created lazily by findCachedView, and maps view ids to views found under this layout.
     */
    public HashMap viewCache;

    public StartGameView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        FrameLayout.inflate(context, R.layout.start_game_layout, this);
        // Indexes 0, 1 and 2 below are positions inside ThemeAttrs.ATTRS. The array is recycled
        // only after the last of them, showRules, has been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ThemeAttrs.ATTRS, 0, 0);
        TextView textGameRules = (TextView) this.findCachedView(R.id.textGameRules);
        textGameRules.setText(typedArray.getString(0));
        // Falls back to the default_text_rules_width dimension when the attribute is absent. The
        // value is in pixels and is truncated to int when it is applied below.
        float widthSize = typedArray.getDimension(1,
                this.getResources().getDimension(R.dimen.default_text_rules_width));

        TextView rulesView = (TextView) this.findCachedView(R.id.textGameRules);
        TextView rulesParamsView = (TextView) this.findCachedView(R.id.textGameRules);
        ViewGroup.LayoutParams rulesLayoutParam = rulesParamsView.getLayoutParams();
        rulesLayoutParam.width = (int) widthSize;
        rulesView.setLayoutParams(rulesLayoutParam);
        this.showRules = typedArray.getBoolean(2, true);
        typedArray.recycle();
        // Created last, and no subscription exists until bindGameActivity or restartGame calls
        // setupStartClick.
        this.compositeDisposable = new CompositeDisposable();
    }

    /**
     * Resets the play icon to opaque and the counter to empty and transparent, then builds the
     * click chain. Clicks map to Unit, pass the opacity filter, play the select sound through
     * PlaySelectSoundTask, and run a hide animation before the subscriber fires. It adds one click
     * subscription each time it runs.
     */
    public final void setupStartClick() {
        ImageView imageStartGamePlay = (ImageView) findCachedView(R.id.imageStartGamePlay);
        // The filter below accepts a click only at full opacity, so this reset is what makes the
        // button usable again.
        imageStartGamePlay.setAlpha(1.0F);
        TextView textStartGameCpt = (TextView) findCachedView(R.id.textStartGameCpt);
        textStartGameCpt.setText("");
        textStartGameCpt = (TextView) findCachedView(R.id.textStartGameCpt);
        textStartGameCpt.setAlpha(0.0F);
        FrameLayout btnStartGame = (FrameLayout) this.findCachedView(R.id.btnStartGame);
        Observable<Object> clicks = RxView.clicks(btnStartGame);
        Observable<Unit> mappedUnits = clicks.map(AnyToUnit.INSTANCE);
        // Clicks only count while the play icon is fully visible
        Observable<Unit> filterClicks = mappedUnits.filter(new Predicate<Unit>() {
            @Override
            public final boolean test(Unit it) {
                ImageView imageStartGamePlay = (ImageView) StartGameView.this.findCachedView(R.id.imageStartGamePlay);
                return imageStartGamePlay.getAlpha() == 1.0F;
            }
        });
        Observable<Unit> playClicksSound = filterClicks.flatMap(new Function<Unit, ObservableSource<? extends Unit>>() {
            @Override
            public final Observable<Unit> apply(Unit it) {
                // The Unit emitted by the task's call() is what lets the next flatMap start the
                // hide animation.
                PlaySelectSoundTask task = new PlaySelectSoundTask<>(StartGameView.this);
                return Observable.fromCallable(task);
            }
        });
        Observable<Unit> startCountdownAnimation = playClicksSound.flatMap(new Function<Unit, ObservableSource<? extends Unit>>() {
            @Override
            public final Observable<Unit> apply(Unit it) {
                Completable animateHideStartLayout;
                // areEqual avoids unboxing showRules, which would throw if it were null.
                if (Intrinsics.areEqual(StartGameView.this.showRules, true)) {
                    ImageView imageStartGamePlay = (ImageView) StartGameView.this.findCachedView(R.id.imageStartGamePlay);
                    TextView textStartGameCpt = (TextView) StartGameView.this.findCachedView(R.id.textStartGameCpt);
                    FrameLayout layoutStartGame = (FrameLayout) StartGameView.this.findCachedView(R.id.layoutStartGame);
                    // Count down 3, 2, 1 with a sound after each step, then hide the start layout
                    Completable[] countdown = new Completable[]{CompletableUtils.mergeAll(new Completable[]{AnimationUtils.fadeOut(imageStartGamePlay, null, null, null, false, 15),
                            AnimationUtils.animateText(textStartGameCpt, "3", 400L, null, null, false, 28)}), Completable.fromCallable(new PlayCountSoundCallable<>(0, StartGameView.this)),
                            AnimationUtils.animateText(textStartGameCpt, "2", 400L, null, null, false, 28), Completable.fromCallable(new PlayCountSoundCallable<>(1, StartGameView.this)),
                            AnimationUtils.animateText(textStartGameCpt, "1", 400L, null, null, false, 28), Completable.fromCallable(new PlayCountSoundCallable<>(2, StartGameView.this)),
                            CompletableUtils.mergeAll(new Completable[]{AnimationUtils.fadeOut(textStartGameCpt, null, null, null, false, 15),
                                    AnimationUtils.fadeOut(layoutStartGame, null, null, null, false, 15)})};
                    // concatAll runs the seven steps strictly in order: fade with "3" together,
                    // sound, "2", sound, "1", sound, then the counter and the layout fade
                    // together.
                    animateHideStartLayout = CompletableUtils.concatAll(countdown);
                } else {
                    ImageView imageStartGamePlay = (ImageView) StartGameView.this.findCachedView(R.id.imageStartGamePlay);
                    FrameLayout layoutStartGame = (FrameLayout) StartGameView.this.findCachedView(R.id.layoutStartGame);
                    Completable[] hideAnimations = new Completable[]{AnimationUtils.fadeOut(imageStartGamePlay, null, null, null, false, 15),
                            AnimationUtils.fadeOut(layoutStartGame, null, null, null, false, 15)};
                    // Without rules, the icon and the layout fade out at the same time, with no
                    // counter text and no count sounds.
                    animateHideStartLayout = Completable.mergeArray(hideAnimations);
                }
                // Turns completion into a single Unit, so the subscriber runs only after the whole
                // animation ends. An error terminates the click stream, and later clicks are
                // ignored until restartGame rebuilds it.
                return animateHideStartLayout.toSingleDefault(Unit.INSTANCE).toObservable();
            }
        });
        Disposable startSubscribe = startCountdownAnimation.subscribe(new Consumer<Unit>() {
            @Override
            public final void accept(Unit it) {
                // Read when the item arrives, so a callback set by a later bindGameActivity is the
                // one invoked.
                Function0<Unit> onGameStarted = StartGameView.this.onGameStarted;
                if (onGameStarted != null) {
                    onGameStarted.invoke();
                }
                FrameLayout layoutStartGame = (FrameLayout) StartGameView.this.findCachedView(R.id.layoutStartGame);
                // Alpha and counter text are reset here so the next restart starts from a cleared
                // state.
                layoutStartGame.setVisibility(View.GONE);
                layoutStartGame = (FrameLayout) StartGameView.this.findCachedView(R.id.layoutStartGame);
                layoutStartGame.setAlpha(0.0F);
                TextView textStartGameCpt = (TextView) StartGameView.this.findCachedView(R.id.textStartGameCpt);
                textStartGameCpt.setText("");
                textStartGameCpt = (TextView) StartGameView.this.findCachedView(R.id.textStartGameCpt);
                textStartGameCpt.setAlpha(0.0F);
            }
        });
        compositeDisposable.add(startSubscribe);
        MaterialButton btnSwitchGame = (MaterialButton) this.findCachedView(R.id.btnSwitchGame);
        // Each call replaces the previous listener rather than adding another one.
        btnSwitchGame.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                BaseGameActivity gameActivity = StartGameView.this.gameActivity;
                if (gameActivity != null) {
                    gameActivity.trackClick("start_open_random_game");
                    gameActivity.playSound(R.raw.select);
                    // Starts the game chosen by getGameNumber, then finishes this activity so the
                    // new game replaces the current screen.
                    gameActivity.startGame(gameActivity.getGameNumber());
                    gameActivity.finish();
                }
            }
        });
    }

    /**
     * Clearing first drops the old click subscription, so the chain rebuilt by setupStartClick is
     * the only one listening. It also cancels any unfinished fade-in.
     */
    public final void restartGame() {
        compositeDisposable.clear();
        this.setupStartClick();

        Callable<Unit> callable = new Callable<Unit>() {
            @Override
            public Unit call() {
                FrameLayout layoutStartGame = (FrameLayout) StartGameView.this.findCachedView(R.id.layoutStartGame);
                // andThen below makes the layout visible before its fade-in starts.
                layoutStartGame.setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
            }
        };
        // fromCallable defers the visibility change until the chain below is subscribed.
        Completable showStartLayout = Completable.fromCallable(callable);
        ImageView imageStartGamePlay = (ImageView) findCachedView(R.id.imageStartGamePlay);
        FrameLayout layoutStartGame = (FrameLayout) findCachedView(R.id.layoutStartGame);
        Completable[] showAnimations = new Completable[]{AnimationUtils.fadeIn(imageStartGamePlay, null, null, null, false, 15),
                AnimationUtils.fadeIn(layoutStartGame, null, null, null, false, 15)};
        Completable animateShowStartLayout = Completable.mergeArray(showAnimations);

        // Kept in the container so a later restartGame or a detach cancels a fade-in that is still
        // running.
        Disposable restartSubscribe = showStartLayout.andThen(animateShowStartLayout).subscribe();
        compositeDisposable.add(restartSubscribe);
    }

    /**
     * Binds the activity and wires the clicks with no start callback, whatever mask or callback is
     * passed.
     */
    public static void bindGameActivity$default(StartGameView view, BaseGameActivity gameActivity, Function0 onGameStarted, int mask) {
        int defaultMask = mask & 2;
        // The callback always falls back to its default, null
        view.bindGameActivity(gameActivity, null);
    }

    /**
     * Looks up each id once with findViewById and keeps the result. A null result is stored as
     * well, but it reads back as a miss, so the next call searches again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View) this.viewCache.get(id);
        if (cachedView == null) {
            View foundView = this.findViewById(id);
            this.viewCache.put(id, foundView);
            return foundView;
        } else {
            return cachedView;
        }
    }

    /**
     * Call after construction, since it wires the clicks through setupStartClick. Each call adds
     * one more click subscription without clearing the previous one.
     */
    public final void bindGameActivity(BaseGameActivity gameActivity, Function0<Unit> onGameStarted) {
        this.gameActivity = gameActivity;
        this.onGameStarted = onGameStarted;
        setupStartClick();
    }

    @Override
    public void onDetachedFromWindow() {
        // Disposes running animations and click streams before the view leaves the window. The
        // container stays reusable, but clicks only work again after setupStartClick is called.
        compositeDisposable.clear();
        super.onDetachedFromWindow();
    }
}
