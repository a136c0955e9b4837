/*
 * Receives animated float values for one ViewObstacle in Game6Activity and applies them only while
 * the activity's running flag is set. Branch 0 sets the weight of the obstacle's top space, branch
 * 1 the weight of its bottom space, and branches 2 and 3 set the alpha of its image. Because
 * running is checked for every value, updates that arrive after the game stops leave the views
 * unchanged.
 */
package unnamed;

import com.mikhaellopez.presentation.model.ViewObstacle;
import com.mikhaellopez.presentation.scenes.game6.Game6Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ObstacleAlphaOrPositionListener extends Lambda<Unit> implements Function1<Float, Unit> {
    public final int branch;
    public final Object activity;
    public final Object obstacle;

    public ObstacleAlphaOrPositionListener(int branch, Object activity, Object obstacle) {
        super(1);
        this.branch = branch;
        this.activity = activity;
        this.obstacle = obstacle;
    }

    @Override
    public final Unit invoke(Float value) {
        Unit unit = Unit.INSTANCE;
        int i = this.branch;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // Any branch outside 0 to 3 throws a NullPointerException.
                        throw null;
                    }
                    // Unboxing happens before the running check, so a null value throws even when
                    // the game is stopped.
                    float floatValue = value.floatValue();
                    if (((Game6Activity) this.activity).running) {
                        ((ViewObstacle) this.obstacle).getImage().setAlpha(floatValue);
                    }
                    return unit;
                }
                float floatValue = value.floatValue();
                if (((Game6Activity) this.activity).running) {
                    ((ViewObstacle) this.obstacle).getImage().setAlpha(floatValue);
                }
                return unit;
            }
            float floatValue = value.floatValue();
            if (((Game6Activity) this.activity).running) {
                ((Game6Activity) this.activity).setWeight(((ViewObstacle) this.obstacle).getSpaceBottom(), floatValue);
            }
            return unit;
        }
        float floatValue = value.floatValue();
        // setWeight belongs to the activity, and the obstacle only supplies which view to change.
        if (((Game6Activity) this.activity).running) {
            ((Game6Activity) this.activity).setWeight(((ViewObstacle) this.obstacle).getSpaceTop(), floatValue);
        }
        return unit;
    }
}
