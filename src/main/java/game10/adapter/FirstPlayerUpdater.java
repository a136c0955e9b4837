/*
 * Runnable that refills the first player's grid with fresh cards from the activity, then clears
 * the activity's gameRunning flag.
 */
package game10.adapter;

import com.mikhaellopez.presentation.scenes.game10.Game10Activity;

import kotlin.jvm.internal.Intrinsics;

public final class FirstPlayerUpdater implements Runnable {
    public final FirstPlayerSelection selection;

    @Override
    public final void run() {
        Game10Activity activity = this.selection.this$0;
        EmoticonAdapter adapter = activity.adapterFirstPlayer;
        // The adapter is a late-initialized property, so running this before the activity assigns
        // it throws instead of dereferencing null.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterFirstPlayer");
            throw null;
        }
        adapter.setItems(activity.createCards());
        // Cleared only after setItems returns, so code gated on this flag sees the refreshed grid.
        this.selection.this$0.gameRunning = false;
    }

    public FirstPlayerUpdater(FirstPlayerSelection selection) {
        this.selection = selection;
    }
}
