/*
 * Links a card tap to the adapter's two-argument itemSelected listener by adding the cell's bound
 * position to the tapped model.
 */
package app.game7;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Game7ItemSelectedCallback extends Lambda<Unit> implements Function1<Game7Model, Unit> {
    public final Game7Adapter adapter;
    public final int position;

    @Override
    public Unit invoke(Game7Model game7Model) {
        Intrinsics.checkParameterIsNotNull(game7Model, "it");
        // Taps are ignored while the adapter's showSelection is false, as read at the moment of
        // the tap. If it is true and itemSelected was never set, this throws instead of calling
        // the listener.
        if (this.adapter.showSelection) {
            Function2 itemSelected = this.adapter.itemSelected;
            if (itemSelected == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemSelected");
            }
            itemSelected.invoke(Integer.valueOf(this.position), game7Model);
        }
        return Unit.INSTANCE;
    }

    public Game7ItemSelectedCallback(Game7Adapter game7Adapter, int i) {
        // The arity 1 matches the single model argument of Function1.
        super(1);
        this.adapter = game7Adapter;
        this.position = i;
    }
}
