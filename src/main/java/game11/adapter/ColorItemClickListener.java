/*
 * Click handler for one image cell that passes its item to the callback only when the cell was
 * bound with colors hidden and not dimmed.
 */
package game11.adapter;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ColorItemClickListener implements View.OnClickListener {
    public final boolean dimmed;
    public final ColorItem item;
    public final Function1 onItemClick;
    public final boolean showColors;

    public ColorItemClickListener(boolean z, ColorItem colorItem, boolean z2, Function1 function1) {
        this.showColors = z;
        this.item = colorItem;
        this.dimmed = z2;
        this.onItemClick = function1;
    }

    @Override
    public final void onClick(View view) {
        // Both flags are bind-time snapshots, so a tap reflects the state at the last rebind, not
        // the adapter's current fields.
        if (!this.dimmed && !this.showColors) {
            this.onItemClick.invoke(this.item);
        }
    }
}
