package unnamed;

import java.util.LinkedHashMap;

/**
 * Merged lazy initializer of an activity by kind: 1 the view-model cache (the retained one after a
 * configuration change), 2 the back-callback holder, 4 the fully-drawn trigger, 6 the saved-state
 * handle map.
 */
public final class EntryFactory implements NoArgFunction {
    public final byte kind;
    public ComponentActivity activity;

    public EntryFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        final ComponentActivity activity = this.activity;
        switch (kind) {
            case 1: {
                Object retained = activity.getLastNonConfigurationInstance();
                return retained instanceof EntryCache ? retained : new EntryCache();
            }
            case 2: {
                BackCallbackHolder holder = new BackCallbackHolder(activity::superOnBackPressed);
                holder.registerCallbacks(activity.getOnBackInvokedDispatcher());
                return holder;
            }
            case 4:
                return (Runnable) () -> activity.fullyDrawnReporter.execute(activity::reportFullyDrawn);
            default:
                return new LinkedHashMap();
        }
    }
}
