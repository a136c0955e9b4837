/*
 * Click handler for one game tile: on each click it asks the bound game for its launch intent and
 * hands that intent to the open-game callback.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.mikhaellopez.presentation.model.Game;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GameClickListener implements View.OnClickListener {
    public final Game game;
    public final Function1<Intent, Unit> launcher;

    public GameClickListener(HomeAdapter.HomeViewHolder.GameViewHolder holder, Game item, Function1<? super Intent, Unit> openGame) {
        this.game = item;
        this.launcher = (Function1<Intent, Unit>) openGame;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = this.game.getIntent();
        // When the game returns no intent, the click does nothing, so the callback never receives
        // null.
        if (intent != null) this.launcher.invoke(intent);
    }
}
