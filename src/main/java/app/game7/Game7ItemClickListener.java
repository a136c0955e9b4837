/*
 * Forwards a tap on a grid card to the callback it was built with, and passes that callback the
 * model bound to the card.
 */
package app.game7;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class Game7ItemClickListener implements View.OnClickListener {
    public final Function1 itemSelected;
    public final Game7Model item;

    public Game7ItemClickListener(Game7Model game7Model, boolean showSelection, Function1 itemSelected) {
        this.item = game7Model;
        this.itemSelected = itemSelected;
    }

    @Override
    public final void onClick(View view) {
        this.itemSelected.invoke(this.item);
    }
}
