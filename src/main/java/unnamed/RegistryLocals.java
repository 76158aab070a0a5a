package unnamed;

import java.util.Map;

/** Composition locals of saved state: the restorable registry and the saved-state owner. */
public final class RegistryLocals {
    public static final LocalKey REGISTRY = new LocalKey(new NoArgFunction() {
        @Override
        public Object invoke() {
            return null;
        }
    });
    public static final LocalKey LOCAL_REGISTRY = REGISTRY;

    public static RestorableRegistry createRegistry(Map saved, Evaluator canBeSaved) {
        return new RestorableRegistry(saved, canBeSaved);
    }
}
