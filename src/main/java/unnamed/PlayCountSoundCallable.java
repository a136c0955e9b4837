/*
 * Wraps a sound cue as a java.util.concurrent.Callable, so it can be handed to code that runs
 * Callables. Its result tells the caller whether the sound was played.
 */
package unnamed;

import app.home.component.BaseGameActivity;
import com.mikhaellopez.presentation.view.StartGameView;
import com.mikhaellopez.twoplayers.R;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * All three branches do the same thing: play the count sound on the activity reached through the
 * StartGameView target. Other branches throw.
 */
public final class PlayCountSoundCallable<V> implements Callable<Object> {
    public final int branch;
    public final Object target;

    public PlayCountSoundCallable(int branch, Object target) {
        this.branch = branch;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        int i = this.branch;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    // Any branch outside 0 to 2 throws a NullPointerException.
                    throw null;
                }
                // gameActivity is read when call runs, not at construction, so the view's activity
                // at that moment is used.
                BaseGameActivity activity = ((StartGameView) this.target).gameActivity;
                if (activity != null) {
                    activity.playSound(R.raw.count);
                } else {
                    // With no activity, no sound plays and call returns null instead of Unit, so a
                    // caller can tell the two cases apart by the result.
                    unit = null;
                }
                return unit;
            }
            BaseGameActivity activity = ((StartGameView) this.target).gameActivity;
            if (activity != null) {
                activity.playSound(R.raw.count);
            } else {
                unit = null;
            }
            return unit;
        }
        BaseGameActivity activity = ((StartGameView) this.target).gameActivity;
        if (activity != null) {
            activity.playSound(R.raw.count);
        } else {
            unit = null;
        }
        return unit;
    }
}
