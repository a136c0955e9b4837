/*
 * Completion listener for a Boolean task: it sets configReady on the RemoteConfigManager and then
 * passes the task to callback. The flag is set whatever the task outcome, and before callback
 * runs, so the callback already sees the config as ready.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Listener for remote config fetch completion
public final class RemoteConfigFetchListener<TResult> implements b.e.b.b.h.d<Boolean> {
    public final RemoteConfigManager helper;
    public final Function1<? super b.e.b.b.h.i<Boolean>, Unit> callback;

    @Override
    public final void a(b.e.b.b.h.i<Boolean> task) {
        // Mark config as ready and invoke callback
        Intrinsics.checkNotNullParameter(task, "task");
        this.helper.configReady = true;
        this.callback.invoke(task);
    }

    public RemoteConfigFetchListener(RemoteConfigManager helper, Function1<? super b.e.b.b.h.i<Boolean>, Unit> callback) {
        this.helper = helper;
        this.callback = callback;
    }
}
