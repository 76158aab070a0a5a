/*
 * Subclass adding only a fixed "<Head>" string form.
 */
package unnamed;

public final class HeadNode extends ConstrainedContentScrollCaptureWrapper {
    @Override
    public final String toString() {
        return "<Head>";
    }
}
