/*
 * An RxJava Action with two behaviours. Branch 0 clears the drawable of the view with id image
 * found under the target ImageView. Branches 1 and 2 invoke the target as a Function0 when it is
 * not null. A null target in those branches does nothing. Any other branch throws a
 * NullPointerException.
 */
package unnamed;

import android.widget.ImageView;

import com.mikhaellopez.twoplayers.R;

import io.reactivex.functions.Action;

import kotlin.jvm.functions.Function0;

public final class ImageClearOrCallbackRunnable implements Action {
    public final int branch;
    public final Object target;

    public ImageClearOrCallbackRunnable(int branch, Object target) {
        this.branch = branch;
        this.target = target;
    }

    @Override // Action
    public final void run() {
        int i = this.branch;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    throw null;
                } else if (this.target != null) {
                    ((Function0) this.target).invoke();
                }
            } else if (this.target != null) {
                ((Function0) this.target).invoke();
            }
        } else {
            ((ImageView) ((ImageView) this.target).findViewById(R.id.image)).setImageDrawable(null);
        }
    }
}
