/*
 * Shared callback that accepts a ColorItem and does nothing, which lets populateItems pass the
 * adapter's bind-time callback check.
 */
package game11.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpItemSelected extends Lambda implements Function1 {
    public static final NoOpItemSelected INSTANCE = new NoOpItemSelected();

    public NoOpItemSelected() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast throws for a non-ColorItem argument and the check throws for null; otherwise it
        // just returns Unit.
        Intrinsics.checkParameterIsNotNull((ColorItem) obj, "it");
        return Unit.INSTANCE;
    }
}
