package unnamed;

import java.util.WeakHashMap;

/** The views whose window insets the composed surfaces read, weakly held. */
public final class InsetsRegistry {
    public static final WeakHashMap views = new WeakHashMap();

    private InsetsRegistry() {
    }
}
