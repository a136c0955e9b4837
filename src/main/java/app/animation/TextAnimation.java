/*
 * RxJava mapping function that animates a text change on a TextView. It fades the view out over
 * half the duration, sets the text, then fades it back in over the other half. The forward swap
 * uses the defaultText field given to the constructor. The mapped input is passed to TextFactory
 * for the reverse step.
 */
package app.animation;

import android.animation.TimeInterpolator;
import android.widget.TextView;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import app.game.core.util.AnimationUtils;

final public class TextAnimation<T, R> implements Function {
    public final TextView view;
    public final long duration;
    public final TimeInterpolator interpolator;
    public final Long startDelay;
    public final String defaultText;
    public final boolean hasEndAction;

    public TextAnimation(TextView _view,
                  long _duration, TimeInterpolator _interpolator, Long _startDelay,
                  String _defaultText, boolean _hasEndAction) {
        view = _view;
        duration = _duration;
        interpolator = _interpolator;
        startDelay = _startDelay;
        defaultText = _defaultText;
        hasEndAction = _hasEndAction;
    }

	@Override
    public Object apply(Object obj) {
        String str = (String) obj;
        Intrinsics.checkParameterIsNotNull(str, "defaultText");
        // Fade out, swap the text, then fade back in
        Completable animator = AnimationUtils.fadeOut(
                view, duration / 2, interpolator, startDelay, false, 8)
                .doOnComplete(new TextUpdateRunnable(this));
        // Example: a duration of 600 gives a 300 ms fade-out, the text swap, a 300 ms wait and a
        // 300 ms fade-in. Integer halving means an odd duration such as 601 still gives two 300 ms
        // fades.
        Completable fadeIn = animator.andThen(AnimationUtils.fadeIn(
                view, duration / 2, interpolator, 300L, false, 8));
        Intrinsics.checkExpressionValueIsNotNull(fadeIn, "fadeOut(duration / 2, in…ator, startDelay = 300L))");
        return AnimationUtils.withReverse(fadeIn, hasEndAction, new TextFactory(this, str));
    }
}
