package app.animation;

import io.reactivex.CompletableEmitter;
import io.reactivex.internal.operators.completable.CompletableCreate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PropertyAnimationEndAction extends Lambda implements Function0<Unit> {
    public final CompletableEmitter emitter;

    public PropertyAnimationEndAction(CompletableEmitter completableEmitter) {
        super(0);
        this.emitter = completableEmitter;
    }

    @Override
    public Unit invoke() {
        // The cast needs a CompletableCreate.Emitter; any other CompletableEmitter throws
        // ClassCastException when the animation ends.
        CompletableCreate.Emitter _completeable = (CompletableCreate.Emitter) this.emitter;
        _completeable.a();
        return Unit.INSTANCE;
    }
}
