package unnamed;

import java.util.ArrayList;

/** Owner of back callbacks: the registered callbacks, whether they are enabled, and what back does. */
public final class CallbackOwner {
    public final ArrayList callbacks = new ArrayList();
    public boolean enabled = true;
    public Runnable onBack;

    public final void register(Object callback) {
        callbacks.add(callback);
    }
}
