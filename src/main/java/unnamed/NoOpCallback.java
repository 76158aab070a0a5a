/*
 * A Callback whose run does nothing.
 */
package unnamed;

public final class NoOpCallback implements Callback {
    @Override // unnamed.Callback
    public final void run() {
    }
}
