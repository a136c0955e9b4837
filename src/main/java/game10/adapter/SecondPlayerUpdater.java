/*
 * Runnable that refills the second player's grid with fresh cards from the activity, then clears
 * the activity's actionLocked flag.
 */
package game10.adapter;

import com.mikhaellopez.presentation.scenes.game10.Game10Activity;

import kotlin.jvm.internal.Intrinsics;

public final class SecondPlayerUpdater implements Runnable {
    public final SecondPlayerSelection selection;

    @Override
    public final void run() {
        Game10Activity activity = this.selection.this$0;
        EmoticonAdapter adapter = activity.adapterSecondPlayer;
        // The adapter is a late-initialized property, so running this before the activity assigns
        // it throws instead of dereferencing null.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterSecondPlayer");
            throw null;
        }
        adapter.setItems(activity.createCards());
        // Cleared only after setItems returns, so code gated on this flag sees the refreshed grid.
        this.selection.this$0.actionLocked = false;
    }

    public SecondPlayerUpdater(SecondPlayerSelection selection) {
        this.selection = selection;
    }
}
