package unnamed;

/**
 * The class a saved-state registry recreates after its owner is recreated; it needs a no-argument
 * constructor.
 */
public final class hl0 {
    public hl0() {
    }
}
