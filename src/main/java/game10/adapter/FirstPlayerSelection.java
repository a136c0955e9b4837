/*
 * Tap handler for the first player's grid in game 10, called with whether the tapped emoticon is
 * sad. It reads and writes the activity's gameRunning flag and score directly, and passes the
 * follow-up to FirstPlayerUpdater through the activity's handler.
 */
package game10.adapter;

import com.mikhaellopez.presentation.scenes.game10.Game10Activity;
import com.mikhaellopez.twoplayers.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The first player's pick: a sad emoticon scores, locks him (gameRunning) and deals him a new grid
 * after a short pause; a happy one vibrates.
 */
public final class FirstPlayerSelection extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final Game10Activity this$0;

    public FirstPlayerSelection(Game10Activity game10Activity) {
        super(1);
        this.this$0 = game10Activity;
    }

    @Override
    public Unit invoke(Boolean isSad) {
        Game10Activity activity = this.this$0;
        // While gameRunning is set, every tap is ignored, happy ones included. Setting it before
        // scoring means a second sad tap during the 500 ms wait cannot score twice.
        if (!activity.gameRunning) {
            if (isSad) {
                activity.gameRunning = true;
                activity.setFirstPlayerScore(activity.firstPlayerScore + 1);
                activity.playSound(R.raw.success);
                // The score is raised before checkGameOver runs, so the check sees the new total;
                // the follow-up is posted only when the check returns false.
                if (!Game10Activity.checkGameOver(activity)) {
                    activity.handler.postDelayed(new FirstPlayerUpdater(this), 500);
                }
            } else {
                activity.vibrate();
                activity.playSound(R.raw.negative);
            }
        }
        return Unit.INSTANCE;
    }
}
