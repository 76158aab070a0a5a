package unnamed;

import java.util.ArrayList;

/** Holder of registered callbacks or nodes, whether they are enabled, and, for back callbacks, what back does. */
public final class CallbackOwner {
    public final ArrayList callbacks = new ArrayList();
    public boolean enabled = true;
    public Runnable onBack;

    public final void register(Object callback) {
        callbacks.add(callback);
    }

    public final void unregister(Object callback) {
        callbacks.remove(callback);
    }
}
