package unnamed;

/**
 * Holds the composer's empty-slot marker under the names these callers use.
 */
public abstract class ComposerDefaults {
    public static final LayoutHelper EMPTY = Composer.EMPTY;
    public static final LayoutHelper empty = Composer.EMPTY;
}
