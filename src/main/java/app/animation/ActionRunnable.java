/*
 * Adapts a Kotlin no-argument function to Runnable so it can be passed to
 * ViewPropertyAnimator.withEndAction; a null function makes run do nothing.
 */
package app.animation;

import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Runnable {
    public final Function0 action;

    public ActionRunnable(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        Function0 action = this.action;
        if (action != null) {
			action.invoke();
        }
    }
}
