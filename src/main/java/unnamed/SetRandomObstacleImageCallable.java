/*
 * Prepares a ViewObstacle in Game6Activity. Branch 0 gives its image a drawable picked at random
 * from the activity's images list. Branch 1, only while the activity is running, sets the top
 * space weight to 0 and the bottom space weight to 100. Both return Unit, and any other branch
 * throws a NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.mikhaellopez.presentation.model.ViewObstacle;
import com.mikhaellopez.presentation.scenes.game6.Game6Activity;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.random.Random;

public final class SetRandomObstacleImageCallable<V> implements Callable<Object> {
    public final int branch;
    public final Object activity;
    public final Object obstacle;

    public SetRandomObstacleImageCallable(int branch, Object activity, Object obstacle) {
        this.branch = branch;
        this.activity = activity;
        this.obstacle = obstacle;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        int i = this.branch;
        if (i != 0) {
            if (i == 1) {
                // When running is false, the weights are left as they are.
                if (((Game6Activity) this.activity).running) {
                    ((Game6Activity) this.activity).setWeight(((ViewObstacle) this.obstacle).getSpaceTop(), 0.0f);
                    ((Game6Activity) this.activity).setWeight(((ViewObstacle) this.obstacle).getSpaceBottom(), 100.0f);
                }
            } else {
                throw null;
            }
        } else {
            ImageView image = ((ViewObstacle) this.obstacle).getImage();
            Context context = ((ViewObstacle) this.obstacle).getImage().getContext();
            // nextInt(0, size) yields an index from 0 to size minus 1, and an empty list makes it
            // throw because the bound must exceed the origin. For example, with three images
            // randomIndex is 0, 1 or 2.
            int randomIndex = Random.Default.nextInt(0, ((List) ((Game6Activity) this.activity).images.getValue()).size());
            // The list entries are used as drawable resource ids: each is read as a Number and
            // converted with intValue. The list is read again through getValue here rather than
            // reused.
            image.setImageDrawable(ContextCompat.getDrawable(context, ((Number) ((List) ((Game6Activity) this.activity).images.getValue()).get(randomIndex)).intValue()));
        }
        return unit;
    }
}
