// Stand-in for the Play services task (b.e.b.b.h.i): a result or an error that comes once, with the
// listeners and continuations that run when it does, on their executors.
package b.e.b.b.h;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class i<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private List<Runnable> pending = new ArrayList<>();

    public boolean setResult(T result) {
        return finish(result, null);
    }

    public boolean setException(Exception exception) {
        return finish(null, exception);
    }

    private boolean finish(T result, Exception exception) {
        List<Runnable> waiting;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            waiting = pending;
            pending = null;
        }
        for (Runnable action : waiting) {
            action.run();
        }
        return true;
    }

    private void whenComplete(Executor executor, Runnable action) {
        synchronized (this) {
            if (!complete) {
                pending.add(() -> executor.execute(action));
                return;
            }
        }
        executor.execute(action);
    }

    public synchronized T getResult() {
        // This gives null before completion and after an error, whereas the Play services
        // getResult throws in both cases.
        return result;
    }

    // Whether it completed with a result
    public synchronized boolean m() {
        return complete && exception == null;
    }

    // Adds a listener for completion, run on the main thread
    public i<T> b(Activity activity, d<T> listener) {
        // The activity is ignored, so the listener stays attached after the activity stops,
        // whereas Play services removes an activity-scoped listener when that activity stops.
        whenComplete(k.a, () -> listener.a(this));
        return this;
    }

    // Continues with the task made from this one, whatever its outcome
    public <R> i<R> h(Executor executor, Continuation<T, R> continuation) {
        i<R> next = new i<>();
        whenComplete(executor, () -> {
            try {
                continuation.then(this).passTo(next);
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    // Continues with the task made from this one's result, on the main thread; an error passes on
    public <R> i<R> n(SuccessContinuation<? super T, R> continuation) {
        return o(k.a, continuation);
    }

    // Continues with the task made from this one's result; an error passes on
    public <R> i<R> o(Executor executor, SuccessContinuation<? super T, R> continuation) {
        i<R> next = new i<>();
        whenComplete(executor, () -> {
            if (exception != null) {
                next.setException(exception);
                return;
            }
            try {
                continuation.then(result).passTo(next);
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    private void passTo(i<T> target) {
        whenComplete(Runnable::run, () -> target.finish(result, exception));
    }

    public interface Continuation<T, R> {
        i<R> then(i<T> task) throws Exception;
    }

    public interface SuccessContinuation<T, R> {
        i<R> then(T result) throws Exception;
    }
}
