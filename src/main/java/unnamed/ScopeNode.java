package unnamed;

/**
 * Semantics configuration of a node: its properties by key (props, also read as config), and by
 * scope key (values). data is the value a configuration block maps; current the value last
 * resolved for its scope.
 */
public final class ScopeNode implements ScopeBase, SemanticsEntry, PropertyReceiver {
    public final PropertyMap props = new PropertyMap();
    public final PropertyMap values = new PropertyMap();
    public final MutableScatterMap config = props;
    public Object data;
    public Object current;
    public boolean isMergingSemanticsOfDescendants;
    public boolean isClearingSemantics;

    @Override
    public final ScopeNode getConfig() {
        return this;
    }

    @Override
    public final void set(PropertyKey key, Object value) {
        props.put(key, value);
    }
}
