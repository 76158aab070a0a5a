package unnamed;

import java.util.Map;

/** Restores a saved-state host from its saved map (kind 3). */
public final class RestoreFunction implements Evaluator {
    public final byte kind;

    public RestoreFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object saved) {
        return new SavedStateRegistryHost((Map) saved);
    }
}
