package unnamed;

/**
 * Holds the composer's empty-slot marker under the name these callers use.
 */
public abstract class SlotDefaults {
    public static final LayoutHelper empty = Composer.EMPTY;
}
