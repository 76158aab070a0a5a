package unnamed;

import java.util.ArrayList;

/**
 * Merged suspend lambdas by kind. Kind 3 follows the presses of the interaction source in key and
 * keeps state true while any press has begun and not ended.
 */
public final class PressTrackingEffect implements TwoArgFunction {
    public final byte kind;
    public final Object key;
    public final Object state;

    public PressTrackingEffect(Object key, Object state, Continuation2 completion, byte kind) {
        this.kind = kind;
        this.key = key;
        this.state = state;
    }

    @Override
    public final Object e(Object scope, Object completion) {
        ListUpdater updater = new ListUpdater((byte) 3);
        updater.items = new ArrayList();
        updater.hasItems = (StateHolder) this.state;
        return ((InteractionSource) this.key).collect(updater, (Continuation2) completion);
    }
}
