/*
 * RxJava Action that, when run, invokes the first supplied no-argument Kotlin function. The second
 * function is kept in onDone, and the holder, model and disposable arguments are not stored.
 */
package app.game.image;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;

import kotlin.jvm.functions.Function0;

public final class InvokeActionRunnable implements Action {
    public final Function0 action;

    public final Function0 onDone;

    public InvokeActionRunnable(GridAdapter.ItemViewHolder holder, GameItemModel gameItemModel, Function0 function0, CompositeDisposable disposable, Function0 function02) {
        this.action = function0;
        this.onDone = function02;
    }

    @Override
    public final void run() {
        this.action.invoke();
    }
}
