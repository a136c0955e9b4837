/*
 * Runs for each obstacle event, given a player number and whether the obstacle is on the left.
 * While the game is running, it shortens the activity's delay, then compares the weight of that
 * player's Space on the obstacle's side with 50. Below 50 counts as a hit: the device vibrates, a
 * sound plays, the activity resets and the result screen shows the other player with the point.
 */
package app.game6;

import android.widget.Space;

import app.home.component.BaseGameActivity;
import com.mikhaellopez.presentation.scenes.game6.Game6Activity;
import com.mikhaellopez.twoplayers.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class Game6ObstacleUpdater extends Lambda<Unit> implements Function2<Integer, Boolean, Unit> {
    public final Game6Activity activity;

    public Game6ObstacleUpdater(Game6Activity game6Activity) {
        // Arity 2 matches the two arguments of invoke.
        super(2);
        this.activity = game6Activity;
    }

    @Override
    public Unit invoke(Integer first, Boolean second) {
        int intValue = first.intValue();
        boolean booleanValue = second;
        Game6Activity game6Activity = this.activity;
        // Events after the game stops are ignored, and the delay stays unchanged.
        if (game6Activity.running) {
            long delayMillis = game6Activity.delayMillis;
            // The delay drops by 10 ms per event while it is above 800; for example, 1000 becomes
            // 990, and starting from 810 it reaches 800 and then stays there.
            if (delayMillis > 800) {
                game6Activity.delayMillis = delayMillis - 10L;
            }
            // The obstacle hits the player when the space on its side is below half
            boolean collision;
            // Player 1 uses the player 1 spaces; any other number uses player 2's.
            if (intValue == 1) {
                if (booleanValue) {
                    Space space = (Space) game6Activity.findCachedViewById(R.id.spaceLeftGame6Player1);
                    collision = Game6Activity.getWeight(game6Activity, space) < 50.0f;
                } else {
                    Space space = (Space) game6Activity.findCachedViewById(R.id.spaceRightGame6Player1);
                    collision = Game6Activity.getWeight(game6Activity, space) < 50.0f;
                }
            } else {
                if (booleanValue) {
                    Space space = (Space) game6Activity.findCachedViewById(R.id.spaceLeftGame6Player2);
                    collision = Game6Activity.getWeight(game6Activity, space) < 50.0f;
                } else {
                    Space space = (Space) game6Activity.findCachedViewById(R.id.spaceRightGame6Player2);
                    collision = Game6Activity.getWeight(game6Activity, space) < 50.0f;
                }
            }
            if (collision) {
                this.activity.vibrate();
                this.activity.playSound(R.raw.negative);
                // The activity is reset before the result screen is shown.
                this.activity.reset();
                // The other player gets the point
                int scorePlayer1 = intValue == 1 ? 0 : 1;
                int scorePlayer2 = intValue != 2 ? 1 : 0;
                this.activity.showResultScreen(scorePlayer1, scorePlayer2);
            }
        }
        // Returns Unit because the Kotlin Function2 contract needs a return value.
        return Unit.INSTANCE;
    }
}
