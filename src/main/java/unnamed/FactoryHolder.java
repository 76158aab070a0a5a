/*
 * Holds a shared ComposeHolder and builds ChildScopes bound to a parent function.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class FactoryHolder {
    public static final ComposeHolder holder = new ComposeHolder((byte) 16);

    public static final ChildScope create(NoArgFunction parent) {
        ChildScope result = new ChildScope();
        result.parent = parent;
        result.state = new ScopeState(SnapshotOps.current().id());
        // The fence keeps the field stores ordered before the new scope is published.
        VarHandle.storeStoreFence();
        return result;
    }
}
