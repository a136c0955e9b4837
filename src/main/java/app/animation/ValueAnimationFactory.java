/*
 * Builds the reverse of a value animation. Each invoke creates a new Completable through
 * AnimationUtils.animate over the swapped range, keeping the same duration, interpolator and
 * listener. Example: a range of (0, 1) becomes (1, 0), so the listener sees values falling from 1
 * back to 0.
 */
package app.animation;

import android.view.animation.Interpolator;

import io.reactivex.Completable;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.game.core.util.AnimationUtils;

final public class ValueAnimationFactory extends Lambda<Completable> implements Function0<Completable> {
    public final Pair range;
    public final Long duration;
    public final Interpolator interpolator;
    public final Function1 listener;

    public ValueAnimationFactory(Pair range, Long duration,
                          Interpolator interpolator,
                          Function1 listener) {
        super(0);
        this.range = range;
        this.duration = duration;
        this.interpolator = interpolator;
        this.listener = listener;
    }

    @Override
    public Completable invoke() {
        // Same range, run backwards
        Pair pair = new Pair(range.getSecond(), range.getFirst());
        return AnimationUtils.animate(pair, duration, interpolator, false, listener, 4);
    }
}
