package unnamed;

import android.os.Bundle;

import java.lang.invoke.VarHandle;

/**
 * Merged no-argument function by kind: 5 refreshes a draw-cache node, 23 builds the back
 * dispatcher of a callback holder, 28 saves a nested saved-state owner into a bundle, 29 attaches
 * the recreation observer to an activity's lifecycle.
 */
public final class HookBuilder implements NoArgFunction {
    public final byte kind;
    public Object owner;
    public Object target;

    public HookBuilder(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 5:
                ((CallbackNode) target).onCallbackChanged();
                return Unit.INSTANCE;
            case 23: {
                DispatcherHolder holder = new DispatcherHolder();
                holder.dispatcher = new BackDispatcher();
                return holder;
            }
            case 28: {
                Bundle out = new Bundle();
                ((NavHostDelegate) owner).performSave(out);
                return out;
            }
            default: {
                ComponentActivity activity = (ComponentActivity) target;
                LifecycleAdapter recreator = new LifecycleAdapter((byte) 2);
                recreator.target = activity;
                VarHandle.storeStoreFence();
                activity.g().addObserver(recreator);
                return Unit.INSTANCE;
            }
        }
    }
}
