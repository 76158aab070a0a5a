package unnamed;

/**
 * o2 must be an Integer. Bit 0 is always set in flags before updateChangedFlags.
 */
public final class NamedOperation implements BinaryFunction
{
    public String name;
    public byte flags;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final String name = this.name;
        final byte flags = this.flags;
        ((Integer)o2).intValue();
        ThemedComponents.plainText(name, (Composer)o, LayoutUtilsKt.updateChangedFlags(flags | 0x1));
        return Unit.INSTANCE;
    }
}
