/*
 * End action for PropertyAnimation. Invoking it calls onComplete on the emitter of the
 * subscription that started the animation, which lets the Completable chain move on. It returns
 * Unit because Function0 requires a value.
 */
package app.animation;

import io.reactivex.CompletableEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PropertyAnimationEndAction extends Lambda<Unit> implements Function0<Unit> {
    public final CompletableEmitter emitter;

    public PropertyAnimationEndAction(CompletableEmitter completableEmitter) {
        super(0);
        this.emitter = completableEmitter;
    }

    @Override
    public Unit invoke() {
        this.emitter.onComplete();
        return Unit.INSTANCE;
    }
}
