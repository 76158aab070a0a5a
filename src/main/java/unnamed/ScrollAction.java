package unnamed;

/** A semantics scroll action: label and the function that scrolls by (x, y). */
public final class ScrollAction {
    public final String label;
    public final CoroutineScope action;

    public ScrollAction(String label, CoroutineScope action) {
        this.label = label;
        this.action = action;
    }
}
