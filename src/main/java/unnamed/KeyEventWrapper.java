/*
 * Wraps an Android KeyEvent: equality compares the wrapped events through Comparisons.areEqual,
 * hashCode delegates to the event (so it needs keyEvent set), and toString labels it
 * nativeKeyEvent.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventWrapper {
    public KeyEvent keyEvent;

    @Override
    public final boolean equals(final Object other) {
        return other instanceof KeyEventWrapper && Comparisons.areEqual(this.keyEvent, ((KeyEventWrapper) other).keyEvent);
    }

    @Override
    public final int hashCode() {
        return this.keyEvent.hashCode();
    }

    @Override
    public final String toString() {
        return "KeyEvent(nativeKeyEvent=" + this.keyEvent + ")";
    }
}
