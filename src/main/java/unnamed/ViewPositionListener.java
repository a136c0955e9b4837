/*
 * Applies animated float values as the weight of one view in Game6Activity, and skips them once
 * the activity's running flag is false. Branches 0 and 1 behave the same, and any other branch
 * throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import com.mikhaellopez.presentation.scenes.game6.Game6Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewPositionListener extends Lambda<Unit> implements Function1<Float, Unit> {
    public final int branch;
    public final Object activity;
    public final Object view;

    public ViewPositionListener(int branch, Object activity, Object view) {
        super(1);
        this.branch = branch;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final Unit invoke(Float value) {
        Unit unit = Unit.INSTANCE;
        int i = this.branch;
        if (i != 0) {
            if (i == 1) {
                // Unboxing comes before the running check, so a null value throws even when the
                // game is stopped.
                float floatValue = value.floatValue();
                // running is checked for each value, so an animation still ticking after the game
                // stops leaves the view's weight unchanged.
                if (((Game6Activity) this.activity).running) {
                    ((Game6Activity) this.activity).setWeight((View) this.view, floatValue);
                }
            } else {
                throw null;
            }
        } else {
            float floatValue2 = value.floatValue();
            if (((Game6Activity) this.activity).running) {
                ((Game6Activity) this.activity).setWeight((View) this.view, floatValue2);
            }
        }
        return unit;
    }
}
