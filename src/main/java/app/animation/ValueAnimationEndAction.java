package app.animation;

import io.reactivex.CompletableEmitter;
import io.reactivex.internal.operators.completable.CompletableCreate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ValueAnimationEndAction extends Lambda implements Function0<Unit> {
    public final CompletableEmitter emitter;

    public ValueAnimationEndAction(CompletableEmitter emitter) {
        super(0);
        this.emitter = emitter;
    }

    @Override
    public Unit invoke() {
        CompletableEmitter emitterL = this.emitter;
        // The cast needs a CompletableCreate.Emitter; any other CompletableEmitter throws
        // ClassCastException when the animation ends.
        CompletableCreate.Emitter _emitter = (CompletableCreate.Emitter) emitterL;
        _emitter.a();
        return Unit.INSTANCE;
    }
}
