/*
 * Builds the return half for RotationAnimation. Each invoke creates a new Completable that rotates
 * the same view about the Y axis back to the captured resting value. It keeps the forward
 * animation's duration and interpolator and applies no start delay.
 */
package app.animation;

import io.reactivex.Completable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.game.core.util.AnimationUtils;

final public class RotationFactory extends Lambda<Completable> implements Function0<Completable> {
    public final RotationAnimation rotationAnimation;
    public final Float defaultRotationY;

    public RotationFactory(RotationAnimation _rotationAnimation, Float _defaultRotationY) {
        super(0);
        rotationAnimation = _rotationAnimation;
        defaultRotationY = _defaultRotationY;
    }
    @Override
    public Completable invoke() {
        Intrinsics.checkExpressionValueIsNotNull(this.defaultRotationY, "defaultRotationY");
        return AnimationUtils.rotationY(
                rotationAnimation.view, this.defaultRotationY, rotationAnimation.duration,
                rotationAnimation.interpolator, null, false, 24);
    }
}
