package unnamed;

/**
 * The remembered overflow state of one flow layout.
 */
public final class OverflowState {
    public OverflowType type;
}
