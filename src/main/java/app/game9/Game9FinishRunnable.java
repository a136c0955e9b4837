/*
 * An RxJava Action that starts the next colour round on the Game9Activity it holds each time it
 * runs.
 */
package app.game9;

import com.mikhaellopez.presentation.scenes.game9.Game9Activity;

import io.reactivex.functions.Action;

public final class Game9FinishRunnable implements Action {
    public final Game9Activity activity;

    public Game9FinishRunnable(Game9Activity game9Activity) {
        this.activity = game9Activity;
    }

    @Override
    public final void run() {
        Game9Activity.startColorRound(this.activity);
    }
}
