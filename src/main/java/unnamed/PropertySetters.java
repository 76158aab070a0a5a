package unnamed;

/** Setters of delegated semantics properties. */
public final class PropertySetters {
    public static final PropertyRef[] properties = {
        new PropertyRef("SemanticsPropertiesKt", "traversalIndex"),
        new PropertyRef("SemanticsPropertiesKt", "heading")
    };

    public static void applyIndex(PropertyReceiver receiver, int index) {
        receiver.set(PropertyKeys.traversalIndex, Float.valueOf(index));
    }

    public static void applyFlag(PropertyReceiver receiver) {
        receiver.set(PropertyKeys.heading, Unit.INSTANCE);
    }
}
