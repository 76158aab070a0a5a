package unnamed;

/**
 * A modifier node told the final coordinates of its layout after every placement.
 */
public interface SemanticsNode {
    void onSourceChanged(ValueData coordinates);
}
