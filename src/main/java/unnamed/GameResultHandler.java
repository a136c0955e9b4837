/*
 * Reacts to a player picking a ColorItem in Game11Activity: branch 0 handles player 1's pick and
 * branch 1 handles player 2's. A pick with isResult set raises that player's score and, unless
 * checkGameOver reports the end, starts a new round with the success sound. A wrong pick dims that
 * player's adapter, vibrates and plays the negative sound. The two adapters' dimmed flags are the
 * state shared between the branches: once both players have missed, a new round starts.
 */
package unnamed;

import app.home.component.BaseGameActivity;

import com.mikhaellopez.presentation.scenes.game11.Game11Activity;
import com.mikhaellopez.twoplayers.R;

import game11.adapter.ColorItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameResultHandler extends Lambda<Unit> implements Function1<ColorItem, Unit> {
    public final int branch;
    public final Object activity;

    public GameResultHandler(int branch, Object activity) {
        super(1);
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(ColorItem value) {
        Unit unit = Unit.INSTANCE;
        int i = this.branch;
        if (i != 0) {
            if (i == 1) {
                ColorItem colorItem2 = value;
                // Throws if the picked item is null, before any score or adapter is touched.
                Intrinsics.checkNotNullParameter(colorItem2, "it");
                // The score is raised before checkGameOver runs, so the check sees the new total. A
                // new round and the success sound follow only when no win is reported.
                if (colorItem2.isResult) {
                    ((Game11Activity) this.activity).setSecondPlayerScore(((Game11Activity) this.activity).secondPlayerScore + 1);
                    if (!Game11Activity.checkGameOver((Game11Activity) this.activity)) {
                        Game11Activity.startRound((Game11Activity) this.activity);
                        ((Game11Activity) this.activity).playSound(R.raw.success);
                    }
                } else {
                    ((Game11Activity) this.activity).adapter2.setDimmed(true);
                    // This player's adapter is dimmed first, so the other adapter's flag decides
                    // whether both have now missed. For example, player 2 misses after player 1
                    // already missed: adapter1.dimmed is true and startRound runs.
                    if (((Game11Activity) this.activity).adapter1.dimmed) {
                        Game11Activity.startRound((Game11Activity) this.activity);
                    }
                    ((Game11Activity) this.activity).vibrate();
                    ((Game11Activity) this.activity).playSound(R.raw.negative);
                }
            } else {
                // Any branch other than 0 or 1 throws a NullPointerException.
                throw null;
            }
        } else {
            ColorItem colorItem3 = value;
            Intrinsics.checkNotNullParameter(colorItem3, "it");
            if (colorItem3.isResult) {
                ((Game11Activity) this.activity).setFirstPlayerScore(((Game11Activity) this.activity).firstPlayerScore + 1);
                if (!Game11Activity.checkGameOver((Game11Activity) this.activity)) {
                    Game11Activity.startRound((Game11Activity) this.activity);
                    ((Game11Activity) this.activity).playSound(R.raw.success);
                }
            } else {
                ((Game11Activity) this.activity).adapter1.setDimmed(true);
                // Mirror of player 2's rule: a round restarts only when adapter2 was already
                // dimmed by an earlier miss.
                if (((Game11Activity) this.activity).adapter2.dimmed) {
                    Game11Activity.startRound((Game11Activity) this.activity);
                }
                ((Game11Activity) this.activity).vibrate();
                ((Game11Activity) this.activity).playSound(R.raw.negative);
            }
        }
        return unit;
    }
}
