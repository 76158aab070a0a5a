/*
 * Abstract handler that forwards dispatch to a swappable function; subclasses implement handle and
 * may override getDelegate.
 */
package unnamed;

public abstract class DelegatingHandler {
    public DispatchFunction delegate;

    public Evaluator getDelegate() {
        return this.delegate;
    }

    public abstract void handle(DrawScope scope);

    /**
     * Reads through getDelegate rather than the field, so an override decides what runs; with no
     * delegate the call does nothing.
     */
    public final void dispatch() {
        Evaluator delegate = getDelegate();
        if (delegate != null) {
            delegate.invoke(this);
        }
    }

    public void setDelegate(DispatchFunction function) {
        this.delegate = function;
    }
}
