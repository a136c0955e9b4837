/*
 * Resets the activity's circular fill loader to empty and starts it filling again, packaged as a
 * Callable that returns Unit.INSTANCE for Kotlin callers.
 */
package app.game.click;

import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;
import com.mikhaellopez.presentation.scenes.game1.Game1Activity;
import com.mikhaellopez.twoplayers.R;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CircularLoaderCallable<V> implements Callable<Object> {
    public final Game1Activity activity;

    public CircularLoaderCallable(Game1Activity game1Activity) {
        this.activity = game1Activity;
    }

    @Override 
    public final Object call() {
        ((CircularFillableLoaders) this.activity._$_findCachedViewById(R.id.circularFillableLoaders)).setProgress(0, 0);
        ((CircularFillableLoaders) this.activity._$_findCachedViewById(R.id.circularFillableLoaders)).setProgress(100, (int) this.activity.delayMillis);
        return Unit.INSTANCE;
    }
}
