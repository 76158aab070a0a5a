/*
 * Lets operations be chained: andThen pairs this with a following operation in a ChainedOp node.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public interface Combinable {
    Object apply(CoroutineScope owner, Object dataSource);

    boolean test(Evaluator cache);

    default Combinable andThen(Combinable combinable) {
        // Appending the no-op returns this, so no node is built.
        if (combinable == NoOpModifier.INSTANCE) {
            return this;
        }
        ChainedOp node = new ChainedOp();
        node.first = this;
        node.second = combinable;
        VarHandle.storeStoreFence();
        return node;
    }
}
