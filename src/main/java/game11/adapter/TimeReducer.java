/*
 * RxJava action that shortens the activity's delay and hides colors on both grids, which makes
 * their backs tappable unless dimmed.
 */
package game11.adapter;

import com.mikhaellopez.presentation.scenes.game11.Game11Activity;

import io.reactivex.functions.Action;

public final class TimeReducer implements Action {
    public final Game11Activity activity;

    @Override
    public final void run() {
        // The 40 ms steps stop once the delay is 1200 or less; for example, 1240 ends at 1200,
        // while 1220 drops to 1180.
        if (this.activity.delayMs > 1200) {
            this.activity.delayMs -= 40;
        }
        this.activity.adapter1.setShowColors(false);
        this.activity.adapter2.setShowColors(false);
    }

    public TimeReducer(Game11Activity game11Activity) {
        this.activity = game11Activity;
    }
}
