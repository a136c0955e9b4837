/*
 * Wraps view and value animations in Rx Completables so callers can chain them. Each entry point
 * resolves its Kotlin default mask into null or false arguments. It then either reads the view's
 * current value into a Single and flatMaps it through an animation object, or creates the
 * Completable directly. The captured start value is what a reverse run returns to. withReverse
 * appends a reverse animation that is built only when subscribed, after the forward run completes.
 */
package app.game.core.util;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.TextView;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.animation.AlphaAnimation;
import app.animation.PropertyAnimation;
import app.animation.RotationAnimation;
import app.animation.TextAnimation;
import app.animation.ValueAnimation;
import app.animation.ValueAnimationFactory;

/**
 * The Rx animation facade over app.animation. A trailing int mask is the Kotlin default-argument
 * mask: each set bit (counted from the first argument after the view or range) gives that argument
 * its default, null or false.
 */
public final class AnimationUtils {

    private AnimationUtils() {
    }

    /**
     * Animates the view's alpha to value; with reverse, back to the alpha it had before.
     */
    public static Completable alpha(View view, float value, Long duration, TimeInterpolator interpolator,
                                    Long startDelay, boolean reverse) {
        // The alpha is read when alpha is called, not when the Completable is subscribed, so a
        // later subscription still reverses to this value.
        return Single.just(view.getAlpha())
                .flatMapCompletable(new AlphaAnimation(view, value, duration, interpolator, startDelay, reverse));
    }

    public static Completable fadeIn(View view, Long duration, TimeInterpolator interpolator, Long startDelay,
                                     boolean reverse, int mask) {
        // After the view, the arguments are duration, interpolator, startDelay and reverse, so
        // their bits are 1, 2, 4 and 8; mask 9 drops duration and turns reverse off.
        return alpha(view, 1f, (mask & 1) != 0 ? null : duration, (mask & 2) != 0 ? null : interpolator,
                (mask & 4) != 0 ? null : startDelay, (mask & 8) == 0 && reverse);
    }

    public static Completable fadeOut(View view, Long duration, TimeInterpolator interpolator, Long startDelay,
                                      boolean reverse, int mask) {
        return alpha(view, 0f, (mask & 1) != 0 ? null : duration, (mask & 2) != 0 ? null : interpolator,
                (mask & 4) != 0 ? null : startDelay, (mask & 8) == 0 && reverse);
    }

    public static Completable rotationY(View view, float value) {
        // Mask 30 is 2+4+8+16, so value stays as given and every later argument takes its default:
        // no duration, interpolator or delay, and no reverse.
        return rotationY(view, value, null, null, null, false, 30);
    }

    /**
     * Turns the view about its Y axis to value; with reverse, back to its rotation before.
     */
    public static Completable rotationY(View view, float value, Long duration, TimeInterpolator interpolator,
                                        Long startDelay, boolean reverse, int mask) {
        // Here bit 1 is value, which is always used as given, so duration starts at bit 2.
        return Single.just(view.getRotationY()).flatMapCompletable(new RotationAnimation(view, value,
                (mask & 2) != 0 ? null : duration, (mask & 4) != 0 ? null : interpolator,
                (mask & 8) != 0 ? null : startDelay, (mask & 16) == 0 && reverse));
    }

    /**
     * Fades the text out, sets text and fades it in; with reverse, changes back to the text before.
     */
    public static Completable animateText(TextView view, String text, long duration, TimeInterpolator interpolator,
                                          Long startDelay, boolean reverse, int mask) {
        // A masked duration becomes 300 ms rather than null. Bit 1 would be text, which is never
        // masked. The current text is read eagerly, like alpha's start value.
        return Single.just(view.getText().toString()).flatMapCompletable(new TextAnimation(view,
                (mask & 2) != 0 ? 300L : duration, (mask & 4) != 0 ? null : interpolator,
                (mask & 8) != 0 ? null : startDelay, text, (mask & 16) == 0 && reverse));
    }

    /**
     * Starts one ViewPropertyAnimator run on the eleven properties that are not null.
     */
    public static Completable animate(View view, Float alpha, Float translationX, Float translationY, Float scaleX,
                                      Float scaleY, Float rotation, Float rotationX, Float rotationY, Float x,
                                      Float xAlt, Float xOffset, Long duration, TimeInterpolator interpolator,
                                      Long startDelay, int mask) {
        // Bits 1 to 1024 drop the eleven properties in order, and 2048 to 8192 drop the timing
        // arguments. Completable.create runs PropertyAnimation only when subscribed.
        return Completable.create(new PropertyAnimation(view, (mask & 1) != 0 ? null : alpha,
                (mask & 2) != 0 ? null : translationX, (mask & 4) != 0 ? null : translationY,
                (mask & 8) != 0 ? null : scaleX, (mask & 16) != 0 ? null : scaleY,
                (mask & 32) != 0 ? null : rotation, (mask & 64) != 0 ? null : rotationX,
                (mask & 128) != 0 ? null : rotationY, (mask & 256) != 0 ? null : x,
                (mask & 512) != 0 ? null : xAlt, (mask & 1024) != 0 ? null : xOffset,
                (mask & 2048) != 0 ? null : duration, (mask & 4096) != 0 ? null : interpolator,
                (mask & 8192) != 0 ? null : startDelay));
    }

    /**
     * Animates a float from the range's first value to its second, handing each frame to listener.
     */
    public static Completable animate(Pair range, Long duration, Interpolator interpolator, boolean reverse,
                                      Function1 listener, int mask) {
        // Resolved once and shared by the forward animation and the reverse factory, so both runs
        // use the same timing.
        Long d = (mask & 1) != 0 ? null : duration;
        Interpolator i = (mask & 2) != 0 ? null : interpolator;
        return withReverse(Completable.create(new ValueAnimation(range, d, i, listener)),
                (mask & 4) == 0 && reverse, new ValueAnimationFactory(range, d, i, listener));
    }

    /**
     * Follows the animation with the one that reverse builds, when asked to.
     */
    public static Completable withReverse(Completable animation, boolean reverse, final Function0<Completable> reverseFactory) {
        // Completable.defer calls reverseFactory at subscription, which andThen makes only after
        // the forward run completes; an error in the forward run skips it.
        return reverse ? animation.andThen(Completable.defer(reverseFactory::invoke)) : animation;
    }
}
