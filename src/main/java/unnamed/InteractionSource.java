package unnamed;

import java.util.ArrayList;

/**
 * A hot flow of interactions (presses, drags, focus, hover): every emitted interaction goes to the
 * collectors present at that moment. A collector stays until removed, so collect never completes.
 */
public final class InteractionSource implements FlowSource {
    public final ArrayList collectors = new ArrayList();

    @Override
    public final Object collect(Object collector, Continuation2 completion) {
        this.collectors.add(collector);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public final void remove(Object collector) {
        this.collectors.remove(collector);
    }

    public final boolean tryEmit(Object interaction) {
        for (Object collector : this.collectors.toArray()) {
            ((FlowReceiver) collector).invoke(interaction, null);
        }
        return true;
    }

    public final Object emit(Object interaction, Continuation2 completion) {
        tryEmit(interaction);
        return Unit.INSTANCE;
    }
}
