package futures;

import java.util.concurrent.CompletableFuture;

// A future completed from outside with a value or an error.
public class ResolvableFuture<V> extends CompletableFuture<V> {
    public boolean fail(Throwable error) {
        return completeExceptionally(error);
    }
}
