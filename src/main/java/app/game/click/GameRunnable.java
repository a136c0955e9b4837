/*
 * Adapts an RxJava Action to Game1Activity.startRound, so completion of a reactive chain starts a
 * round on the held activity.
 */
package app.game.click;

import com.mikhaellopez.presentation.scenes.game1.Game1Activity;

import io.reactivex.functions.Action;

public final class GameRunnable implements Action {
    public final Game1Activity activity;

    public GameRunnable(Game1Activity game1Activity) {
        this.activity = game1Activity;
    }

    @Override 
    public final void run() {
        Game1Activity.startRound(this.activity);
    }
}
