package unnamed;

/**
 * A click handler (kind 11) that runs the click callback a state holds now, so a recomposition
 * that hands in a new callback needs no new handler.
 */
public final class ClickAction implements NoArgFunction {
    public final byte kind;
    public Object state;

    public ClickAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return ((NoArgFunction) ((ValueProvider) state).getValue()).invoke();
    }
}
