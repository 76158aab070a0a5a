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
        SpecKey v1 = EmptyKey.startAlignment;
        ValueKey valueKey = new ValueKey();
        valueKey.value = v1;
        VarHandle.storeStoreFence();
        return foregroundCombiner.andThen(valueKey);
    }

    /** Makes modifier a toggle showing value: a tap hands !value to onValueChange. */
    public static final Combinable clickable(Combinable modifier, boolean value, Evaluator onValueChange) {
        return modifier.andThen(new BlockElement((byte) 2, onValueChange, value));
    }

    /** Draws block (an ActionFunction of the draw scope) behind modifier's content. */
    public static final Combinable decorate(Combinable modifier, ActionFunction block) {
        return modifier.andThen(new BlockElement((byte) 0, block, false));
    }

    /** Draws modifier's content in a graphics layer whose properties block sets. */
    public static final Combinable graphicsLayer(Combinable modifier, ActionFunction block) {
        return modifier.andThen(new BlockElement((byte) 1, block, false));
    }

    static {
        // The fence orders construction before the instance is published through INSTANCE.
        ModifierFactory modifierFactory = new ModifierFactory();
        VarHandle.storeStoreFence();
        INSTANCE = modifierFactory;
    }
}
