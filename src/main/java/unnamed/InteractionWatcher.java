package unnamed;

import java.util.ArrayList;

/**
 * Follows the interactions of a source and keeps a flag set while any hover (kind 0) or focus
 * (kind 2) has begun and not ended.
 */
public final class InteractionWatcher implements CoroutineScope {
    public final byte kind;
    public final InteractionSource source;
    public final StateHolder state;

    public InteractionWatcher(InteractionSource source, StateHolder state, Continuation2 completion, byte kind) {
        this.kind = kind;
        this.source = source;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ListUpdater updater = new ListUpdater(this.kind == 0 ? (byte) 2 : (byte) 1);
        updater.items = new ArrayList();
        updater.hasItems = this.state;
        return this.source.collect(updater, null);
    }
}
