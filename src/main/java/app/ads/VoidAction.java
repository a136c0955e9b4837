/*
 * Delegates invoke to the wrapped action and always returns Unit. A null action would throw when
 * invoked.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Simple lambda function wrapper
public final class VoidAction extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> action;

    @Override
    public Unit invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }

    public VoidAction(Function0<Unit> action) {
        super(0);
        this.action = action;
    }
}
