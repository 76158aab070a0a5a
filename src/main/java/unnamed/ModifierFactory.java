package unnamed;

import java.lang.invoke.VarHandle;

public final class ModifierFactory implements ModifierScope {
    public static final ModifierFactory INSTANCE;

    /**
     * Appends a scale modifier with scale 1 and fill set for icons. The fence publishes its fields
     * before it is shared.
     */
    @Override
    public final Combinable applyToSource(Combinable source, boolean isIcon) {
        ScaleModifier scaleModifier = new ScaleModifier();
        scaleModifier.scale = 1.0f;
        scaleModifier.fill = isIcon;
        VarHandle.storeStoreFence();

        Combinable result = source.andThen(scaleModifier);

        return result;
    }

    @Override
    public final Combinable applyDefault(Combinable foregroundCombiner) {
        Value v1 = EmptyKey.DEFAULT;
        ValueKey valueKey = new ValueKey();
        valueKey.value = v1;
        VarHandle.storeStoreFence();
        return foregroundCombiner.andThen(valueKey);
    }

    static {
        // The fence orders construction before the instance is published through INSTANCE.
        ModifierFactory modifierFactory = new ModifierFactory();
        VarHandle.storeStoreFence();
        INSTANCE = modifierFactory;
    }
}
