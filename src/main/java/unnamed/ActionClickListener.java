/*
 * Routes a view click to one of five stored callbacks, chosen by a branch number fixed at
 * construction. The constructor only stores its arguments. Each click reads branch again and
 * invokes the matching callback as a Kotlin Function0, so one listener class can stand for several
 * different click handlers.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final boolean enabled;
    /**
     * Each callback is held as Object, and only the one that matches branch is cast and invoked.
     * The others may be of any type or null without effect. A null in the chosen slot fails on
     * click.
     */
    public final Object onFifthAction;
    public final Object onFirstAction;
    public final Object onFourthAction;
    public final Object onSecondAction;
    public final Object onThirdAction;
    /**
     * Maps to a callback in order: 0 runs onFirstAction, 1 onSecondAction, and so on up to 4,
     * which runs onFifthAction.
     */
    public final int branch;

    public ActionClickListener(int branch, Object onFirstAction, Object onSecondAction, Object onThirdAction, Object onFourthAction, Object onFifthAction, boolean enabled) {
        this.branch = branch;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.onFourthAction = onFourthAction;
        this.onFifthAction = onFifthAction;
        this.enabled = enabled;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The cast to Function0 happens at click time, so a wrong callback type shows up as a
        // ClassCastException on click, not at construction. A branch outside 0 to 4 throws a
        // NullPointerException.
        int i = this.branch;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            throw null;
                        } else {
                            ((Function0) this.onFifthAction).invoke();
                        }
                    } else {
                        ((Function0) this.onFourthAction).invoke();
                    }
                } else {
                    ((Function0) this.onThirdAction).invoke();
                }
            } else {
                ((Function0) this.onSecondAction).invoke();
            }
        } else {
            ((Function0) this.onFirstAction).invoke();
        }
    }
}
