/*
 * Passes a tapped cell's Game8Model to the callback, but only if the grid was enabled when the
 * cell was bound. The flag is a copy, so a later setEnabled reaches this listener only through a
 * rebind.
 */
package app.game8;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class Game8ItemClickListener implements View.OnClickListener {
    public final Function1 itemSelected;
    public final Game8Model item;
    public final boolean enabled;

    public Game8ItemClickListener(Game8Model game8Model, int color, boolean enabled, Function1 itemSelected) {
        this.item = game8Model;
        this.enabled = enabled;
        this.itemSelected = itemSelected;
    }

    @Override
    public final void onClick(View view) {
        if (this.enabled) {
            this.itemSelected.invoke(this.item);
        }
    }
}
