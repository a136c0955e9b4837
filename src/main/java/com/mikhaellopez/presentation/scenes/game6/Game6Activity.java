/*
 * Runs a two-player game with moving obstacles. When the start view fires StartAction, a looping
 * animator drives the background, and four lanes (two per player) each cycle through
 * moveObstacles. Each cycle picks a random obstacle, animates it by listener callbacks, and
 * restarts itself from its finish callback while running is true. Every live subscription and the
 * animator's cancel sit in the shared CompositeDisposable, so reset (reached through onGameStop)
 * and onDestroy halt all motion by clearing it. reset then restores speed, flags, background
 * offsets, obstacle alphas and all Space weights to the starting layout.
 */
package com.mikhaellopez.presentation.scenes.game6;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import app.animation.CompletableUtils;
import app.home.component.BaseGameActivity;
import app.game6.Game6BackgroundUpdater;
import app.game6.Game6ObstacleUpdater;
import app.game6.ObstacleCallbackRunnable;
import app.game.core.util.AnimationUtils;
import unnamed.Game6PlayerSideClickListener;
import unnamed.ObstacleAlphaOrPositionListener;
import unnamed.SetRandomObstacleImageCallable;
import unnamed.ViewPositionListener;
import com.mikhaellopez.presentation.model.ViewObstacle;
import com.mikhaellopez.presentation.view.StartGameView;
import com.mikhaellopez.twoplayers.R;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.single.SingleJust;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;

public final class Game6Activity extends BaseGameActivity {
  // --- CONSTANTS

  private static final long ANIMATION_DURATION = 300L;
  /**
   * Starting value of delayMillis: a full obstacle pass lasts this many ms, and a lane started
   * with withDelay first waits half of it, 750 ms.
   */
  private static final long INITIAL_SPEED = 1500L;
  public static final int ZERO = 0;
  private static final int ONE = 1;
  private static final int ONE_HUNDRED = 100;
  // -- OBJECTS

  public final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Resource list supplied by ImageList.INSTANCE, built once on first access.
   */
  public final Lazy images = LazyKt.lazy(ImageList.INSTANCE);

  public HashMap viewCache;

  // -- VARIABLES

  public boolean running;
  /**
   * Duration of one obstacle pass in ms; it is read when a cycle is built, so a change only
   * affects cycles that start later.
   */
  public long delayMillis = INITIAL_SPEED;
  public boolean leftActive = true;
  public boolean rightActive = true;

  public Game6Activity() {
    super(R.layout.game6_activity);
  }

  /**
   * Returns the view's LinearLayout weight, or 0 when its layout params are of another type.
   */
  public static final float getWeight(Game6Activity activity, View view) {
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    LinearLayout.LayoutParams params = layoutParams instanceof LinearLayout.LayoutParams
        ? (LinearLayout.LayoutParams) layoutParams : null;
    return params != null ? params.weight : 0.0F;
  }

  // Animates the weights of two views in opposite directions; bit 4 of mask selects the default duration
  public static void animateWeights(Game6Activity activity, View view, View otherView, long duration, int mask) {
    if ((mask & 4) != 0) {
      duration = 300L;
    }
    // Both animations start together with the same duration, one taking view from 0 to 100 through
    // listener mode 0 and the other taking otherView from 100 to 0 through mode 1.
    Completable together = Completable.mergeArray(
        AnimationUtils.animate(new Pair(0.0F, 100.0F), duration, new LinearInterpolator(), false, new ViewPositionListener(0, activity, view), 4),
        AnimationUtils.animate(new Pair(100.0F, 0.0F), duration, new LinearInterpolator(), false, new ViewPositionListener(1, activity, otherView), 4));
    Disposable disposable = together.subscribe();
    // Kept in the composite so reset or onDestroy can cut the animation short.
    activity.disposables.add(disposable);
  }

  /**
   * Same lookup cache as described for the view ids: the map is created lazily and a stored null
   * is looked up again.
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
    return 6;
  }

  // --- GAME LOGIC

  public final void reset() {
    // Clearing first disposes every obstacle chain, weight animation and the looping background
    // animator, so none of them writes to the views restored below; running set to false makes any
    // later moveObstacles call return without subscribing.
    disposables.clear();
    running = false;
    delayMillis = INITIAL_SPEED;
    leftActive = true;
    rightActive = true;
    ((StartGameView) findCachedViewById(R.id.startGameView)).restartGame();
    // Both background layers go back to an offset of 0.
    findCachedViewById(R.id.backgroundOne).setTranslationY(0.0F);
    findCachedViewById(R.id.backgroundTwo).setTranslationY(0.0F);
    // Each obstacle is hidden with alpha 0, and its top Space gets weight 0 and its bottom Space
    // weight 1.
    findCachedViewById(R.id.imageGame6Player1First).setAlpha(0.0F);
    setWeight(findCachedViewById(R.id.viewGame6Player1FirstTop), 0.0F);
    setWeight(findCachedViewById(R.id.viewGame6Player1FirstBottom), 1.0F);
    findCachedViewById(R.id.imageGame6Player1Second).setAlpha(0.0F);
    setWeight(findCachedViewById(R.id.viewGame6Player1SecondTop), 0.0F);
    setWeight(findCachedViewById(R.id.viewGame6Player1SecondBottom), 1.0F);
    findCachedViewById(R.id.imageGame6Player2First).setAlpha(0.0F);
    setWeight(findCachedViewById(R.id.viewGame6Player2FirstTop), 0.0F);
    setWeight(findCachedViewById(R.id.viewGame6Player2FirstBottom), 1.0F);
    findCachedViewById(R.id.imageGame6Player2Second).setAlpha(0.0F);
    setWeight(findCachedViewById(R.id.viewGame6Player2SecondTop), 0.0F);
    setWeight(findCachedViewById(R.id.viewGame6Player2SecondBottom), 1.0F);
    findCachedViewById(R.id.imageGame6Player1Third).setAlpha(0.0F);
    setWeight(findCachedViewById(R.id.viewGame6Player1ThirdTop), 0.0F);
    setWeight(findCachedViewById(R.id.viewGame6Player1ThirdBottom), 1.0F);
    findCachedViewById(R.id.imageGame6Player1Fourth).setAlpha(0.0F);
    setWeight(findCachedViewById(R.id.viewGame6Player1FourthTop), 0.0F);
    setWeight(findCachedViewById(R.id.viewGame6Player1FourthBottom), 1.0F);
    findCachedViewById(R.id.imageGame6Player2Third).setAlpha(0.0F);
    setWeight(findCachedViewById(R.id.viewGame6Player2ThirdTop), 0.0F);
    setWeight(findCachedViewById(R.id.viewGame6Player2ThirdBottom), 1.0F);
    findCachedViewById(R.id.imageGame6Player2Fourth).setAlpha(0.0F);
    setWeight(findCachedViewById(R.id.viewGame6Player2FourthTop), 0.0F);
    setWeight(findCachedViewById(R.id.viewGame6Player2FourthBottom), 1.0F);
    // Each player's left and right Spaces restart at 0 and 100, the same endpoints animateWeights
    // moves between.
    setWeight(findCachedViewById(R.id.spaceLeftGame6Player1), 0.0F);
    setWeight(findCachedViewById(R.id.spaceRightGame6Player1), ONE_HUNDRED);
    setWeight(findCachedViewById(R.id.spaceLeftGame6Player2), 0.0F);
    setWeight(findCachedViewById(R.id.spaceRightGame6Player2), ONE_HUNDRED);
  }

  /**
   * Writing the params back through setLayoutParams makes the view request a new layout; views
   * whose params are not LinearLayout.LayoutParams are left as they are.
   */
  public final void setWeight(View view, float weight) {
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    LinearLayout.LayoutParams params = layoutParams instanceof LinearLayout.LayoutParams
        ? (LinearLayout.LayoutParams) layoutParams : null;
    if (params != null) {
      params.weight = weight;
      view.setLayoutParams(params);
    }
  }

  /**
   * Builds a Completable that ends delay ms after subscription on the Android main thread, by
   * delaying a single Unit and ignoring its value.
   */
  public final Completable createDelay(long delay) {
    return new SingleJust(Unit.INSTANCE).delay(delay, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        .ignoreElement();
  }

  // --- FUNCTION MOVE

  public final void moveObstacles(final int branch, final List<ViewObstacle> obstacles, boolean withDelay, final Function2<? super Integer, ? super Boolean, Unit> onFinished) {
    // nextInt's upper bound is exclusive, so with a two-obstacle list the index is 0 or 1; the
    // list must not be empty.
    ViewObstacle obstacle = obstacles.get(Random.Default.nextInt(ZERO, obstacles.size()));
    // Finish handler for one cycle: it reports branch and the boolean result to onFinished, then
    // starts the next cycle of the same lane without the initial wait.
    final class FinishCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
      /**
       * Set right after subscribe, to the subscription of the cycle this callback closes.
       */
      Disposable cycle;

      FinishCallback() {
        super(1);
      }

      /**
       * Unboxes the Boolean received through Function1 and delegates to the primitive overload.
       */
      @Override public Unit invoke(Boolean value) {
        this.invoke(value.booleanValue());
        return Unit.INSTANCE;
      }

      public final void invoke(boolean it) {
        // The finished cycle leaves the composite, so only running cycles stay in it.
        disposables.delete(cycle);
        onFinished.invoke(branch, it);
        // The lane loops through this callback rather than a loop statement; once running is false
        // the new call subscribes nothing and the lane stops.
        moveObstacles(branch, obstacles, false, onFinished);
      }
    }
    FinishCallback finishCallback = new FinishCallback();
    // Captured once so the two weight animations and the hold delay of this cycle share one value.
    long speedMillis = delayMillis;
    // When not running, nothing is subscribed, so the finish callback never fires and the lane
    // ends here.
    if (running) {
      // Set obstacle image
      Completable c1 = new CompletableFromCallable(new SetRandomObstacleImageCallable(ZERO, Game6Activity.this, obstacle));

      // Wait before translation
      Completable c2;
      // withDelay offsets a lane by half a pass, 750 ms at the starting speed, so the third and
      // fourth lanes run out of step with the first two.
      if (withDelay) {
        c2 = createDelay(delayMillis / 2);
      } else {
        c2 = Completable.complete();
      }

      // Using delay speed
      Completable c3 = CompletableUtils.mergeAll(new Completable[]{AnimationUtils.animate(new Pair(0.0F, 100.0F), speedMillis, new LinearInterpolator(), false, new ObstacleAlphaOrPositionListener(ZERO, Game6Activity.this, obstacle), 4), AnimationUtils.animate(new Pair(100.0F, 0.0F), speedMillis, new LinearInterpolator(), false, new ObstacleAlphaOrPositionListener(ONE, Game6Activity.this, obstacle), 4), CompletableUtils.concatAll(new Completable[]{AnimationUtils.animate(new Pair(0.0F, 1.0F), ANIMATION_DURATION, new LinearInterpolator(), false, new ObstacleAlphaOrPositionListener(2, Game6Activity.this, obstacle), 4), createDelay(speedMillis - 2L * ANIMATION_DURATION), AnimationUtils.animate(new Pair(1.0F, 0.0F), ANIMATION_DURATION, new LinearInterpolator(), false, new ObstacleAlphaOrPositionListener(3, Game6Activity.this, obstacle), 4)})});

      // Runs after the motion group, in which both weight animations span speedMillis while the
      // alpha sequence fades in for 300 ms, holds for speedMillis minus 600 ms and fades out for
      // 300 ms. At 1500 ms the hold is 900 ms and all three end together. c1 passed mode 0 to
      // SetRandomObstacleImageCallable, and this step passes mode 1.
      Completable c4 = new CompletableFromCallable(new SetRandomObstacleImageCallable(ONE, Game6Activity.this, obstacle));

      // Run the completable
      Disposable d =
          c1
              .andThen(c2)
              .andThen(c3)
              .andThen(c4)
              .subscribe(new ObstacleCallbackRunnable(obstacle, finishCallback));
      // In the composite the whole chain can be cancelled by reset or onDestroy at any step.
      disposables.add(d);
      // The finish callback uses this handle to delete its own cycle from disposables.
      finishCallback.cycle = d;
    }
  }

  /**
   * Binds the start view with StartAction, which is what begins play.
   */
  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    ((StartGameView) findCachedViewById(R.id.startGameView)).bindGameActivity(this, new StartAction());
  }

  @Override public void onGameStop() {
    reset();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Clearing disposes remaining chains and cancels the looping animator, so they stop updating
    // this activity's views.
    disposables.clear();
  }

  /**
   * Start callback given to the start view: it begins the background loop, sets running, launches
   * four obstacle lanes and wires both player areas.
   */
  final class StartAction extends Lambda<Unit> implements Function0<Unit> {

    StartAction() {
      super(0);
    }

    @Override public Unit invoke() {
      // A repeat count of -1 makes the 0 to 1 animation loop without end, 3000 ms per pass. Its
      // cancel is added to disposables, so reset and onDestroy stop it.
      ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
      animator.setRepeatCount(-1);
      animator.setInterpolator(new LinearInterpolator());
      animator.setDuration(3000L);
      animator.addUpdateListener(new Game6BackgroundUpdater(Game6Activity.this));
      // running must be true before the moveObstacles calls below, since each call only subscribes
      // while it is set.
      running = true;
      animator.start();
      disposables.add(Disposables.fromAction(animator::cancel));
      // One updater is shared by all four lanes; each finished cycle passes it the branch, 1 or 2,
      // with the cycle's boolean result.
      final Game6ObstacleUpdater onFinished =
          new Game6ObstacleUpdater(Game6Activity.this);
      // Player 1
      Game6Activity.this.moveObstacles(ONE, CollectionsKt.listOf(new ViewObstacle[] { new ViewObstacle((ImageView) findCachedViewById(R.id.imageGame6Player1First), (Space) findCachedViewById(R.id.viewGame6Player1FirstTop), (Space) findCachedViewById(R.id.viewGame6Player1FirstBottom), true),
          new ViewObstacle((ImageView) findCachedViewById(R.id.imageGame6Player1Second), (Space) findCachedViewById(R.id.viewGame6Player1SecondTop), (Space) findCachedViewById(R.id.viewGame6Player1SecondBottom), false)
      }), false, onFinished);
      // Player 2
      Game6Activity.this.moveObstacles(2, CollectionsKt.listOf(new ViewObstacle[] { new ViewObstacle((ImageView) findCachedViewById(R.id.imageGame6Player2First), (Space) findCachedViewById(R.id.viewGame6Player2FirstTop), (Space) findCachedViewById(R.id.viewGame6Player2FirstBottom), true),
          new ViewObstacle((ImageView) findCachedViewById(R.id.imageGame6Player2Second), (Space) findCachedViewById(R.id.viewGame6Player2SecondTop), (Space) findCachedViewById(R.id.viewGame6Player2SecondBottom), false)
      }), false, onFinished);
      // Player 1
      Game6Activity.this.moveObstacles(ONE, CollectionsKt.listOf(new ViewObstacle[] { new ViewObstacle((ImageView) findCachedViewById(R.id.imageGame6Player1Third), (Space) findCachedViewById(R.id.viewGame6Player1ThirdTop), (Space) findCachedViewById(R.id.viewGame6Player1ThirdBottom), true),
          new ViewObstacle((ImageView) findCachedViewById(R.id.imageGame6Player1Fourth), (Space) findCachedViewById(R.id.viewGame6Player1FourthTop), (Space) findCachedViewById(R.id.viewGame6Player1FourthBottom), false)
      }), true, onFinished);
      // Player 2
      Game6Activity.this.moveObstacles(2, CollectionsKt.listOf(new ViewObstacle[] { new ViewObstacle((ImageView) findCachedViewById(R.id.imageGame6Player2Third), (Space) findCachedViewById(R.id.viewGame6Player2ThirdTop), (Space) findCachedViewById(R.id.viewGame6Player2ThirdBottom), true),
          new ViewObstacle((ImageView) findCachedViewById(R.id.imageGame6Player2Fourth), (Space) findCachedViewById(R.id.viewGame6Player2FourthTop), (Space) findCachedViewById(R.id.viewGame6Player2FourthBottom), false)
      }), true, onFinished);
      // Each player's area gets its own listener, built with mode 0 for the first player and 1 for
      // the second.
      findCachedViewById(R.id.layoutGame6FirstPlayer).setOnClickListener(new Game6PlayerSideClickListener(ZERO, Game6Activity.this));
      findCachedViewById(R.id.layoutGame6SecondPlayer).setOnClickListener(new Game6PlayerSideClickListener(ONE, Game6Activity.this));
      return Unit.INSTANCE;
    }
  }
}
