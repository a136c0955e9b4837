/*
 * Click handler that runs its stored no-argument callback on every click, whichever view was
 * clicked.
 */
package app.home;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RandomClickListener implements View.OnClickListener {
    public final Function0<Unit> action;

    public RandomClickListener(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke();
    }
}
