/*
 * RxJava mapping function that takes a resting Y-axis rotation and builds an animation of the view
 * toward startRotationY. It hands that animation to AnimationUtils.withReverse together with
 * hasEndAction and a RotationFactory that can turn the view back to the resting value. The
 * duration, interpolator and delay captured in the constructor are passed along unchanged.
 */
package app.animation;

import android.animation.TimeInterpolator;
import android.view.View;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import app.game.core.util.AnimationUtils;

final public class RotationAnimation<T, R> implements Function {
    public final View view;
    public final float startRotationY;
    public final Long duration;
    public final TimeInterpolator interpolator;
    public final Long startDelay;
    public final boolean hasEndAction;

    public RotationAnimation(View _view, float _startValue,
                   Long _duration, TimeInterpolator _interpolator, Long _startDelay,
                   boolean _hasEndAction) {
        view = _view;
        startRotationY = _startValue;
        duration = _duration;
        interpolator = _interpolator;
        startDelay = _startDelay;
        hasEndAction = _hasEndAction;
    }

	@Override
    public Object apply(Object obj) {
        // The mapped value must be a Float; any other type fails with a ClassCastException here.
        Float f = (Float) obj;
        Intrinsics.checkParameterIsNotNull(f, "defaultRotationY");
        return AnimationUtils.withReverse(AnimationUtils.animate(
                view, null, null, null, null, null, null, null,
                startRotationY, null, null, null,
                duration, interpolator, startDelay, 1919)
                , hasEndAction, new RotationFactory(this, f));
    }
}
