// Stand-in for the Play services task executors (b.e.b.b.h.k): a runs its work at once on the main
// thread and posts it to the main looper from any other.
package b.e.b.b.h;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class k {
    public static final Executor a = command -> {
        // On the main thread the work runs inline, whereas the Play services main-thread executor
        // always posts it to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            command.run();
        } else {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };
}
