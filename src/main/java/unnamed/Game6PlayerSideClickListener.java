/*
 * Handles a tap on a player's side control in Game6Activity: branch 0 acts for player 1's row of
 * spaces and branch 1 for player 2's. Each tap plays the select sound and looks up that row's left
 * and right Space views. It then passes them to Game6Activity.animateWeights in an order set by
 * the player's active flag, and then flips that flag. The flag (leftActive or rightActive) lives
 * on the activity and is shared with it, so successive taps pass the pair in alternating order.
 */
package unnamed;

import android.view.View;
import android.widget.Space;

import com.mikhaellopez.presentation.scenes.game6.Game6Activity;
import com.mikhaellopez.twoplayers.R;

import kotlin.jvm.internal.Intrinsics;

public final class Game6PlayerSideClickListener implements View.OnClickListener {
    public final int branch;
    public final Object activity;

    public Game6PlayerSideClickListener(int branch, Object activity) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // space is passed to animateWeights first and space2 second. Both are assigned on every
        // path before that call.
        Space space;
        Space space2;
        int i = this.branch;
        if (i != 0) {
            if (i != 1) {
                // Any branch other than 0 or 1 throws a NullPointerException before a sound plays.
                throw null;
            } else {
                ((Game6Activity) this.activity).playSound(R.raw.select);
                Game6Activity game6Activity = (Game6Activity) this.activity;
                // When rightActive is true, the left space goes first and the right space second.
                // When it is false, the order is swapped. For example, a first tap with the flag
                // true passes left then right, and the next tap passes right then left.
                if (game6Activity.rightActive) {
                    Space space3 = (Space) game6Activity.findCachedViewById(R.id.spaceLeftGame6Player2);
                    // Throws if the cached lookup returned null, and the message names the missing
                    // view.
                    Intrinsics.checkNotNullExpressionValue(space3, "spaceLeftGame6Player2");
                    space2 = (Space) ((Game6Activity) this.activity).findCachedViewById(R.id.spaceRightGame6Player2);
                    Intrinsics.checkNotNullExpressionValue(space2, "spaceRightGame6Player2");
                    space = space3;
                } else {
                    Space space4 = (Space) game6Activity.findCachedViewById(R.id.spaceRightGame6Player2);
                    Intrinsics.checkNotNullExpressionValue(space4, "spaceRightGame6Player2");
                    space2 = (Space) ((Game6Activity) this.activity).findCachedViewById(R.id.spaceLeftGame6Player2);
                    Intrinsics.checkNotNullExpressionValue(space2, "spaceLeftGame6Player2");
                    space = space4;
                }
                // The flag is flipped only after animateWeights is called, so the order chosen
                // above is based on the state from before this tap.
                Game6Activity.animateWeights(game6Activity, space, space2, 0L, 4);
                ((Game6Activity) this.activity).rightActive = !((Game6Activity) this.activity).rightActive;
            }
        } else {
            ((Game6Activity) this.activity).playSound(R.raw.select);
            Game6Activity game6Activity2 = (Game6Activity) this.activity;
            // Same rule as the player 2 branch, using leftActive and the player 1 spaces.
            if (game6Activity2.leftActive) {
                Space space5 = (Space) game6Activity2.findCachedViewById(R.id.spaceLeftGame6Player1);
                Intrinsics.checkNotNullExpressionValue(space5, "spaceLeftGame6Player1");
                space2 = (Space) ((Game6Activity) this.activity).findCachedViewById(R.id.spaceRightGame6Player1);
                Intrinsics.checkNotNullExpressionValue(space2, "spaceRightGame6Player1");
                space = space5;
            } else {
                Space space6 = (Space) game6Activity2.findCachedViewById(R.id.spaceRightGame6Player1);
                Intrinsics.checkNotNullExpressionValue(space6, "spaceRightGame6Player1");
                space2 = (Space) ((Game6Activity) this.activity).findCachedViewById(R.id.spaceLeftGame6Player1);
                Intrinsics.checkNotNullExpressionValue(space2, "spaceLeftGame6Player1");
                space = space6;
            }
            Game6Activity.animateWeights(game6Activity2, space, space2, 0L, 4);
            ((Game6Activity) this.activity).leftActive = !((Game6Activity) this.activity).leftActive;
        }
    }
}
