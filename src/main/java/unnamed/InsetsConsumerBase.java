package unnamed;

import android.view.WindowInsets;

/**
 * An API-level implementation of window insets for its host: it wraps the platform insets, and
 * onConsumeInsets marks them consumed.
 */
public abstract class InsetsConsumerBase {
    public final ConsumerHost host;
    public final WindowInsets insets;

    public InsetsConsumerBase(ConsumerHost host, WindowInsets insets) {
        this.host = host;
        this.insets = insets;
    }

    /** A copy for host of the same platform insets. */
    public InsetsConsumerBase(ConsumerHost host, InsetsConsumerBase other) {
        this(host, new WindowInsets(other.insets));
    }

    public abstract void onConsumeInsets();
}
