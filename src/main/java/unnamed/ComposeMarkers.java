package unnamed;

/**
 * Holds the composer's empty-slot marker under the name these callers use.
 */
public abstract class ComposeMarkers {
    public static final LayoutHelper EMPTY = Composer.EMPTY;
}
