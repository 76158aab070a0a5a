/*
 * Builds SignalIconDrawer objects, constructed with 24, that hold a scope function and a
 * dispatcher. Each is fenced before return so both fields are written before the object escapes;
 * DEFAULT is one built at class load.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class Pipelines {
    public static final SignalIconDrawer DEFAULT = create(new CaseLambda((byte) 17), new StaticDispatchFunction((byte) 18));

    public static final SignalIconDrawer create(TwoArgFunction scope, Evaluator dispatcher) {
        SignalIconDrawer pipelineOptions = new SignalIconDrawer((byte) 24);
        pipelineOptions.primary = scope;
        pipelineOptions.secondary = dispatcher;
        VarHandle.storeStoreFence();
        return pipelineOptions;
    }
}
