package unnamed;

/** A modifier node that adds semantics properties to its layout node. */
public interface SemanticsModifier {
    void applySemantics(PropertyReceiver receiver);
}
