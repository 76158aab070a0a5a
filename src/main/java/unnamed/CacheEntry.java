package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.LinkedHashSet;

/** One cached entry; disposing it closes the resources it holds, once. */
public final class CacheEntry {
    public final LinkedHashSet closeables = new LinkedHashSet();
    public boolean disposed;

    public final void dispose() {
        if (disposed) {
            return;
        }
        disposed = true;
        RuntimeException failure = null;
        for (Object closeable : closeables) {
            try {
                ((Closeable) closeable).close();
            } catch (IOException e) {
                if (failure == null) {
                    failure = new RuntimeException(e);
                } else {
                    failure.addSuppressed(e);
                }
            }
        }
        closeables.clear();
        if (failure != null) {
            throw failure;
        }
    }
}
