// Stand-in for the VPN SDK's task type (not the real SDK): runs a Callable on an executor and
// runs continuations after it.
package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** One piece of SDK work: its result or error once it has run. */
public class SdkTask<T> {

    /** Work that names no executor of its own runs here. */
    public static final Executor defaultExecutor = Executors.newCachedThreadPool();

    public T result;
    public Exception error;
    private final CompletableFuture<Void> done = new CompletableFuture<>();

    /** What runs after a task, given the finished task. */
    public interface Continuation<T, R> {
        R then(SdkTask<T> task) throws Exception;
    }

    /** Runs the callable on the executor. */
    public static <T> SdkTask<T> call(Callable<T> callable, Executor executor) {
        SdkTask<T> task = new SdkTask<>();
        executor.execute(() -> task.run(callable));
        return task;
    }

    /** Runs the callable on the default executor. */
    public static <T> SdkTask<T> callInBackground(Callable<T> callable) {
        return call(callable, defaultExecutor);
    }

    /** Once this task has run, runs the continuation on the executor. The token is not used (nothing is cancelled). */
    public <R> SdkTask<R> continueWith(Continuation<T, R> continuation, Executor executor, Object cancellationToken) {
        SdkTask<R> next = new SdkTask<>();
        done.thenRunAsync(() -> next.run(() -> continuation.then(this)), executor);
        return next;
    }

    private void run(Callable<T> callable) {
        try {
            result = callable.call();
        } catch (Exception e) {
            error = e;
        }
        done.complete(null);
    }
}
