package unnamed;

/**
 * The click action of a list entry: runs action, or else hands the entry's weight to trailing.
 * Returns whether it handled the click.
 */
public final class ClickHandler implements NoArgFunction {
    public NoArgFunction action;
    public Evaluator trailing;
    public Evaluator fallback;
    public int minWidth;
    public int maxWidth;
    public short weight;

    @Override
    public final Object invoke() {
        if (this.action != null) {
            this.action.invoke();
            return Boolean.TRUE;
        }
        if (this.trailing != null) {
            this.trailing.invoke(Integer.valueOf(this.weight));
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
