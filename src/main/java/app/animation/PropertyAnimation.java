/*
 * Rx Completable source that animates one view with ViewPropertyAnimator and completes when that
 * animation ends. Every property field is optional, and only non-null values are applied, so unset
 * properties are not animated. subscribe configures and starts the animation on each subscription.
 * The end action it registers signals onComplete on that subscription's emitter.
 */
package app.animation;

import android.animation.TimeInterpolator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewPropertyAnimator;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

final public class PropertyAnimation implements CompletableOnSubscribe {
    public final View view;
    public final Float alpha;
    public final Float translationX;
    public final Float translationY;
    public final Float scaleX;
    public final Float scaleY;
    public final Float rotation;
    public final Float rotationX;
    public final Float rotationY;
    public final Float x;
    public final Float xAlt;
    public final Float xOffset;
    public final Long duration;
    public final TimeInterpolator interpolator;
    public final Long startDelay;

    public PropertyAnimation(View _view, Float _alpha, Float _translationX, Float _translationY,
           Float _scaleX, Float _scaleY, Float _rotation, Float _rotationX, Float _rotationY,
           Float _x, Float _xAlt, Float _xOffset, Long _duration,
           TimeInterpolator _interpolator,Long _startDelay) {
        view = _view;
        alpha = _alpha;
        translationX = _translationX;
        translationY = _translationY;
        scaleX = _scaleX;
        scaleY = _scaleY;
        rotation = _rotation;
        rotationX = _rotationX;
        rotationY = _rotationY;
        x = _x;
        xAlt = _xAlt;
        xOffset = _xOffset;
        duration = _duration;
        interpolator = _interpolator;
        startDelay = _startDelay;
    }

    @Override
    public final void subscribe(CompletableEmitter completableEmitter) {
        Intrinsics.checkParameterIsNotNull(completableEmitter, "it");
        // ViewPropertyAnimator is held per view and keeps its duration and interpolator between
        // runs, so when those fields are null any values set by an earlier animation on the same
        // view still apply.
        ViewPropertyAnimator animate = view.animate();
        Float f = alpha;
        if (f != null) {
            animate.alpha(f);
        }
        // Translations are given in dp and converted to pixels
        Float f2 = translationX;
        if (f2 != null) {
            float floatValue = f2.floatValue();
            Resources system = Resources.getSystem();
            Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
            // Example: a translationX of 8 on a screen with density 2.0 moves the view 16 pixels.
            animate.translationX(floatValue * system.getDisplayMetrics().density);
        }
        Float f3 = translationY;
        if (f3 != null) {
            float floatValue2 = f3.floatValue();
            Resources system2 = Resources.getSystem();
            Intrinsics.checkExpressionValueIsNotNull(system2, "Resources.getSystem()");
            animate.translationY(floatValue2 * system2.getDisplayMetrics().density);
        }
        // Scale values are passed through as factors and rotations as degrees, with no dp
        // conversion.
        Float f4 = scaleX;
        if (f4 != null) {
            animate.scaleX(f4.floatValue());
        }
        Float f5 = scaleY;
        if (f5 != null) {
            animate.scaleY(f5.floatValue());
        }
        Float f6 = rotation;
        if (f6 != null) {
            animate.rotation(f6.floatValue());
        }
        Float f7 = rotationX;
        if (f7 != null) {
            animate.rotationX(f7.floatValue());
        }
        Float f8 = rotationY;
        if (f8 != null) {
            animate.rotationY(f8.floatValue());
        }
        // x, xAlt and xOffset all set the absolute x position in pixels with no dp conversion;
        // when more than one is non-null, the later call sets the target.
        Float f9 = x;
        if (f9 != null) {
            animate.x(f9.floatValue());
        }
        Float f10 = xAlt;
        if (f10 != null) {
            animate.x(f10.floatValue());
        }
        Float f11 = xOffset;
        if (f11 != null) {
            animate.x(f11.floatValue());
        }
        Long l = duration;
        if (l != null) {
            Intrinsics.checkExpressionValueIsNotNull(animate, "this");
            animate.setDuration(l.longValue());
        }
        TimeInterpolator timeInterpolator = interpolator;
        if (timeInterpolator != null) {
            Intrinsics.checkExpressionValueIsNotNull(animate, "this");
            animate.setInterpolator(timeInterpolator);
        }
        Long l2 = startDelay;
        if (l2 != null) {
            Intrinsics.checkExpressionValueIsNotNull(animate, "this");
            // setStartDelay takes a long, so the Long is unboxed here.
            animate.setStartDelay(l2);
        }
        Intrinsics.checkExpressionValueIsNotNull(animate, "animate().apply {\n      …artDelay = it }\n        }");
        // The end action is attached just before start. withEndAction runs only when the animation
        // ends normally, not when it is cancelled, so a cancelled animation never completes this
        // Completable.
        animate.withEndAction(new ActionRunnable(new PropertyAnimationEndAction(completableEmitter))).start();
    }
}
