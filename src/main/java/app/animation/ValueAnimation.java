/*
 * Rx Completable source that animates a float from the first to the second value of a Pair and
 * reports each value to a listener. On subscribe it builds a ValueAnimator for the range and
 * applies the optional duration and interpolator. It then attaches an update listener that
 * forwards the values and an end listener that completes the emitter, and starts the animator.
 * Each subscription runs its own animator.
 */
package app.animation;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValueAnimation implements CompletableOnSubscribe {
    public final Pair range;
    public final Long duration;
    public final Interpolator interpolator;
    public final Function1 listener;

    public ValueAnimation(Pair range, Long duration,
                          Interpolator interpolator,
                          Function1 listener) {
        this.range = range;
        this.duration = duration;
        this.interpolator = interpolator;
        this.listener = listener;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        Intrinsics.checkParameterIsNotNull(emitter, "it");
        // Both ends of the Pair must be Numbers; for example, (0, 1) produces animated values from
        // 0f to 1f.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(((Number) range.getFirst()).floatValue(),
                ((Number) range.getSecond()).floatValue());
        Intrinsics.checkExpressionValueIsNotNull(ofFloat, "ValueAnimator.ofFloat(first, second)");
        Long durationLong = duration;
        Interpolator interpolator = this.interpolator;
        // Forwards each animated Float value to the listener
        class ValueListener extends Lambda<Unit> implements Function1<Object, Unit> {

            ValueListener() {
                super(1);
            }

            @Override
            public Unit invoke(Object value) {
                Intrinsics.checkParameterIsNotNull(value, "value");
                // Values that are not Floats are dropped rather than cast; ofFloat produces Float
                // values, so in practice each frame reaches the listener.
                Float f = (Float) (value instanceof Float ? value : null);
                if (f != null) {
                    float floatValue = f.floatValue();
					listener.invoke(Float.valueOf(floatValue));
                }
                return Unit.INSTANCE;
            }
        };
        ValueListener updateAction = new ValueListener();

        ValueAnimationEndAction endAction = new ValueAnimationEndAction(emitter);

        // A null duration or interpolator leaves the ValueAnimator defaults in place.
        if (durationLong != null) {
            ofFloat.setDuration(durationLong.longValue());
        }
        if (interpolator != null) {
            ofFloat.setInterpolator(interpolator);
        }
        ValueAnimator.AnimatorUpdateListener valueUpdateListener = new ValueUpdateListener(durationLong, interpolator,
                updateAction, endAction);
        ofFloat.addUpdateListener(valueUpdateListener);
        // Completion comes only from this listener. Android also calls onAnimationEnd after
        // cancel, so a cancelled animator still completes the Completable.
        AnimatorListenerAdapter animationEndListener = new AnimationEndListener(endAction);
        ofFloat.addListener(animationEndListener);

        // ValueAnimator must be started on a thread with a Looper, or it throws.
        ofFloat.start();
    }
}
