/*
 * End action for ValueAnimation. AnimationEndListener invokes it when the animator ends, and it
 * calls onComplete on that subscription's emitter so the Completable finishes. It returns Unit
 * because Function0 requires a value.
 */
package app.animation;

import io.reactivex.CompletableEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ValueAnimationEndAction extends Lambda<Unit> implements Function0<Unit> {
    public final CompletableEmitter emitter;

    public ValueAnimationEndAction(CompletableEmitter emitter) {
        super(0);
        this.emitter = emitter;
    }

    @Override
    public Unit invoke() {
        CompletableEmitter emitterL = this.emitter;
        emitterL.onComplete();
        return Unit.INSTANCE;
    }
}
