/*
 * Builds the return half for AlphaAnimation. Each invoke creates a new Completable that fades the
 * same view to the captured resting alpha. It reuses the forward animation's duration and
 * interpolator but applies no start delay.
 */
package app.animation;

import io.reactivex.Completable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.game.core.util.AnimationUtils;

final public class AlphaAnimationFactory extends Lambda<Completable> implements Function0<Completable> {
    public final AlphaAnimation alphaAnimation;
    public final Float defaultAlpha;

    public AlphaAnimationFactory(AlphaAnimation _alphaAnimation, Float _defaultAlpha) {
        super(0);
        alphaAnimation = _alphaAnimation;
        defaultAlpha = _defaultAlpha;
    }
    @Override
    public Completable invoke() {
        Intrinsics.checkExpressionValueIsNotNull(this.defaultAlpha, "defaultAlpha");
        return AnimationUtils.alpha(
                alphaAnimation.view, this.defaultAlpha, alphaAnimation.duration, alphaAnimation.interpolator, null, false);
    }
}
