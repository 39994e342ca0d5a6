// Stands in for Play services' Task (com.google.android.gms.tasks) under the old app's shrunk name
// d.c.b.b.k.j_2: q = isSuccessful, m = getException, n = getResult, c = addOnCompleteListener,
// t = continueWithTask, r = onSuccessTask. Listeners run on one listener thread of their own, after the
// call that added them or completed the task has returned, as Play services hands them to the main
// thread (a caller that waits for a listener while holding a lock is not called back inside it).
package d.c.b.b.k;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class j_2<T> {
    private static final Executor LISTENER_THREAD = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "task-listeners");
        thread.setDaemon(true);
        return thread;
    });

    private final List<e_2<T>> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public synchronized boolean q() {
        return complete && exception == null;
    }

    public synchronized Exception m() {
        return exception;
    }

    public synchronized T n() {
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    public j_2<T> c(e_2<T> listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        LISTENER_THREAD.execute(() -> listener.a(this));
        return this;
    }

    public <R> j_2<R> t(Executor executor, b_2<T, R> continuation) {
        k_2<R> next = new k_2<>();
        c(task -> {
            try {
                @SuppressWarnings("unchecked")
                j_2<R> then = (j_2<R>) continuation.a(task);
                then.c(done -> {
                    if (done.q()) next.b(done.n());
                    else next.c(done.m());
                });
            } catch (Exception e) {
                next.c(e);
            }
        });
        return next.a;
    }

    /** Play services' SuccessContinuation: a(result) = then. */
    public interface SuccessContinuation<T, R> {
        j_2<R> a(T result) throws Exception;
    }

    public <R> j_2<R> r(SuccessContinuation<T, R> continuation) {
        k_2<R> next = new k_2<>();
        c(task -> {
            try {
                if (!task.q()) throw task.m();
                continuation.a(task.n()).c(done -> {
                    if (done.q()) next.b(done.n());
                    else next.c(done.m());
                });
            } catch (Exception e) {
                next.c(e);
            }
        });
        return next.a;
    }

    protected void finish(T value, Exception failure) {
        List<e_2<T>> toCall;
        synchronized (this) {
            if (complete) return;
            complete = true;
            result = value;
            exception = failure;
            toCall = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (e_2<T> listener : toCall) LISTENER_THREAD.execute(() -> listener.a(this));
    }
}
