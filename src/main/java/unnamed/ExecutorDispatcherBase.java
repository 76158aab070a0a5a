package unnamed;

import java.io.Closeable;

/**
 * Dispatcher that runs its tasks on threads of its own; close releases them.
 */
public abstract class ExecutorDispatcherBase extends Dispatcher implements ContinuationInterceptor, Closeable {
    @Override
    public abstract void close();
}
