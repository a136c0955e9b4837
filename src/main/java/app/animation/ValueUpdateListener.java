/*
 * ValueAnimator update listener that passes each frame's animated value unchanged to the update
 * function it holds. In ValueAnimation, that function keeps only Floats and hands them on.
 * Completion is not signalled here; ValueAnimation completes through AnimationEndListener instead.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final public class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	public final Function1 listener;
	public final Function0 action;

    public ValueUpdateListener(Long _durationLong, Interpolator _interpolatorL,
                               Function1 _updateAction, Function0 _endAction) {
        this.listener = _updateAction;
        this.action = _endAction;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Function1 function1 = this.listener;
        Intrinsics.checkExpressionValueIsNotNull(valueAnimator, "it");
        Object animatedValue = valueAnimator.getAnimatedValue();
        Intrinsics.checkExpressionValueIsNotNull(animatedValue, "it.animatedValue");
        function1.invoke(animatedValue);
    }
}
