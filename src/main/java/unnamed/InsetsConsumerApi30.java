/*
 * Extends InsetsConsumerBase with a consume hook that does nothing; it can be built from window
 * insets or from another instance of itself.
 */
package unnamed;

import android.view.WindowInsets;

public final class InsetsConsumerApi30 extends InsetsConsumerBase {
    public InsetsConsumerApi30(ConsumerHost host, WindowInsets insets) {
        super(host, insets);
    }

    @Override
    public void onConsumeInsets() {
    }

    public InsetsConsumerApi30(ConsumerHost host, InsetsConsumerApi30 insets) {
        super(host, insets);
    }
}
