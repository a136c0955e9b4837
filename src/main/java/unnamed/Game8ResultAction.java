/*
 * Handles one player's answer in the two-player math game and updates the shared Game8Activity. A
 * wrong answer disables that player's adapter, vibrates and plays the negative sound. If the other
 * adapter is already disabled, a new round starts. A right answer adds a point to that player's
 * score. Then either the game ends or a new round starts with the success sound.
 */
package unnamed;

import app.home.component.BaseGameActivity;
import app.game8.Game8Adapter;
import app.game8.Game8Model;

import com.mikhaellopez.presentation.scenes.game8.Game8Activity;
import com.mikhaellopez.twoplayers.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// index 0 handles the first player's answer, 1 the second player's.
public final class Game8ResultAction extends Lambda<Unit> implements Function1<Game8Model, Unit> {
    /**
     * Only the int is checked up front. The three objects are cast when invoke runs, activity to
     * Game8Activity and the other two to Game8Adapter.
     */
    public Game8ResultAction(int index, Object activity, Object progressBar, Object gameState) {
        super(1);
        this.index = index;
        this.activity = activity;
        this.progressBar = progressBar;
        this.gameState = gameState;
    }

    @Override
    public final Unit invoke(Game8Model obj) {
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        if (index != 0) {
            if (index != 1) {
                // Any index other than 0 or 1 reaches this throw, which raises a
                // NullPointerException.
                throw null;
            } else if (!obj.isResult) {
                ((Game8Adapter) this.progressBar).setEnabled(false);
                // A new round starts only once both adapters are disabled. For example, if both
                // players answer wrong, the round is replaced. If only one does, the other can
                // still answer.
                if (!((Game8Adapter) this.gameState).enabled) {
                    Game8Activity.startMathRound((Game8Activity) this.activity);
                }
                ((Game8Activity) this.activity).vibrate();
                ((Game8Activity) this.activity).playSound(R.raw.negative);
                return unit;
            } else {
                ((Game8Activity) this.activity).setSecondScore(((Game8Activity) this.activity).secondScore + 1);
                // The point is added before this check, so the scoring answer counts towards
                // ending the game. When it returns true, no round starts and no sound plays here.
                if (Game8Activity.checkGameOver((Game8Activity) this.activity)) {
                    return unit;
                }
                Game8Activity.startMathRound((Game8Activity) this.activity);
                ((Game8Activity) this.activity).playSound(R.raw.success);
                return unit;
            }
        } else if (!obj.isResult) {
            ((Game8Adapter) this.progressBar).setEnabled(false);
            if (!((Game8Adapter) this.gameState).enabled) {
                Game8Activity.startMathRound((Game8Activity) this.activity);
            }
            ((Game8Activity) this.activity).vibrate();
            ((Game8Activity) this.activity).playSound(R.raw.negative);
            return unit;
        } else {
            ((Game8Activity) this.activity).setFirstScore(((Game8Activity) this.activity).firstScore + 1);
            if (Game8Activity.checkGameOver((Game8Activity) this.activity)) {
                return unit;
            }
            Game8Activity.startMathRound((Game8Activity) this.activity);
            ((Game8Activity) this.activity).playSound(R.raw.success);
            return unit;
        }
    }

    public final Object activity;
    public final int index;
    public final Object gameState;
    public final Object progressBar;
}
