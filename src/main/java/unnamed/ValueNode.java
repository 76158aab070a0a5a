/*
 * A node whose getValue always returns SharedValues.DEFAULT, whatever content holds.
 */
package unnamed;

public final class ValueNode extends Frame implements ValueProvider {
    public NodeValue content;

    @Override
    public final Object getValue() {
        return SharedValues.DEFAULT;
    }
}
