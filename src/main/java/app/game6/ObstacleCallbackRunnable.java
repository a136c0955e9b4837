/*
 * Adapts a one-argument Kotlin function to an RxJava Action: when run, it calls the function with
 * the stored obstacle's isLeft() result.
 */
package app.game6;

import com.mikhaellopez.presentation.model.ViewObstacle;

import io.reactivex.functions.Action;
import kotlin.jvm.functions.Function1;

public final class ObstacleCallbackRunnable implements Action {
    public final Function1 callback;
    public final ViewObstacle obstacle;

    public ObstacleCallbackRunnable(ViewObstacle viewObstacle, Function1 function) {
        this.obstacle = viewObstacle;
        this.callback = function;
    }

    @Override
    public final void run() {
        // isLeft() is read when the action runs, not at construction, so the callback gets the
        // obstacle's side at that moment.
        this.callback.invoke(this.obstacle.isLeft());
    }
}
