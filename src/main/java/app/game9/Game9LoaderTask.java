/*
 * Restarts the circular loader on the Game9Activity. It first sets it to 0 with 0 as the second
 * argument, then to 100 with the activity's intervalMillis, cast to int, as the second argument.
 * It returns Kotlin's Unit so the work fits a Callable.
 */
package app.game9;

import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;
import com.mikhaellopez.presentation.scenes.game9.Game9Activity;
import com.mikhaellopez.twoplayers.R;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class Game9LoaderTask<V> implements Callable<Object> {
    public final Game9Activity activity;

    @Override
    public final Object call() {
        ((CircularFillableLoaders) this.activity.findViewCached(R.id.circularFillableLoaders)).setProgress(0, 0);
        ((CircularFillableLoaders) this.activity.findViewCached(R.id.circularFillableLoaders)).setProgress(100, (int) this.activity.intervalMillis);
        return Unit.INSTANCE;
    }

    public Game9LoaderTask(Game9Activity game9Activity) {
        this.activity = game9Activity;
    }
}
