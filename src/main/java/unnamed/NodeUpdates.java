package unnamed;

import java.util.Objects;

/**
 * Updates the node being composed: a value is applied when the node is new or the value changed.
 * Between the values, a check confirms that the node is still active (syncNode, under each name
 * its callers use).
 */
public class NodeUpdates {
    public static void set(CoroutineScope setter, Composer composer, Object value) {
        if (composer.inserting || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    public static void syncNode(Composer composer) {
        composer.apply(Unit.INSTANCE, NodeSetter.SYNC);
    }

    public static void applyPending(Composer composer) {
        syncNode(composer);
    }

    public static void apply(Composer composer) {
        syncNode(composer);
    }

    public static void reconcile(Composer composer) {
        syncNode(composer);
    }

    public static void end(Composer composer) {
        syncNode(composer);
    }

    public static void finishSetup(Composer composer) {
        syncNode(composer);
    }

    public static void flush(Composer composer) {
        syncNode(composer);
    }
}
