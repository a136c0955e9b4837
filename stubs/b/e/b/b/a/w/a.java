// Stand-in for the Play services helpers (b.e.b.b.a.w.a) that the ads and remote config code call:
// log lines, and tasks made from a value or a callable.
package b.e.b.b.a.w;

import android.util.Log;

import b.e.b.b.h.i;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class a {
    private static final String TAG = "Ads";

    public static void g3(String message) {
        Log.i(TAG, message);
    }

    public static void T2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void a3(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    // A task that runs the callable on the executor
    public static <T> i<T> c(Executor executor, Callable<T> callable) {
        i<T> task = new i<>();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    // A task already completed with the result
    public static <T> i<T> v(T result) {
        i<T> task = new i<>();
        task.setResult(result);
        return task;
    }
}
