/*
 * Continuation element storing a small type number, with a lambda-rendered toString when
 * completion is null.
 */
package unnamed;

public abstract class TypedElement extends ViewCallbackContext implements ArityOwner {
    public final byte type;

    public TypedElement(int i, Continuation2 continuation) {
        super(continuation);
        // The int is narrowed to a byte, so 200 reads back from getType as -56.
        this.type = (byte) i;
    }

    @Override
    public final int getType() {
        return this.type;
    }

    @Override
    public final String toString() {
        if (this.completion != null) {
            return super.toString();
        }
        return LambdaRenderer.render(this);
    }
}
