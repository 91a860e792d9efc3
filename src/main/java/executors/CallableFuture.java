package executors;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import app.dispatch.ResultTask;
import futures.ResolvableFuture;

// Runs a callable on an executor; the future completes with its result or fails with its exception.
public final class CallableFuture<V> extends ResolvableFuture<V> {
    public CallableFuture(Callable<V> callable, Executor executor) {
        executor.execute(new ResultTask(3, callable, new Runner(this)));
    }

    public static final class Runner {
        public final ResolvableFuture this$0;

        Runner(ResolvableFuture future) {
            this.this$0 = future;
        }
    }
}
