/*
 * Drives the circular loader in Game11Activity as a Callable. The loader is looked up by id
 * through getViewById on every call, so the view current at call time is used.
 */
package unnamed;

import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;
import com.mikhaellopez.presentation.scenes.game11.Game11Activity;
import com.mikhaellopez.twoplayers.R;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Both branches first call setProgress(100, 0) on the loader. Branch 1 then calls setProgress(0,
 * delayMs). Other branches throw.
 */
public final class UpdateLoaderProgressCallable<V> implements Callable<Object> {
    public final int branch;
    public final Object activity;

    public UpdateLoaderProgressCallable(int branch, Object activity) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        int i = this.branch;
        if (i != 0) {
            // The second call passes the activity's delayMs, narrowed to int by the cast and read
            // when call runs, not at construction.
            if (i == 1) {
                ((CircularFillableLoaders) ((Game11Activity) this.activity).getViewById(R.id.circularFillableLoaders)).setProgress(100, 0);
                ((CircularFillableLoaders) ((Game11Activity) this.activity).getViewById(R.id.circularFillableLoaders)).setProgress(0, (int) ((Game11Activity) this.activity).delayMs);
            } else {
                // Any branch other than 0 or 1 throws a NullPointerException.
                throw null;
            }
        } else {
            ((CircularFillableLoaders) ((Game11Activity) this.activity).getViewById(R.id.circularFillableLoaders)).setProgress(100, 0);
        }
        return unit;
    }
}
